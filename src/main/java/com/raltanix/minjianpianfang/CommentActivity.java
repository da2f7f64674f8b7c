/*
 * Shows one text page per title from the app's assets and lets the user move between pages with
 * two buttons, a horizontal fling on the text, or a menu dialog listing every title. The launching
 * intent supplies the category text, the title array and the starting index. Every navigation path
 * changes the shared pageNow and then calls toPage. toPage clamps the index into the title range,
 * maps the category to an asset file name, reads and shows the file, then updates the page counter
 * and the button states. For this to work, strType and mListTitle must be set before the first
 * toPage call.
 */
package com.raltanix.minjianpianfang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends Activity{
	private TextView textView1;
	private TextView textView2;
	private Button button1;
	private Button button2;
	private ScrollView scrollView;
	private ListView listView;
	private GestureDetector gestureDetector;
	private SharedPreferences settings;
	private int pageNow;
	private AlertDialog alertDialog1;
	private AlertDialog alertDialog2;
	private String strType;
	private String[] mListTitle;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);				
		// init loads pageNow from preferences, but the "position" extra read next replaces that
		// value, with 0 as its default.
		init();
		strType = getIntent().getStringExtra("type");	
		mListTitle = getIntent().getStringArrayExtra("title");	
		pageNow = getIntent().getIntExtra("position", 0);		
		// The detector only receives touches forwarded from textView1, so flings elsewhere on the
		// screen do not turn pages.
		gestureDetector = new GestureDetector(new DefaultGestureDetector());
		scrollView = findViewById(R.id.scrollView);
		textView1 = findViewById(R.id.textView1);
		textView1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		textView2 = findViewById(R.id.textView2);
		button1 = findViewById(R.id.button1);
		button1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// The decrement writes pageNow before toPage clamps it, so on page 0 it briefly
				// becomes -1 and toPage resets it to 0.
				toPage(--pageNow);
			}
		});
		button2 = findViewById(R.id.button2);
		button2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {				
				toPage(++pageNow);
			}
		});			
		toPage(pageNow);
	}
	private void init() {
		settings = getSharedPreferences("settings", Context.MODE_PRIVATE);					
		pageNow = settings.getInt("pageNow", 0);
	}
	public boolean onCreateOptionsMenu(Menu menu) {		
		// Item ids 0 and 1 are the cases handled in onOptionsItemSelected; the first item is
		// labelled with the category passed in.
		menu.add(0, 0, 0, strType);
		menu.add(0, 1, 0, "关于");
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;		
		switch (item.getItemId()) {					
		case 0:
			// The title dialog is built once and reused, so its list reflects mListTitle as it was
			// at the first open.
			if(alertDialog1 == null){
				View view = getLayoutInflater().inflate(R.layout.dialog, null);
				listView = view.findViewById(R.id.listview);
				List<String> list = new ArrayList<String>();
				for (int i = 0, lengh = mListTitle.length; i < lengh; i++) {
					list.add(mListTitle[i]);
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
						// A row's position equals a page index because the adapter lists
						// mListTitle in order.
						toPage(position);
						alertDialog1.dismiss();
					}
				});
				alertDialog1 = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_menu_more)
				.setTitle("请选择秘方")
				.setView(view)
				.create();
			}
			alertDialog1.show();
			break;
		case 1:
			if(alertDialog2 == null){
				alertDialog2 = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_menu_info_details)
				.setTitle("关于")
				.setMessage(R.string.about)
				.create();
			}
			alertDialog2.show();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
				
		return result;
	}
	/**
	 * Turns horizontal flings into page changes by adjusting pageNow and calling toPage.
	 */
	class DefaultGestureDetector extends GestureDetector.SimpleOnGestureListener {
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {					
			// A fling counts only if it travels more than 100 px and its horizontal speed exceeds
			// 150 px/s; for example, moving from x=400 to x=250 (150 px leftward) goes to the next
			// page.
			if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {
				toPage(++pageNow);
			} else if (e2.getX() - e1.getX() > 100
					&& Math.abs(velocityX) > 150) {
				toPage(--pageNow);
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}

	/**
	 * Clamps the index, loads asset "<prefix><index+1>.txt" into textView1, and refreshes the
	 * counter and buttons; a read failure leaves the previous text shown while the counter still
	 * moves.
	 */
	private void toPage(int page) {
		pageNow = page;
		if (pageNow < 0){
			pageNow = 0;
		}
		// With an empty title array this sets pageNow to -1.
		if(pageNow >= mListTitle.length){
			pageNow = mListTitle.length -1; 
		}
		BufferedReader reader = null;
		try {
			StringBuilder bufferString = new StringBuilder();
			String nameString = null;
			// The category picks the file prefix; for example, "养生秘方" at index 2 opens "two3.txt",
			// and any unlisted category falls to "four".
			if(strType.equals("女性秘方")){
				nameString = "one";
			}else if(strType.equals("养生秘方")){
				nameString = "two";
			}else if(strType.equals("祛病秘方")){
				nameString = "three";
			}else{
				nameString = "four";
			}
			InputStream inputStream = getResources().getAssets().open(nameString + String.valueOf(pageNow + 1) + ".txt");
			// 根据文件开头的字节判断编码
			byte[] bytes = new byte[3];
			inputStream.read(bytes);
			// Rewinds so the reader starts at the beginning rather than after the three probed
			// bytes.
			inputStream.reset();
			// The leading bytes choose among the charsets named in each branch; anything unmatched
			// is decoded as GBK.
			if (bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65)
				reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
			else if (bytes[0] == -1 && bytes[1] == -2)
				reader = new BufferedReader(new InputStreamReader(inputStream, "unicode"));
			else if (bytes[0] == -2 && bytes[1] == -1)
				reader = new BufferedReader(new InputStreamReader(inputStream, "utf-16be"));
			else if (bytes[0] == -1 && bytes[1] == -1)
				reader = new BufferedReader(new InputStreamReader(inputStream, "utf-16le"));
			else
				reader = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
			String temp = reader.readLine();
			while (temp != null) {
				// Every line, the last included, gets a "\n", so the text always ends with a
				// newline.
				bufferString.append(temp).append("\n");
				temp = reader.readLine();
			}
			textView1.setText(bufferString.toString());
			// Returns to the top so a new page is not shown at the old scroll offset.
			scrollView.fullScroll(ScrollView.FOCUS_UP);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The counter is 1-based: index 0 of 6 titles reads "第1页/共6页".
		textView2.setText("第" + (pageNow + 1) + "页/" + "共"
				+ mListTitle.length + "页");
		// Disabling the button at each end keeps clicks from stepping past the range, although
		// toPage would clamp anyway.
		if (pageNow <= 0) {
			button1.setEnabled(false);
		} else {
			button1.setEnabled(true);
		}
		if (pageNow >= mListTitle.length -1) {
			button2.setEnabled(false);
		} else {
			button2.setEnabled(true);
		}
	}
}
