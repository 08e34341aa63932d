package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the game part of the Baidu statistics SDK: each call is written to the Android
 * log under this class's tag, with its app key. Nothing is sent over the network.
 */
public class BDGameSDK {
	private static final String TAG = "BDGameSDK";

	public static void setOn(Context context, int mode, String appKey) {
		Log.i(TAG, appKey + " on " + mode);
	}

	public static void initGame(Context context, String appKey) {
		Log.i(TAG, appKey + " init");
	}

	public static void setAccount(Context context, String account, String appKey) {
		Log.i(TAG, appKey + " account " + account);
	}
}
