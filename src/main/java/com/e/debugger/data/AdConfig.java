/*
 * Holds advertising settings as plain mutable state with no behaviour beyond accessors. It covers
 * an on/off flag and a CustomerAdModel for each placement, four flags that govern which device
 * identifiers may be read, insertion gaps, caps on how often each ad format shows, and an AdIds
 * reference. Flags and models are separate fields, and nothing here links a flag to the model with
 * the matching prefix, so callers read each one separately. Only the three gap getters change what
 * they return; every other getter hands back the stored value, whose default comes from the field
 * initialiser.
 */
package com.e.debugger.data;

import androidx.annotation.Keep;

import ads.AdIds;
import com.e.debugger.customerad.CustomerAdModel;

/**
 * 用于广告配置
 *
 */
@Keep
public final class AdConfig {

    /**
     * Per-placement ad models. Each is null until its setter runs, and the getters pass that null
     * through, so a caller must handle a placement that has no model.
     */
    private CustomerAdModel splashAdCustomer;
    private CustomerAdModel historyDeviceAdCustomer;
    private CustomerAdModel editDataStructureCustomer;
    private CustomerAdModel searchDeviceAdCustomer;
    private CustomerAdModel useUiAdCustomer;
    private CustomerAdModel homeBleAdCustomer;
    private CustomerAdModel homeClassicAdCustomer;
    private CustomerAdModel meAdCustomer;
    private CustomerAdModel editUiAdCustomer;
    private CustomerAdModel uiListAdCustomer;
    private CustomerAdModel labAdCustomer;
    private CustomerAdModel broadcastAdCustomer;
    private CustomerAdModel commandCustomer;
    private CustomerAdModel logSearchAdCustomer;
    private CustomerAdModel operationAdCustomer;

    /**
     * 是否打开广告
     */
    private boolean useUiAd;
    /**
     * Each remaining flag defaults to false, so a placement stays off until its setter is called
     * with true. The graphicAd flag at the end has no CustomerAdModel counterpart among the fields
     * above.
     */
    private boolean historyDeviceAd;
    private boolean editDataStructure;
    private boolean searchDeviceAd;
    private boolean splashAd;
    private boolean homeBleAd;
    private boolean homeClassicAd;
    private boolean meAd;
    private boolean editUiAd;
    private boolean uiListAd;
    private boolean labAd;
    private boolean broadcastAd;
    private boolean command;
    private boolean logSearchAd;
    private boolean operationAd;
    private boolean graphicAd;

    /**
     * 是否允许获取
     */
    private boolean allowAndroidId;
    /**
     * Like allowAndroidId, each of these permission flags reads false unless its setter is called
     * with true.
     */
    private boolean allowWifiState;
    private boolean allowOaid;
    private boolean allowLocation;

    /**
     * 图形化广告插入间隔
     */
    private int graphicAdGap = 1;
    /**
     * Defaults to 0, whereas graphicAdGap defaults to 1. Because getCommandAdGap maps 0 to 1, both
     * still report the same default gap of 1.
     */
    private int commandAdGap;
    /**
     * None of the three gap fields has a setter, so within this class they change only through the
     * field itself.
     */
    private int operationAdGap;

    /**
     * ui显示评分的频率
     */
    private int showEvaluate = Integer.MAX_VALUE;
    /**
     * ui免费次数
     */
    private int freeUiCount = 3;

    /**
     * 开屏最多展示次数
     */
    private int splashLimit = Integer.MAX_VALUE;
    /**
     * banner最多展示次数
     */
    private int bannerLimit = Integer.MAX_VALUE;
    /**
     * 插屏最多展示次数
     */
    private int insertLimit = Integer.MAX_VALUE;
    /**
     * 激励视频广告最多展示次数
     */
    private int rewardLimit = Integer.MAX_VALUE;
    /**
     * 激励视频广告最多展示次数
     */
    private int devRewardLimit = Integer.MAX_VALUE;

    /**
     * Null until setAdIds runs; getAdIds returns it unchanged.
     */
    private AdIds adIds;

    /**
     * Clamps any non-positive stored gap to 1, so the result is never below 1. A stored 0 or -4
     * yields 1, while 3 yields 3. A caller using the gap as a divisor or modulus therefore never
     * sees zero.
     */
    public int getGraphicAdGap() {
        return graphicAdGap <= 0 ? 1 : graphicAdGap;
    }

    /**
     * Uses the same clamp as getGraphicAdGap, which is what turns this field's default of 0 into
     * 1.
     */
    public int getCommandAdGap() {
        return commandAdGap <= 0 ? 1 : commandAdGap;
    }

    /**
     * Same clamp again: a stored -1 or 0 yields 1.
     */
    public int getOperationAdGap() {
        return operationAdGap <= 0 ? 1 : operationAdGap;
    }

