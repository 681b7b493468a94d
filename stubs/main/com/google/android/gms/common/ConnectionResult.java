// Stand-in for Google Play services' ConnectionResult: the outcome of a failed connection.
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SIGN_IN_REQUIRED = 4;

	int nErrorCode;

	public ConnectionResult(int errorCode) {
		nErrorCode = errorCode;
	}
}
