package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's message handler. Custom messages are ignored unless a
 * subclass handles them; the default notification shows the message's title and text.
 */
public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	public Notification getNotification(Context context, UMessage message) {
		return new Notification.Builder(context)
				.setContentTitle(message.title)
				.setContentText(message.text)
				.build();
	}
}
