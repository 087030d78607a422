/*
 * Static checks of the running device's capabilities, each answered through a system service or
 * the package manager of the given activity: television UI mode, touchscreen feature, total RAM,
 * and whether an activity exists that can open a web URL. The browser check resolves a view intent
 * for a sample address and treats a lone Google TV stub package as having no browser.
 */
package com.rentemex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;

import java.util.List;

public class TVTools {
	public static boolean isTV(Activity act) {
		UiModeManager mgr = (UiModeManager) act.getSystemService(Activity.UI_MODE_SERVICE);
		return mgr.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
	}	
	public static boolean hasTouch(Activity act) {
		return act.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);		
	}
	public static boolean hasBrowser(Activity act) {
		// The address only has to parse as an http URL for intent matching; it is never loaded.
		String url = "http://www.example.com";
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
	    if (!isAvailable(act.getApplicationContext(), intent)) {
	        return false;
	    }
	    return true;
	}
	public static long getTotalRam(Activity act) {
		ActivityManager actManager = (ActivityManager) act.getSystemService(Activity.ACTIVITY_SERVICE);
        MemoryInfo memInfo = new MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // MemoryInfo.totalMem is reported in bytes.
        return memInfo.totalMem;
	}
	
	private static boolean isAvailable(Context ctx, Intent intent) {
	    final PackageManager mgr = ctx.getPackageManager();
	    List<ResolveInfo> list =
	        mgr.queryIntentActivities(intent, 
	                            PackageManager.MATCH_DEFAULT_ONLY);
	    // A single match from the stub package counts as no browser, while with two or more
	    // matches a stub among them still makes the result true.
	    if (list.size() == 1 && list.get(0).activityInfo.packageName.startsWith("com.google.android.tv.frameworkpackagestubs")) // for the Google stubs
	    	return false;
	    return list.size() > 0;
	}
}
