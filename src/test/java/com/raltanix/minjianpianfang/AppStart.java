/*
 * Launches the app's launcher activity under Robolectric, lets two seconds of launch time pass,
 * then builds the activity the launch screen asked for and prints each tab label, marking the open
 * tab with an asterisk. It then builds the open tab's content activity and prints the "title"
 * value of each list row. Robolectric records a started intent rather than opening it, so each
 * next screen is built here from the recorded intent. LaunchTest.advance moves the clock between
 * steps.
 */
package com.raltanix.minjianpianfang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, under Robolectric, and prints what its first screen shows.
 * Surefire leaves it out of the tests; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Resolves the intent's component class name to an Activity subclass and runs it to a resumed,
	 * visible state with the intent attached. A class that is not an Activity throws
	 * ClassCastException.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity load = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("started " + load.getClass().getSimpleName());
		// The launch screen starts its successor only after a delay, so without this step
		// getNextStartedActivity would return null.
		LaunchTest.advance(2000);
		TabActivity main = (TabActivity) start(shadowOf(load).getNextStartedActivity());
		TabHost host = main.getTabHost();
		System.out.println("then " + main.getClass().getSimpleName() + " with its tabs:");
		TabHost.TabSpec spec;
		// Tags are probed as tab1, tab2, and so on until one is missing, so a gap in the numbering
		// ends the listing early.
		for (int i = 1; (spec = shadowOf(host).getSpecByTag("tab" + i)) != null; i++) {
			boolean open = spec.getTag().equals(host.getCurrentTabTag());
			System.out.println((open ? " * " : "   ") + shadowOf(spec).getIndicatorLabel());
		}
		TabHost.TabSpec open = shadowOf(host).getSpecByTag(host.getCurrentTabTag());
		// The open tab's content is an intent, built like the other screens; its activity must be
		// a ListActivity or the cast fails.
		ListView rows = ((ListActivity) start(shadowOf(open).getContentAsIntent())).getListView();
		ListAdapter adapter = rows.getAdapter();
		System.out.println("open tab " + shadowOf(open).getIndicatorLabel() + ", " + adapter.getCount() + " rows:");
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row item must be a Map, and its "title" entry is printed; a missing key prints
			// null.
			System.out.println("   " + (i + 1) + ". " + ((Map<?, ?>) adapter.getItem(i)).get("title"));
		}
	}
}
