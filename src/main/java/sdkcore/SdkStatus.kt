package sdkcore

/** Whether the user has granted the privacy policy, set before any SDK starts. */
object SdkStatus {
    @JvmStatic
    var privacyGranted = false
}
