/*
 * Pairs a text field with an EncodeTypeSpinner so a value can be typed in one of eight encodings
 * and converted to and from a hex string. setEncodeType is the one place that records the type,
 * updates the spinner label and swaps the field's input filters. decodeAndShow turns hex into
 * display text for a type, and encodeText turns the typed text back into hex using the stored
 * encodeType. Every change to the field, including programmatic ones, is reported as raw text
 * through callback.
 */
package com.e.debugger.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.app.debugger.R
import com.e.debugger.data.EncodeType
import com.e.debugger.data.getTextString
import com.e.debugger.data.isEditTextEmpty
import com.e.debugger.data.isEditTextNotEmpty
import filter.InputFilterDouble
import filter.InputFilterHexNumber
import filter.InputFilterInt
import filter.InputFilterLong
import filter.InputFilterShort
import filter.InputFilterFloat
import app.json.SelectInfo
import codec.HexUtils
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.charset.Charset

class HexEditText : RelativeLayout {

    private val etContent: EditText by lazy { findViewById<EditText>(R.id.et_content) }
    private val msInputType: EncodeTypeSpinner by lazy { findViewById<EncodeTypeSpinner>(R.id.ms_input_type) }

    private var encodeType: String = EncodeType.HexType.type
    var callback: ((String) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Only the android:hint attribute is read. A non-empty hint is copied to the inner
        // EditText after inflation, because etContent is looked up lazily in that layout.
        val ta = this.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        ta.getResourceId(0, -1)
        val hintText = ta.getText(0)
        ta.recycle()

        inflate(context, R.layout.layout_hex_edit_text, this)
        val typedValue = TypedValue()
        context?.theme?.resolveAttribute(android.R.attr.hint, typedValue, true)

        if (!TextUtils.isEmpty(hintText)) {
            etContent.hint = hintText.toString()
        }

        etContent.setOnClickListener(OnClickListener { view1: View ->
            onContentClick(view1)
        })

        // list
        val list = ArrayList<SelectInfo>()
        // The choices come in a fixed order. Only the hex entry gets true as its third argument,
        // and the spinner label starts on the first item, hex.
        list.add(SelectInfo(EncodeType.HexType.type, EncodeType.HexType.displayName, true))
        list.add(SelectInfo(EncodeType.Utf8Type.type, EncodeType.Utf8Type.displayName, false))
        list.add(SelectInfo(EncodeType.GbkType.type, EncodeType.GbkType.displayName, false))
        list.add(SelectInfo(EncodeType.ShortType.type, EncodeType.ShortType.displayName, false))
        list.add(SelectInfo(EncodeType.IntType.type, EncodeType.IntType.displayName, false))
        list.add(SelectInfo(EncodeType.LongType.type, EncodeType.LongType.displayName, false))
        list.add(SelectInfo(EncodeType.FloatType.type, EncodeType.FloatType.displayName, false))
        list.add(SelectInfo(EncodeType.DoubleType.type, EncodeType.DoubleType.displayName, false))
        msInputType.list = list

        msInputType.callback = object : EncodeTypeSpinner.Callback {
            override fun onItemSelected(parent: EncodeTypeSpinner, itemInfo: SelectInfo, position: Int) {
                // Changing the type does not convert the existing text. Setting the same text
                // again runs it through the new filters, fires the text watcher and moves the
                // cursor to the end.
                setEncodeType(itemInfo.id)

                etContent.setText(etContent.getTextString())
                setSelection(etContent.getTextString().length)
            }
        }

        // callback
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            // Fires for every edit, including setText from decodeAndShow, setEncodedText and the
            // spinner callback, and passes the raw field text, not its hex encoding.
            override fun afterTextChanged(editable: Editable?) {
                val contentStr = etContent.text.toString()
                callback?.invoke(contentStr)
            }
        })

        // 初始化编码类型为 HEX
        setEncodeType(EncodeType.HexType.type)
    }

    private fun onContentClick(view: View) {
        etContent.isFocusableInTouchMode = true
        etContent.isFocusable = true
        etContent.requestFocus()
    }

    fun hideMsInputType() {
        msInputType.visibility = GONE
    }

    fun getEncodeType(): String {
        return encodeType
    }

    fun isContentEmpty(): Boolean {
        return etContent.isEditTextEmpty()
    }

    fun isContentNotEmpty(): Boolean {
        return etContent.isEditTextNotEmpty()
    }

    /**
     * Expects hex for the bytes, with spaces removed first, so "48 69" and "4869" read alike. With
     * UTF-8 that gives "Hi". ByteBuffer reads big-endian, so for the short type "01 00" gives 256.
     */
    fun decodeAndShow(text: String, encodeType: String = EncodeType.HexType.type) {
        // text is hex string
        var str = text.replace(" ", "")

        setEncodeType(encodeType)

        try {
            when (this.encodeType) {
                EncodeType.HexType.type -> str = str

                EncodeType.Utf8Type.type -> {
                    val charset: Charset = Charset.forName("UTF-8")
                    val bs = HexUtils.hexStringToBytes(str)
                    str = String(bs, charset)
                }

                EncodeType.GbkType.type -> {
                    val charset: Charset = Charset.forName("GBK")
                    val bs = HexUtils.hexStringToBytes(str)
                    str = String(bs, charset)
                }

                // Numeric types read only the leading 2, 4 or 8 bytes and ignore the rest. Too few
                // bytes make ByteBuffer throw, which the catch turns into an empty field.
                EncodeType.ShortType.type -> str = java.nio.ByteBuffer.wrap(HexUtils.hexStringToBytes(str)).getShort().toString()

                EncodeType.IntType.type -> str = java.nio.ByteBuffer.wrap(HexUtils.hexStringToBytes(str)).getInt().toString()

                EncodeType.LongType.type -> str = java.nio.ByteBuffer.wrap(HexUtils.hexStringToBytes(str)).getLong().toString()

                // BigDecimal.toPlainString keeps values out of exponent form, so a float of 1.0E10
                // shows as 10000000000.
                EncodeType.FloatType.type -> str = BigDecimal(java.nio.ByteBuffer.wrap(HexUtils.hexStringToBytes(str)).getFloat().toString()).toPlainString()

                EncodeType.DoubleType.type -> str = BigDecimal(java.nio.ByteBuffer.wrap(HexUtils.hexStringToBytes(str)).getDouble().toString()).toPlainString()

                else -> str = text
            }
        } catch (e: Exception) {
            // Any exception while decoding leaves the field empty rather than showing partial
            // text.
            e.printStackTrace()
            str = ""
        }

        // Each check strips one all-zero fraction of one to six digits; for example, float bytes
        // 3F800000 give "1.0" and then "1". The checks run for every type, so UTF-8 text ending in
        // ".0" is trimmed too.
        if (str.endsWith(".0")) {
            str = str.removeSuffix(".0")
        }

        if (str.endsWith(".00")) {
            str = str.removeSuffix(".00")
        }

        if (str.endsWith(".000")) {
            str = str.removeSuffix(".000")
        }

        if (str.endsWith(".0000")) {
            str = str.removeSuffix(".0000")
        }

        if (str.endsWith(".00000")) {
            str = str.removeSuffix(".00000")
        }

        if (str.endsWith(".000000")) {
            str = str.removeSuffix(".000000")
        }

        etContent.setText(str)
        setSelection(etContent.getTextString().length)
    }

    /**
     * The text is stored as given, with no decoding, but it still passes through the filters for
     * the new type.
     */
    fun setEncodedText(text: String, encodeType: String) {
        setEncodeType(encodeType)
        etContent.setText(text)
        setSelection(etContent.getTextString().length)
    }

    /**
     * Returns an empty string for an empty field. Numbers are written big-endian at the type's
     * width, so int "256" becomes bytes 00 00 01 00 before hex formatting. Parse errors from
     * toShort, toInt and the like are not caught here and reach the caller.
     */
    fun encodeText(): String {
        val content = etContent.getTextString()

        val ret : String
        if (content.length > 0) {
            when (encodeType) {
                EncodeType.Utf8Type.type -> {
                    val charset: Charset = Charset.forName("UTF-8")
                    ret = HexUtils.bytesToHexString(content.toByteArray(charset))
                }

                EncodeType.GbkType.type -> {
                    val charset: Charset = Charset.forName("GBK")
                    ret = HexUtils.bytesToHexString(content.toByteArray(charset))
                }

                EncodeType.ShortType.type -> ret = HexUtils.bytesToHexString(ByteBuffer.allocate(2).putShort(content.toShort()).array())

                EncodeType.IntType.type -> ret = HexUtils.bytesToHexString(ByteBuffer.allocate(4).putInt(content.toInt()).array())

                EncodeType.LongType.type -> ret = HexUtils.bytesToHexString(ByteBuffer.allocate(8).putLong(content.toLong()).array())

                EncodeType.FloatType.type -> ret = HexUtils.bytesToHexString(ByteBuffer.allocate(4).putFloat(content.toFloat()).array())

                EncodeType.DoubleType.type -> ret = HexUtils.bytesToHexString(ByteBuffer.allocate(8).putDouble(content.toDouble()).array())

                // Hex is parsed to bytes and formatted again, so the result is what
                // bytesToHexString produces, not the typed text.
                EncodeType.HexType.type -> ret = HexUtils.bytesToHexString(HexUtils.hexStringToBytes(content))

                else -> ret = HexUtils.bytesToHexString(HexUtils.hexStringToBytes(content))
            }
        } else {
            ret = ""
        }

        return ret
    }

    fun getRawText(): String {
        return etContent.getTextString()
    }

    fun setEncodeType(encodeType: String) {
        // encodeType has multiple option
        this.encodeType = EncodeType.findByType(encodeType).type
        msInputType.setText(EncodeType.findByType(encodeType).displayName)

        val edFilters: Array<InputFilter>

        // Filters are replaced, not added to, and UTF-8 and GBK get an empty array that clears any
        // earlier hex or numeric filter. A type with no branch returns early, which keeps the old
        // filters even though encodeType and the label have already changed.
        when (this.encodeType) {

            EncodeType.HexType.type -> edFilters = arrayOf<InputFilter>(InputFilterHexNumber())

            EncodeType.Utf8Type.type -> {
                edFilters = arrayOf<InputFilter>()
            }

            EncodeType.GbkType.type -> {
                edFilters = arrayOf<InputFilter>()
            }

            EncodeType.ShortType.type -> edFilters = arrayOf<InputFilter>(InputFilterShort())

            EncodeType.IntType.type -> edFilters = arrayOf<InputFilter>(InputFilterInt())

            EncodeType.LongType.type -> edFilters = arrayOf<InputFilter>(InputFilterLong())

            EncodeType.FloatType.type -> edFilters = arrayOf<InputFilter>(InputFilterFloat())

            EncodeType.DoubleType.type -> edFilters = arrayOf<InputFilter>(InputFilterDouble())
            else -> return

        }
        etContent.filters = edFilters
    }

    fun setSelection(index: Int) {
        etContent.setSelection(index)
    }
}
