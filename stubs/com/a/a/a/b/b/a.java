// Stand-in for the QQ wallet open-pay SDK (not served by any registry), under the obfuscated names the app
// calls: the wallet is never available, so every pay request is answered with a failed PayResponse.
package com.a.a.a.b.b;

/** PayApi: the pay request. */
public class a {

	/** appId */
	public String a;
	/** tokenId */
	public String i;
	/** nonce */
	public String j;
	/** bargainorId */
	public String l;
	/** sigType */
	public String m;
	/** sig */
	public String n;
}