    /**
     * Returns the flag as set, false by default, without consulting getGraphicAdGap.
     */
    public boolean getGraphicAd() {
        return graphicAd;
    }

    public void setGraphicAd(boolean graphicAd) {
        this.graphicAd = graphicAd;
    }

    /**
     * This cap is kept apart from rewardLimit. Both default to Integer.MAX_VALUE, and neither
     * setter checks its value, so a zero or negative cap is stored as given.
     */
    public int getDevRewardLimit() {
        return devRewardLimit;
    }

    public void setDevRewardLimit(int devRewardLimit) {
        this.devRewardLimit = devRewardLimit;
    }

    public boolean getSearchDeviceAd() {
        return searchDeviceAd;
    }

    public void setSearchDeviceAd(boolean searchDeviceAd) {
        this.searchDeviceAd = searchDeviceAd;
    }

    public boolean getLabAd() {
        return labAd;
    }

    public void setLabAd(boolean labAd) {
        this.labAd = labAd;
    }

    public boolean getBroadcastAd() {
        return broadcastAd;
    }

    public void setBroadcastAd(boolean broadcastAd) {
        this.broadcastAd = broadcastAd;
    }

    /**
     * Unlike the other placement flags, this one carries no Ad suffix. Like them, it defaults to
     * false.
     */
    public boolean getCommand() {
        return command;
    }

    public void setCommand(boolean command) {
        this.command = command;
    }

    public boolean getLogSearchAd() {
        return logSearchAd;
    }

    public void setLogSearchAd(boolean logSearchAd) {
        this.logSearchAd = logSearchAd;
    }

    public boolean getOperationAd() {
        return operationAd;
    }

