/*
 * Makes sure the Alipay plug-in is present before paying. detectMobile_sp answers at once: true
 * when the package is installed. Otherwise it returns false after showing a progress dialog and
 * starting an AlipayUpdateTask on a new thread with a cache path for the download. The remaining
 * methods do the separate steps: read a cached APK's version, ask the update address for a newer
 * one, download it, close the progress and offer the install dialog.
 */
package com.ourgame.alipay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import dravovan.AlipayHandler;
import dravovan.AlipayUpdateTask;
import dravovan.SdkUtil;
import dravovan.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/**
 * Checks that the Alipay plug-in is installed, and otherwise downloads it and offers to install it.
 */
public class MobileSecurePayHelper {
	private static final String PLUGIN_PACKAGE = "com.alipay.android.app";

	public Context mContext;
	public Handler mHandler;
	private ProgressDialog mProgress = null;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
		mHandler = new AlipayHandler(this);
	}

	public boolean detectMobile_sp() {
		try {
			mContext.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			// Not cancelable, so it stays until closeProgress runs; a false return means paying
			// cannot start yet.
			mProgress = ProgressDialog.show(mContext, null, "正在检测安全支付服务版本", true, false);
			String apkPath = mContext.getCacheDir().getAbsolutePath() + "/temp.apk";
			new Thread(new AlipayUpdateTask(this, apkPath)).start();
			return false;
		}
	}

	/**
	 * Null when nothing is at apkPath; checkNewUpdate then sends an empty version.
	 */
	public static PackageInfo getApkInfo(Context context, String apkPath) {
		if (!new File(apkPath).isFile()) {
			return null;
		}
		return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}

	/**
	 * Asks the update address for a plug-in newer than the given one; gives its download address,
	 * or null when there is none.
	 */
	public String checkNewUpdate(PackageInfo packageInfo) {
		String version = (packageInfo == null) ? "" : packageInfo.versionName;
		String url = SdkUtil.post(ServerConfig.alipayUpdateUrl, null, Arrays.asList("version"),
				Arrays.asList(version), 15000, 15000);
		// A null answer and an empty answer both mean there is no update.
		return (url == null || url.length() == 0) ? null : url;
	}

	public boolean retrieveApkFromNet(Context context, String url, String path) {
		// Overwrites path. Both streams close either way, but a failed download can leave a
		// partial file that getApkInfo still treats as a file.
		try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(path)) {
			SdkUtil.copy(in, out);
			return true;
		} catch (Exception e) {
			SdkUtil.logInfo("[retrieveApkFromNet]" + e);
			return false;
		}
	}

	public void closeProgress() {
		if (mProgress != null) {
			mProgress.dismiss();
			mProgress = null;
		}
	}

	public void showInstallConfirmDialog(final Context context, final String apkPath) {
		new AlertDialog.Builder(context)
				.setTitle("安装提示")
				.setMessage("为保证您的交易安全，需要您安装支付宝安全支付服务，才能进行付款。\n\n点击确定，立即安装。")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Needed when context is not an activity; the APK opens through a file
						// URI, and cancel only closes the dialog.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
						context.startActivity(intent);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
