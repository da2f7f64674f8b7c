/*
 * Builds each of the four tab lists in turn and checks its row count, that every row has an image
 * and a non-empty title, and that tapping the last row starts CommentActivity. The started intent
 * must carry the list's type, all row titles in order, and the tapped position. Each list must
 * then finish once the exit question from MainTabsTest.pressBack is confirmed.
 */
package com.raltanix.minjianpianfang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemedyListsTest {

	@Test
	public void eachListShowsItsRowsOpensTheTappedPageAndAsksBeforeLeaving() {
		Class<?>[] tabs = {WomanTab.class, HealthTab.class, DiseaseTab.class, IncurableTab.class};
		// Row counts and types are matched to tabs by index.
		int[] rows = {6, 7, 6, 10};
		String[] types = {"女性秘方", "养生秘方", "祛病秘方", "疑难杂症秘方"};
		for (int t = 0; t < 4; t++) {
			ListActivity list = (ListActivity) Robolectric.buildActivity(tabs[t].asSubclass(ListActivity.class)).setup().get();
			ListView view = list.getListView();
			assertEquals(rows[t], view.getAdapter().getCount());
			String[] titles = new String[rows[t]];
			for (int i = 0; i < rows[t]; i++) {
				// A null convertView makes the adapter build a fresh row each time, so each row's
				// views are read on their own.
				View row = view.getAdapter().getView(i, null, view);
				assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
				titles[i] = ((TextView) row.findViewById(R.id.title)).getText().toString();
				assertTrue(titles[i].length() > 0);
			}
			// The last row gives the highest valid position, for example 9 for IncurableTab's 10
			// rows.
			int position = rows[t] - 1;
			shadowOf(view).performItemClick(position);
			Intent show = shadowOf(list).getNextStartedActivity();
			assertEquals(CommentActivity.class.getName(), show.getComponent().getClassName());
			assertEquals(types[t], show.getStringExtra("type"));
			assertArrayEquals(titles, show.getStringArrayExtra("title"));
			// The -1 default makes a missing extra fail instead of matching position 0.
			assertEquals(position, show.getIntExtra("position", -1));

			MainTabsTest.click(MainTabsTest.pressBack(list), AlertDialog.BUTTON_POSITIVE);
			assertTrue(list.isFinishing());
		}
	}
}
