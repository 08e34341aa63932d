/*
 * Checks the message handler that MyApplication.openPush installs on the PushAgent. Builder id 1
 * yields a notification with the notification_view layout, while another id such as 2 falls back
 * to a plain notification carrying the message's title.
 */
package com.game.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u548cu96e8QQ2760315396.R;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application application = RuntimeEnvironment.getApplication();

	/**
	 * Also used by PreActivityTest; only the builder id varies between calls, and the custom text
	 * is what the handlers show.
	 */
	static UMessage message(int builderId) {
		UMessage msg = new UMessage();
		msg.custom = "custom text";
		msg.title = "title";
		msg.text = "text";
		msg.builder_id = builderId;
		return msg;
	}

	@Test
	public void builderIdOneGetsNotificationViewOthersTheDefault() {
		((MyApplication) application).openPush();
		PushAgent agent = PushAgent.getInstance(application);

		Notification custom = agent.getMessageHandler().getNotification(application, message(1));
		assertEquals(R.layout.notification_view, custom.contentView.getLayoutId());

		Notification plain = agent.getMessageHandler().getNotification(application, message(2));
		// A null contentView means no custom layout was set, and the title in the extras shows
		// that the plain title-and-text notification was built.
		assertNull(plain.contentView);
		assertEquals("title", plain.extras.getString(Notification.EXTRA_TITLE));
	}
}
