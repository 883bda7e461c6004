/*
 * Edits one saved command in a dialog that closes only through its own buttons, and hands the
 * result back through callbacks. bind fills the views from a command and records its index in
 * selectedIndex, so it should run before show. Save checks the inputs and passes ten values to the
 * block given to setCallback. Delete closes the dialog and opens a confirmation whose confirm
 * button passes the same index to the onSelect block. After bind has run, each change to the
 * append field is also written to AppPrefs.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import com.app.debugger.R
import com.e.debugger.data.getTextString
import com.e.debugger.databinding.DialogCommandBinding
import filter.InputFilterHexNumber

class CommandDialog(activity: Activity) {

    private val dialog: Dialog = Dialog(activity, R.style.CustomDialog)
    private var onConfirm: (() -> Unit)? = null
    /**
     * Index from the latest bind call; both the Save callback and the delete confirmation report
     * it unchanged.
     */
    private var selectedIndex: Int = 0
    /**
     * Arguments in order: index, name, content, up content, content encode type, up encode type,
     * CRLF flag, append text, repeat flag and delay.
     */
    private var callback: ((Int, String, String, String, String, String, Boolean, String, Boolean, Long) -> Unit)? = null
    private var onSelect: ((Int) -> Unit)? = null

    private lateinit var binding: DialogCommandBinding
    /**
     * Created on the first Delete click only; its confirm button reads selectedIndex at click
     * time, so it reports the index from the most recent bind.
     */
    private val dialogLazy: ConfirmDialog by lazy {
        ConfirmDialog(activity).apply {
            setTitle(ResourceHelper.getString(R.string.confirm_title))
            setContent(ResourceHelper.getString(R.string.confirm_content))
            setButtons(ResourceHelper.getString(R.string.cancel), ResourceHelper.getString(R.string.confirm))
            setRightCallback { onSelect?.invoke(selectedIndex) }
        }
    }


    private fun getMessageDialog() = dialogLazy


    private fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


    private fun initialize() {
    }


    init {
        // 初始化 DataBinding
        binding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_command, null, false)
        // 将绑定的根视图设置为 Dialog 的内容视图
        dialog.setContentView(binding.root)

        // 设置 Dialog 不支持点击外部关闭和取消事件
        dialog.setCanceledOnTouchOutside(false)
        // With both turned off, the back key and outside touches leave the dialog open.
        dialog.setCancelable(false)

        // 设置按钮的点击事件
        binding.btnCancel.setOnClickListener {
            dismissDialog()
            onConfirm?.invoke()
        }

        binding.btnDelete.setOnClickListener {
            // This dialog is dismissed before the confirmation is shown, so the two never appear
            // at once.
            dismissDialog()
            getMessageDialog().show()
        }

        binding.btnSave.setOnClickListener {
            val name = binding.etName.text.toString()
            if (name.isBlank()) {
                ToastHelper.show(ResourceHelper.getString(R.string.hint_input_name))
                return@setOnClickListener
            }

            val encodeType = binding.inputContent.getEncodeType()
            val upEncodeType = binding.inputUpContent.getEncodeType()

            val content = binding.inputContent.getRawText()
            val upContent = binding.inputUpContent.getRawText()
            // Either payload alone is enough; the command is rejected only when both are blank.
            if (content.isBlank() && upContent.isBlank()) {
                ToastHelper.show(ResourceHelper.getString(R.string.hint_input_content))
                return@setOnClickListener
            }

            val appendCRLF = binding.cbCrlf.isChecked
            val appendString = binding.etAppend.text.toString()
            val repeatSend = binding.cbRepeat.isChecked
            // Delay is required only when repeat is on; otherwise an empty field falls back to
            // 100, so repeat off with a blank delay sends 100L.
            if (repeatSend && binding.etDelay.text.toString().isEmpty()) {
                ToastHelper.show(ResourceHelper.getString(R.string.hint_input_delay))
                return@setOnClickListener
            }
            val delay = if (binding.etDelay.text.toString().isNotEmpty()) {
                binding.etDelay.text.toString().toLong()
            } else {
                100L
            }

            // Dismissal comes only after every check passes, so a failed check keeps the dialog
            // open with the input still in place.
            dismissDialog()
            callback?.invoke(
                selectedIndex,
                name,
                content,
                upContent,
                encodeType,
                upEncodeType,
                appendCRLF,
                appendString,
                repeatSend,
                delay
            )
        }

        initialize()
    }


    private fun setupFilters() {
        binding.etAppend.filters = arrayOf(InputFilterHexNumber())

        binding.etAppend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit overwrites the stored "append" preference with the field's full
                // current text.
                AppPrefs.putString("append", binding.etAppend.getTextString())
            }
        })
    }


    // 提供方法来设置回调监听器
    fun setCallback(callback: ((Int, String, String, String, String, String, Boolean, String, Boolean, Long) -> Unit)?) {
        this.callback = callback
    }

    fun bind(
        index: Int,
        name: String,
        content: String,
        upContent: String,
        encodeType: String,
        upEncodeType: String,
        appendCRLF: Boolean,
        appendStr: String,
        repeatSend: Boolean,
        delay: Long,
    ) {
        // Removes any listeners from the three encode radio groups; bind does not attach new ones.
        binding.rgEncode.setOnCheckedChangeListener(null)
        binding.rgUpEncode.setOnCheckedChangeListener(null)
        binding.rgAppendEncode.setOnCheckedChangeListener(null)

        selectedIndex = index
        binding.cbRepeat.setChecked(repeatSend)
        binding.cbCrlf.setChecked(appendCRLF)

        // The watcher is attached before etAppend receives its text, so the bound append string is
        // itself written to AppPrefs under "append".
        setupFilters()
        binding.etName.setText(name)
        binding.inputContent.setEncodedText(content, encodeType)
        binding.inputUpContent.setEncodedText(upContent, upEncodeType)
        binding.etAppend.setText(appendStr)
        binding.etDelay.setText(delay.toString())
        // Places each cursor after the text that was just set.
        binding.etName.setSelection(binding.etName.text.length)
        binding.etDelay.setSelection(binding.etDelay.text.length)
        binding.etAppend.setSelection(binding.etAppend.text.length)
    }

    fun setOnSelect(block: ((Int) -> Unit)?) {
        onSelect = block
    }


    fun show() {
        // Does nothing when the dialog is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
