package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's tracker: a tracked click is written to the Android log.
 */
public class UTrack {
	private final Context context;

	private UTrack(Context context) {
		this.context = context;
	}

	public static UTrack getInstance(Context context) {
		return new UTrack(context.getApplicationContext());
	}

	public void trackMsgClick(UMessage msg, boolean async) {
		Log.i("UTrack", context.getPackageName() + " click " + msg.title + " " + msg.custom);
	}
}
