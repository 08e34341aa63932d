/*
 * Application class that prints the notification layout id at start and configures the Umeng push
 * agent when openPush is called. openPush installs several pieces: a message handler that shows
 * custom messages as toasts on the main thread and builds a custom notification for builder id 1,
 * a click handler that shows custom actions as toasts, and register and unregister callbacks that
 * broadcast the same action. Every layout, view and drawable is looked up by name through getId,
 * so resources with those names must exist.
 */
package com.game.nc;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class MyApplication extends Application {

    /**
     * Broadcast both on registration and on unregistration, so a receiver cannot tell the two
     * events apart by action alone.
     */
    public  static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";
    private static final String TAG = MyApplication.class.getName();
	/**
	 * Drawable name for the notification image. It is public and static, so a change affects every
	 * notification built after it.
	 */
	public static String pushIcon="ncpushimg";

	/**
	 * Static, so other code can reach the callbacks handed to the push agent. Both stay null until
	 * openPush runs.
	 */
	public static IUmengRegisterCallback mRegisterCallback;
    public static IUmengUnregisterCallback mUnregisterCallback;


    public static int getId(Context context, String name, String type) {
        return getId(context, name, type, context.getPackageName());
    }

    /**
     * Returns 0 when the package has no resource with that name and type.
     */
    public static int getId(Context context, String name, String type,
                            String pck) {
        return context.getResources().getIdentifier(name, type, pck);
    }


	@Override
	public void onCreate() {

		System.out.println("layout id : " + getId(this, "notification_view", "layout"));
	}


	private PushAgent mPushAgent;
	public void openPush(){
		mPushAgent = PushAgent.getInstance(this);

		mPushAgent.setDebugMode(true);


        UmengMessageHandler messageHandler = new UmengMessageHandler(){

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posting to the main looper runs the tracking call and the Toast on the UI
                // thread, whichever thread delivers the message.
                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg, false);


                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage message) {
                // Only builder id 1 gets the custom layout. Any other id falls through to the
                // superclass's default notification.
                switch (message.builder_id) {
                    case 1:
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                getId(MyApplication.this, "notification_view", "layout"));
                        myNotificationView.setTextViewText(getId(MyApplication.this, "notification_title", "id"), message
                                .title);
                        myNotificationView.setTextViewText( getId(MyApplication.this, "notification_text", "id"), message.text);
                        // The image view receives the drawable currently named by pushIcon.
                        myNotificationView.setImageViewResource( getId(MyApplication.this,"pushImg","id"), getId(MyApplication.this, pushIcon, "drawable"));
                        builder.setContent(myNotificationView);
                        builder.setAutoCancel(true);
                        Notification mNotification = builder.build();
                        mNotification.contentView = myNotificationView;
                        return mNotification;
                }
                return super.getNotification(context, message);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mRegisterCallback = new IUmengRegisterCallback() {

            @Override
            public void onRegistered(String registrationId) {
                // The intent carries only the action; the registration id is not passed on.
                Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);
                sendBroadcast(intent);

            }
        };
        mPushAgent.setRegisterCallback(mRegisterCallback);
        mUnregisterCallback = new IUmengUnregisterCallback() {
            @Override
            public void onUnregistered(String registrationId) {
                Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);
                sendBroadcast(intent);

            }
        };
        mPushAgent.setUnregisterCallback(mUnregisterCallback);
	}
}
