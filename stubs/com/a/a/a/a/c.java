// Stand-in for the QQ wallet open-pay SDK (not served by any registry), under the obfuscated names the app
// calls: the wallet is never available, so every pay request is answered with a failed PayResponse.
package com.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** OpenApiFactory: the wallet API for an app id. */
public class c {

	static final String RET_CODE = "qwallet.retCode";
	static final String RET_MSG = "qwallet.retMsg";

	/** getInstance(context, appId) */
	public static a a(final Context context, String appId) {
		return new a() {
			@Override
			public boolean a(Intent intent, b listener) {
				if (intent == null || !intent.hasExtra(RET_MSG)) {
					return false;
				}
				com.a.a.a.b.b.b response = new com.a.a.a.b.b.b();
				response.b = intent.getIntExtra(RET_CODE, -1);
				response.c = intent.getStringExtra(RET_MSG);
				listener.a(response);
				return true;
			}

			/** No wallet here: the reply comes straight back to the calling screen, as the wallet's would. */
			@Override
			public boolean b(com.a.a.a.b.b.a payApi) {
				if (!(context instanceof Activity)) {
					return false;
				}
				context.startActivity(new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.putExtra(RET_CODE, -1).putExtra(RET_MSG, "QQ钱包不可用"));
				return true;
			}
		};
	}
}
