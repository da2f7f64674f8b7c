/*
 * Hosts four tab pages, each running a list activity started from an Intent, and styles every tab
 * label in white at size 17. The tab with index 1, "养生" (HealthTab), opens first. A tab-change
 * listener resets the host background to the bg drawable for indexes 0 to 2. Pressing Back shows a
 * confirmation dialog, built only once, that finishes the activity when the user picks "是".
 */
package com.raltanix.minjianpianfang;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity {
    /** 定义一个TabHost控件（在SDK中有继承关系，详见帮助） */
    TabHost tabhost;
    
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tabhost = this.getTabHost();//获得TabHost
		
	
		
		Intent tab1 = new Intent().setClass(this, WomanTab.class);
		// Tabs get their indexes in the order they are added: 0 is WomanTab, 1 is HealthTab, 2 is
		// DiseaseTab and 3 is IncurableTab. setCurrentTab and the switch below depend on this
		// order.
		tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator("女性").setContent(tab1));
		Intent tab2 = new Intent().setClass(this, HealthTab.class);
		tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator("养生").setContent(tab2));
		Intent tab3 = new Intent().setClass(this, DiseaseTab.class);
		tabhost.addTab(tabhost.newTabSpec("tab3").setIndicator("祛病").setContent(tab3));	
		Intent tab4 = new Intent().setClass(this, IncurableTab.class);
		tabhost.addTab(tabhost.newTabSpec("tab4").setIndicator("疑难杂症").setContent(tab4));	
		TabWidget tw = getTabWidget();
		// The widget holds one child per added tab, so this loop styles all four indicators.
		for(int i=0;i<tw.getChildCount();i++){//设置每个tag的样式		
		View tabView = tw.getChildAt(i);
			// setIndicator(String) builds the default indicator layout, whose label TextView has
			// the id android.R.id.title.
			TextView tv = tabView.findViewById(android.R.id.title);	
			tv.setTextColor(this.getResources().getColorStateList(android.R.color.white));
			tv.setTextSize(17);
		}
        /* 设置TabHost控件的背景色 */
        int Background_ARGB = android.graphics.Color.argb(150,22,70,150);         
        tabhost.setBackgroundColor(Background_ARGB); 
        tabhost.setBackgroundResource(R.drawable.bg);
      //默认状态下初始帧活动
      tabhost.setCurrentTab(1);      
      //帧活动状态改变事件处理
      tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener(){       

          public void onTabChanged(String tabId) {
              // The switch tests the new tab's index rather than tabId. Case 2 falls through to
              // default, which only breaks, and index 3 matches no case, so the IncurableTab page
              // keeps whatever background is already set.
              switch(tabhost.getCurrentTab()){
              case 0:                    
            	  tabhost.setBackgroundResource(R.drawable.bg);
                  break;
              case 1:
            	  tabhost.setBackgroundResource(R.drawable.bg);
                  break;
              case 2:
            	  tabhost.setBackgroundResource(R.drawable.bg);
              default:break;
              }
          }

      });
	}
	private AlertDialog alertDialog ;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// The dialog is created on the first Back press and reused on later presses.
    		// setCancelable(false) means only its two buttons can close it.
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
    		// Consuming the key here stops the default Back handling from closing the activity;
    		// only "是" ends it.
    		return true; 
    	} 
    	return super.onKeyDown(keyCode, event);
    	}

	@Override
	protected void onDestroy() {
		
		
		super.onDestroy();
	}
}
