/*
 * Defines a fixed set of singleton encodings for outgoing data, each pairing a label shown to the
 * user with a stored key. findByType turns a stored key back into its singleton; the match is
 * exact and case-sensitive, and keys with no branch, including "Ten" and "GB2312", fall back to
 * HexType.
 */
package com.e.debugger.data

import com.app.debugger.R
import app.ble.gatt.ResourceHelper

/**
 * 发送数据编码
 * <pre>
 * Hex-> HEX 解码
 * Ten-> 十进制数字 解码
 * Utf8Type-> UTF8 解码
 * </pre>
 */
abstract class EncodeType(val displayName: String, val type: String) {
    object HexType : EncodeType("Hex", "Hex")
    /**
     * The label is read from a string resource once, when this object is first accessed.
     */
    object TenType : EncodeType(ResourceHelper.getString(R.string.t5), "Ten")
    object Utf8Type : EncodeType("UTF-8", "UTF-8")
    object Gb2312Type : EncodeType("GB2312", "GB2312")
    object GbkType : EncodeType("GBK", "GBK")
    object ShortType : EncodeType("Short 16", "Short")
    object IntType : EncodeType("Int 32", "Int")
    object LongType : EncodeType("Long 64", "Long")
    object FloatType : EncodeType("Float 32", "Float")
    object DoubleType : EncodeType("Double 64", "Double")

    companion object Factory {
        fun findByType(type: String): EncodeType {
            return when (type) {
                "GBK" -> GbkType
                "Int" -> IntType
                "Long" -> LongType
                "Float" -> FloatType
                "Short" -> ShortType
                "UTF-8" -> Utf8Type
                "Double" -> DoubleType
                else -> HexType
            }
        }
    }
}
