/*
 * Keeps the latest language string delivered by broadcast in a static field, and can ask a service
 * in another package, named by explicit package and class, to send one. Each received extra key is
 * logged before the language is read.
 */
package com.rentemex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;

public class BReceiver extends BroadcastReceiver {

	private static BReceiver instance;
	
	/**
	 * Stays empty until a broadcast arrives carrying a non-null "Language" extra.
	 */
	public static String Language = "";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Beatbuddy", "ipos language received!");

	    Bundle extras = intent.getExtras();
	    if (extras != null) {
	        Set<String> keys = extras.keySet();

	        Iterator<String> it = keys.iterator();
	        while (it.hasNext()){
	            Log.d("Beatbuddy", "ipos language extra key: " + it.next());
	        }
	    }
	    
		String sentLanguage = intent.getStringExtra("Language");
		Log.d("Beatbuddy", "ipos language: " + sentLanguage);
		// A missing extra leaves the previous value in place rather than clearing it.
		if (sentLanguage != null)
			Language = sentLanguage;
	}
	
	public static void createInstance() {
		Log.d("Beatbuddy", "ipos language receiver instance create");
		// Only the first call builds the shared instance; later calls keep it.
		if (instance == null) {
			instance = new BReceiver();
		}
	}
	
	public static void requestLanguage(Activity act) {
		Log.d("Beatbuddy", "ipos language requested");
		Intent intent = new Intent();
		// The action string matches the extra key that onReceive reads.
		intent.setAction("Language");
		intent.setClassName("com.leoburnett.ipos", "com.leoburnett.ipos.LanguageService");
		act.startService(intent);		
	}
	
}
