package com.game.nc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Looks up the layout by name at run time, so no generated R class is needed.
 */
public class MainActivity extends Activity {

	public static int getId(Context cls, String name, String ref) {
		return getId(cls, name, ref, cls.getPackageName());
	}

	/**
	 * Returns 0 when no resource matches. setContentView then receives 0.
	 */
	public static int getId(Context cls, String name, String type,
							String pck) {
		int id = cls.getResources().getIdentifier(name, type, pck);
		return id;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		setContentView(getId(this, "notification_view", "layout"));
	}
}
