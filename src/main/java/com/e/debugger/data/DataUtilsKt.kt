/*
 * Provides top-level helpers for turning byte payloads into display text, picking a device's
 * display name, formatting numbers and reading `EditText` input. Byte arrays are rendered either
 * in the chosen `EncodeType`, or as ASCII text versus hex depending on their content.
 * `launchWithRetry` runs a block on a background dispatcher and reports any thrown `Exception`
 * through an optional callback on the main thread.
 */
package com.e.debugger.data

import android.text.TextUtils
import android.widget.EditText
import com.e.debugger.utils.AliasHelper
import codec.HexUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.gatt.BleUuidLookup
import app.ble.gatt.NumberParser
import app.ble.gatt.UserHelper

fun formatSize(size: Long): String = UserHelper.formatTime(size)

fun formatNumber(size: Long): String = UserHelper.getNumberFormat().format(size)

/**
 * Each listed encoding maps to one rendering, and any `EncodeType` not listed falls back to the
 * same hex form as `HexType`.
 */
fun ByteArray.toStringByEncoding(
    encodeType: EncodeType,
): String {
    return when (encodeType) {
        EncodeType.HexType -> {
            HexUtils.formatHexString(this)
        }
        
        EncodeType.TenType -> {
            HexUtils.formatTenString(this)
        }
        
        EncodeType.Utf8Type -> {
            String(this, Charsets.UTF_8)
        }
        
        EncodeType.GbkType -> {
            String(this, charset("GBK"))
        }
        
        EncodeType.Gb2312Type -> {
            String(this, charset("GB2312"))
        }
        
        else -> {
            HexUtils.formatHexString(this)
        }
    }
}

/**
 * A non-empty alias for the MAC always wins; otherwise the name is used, and both null and "" give
 * "N/A".
 */
fun getDisplayName(name: String?, mac: String): String {
    return if (AliasHelper.getAlias(mac).isNotEmpty()) {
        AliasHelper.getAlias(mac)
    } else {
        name?.takeIf { it.isNotEmpty() } ?: "N/A"
    }
}


fun formatDuration(duration: Long): String = UserHelper.formatDuration(duration)

fun Float.formatTwoDecimalsTrimmed(): String {
    // `removeSuffix` strips at most one zero, so 1.50f gives "1.5" but 2.00f gives "2.0". The
    // default locale may use a comma as the separator.
    return String.format("%.2f", this).removeSuffix("0")
}

fun Float.formatTwoDecimals(): String {
    return String.format("%.2f", this)
}

fun Int.formatTwoDigits(): String {
    return String.format("%02d", this)
}

// Inserts a "0" before the last character when the digit count, ignoring spaces, is odd.
fun String.padToEven(): String {
    return if (this.replace(" ", "").length % 2 != 0) {
        // Example: "A B C" has three characters once spaces are removed, so it becomes "A B 0C".
        // An empty string has even length and is returned unchanged.
        this.substring(0, this.length - 1) + "0" + this[this.length - 1]
    } else {
        this
    }
}

fun EditText.isEditTextEmpty(): Boolean {
    return TextUtils.isEmpty(text.toString())
}

fun EditText.isEditTextNotEmpty(): Boolean {
    return !TextUtils.isEmpty(text.toString())
}


fun String?.removeSpaces(): String {
    return if (this != null) this.replace(" ", "") else ""
}

fun CoroutineScope.launchWithRetry(
    block: suspend CoroutineScope.() -> Unit,
    callback: (() -> Unit)? = null,
): Job {
    // The block starts only after a 200 ms delay on `Dispatchers.Default`. A failure calls
    // `callback` on the main thread first and then prints the stack trace.
    return launch(Dispatchers.Default) {
        try {
            delay(200)
            block()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback?.invoke()
            }
            e.printStackTrace()
        }
    }
}

fun String.padToEvenLength(): String {
    return if (this.replace(" ", "").length % 2 != 0) {
        // Follows the same rule as `padToEven`.
        this.substring(0, this.length - 1) + "0" + this[this.length - 1]
    } else {
        this
    }
}


fun EditText.getTextAsInt(): Int {
    return NumberParser.parseInt(this.text.toString())
}

fun EditText.getTextString(): String {
    return this.text.toString()
}

// Shows printable ASCII data as text, everything else (and the looked-up UUID) as hex.
fun ByteArray.decodeOrHex(uuid: String): String {
    // Signed bytes of 0x80 and above are negative, so they fall outside the range and force hex
    // output. An empty array counts as all ASCII and decodes to "".
    val isAllAscii = this.all { it in 0x20..0x7e }
    // Only the argument is lowercased before it is compared with `batteryLevelUuid`.
    return if (BleUuidLookup.batteryLevelUuid == uuid.lowercase() || !isAllAscii) {
        "(0x) ${HexUtils.formatHexString(this)}"
    } else {
        String(this)
    }
}
