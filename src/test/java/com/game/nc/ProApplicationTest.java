/*
 * Tests the application's launch-date toast. onCreate stores the launch time under nDate in the
 * com.nc preferences and shows a toast when the stored time is old enough. Robolectric runs
 * onCreate once before each test, so firstLaunchStoresDate sees that run, while the other tests
 * overwrite the date and call onCreate again.
 */
package com.game.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProApplicationTest {
	private final ProApplication application = (ProApplication) RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = application.getSharedPreferences("com.nc", 0);

	private void launchWithStoredDate(long millisAgo) {
		String stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - millisAgo));
		preferences.edit().putString("nDate", stored).commit();
		application.onCreate();
	}

	@Test
	public void firstLaunchStoresDate() {
		// "0" is only the fallback for a missing key, so any other value shows that the launch
		// wrote a date.
		assertNotEquals("0", preferences.getString("nDate", "0"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void launchTwoDaysLaterShowsToast() {
		// Two days back is 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms.
		launchWithStoredDate(2L * 24 * 60 * 60 * 1000);
		assertEquals("aaaaaa", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchSameDayShowsNothing() {
		launchWithStoredDate(0);
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
