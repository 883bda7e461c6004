/*
 * Lets the user choose how incoming bytes are cut into packets (buffer only, time, fixed length, a
 * header/length/check/tail frame, or a delimiter), stores the choice in AppPrefs and switches
 * SplitManager to the matching split object. onInitViews restores the saved inputs and wires the
 * radio buttons so only one strategy stays checked across two radio groups; bindListeners and
 * restoreState load the frame config. Every edit to a frame field updates the shared config and
 * calls refreshPreview, which builds a sample frame and hands it to SplitRouter. The split parts
 * come back through the activeSplit callback registered in onInitViews. The delimiter box switches
 * between a text watcher and a hex watcher, the divider pair records which mode its text was typed
 * in, and release detaches the callback.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import codec.HexUtils
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.data.SplitCheckLengthConfig
import com.e.debugger.databinding.ActivitySplitStrategyBinding
import com.e.debugger.viewmodels.EmptyViewModel
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.BaseSingleChoose
import app.json.JsonUtils
import app.json.ViewConfig
import split.BufferOnlySplit
import split.DelimiterSplit
import split.FixedLengthSplit
import split.HeaderTailSplit
import split.SplitBuffer
import split.SplitManager
import split.SplitRouter
import split.TimeStrategy
import dialog.HexEditDialog
import dialog.RadioChoiceDialog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.regex.Pattern

class SplitPackageStrategyActivity : BaseActivity<ActivitySplitStrategyBinding, EmptyViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SplitPackageStrategyActivity::class.java
                )
            )
        }
    }
    /**
     * Frame settings shared by the pickers, dialogs and checkboxes. bindListeners replaces it with
     * the saved JSON copy, refreshPreview copies the checkbox states into it, and onSaveClick
     * writes it back for the header/tail strategy.
     */
    var config: SplitCheckLengthConfig = SplitCheckLengthConfig()
    /**
     * Each dialog is built on the first .value access, so dialogs the user never opens are never
     * created. restoreState and the get* accessors also trigger creation.
     */
    private val headerDialog: Lazy<HexEditDialog> = lazy {
        this.createHeaderDialog()
    }
    private val lengthPicker: Lazy<RadioChoiceDialog> = lazy {
        this.createLengthPicker()
    }
    private val checkPicker: Lazy<RadioChoiceDialog> = lazy {
        this.createCheckPicker()
    }
    private val tailDialog: Lazy<HexEditDialog> = lazy {
        this.createTailDialog()
    }

    /**
     * The delimiter text paired with its mode, "HEX" or "TEXT". The mode toggles read the first
     * element to decide whether the text must be converted before it is shown in the other mode.
     * It starts from the saved prefs and the active watcher rewrites it after every edit.
     */
    private var divider: Pair<String, String> = Pair(
        AppPrefs.getString("split_package_divider_encode", "HEX"),
        AppPrefs.getString("split_package_divider_string", "")
    )

    /**
     * Offers 0, 1 or 2 check bytes; the entry with value 0 means there is no check field.
     */
    private fun createCheckPicker(): RadioChoiceDialog {
        val picker = RadioChoiceDialog( this,
            arrayListOf(
                BaseSingleChoose("\u65e0", 0),
                BaseSingleChoose("1", 1),
                BaseSingleChoose("2", 2)
            )
        )
        picker.setTitle(ResourceHelper.getString(R.string.U))
        picker.setSelectionListener {
            onCheckSelected(it)
        }
        return picker
    }

    /**
     * Stores the count, shows the include-check checkbox only when there is at least one check
     * byte, then rebuilds the preview.
     */
    private fun onCheckSelected(choice: BaseSingleChoose) {
        config.check = (choice.value as Number).toInt()
        binding.layoutCheckConfig.tvCheck.text = choice.text
                if ((choice.value as Number).toInt() > 0) {
                    binding.layoutCheckConfig.cbIncludeCheck.visibility = View.VISIBLE
                } else {
                    binding.layoutCheckConfig.cbIncludeCheck.visibility = View.GONE
                }
                refreshPreview()
    }

    /**
     * Active in text mode. It only records the raw text tagged "TEXT", so a later switch to hex
     * mode knows it must encode the text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}


        override fun afterTextChanged(editable: Editable?) {
            divider = Pair(
                "TEXT",
                binding.etDivider.getText().toString()
            )
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        }

    }

    /**
     * Active in hex mode. onTextChanged reformats the text, and afterTextChanged records the
     * result tagged "HEX".
     */
    private val hexWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}


        override fun afterTextChanged(editable: Editable?) {
            divider = Pair(
                "HEX",
                binding.etDivider.text.toString()
            )
        }

        // Keeps only hex digits, upper-cased and grouped in pairs
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            // Example: for "a1b2c" the pattern removes nothing. The loop then upper-cases each
            // digit and adds a space after every odd index except the last, giving "A1 B2 C".
            val input: String = binding.etDivider.text.toString()
            val pattern: Pattern = Pattern.compile("[^a-fA-F0-9]")
            val matcher = pattern.matcher(
                input
            )
            val result: String = matcher.replaceAll("")


                val text = result.trim().toString()
                val sb = StringBuilder()
                for (i4 in text.indices) {
                    val c: Char = text[i4]
                    sb.append(Character.toUpperCase(c))
                    if (i4 != text.length - 1) {
                        if (i4 % 2 == 1) {
                            sb.append(" ")
                        }
                    }
                }
                val formatted = sb.toString()
                // setText fires this watcher again, but the second pass produces the same string,
                // so this comparison stops the recursion. The cursor is then moved to the end.
                if (input != formatted) {
                    binding.etDivider.setText(formatted)
                    binding.etDivider.setSelection(formatted.length)
                }

        }
    }

    /**
     * The header is required: the dialog rejects empty input and caps the text at 11 characters,
     * which fits four hex bytes written as "AA BB CC DD".
     */
    private fun createHeaderDialog(): HexEditDialog {
        val dialog = HexEditDialog(
           this
        )
        dialog.setTitle(ResourceHelper.getString(R.string.l1))
        dialog.setEmptyRejected(true)
        dialog.setMaxLength(11)
        dialog.setOnConfirm {
            onHeaderChanged(it)
        }
        return dialog
    }

    /**
     * Stores the header and updates its label, falling back to the fixed placeholder text when the
     * value is empty. refreshPreview does nothing until headerBytes is non-empty.
     */
    private fun onHeaderChanged(headerVal: String) {
        config.header = headerVal
         if (headerVal.length == 0) {
             binding.layoutCheckConfig.tvHeader.text = "必填"
         } else {
             binding.layoutCheckConfig.tvHeader.text = headerVal
         }
         refreshPreview()
    }

    private fun onHeaderClick(v: View?) {
        headerDialog.value.setContent(config.header)
        headerDialog.value.show()
    }

    private fun onLengthClick(v: View?) {
            lengthPicker.value.show()
    }

    /**
     * The data field has no dialog, so its click is consumed and does nothing.
     */
    private fun ignoreClick(v: View?) {
    }

    private fun onCheckClick(v: View?) {
        checkPicker.value.show()

    }

    private fun onTailClick(v: View?) {
        tailDialog.value.show()
    }

    override fun getPageName(): String {
        return "PageSplitPackage"
    }

    /**
     * Order matters here. The text fields are filled before any watcher is attached. The strategy
     * radio listeners are attached before the saved strategy is checked, so the matching section
     * becomes visible. The encode listeners are attached after the initial encode check, so
     * restoring it does not convert the divider text.
     */
    override fun onInitViews() {
        super.onInitViews()
        val titlebar = binding.titleLayout
        titlebar.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.X4))
            setChecked(true)
            setSubtitle(ResourceHelper.getString(R.string.e0))
            binding.titleLayout.tvAction.visibility = View.VISIBLE
        })
        binding.titleLayout.backButton.setOnClickListener { view ->
                onCloseClick(view)
        }

        // When nothing has been saved, the defaults are 20 for the fixed length and 50 for the
        // time strategy; the cursor is then placed at the end of each field.
        binding.etLength.setText(AppPrefs.getInt("split_package_length", 20).toString())
        binding.etTime.setText(AppPrefs.getInt("split_package_time", 50).toString())
        binding.etDivider.setText(AppPrefs.getString("split_package_divider_string", ""))
        binding.etLength.setSelection(binding.etLength.text.toString().length)
        binding.etTime.setSelection(binding.etTime.text.toString().length)
        binding.etDivider.setSelection(binding.etDivider.text.toString().length)

        binding.titleLayout.tvAction.setOnClickListener { view ->
                onSaveClick(view)
        }
        binding.cbRegexp.setOnCheckedChangeListener { buttonView, isChecked ->
            onRegexpToggled(buttonView, isChecked)
        }

        // Each strategy radio hides every section, clears the other radio group and shows its own
        // section, so at most one choice is checked across rgBasicStrategy and rgFrameStrategy.
        // onSaveClick relies on this when it reads the basic group first and falls back to the
        // frame group.
        binding.rbSystem.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideAllSections()
                binding.rgFrameStrategy.clearCheck()
                binding.layoutSystem.visibility = View.VISIBLE
            }

        }

        binding.rbTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                    hideAllSections()
                    binding.rgFrameStrategy.clearCheck()
                    binding.layoutTime.visibility = View.VISIBLE
            }
        }

        binding.rbLength.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideAllSections()
                binding.rgFrameStrategy.clearCheck()
                binding.layoutLength.visibility = View.VISIBLE
            }
        }

        binding.rbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideAllSections()
                binding.rgBasicStrategy.clearCheck()
                binding.layoutCheck.visibility = View.VISIBLE
            }
        }

        binding.rbString.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideAllSections()
                binding.rgBasicStrategy.clearCheck()
                binding.layoutString.visibility = View.VISIBLE
            }
        }


        // The saved encode decides which watcher is attached. The regexp checkbox and its label
        // are visible only in text mode; INVISIBLE keeps their space in the layout while in hex
        // mode.
        val type: String = AppPrefs.getString("split_package_divider_encode", "HEX")
        if ("TEXT" == (type)) {
            binding.rgEncode.check(R.id.H4)
            binding.etDivider.addTextChangedListener(textWatcher)
            binding.cbRegexp.setVisibility(View.VISIBLE)
            binding.tvRegexp.visibility = View.VISIBLE

        } else {
            binding.rgEncode.check(R.id.q4)
            binding.etDivider.addTextChangedListener(hexWatcher)
            binding.cbRegexp.visibility = View.INVISIBLE
            binding.tvRegexp.visibility = View.INVISIBLE

        }
        // The change listener is already attached, so this restore also writes the same value back
        // to split_package_divider_regexp through onRegexpToggled.
        binding.cbRegexp.setChecked(
            AppPrefs.getBoolean("split_package_divider_regexp", false)
        )
        binding.rbText.setOnCheckedChangeListener { buttonView, isChecked ->
            onTextModeToggled(buttonView, isChecked)
        }

        binding.rbHex.setOnCheckedChangeListener { buttonView, isChecked ->
            onHexModeToggled(buttonView, isChecked)
        }

        // Saved types 1 to 3 check a button in rgBasicStrategy and types 4 and 5 check one in
        // rgFrameStrategy, matching the numbers onSaveClick stores. Any other value leaves both
        // groups unchecked.
        when (AppPrefs.getInt("split_package_type", 1)) {
            1 -> {
                binding.rgBasicStrategy.check(R.id.F4)
            }
            2 -> {
                binding.rgBasicStrategy.check(R.id.I4)
            }
            3 -> {
                binding.rgBasicStrategy.check(R.id.u4)

            }
            4 -> {
                binding.rgFrameStrategy.check(R.id.j4)
            }
            5 -> {
                binding.rgFrameStrategy.check(R.id.E4)
            }
        }
        // bindListeners loads the saved config, and restoreState sets the five checkboxes before
        // the listeners below are attached, so restoring them does not call refreshPreview. The
        // single call at the end of this method does that.
        bindListeners()

        binding.layoutCheckConfig.cbSmallOrder.setOnCheckedChangeListener { buttonView, isChecked ->
            onSmallOrderToggled(buttonView, isChecked)
        }

        binding.layoutCheckConfig.cbIncludeHeader.setOnCheckedChangeListener { buttonView, isChecked ->
            onHeaderIncludeToggled(buttonView, isChecked)
        }

        binding.layoutCheckConfig.cbIncludeSelf.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelfIncludeToggled(buttonView, isChecked)
        }

        binding.layoutCheckConfig.cbIncludeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckIncludeToggled(buttonView, isChecked)
        }

        binding.layoutCheckConfig.cbIncludeTail.setOnCheckedChangeListener { buttonView, isChecked ->
            onTailIncludeToggled(buttonView, isChecked)
        }

        // Shows how the sample frame was split into its parts
        SplitRouter.activeSplit = (object : SplitRouter.FrameCallback {
            // Only results for the "sample" key come from refreshPreview. The header is always
            // listed; the other parts appear only when the split returned bytes for them.
            override fun onFrame(
                key: String?,
                header: ByteArray,
                length: ByteArray,
                data: ByteArray,
                check: ByteArray,
                tail: ByteArray
            ) {
                if (key == "sample") {
                    var text: String = ResourceHelper.getString(R.string.l1) + " " + HexUtils.bytesToHexString(header) + " "
                    if (length.isNotEmpty()) text +=
                        ResourceHelper.getString(R.string.W1) + " " + HexUtils.bytesToHexString(length) + " "
                    if (data.isNotEmpty()) text +=
                        ResourceHelper.getString(R.string.B0) + " " + HexUtils.bytesToHexString(data) + " "
                    if (check.isNotEmpty()) text += ResourceHelper
                        .getString(R.string.U) + " " + HexUtils.bytesToHexString(check) + " "
                    if (tail.isNotEmpty()) text +=
                        ResourceHelper.getString(R.string.m1) + " " + HexUtils.bytesToHexString(tail) + " "

                    // Drops the space left after the last part before the label prefix is added.
                    text = text.removeSuffix(" ")
                    binding.tvParseResult.text = ResourceHelper
                        .getString(R.string.V).toString() + " " + text

                }
            }
        })
        // Runs once, after the callback is registered, so a saved header shows its preview and
        // parse result when the screen opens.
        refreshPreview()
    }

    override fun createBinding(): ActivitySplitStrategyBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_split_strategy)
    }

    private fun onSmallOrderToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshPreview()
    }

    private fun onHeaderIncludeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshPreview()
    }

    private fun onSelfIncludeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshPreview()
    }

    private fun onCheckIncludeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshPreview()
    }

    private fun onTailIncludeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshPreview()
    }

    /**
     * Offers the same 0, 1 and 2 choices as the check picker, here for the width of the length
     * field in bytes.
     */
    private fun createLengthPicker(): RadioChoiceDialog {
        val picker = RadioChoiceDialog(
            this,
            arrayListOf(
                BaseSingleChoose("\u65e0", 0),
                BaseSingleChoose("1", 1),
                BaseSingleChoose("2", 2)
            )
        )
        val title = ResourceHelper.getString(R.string.W1)
        picker.setTitle(title)
        picker.setSelectionListener {
            onLengthSelected(it)
        }
        return picker
    }

    /**
     * Example: choosing 2 shows the length options and the byte-order row. Choosing 1 shows the
     * options but keeps byte order hidden, because one byte has no order. Choosing 0 hides both.
     */
    private fun onLengthSelected(choice: BaseSingleChoose) {
       val value = (choice.value as Number).toInt()
            config.length = value
                binding.layoutCheckConfig.layoutByteOrder.visibility = View.GONE
                if (value != 0) {
                    binding.layoutCheckConfig.layoutLengthOptions.visibility = View.VISIBLE
                    if (value > 1) {
                        binding.layoutCheckConfig.layoutByteOrder.visibility = View.VISIBLE
                    }
                } else {
                    binding.layoutCheckConfig.layoutLengthOptions.visibility = View.GONE
                }
                binding.layoutCheckConfig.tvLength.text = (choice.text)
                refreshPreview()
    }

    /**
     * Every strategy radio calls this before showing its own section.
     */
    private fun hideAllSections() {
        binding.layoutSystem.visibility = View.GONE
        binding.layoutTime.visibility = View.GONE
        binding.layoutLength.visibility = View.GONE
        binding.layoutCheck.visibility = View.GONE
        binding.layoutString.visibility = View.GONE
    }

    /**
     * Unlike the header dialog, this one accepts empty input, so the tail is optional; the same
     * 11-character cap applies.
     */
    private fun createTailDialog(): HexEditDialog {
        val dialog = HexEditDialog( this)
        dialog.setTitle(ResourceHelper.getString(R.string.m1))
        dialog.setMaxLength(11)
        dialog.setOnConfirm {
            onTailChanged(it)
        }
        return dialog
    }

    /**
     * An empty tail shows the q3 string and hides the include-tail checkbox, so no inclusion
     * option is offered for a tail that does not exist.
     */
    private fun onTailChanged(tail: String) {
         if (tail.length == 0) {
             binding.layoutCheckConfig.tvTail.text = ResourceHelper.getString(R.string.q3)
             binding.layoutCheckConfig.cbIncludeTail.visibility = View.GONE
         } else {
             binding.layoutCheckConfig.tvTail.text = tail
             binding.layoutCheckConfig.cbIncludeTail.visibility = View.VISIBLE
         }
         config.tail = (tail)
        refreshPreview()
    }

    private fun onCloseClick(v: View?) {
        finish()
    }

    /**
     * Reads the checked id from rgBasicStrategy and, when that group has no selection (-1), from
     * rgFrameStrategy. Each branch checks its input, stores the type number and its settings in
     * AppPrefs, switches SplitManager and records a page event. A failed check shows a toast and
     * returns without saving or closing.
     */
    private fun onSaveClick(v: View?) {
        var checkedId: Int = binding.rgBasicStrategy.checkedRadioButtonId
        if (checkedId == -1) {
            checkedId = binding.rgFrameStrategy.checkedRadioButtonId
        }
            if (checkedId == R.id.F4) {
                AppPrefs.putInt(
                    "split_package_type",
                    1
                )
                SplitManager.switchTo(BufferOnlySplit)
                EventTracker
                    .trackPageEvent(getPageName(), "StrategySystem")
            } else if (checkedId == R.id.I4) {
                // An empty field stops the save; otherwise the text is parsed with toInt and
                // stored as split_package_time.
                if (binding.etTime.text.toString().length == 0) {
                    ToastHelper.show(
                        ResourceHelper.getString(R.string.P1)
                    )
                    return
                }
                AppPrefs.putInt(
                    "split_package_time",
                    binding.etTime.text.toString().toInt()
                )
                AppPrefs.putInt(
                    "split_package_type",
                    2
                )
                SplitManager.switchTo(TimeStrategy)
                EventTracker
                    .trackPageEvent(getPageName(), "StrategyTime")
            } else if (checkedId == R.id.u4) {
                if (binding.etLength.text.toString().length == 0) {
                    ToastHelper.show(
                        ResourceHelper.getString(R.string.M)
                    )
                    return
                }
                // FixedLengthSplit is a shared object, so setting its length here changes the same
                // instance that SplitManager switches to.
                val length = FixedLengthSplit
                length.length = binding.etLength.text.toString().toInt()
                AppPrefs.putInt(
                    "split_package_length",
                    length.length
                )
                AppPrefs.putInt(
                    "split_package_type",
                    3
                )
                SplitManager.switchTo(length)
                EventTracker
                    .trackPageEvent(getPageName(), "StrategyLength")
            } else if (checkedId == R.id.j4) {
                // The header is the only frame field this branch requires; the length, check and
                // tail may stay at their defaults.
                if (config.header.length == 0) {
                    ToastHelper.show(
                        ResourceHelper.getString(R.string.L1)
                    )
                    return
                }
                // The config is stored as JSON under split_package_check_config before
                // split.loadConfig runs. bindListeners reads the same key on the next visit.
                val split = HeaderTailSplit
                SplitManager.switchTo(split)
                AppPrefs.putInt(
                    "split_package_type",
                    4
                )
                AppPrefs.putString(
                    "split_package_check_config",
                    JsonUtils.toJson(config)
                )
                split.loadConfig()
                EventTracker
                    .trackPageEvent(getPageName(), "StrategyCheck")
            } else if (checkedId == R.id.E4) {
                if (binding.etDivider.text.toString().length == 0) {
                    ToastHelper.show(
                        ResourceHelper.getString(R.string.K1)
                    )
                    return
                }
                // In text mode with regexp on, compiling the divider with Regex tests the pattern.
                // An invalid pattern throws, which shows a toast and cancels the save.
                if (binding.rbText.isChecked && binding.cbRegexp.isChecked) {
                    try {
                        Regex(binding.etDivider.text.toString())
                    } catch (e: Exception) {
                        ToastHelper.show(
                            ResourceHelper.getString(R.string.Y3)
                        )
                        return
                    }
                }
                AppPrefs.putInt(
                    "split_package_type",
                    5
                )
                AppPrefs.putString(
                    "split_package_divider_string",
                    binding.etDivider.text.toString()
                )
                // Text mode leaves the regexp flag as the checkbox set it, while hex mode forces
                // it to false. Both modes record the encode and pass the raw divider text to
                // setDivider.
                val split = DelimiterSplit
                if (binding.rbText.isChecked) {
                    AppPrefs.putString(
                        "split_package_divider_encode",
                        "TEXT"
                    )
                    split.setDivider("TEXT", binding.etDivider.text.toString())
                } else {
                    AppPrefs.putBoolean(
                        "split_package_divider_regexp",
                        false
                    )
                    AppPrefs.putString(
                        "split_package_divider_encode",
                        "HEX"
                    )
                    split.setDivider("HEX", binding.etDivider.text.toString())
                }
                SplitManager.switchTo(split)
                EventTracker
                    .trackPageEvent(getPageName(), "StrategyString")
            }
            // Every branch that did not return reaches this point, including the case where
            // neither group has a selection; in that case nothing is stored.
            ToastHelper.show(
                ResourceHelper.getString(R.string.W4)
            )
            finish()
    }

    /**
     * The flag is saved as soon as the box changes, not in onSaveClick, so it persists even if the
     * screen is closed without saving.
     */
    private fun onRegexpToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPrefs.putBoolean("split_package_divider_regexp", isChecked)
    }

    /**
     * Both watchers are removed first, so the setText below neither reformats the text as hex nor
     * overwrites the divider pair.
     */
    private fun onTextModeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.etDivider.removeTextChangedListener(hexWatcher)
            binding.etDivider.removeTextChangedListener(textWatcher)
            binding.cbRegexp.setVisibility(View.VISIBLE)
            binding.tvRegexp.visibility = View.VISIBLE
            // Text last recorded in hex mode is decoded: spaces are removed, the hex pairs become
            // bytes, and those bytes are read as UTF-8. For example, "41 42" becomes the two bytes
            // 0x41 and 0x42 before decoding. Empty text is left as it is.
            var text = divider.second
            if (divider.first == "HEX") {
                if (text.isNotEmpty()) {
                    text = String(
                        HexUtils.hexStringToBytes(
                            text.replace(
                                " ",
                                ""
                            )
                        ), Charset.forName("UTF-8")
                    )



                }
            }
            // The watcher is attached after setText, so divider keeps the previous mode's pair
            // until the user edits. Switching back without editing therefore restores the old text
            // unchanged.
            binding.etDivider.setText(text)
            binding.etDivider.addTextChangedListener(textWatcher)
            binding.etDivider.setSelection(binding.etDivider.text.toString().length)

        }
    }

    /**
     * Works like onTextModeToggled in reverse: text recorded in text mode is encoded to bytes and
     * written as hex, while text already recorded as hex is shown as it is.
     */
    private fun onHexModeToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.etDivider.removeTextChangedListener(hexWatcher)
            binding.etDivider.removeTextChangedListener(textWatcher)
            binding.cbRegexp.setVisibility(View.INVISIBLE)
            binding.tvRegexp.visibility = View.INVISIBLE
            var text = divider.second
            if (divider.first != "HEX") {
                if (text.isNotEmpty()) {
                    text = HexUtils.bytesToHexString(text.encodeToByteArray())
                }
            }
            binding.etDivider.setText(text)
            binding.etDivider.addTextChangedListener(hexWatcher)
            binding.etDivider.setSelection(binding.etDivider.text.toString().length)

        }
    }


    /**
     * Copies config into the views: the labels and the dialog or picker selections for header,
     * length, check and tail, the visibility of the length options and include checkboxes, and the
     * five include/order checkboxes. Each .value call here creates the dialog it touches.
     */
    fun restoreState() {
        val savedConfig = config
        if (savedConfig.header.length > 0) {
            headerDialog.value.setContent(savedConfig.header)
            binding.layoutCheckConfig.tvHeader.text = savedConfig.header
        }
        if (savedConfig.length > 0) {
            binding.layoutCheckConfig.tvLength.text = "${savedConfig.length}"
            lengthPicker.value.selectByValue(savedConfig.length)
        }
        if (savedConfig.length > 0) {
            binding.layoutCheckConfig.layoutLengthOptions.visibility = View.VISIBLE
            if (savedConfig.length <= 1) {
                binding.layoutCheckConfig.layoutByteOrder.visibility = View.GONE
            }
        } else {
            binding.layoutCheckConfig.layoutLengthOptions.visibility = View.GONE
        }
        // With no check bytes the include-check checkbox is hidden, just as onCheckSelected does.
        if (savedConfig.check > 0) {
            checkPicker.value.selectByValue(savedConfig.check)
            binding.layoutCheckConfig.tvCheck.text = "${savedConfig.check}"
        } else {
            binding.layoutCheckConfig.cbIncludeCheck.visibility = View.GONE
        }
        if (savedConfig.tail.length > 0) {
            tailDialog.value.setContent(savedConfig.tail)
            binding.layoutCheckConfig.tvTail.text = savedConfig.tail
        } else {
            binding.layoutCheckConfig.cbIncludeTail.visibility = View.GONE
        }
        binding.layoutCheckConfig.cbSmallOrder.isChecked = savedConfig.useSmallOrder
        binding.layoutCheckConfig.cbIncludeHeader.isChecked = savedConfig.includeHeader
        binding.layoutCheckConfig.cbIncludeSelf.isChecked = savedConfig.includeSelf
        binding.layoutCheckConfig.cbIncludeCheck.isChecked = savedConfig.includeCheck
        binding.layoutCheckConfig.cbIncludeTail.isChecked = savedConfig.includeTail
    }


    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(
            EmptyViewModel::class.java
        )
    }

    /**
     * Public accessors; each one builds its lazy dialog on the first call.
     */
    fun getCheckPicker(): RadioChoiceDialog {
        return checkPicker.value
    }

    fun getHeaderDialog(): HexEditDialog {
        return headerDialog.value
    }

    fun getLengthPicker(): RadioChoiceDialog {
        return lengthPicker.value
    }

    fun getTailDialog(): HexEditDialog {
        return tailDialog.value
    }

    /**
     * Builds the sample frame as spaced hex in this order: header, length field, the three data
     * bytes 01 02 03, check bytes, then tail.
     */
    private fun buildPacketPreview(): String {
        var text = "${config.header} "
        // Example: with dataLengthOffset 0 the value is 3, so a 2-byte field holds 00 03 in
        // big-endian order or 03 00 in little-endian order.
        val lenVal = config.dataLengthOffset + 3
        var lenHex = ""
        // For widths above 1, the value is written as a short into a buffer of config.length bytes
        // in the chosen byte order. A width of 1 uses HexUtils.intToHex instead.
        if (config.length > 1) {
            var lenBuf = ByteBuffer.allocate(config.length)
            lenBuf.order(if (config.useSmallOrder) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN)
            lenBuf.putShort(lenVal.toShort())
            lenHex = HexUtils.bytesToHexString(lenBuf.array())
            text = "${text}${lenHex} "
        }else if (config.length > 0) {
            lenHex = HexUtils.intToHex(lenVal)
            text = "${text}${lenHex} "
        }
        text = "${text}01 02 03"
        // Two check bytes are written as 00 followed by a 0 and the check count, giving "00 02";
        // one check byte is written as 01.
        if (config.check > 1) {
            text = "${text} 00 0${config.check}"
        } else if (config.check > 0) {
            text = "${text} 01"
        }
        // The tail is appended, as typed, only when it parses to at least one byte.
        if (config.tailBytes().isNotEmpty()) {
            text = "${text} ${config.tail}"
        }
        return text
    }

    /**
     * Keeps the preview and parse result in step with the current settings. It is called after
     * every picker, dialog or checkbox change and once at the end of onInitViews.
     */
    private fun refreshPreview() {
        // Without a header no frame can be built, so the preview and parse result keep their
        // previous text.
        if (config.headerBytes().isEmpty()) {
            return
        }
        // The checkbox states are copied into config before the preview is built, because
        // buildPacketPreview reads useSmallOrder and the router receives this same config.
        config.useSmallOrder = binding.layoutCheckConfig.cbSmallOrder.isChecked
        config.includeHeader = binding.layoutCheckConfig.cbIncludeHeader.isChecked
        config.includeSelf = binding.layoutCheckConfig.cbIncludeSelf.isChecked
        config.includeCheck = binding.layoutCheckConfig.cbIncludeCheck.isChecked
        config.includeTail = binding.layoutCheckConfig.cbIncludeTail.isChecked

        val textView = binding.tvPreview
        // 格式化显示数据
        val text = buildPacketPreview()

        textView.text = text

        // The header is appended after a complete frame, so the router receives one full frame
        // followed by the start of the next.
        var testData = buildPacketPreview() + " " + config.header

        val resultView = binding.tvParseResult
        // Cleared first, so a sample that yields no frame leaves the result empty.
        resultView.text =""

        // The router receives the same config object and its cache is cleared before each run. The
        // spaced hex is then converted to bytes and processed under the key "sample", which the
        // callback in onInitViews filters on.
        SplitRouter.config = config

        SplitRouter.clearCache()

        SplitRouter.process("sample", HexUtils.hexStringToBytes(testData.replace(" ", "")))

    }

    /**
     * Attaches the click handlers of the five frame fields. It then replaces config with the JSON
     * saved under split_package_check_config, read as an empty object when nothing was saved, if
     * parsing gives a non-null result, and calls restoreState to show it.
     */
    fun bindListeners() {


        binding.layoutCheckConfig.tvHeader.setOnClickListener { v -> this.onHeaderClick(v) }
        binding.layoutCheckConfig.tvLength.setOnClickListener { v -> this.onLengthClick(v) }
        binding.layoutCheckConfig.tvData.setOnClickListener { v -> this.ignoreClick(v) }
        binding.layoutCheckConfig.tvCheck.setOnClickListener { v -> this.onCheckClick(v) }
        binding.layoutCheckConfig.tvTail.setOnClickListener { v -> this.onTailClick(v) }
        val cfg: SplitCheckLengthConfig? = JsonUtils.fromJson(
            AppPrefs.getString("split_package_check_config", "{}"),
            SplitCheckLengthConfig::class.java
        )
        if (cfg != null) {
            config = cfg
        }
        restoreState()
    }

    override fun getRootView(): View {
        return binding.titleLayout.getRoot()
    }

    /**
     * Clears the router cache and drops the callback, which captures this activity's binding, so
     * the router no longer calls into a closed screen.
     */
    override fun release() {
        super.release()
        SplitRouter.clearCache()
        SplitRouter.activeSplit = null
    }
}
