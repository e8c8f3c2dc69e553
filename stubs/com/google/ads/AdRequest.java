/*
 * Stand-in for the AdMob ad service, which is not rebuilt here: a request for an ad.
 */
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		/**
		 * This stub has only INVALID_REQUEST; AdMob's ErrorCode also has NO_FILL, NETWORK_ERROR
		 * and INTERNAL_ERROR.
		 */
		INVALID_REQUEST
	}

}
