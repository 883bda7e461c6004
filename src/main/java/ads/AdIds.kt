package ads

/**
 * Ad code ids of the placements, as the server's ad config gives them; the defaults stand until it
 * has answered.
 */
data class AdIds(
    var splashId: String = "YOUR_SPLASH_AD_ID",
    var bannerId: String = "YOUR_BANNER_AD_ID",
    var insertId: String = "YOUR_INSERT_AD_ID",
    var rewardId: String = "YOUR_REWARD_AD_ID",
    var devRewardId: String = "YOUR_DEV_REWARD_AD_ID",
    var searchDeviceAdId: String = "YOUR_SEARCH_DEVICE_AD_ID",
    var operationAdId: String = "YOUR_OPERATION_AD_ID",
    var labAdId: String = "YOUR_LAB_AD_ID"
)
