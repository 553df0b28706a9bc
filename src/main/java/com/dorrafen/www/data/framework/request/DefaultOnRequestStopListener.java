/*
 * Dismisses the loading dialog for its context when a request stops, closing what the start
 * listener showed there.
 */
package com.dorrafen.www.data.framework.request;

import android.content.Context;

import com.yj.www.frameworks.request.OnRequestStopListener;
import com.yj.www.frameworks.util.LoadingDialogUtil;

public class DefaultOnRequestStopListener implements OnRequestStopListener {
	private Context context;

	public DefaultOnRequestStopListener(Context context) {
		this.context = context;
	}

	@Override
	public void onRequestStop() {
		LoadingDialogUtil.dismiss(context);
	}
}
