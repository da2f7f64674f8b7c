/*
 * Checks adinterface's counter "lcount" in the "mlCount" preference file and the date kept in
 * "mlDate". setinterface_ts writes no "lcount" on a fresh install and leaves a stored 0 as it is.
 * setinterface_ts1 sets the count to 1 and stores today's date, keeps it at 1 on a second call the
 * same day, and resets it to 1 with today's date when the stored date is older, even from 5.
 */
package com.tordeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Robolectric gives each test a fresh application, so both preference files start empty.
	 */
	private final SharedPreferences count = app.getSharedPreferences("mlCount", Context.MODE_PRIVATE);
	private final SharedPreferences date = app.getSharedPreferences("mlDate", Context.MODE_PRIVATE);

	@Test
	public void launchCounterStaysOnceTheRunDateHasPassed() {
		adinterface gate = new adinterface();
		gate.setinterface_ts(app);
		assertFalse(count.contains("lcount"));
		// commit writes at once, so the next call reads the stored 0.
		count.edit().putInt("lcount", 0).commit();
		gate.setinterface_ts(app);
		assertEquals(0, count.getInt("lcount", -1));
	}

	@Test
	public void dailyCounterStopsAtTheLimitAndRestartsOnANewDay() {
		adinterface gate = new adinterface();
		// Today is formatted as yyyy-MM-dd, the form compared with the stored "mlDate" value.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		gate.setinterface_ts1(app);
		assertEquals(1, count.getInt("lcount", 0));
		assertEquals(today, date.getString("mlDate", null));
		gate.setinterface_ts1(app);
		assertEquals(1, count.getInt("lcount", 0));

		count.edit().putInt("lcount", 5).commit();
		date.edit().putString("mlDate", "2000-01-01").commit();
		gate.setinterface_ts1(app);
		assertEquals(1, count.getInt("lcount", 0));
		assertEquals(today, date.getString("mlDate", null));
	}
}
