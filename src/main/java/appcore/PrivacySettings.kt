package appcore

import sdkcore.SdkStatus

/** Which device data the ad SDK may use: all of it once the privacy policy is granted, none before. */
class PrivacySettings(
    val allowAndroidId: Boolean,
    val allowLocation: Boolean,
    val allowWifiState: Boolean,
    val allowOaid: Boolean
) {
    companion object {
        /**
         * Built anew on each read, so a later grant takes effect at once.
         */
        val config: PrivacySettings
            get() = SdkStatus.privacyGranted.let { PrivacySettings(it, it, it, it) }
    }
}
