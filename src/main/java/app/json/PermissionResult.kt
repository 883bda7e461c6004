/*
 * Bundles a permission request's outcome: the requested, allowed and denied permissions plus two
 * result flags.
 */
package app.json

data class PermissionResult(
    private val requestPermissions: Array<String>,
    private val allowPermissions : ArrayList<String>,
    private val denyPermissions: ArrayList<String>,
    private val isAllGranted: Boolean,
    private val never: Boolean,


) {


    fun getDenyPermissions(): ArrayList<String> {
        return denyPermissions
    }

    fun isNever(): Boolean {
        return never
    }

    /**
     * Data class equals compares this Array by reference, not by its contents.
     */
    fun getRequestPermissions(): Array<String> {
        return requestPermissions
    }

    fun isAllGranted(): Boolean {
        return isAllGranted
    }



}
