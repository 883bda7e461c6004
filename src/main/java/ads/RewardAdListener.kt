/*
 * Ad event callbacks for load, reward, playback, click, show and close. Each method has an empty
 * default body, so implementers override only what they need.
 */
package ads

import app.json.NamedIndex

/**
 * 广告播放状态回调接口
 */
interface RewardAdListener {
    fun onAdLoad() {}

    fun onRewardLoad(rewardParams: NamedIndex) {}

    /** 奖励验证 */
    fun onRewardVerify(rewardParams: NamedIndex) {}

    /** 广告开始播放 */
    fun onAdStart() {}

    /** 广告播放完成 */
    fun onAdComplete() {}

    /** 广告被点击 */
    fun onAdClick() {}

    /** 广告被关闭 */
    fun onAdClose() {}

    /** 广告显示 */
    fun onAdShow() {}
}
