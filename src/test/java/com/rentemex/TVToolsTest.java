/*
 * Checks TVTools device probes under Robolectric by changing shadowed system services, then
 * reading the result through the same activity. Each test sets the UI mode, a touchscreen feature,
 * registered http activities or memory info.
 */
package com.rentemex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class TVToolsTest {
	/**
	 * JUnit makes a new test instance per method, so every test starts with a fresh activity and
	 * package manager shadow.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowPackageManager pm = shadowOf(act.getPackageManager());

	@Test
	public void isTV() {
		UiModeManager mgr = (UiModeManager) act.getSystemService(Context.UI_MODE_SERVICE);
		shadowOf(mgr).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
		assertTrue(TVTools.isTV(act));
		shadowOf(mgr).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
		assertFalse(TVTools.isTV(act));
	}

	@Test
	public void hasTouch() {
		pm.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
		assertTrue(TVTools.hasTouch(act));
		pm.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
		assertFalse(TVTools.hasTouch(act));
	}

	@Test
	public void hasBrowser() throws Exception {
		// With no activity registered for http view intents, no browser is found.
		assertFalse(TVTools.hasBrowser(act));
		addBrowser("com.google.android.tv.frameworkpackagestubs");
		// The test expects the TV framework stubs package not to count as a browser.
		assertFalse(TVTools.hasBrowser(act));
		addBrowser("org.browser");
		assertTrue(TVTools.hasBrowser(act));
	}

	/**
	 * Registers an activity that resolves ACTION_VIEW with CATEGORY_DEFAULT on http, the intent
	 * shape a browser query matches.
	 */
	private void addBrowser(String pkg) throws Exception {
		ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		pm.addActivityIfNotPresent(browser);
		pm.addIntentFilterForActivity(browser, filter);
	}

	@Test
	public void getTotalRam() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// The long shift gives 3 GiB, 3,221,225,472 bytes; an int shift would overflow past
		// Integer.MAX_VALUE.
		info.totalMem = 3L << 30;
		shadowOf((ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals(3L << 30, TVTools.getTotalRam(act));
	}
}
