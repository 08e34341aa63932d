package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Baidu statistics SDK: each call is written to the Android log under this
 * class's tag, with its app key. Nothing is sent over the network.
 */
public class StatSDKService {
	private static final String TAG = "StatSDKService";

	public static void setAppChannel(Context context, String channel, boolean save, String appKey) {
		Log.i(TAG, appKey + " channel " + channel + " save " + save);
	}

	public static void setDebugOn(boolean debug, String appKey) {
		Log.i(TAG, appKey + " debug " + debug);
	}

	public static void setAppVersionName(String versionName, String appKey) {
		Log.i(TAG, appKey + " version " + versionName);
	}

	/** A stable id for this device, derived from its build and Android id. */
	public static String getCuid(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return UUID.nameUUIDFromBytes((Build.FINGERPRINT + androidId).getBytes()).toString();
	}

	public static void onPause(Context context, String appKey) {
		Log.i(TAG, appKey + " pause " + context.getClass().getName());
	}

	public static void onResume(Context context, String appKey) {
		Log.i(TAG, appKey + " resume " + context.getClass().getName());
	}

	public static void onEvent(Context context, String eventId, String label, int count,
			String appKey) {
		Log.i(TAG, appKey + " event " + eventId + " " + label + " " + count);
	}
}
