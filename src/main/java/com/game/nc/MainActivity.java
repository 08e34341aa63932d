/*
 * Activity that shows the notification_view layout, found by name at runtime. getId turns a
 * resource name and type into its id in a package, the app's own by default, and gives 0 when
 * nothing matches.
 */
package com.game.nc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MainActivity extends Activity {

	public static int getId(Context context, String name, String type) {
		return getId(context, name, type, context.getPackageName());
	}

	public static int getId(Context context, String name, String type,
							String pck) {
		return context.getResources().getIdentifier(name, type, pck);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		setContentView(getId(this, "notification_view", "layout"));
	}
}
