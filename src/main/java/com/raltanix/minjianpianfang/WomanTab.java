/*
 * Lists six women's remedy entries, joining each title in mListTitle with the drawable at the same
 * index in imageFruits. It binds them to iconlist rows and handles taps by starting
 * CommentActivity with the category "女性秘方", the title array and the tapped position. Back is
 * intercepted by a confirmation dialog that is created once and reused.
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

public class WomanTab extends ListActivity {
	//图片数组
	private static int[] imageFruits = new int[]{R.drawable.liulian,R.drawable.mangguo,R.drawable.lizhi,
		R.drawable.putao,R.drawable.tizi,R.drawable.yintao
		};
	final int MENU1 = Menu.FIRST;
	final int MENU2 = Menu.FIRST + 1;
	//标题数组
	private String[] mListTitle = {"痛经的食疗十二秘方","治妊娠便秘方","美颜计“吃”掉小雀斑","萝卜树叶 8偏方巧治阴道炎",
			"常按穴位 治痛经又防病","中医调理月经不调方法"};

	ListView mListView = null;//列表变量
	
	// List项
	ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

	// 创建列表
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mListView = getListView();
		//初始化列表项
		int lengh = mListTitle.length;
		// Each index produces one row map; imageFruits needs at least as many entries as
		// mListTitle, and both have six here.
		for(int i=0;i<lengh;i++){
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("image", imageFruits[i]);
			item.put("title", mListTitle[i]);
			mData.add(item);
		}
		//实例化数据适配器
		SimpleAdapter adapter = new SimpleAdapter(this,mData,R.layout.iconlist ,
				new String[]{"image","title"},
				new int[]{R.id.image,R.id.title});
		// Rows appear in mData order, so a row's position equals its index in mListTitle.
		setListAdapter(adapter);
		//列表项目绑定监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//监听
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent show = new Intent(WomanTab.this,CommentActivity.class);
				show.putExtra("type", "女性秘方");
				// The receiver gets all six titles and selects one by position; position 0
				// resolves to "痛经的食疗十二秘方".
				show.putExtra("title", mListTitle);
				show.putExtra("position", position);
				startActivity(show);
			}
		});
		super.onCreate(savedInstanceState);
	}
	
	AlertDialog alertDialog;
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// The dialog is lazily created, cached in alertDialog and shown again on every later
    		// Back press. Because it cannot be cancelled, the user has to choose "是" to finish or
    		// "否" to stay.
    		if(alertDialog == null){ 
    			alertDialog = new AlertDialog.Builder(this)
    			.setMessage("您确认要退出吗？")
    			.setCancelable(false)
    			.setPositiveButton("是", new DialogInterface.OnClickListener() { 
    				public void onClick(DialogInterface dialog, int which) { 
    					finish(); }})
    					.setNegativeButton("否", new DialogInterface.OnClickListener() { 
    						public void onClick(DialogInterface dialog, int which) { } 
    					}).create(); }
    		alertDialog.show();
    		// Returning true marks Back as handled, which keeps the framework from finishing the
    		// activity on its own.
    		return true; 
    	} 
    	return super.onKeyDown(keyCode, event);
    	}
}
