/*
 * Shows a loading dialog on the given context when a request starts; the stop listener dismisses
 * the dialog for that same context.
 */
package com.dorrafen.www.data.framework.request;

import android.content.Context;

import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.util.LoadingDialogUtil;

public class DefaultOnRequestStartListener implements OnRequestStartListener {
	private Context context;

	public DefaultOnRequestStartListener(Context context) {
		this.context = context;
	}

	@Override
	public void onRequestStart() {
		LoadingDialogUtil.show(context, "加载中……");
	}
}
