/*
 * Reports game statistics to the Baidu SDKs for one activity. init reads the app key from the
 * package's NCAPPKEY meta-data, then registers the game, channel, version and account under that
 * key. The later lifecycle and click calls send the same key, so init must run before them.
 */
package com.game.nc;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;

public class BaiduTool {
	Activity mActivity;
	/**
	 * The key is static, so the value init reads is shared by every instance. It stays empty until
	 * init runs.
	 */
	private static String AppKey = "";

	public BaiduTool(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void init() {
		PackageInfo metaDataInfo = null;
		PackageInfo packageInfo = null;

		PackageManager packageManager = mActivity.getPackageManager();
		try {
			metaDataInfo = packageManager.getPackageInfo(
					mActivity.getPackageName(),
					PackageManager.GET_META_DATA | PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppKey = metaDataInfo.applicationInfo.metaData.get("NCAPPKEY").toString();

		try {
			packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String appname = packageInfo.applicationInfo.loadLabel(mActivity.getPackageManager()).toString();
		String appversion = packageInfo.versionName;

		BDGameSDK.setOn(mActivity, 1, AppKey);
		BDGameSDK.initGame(mActivity, AppKey);
		// The channel is the app label and the version name joined by a colon, e.g. label Game and
		// version 1.2 give Game:1.2.
		StatSDKService.setAppChannel(mActivity, appname + ":" + appversion, true,
				AppKey);
		StatSDKService.setDebugOn(false, AppKey);
		StatSDKService.setAppVersionName("nc_channel", AppKey);
		BDGameSDK.setAccount(mActivity, StatSDKService.getCuid(mActivity),
				AppKey);
	}

	public void onPause() {
		StatSDKService.onPause(mActivity, AppKey);
	}

	public void onResume() {
		StatSDKService.onResume(mActivity, AppKey);
	}

	public void onSplashClick() {
		// Records one click_splash event, labelled pass, per call.
		StatSDKService.onEvent(mActivity, "click_splash", "pass", 1,
				AppKey);
	}
}
