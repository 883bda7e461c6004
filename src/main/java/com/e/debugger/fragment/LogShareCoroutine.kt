/*
 * Hides the fragment's loading indicator, then hands the file path to the share helper.
 */
package com.e.debugger.fragment

import util.ShareHelper

fun BlueToothLogFragment.shareLog(path: String) {
    dismissLoading()
    ShareHelper.shareFile(path)
}
