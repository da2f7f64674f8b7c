/*
 * Checks MainActivity's tab host: four tabs tagged tab1 to tab4, each with its label and a content
 * intent naming its tab activity, and the second tab open at start. It also checks Back: the key
 * shows an exit question, the negative button keeps the activity, and the positive one finishes
 * it. pressBack and click are shared with RemedyListsTest, which puts each list through the same
 * question.
 */
package com.raltanix.minjianpianfang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	/** Presses Back and returns the exit question it shows. */
	static AlertDialog pressBack(Activity activity) {
		// onKeyDown must return true, showing the key was handled here and not passed to the
		// default Back, which would finish at once.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("您确认要退出吗？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs whatever the button handler posted before the caller asserts on the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fourTabsOpenOnHealthAndBackAsksBeforeLeaving() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = main.getTabHost();
		String[] labels = {"女性", "养生", "祛病", "疑难杂症"};
		Class<?>[] tabs = {WomanTab.class, HealthTab.class, DiseaseTab.class, IncurableTab.class};
		for (int i = 0; i < 4; i++) {
			TabHost.TabSpec spec = shadowOf(host).getSpecByTag("tab" + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		// Index 1 is the tab tagged tab2, so the second tab is open at start.
		assertEquals(1, host.getCurrentTab());
		assertEquals("tab2", host.getCurrentTabTag());

		AlertDialog dialog = pressBack(main);
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		// A second Back shows the same dialog object again rather than building a new one.
		assertSame(dialog, pressBack(main));
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
