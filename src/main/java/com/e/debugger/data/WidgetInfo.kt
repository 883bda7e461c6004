/*
 * Holds the serializable settings of one on-screen control: its current and original placement and
 * size as percentages, its value ranges and text, and the commands it sends. Each command is
 * paired with a field naming its encoding. The encoding fields store EncodeType.type keys, so they
 * default to the Hex key. getSeekCommand is the only behaviour, and it builds a hex command from
 * the header, a value and the tail.
 */
package com.e.debugger.data

import androidx.annotation.Keep
import codec.HexUtils
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.LinkedHashMap

@Keep
class WidgetInfo : Serializable {
    public var widthPercent: Float = 0f
    public var heightPercent: Float = 0f
    public var oriWidthPercent: Float = 0f
    public var oriHeightPercent: Float = 0f
    public var oriLeftPercent: Float = 0f
    public var oriTopPercent: Float = 0f
    public var leftPercent: Float = 0f
    public var topPercent: Float = 0f
    public var schedule: Boolean = false
    public var min: Int = 0
    public var onlyCanChangeCorner: Boolean = false
    public var type: Int = 1
    public var text: String = "Text"
    public var textSize: Float = 14f
    public var name: String = "Btn"
    public var buttonCommand: String = ""
    public var buttonCommandEncodeType: String = EncodeType.HexType.type
    public var buttonUpCommand: String = ""
    public var buttonCommandUpEncodeType: String = EncodeType.HexType.type
    public var yMin: Int = 0
    public var xMax: Int = 100
    public var yMax: Int = 100
    public var autoY: Boolean = true
    public var centerCommand: String = ""
    public var centerCommandEncodeType: String = EncodeType.HexType.type
    public var upCommand: String = ""
    public var upCommandEncodeType: String = EncodeType.HexType.type
    public var rightUpCommand: String = ""
    public var rightUpCommandEncodeType: String = EncodeType.HexType.type
    public var rightCommand: String = ""
    public var rightCommandEncodeType: String = EncodeType.HexType.type
    public var rightBottomCommand: String = ""
    public var rightBottomCommandEncodeType: String = EncodeType.HexType.type
    public var xMin: Int = 0
    public var bottomCommand: String = ""
    public var bottomCommandEncodeType: String = EncodeType.HexType.type
    public var leftBottomCommand: String = ""
    public var leftBottomCommandEncodeType: String = EncodeType.HexType.type
    public var leftCommand: String = ""
    public var leftCommandEncodeType: String = EncodeType.HexType.type
    public var leftUpCommand: String = ""
    public var leftUpCommandEncodeType: String = EncodeType.HexType.type
    public var max: Int = 100
    public var headerCommand: String = ""
    public var headerCommandEncodeType: String = EncodeType.HexType.type
    public var tailCommand: String = ""
    public var tailCommandEncodeType: String = EncodeType.HexType.type
    public var openCommand: String = ""
    public var openCommandEncodeType: String = EncodeType.HexType.type
    public var closeCommand: String = ""
    public var closeCommandEncodeType: String = EncodeType.HexType.type
    public var intervalTime: Int = 100
    public var canChangeWidthSize: Boolean = true
    public var canChangeHeightSize: Boolean = true
    /**
     * The DataInfo values here are written along with this object when it is serialized.
     */
    public var bindingData: DataInfo? = null
    /**
     * LinkedHashMap keeps its entries in insertion order.
     */
    public var bindingMap: LinkedHashMap<String, DataInfo> = LinkedHashMap()

    /** Builds the seek command: optional header, the value as 4 big-endian bytes in hex, optional tail. */
    public fun getSeekCommand(progress: Int): String {
        val sb = StringBuilder()
        if (headerCommand.isNotEmpty()) {
            // A space separates the header from the value only when a header is present.
            sb.append(headerCommand.padToEven()).append(" ")
        }
        // The value is written as four big-endian bytes, which is ByteBuffer's default order,
        // before HexUtils formats them; for example, progress 300 gives 00 00 01 2C and -1 gives
        // FF FF FF FF.
        sb.append(
            HexUtils.bytesToHexString(
                ByteBuffer.allocate(4).putInt(progress).array()
            )
        )
        if (tailCommand.isNotEmpty()) {
            sb.append(" ").append(tailCommand.padToEven())
        }

        return sb.toString()
    }

    companion object {
        /**
         * A fixed serialVersionUID lets instances serialized earlier still be read back as long as
         * the fields stay compatible.
         */
        private const val serialVersionUID = 1095627587118551453L
    }
}
