/*
 * Lets the user define the layout of a binary frame (header, optional length field, typed data
 * fields, optional check bytes and tail), try it against hex test data, and save it into the
 * CustomerUiData it was started with. Field entries live in the ByteAdapter list and are added,
 * renamed, dragged and deleted through dialogs. The header and tail editors and both spinners
 * write straight into one shared SplitCheckLengthConfig. Sampling assigns each field a byte range,
 * builds a hex frame and feeds it to SplitRouter, whose frame callback decodes the fields back
 * into text. Saving assigns the same ranges, stores the structure as JSON through the view model,
 * then shows an ad or closes.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.quavelin.database.CustomerUiData
import com.app.debugger.R
import com.e.debugger.adapters.ByteAdapter
import com.e.debugger.data.DataInfo
import com.e.debugger.data.DataStructure
import com.e.debugger.data.SplitCheckLengthConfig
import com.e.debugger.data.padToEvenLength
import com.e.debugger.databinding.ActivityDataStructureBinding
import com.e.debugger.viewmodels.CustomerUiViewModel
import com.e.debugger.widget.MaterialSpinner
import app.json.JsonUtils
import app.json.ViewConfig
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.ble.gatt.UserHelper
import ads.RewardAdListener
import ad.InsertAdUnit
import dialog.AliasDialog
import dialog.ConfirmDialog
import dialog.TipDialog
import split.LengthFieldSplit
import split.SplitRouter
import codec.HexUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Back navigation never closes the screen directly: the system back and the title back button both
 * open the exit dialog, and only its confirm button releases the router and finishes.
 */
class DataStructureActivity : BaseActivity<ActivityDataStructureBinding, CustomerUiViewModel>() {

