/*
 * Checks MobileSecurePayHelper.detectMobile_sp, which reports whether the Alipay plug-in package
 * is installed. When it is not, the helper fetches the plug-in from ServerConfig.alipayUpdateUrl
 * in the background and offers to install it. The first test points that address at a local
 * server, waits on the main looper for the offer and follows the install intent. The second test
 * shows that an installed plug-in needs no dialog.
 */
package com.ourgame.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Looping.idle;
import static testing.Looping.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.og.baohuang.ydmmR.baohuang;

import dravovan.ServerConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MobileSecurePayHelperTest {
	@Test
	public void missingPluginIsDownloadedAndOffered() throws Exception {
		ServerStandIn server = new ServerStandIn(0);
		ServerConfig.alipayUpdateUrl = server.url("/alipay/update");
		Activity activity = Robolectric.setupActivity(baohuang.class);
		assertFalse(new MobileSecurePayHelper(activity).detectMobile_sp());
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog is a ProgressDialog, which is also an AlertDialog, so waiting until
		// the latest alert is something else means waiting for the offer.
		idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The server is stopped only after the offer shows, because the download has to finish
		// first.
		server.stop();
		assertFalse(progress.isShowing());
		File apk = new File(activity.getCacheDir(), "temp.apk");
		assertEquals("placeholder plug-in " + ServerStandIn.PLUGIN_VERSION, new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		// Accepting the offer starts a VIEW intent for the saved file with the package-archive
		// MIME type, which Android hands to its package installer.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void installedPluginNeedsNothingElse() {
		Activity activity = Robolectric.setupActivity(baohuang.class);
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.alipay.android.app";
		shadowOf(activity.getPackageManager()).installPackage(plugin);
		assertTrue(new MobileSecurePayHelper(activity).detectMobile_sp());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
