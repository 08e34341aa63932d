/*
 * Robolectric tests for the splash activity. The first test covers a normal launch: it shows a
 * toast, unpacks data into the app's data folder without overwriting an existing file, logs a
 * click event, opens the emulator activity and copies an archive to external storage. The second
 * covers a blocked copy, and the third covers push registration and handlers. The made field holds
 * the highest ancestor of the data folder that did not exist; it is found before each test and
 * deleted recursively after it, so only folders created during the test are removed.
 */
package com.game.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class PreActivityTest {
	private final File data = new File("/data/data/com.game.nc");
	private File made = data;

	@Before
	public void findFolderToClear() {
		// Walks up until the parent exists. For example, if /data exists but /data/data does not,
		// made ends as /data/data.
		while (!made.getParentFile().exists()) {
			made = made.getParentFile();
		}
	}

	@After
	public void clearDataFolder() throws Exception {
		try (Stream<Path> paths = Files.walk(made.toPath())) {
			// Reverse order puts each child before its parent, so every folder is already empty
			// when File.delete reaches it.
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	@Test
	public void splashUnpacksCopiesAndOpensEmulator() throws Exception {
		// This file exists before launch, and the later assertion shows that unpacking leaves its
		// contents alone.
		File kept = new File(data, "ncdata/config.txt");
		kept.getParentFile().mkdirs();
		Files.write(kept.toPath(), "kept".getBytes(StandardCharsets.UTF_8));

		PreActivity activity = Robolectric.setupActivity(PreActivity.class);

		assertEquals("交流群123456789", ShadowToast.getTextOfLatestToast());
		assertEquals("nc lib\n", new String(Files.readAllBytes(new File(data, "ncdata/lib.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals("kept", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));

		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(ShadowLog.getLogsForTag("StatSDKService").stream()
				.anyMatch(log -> log.msg.equals("nc_app_key event click_splash pass 1")));

		waitForFinish(activity);
		assertEquals("com.zalvevik.gba.MainActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"虫虫一霸/com.game.nc/血爆黄2.zip").isFile());
	}

	@Test
	public void splashTellsWhenTheArchiveCannotBeCopied() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "虫虫一霸/com.game.nc");
		folder.getParentFile().mkdirs();
		// A plain file sits where the target folder should be, so the archive copy fails and the
		// activity reports the failure in a toast.
		assertTrue(folder.createNewFile());

		waitForFinish(Robolectric.setupActivity(PreActivity.class));
		assertEquals("复制单个文件操作出错", ShadowToast.getTextOfLatestToast());
	}

	private static void waitForFinish(PreActivity activity) throws InterruptedException {
		// Polls up to 100 times at 100 ms each, about ten seconds, idling the main looper each
		// round so that work posted from background threads can run.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void splashRegistersPushAndHandlersReachTheApp() {
		Application application = RuntimeEnvironment.getApplication();
		// Only create() runs here, so the broadcast and handlers checked below must come from that
		// step.
		Robolectric.buildActivity(PreActivity.class).create();
		// PushAgent.getInstance keeps one agent per application context, so this is the agent on
		// which the activity set its handlers.
		PushAgent agent = PushAgent.getInstance(application);

		assertEquals(MyApplication.CALLBACK_RECEIVER_ACTION,
				shadowOf(application).getBroadcastIntents().get(0).getAction());

		agent.getMessageHandler().dealWithCustomMessage(application, PushTest.message(0));
		// The toast is expected only after the main looper runs, so the message handler posts its
		// work there.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("custom text", ShadowToast.getTextOfLatestToast());

		// Clearing the toasts makes the next assertion prove that the click handler showed its own
		// toast.
		ShadowToast.reset();
		agent.getNotificationClickHandler().dealWithCustomAction(application, PushTest.message(0));
		assertEquals("custom text", ShadowToast.getTextOfLatestToast());
	}
}
