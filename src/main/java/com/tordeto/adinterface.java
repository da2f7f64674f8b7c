/*
 * Decides whether to call private hooks by comparing the current time with the start date from
 * dainfo, and for two methods a use count held in SharedPreferences "mlCount" under "lcount".
 * setinterface_ts counts calls up to runcount while now is not after the start; setinterface_ts1
 * restarts the count each calendar day, remembered in "mlDate". The qs methods only compare now
 * with the start. An unparsable date string makes any of them return without action.
 */
package com.tordeto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class adinterface {
	private Activity pcontext;
	/**
	 * Supplies rundate and runcount, read on every public call.
	 */
	dainfo dinfo=new dainfo();
	isrun disrun=new isrun();
	isinfo disinfo=new isinfo();
	ptidxx dpx=new ptidxx();
	
	public void setinterface_ts(Context context) {
		// 实例化SimpleDataFormat对象，设置输出时间的格式
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SharedPreferences perferences = context.getSharedPreferences("mlCount", context.MODE_PRIVATE); 
		try {
			Date d1=sDateFormat.parse(dinfo.getrundate()); 
			Date d2=new Date();
			int nruncount=Integer.parseInt(dinfo.getruncount()); 
			int mlcount=perferences.getInt("lcount", 0);	
			// Only true when the start date lies in the future.
			if(d1.after(d2)){
				set_fw(context);
			}
			// With the defaults (start in 1900, runcount 1), now is after the start, so set_ts
			// runs and the count never changes.
			if(!d2.after(d1)&&(mlcount<nruncount)){
				 SharedPreferences.Editor editor = perferences.edit();
				 editor.putInt("lcount", ++mlcount);
				 editor.commit();	
			}
			else{		
				set_ts(context);
			}
		} catch (ParseException e) {
			return;
		}	
	}

	public void setinterface_ts1(Context context) {
		// 实例化SimpleDataFormat对象，设置输出时间的格式
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd");
		SharedPreferences perferences = context.getSharedPreferences("mlCount", context.MODE_PRIVATE);
		SharedPreferences perferences_date = context.getSharedPreferences("mlDate", context.MODE_PRIVATE); 	
		try {
			// The parsed value is discarded; the call only makes a malformed rundate return
			// through ParseException.
			sDateFormat.parse(dinfo.getrundate());
			Date d2=new Date();	
			String d3=sDateFormat.format(d2);
			// On the first call no date is stored, so today counts as the same day.
			String d4 = perferences_date.getString("mlDate", d3);	
			int nruncount=Integer.parseInt(dinfo.getruncount()); 
			int mlcount=perferences.getInt("lcount", 0);
			//判断是否是当天
			if(d3.equals(d4)){	
				SharedPreferences.Editor editor_date = perferences_date.edit();
				editor_date.putString("mlDate", d3);
				editor_date.commit();
				// With runcount 1, the first call of a day raises lcount from 0 to 1 and the
				// second calls set_ts.
				if(mlcount>= nruncount) {
					set_ts(context);
				}else{
					SharedPreferences.Editor editor = perferences.edit();
					editor.putInt("lcount", ++mlcount);
					editor.commit();
				}
			} else {
				SharedPreferences.Editor editor = perferences.edit();
				// A new day resets the count to 1, counting this call.
				editor.putInt("lcount", 1);
				editor.commit();	
				SharedPreferences.Editor editor_date = perferences_date.edit();
				editor_date.putString("mlDate", d3);
				editor_date.commit();
				// With a limit of zero or less, set_ts runs on the first call of each day as well.
				if(nruncount <= 0){
					set_ts(context);
				}              
			}
		} catch (ParseException e) {
			return;
		}	
	}

	private void set_ts(Context context) {}
	private void set_fw(Context context) {}

	public void setinterface_qsopen(Context context) {
		// 实例化SimpleDataFormat对象，设置输出时间的格式
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d1=sDateFormat.parse(dinfo.getrundate());
			Date d2=new Date();
			// With the default 1900 start, now is always after it, so set_qsopen runs.
			if(d2.after(d1)){
				set_qsopen(context);
			}
		} catch (ParseException e) {
			return;
		}	
	}

	private void set_qsopen(Context context) {}

	public void setinterface_qsexit(Context context) {
		// 实例化SimpleDataFormat对象，设置输出时间的格式
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			Date d1=sDateFormat.parse(dinfo.getrundate());
			Date d2=new Date();
			if(d2.after(d1)){
				set_qsexit(context);
			}
		} catch (ParseException e) {
			return;
		}	
	}

	private void set_qsexit(Context context){}
}
