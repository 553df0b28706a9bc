// Stand-in for the QQ wallet open-pay SDK (not served by any registry), under the obfuscated names the app
// calls: the wallet is never available, so every pay request is answered with a failed PayResponse.
package com.a.a.a.a;

import android.content.Intent;

/** The wallet API (IOpenApi). */
public interface a {

	/** handleIntent: hands the wallet's reply carried by intent to listener; false when it carries none. */
	boolean a(Intent intent, b listener);

	/** execApi: sends a pay request to the wallet. */
	boolean b(com.a.a.a.b.b.a payApi);
}
