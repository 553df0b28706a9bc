// Stand-in for the QQ wallet open-pay SDK (not served by any registry), under the obfuscated names the app
// calls: the wallet is never available, so every pay request is answered with a failed PayResponse.
package com.a.a.a.b.a;

/** BaseResponse */
public class b {

	/** retCode: 0 is success */
	public int b;
	/** retMsg */
	public String c;
}
