/*
 * Shows a full-screen splash layout and holds the user there until a network connection is found.
 * With airplane mode on, it only shows a dialog whose button closes the activity. Otherwise a
 * background HandlerThread checks connectivity after each two-second delay and posts the result to
 * a main-thread handler. That handler shows the retry dialog and re-posts the check while offline,
 * or starts MainActivity once online.
 */
package com.raltanix.minjianpianfang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.tordeto.adinterface;

import sfyx.qxmb.akv.d.d;

public class LoadActivity extends Activity {

	private static final String IS_NETWORK_AVAILABLE = "isNetworkAvailable";
	/**
	 * Milliseconds before each check, including the first, so MainActivity can start no sooner
	 * than this.
	 */
	private static final long DELAY = 2000;

	/**
	 * Created once in either branch of onCreate, and the same instance is shown again after every
	 * failed check.
	 */
	private AlertDialog alertDialog;

	private Handler checkNetworkHandler;
	private Handler resultHandler;
	private Runnable checkNetworkRunnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		d.m(this);
		//去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
                        
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Comes after the window feature and flags, since requestWindowFeature must be called
		// before content is added.
		setContentView(R.layout.load);

		// No check thread is started in this branch, so checkNetworkHandler stays null, which the
		// guard in onDestroy relies on.
		if (isAirMode()) {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setIcon(R.drawable.icon);
			ab.setTitle("提示");
			ab.setMessage("请不要在飞行模式下使用本软件！");
			ab.setPositiveButton("确定", new OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
					LoadActivity.this.finish();
				}
			});
			alertDialog = ab.create();
			alertDialog.show();
		} else {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setIcon(R.drawable.icon);

			ab.setTitle("提示");
			ab.setMessage("当前网络不可用，正在重试，请稍候...");
			ab.setNegativeButton("取消", new OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// Removing the pending check and any queued result stops the retry loop
					// before the activity finishes.
					checkNetworkHandler.removeCallbacks(checkNetworkRunnable);
					resultHandler.removeCallbacksAndMessages(null);
					LoadActivity.this.finish();
				}
			});
			alertDialog = ab.create();

			HandlerThread checkNetworkThread = new HandlerThread(
					"check_network_thread");
			checkNetworkThread.start();
			checkNetworkHandler = new Handler(checkNetworkThread.getLooper());
			// The dialog belongs to the main thread, so the result is handled there.
			resultHandler = new CheckNetworkHandler(Looper.getMainLooper());

			checkNetworkRunnable = new CheckNetworkRunnable();
			checkNetworkHandler.postDelayed(checkNetworkRunnable, DELAY);

		}
		startAdInterface();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving ends the retry loop and its thread, so no check outlives the activity.
		if (checkNetworkHandler != null) {
			// Quitting the looper drops any delayed check still queued on the background thread.
			checkNetworkHandler.getLooper().quit();
			resultHandler.removeCallbacksAndMessages(null);
		}
	}
	
	
	private void startAdInterface(){
	adinterface adInterface = new adinterface();
	adInterface.setinterface_ts(this);
	adInterface.setinterface_qsopen(this);
	
	}
	
	
	public boolean isAirMode() {
		return Settings.System.getInt(getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network, as when no connection exists, counts as unavailable.
		return (info != null && info.isAvailable());
	}

	class CheckNetworkRunnable implements Runnable {

		/**
		 * Only reads the network state and posts the result to the main thread's handler; the
		 * decision about what to do with it is made in handleMessage.
		 */
		public void run() {
			Message msg = resultHandler.obtainMessage();
			Bundle data = new Bundle();
			data.putBoolean(IS_NETWORK_AVAILABLE, isNetworkAvailable());
			msg.setData(data);
			msg.sendToTarget();

		}
	}

	class CheckNetworkHandler extends Handler {

		public CheckNetworkHandler() {
			super();
		}

		public CheckNetworkHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// getBoolean returns false when the key is absent, so such a message is handled as
			// offline.
			boolean isNetworkAvailable = msg.getData().getBoolean(
					IS_NETWORK_AVAILABLE);
			if (!isNetworkAvailable) {
				alertDialog.show();
				// Each failure schedules the next check, so the loop repeats until a success, the
				// cancel button or onDestroy ends it.
				checkNetworkHandler.postDelayed(checkNetworkRunnable, DELAY);

			} else {
				alertDialog.dismiss();
				// Removes any check still queued, so none runs after the switch to MainActivity.
				checkNetworkHandler.removeCallbacks(checkNetworkRunnable);

				Intent intent = new Intent(LoadActivity.this,
						MainActivity.class);
				startActivity(intent);

				LoadActivity.this.finish();
			}
		}
	}

}
