/*
 * Checks under Robolectric that BReceiver sends a "Language" request to a fixed service component,
 * then stores the language from the answering broadcast. The test issues the request from a bare
 * activity, inspects the started service intent, and sends two broadcasts.
 */
package com.rentemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BReceiverTest {
	@Test
	public void language() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		BReceiver.createInstance();
		BReceiver.requestLanguage(act);
		Intent request = shadowOf(act).getNextStartedService();
		assertEquals("Language", request.getAction());
		assertEquals("com.leoburnett.ipos/.LanguageService", request.getComponent().flattenToShortString());

		act.sendBroadcast(new Intent("Language").putExtra("Language", "fr"));
		// Broadcasts are queued on the main looper, so idling it runs the receiver before the
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fr", BReceiver.Language);
		// The test expects a broadcast without the extra to keep "fr" stored.
		act.sendBroadcast(new Intent("Language"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fr", BReceiver.Language);
	}
}
