package ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** Reads the reward the ad SDK hands over in onRewardArrived's extra bundle. */
class RewardReader(private val bundle: Bundle) {
    val rewardName: String
        get() = bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME) ?: ""

    fun amount(): Int = bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT, 0)
}
