package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's agent, one for the app. enable() registers this device with
 * a new registration id. The push server is not rebuilt: the handler getters stand in for it, so
 * a message reaches the app's handlers through them.
 */
public class PushAgent {
	private static final String TAG = "PushAgent";
	private static PushAgent instance;

	private final Context context;
	private boolean debugMode;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
	private IUmengRegisterCallback registerCallback;
	private IUmengUnregisterCallback unregisterCallback;

	private PushAgent(Context context) {
		this.context = context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new PushAgent(application);
		}
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setMessageHandler(UmengMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
		this.notificationClickHandler = notificationClickHandler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}

	public void setRegisterCallback(IUmengRegisterCallback registerCallback) {
		this.registerCallback = registerCallback;
	}

	public void setUnregisterCallback(IUmengUnregisterCallback unregisterCallback) {
		this.unregisterCallback = unregisterCallback;
	}

	/** Registers this device: makes a registration id and hands it to the register callback. */
	public void enable() {
		String registrationId = UUID.randomUUID().toString();
		if (debugMode) {
			Log.d(TAG, "registered " + context.getPackageName() + " as " + registrationId);
		}
		if (registerCallback != null) {
			registerCallback.onRegistered(registrationId);
		}
	}

	public void onAppStart() {
		if (debugMode) {
			Log.d(TAG, "app start " + context.getPackageName());
		}
	}
}
