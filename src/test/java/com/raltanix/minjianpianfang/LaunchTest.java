/*
 * Checks the launch screen's timing and network handling. With a network, it starts MainActivity
 * and finishes between 1.5 and 2.5 seconds. Without one, it shows a retry dialog and keeps waiting
 * until the network returns, the dialog's negative button is pressed, or the screen is left. With
 * airplane mode set, it shows a message whose positive button finishes the screen. Network state
 * is faked through the ConnectivityManager shadow. advance is the shared way to move time, and
 * AppStart uses it too.
 */
package com.raltanix.minjianpianfang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Lets the launch clock run, with the network check on its own thread. */
	static void advance(long millis) {
		// Moving the main looper's clock fires delayed posts. Every looper is then drained so work
		// queued on background threads runs. The main looper idles once more to handle results
		// posted back from them; without that last idle, such a result would stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setNetwork(boolean up) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo stands for a working network, while a null active network
		// stands for none.
		shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(null,
				ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
	}

	private static void assertStartedMain(LoadActivity load) {
		// getNextStartedActivity removes the intent it returns, so a second call on the same
		// activity would see nothing.
		Intent next = shadowOf(load).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());
	}

	@Test
	public void networkUpStartsMainAfterTwoSeconds() {
		setNetwork(true);
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		advance(1500);
		// After 1.5 seconds nothing has started yet; after 2.5 seconds in all, MainActivity has,
		// so the switch falls between the two.
		assertNull(shadowOf(load).getNextStartedActivity());
		advance(1000);
		assertStartedMain(load);
	}

	@Test
	public void networkDownRetriesUntilItIsUpOrCancelled() {
		setNetwork(false);
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		// Three seconds without a network is enough for the retry dialog to appear.
		advance(3000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("当前网络不可用，正在重试，请稍候...", shadowOf(dialog).getMessage().toString());
		// Four more seconds still down: nothing starts and the screen is not finishing, so
		// retrying goes on.
		advance(4000);
		assertNull(shadowOf(load).getNextStartedActivity());
		assertFalse(load.isFinishing());

		setNetwork(true);
		// Once the network is up, the dialog closes and MainActivity starts within three seconds.
		advance(3000);
		assertFalse(dialog.isShowing());
		assertStartedMain(load);

		setNetwork(false);
		LoadActivity cancelled = Robolectric.buildActivity(LoadActivity.class).setup().get();
		advance(3000);
		// The negative button cancels: the screen finishes without starting anything, even after
		// time passes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		advance(3000);
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(cancelled).getNextStartedActivity());

		// A screen left by Back and then destroyed must not start MainActivity when the network
		// later comes up.
		ActivityController<LoadActivity> left = Robolectric.buildActivity(LoadActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		setNetwork(true);
		advance(3000);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void airplaneModeAsksToLeaveIt() {
		// The flag is set before the activity is built, so the message shows during setup without
		// moving the clock.
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请不要在飞行模式下使用本软件！", shadowOf(dialog).getMessage().toString());
		advance(3000);
		assertNull(shadowOf(load).getNextStartedActivity());
		// Only the positive button finishes the screen. The idle runs what the click posted before
		// isFinishing is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(load.isFinishing());
	}
}
