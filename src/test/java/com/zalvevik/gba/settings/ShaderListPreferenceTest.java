/*
 * Tests how ShaderListPreference builds its list. Without a shader pack it offers only "none" and
 * a neutral button that opens the pack's store page. With a pack installed, the pack's values
 * follow "none", and the labels fall back to the values when the name count differs. installPack
 * fakes the pack by registering it with Robolectric's package manager and supplying a Resources
 * object that answers the array lookups. Each test calls onPrepareDialogBuilder, which fills the
 * entries and entry values, before reading them.
 */
package com.zalvevik.gba.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import com.game.nc.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShaderListPreferenceTest {
	private static final String PACK = "com.zalvevik.shaderpack";

	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final ShaderListPreference preference = new ShaderListPreference(activity, null);

	/** Installs a shader pack whose "shaders" and "shader_names" arrays hold these texts. */
	private void installPack(final CharSequence[] values, final CharSequence[] names) {
		PackageInfo info = new PackageInfo();
		info.packageName = PACK;
		shadowOf(activity.getPackageManager()).installPackage(info);
		Resources base = activity.getResources();
		// ShadowPackageManager.resources is a static map keyed by package name, and it supplies
		// these resources when the preference asks for the pack's resources.
		ShadowPackageManager.resources.put(PACK, new Resources(base.getAssets(),
				base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public int getIdentifier(String name, String type, String pkg) {
				// Returns id 1 for "shaders" and 2 for any other array name in the pack, such as
				// shader_names; any other lookup returns 0.
				return PACK.equals(pkg) && "array".equals(type) ? (name.equals("shaders") ? 1 : 2) : 0;
			}

			@Override
			public CharSequence[] getTextArray(int id) {
				// Any id other than 1 returns the names.
				return id == 1 ? values : names;
			}
		});
	}

	@Test
	public void withoutPackOnlyNoneAndInstallButtonOpensStore() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		preference.onPrepareDialogBuilder(builder);

		assertArrayEquals(new CharSequence[]{"none"}, preference.getEntryValues());
		assertArrayEquals(new CharSequence[]{"None"}, preference.getEntries());
		builder.show().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the looper lets the click's work run before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + PACK, intent.getDataString());
	}

	@Test
	public void packShadersFollowNone() {
		installPack(new CharSequence[]{"crt", "lcd"}, new CharSequence[]{"CRT", "LCD"});
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		preference.onPrepareDialogBuilder(builder);

		assertArrayEquals(new CharSequence[]{"none", "crt", "lcd"}, preference.getEntryValues());
		assertArrayEquals(new CharSequence[]{"None", "CRT", "LCD"}, preference.getEntries());
		// GONE shows that the install button is hidden once the pack is present.
		assertEquals(View.GONE, builder.show().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void valuesServeAsLabelsWhenNamesDifferInCount() {
		// Two values but only one name: because the counts differ, the labels become the values,
		// with "None" in front.
		installPack(new CharSequence[]{"crt", "lcd"}, new CharSequence[]{"CRT"});
		preference.onPrepareDialogBuilder(new AlertDialog.Builder(activity));

		assertArrayEquals(new CharSequence[]{"None", "crt", "lcd"}, preference.getEntries());
	}
}
