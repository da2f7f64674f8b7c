/*
 * Shows a list of ten remedy entries, each pairing one drawable from imageFruits with the title at
 * the same index in mListTitle. Tapping an entry starts CommentActivity with the category string
 * "疑难杂症秘方", the whole title array and the tapped position. Pressing Back shows a confirmation
 * dialog, and the activity finishes only when the user picks "是".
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

public class IncurableTab extends ListActivity {
	//图片数组
	private static int[] imageFruits = new int[]{R.drawable.liulian,R.drawable.mangguo,R.drawable.lizhi,
		R.drawable.putao,R.drawable.tizi,R.drawable.yintao,R.drawable.shiliu,R.drawable.boluo,R.drawable.binglang
		,R.drawable.longyan};
	final int MENU1 = Menu.FIRST;
	final int MENU2 = Menu.FIRST + 1;
	//标题数组
	private String[] mListTitle = {"便秘吃什么好","得了冻疮怎么治？","6个小妙招解决痘印困扰","民间12偏方轻松去除口臭",
			"民间四个土方祛疤有奇效","两碗汤饮缓解皮肤干燥瘙痒","水痘的清热食疗法","防治冻疮用当归","巧除头皮屑的妙招",
			"解决打嗝的妙招"};

	ListView mListView = null;//列表变量
	
	// List项
	ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

	// 创建列表
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mListView = getListView();
		//初始化列表项
		int lengh = mListTitle.length;
		// The loop length comes from mListTitle, so imageFruits must have at least as many entries
		// or the lookup throws ArrayIndexOutOfBoundsException; here both hold ten.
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
		// SimpleAdapter pairs keys with views by array position: "image" fills R.id.image and
		// "title" fills R.id.title in each iconlist row.
		setListAdapter(adapter);
		//列表项目绑定监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//监听
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent show = new Intent(IncurableTab.this,CommentActivity.class);
				show.putExtra("type", "疑难杂症秘方");
				// The full array is sent alongside the position, so the receiver picks the title
				// by index; tapping position 2 selects "6个小妙招解决痘印困扰".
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
    		// The dialog is built on the first Back press and kept in alertDialog, so later
    		// presses show the same instance again. setCancelable(false) stops Back or an outside
    		// touch from dismissing it, so the user must pick a button.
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
    		// Returning true consumes the Back key, so the default handling never closes the
    		// activity; only the "是" button calls finish().
    		return true; 
    	} 
    	return super.onKeyDown(keyCode, event);
    	}
}
