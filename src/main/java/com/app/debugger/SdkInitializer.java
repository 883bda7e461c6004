/*
 * Starts the app's third-party SDKs around privacy consent. preInitSdks always pre-initializes
 * Umeng, then runs initSdks at once only when the "splash_private_protocol" preference is false;
 * otherwise nothing more starts until initSdks is called. initSdks marks privacy as granted,
 * starts the ad SDK with mediation and the user's personalized-ads choice, sets up crash
 * reporting, then fully initializes Umeng analytics. Every step takes its context from
 * EDebuggerApplication's instance, so that application must exist first.
 */
package com.app.debugger;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ble.gatt.AppInfo;
import app.ble.gatt.AppPrefs;
import app.ble.gatt.FilePaths;
import sdkcore.SdkStatus;

public final class SdkInitializer {

    /**
     * Wraps the flag in a one-element JSON array of a name/value object; for "1" the result is
     * [{"name":"personal_ads_type","value":"1"}]. Returns null if building the JSON throws.
     */
    public final String buildPersonalAdsJson(String isOpen) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject personalAdsTypeObj = new JSONObject();
            personalAdsTypeObj.put("name", "personal_ads_type");
            personalAdsTypeObj.put("value", isOpen);
            jsonArray.put(personalAdsTypeObj);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String getUmengAppKey() {
        return "YOUR_UMENG_APP_KEY";
    }

    public final void initTTAdSdk() {
        JSONObject siteConfigObj = new JSONObject();
        try {
            // If the asset is missing or is not valid JSON, siteConfigObj stays an empty object,
            // so mediation still starts, just with no local config.
            String siteConfig = FilePaths.INSTANCE.readAssetText("site_config");
            siteConfigObj = new JSONObject(siteConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context = EDebuggerApplication.Companion.getInstance();

        // Personalized ads default to on: an unset "personalized_advertising" preference sends
        // "1", a stored false sends "0".
        TTAdSdk.init(
                context,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .appName("e调试")
                        .titleBarTheme(0)
                        .allowShowNotify(true)
                        .debug(false)
                        .useMediation(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .setMediationConfig(new MediationConfig.Builder()
                                .setCustomLocalConfig(siteConfigObj)
                                .build())
                        .data(buildPersonalAdsJson(
                                AppPrefs.INSTANCE
                                        .getBoolean("personalized_advertising", true) ? "1" : "0"
                        ))
                        .customController(new CustomController())
                        .build()
        );
        // Runs after init so the SDK starts with the configuration just built; the outcome goes to
        // SdkCallback, which ignores it.
        TTAdSdk.start(new SdkCallback());
    }

    public final void initCrashReport() {
        Context context = EDebuggerApplication.Companion.getInstance();
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(
                context,
                AppInfo.INSTANCE.getChannel()
        );
        // Brand and model are joined by one space, e.g. brand "acme" and model "X1" give "acme
        // X1".
        CrashReport.setDeviceModel(
                context,
                Build.BRAND + " " + Build.MODEL
        );
    }

    public void preInitSdks() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(
                EDebuggerApplication.Companion.getInstance(),
                getUmengAppKey(),
                AppInfo.INSTANCE.getChannel()
        );
        // The preference defaults to true, so on a fresh install this skips initSdks and only the
        // pre-init above has run.
        if (!AppPrefs.INSTANCE
                .getBoolean("splash_private_protocol", true)) {
            initSdks();
        }
    }

    public void initSdks() {
        // Umeng's isInit flag guards the whole sequence, so once Umeng is initialized a repeat
        // call does nothing.
        if (UMConfigure.isInit) {
            return;
        }
        // Set before any SDK starts, so code reading SdkStatus sees consent as granted from here
        // on.
        SdkStatus.setPrivacyGranted(true);
        initTTAdSdk();
        initCrashReport();

        Context context = EDebuggerApplication.Companion.getInstance();
        UMConfigure.submitPolicyGrantResult(context, true);
        // Completes the setup begun by preInit in preInitSdks, reusing the same app key and
        // channel.
        UMConfigure.init(
                context,
                getUmengAppKey(),
                AppInfo.INSTANCE.getChannel(),
                1,
                ""
        );
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
