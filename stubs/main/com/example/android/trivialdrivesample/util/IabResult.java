// Stand-in for the billing sample's IabResult: a response code and its text.
package com.example.android.trivialdrivesample.util;

public class IabResult {

	int nResponse;
	String sMessage;

	public IabResult(int response, String message) {
		nResponse = response;
		sMessage = message;
	}

	public boolean isSuccess() {
		return nResponse == IabHelper.OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + sMessage + " (response " + nResponse + ")";
	}
}