    public void setOperationAd(boolean operationAd) {
        this.operationAd = operationAd;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    /**
     * The permission getters return the raw flags; nothing in this class combines them or checks
     * them against each other.
     */
    public boolean getAllowOaid() {
        return allowOaid;
    }

    public void setAllowOaid(boolean allowOaid) {
        this.allowOaid = allowOaid;
    }

    public boolean getAllowWifiState() {
        return allowWifiState;
    }

    public void setAllowWifiState(boolean allowWifiState) {
        this.allowWifiState = allowWifiState;
    }

    public boolean getAllowAndroidId() {
        return allowAndroidId;
    }

    public void setAllowAndroidId(boolean allowAndroidId) {
        this.allowAndroidId = allowAndroidId;
    }

    public boolean getAllowLocation() {
        return allowLocation;
    }

    public void setAllowLocation(boolean allowLocation) {
        this.allowLocation = allowLocation;
    }

    /**
     * Defaults to 3. The setter stores any int, negatives included.
     */
    public int getFreeUiCount() {
        return freeUiCount;
    }

    public void setFreeUiCount(int freeUiCount) {
        this.freeUiCount = freeUiCount;
    }

    public boolean getUseUiAd() {
        return this.useUiAd;
    }

    public void setUseUiAd(boolean useUiAd) {
        this.useUiAd = useUiAd;
    }

    public boolean getHistoryDeviceAd() {
        return this.historyDeviceAd;
    }

    public void setHistoryDeviceAd(boolean historyDeviceAd) {
        this.historyDeviceAd = historyDeviceAd;
    }

    public boolean getEditDataStructure() {
        return editDataStructure;
    }

    public void setEditDataStructure(boolean editDataStructure) {
        this.editDataStructure = editDataStructure;
    }

    public boolean getSplashAd() {
        return this.splashAd;
    }

    /**
     * Returns null when setAdIds was never called.
     */
    public AdIds getAdIds() {
        return this.adIds;
    }

    public void setAdIds(AdIds adIds) {
        this.adIds = adIds;
    }

    public void setSplashAd(boolean splashAd) {
        this.splashAd = splashAd;
    }

    public boolean getHomeBleAd() {
        return this.homeBleAd;
    }

    public void setHomeBleAd(boolean homeBleAd) {
        this.homeBleAd = homeBleAd;
    }

    public boolean getHomeClassicAd() {
        return this.homeClassicAd;
    }

    public void setHomeClassicAd(boolean homeClassicAd) {
        this.homeClassicAd = homeClassicAd;
    }

    public boolean getMeAd() {
        return this.meAd;
    }

    public void setMeAd(boolean meAd) {
        this.meAd = meAd;
    }

    public boolean getEditUiAd() {
        return editUiAd;
    }

    public void setEditUiAd(boolean editUiAd) {
        this.editUiAd = editUiAd;
    }

    public boolean getUiListAd() {
        return this.uiListAd;
    }

    public void setUiListAd(boolean uiListAd) {
        this.uiListAd = uiListAd;
    }

    /**
     * Reads Integer.MAX_VALUE unless setShowEvaluate has been called.
     */
    public int getShowEvaluate() {
        return this.showEvaluate;
    }

    public int getSplashLimit() {
        return splashLimit;
    }

    /**
     * Display caps are stored exactly as passed, unlike the gaps, which are clamped when read.
     * Nothing in this class counts shows against these caps.
     */
    public void setSplashLimit(int splashLimit) {
        this.splashLimit = splashLimit;
    }

    public int getBannerLimit() {
        return bannerLimit;
    }

    public void setBannerLimit(int bannerLimit) {
        this.bannerLimit = bannerLimit;
    }

    public int getInsertLimit() {
        return insertLimit;
    }

    public void setInsertLimit(int insertLimit) {
        this.insertLimit = insertLimit;
    }

    public void setShowEvaluate(int showEvaluate) {
        this.showEvaluate = showEvaluate;
    }

    public CustomerAdModel getSplashAdCustomer() {
        return splashAdCustomer;
    }

    public void setSplashAdCustomer(CustomerAdModel splashAdCustomer) {
        this.splashAdCustomer = splashAdCustomer;
    }

    public CustomerAdModel getHistoryDeviceAdCustomer() {
        return historyDeviceAdCustomer;
    }

    public void setHistoryDeviceAdCustomer(CustomerAdModel historyDeviceAdCustomer) {
        this.historyDeviceAdCustomer = historyDeviceAdCustomer;
    }

    public CustomerAdModel getEditDataStructureCustomer() {
        return editDataStructureCustomer;
    }

    public void setEditDataStructureCustomer(CustomerAdModel editDataStructureCustomer) {
        this.editDataStructureCustomer = editDataStructureCustomer;
    }

    public CustomerAdModel getSearchDeviceAdCustomer() {
        return searchDeviceAdCustomer;
    }

    public void setSearchDeviceAdCustomer(CustomerAdModel searchDeviceAdCustomer) {
        this.searchDeviceAdCustomer = searchDeviceAdCustomer;
    }

    public CustomerAdModel getUseUiAdCustomer() {
        return useUiAdCustomer;
    }

    public void setUseUiAdCustomer(CustomerAdModel useUiAdCustomer) {
        this.useUiAdCustomer = useUiAdCustomer;
    }

    public CustomerAdModel getHomeBleAdCustomer() {
        return homeBleAdCustomer;
    }

    public void setHomeBleAdCustomer(CustomerAdModel homeBleAdCustomer) {
        this.homeBleAdCustomer = homeBleAdCustomer;
    }

    public CustomerAdModel getHomeClassicAdCustomer() {
        return homeClassicAdCustomer;
    }

    public void setHomeClassicAdCustomer(CustomerAdModel homeClassicAdCustomer) {
        this.homeClassicAdCustomer = homeClassicAdCustomer;
    }

    public CustomerAdModel getMeAdCustomer() {
        return meAdCustomer;
    }

    public void setMeAdCustomer(CustomerAdModel meAdCustomer) {
        this.meAdCustomer = meAdCustomer;
    }

    public CustomerAdModel getEditUiAdCustomer() {
        return editUiAdCustomer;
    }

    public void setEditUiAdCustomer(CustomerAdModel editUiAdCustomer) {
        this.editUiAdCustomer = editUiAdCustomer;
    }

    public CustomerAdModel getUiListAdCustomer() {
        return uiListAdCustomer;
    }

    public void setUiListAdCustomer(CustomerAdModel uiListAdCustomer) {
        this.uiListAdCustomer = uiListAdCustomer;
    }

    public CustomerAdModel getLabAdCustomer() {
        return labAdCustomer;
    }

    public void setLabAdCustomer(CustomerAdModel labAdCustomer) {
        this.labAdCustomer = labAdCustomer;
    }

    public CustomerAdModel getBroadcastAdCustomer() {
        return broadcastAdCustomer;
    }

    public void setBroadcastAdCustomer(CustomerAdModel broadcastAdCustomer) {
        this.broadcastAdCustomer = broadcastAdCustomer;
    }

    public CustomerAdModel getCommandCustomer() {
        return commandCustomer;
    }

    public void setCommandCustomer(CustomerAdModel commandCustomer) {
        this.commandCustomer = commandCustomer;
    }

    public CustomerAdModel getLogSearchAdCustomer() {
        return logSearchAdCustomer;
    }

    public void setLogSearchAdCustomer(CustomerAdModel logSearchAdCustomer) {
        this.logSearchAdCustomer = logSearchAdCustomer;
    }

    public CustomerAdModel getOperationAdCustomer() {
        return operationAdCustomer;
    }

    /**
     * Setting null clears this model, and the getter then returns null, as with every other
     * placement model.
     */
    public void setOperationAdCustomer(CustomerAdModel operationAdCustomer) {
        this.operationAdCustomer = operationAdCustomer;
    }
}
