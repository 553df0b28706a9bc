// Stand-in for the QQ wallet open-pay SDK (not served by any registry), under the obfuscated names the app
// calls: the wallet is never available, so every pay request is answered with a failed PayResponse.
package com.a.a.a.b.b;

/** PayResponse */
public class b extends com.a.a.a.b.a.b {

	/** transactionId */
	public String g;

	/** isSuccess */
	public boolean a() {
		return b == 0;
	}
}
