/*
 * Exercises CommentActivity, the page reader, by opening it with the intent HealthTab sends on a
 * row tap, so the seven titles in that intent are also the expected page headings. assertPage
 * checks a page's text and its counter label, and checks that the previous and next buttons are
 * disabled only at the ends. Pages are turned with the buttons, with horizontal flings, and with
 * the chooser dialog from the options menu. The menu's second item shows the about string.
 */
package com.raltanix.minjianpianfang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	private CommentActivity reader;
	private String[] titles;

	/** Opens the reader the way a tap on a row of the 养生 list does. */
	private void open(int row) {
		HealthTab list = Robolectric.buildActivity(HealthTab.class).setup().get();
		shadowOf(list.getListView()).performItemClick(row);
		Intent show = shadowOf(list).getNextStartedActivity();
		// These titles are kept for assertPage; the HealthTab list has seven rows.
		titles = show.getStringArrayExtra("title");
		assertEquals(7, titles.length);
		// Row r opens on page r + 1, for example open(5) shows page 6 and open(0) shows page 1.
		reader = Robolectric.buildActivity(CommentActivity.class, show).setup().get();
	}

	private void assertPage(int page) {
		String text = ((TextView) reader.findViewById(R.id.textView1)).getText().toString();
		// The text must start with the page's title and a newline. The length check ensures body
		// text follows, not just the heading. On failure, the message shows the actual text.
		assertTrue(text, text.startsWith(titles[page - 1] + "\n"));
		assertTrue(text.length() > titles[page - 1].length() + 10);
		assertEquals("第" + page + "页/共7页", ((TextView) reader.findViewById(R.id.textView2)).getText().toString());
		// Previous is enabled on every page after 1, and next on every page before 7.
		assertEquals(page > 1, reader.findViewById(R.id.button1).isEnabled());
		assertEquals(page < 7, reader.findViewById(R.id.button2).isEnabled());
	}

	/**
	 * Sends a down event at fromX, two moves, and an up event at thirds of the way, 10 ms apart,
	 * all at y 100. For example, fling(400, 100) sends x values 400, 300, 200 and 100. A leftward
	 * drag turns forward and a rightward one turns back.
	 */
	private void fling(float fromX, float toX) {
		TextView text = reader.findViewById(R.id.textView1);
		long t = SystemClock.uptimeMillis();
		text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int i = 1; i <= 3; i++) {
			float x = fromX + (toX - fromX) * i / 3;
			text.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, 100, 0));
		}
	}

	@Test
	public void buttonsAndFlingsTurnPagesWithinTheEnds() {
		open(5);
		assertPage(6);
		Button next = reader.findViewById(R.id.button2);
		next.performClick();
		assertPage(7);
		Button previous = reader.findViewById(R.id.button1);
		for (int page = 6; page >= 1; page--) {
			previous.performClick();
			assertPage(page);
		}
		fling(400, 100);
		assertPage(2);
		fling(100, 400);
		assertPage(1);
		// Flinging back on page 1 stays on page 1, the same as the disabled previous button.
		fling(100, 400);
		assertPage(1);
	}

	@Test
	public void menuJumpsToAChosenPageAndShowsAbout() {
		open(0);
		assertPage(1);
		RoboMenu menu = new RoboMenu(reader);
		// The menu is filled by the activity's own onCreateOptionsMenu. The first item's text
		// matches the type HealthTab sends, as RemedyListsTest shows.
		reader.onCreateOptionsMenu(menu);
		MenuItem type = menu.getItem(0);
		assertEquals("养生秘方", type.getTitle().toString());
		reader.onOptionsItemSelected(type);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请选择秘方", shadowOf(dialog).getTitle().toString());
		ListView choices = dialog.findViewById(R.id.listview);
		assertEquals(7, choices.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			assertEquals(titles[i], choices.getAdapter().getItem(i));
		}
		// Tapping the fourth choice (index 3) closes the dialog and jumps to page 4. The idle lets
		// the dismissal run.
		shadowOf(choices).performItemClick(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertPage(4);

		MenuItem about = menu.getItem(1);
		assertEquals("关于", about.getTitle().toString());
		reader.onOptionsItemSelected(about);
		assertEquals(reader.getString(R.string.about),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
