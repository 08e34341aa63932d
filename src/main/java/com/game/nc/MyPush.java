/*
 * Enables the Umeng push agent for a context and reports an app start to it.
 */
package com.game.nc;

import android.content.Context;

import com.umeng.message.PushAgent;

public class MyPush {

    public static void startPush(Context context) {
        PushAgent.getInstance(context).enable();
        PushAgent.getInstance(context).onAppStart();
    }


}
