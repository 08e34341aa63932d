/*
 * A Robolectric test that runs MainActivity through its setup lifecycle and checks that the push
 * notification layout's image view and its two text views are present with the expected view
 * types.
 */
package com.game.nc;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import u548cu96e8QQ2760315396.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsNotificationView() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// instanceof is false for null, so each check also proves that the view exists in the
		// activity's layout.
		assertTrue(activity.findViewById(R.id.pushImg) instanceof ImageView);
		assertTrue(activity.findViewById(R.id.notification_title) instanceof TextView);
		assertTrue(activity.findViewById(R.id.notification_text) instanceof TextView);
	}
}
