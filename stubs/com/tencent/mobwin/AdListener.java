/*
 * Stand-in for the ad SDK's listener (the ad service itself is not rebuilt): the callbacks that the
 * app implements.
 */
package com.tencent.mobwin;

public interface AdListener {
	void onAdClick();

	void onReceiveAd();

	void onReceiveFailed(int errorCode);
}