    companion object {
        /**
         * The extra key must match the one read by the customerUiData property, and the object
         * goes into the Intent as a Serializable, because it is read back with
         * getSerializableExtra.
         */
        fun start(context: Context, customerUiData: CustomerUiData) {
            val intent = Intent(context, DataStructureActivity::class.java)
            intent.putExtra("customerUiData", customerUiData)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityDataStructureBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_data_structure)

    override fun createViewModel() = ViewModelProvider(this)[CustomerUiViewModel::class.java]
    override fun getPageName() = "page_data_structure"

    /**
     * Built on first use; onSaveClick checks isReady on it before choosing between the ad and
     * finishing.
     */
    private val dataDialog by lazy { createDataDialog() }

    /**
     * The right button runs release and then finish, so edits are dropped only after the user
     * confirms.
     */
    private val exitDialog by lazy {
        val dialog = ConfirmDialog(this)
        val resolver = ResourceHelper
        dialog.setTitle(resolver.getString(R.string.a4))
        dialog.setContent(resolver.getString(R.string.C0))
        dialog.setButtons(resolver.getString(R.string.X2), resolver.getString(R.string.e6))
        dialog.setRightCallback { onExitConfirmed() }
        dialog
    }

    private fun onExitConfirmed() {
        release()
        finish()
    }

    private val deleteDialog by lazy {
        val dialog = ConfirmDialog(this)
        val resolver = ResourceHelper
        dialog.setTitle(resolver.getString(R.string.a4))
        dialog.setContent(resolver.getString(R.string.I0))
        dialog.setButtons(resolver.getString(R.string.X2), resolver.getString(R.string.e6))
        dialog.setRightCallback { onDeleteConfirmed() }
        dialog
    }

    /**
     * Removes the entry recorded by the last long click. The guard skips removal when nothing is
     * selected, and the reset stops a later gesture from deleting the same position again.
     */
    private fun onDeleteConfirmed() {
        if (selectedIndex >= 0) {
            adapter.removeAt(selectedIndex)
            selectedIndex = -1
        }
    }

    /**
     * Read once from the launching Intent. The cast throws if the activity was started without
     * this extra, so start is the entry point to use.
     */
    private val customerUiData by lazy { intent.getSerializableExtra("customerUiData") as CustomerUiData }

    /**
     * One dialog serves both adding and renaming; applyInput picks between them by selectedIndex,
     * and the callback's index goes into a new DataInfo together with a generated id.
     */
    private val inputDialog by lazy {
        val dialog = AliasDialog(this)
        dialog.setConfirmCallback { index: Int, text: String -> applyInput(dialog, index, text) }
        dialog
    }

    /**
     * Names must be unique across the list. Matches on the entry being renamed are cleared, so
     * keeping its own name is accepted. Example: with [temp, hum], renaming temp to temp gives
     * count 1, reset to 0, and is accepted, while renaming temp to hum stays at 1 and is rejected
     * with a toast. A success returns true; a duplicate empties the dialog text and returns false.
     */
    private fun applyInput(dialog: AliasDialog, index: Int, text: String): Boolean {
        var sameCount = 0
        adapter.data.forEach { info ->
            if (text == info.name) sameCount++
        }
        if (selectedIndex >= 0 && adapter.getItem(selectedIndex).name == text) {
            sameCount = 0
        }
        if (sameCount == 0) {
            if (selectedIndex >= 0) {
                adapter.getItem(selectedIndex).name = text
                adapter.notifyItemChanged(selectedIndex)
                // Cleared so the next confirm appends an entry instead of renaming this one again.
                selectedIndex = -1
            } else {
                adapter.addData(DataInfo(AppInfo.generateId(), index, text))
            }
            return true
        } else {
            ToastHelper.showRes(R.string.H5)
            dialog.setContent("")
            return false
        }
    }

    /**
     * Position of the entry being renamed or offered for deletion, or -1 for none. Clicks, long
     * clicks and the add buttons set it; moves, drag starts and completed actions clear it.
     */
    private var selectedIndex = -1

    /**
     * The same object is handed to SplitRouter when sampling and stored as the saved structure's
     * config, so edits made after a sample carry into the save.
     */
    private val config = SplitCheckLengthConfig()

    private val adapter = ByteAdapter()

    override fun onInitViews() {
        super.onInitViews()
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.E0))
            setChecked(true)
        })
        binding.f.setOnClickListener { onTipClick() }
        binding.titleLayout.backButton.setOnClickListener { onBackButtonClick() }
        // Fields sit in one horizontal row, and the row's order is the order in which byte offsets
        // are assigned.
        binding.r.apply {
            layoutManager = LinearLayoutManager(this@DataStructureActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DataStructureActivity.adapter
        }
        // Drag in any direction reorders entries. The swipe flags are 0, so swiping never happens,
        // and onSwiped is left empty.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                adapter.moveItem(fromPosition, toPosition)
                // A move shifts byte offsets; clearing the selection keeps the end of the drag
                // from opening the delete prompt.
                selectedIndex = -1
                return true
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // When a gesture ends in IDLE while a long click's position is still held and no
                // rename dialog is open, the delete prompt appears. Any other state change, such
                // as a drag starting, clears the selection.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && selectedIndex >= 0) {
                    if (!inputDialog.isShowing()) {
                        deleteDialog.show()
                    }
                } else {
                    selectedIndex = -1
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.r)
        binding.h.setOnClickListener { onAddType1Click() }
        binding.n.setOnClickListener { onAddType2Click() }
        binding.l.setOnClickListener { onAddType3Click() }
        binding.j.setOnClickListener { onAddType4Click() }
        binding.b.setOnClickListener { onSampleClick() }
        binding.a.setOnClickListener { onSaveClick() }
        initSpinners()
        binding.d.hideMsInputType()
        binding.e.hideMsInputType()
        binding.c.hideMsInputType()
        // Header and tail are kept in config as hex text so sampling and saving read them from
        // there, whereas test data is read from binding.c each time it is needed.
        binding.d.callback = {
            config.header = it.padToEvenLength()
        }
        binding.e.callback = {
            config.tail = it.padToEvenLength()
        }
        // Receives every frame that SplitRouter splits while this screen is registered. Only
        // frames tagged "sample" by sendSample are shown: header, length, check and tail as
        // labelled hex, and the data fields as decoded values.
        SplitRouter.activeSplit = (object : SplitRouter.FrameCallback {
            override fun onFrame(
                key: String?,
                header: ByteArray,
                length: ByteArray,
                data: ByteArray,
                check: ByteArray,
                tail: ByteArray
            ) {
                if (key == "sample") {
                    val resolver = ResourceHelper
                    var value = "${resolver.getString(R.string.l1)} ${HexUtils.bytesToHexString(header)} "
                    if (length.isNotEmpty()) {
                        value += "${resolver.getString(R.string.W1)} ${HexUtils.bytesToHexString(length)} "
                    }
                    if (data.isNotEmpty()) {
                        var dataValue = ""
                        // A field is decoded only if its assigned byte range lies inside data.
                        // Example: with 3 data bytes, a type 2 field at 1..2 is shown, while a
                        // type 3 field at 3..6 is skipped.
                        adapter.data.forEach { info ->
                            if (info.startIndex >= 0 && info.endIndex < data.size) {
                                when (info.type) {
                                    // One byte, shown through formatTenString with a single
                                    // leading "0" removed.
                                    1 -> {
                                        val text = HexUtils.formatTenString(
                                            data.copyOfRange(
                                                info.startIndex,
                                                info.endIndex + 1
                                            )
                                        )
                                        val resize = text.removePrefix("0")
                                        dataValue += "${info.name} $resize "
                                    }

                                    // Two bytes read as a signed short in ByteBuffer's default
                                    // big-endian order, so FF FE shows -2.
                                    2 -> {
                                        val byteBuffer = ByteBuffer.wrap(
                                            data.copyOfRange(
                                                info.startIndex,
                                                info.endIndex + 1
                                            )
                                        ).short.toInt()
                                        dataValue += "${info.name} $byteBuffer "
                                    }

                                    // Four bytes read as a big-endian signed int.
                                    3 -> {
                                        val byteBuffer = ByteBuffer.wrap(
                                            data.copyOfRange(
                                                info.startIndex,
                                                info.endIndex + 1
                                            )
                                        ).int
                                        dataValue += "${info.name} $byteBuffer "
                                    }

                                    // Four bytes read as a big-endian IEEE 754 float, so 3F 80 00
                                    // 00 shows 1.0.
                                    4 -> {
                                        val byteBuffer = ByteBuffer.wrap(
                                            data.copyOfRange(
                                                info.startIndex,
                                                info.endIndex + 1
                                            )
                                        ).float
                                        dataValue += "${info.name} $byteBuffer "
                                    }
                                }
                            }
                        }
                        value += "${resolver.getString(R.string.B0)} $dataValue"
                    }
                    if (check.isNotEmpty()) {
                        value += "${resolver.getString(R.string.U)} ${HexUtils.bytesToHexString(check)} "
                    }
                    if (tail.isNotEmpty()) {
                        value += "${resolver.getString(R.string.m1)} ${HexUtils.bytesToHexString(tail)} "
                    }
                    // The trailing space left by the last part is removed before the text is
                    // shown.
                    binding.y.setText(resolver.getString(R.string.V) + " ${value.removeSuffix(" ")}")
                }
            }
        })

        // A tap opens the rename dialog filled with the entry's name and type. It is ignored while
        // the delete prompt is open, so a pending delete keeps its index.
        adapter.addChildClickViewIds(R.id.X7)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (deleteDialog.isShowing()) return
                selectedIndex = position
                val info = this@DataStructureActivity.adapter.getItem(selectedIndex)
                inputDialog.setContent(info.name)
                inputDialog.setType(info.type)
                inputDialog.show()
            }

        })
        // Long click only records the position and returns false, leaving the event unconsumed.
        // The delete prompt itself comes from onSelectedChanged when the gesture ends.
        adapter.addChildLongClickViewIds(R.id.X7)
        adapter.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                selectedIndex = position
                return false
            }

        })
        loadDataStructure()
    }

    /**
     * Restores a saved structure into the views. When the saved list is empty nothing is restored,
     * not even header or tail. A spinner value of 0 is left at the spinner's default position.
     */
    private fun loadDataStructure() {
        val dataStructure = customerUiData.dataStructure
        if (dataStructure.list.isEmpty()) {
            return
        }
        binding.d.decodeAndShow(dataStructure.config.header)
        binding.e.decodeAndShow(dataStructure.config.tail)
        if (dataStructure.config.length != 0) {
            binding.q.setSelection(dataStructure.config.length)
        }
        if (dataStructure.config.check != 0) {
            binding.p.setSelection(dataStructure.config.check)
        }
        adapter.setNewInstance(dataStructure.list)
        binding.c.decodeAndShow(dataStructure.config.testData)
    }

    /**
     * Both spinners share one adapter built from R.array.a and one listener, which stores the
     * selected position as the byte count of the length or check field.
     */
    private fun initSpinners() {
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.a,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.q.adapter = adapter
        binding.q.setOnItemSelectedListener(spinnerListener)
        binding.q.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> }
        binding.p.adapter = adapter
        binding.p.setOnItemSelectedListener(spinnerListener)
        binding.p.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> }
    }

    /**
     * Saving requires a header and at least one field. Offsets follow list order: type 1 takes one
     * byte, type 2 takes two, and types 3 and 4 take four. Example: types [2, 1, 4] get 0..1, 2..2
     * and 3..6.
     */
    private fun onSaveClick() {
        if (config.header.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.L1))
            return
        }
        if (adapter.data.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.D0))
            return
        }
        val dataStructure = DataStructure()
        config.testData = binding.c.encodeText()
        // The config object itself is stored, with testData copied from the editor at the moment
        // of saving.
        dataStructure.config = config
        var startIndex = 0
        adapter.data.forEach { info ->
            when (info.type) {
                1 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex
                    startIndex = info.endIndex + 1
                }

                2 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex + 1
                    startIndex = info.endIndex + 1
                }

                3, 4 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex + 3
                    startIndex = info.endIndex + 1
                }
            }
            dataStructure.list.add(info)
        }
        // The JSON is set on the same CustomerUiData passed to update. The completion work runs on
        // the main dispatcher because it touches views and the activity.
        customerUiData.dataStructureJson = JsonUtils.toJson(dataStructure)
        viewModel.update(customerUiData) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
                // The ad shows only when the unit is ready, the editDataStructure flag is on, and
                // the date saved under "edit_data_structure" differs from today's formatted date.
                // AdListener.onAdShow saves today's date, so the ad appears at most once per date,
                // and the screen then closes from onAdClose instead.
                if (dataDialog.isReady() && AdConfig2.config.editDataStructure) {
                    // 展示插页广告
                    val currentTime = System.currentTimeMillis()
                    val userTime = UserHelper.formatDate(currentTime)
                    val adConfigTime =
                        AppPrefs.getString("edit_data_structure")
                    if (userTime != adConfigTime) {
                        dataDialog.resumeAd()
                        return@launch
                    }
                }
                finish()
            }
        }
    }

    /**
     * Each add button clears selectedIndex so that confirming the dialog appends a new entry of
     * that type rather than renaming one.
     */
    private fun onAddType1Click() {
        inputDialog.setContent("")
        selectedIndex = -1
        inputDialog.setType(1)
        inputDialog.show()
    }

    private fun onAddType2Click() {
        inputDialog.setContent("")
        selectedIndex = -1
        inputDialog.setType(2)
        inputDialog.show()
    }

    private fun onAddType3Click() {
        inputDialog.setContent("")
        selectedIndex = -1
        inputDialog.setType(3)
        inputDialog.show()
    }

    private fun onAddType4Click() {
        inputDialog.setContent("")
        selectedIndex = -1
        inputDialog.setType(4)
        inputDialog.show()
    }

    private fun onSampleClick() {
        assignIndicesAndSample()
    }

    /**
     * Checks the header and non-empty test data, and assigns offsets by the same rule as
     * onSaveClick without storing anything. Offsets must be set before sendSample, because the
     * frame callback uses them to slice the data.
     */
    private fun assignIndicesAndSample() {
        if (config.header.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.L1))
            return
        }
        if (binding.c.encodeText().isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.F0))
            return
        }
        var startIndex = 0
        adapter.data.forEach { info ->
            when (info.type) {
                1 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex
                    startIndex = info.endIndex + 1
                }

                2 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex + 1
                    startIndex = info.endIndex + 1
                }

                3, 4 -> {
                    info.startIndex = startIndex
                    info.endIndex = startIndex + 3
                    startIndex = info.endIndex + 1
                }
            }
        }
        sendSample()
    }

    private fun onTipClick() {
        tipDialog.show()
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * 创建插屏广告
     */
    private fun createDataDialog() = InsertAdUnit(
        this,
        AdConfig2.adIds.insertId,
        AdListener(this),
        AdConfig2.config.editDataStructureCustomer
    )

    /**
     * 构建测试数据
     */
    private fun buildSampleString(): String {
        binding.y.setText("")
        val header = config.header

        val testData = binding.c.encodeText().padToEvenLength()
        // Counts the test data bytes and adds dataLengthOffset; "01 02 03" with an offset of 2
        // gives 5.
        val lenVal = testData.replace(" ", "").length / 2 + config.dataLengthOffset
        // A length field of two or more bytes gets lenVal written as a short in the chosen byte
        // order. Example: 5 with length 2 gives 00 05 big-endian or 05 00 little-endian; bytes
        // after the first two stay zero.
        val checkSum = if (config.length > 1) {
            val lengthByte = if (config.useSmallOrder) {
                ByteBuffer.allocate(config.length)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putShort(lenVal.toShort())
                    .array()
            } else {
                ByteBuffer.allocate(config.length)
                    .order(ByteOrder.BIG_ENDIAN)
                    .putShort(lenVal.toShort())
                    .array()
            }
            HexUtils.bytesToHexString(lengthByte)
        } else {
            ""
        }
        // A one-byte length uses HexUtils.intToHex, and length 0 leaves the field out.
        val dataLength = if (config.length > 1) {
            "$checkSum "
        } else if (config.length > 0) {
            val lengthHex = HexUtils.intToHex(lenVal)
            "$lengthHex "
        } else {
            ""
        }
        // The check part is fixed text chosen by the count rather than computed from the data:
        // check 1 adds "01" and check 2 adds "00 02". The tail is appended only when tailBytes is
        // non-empty.
        val log =
            header + " " + dataLength + testData + (if (config.check > 1) " 00 0${config.check}" else if (config.check > 0) " 01" else "") + (if (config.tailBytes().isEmpty()) "" else " " + config.tail)
        return log
    }

    /**
     * Does nothing when there are no header bytes or no test data. Otherwise it shows the built
     * frame in binding.x and parses it with a copy of the header appended after it.
     */
    private fun sendSample() {
        if (config.headerBytes().isEmpty()) {
            return
        }
        if (binding.c.encodeText().isEmpty()) {
            return
        }
        val smpStr = buildSampleString()
        binding.x.text = ResourceHelper.getString(R.string.u5) + smpStr
        val log = "$smpStr ${config.header}"
        binding.y.setText("")
        val router = SplitRouter
        // The router's config and the LengthFieldSplit cache are set before processing so the
        // split runs with the current settings.
        router.config = config
        LengthFieldSplit.clearCache()
        router.process(
            "sample",
            HexUtils.hexStringToBytes(log.replace(" ", ""))
        )
    }

    private val spinnerListener by lazy { SpinnerSelectionListener(this) }

    override fun getRootView(): View = binding.titleLayout.root

    private val tipDialog by lazy { createTipDialog() }

    /**
     * Back shows exitDialog instead of closing.
     */
    override fun onBackPressed() {
        exitDialog.show()
    }

    /**
     * Clears the router's cache and unregisters the frame callback, which refers to this
     * activity's adapter and views.
     */
    override fun release() {
        super.release()
        val router = SplitRouter
        router.clearCache()
        router.activeSplit = null
    }

    /**
     * The two spinners are told apart by view id: one sets config.length and the other
     * config.check, both to the raw position. After a choice, focus moves to the view above.
     */
    private class SpinnerSelectionListener(private val activity: DataStructureActivity) :
        MaterialSpinner.OnItemSelectedListener {
        override fun onItemSelected(
            parent: MaterialSpinner,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (parent.id == R.id.f4) {
                activity.config.length = position
            } else if (parent.id == R.id.d4) {
                activity.config.check = position
            }
            val nextView: View? = parent.focusSearch(View.FOCUS_UP)
            nextView?.requestFocus()
        }

        override fun onNothingSelected(parent: MaterialSpinner) {

        }
    }

    /**
     * The dialog shown by binding.f, with its checkbox hidden and one fixed text.
     */
    private fun createTipDialog(): TipDialog {
        val dialog = TipDialog(this, "")
        val resolver = ResourceHelper
        dialog.setTitle(resolver.getString(R.string.a4))
        dialog.hideCheckBox()
        val content = resolver.getString(R.string.L)
        dialog.setContent(content)
        return dialog
    }

    /**
     * onAdShow stores today's date under "edit_data_structure", which limits the next display in
     * onSaveClick, and closing the ad finishes the activity to complete the save flow.
     */
    private class AdListener(private val activity: DataStructureActivity) : RewardAdListener {
        override fun onAdShow() {
            val currentTime = System.currentTimeMillis()
            val userTime = UserHelper.formatDate(currentTime)
            AppPrefs.putString(
                "edit_data_structure",
                userTime
            )
        }


        override fun onAdClose() {
            super.onAdClose()
            activity.finish()
        }

    }

}
