/*
 * Shows six remedy titles, each paired with a drawable, in a list. Tapping a row opens
 * CommentActivity with the category "祛病秘方", the whole title array and the row index. The back key
 * shows a confirmation dialog instead of leaving at once.
 */
package com.raltanix.minjianpianfang;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DiseaseTab extends ListActivity {
	final int MENU1 = Menu.FIRST ;
	final int MENU2 = Menu.FIRST+1 ;
	/**
	 * The order matters: row i opens page i, which CommentActivity loads as "three<i+1>.txt".
	 */
	private String[] mListTitle = { "慢性咽喉炎家常食疗菜谱",  
			"包菜食疗方阻断胃溃疡",  
			"治感冒茶疗方",  
			"三种方便粥治疗热感冒", 
			"6食物有助发烧宝宝康复",  
			"中医治疗鼻炎的小偏方", 
		  };
	/**
	 * Entries pair with titles by index; this array needs at least as many entries as mListTitle,
	 * or the loop throws ArrayIndexOutOfBoundsException.
	 */
	private static int[] imageFruits = { R.drawable.huolongguo,  
		R.drawable.shanzha, R.drawable.pingguo,
		R.drawable.ganzhe, R.drawable.yezi, R.drawable.pipa };
	ListView mListView = null;
	ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mListView = this.getListView();
		Map<String, Object> mMap;
		for (int i = 0, lengh = mListTitle.length; i < lengh; i++) {
			mMap = new HashMap<String, Object>();
			// The "image" and "title" keys must match the from-array given to the adapter.
			mMap.put("image", imageFruits[i]);
			mMap.put("title", mListTitle[i]);
			mData.add(mMap);
		}
		// The adapter binds each key to the view id at the same position, so "image" goes to
		// R.id.image and "title" to R.id.title.
		SimpleAdapter adapter = new SimpleAdapter(this,
				mData,//数据来源   
				R.layout.iconlist,
				new String[] {"image", "title"},         
				//列表项中的ImageView与TextView ID     
				new int[] {R.id.image, R.id.title}
				);
		//添加并且显示
		this.setListAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Intent mIntent = new Intent(DiseaseTab.this,CommentActivity.class);
				mIntent.putExtra("type", "祛病秘方");
				// The full array goes along so CommentActivity can page through every entry and
				// size its counter.
				mIntent.putExtra("title", mListTitle);
				mIntent.putExtra("position", position);
				startActivity(mIntent);
			}
		});
		super.onCreate(savedInstanceState);
	}

	AlertDialog alertDialog;
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The dialog is created on the first back press and reused afterwards.
			if(alertDialog == null){
				alertDialog = new AlertDialog.Builder(DiseaseTab.this)  
				.setMessage("您确认要退出吗？")
				.setCancelable(false)
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.create();
			}
			alertDialog.show();
			// Returning true consumes the back key, so the activity finishes only through the "是"
			// button.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
