/*
 * Shows seven health titles, each with a drawable, and opens CommentActivity on a tap with the
 * category "养生秘方", the title array and the tapped index. The back key is intercepted to ask before
 * finishing.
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

public class HealthTab extends ListActivity {
	final int MENU1 = Menu.FIRST ;
	final int MENU2 = Menu.FIRST+1 ;
	/**
	 * Row i opens page i, read by CommentActivity from asset "two<i+1>.txt", so reordering titles
	 * also changes which file each row shows.
	 */
	private String[] mListTitle = { "小儿营养不良的食谱",  
			"远离“鼠标手”只需6个“活手”动作",  
			"生活中能够对抗皮肤癌的食物",  
			"七大食疗偏方对抗春季伤寒", 
			"枸杞泡茶喝可防治脂肪肝",  
			"四种食物排出身体毒素", 
			"妙招解酒",
		  };
	/**
	 * This array is indexed in parallel with mListTitle and must be at least as long.
	 */
	private static int[] imageFruits = { R.drawable.shanzhu,  
		R.drawable.caomei, R.drawable.ningmeng,
		R.drawable.mihoutao, R.drawable.hamigua,R.drawable.xigua, R.drawable.xianggua };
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
		// Each key maps to the view id at the same position in the two arrays.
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
				Intent mIntent = new Intent(HealthTab.this,CommentActivity.class);
				mIntent.putExtra("type", "养生秘方");
				// CommentActivity uses the array's length as the page count and its entries for
				// the title dialog.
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
			// The dialog is built once, on the first back press.
			if(alertDialog == null){
				alertDialog = new AlertDialog.Builder(HealthTab.this)  
				.setMessage("您确认要退出吗？")
				.setCancelable(false)
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					// An empty handler still closes the dialog and leaves the activity open.
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.create();
			}
			alertDialog.show();
			// Consuming the key stops the default back behaviour from finishing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
