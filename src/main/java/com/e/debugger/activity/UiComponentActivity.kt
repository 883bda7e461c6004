/*
 * Builds a user-defined control panel for a connected device in one of two modes set by the
 * "command_mode" extra. Edit mode adds, drags, resizes, edits, deletes, saves, exports and imports
 * widgets; command mode makes the widgets write hex commands and show incoming data. Each widget
 * is a child of flUiContainer that carries its WidgetInfo under tag_widget_info and its pixel Rect
 * under tag_widget_rect, and its position is stored as fractions of the container. Device chunks
 * go from chunkLive into PendingQueue, are drained on each render tick, routed through SplitRouter
 * and decoded by the initFrameParser callback. Observers added with observeForever in onInitData
 * stay registered until release removes them.
 */
package com.e.debugger.activity

import ad.InsertAdUnit
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import codec.HexUtils
import com.app.debugger.R
import com.app.debugger.RewardVideoAdUnit
import ads.RewardAdListener
import app.json.NamedIndex
import android.view.WindowManager
import com.e.debugger.adapters.OperationLogAdapter
import app.json.RectOrder as AlignLine
import app.json.BleLogInfo
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.JsonUtils
import com.e.debugger.data.Orientation
import json.TimerInfo as ScheduleEvent
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.padToEven
import com.e.debugger.data.removeSpaces
import com.quavelin.database.CustomerUiData
import com.e.debugger.databinding.ActivityUiComponentConfigBinding
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.CustomerUiViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.e.debugger.viewmodels.ScheduleRenderViewModel
import dialog.ButtonWidgetEditor
import com.e.debugger.widget.WaveSettingsDialog as ChartWidgetDialog
import dialog.ConfirmDialog
import dialog.RockerWidgetEditor
import dialog.RoundButtonDialog
import dialog.SeekBarDialog
import dialog.SelectDialog
import com.e.debugger.widget.SlideSeekBar
import dialog.StateActionDialog
import dialog.SwitchDialog
import dialog.TextInputDialog
import dialog.TipDialog
import com.e.debugger.widget.component.DialogSmallComponent
import debugger.overlay.OverlayWidgetHelper
import com.e.debugger.widget.component.RockerView
import com.e.debugger.widget.component.SwitchButton
import com.e.debugger.widget.component.UiRectView
import com.github.mikephil.charting.charts.LineChart
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import split.PendingQueue
import split.SplitRouter
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import app.ble.gatt.DeviceLabels
import util.DimenHelper
import app.ble.gatt.NumberParser
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import utils.UriUtils
import app.ble.gatt.UserHelper
import java.nio.ByteBuffer
import java.util.LinkedList

/**
 * The generic arguments tie the screen to its data-binding layout and to CustomerUiViewModel.
 * createBinding and createViewModel supply both. The viewModelScope of that view model runs the
 * save, export and import work off the main thread.
 */
class UiComponentActivity : BaseActivity<ActivityUiComponentConfigBinding, CustomerUiViewModel>() {
    /**
     * Produces the render ticks that renderObserver consumes. startRender is called when command
     * mode opens and on every Connected state. stopRender is called on failure, on disconnect and
     * in release, so no frames are drained while the link is down.
     */
    private val scheduleRenderViewModel: ScheduleRenderViewModel by ViewModelLazy(ScheduleRenderViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    private var selectedIndex = 0

    /**
     * One adapter instance is assigned to the ListView of every type-10 widget in showWidgets, and
     * appendLog feeds it. Hiding the time and shrinking the text and margins keeps each line
     * compact inside a small widget rectangle.
     */
    val operationLogAdapter by lazy {
        OperationLogAdapter().apply {
            showTime = false
            marginHorizontal = DimenHelper.dp(3)
            textSize = 11f
        }
    }

    private val permissionViewModel: PermissionViewModel by ViewModelLazy(PermissionViewModel::class, ViewModelStoreProviderAlt(this), DefaultViewModelFactoryProvider(this))

    // Asks before picking a UI config file to import
    val loadingTipDialog by lazy {
        TipDialog(this, "").apply {
            setTitle(ResourceHelper.getString(R.string.tip))
            setContent(ResourceHelper.getString(R.string.import_file_tip))
            hideCheckBox()
            // Confirming opens the system file picker. The import button reaches this dialog
            // directly on SDK 29 and above; on older versions it is shown only after the READ
            // permission result arrives granted in onInitData.
            setOnConfirmListener { _, _ ->
                openFilePicker()
            }
        }
    }

    /**
     * Used by the import button below SDK 29. The right button repeats the dialog text as a top
     * tip while the system permission prompt is up, and asks for READ_EXTERNAL_STORAGE. The answer
     * is handled by the resultLiveData observer in onInitData, which hides that tip.
     */
    val readStorageDialog by lazy {
        ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.permission_title))
            setButtons(
                ResourceHelper.getString(R.string.cancel),
                ResourceHelper.getString(R.string.go_authorize)
            )
            setContent(ResourceHelper.getString(R.string.read_storage_tip))
            setRightCallback {
                showTopTip(getTitle(), getContent())
                permissionViewModel.requestPermissions(
                    this@UiComponentActivity,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                )
            }
        }
    }

    /**
     * Used by the export button below SDK 29, in the same way as the read dialog. When the
     * WRITE_EXTERNAL_STORAGE result comes back fully granted, the observer in onInitData calls
     * exportWidgets.
     */
    val writeStorageDialog by lazy {
        ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.permission_title))
            setButtons(
                ResourceHelper.getString(R.string.cancel),
                ResourceHelper.getString(R.string.go_authorize)
            )
            setContent(ResourceHelper.getString(R.string.write_storage_tip))
            setRightCallback {
                showTopTip(getTitle(), getContent())
                permissionViewModel.requestPermissions(
                    this@UiComponentActivity,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                )
            }
        }
    }

    /**
     * When the ad reports a verified reward, the loading indicator from the ad callback is hidden.
     * The reward's index is then passed to addRewardTime, which treats it as a number of minutes.
     */
    val rewardAdUnit: RewardVideoAdUnit by lazy {
        RewardVideoAdUnit(
            this,
            AdConfig2.adIds.rewardId,
            object : RewardAdListener {
                override fun onRewardVerify(rewardParams: NamedIndex) {
                    hideLoading()
                    addRewardTime(rewardParams.index)
                }
            }
        )
    }

    /**
     * Registered forever on the LiveEventBus channel for BleLogInfo in onInitData and removed in
     * release. Null events are ignored; any other log goes to appendLog, which only shows it while
     * a reward is active.
     */
    private val infoObserver = Observer<BleLogInfo?> {
        if (it != null) {
            appendLog(it)
        }
    }

    /**
     * The launching intent must carry this extra, because the non-null cast throws if it is
     * missing or of another type. The first read happens in onCreate to choose the orientation,
     * and every editor dialog and the frame parser read its dataStructure later.
     */
    val customerUiData by lazy {
        intent.getSerializableExtra("customerUiData") as CustomerUiData
    }

    val commandMode by lazy {
        intent.getBooleanExtra(
            "command_mode",
            false
        )
    }

    /**
     * Runs once per render tick. The queue is drained before the null check, so a null tick still
     * empties it and its chunks are lost. For each drained chunk, every type-6 chart whose
     * bindings all have empty ids gets that chunk's raw bytes as its "channel_1" series. After
     * that, all chunks are joined and routed under "sample" to the initFrameParser callback.
     */
    private val renderObserver = Observer<ScheduleEvent?> {
        val pending = PendingQueue.drain()
        if (it != null) {
            for (bytes in pending) {
                for (i in 0 until binding.flUiContainer.childCount) {
                    val subView = binding.flUiContainer.getChildAt(i)
                    val tag = subView.getTag(R.id.tag_widget_info) ?: continue
                    val info = tag as WidgetInfo
                    if (info.type == 6) {
                        // For a user without VIP, the first chart found ends the whole tick. The
                        // chunks already drained are then neither plotted nor passed to
                        // SplitRouter.
                        if (!isVip()) {
                            return@Observer
                        }
                        // Only charts with no bound data field plot raw bytes. Charts with a bound
                        // field get values from the parsed frame fields in initFrameParser
                        // instead.
                        if (info.bindingMap.entries.firstOrNull { entry -> entry.value.id.isNotEmpty() } == null) {
                            val chart = (subView as ViewGroup).getChildAt(0) as LineChart
                            val values = LinkedList<Float>()
                            // Kotlin bytes are signed, so each point lies between -128 and 127.
                            // For example, the chunk 0x05 0xFF plots 5.0 and then -1.0.
                            for (num in bytes) {
                                values.add(num.toFloat())
                            }
                            OverlayWidgetHelper.setChartData(
                                chart,
                                values,
                                "channel_1",
                                ResourceHelper.getString(R.string.chart_channel),
                                info
                            )
                        }
                    }
                }
            }
            // Chunks are concatenated in arrival order. Frames split across several notifications
            // can then be cut apart again by SplitRouter; an empty result skips routing.
            val packets = NumberParser.concatBytes(pending)
            if (packets.isNotEmpty()) {
                SplitRouter.process("sample", packets)
            }
        }
    }

    /**
     * Identifies the device whose view model deviceViewModel looks up. It comes from the "device"
     * extra, which start always sets, falling back to its default DeviceInfo when the caller
     * passes none.
     */
    private val deviceInfo by lazy {
        intent?.getSerializableExtra("device") as DeviceInfo
    }

    /**
     * The interstitial ad's last argument is chosen by mode: useUiAdCustomer in command mode and
     * editUiAdCustomer in edit mode. onInitViews preloads or resumes it, and release destroys it.
     */
    val adComponent: InsertAdUnit by lazy {
        val config = AdConfig2.config
        InsertAdUnit(
            this,
            AdConfig2.adIds.insertId,
            UiAdEventListener(this),
            if (commandMode) {
                config.useUiAdCustomer
            } else config.editUiAdCustomer
        )
    }

    /**
     * Every editor dialog shares this save pattern. In add mode the saved WidgetInfo becomes a new
     * view through addWidget; otherwise updateWidget applies it to selectedView, which the edit
     * button requires to be set. The dialog's second argument is true for landscape layouts, and
     * the data structure lets it offer bindable fields.
     */
    val textInputDialog by lazy {
        TextInputDialog(
            this,
            !isPortrait(),
            customerUiData.dataStructure
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * Editor for type-2 widgets, opened from initEditMode and the edit button. The lambda is
     * created lazily, so the orientation is read when the dialog is first used.
     */
    val buttonWidgetEditor by lazy {
        ButtonWidgetEditor(
            this,
            !isPortrait()
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * Editor for type-9 widgets. In command mode these send buttonCommand on press and the
     * optional buttonUpCommand on release.
     */
    val roundButtonDialog by lazy {
        RoundButtonDialog(
            this,
            !isPortrait()
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * A single tip dialog reused by addRewardTime, which replaces its content before each show.
     */
    val tipDialog by lazy {
        TipDialog(this, "").apply {
            setTitle(ResourceHelper.getString(R.string.tip))
            hideCheckBox()
        }
    }

    /**
     * Shown only from onBackPressed in edit mode. The right button releases observers and ads
     * before finishing; unsaved layout changes are not written.
     */
    private val exitDialog by lazy {
        ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.tip))
            setContent(ResourceHelper.getString(R.string.exit_edit_tip))
            setButtons(
                ResourceHelper.getString(R.string.continue_edit),
                ResourceHelper.getString(R.string.confirm_exit)
            )
            setRightCallback {
                release()
                finish()
            }
        }
    }

    /**
     * Editor for type-3 widgets, whose open and close commands are sent by the SwitchButton
     * listener in showWidgets.
     */
    val switchDialog by lazy {
        SwitchDialog(
            this,
            !isPortrait()
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * The 8 passed here is the same type number under which initEditMode and the edit button open
     * this dialog.
     */
    val selectDialog by lazy {
        SelectDialog(
            this,
            8,
            !isPortrait(),
            customerUiData.dataStructure
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * The 7 passed here matches the type number that opens this dialog in initEditMode and from
     * the edit button.
     */
    val stateActionDialog by lazy {
        StateActionDialog(
            this,
            7,
            !isPortrait()
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * Editor for type-4 widgets. getSeekCommand on the saved info turns a slider progress into the
     * hex command sent in command mode.
     */
    val seekBarDialog by lazy {
        SeekBarDialog(
            this,
            !isPortrait(),
            customerUiData.dataStructure
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * Editor for type-6 chart widgets. The data structure lets it bind series to parsed frame
     * fields, which initFrameParser then plots.
     */
    val chartWidgetDialog by lazy {
        ChartWidgetDialog(
            this,
            !isPortrait(),
            customerUiData.dataStructure
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    /**
     * Editor for type-5 rocker widgets, whose up, down, left, right, diagonal and centre commands
     * are sent by sendRockerCommand.
     */
    val rockerWidgetEditor by lazy {
        RockerWidgetEditor(
            this,
            !isPortrait()
        ).apply {
            setOnSaveListener { widgetInfo ->
                if (isAddMode()) {
                    addWidget(widgetInfo)
                } else {
                    OverlayWidgetHelper.updateWidget(widgetInfo, selectedView)
                }
            }
        }
    }

    // Shown when the connection is lost or fails, offers a reconnect
    private val confirmDialog by lazy {
        ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.device_disconnected))
            setContent(ResourceHelper.getString(R.string.reconnect_tip))
            setButtons(
                ResourceHelper.getString(R.string.not_now),
                ResourceHelper.getString(R.string.reconnect)
            )
            // Reconnecting attaches the device view model again with the same deviceInfo. The
            // loading indicator stays up until stateObserver sees Connected, or hides it on
            // failure.
            setRightCallback {
                deviceViewModel().attach(deviceInfo)
                showLoading(ResourceHelper.getString(R.string.connecting))
            }
        }
    }

    /**
     * Observed forever on the device view model's responseLive. Connected closes the reconnect
     * dialog and restarts render ticks. Both failure states stop ticks, set the matching title and
     * show the dialog. Any other state, such as Connecting, changes nothing here.
     */
    private val stateObserver = Observer<BleState?> {
        when (it) {
            BleState.Connected -> {
                hideLoading()
                confirmDialog.dismiss()
                scheduleRenderViewModel.startRender()
            }

            BleState.ConnectFailed, BleState.Disconnected -> {
                scheduleRenderViewModel.stopRender()
                if (it == BleState.ConnectFailed) {
                    confirmDialog.setTitle(ResourceHelper.getString(R.string.connect_failed))
                } else {
                    confirmDialog.setTitle(ResourceHelper.getString(R.string.device_disconnected))
                }
                confirmDialog.show()
                hideLoading()
            }

            else -> {}
        }
    }

    /**
     * Widget picker opened by the add button. initEditMode sets its itemListener, and
     * refreshTimerState binds its lock state to the VIP prompt.
     */
    val smallDialog by lazy { DialogSmallComponent(this) }

    /**
     * The widget that touches and device events act on. Edit mode sets it on touch-down hit tests
     * and in addWidget; command mode sets it when a button, slider or rocker is touched. It is
     * cleared when the widget is dropped on the delete icon.
     */
    private var selectedView: View? = null
    /**
     * Created once and re-added by addDeleteIcon. Its tag holds a Boolean that is true while the
     * dragging finger is over the icon, and onRectChanged compares it between moves to detect
     * entering and leaving.
     */
    private var deleteIconView: ImageView? = null
    /**
     * These four animators are assigned only when addDeleteIcon first builds the icon, so
     * addDeleteIcon must have run before playDeleteAnim or playRestoreAnim. Otherwise reading them
     * throws.
     */
    private lateinit var deleteScaleXAnim: ObjectAnimator
    private lateinit var deleteScaleYAnim: ObjectAnimator
    private lateinit var viewScaleXAnim: ObjectAnimator
    private lateinit var viewScaleYAnim: ObjectAnimator
    /**
     * Holds the delayed delete animation while its 200 ms wait is running. It is null once the
     * animation has started or the wait was cancelled, which lets onRectChanged choose whether a
     * restore animation is needed.
     */
    private var pendingRunnable: Runnable? = null

    override fun getPageName(): String {
        return "PageUiConfig"
    }

    override fun createBinding(): ActivityUiComponentConfigBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_ui_component_config)
    }

    override fun createViewModel(): CustomerUiViewModel {
        return ViewModelProvider(this)[CustomerUiViewModel::class.java]
    }

    /**
     * Lets the user pick one file of any MIME type. Request code 400 is the value onActivityResult
     * checks before starting an import.
     */
    fun openFilePicker() {
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            type = "*/*"
        }
        startActivityForResult(intent, 400)
    }

    /**
     * Logs are shown only while AdManager reports an active reward. Each type-10 widget found adds
     * the entry to the shared adapter. The list jumps to its last row unless the scroll listener
     * from showWidgets has marked it selected. The widget's second child is hidden once a log is
     * shown.
     */
    fun appendLog(log: BleLogInfo) {
        for (i in 0 until binding.flUiContainer.childCount) {
            val view = binding.flUiContainer.getChildAt(i)
            val tag = view.getTag(R.id.tag_widget_info)
            if (tag != null && (tag as WidgetInfo).type == 10 && AdManager.isRewardActive()) {
                (view as ViewGroup).apply {
                    operationLogAdapter.addData(log)
                    (getChildAt(0) as ListView).apply {
                        if (!isSelected) {
                            setSelection(operationLogAdapter.data.size - 1)
                        }
                    }
                    getChildAt(1).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Horizontal centre of the widget minus 30 dp. Example: container width 1000, leftPercent 0.1
     * and widthPercent 0.2 give 100 + 200 / 2 = 200 pixels, minus 30 dp. The result is used as the
     * tip's left margin.
     */
    fun getInvalidTipLeft(info: WidgetInfo): Int {
        return ((info.leftPercent * binding.flUiContainer.width).toInt()
                + (info.widthPercent * binding.flUiContainer.width).toInt() / 2
                - DimenHelper.dp(30))
    }

    override fun onInitViews() {
        ImmersionBar.with(this).titleBar(binding.titleBar).init()
        // The align switch starts on only for VIP users, and setCheckedNoEvent avoids triggering
        // any listener while setting it.
        binding.sbAlign.setCheckedNoEvent(AdManager.isVip())
        binding.tvRemainTime.setOnClickListener {
            checkLoginRequired()
        }
        // Grid, drag, resize and delete handling exist only in edit mode. In command mode the rect
        // view gets no callback, so widgets cannot be moved.
        if (!commandMode) {
            binding.sbGrid.setOnCheckedChangeListener { _, isChecked ->
                binding.alignLineView.setShowGrid(isChecked)
            }
            binding.uiRectView.setOnRectChangedCallback(object : UiRectView.OnRectChangedCallback {
                // When a drag or resize ends, all alignment guides are cleared.
                override fun onRectChangeEnd() {
                    binding.alignLineView.setRows(ArrayList())
                }

                override fun onRectChanged(
                    rect: Rect,
                    fingerRect: Rect,
                    isUp: Boolean,
                    action: Int,
                    offsetX: Int,
                    offsetY: Int
                ) {
                    // Shows the container size and the widget bounds. X and Y add the first
                    // padding value and width and height subtract twice the padding, so the panel
                    // shows the widget inside its touch padding. Example: rect.left 100 with
                    // padding 12 shows X as 112.
                    binding.llRectInfo.visibility = View.VISIBLE
                    binding.tvContainerSize.text = ResourceHelper.getString(
                        R.string.container_size,
                        binding.flUiContainer.width.toString(),
                        binding.flUiContainer.height.toString()
                    )
                    binding.tvX.text = ResourceHelper.getString(
                        R.string.widget_x,
                        (rect.left + OverlayWidgetHelper.getWidgetPadding()[0]).toString()
                    )
                    binding.tvY.text = ResourceHelper.getString(
                        R.string.widget_y,
                        (rect.top + OverlayWidgetHelper.getWidgetPadding()[0]).toString()
                    )
                    binding.tvWidth.text = ResourceHelper.getString(
                        R.string.widget_width,
                        (rect.width() - OverlayWidgetHelper.getWidgetPadding()[0] * 2).toString()
                    )
                    binding.tvHeight.text = ResourceHelper.getString(
                        R.string.widget_height,
                        (rect.height() - OverlayWidgetHelper.getWidgetPadding()[1] * 2).toString()
                    )
                    val view = selectedView
                    if (view != null) {
                        val tag = view.getTag(R.id.tag_widget_info)
                        if (tag != null && tag is WidgetInfo) {
                            // Converts the new pixel rect back to fractions so saving keeps the
                            // layout. Example: left 270 in a 1080-wide container stores
                            // leftPercent 0.25.
                            tag.leftPercent = rect.left.toFloat() / binding.flUiContainer.width
                            tag.topPercent = rect.top.toFloat() / binding.flUiContainer.height
                            tag.widthPercent = rect.width().toFloat() / binding.flUiContainer.width
                            tag.heightPercent = rect.height().toFloat() / binding.flUiContainer.height
                            // A widget's VIP tip moves with it, using the fractions just stored.
                            val tipView = findInvalidTipView(tag)
                            if (tipView != null) {
                                val tipParams = tipView.layoutParams as ViewGroup.MarginLayoutParams
                                val left = getInvalidTipLeft(tag)
                                val top = getInvalidTipTop(tag)
                                tipParams.leftMargin = left
                                tipParams.topMargin = top
                                tipView.requestLayout()
                            }
                        }
                        // Layout params move the view, and tag_widget_rect must be updated as
                        // well, because onRectTouchDown and updateAlignLines read the rect from
                        // that tag, not from the view's bounds.
                        val params = view.layoutParams as ViewGroup.MarginLayoutParams
                        params.leftMargin = rect.left
                        params.topMargin = rect.top
                        params.width = rect.width()
                        params.height = rect.height()
                        view.layoutParams = params
                        view.setTag(R.id.tag_widget_rect, rect)
                        val isWidget = tag is WidgetInfo
                        if (isWidget) {
                            OverlayWidgetHelper.resizeWidget(rect, view, tag as WidgetInfo)
                        }
                        // Dragging towards the delete icon
                        if (action == 9) {
                            // The hit area is the icon's on-screen rect grown by 8 dp on every
                            // side. Example: an icon spanning 300 to 356 with 8 dp equal to 24 px
                            // is hit anywhere from 276 to 380. The intersect call changes only
                            // hitRect.
                            val deleteRect = Rect()
                            deleteIconView?.getGlobalVisibleRect(deleteRect)
                            val hitRect = Rect()
                            val offset = DimenHelper.dp(8)
                            hitRect.left = deleteRect.left - offset
                            hitRect.top = deleteRect.top - offset
                            hitRect.right = deleteRect.right + offset
                            hitRect.bottom = deleteRect.bottom + offset
                            val intersect = hitRect.intersect(fingerRect)
                            // On finger release over the icon, the widget and its VIP tip are
                            // removed and the selection is cleared. Either way, the icon is
                            // re-added in its hidden, unscaled state and any pending delete
                            // animation is cancelled.
                            if (isUp) {
                                if (intersect) {
                                    val info = if (isWidget) tag as WidgetInfo else null
                                    if (info != null) {
                                        val tipView = findInvalidTipView(info)
                                        if (tipView != null) {
                                            binding.flUiContainer.removeView(tipView)
                                        }
                                    }
                                    binding.flUiContainer.removeView(view)
                                    if (binding.flUiContainer.childCount == 0) {
                                        binding.llRectInfo.visibility = View.GONE
                                    }
                                    deleteIconView?.tag = null
                                    selectedView = null
                                }
                                addDeleteIcon()
                                deleteIconView?.removeCallbacks(pendingRunnable)
                            } else {
                                // The pivot is the finger position relative to the widget, so the
                                // shrink and restore animations centre on where the user holds it.
                                deleteIconView?.visibility = View.VISIBLE
                                val deleteTag = deleteIconView?.tag
                                val pivotX = fingerRect.centerX() * 1.0f - view.left
                                val pivotY = fingerRect.centerY() * 1.0f - view.top
                                // The delay is scheduled only when the finger first enters the
                                // icon area, that is when the tag is not already true. Repeated
                                // move events over the icon then do not restart the 200 ms wait.
                                if (intersect) {
                                    if (deleteTag == null || !(deleteTag as Boolean)) {
                                        deleteIconView?.removeCallbacks(pendingRunnable)
                                        pendingRunnable = Runnable {
                                            pendingRunnable = null
                                            playDeleteAnim(view, pivotX, pivotY)
                                        }
                                        deleteIconView?.postDelayed(pendingRunnable, 200L)
                                    }
                                    deleteIconView?.tag = true
                                } else {
                                    deleteIconView?.removeCallbacks(pendingRunnable)
                                    if (deleteTag != null && deleteTag as Boolean && pendingRunnable == null) {
                                        playRestoreAnim(view, pivotX, pivotY)
                                    }
                                    deleteIconView?.tag = false
                                    pendingRunnable = null
                                }
                            }
                        }
                    }
                    // Guides are recomputed for every move except when action is 10 or when the
                    // finger rect has zero width.
                    if (action != 10 && fingerRect.width() > 0) {
                        updateAlignLines(rect)
                    }
                }

                // Hit-tests every child that has a stored widget rect and is not a VIP tip; the
                // delete icon has no rect tag, so it is skipped. Rect(tag) copies the rect so
                // intersect leaves the stored one unchanged. The loop does not stop at the first
                // hit, so the last matching child in container order becomes selected.
                override fun onRectTouchDown(fingerRect: Rect) {
                    for (i in 0 until binding.flUiContainer.childCount) {
                        val childAt = binding.flUiContainer.getChildAt(i)
                        val tag = childAt.getTag(R.id.tag_widget_rect)
                        if (tag is Rect && Rect(tag).intersect(fingerRect)
                            && childAt.getTag(R.id.tag_invalid_tip) == null
                        ) {
                            binding.uiRectView.setRect(Rect(tag), false)
                            selectedView = childAt
                            // The view's plain tag, if it is a Rect, gives the smallest size the
                            // widget may be resized to.
                            val minSize = childAt.tag
                            if (minSize is Rect) {
                                binding.uiRectView.setMinWidth(minSize.width())
                                binding.uiRectView.setMinHeight(minSize.height())
                            }
                            // A hit child without a WidgetInfo ends the whole scan right after
                            // being selected.
                            val info = selectedView?.getTag(R.id.tag_widget_info) ?: return
                            info as WidgetInfo
                            binding.uiRectView.setChangeEnable(info.canChangeWidthSize, info.canChangeHeightSize)
                            binding.uiRectView.setChangeSizeOnlyCorner(info.onlyCanChangeCorner)
                        }
                    }
                }
            })
        }
        // Widgets are placed first, then each mode finishes its setup. Command mode hides the
        // editing chrome, turns off the grid, shows the empty label when there are no widgets, and
        // starts render ticks at once.
        val widgetInfoList = customerUiData.widgetInfoList
        showWidgets(widgetInfoList)
        if (commandMode) {
            if (customerUiData.widgetInfoList.isEmpty()) {
                binding.tvEmpty.visibility = View.VISIBLE
            }
            binding.uiRectView.hideStroke()
            binding.ivBack.visibility = View.INVISIBLE
            binding.tvSave.visibility = View.INVISIBLE
            binding.llTools.visibility = View.INVISIBLE
            binding.alignLineView.setShowGrid(false)
            scheduleRenderViewModel.startRender()
        } else {
            initEditMode()
        }
        // Edit mode preloads the interstitial when editUiAd is on. Command mode resumes it only
        // when useUiAd is on and today's formatted date differs from the one stored under
        // "use_ui_date2".
        if (!commandMode && AdConfig2.config.editUiAd) {
            adComponent.preloadAd()
        } else if (commandMode && AdConfig2.config.useUiAd
            && UserHelper.formatDate(System.currentTimeMillis()) != AppPrefs.getString("use_ui_date2")
        ) {
            adComponent.resumeAd()
        }
        // Installs the frame callback on SplitRouter before any render tick can route a "sample"
        // packet to it.
        initFrameParser()
        // A reward video is preloaded only when no reward is active and the "ad_reward_limit"
        // counter has not reached the configured limit.
        if (!AdManager.isRewardActive() && !AppPrefs.isLimitReached("ad_reward_limit", AdConfig2.config.rewardLimit)) {
            rewardAdUnit.preload()
        }
        // The base class's ad callback shows the reward video unless the counter stored under the
        // reward ad id has reached the limit; otherwise a toast states the limit.
        setAdCallback {
            if (!AppPrefs.isLimitReached(AdConfig2.adIds.rewardId, AdConfig2.config.rewardLimit)) {
                showLoading()
                rewardAdUnit.show()
            } else {
                ToastHelper.show(
                    ResourceHelper.getString(R.string.reward_limit_reached, AdConfig2.config.rewardLimit)
                )
            }
        }
        // Places the tool bar so its left edge sits 40 dp left of the screen centre.
        val layoutParams = binding.llTools.layoutParams
        if (layoutParams != null) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = DimenHelper.screenWidth() / 2 - DimenHelper.dp(40)
            }
            binding.llTools.layoutParams = layoutParams
        }
        binding.alignLineView.setHitAlignCallback { }
    }

    /**
     * Bottom edge of the widget minus 10 dp. Example: topPercent 0.5 and heightPercent 0.1 in a
     * 1920-high container give 960 + 192 = 1152 pixels, minus 10 dp. The result is the tip's top
     * margin.
     */
    fun getInvalidTipTop(info: WidgetInfo): Int {
        val top = ((info.topPercent * binding.flUiContainer.height).toInt()
                + (info.heightPercent * binding.flUiContainer.height).toInt())
        return top - DimenHelper.dp(if (commandMode) 10 else 10)
    }

    /**
     * Runs from onResume, so a user who gained VIP elsewhere loses the tips on returning. The loop
     * runs backwards because removing a child shifts the indexes of those after it.
     */
    fun removeInvalidTips() {
        if (isVip()) {
            for (i in binding.flUiContainer.childCount - 1 downTo 0) {
                val child = binding.flUiContainer.getChildAt(i)
                if (child.getTag(R.id.tag_invalid_tip) is String) {
                    val id = child.getTag(R.id.tag_invalid_tip) as String
                    if (id.startsWith("invalid")) {
                        binding.flUiContainer.removeView(child)
                    }
                }
            }
        }
    }

    /**
     * Registrations made with observeForever ignore the lifecycle and are undone in release. Those
     * made with observe(this) end with the activity on their own.
     */
    override fun onInitData() {
        super.onInitData()
        LiveEventBus.get(BleLogInfo::class.java).observeForever(infoObserver)
        deviceViewModel().responseLive.observeForever(stateObserver)
        // When the screen opens in command mode while the device is still connecting, a loading
        // indicator is shown; stateObserver hides it on the next result.
        if (deviceViewModel().responseLive.value == BleState.Connecting && commandMode) {
            showLoading(ResourceHelper.getString(R.string.connecting))
        }
        // Each stream event sends again the command of the selected widget: rockers go through
        // sendRockerCommand, and type-2 or type-9 buttons resend buttonCommand. Nothing is sent
        // when no widget is selected or the widget has another type.
        deviceViewModel().streamEventLive.observe(this) {
            val view = selectedView
            if (view != null) {
                val tag = view.getTag(R.id.tag_widget_info)
                if (tag != null) {
                    val info = tag as WidgetInfo
                    if (info.type == 5) {
                        sendRockerCommand()
                    } else if (info.type == 2 || info.type == 9) {
                        // The command is passed twice: padded to even length as text, and with
                        // spaces removed converted into bytes.
                        deviceViewModel().writeData(
                            info.buttonCommand.padToEven(),
                            HexUtils.hexStringToBytes(info.buttonCommand.removeSpaces())
                        )
                    }
                }
            }
        }
        scheduleRenderViewModel.renderData().observeForever(renderObserver)
        // Frames the device sends wait in the pending queue for the next render tick.
        deviceViewModel().chunkLive.observe(this) { it?.let { packet -> PendingQueue.enqueue(packet.data) } }
        // The READ result is checked first, and a grant leads to the import tip. Otherwise a fully
        // granted WRITE result starts the export. A denial only hides the top tip.
        permissionViewModel.resultLiveData.observe(this) { result ->
            hideTopTip()
            if ("android.permission.READ_EXTERNAL_STORAGE" in result.getRequestPermissions()) {
                if (result.isAllGranted()) {
                    loadingTipDialog.show()
                }
            } else if ("android.permission.WRITE_EXTERNAL_STORAGE" in result.getRequestPermissions() && result.isAllGranted()) {
                exportWidgets()
            }
        }
    }

    /**
     * A tip is linked to its widget by the tag "invalid" followed by the widget's string form. The
     * lookup therefore finds it only while that string is the same as when addInvalidTip built the
     * tag.
     */
    fun findInvalidTipView(info: WidgetInfo): View? {
        for (i in 0 until binding.flUiContainer.childCount) {
            val childAt = binding.flUiContainer.getChildAt(i)
            if (childAt.getTag(R.id.tag_invalid_tip) == "invalid$info") {
                return childAt
            }
        }
        return null
    }

    /**
     * onCreate reads this and adds FLAG_KEEP_SCREEN_ON to the window.
     */
    fun keepScreenOn(): Boolean {
        return true
    }

    /**
     * Saves every widget but skips type -1, the VIP tip views. The continuation runs on the IO
     * dispatcher and the loading indicator is hidden back on the main thread after it returns.
     */
    fun exportWidgets() {
        showLoading()
        val list = ArrayList<WidgetInfo>()
        for (i in 0 until binding.flUiContainer.childCount) {
            val tag = binding.flUiContainer.getChildAt(i).getTag(R.id.tag_widget_info)
            if (tag != null
                && (tag as WidgetInfo).type != -1
            ) {
                list.add(tag)
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ExportWidgetsContinuation(list, this@UiComponentActivity).invokeSuspend()
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Works only when the selected widget is type 5, whose first child is the RockerView. A
     * release sends the centre command when one is set; otherwise the direction from the current
     * angle picks the command. Direction 0 sends nothing when the centre command is empty.
     */
    fun sendRockerCommand(isRelease: Boolean = false) {
        val view = selectedView
        if (view != null) {
            val tag = view.getTag(R.id.tag_widget_info)
            if (tag != null) {
                val info = tag as WidgetInfo
                if (info.type != 5) {
                    return
                }
                val rocker = (selectedView as ViewGroup).getChildAt(0) as RockerView
                if (isRelease && info.centerCommand.isNotEmpty()) {
                    deviceViewModel().writeData(
                        info.centerCommand.padToEven(),
                        HexUtils.hexStringToBytes(info.centerCommand.removeSpaces())
                    )
                    return
                }
                when (rocker.getDirection(rocker.angle)) {
                    0 -> {
                        val centerCommand = info.centerCommand
                        if (centerCommand.isEmpty()) {
                            return
                        }
                        deviceViewModel().writeData(
                            centerCommand.padToEven(),
                            HexUtils.hexStringToBytes(centerCommand.removeSpaces())
                        )
                    }

                    1 -> deviceViewModel().writeData(
                        info.upCommand.padToEven(),
                        HexUtils.hexStringToBytes(info.upCommand.removeSpaces())
                    )

                    2 -> deviceViewModel().writeData(
                        info.leftCommand.padToEven(),
                        HexUtils.hexStringToBytes(info.leftCommand.removeSpaces())
                    )

                    3 -> deviceViewModel().writeData(
                        info.bottomCommand.padToEven(),
                        HexUtils.hexStringToBytes(info.bottomCommand.removeSpaces())
                    )

                    4 -> deviceViewModel().writeData(
                        info.rightCommand.padToEven(),
                        HexUtils.hexStringToBytes(info.rightCommand.removeSpaces())
                    )

                    // Each diagonal direction falls back to its vertical neighbour when its own
                    // command is empty: up for 5 and 6, bottom for 7 and 8.
                    5 -> {
                        var leftUpCommand = info.leftUpCommand
                        if (leftUpCommand.isEmpty()) {
                            leftUpCommand = info.upCommand
                        }
                        deviceViewModel().writeData(
                            leftUpCommand.padToEven(),
                            HexUtils.hexStringToBytes(leftUpCommand.removeSpaces())
                        )
                    }

                    6 -> {
                        var rightUpCommand = info.rightUpCommand
                        if (rightUpCommand.isEmpty()) {
                            rightUpCommand = info.upCommand
                        }
                        deviceViewModel().writeData(
                            rightUpCommand.padToEven(),
                            HexUtils.hexStringToBytes(rightUpCommand.removeSpaces())
                        )
                    }

                    7 -> {
                        var leftBottomCommand = info.leftBottomCommand
                        if (leftBottomCommand.isEmpty()) {
                            leftBottomCommand = info.bottomCommand
                        }
                        deviceViewModel().writeData(
                            leftBottomCommand.padToEven(),
                            HexUtils.hexStringToBytes(leftBottomCommand.removeSpaces())
                        )
                    }

                    8 -> {
                        var rightBottomCommand = info.rightBottomCommand
                        if (rightBottomCommand.isEmpty()) {
                            rightBottomCommand = info.bottomCommand
                        }
                        deviceViewModel().writeData(
                            rightBottomCommand.padToEven(),
                            HexUtils.hexStringToBytes(rightBottomCommand.removeSpaces())
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Places a "VIP only" tip below widgets that need VIP
    fun addInvalidTip(subView: WidgetInfo) {
        // VIP users get no tips, and only types 6 to 10 get one. The tip is built from a
        // WidgetInfo of type -1, so save and export skip it, and its tag links it to the widget
        // for findInvalidTipView and removeInvalidTips.
        if (isVip()) {
            return
        }
        if (subView.type != 6
            && subView.type != 7
            && subView.type != 8
            && subView.type != 9
            && subView.type != 10
        ) {
            return
        }
        val info = WidgetInfo()
        info.type = -1
        info.text = ResourceHelper.getString(R.string.vip_widget_tip)
        val tipView = OverlayWidgetHelper.createWidgetView(
            this,
            info
        )
        // The tip is placed at the widget's horizontal centre just below it. Tapping the tip opens
        // the VIP prompt.
        if (tipView != null) {
            tipView.setTag(R.id.tag_invalid_tip, "invalid$subView")
            val params = tipView.layoutParams as ViewGroup.MarginLayoutParams
            val rect = Rect()
            rect.left = getInvalidTipLeft(subView)
            rect.top = getInvalidTipTop(subView)
            params.leftMargin = rect.left
            params.topMargin = rect.top
            tipView.layoutParams = params
            OverlayWidgetHelper.addWidgetView(
                binding.flUiContainer,
                binding.uiRectView,
                tipView,
                info.type,
                true
            ) { addedView ->
                addedView?.setOnClickListener {
                    showVip(ResourceHelper.getString(R.string.vip_feature_tip))
                }
            }
        }
    }

    /**
     * Hides the guides and the selection stroke, enlarges the delete icon from 1.0 to 1.3 and
     * shrinks the dragged widget from 1.0 to 0.0 around the finger. All four animators run for 300
     * ms. Cancelling the icon animators first lets a half-played restore be replaced without a
     * jump.
     */
    fun playDeleteAnim(
        view: View,
        pivotX: Float,
        pivotY: Float
    ) {
        binding.alignLineView.hidden = true
        binding.uiRectView.hideStroke()
        deleteScaleXAnim.cancel()
        deleteScaleYAnim.cancel()
        deleteScaleXAnim.setFloatValues(
            1.0f,
            1.3f
        )
        deleteScaleYAnim.setFloatValues(
            1.0f,
            1.3f
        )
        deleteIconView?.setImageResource(R.drawable.ic_delete_active)
        // The widget animators were built targeting the icon in addDeleteIcon, so they must be
        // retargeted here or the icon would shrink instead of the widget.
        viewScaleXAnim.target = view
        viewScaleXAnim.setFloatValues(
            1.0f,
            0.0f
        )
        viewScaleYAnim.target = view
        viewScaleYAnim.setFloatValues(
            1.0f,
            0.0f
        )
        view.pivotX = pivotX
        view.pivotY = pivotY
        deleteScaleXAnim.start()
        deleteScaleYAnim.start()
        viewScaleXAnim.start()
        viewScaleYAnim.start()
    }

    /**
     * Reverses playDeleteAnim: the guides and stroke return, the icon goes back from 1.3 to 1.0
     * and the widget grows from 0.0 to full size around the same pivot.
     */
    fun playRestoreAnim(
        view: View,
        pivotX: Float,
        pivotY: Float
    ) {
        binding.alignLineView.hidden = false
        binding.uiRectView.showStroke()
        deleteScaleXAnim.cancel()
        deleteScaleYAnim.cancel()
        deleteScaleXAnim.setFloatValues(
            1.3f,
            1.0f
        )
        deleteScaleYAnim.setFloatValues(
            1.3f,
            1.0f
        )
        deleteIconView?.setImageResource(R.drawable.ic_delete_normal)
        viewScaleXAnim.target = view
        viewScaleXAnim.setFloatValues(
            0.0f,
            1.0f
        )
        viewScaleYAnim.target = view
        viewScaleYAnim.setFloatValues(
            0.0f,
            1.0f
        )
        view.pivotX = pivotX
        view.pivotY = pivotY
        deleteScaleXAnim.start()
        deleteScaleYAnim.start()
        viewScaleXAnim.start()
        viewScaleYAnim.start()
    }

    /**
     * Adds a widget that was just created in an editor or picked in initEditMode, and selects it
     * through the helper's callback. The delete icon is then re-added so it stays the last child,
     * above the new widget.
     */
    fun addWidget(info: WidgetInfo) {
        val view = OverlayWidgetHelper.createWidgetView(
            this,
            info
        )
        if (view != null) {
            OverlayWidgetHelper.addWidgetView(
                binding.flUiContainer,
                binding.uiRectView,
                view,
                info.type,
                false
            ) {
                selectedView = it
            }
        }
        addDeleteIcon()
    }

    /**
     * Converts minutes to milliseconds before extending the reward: 30 minutes gives 30 × 60 ×
     * 1000 = 1,800,000 ms. The tip shows the new end time read from AdManager after the extension.
     */
    fun addRewardTime(minutes: Int) {
        AdManager.extendReward(
            minutes * 60 * 1000L
        )
        tipDialog.setContent(
            ResourceHelper.getString(
                R.string.reward_time_tip,
                minutes,
                UserHelper.formatTime(AdManager.rewardEnd)
            )
        )
        tipDialog.show()
        AppPrefs.setRewarded(
            true
        )
        refreshTimerState()
    }

    /**
     * Removing and re-adding the icon keeps it the last child, so it is drawn above every widget.
     * The first call also builds the view and its four 300 ms animators. Each call resets the
     * image and scale and hides the icon at 28 dp, centred 100 dp above the bottom, until a drag
     * shows it.
     */
    fun addDeleteIcon() {
        if (deleteIconView != null) {
            binding.flUiContainer.removeView(deleteIconView)
        }
        if (deleteIconView == null) {
            deleteIconView = ImageView(this).apply {
                deleteScaleXAnim = ObjectAnimator.ofFloat(
                    this,
                    View.SCALE_X,
                    1.0f,
                    1.3f
                ).apply {
                    duration = 300L
                }
                deleteScaleYAnim = ObjectAnimator.ofFloat(
                    this,
                    View.SCALE_Y,
                    1.0f,
                    1.3f
                ).apply {
                    duration = 300L
                }
                viewScaleXAnim = ObjectAnimator.ofFloat(
                    this,
                    View.SCALE_X,
                    1.0f,
                    0.0f
                ).apply {
                    duration = 300L
                }
                viewScaleYAnim = ObjectAnimator.ofFloat(
                    this,
                    View.SCALE_Y,
                    1.0f,
                    0.0f
                ).apply {
                    duration = 300L
                }
            }
        }
        deleteIconView?.setImageResource(R.drawable.ic_delete_normal)
        deleteIconView?.scaleX = 1.0f
        deleteIconView?.scaleY = 1.0f
        deleteIconView?.visibility = View.INVISIBLE
        binding.flUiContainer.addView(
            deleteIconView,
            FrameLayout.LayoutParams(
                DimenHelper.dp(28),
                DimenHelper.dp(28)
            ).apply {
                this.gravity = (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                bottomMargin = DimenHelper.dp(100)
            })
    }

    /**
     * Looked up from DeviceLabels on every call, not cached, so all device reads and writes go to
     * whatever view model it returns for deviceInfo.
     */
    fun deviceViewModel(): AbsDeviceViewModel {
        return DeviceLabels.getViewModel(deviceInfo)
    }

    /**
     * Called on every resume and after a reward. It rebinds the picker's lock state to the VIP
     * prompt, and hides the remaining-time label for VIP users while showing it for everyone else.
     */
    fun refreshTimerState() {
        AppPrefs.setRewarded(false)
        smallDialog.bindLockState {
            showVip(showClose = true)
        }
        if (AdManager.isVip()) {
            binding.tvRemainTime.visibility = View.GONE
        } else {
            binding.tvRemainTime.visibility = View.VISIBLE
        }
    }

    /**
     * The work is posted so the container has been measured. Without that, its width and height
     * would be 0 and every rect would collapse. Example: a 1080×1920 container with fractions
     * 0.25, 0.5, 0.5 and 0.1 gives the rect 270, 960, 810, 1152.
     */
    fun showWidgets(list: ArrayList<WidgetInfo>) {
        binding.flUiContainer.post {
            for (info in list) {
                val view = OverlayWidgetHelper.createWidgetView(this, info, commandMode)
                if (view != null) {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    val rect = Rect()
                    rect.left = (info.leftPercent * binding.flUiContainer.width).toInt()
                    rect.top = (info.topPercent * binding.flUiContainer.height).toInt()
                    rect.right = rect.left + (info.widthPercent * binding.flUiContainer.width).toInt()
                    rect.bottom = rect.top + (info.heightPercent * binding.flUiContainer.height).toInt()
                    params.leftMargin = rect.left
                    params.topMargin = rect.top
                    params.width = rect.width()
                    params.height = rect.height()
                    view.setTag(R.id.tag_widget_rect, rect)
                    view.layoutParams = params
                    // Command-mode widgets are added directly, with no drag support, and get
                    // per-type touch handlers. Edit-mode widgets go through the helper, which
                    // makes them selectable.
                    if (commandMode) {
                        binding.flUiContainer.addView(view)
                        addInvalidTip(info)
                        when (info.type) {
                            2 -> {
                                val group = view as ViewGroup
                                // Setting even an empty click listener makes the child clickable,
                                // so it keeps receiving the touch sequence while the touch
                                // listener returns false.
                                group.getChildAt(0).setOnClickListener { }
                                // On press, pending messages are cleared, the button is selected
                                // and its command is written; a scheduled button also sets the
                                // send interval. Release clears messages again. Returning false
                                // lets the view handle the touch as usual.
                                group.getChildAt(0).setOnTouchListener { _, event ->
                                    if (event.action == 0) {
                                        deviceViewModel().clearMessages()
                                        selectedView = view
                                        deviceViewModel().writeData(
                                            info.buttonCommand.padToEven(),
                                            HexUtils.hexStringToBytes(info.buttonCommand.removeSpaces())
                                        )
                                        if (info.schedule) {
                                            deviceViewModel().updateInterval(info.intervalTime.toLong())
                                        }
                                    } else if (event.action == 1) {
                                        deviceViewModel().clearMessages()
                                    }
                                    false
                                }
                            }

                            3 -> {
                                val group = view as ViewGroup
                                // A touch-down clears pending messages. The open or close command
                                // is written when the checked state changes.
                                group.getChildAt(0).setOnTouchListener { _, event ->
                                    if (event.action == 0) {
                                        deviceViewModel().clearMessages()
                                    }
                                    false
                                }
                                (group.getChildAt(0) as SwitchButton).setOnCheckedChangeListener { _, isChecked ->
                                    val command = if (isChecked) {
                                        info.openCommand
                                    } else {
                                        info.closeCommand
                                    }
                                    deviceViewModel().writeData(
                                        command.padToEven(),
                                        HexUtils.hexStringToBytes(command.removeSpaces())
                                    )
                                }
                            }

                            4 -> {
                                val group = view as ViewGroup
                                group.getChildAt(0).setOnTouchListener { _, event ->
                                    if (event.action == 0) {
                                        deviceViewModel().clearMessages()
                                    }
                                    false
                                }
                                (group.getChildAt(0) as SlideSeekBar).setOnProgressChangeListener(
                                    object : SlideSeekBar.OnProgressChangeListener {
                                        // Every progress change selects this slider and writes the
                                        // command that getSeekCommand builds for that progress.
                                        override fun onProgressChanged(progress: Int) {
                                            selectedView = view
                                            val command = info.getSeekCommand(progress)
                                            deviceViewModel().writeData(
                                                command.padToEven(),
                                                HexUtils.hexStringToBytes(command.removeSpaces())
                                            )
                                        }
                                    })
                            }

                            5 -> {
                                val rocker = (view as ViewGroup).getChildAt(0) as RockerView
                                // Press selects the rocker and sets the interval that paces stream
                                // events. Release sends the centre or direction command with
                                // isRelease true, then clears pending messages.
                                rocker.setOnTouchListener { _, event ->
                                    if (event.action == 0) {
                                        selectedView = view
                                        deviceViewModel().updateInterval(info.intervalTime.toLong())
                                    } else if (event.action == 1) {
                                        sendRockerCommand(true)
                                        deviceViewModel().clearMessages()
                                    }
                                    false
                                }
                            }

                            // Types 6 and 8 have no controls in command mode beyond opening the
                            // VIP prompt on touch-down.
                            6, 8 -> view.setOnTouchListener { _, event ->
                                if (event.action == 0) {
                                    showVip(ResourceHelper.getString(R.string.vip_feature_tip))
                                }
                                false
                            }

                            7 -> {
                                val group = view as ViewGroup
                                group.getChildAt(0).setOnTouchListener { _, event ->
                                    if (event.action == 0) {
                                        showVip(ResourceHelper.getString(R.string.vip_feature_tip))
                                        deviceViewModel().clearMessages()
                                    }
                                    false
                                }
                                val imageView = group.getChildAt(0) as ImageView
                                // The toggle flips and writes its open or close command only when
                                // showVip returns false.
                                imageView.setOnClickListener {
                                    if (!showVip(ResourceHelper.getString(R.string.vip_feature_tip))) {
                                        imageView.isSelected = !imageView.isSelected
                                        val command = if (imageView.isSelected) {
                                            info.openCommand
                                        } else {
                                            info.closeCommand
                                        }
                                        deviceViewModel().writeData(
                                            command.padToEven(),
                                            HexUtils.hexStringToBytes(command.removeSpaces())
                                        )
                                    }
                                }
                            }

                            9 -> {
                                val group = view as ViewGroup
                                group.getChildAt(0).setOnClickListener { }
                                // Works like a type-2 button, but only when showVip returns false.
                                // On release it also writes buttonUpCommand when one is set.
                                group.getChildAt(0).setOnTouchListener { _, event ->
                                    if (!showVip(ResourceHelper.getString(R.string.vip_feature_tip))) {
                                        if (event.action == 0) {
                                            deviceViewModel().clearMessages()
                                            selectedView = view
                                            deviceViewModel().writeData(
                                                info.buttonCommand.padToEven(),
                                                HexUtils.hexStringToBytes(info.buttonCommand.removeSpaces())
                                            )
                                            if (info.schedule) {
                                                deviceViewModel().updateInterval(info.intervalTime.toLong())
                                            }
                                        } else if (event.action == 1) {
                                            deviceViewModel().clearMessages()
                                            if (info.buttonUpCommand.isNotEmpty()) {
                                                deviceViewModel().writeData(
                                                    info.buttonUpCommand.padToEven(),
                                                    HexUtils.hexStringToBytes(info.buttonUpCommand.removeSpaces())
                                                )
                                            }
                                        }
                                    }
                                    false
                                }
                            }

                            10 -> {
                                view.setOnClickListener {
                                    showVip(ResourceHelper.getString(R.string.vip_feature_tip))
                                }
                                val listView = (view as ViewGroup).getChildAt(0) as ListView
                                listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                                    override fun onScrollStateChanged(absListView: AbsListView?, scrollState: Int) {}

                                    override fun onScroll(
                                        absListView: AbsListView?,
                                        firstVisibleItem: Int,
                                        visibleItemCount: Int,
                                        totalItemCount: Int
                                    ) {
                                        // Marked while the list is not at its end, so new logs don't scroll it
                                        listView.isSelected = firstVisibleItem + visibleItemCount < totalItemCount
                                    }
                                })
                                listView.adapter = operationLogAdapter
                                // Turns log output on while a log widget is shown; release turns
                                // it off again.
                                BleLogInfo.setLogEnabled(true)
                            }

                            else -> {}
                        }
                    } else {
                        OverlayWidgetHelper.addWidgetView(
                            binding.flUiContainer,
                            binding.uiRectView,
                            view,
                            info.type,
                            true
                        ) {
                            selectedView = it
                        }
                        addInvalidTip(info)
                    }
                }
            }
            // Once all widgets are in, the rect view is told to refresh on a later frame. The
            // delete icon is re-added so it sits above the loaded widgets.
            if (list.isNotEmpty()) {
                binding.flUiContainer.post {
                    binding.uiRectView.notifyRectChanged()
                }
            }
            if (list.isNotEmpty()) {
                addDeleteIcon()
            }
        }
    }

    /**
     * Runs only while a widget is selected and the align switch is on. Alignment is judged by
     * centres within 10 dp on either axis. The first pass finds the smallest x and y distances
     * among other widgets, and the smaller one picks the axis. The second pass keeps only rects
     * within range on that axis; the dragged rect itself qualifies at distance 0 and is flagged.
     */
    fun updateAlignLines(visibleBounds: Rect) {
        if (selectedView != null
            && binding.sbAlign.isChecked
        ) {
            val centerX = (visibleBounds.left + visibleBounds.right) / 2
            val centerY = (visibleBounds.top + visibleBounds.bottom) / 2
            val showCenterX = Math.abs(centerX - binding.flUiContainer.width / 2) <= DimenHelper.dp(0)
            val showCenterY = Math.abs(centerY - binding.flUiContainer.height / 2) <= DimenHelper.dp(0)
            val searchList = mutableListOf<Rect>()

            for (i in 0 until binding.flUiContainer.childCount) {
                val c = binding.flUiContainer.getChildAt(i).getTag(R.id.tag_widget_rect) ?: continue
                searchList += (c as Rect)
            }
            val SNAP_DISTANCE = DimenHelper.dp(10)
            val lines = ArrayList<AlignLine>()
            var minDistX = Int.MAX_VALUE
            var minDistY = Int.MAX_VALUE
            searchList.forEach { rect ->
                if (Math.abs(rect.centerX() - centerX) <= SNAP_DISTANCE
                    || Math.abs(rect.centerY() - centerY) <= SNAP_DISTANCE
                ) {
                    if (rect != visibleBounds) {
                        minDistX = minOf(Math.abs(rect.centerX() - centerX), minDistX)
                        minDistY = minOf(Math.abs(rect.centerY() - centerY), minDistY)
                    }
                }
            }
            // Example with a 30 px snap distance and the dragged centre at (500, 400). A at (505,
            // 900) gives dx 5; B at (800, 410) gives dy 10. Since 5 ≤ 10, the x axis wins, so A
            // and the dragged rect get guides and B does not.
            val propertyValue = minDistX <= minDistY
            searchList.forEach { rect ->
                if ((Math.abs(rect.centerX() - centerX) <= SNAP_DISTANCE
                            || Math.abs(rect.centerY() - centerY) <= SNAP_DISTANCE
                            )
                    && ((propertyValue && Math.abs(rect.centerX() - centerX) <= SNAP_DISTANCE)
                            || (!propertyValue && Math.abs(rect.centerY() - centerY) <= SNAP_DISTANCE)
                            )
                ) {
                    val lineRect = Rect()
                    lineRect.left = rect.left
                    lineRect.top = rect.top
                    lineRect.right = rect.right
                    lineRect.bottom = rect.bottom
                    lines.add(
                        AlignLine(
                            lineRect,
                            rect == visibleBounds,
                            if (propertyValue) 1 else 0
                        )
                    )
                }
            }
            // The guide list is always replaced, so old guides vanish when no widget lines up.
            if (lines.isNotEmpty()) {
                binding.alignLineView.setRows(lines)
            } else {
                binding.alignLineView.setRows(ArrayList())
            }
        }
    }

    // Parses incoming "sample" frames and pushes the values into the bound widgets
    fun initFrameParser() {
        SplitRouter.apply {
            // The frame layout comes from the UI's data structure. Only frames routed under
            // "sample" with a non-empty header are decoded.
            config = customerUiData.dataStructure.config
            activeSplit = (object : SplitRouter.FrameCallback {
                override fun onFrame(
                    key: String?,
                    header: ByteArray,
                    length: ByteArray,
                    data: ByteArray,
                    check: ByteArray,
                    tail: ByteArray
                ) {
                    if (header.isEmpty()) {
                        return
                    }
                    if (key == "sample") {
                        var result =
                            "${ResourceHelper.getString(R.string.frame_header)} ${HexUtils.bytesToHexString(header)} "
                        if (length.isNotEmpty()) {
                            result += "${ResourceHelper.getString(R.string.frame_length)} ${HexUtils.bytesToHexString(length)} "
                        }
                        if (data.isNotEmpty()) {
                            for (i in 0 until binding.flUiContainer.childCount) {
                                val subView = binding.flUiContainer.getChildAt(i)
                                val tag = subView.getTag(R.id.tag_widget_info) ?: continue
                                val info = tag as WidgetInfo
                                val map = HashMap<String, String>()
                                for (dataInfo in customerUiData.dataStructure.list) {
                                    // A field is decoded only when its byte range lies inside the
                                    // payload. Example: with 6 data bytes a field at 4..5 is read
                                    // but one at 5..6 is skipped. Types 2 to 4 read big-endian,
                                    // ByteBuffer's default, so 0x01 0x02 as type 2 gives 258. The
                                    // field map is rebuilt for each widget.
                                    if (dataInfo.startIndex >= 0 && dataInfo.endIndex < data.size) {
                                        when (dataInfo.type) {
                                            1 -> map[dataInfo.name] = HexUtils.formatTenString(
                                                data.copyOfRange(dataInfo.startIndex, dataInfo.endIndex + 1)
                                            ).removePrefix("0")

                                            2 -> map[dataInfo.name] = ByteBuffer.wrap(
                                                data.copyOfRange(dataInfo.startIndex, dataInfo.endIndex + 1)
                                            ).short.toString()

                                            3 -> map[dataInfo.name] = ByteBuffer.wrap(
                                                data.copyOfRange(dataInfo.startIndex, dataInfo.endIndex + 1)
                                            ).int.toString()

                                            4 -> map[dataInfo.name] = ByteBuffer.wrap(
                                                data.copyOfRange(dataInfo.startIndex, dataInfo.endIndex + 1)
                                            ).float.toString()
                                        }
                                    }
                                }
                                // Each chart series bound to a field gets one point from that
                                // field's value. For users without VIP, the first such chart ends
                                // the whole frame, so later widgets are not updated.
                                for (entry in info.bindingMap.entries) {
                                    if (entry.value.id.isNotEmpty() && info.type == 6) {
                                        if (!isVip()) {
                                            return
                                        }
                                        val chart = (subView as ViewGroup).getChildAt(0) as LineChart
                                        OverlayWidgetHelper.addChartEntry(
                                            chart,
                                            NumberParser.parseFloat(map[entry.value.name]),
                                            entry.key,
                                            entry.value.name,
                                            info
                                        )
                                    }
                                }
                                // A single bound field updates type-1 text widgets, which are
                                // themselves TextViews, and type-8 widgets whose image becomes
                                // selected when the value is above 0: "3" selects, "0" clears.
                                // Empty or missing values change nothing, and non-VIP users end
                                // the frame at a type-8 widget.
                                val bindingData = info.bindingData
                                if (bindingData != null) {
                                    val str = map[bindingData.name] ?: ""
                                    if (bindingData.id.isNotEmpty() && str.isNotEmpty()) {
                                        when (info.type) {
                                            1 -> (subView as TextView).text = str

                                            8 -> {
                                                if (!isVip()) {
                                                    return
                                                }
                                                ((subView as ViewGroup).getChildAt(0) as ImageView).isSelected =
                                                    NumberParser.parseFloat(str) > 0f
                                            }

                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }
                        if (check.isNotEmpty()) {
                            result += "${ResourceHelper.getString(R.string.frame_check)} ${HexUtils.bytesToHexString(check)} "
                        }
                        (if (tail.isNotEmpty()) {
                            result + "${ResourceHelper.getString(R.string.frame_tail)} ${HexUtils.bytesToHexString(tail)} "
                        } else result).removeSuffix(" ")
                    }
                }
            })
        }
    }

    fun initEditMode() {
        smallDialog.itemListener = { type, needCheck ->
            if (!needCheck || !showVip()) {
                when (type) {
                    1 -> {
                        val info = WidgetInfo()
                        info.text = ""
                        textInputDialog.loadWidgetInfo(info)
                        textInputDialog.setAddMode(true)
                        textInputDialog.show()
                    }

                    2 -> {
                        val info = WidgetInfo()
                        info.name = ""
                        buttonWidgetEditor.populateFromInfo(info)
                        buttonWidgetEditor.setAddMode(true)
                        buttonWidgetEditor.show()
                    }

                    3 -> {
                        switchDialog.loadWidgetInfo(WidgetInfo())
                        switchDialog.setAddMode(true)
                        switchDialog.show()
                    }

                    4 -> {
                        seekBarDialog.bindInfo(WidgetInfo())
                        seekBarDialog.setAddMode(true)
                        seekBarDialog.show()
                    }

                    5 -> {
                        rockerWidgetEditor.populateFromInfo(WidgetInfo())
                        rockerWidgetEditor.setAddMode(true)
                        rockerWidgetEditor.show()
                    }

                    6 -> {
                        chartWidgetDialog.bindWidgetInfo(WidgetInfo())
                        chartWidgetDialog.setAddMode(true)
                        chartWidgetDialog.show()
                    }

                    7 -> {
                        stateActionDialog.loadWidgetInfo(WidgetInfo())
                        stateActionDialog.setAddMode(true)
                        stateActionDialog.show()
                    }

                    8 -> {
                        selectDialog.loadWidgetInfo(WidgetInfo())
                        selectDialog.setAddMode(true)
                        selectDialog.show()
                    }

                    9 -> {
                        val info = WidgetInfo()
                        info.name = ""
                        roundButtonDialog.bindInfo(info)
                        roundButtonDialog.setAddMode(true)
                        roundButtonDialog.show()
                    }

                    10 -> {
                        val info = WidgetInfo()
                        info.type = 10
                        addWidget(info)
                    }

                    else -> {}
                }
            }
        }

        binding.uiRectView.hideStroke()
        binding.ivAdd.setOnClickListener {
            smallDialog.show()
        }
        binding.ivExport.setOnClickListener {
            if (checkLoginRequired()) {
                return@setOnClickListener
            }
            // The count includes the delete icon, which exists once any widget has been added, so
            // fewer than two children means there is no widget to export.
            if (binding.flUiContainer.childCount < 2) {
                ToastHelper.show(ResourceHelper.getString(R.string.add_widget_first))
                return@setOnClickListener
            }
            // From SDK 29 export runs without asking for storage permission; older versions first
            // show the WRITE permission dialog.
            if (Build.VERSION.SDK_INT >= 29) {
                exportWidgets()
            } else {
                writeStorageDialog.show()
            }
        }
        binding.ivImport.setOnClickListener {
            if (checkLoginRequired()) {
                return@setOnClickListener
            }
            // From SDK 29 import goes straight to the file-picker tip; older versions ask for READ
            // permission first.
            if (Build.VERSION.SDK_INT >= 29) {
                loadingTipDialog.show()
            } else {
                readStorageDialog.show()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Opens the matching editor in edit mode for the selected widget, so its save listener
        // updates that view. Type 10 has no editor and is refreshed directly; nothing happens when
        // no widget is selected.
        binding.ivEdit.setOnClickListener {
            val view = selectedView
            if (view != null) {
                val tag = view.getTag(R.id.tag_widget_info)
                if (tag != null) {
                    val info = tag as WidgetInfo
                    when (info.type) {
                        1 -> {
                            textInputDialog.setAddMode(false)
                            textInputDialog.loadWidgetInfo(info)
                            textInputDialog.show()
                        }

                        2 -> {
                            buttonWidgetEditor.setAddMode(false)
                            buttonWidgetEditor.populateFromInfo(info)
                            buttonWidgetEditor.show()
                        }

                        3 -> {
                            switchDialog.setAddMode(false)
                            switchDialog.loadWidgetInfo(info)
                            switchDialog.show()
                        }

                        4 -> {
                            seekBarDialog.setAddMode(false)
                            seekBarDialog.bindInfo(info)
                            seekBarDialog.show()
                        }

                        5 -> {
                            rockerWidgetEditor.setAddMode(false)
                            rockerWidgetEditor.populateFromInfo(info)
                            rockerWidgetEditor.show()
                        }

                        6 -> {
                            chartWidgetDialog.setAddMode(false)
                            chartWidgetDialog.bindWidgetInfo(info)
                            chartWidgetDialog.show()
                        }

                        7 -> {
                            stateActionDialog.setAddMode(false)
                            stateActionDialog.loadWidgetInfo(info)
                            stateActionDialog.show()
                        }

                        8 -> {
                            selectDialog.setAddMode(false)
                            selectDialog.loadWidgetInfo(info)
                            selectDialog.show()
                        }

                        9 -> {
                            roundButtonDialog.setAddMode(false)
                            roundButtonDialog.bindInfo(info)
                            roundButtonDialog.show()
                        }

                        10 -> OverlayWidgetHelper.updateWidget(info, selectedView)

                        else -> {}
                    }
                }
            }
        }
        // Collects every WidgetInfo except the VIP tips, stores them as JSON on customerUiData and
        // runs the save continuation on the IO dispatcher with the data's file path. The loading
        // indicator is hidden on the main thread afterwards.
        binding.tvSave.setOnClickListener {
            showLoading()
            val list = ArrayList<WidgetInfo>()
            for (i in 0 until binding.flUiContainer.childCount) {
                val tag = binding.flUiContainer.getChildAt(i).getTag(R.id.tag_widget_info)
                if (tag != null && (tag as WidgetInfo).type != -1) {
                    list.add(tag)
                }
            }
            customerUiData.uiConfigJson = JsonUtils.toJson(list)
            val filePath = customerUiData.filePath
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SaveScreenshotContinuation(this@UiComponentActivity, filePath).invokeSuspend()
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Only a successful pick for request 400 that has a data URI starts an import. The URI and
        // its resolved path are handed to the continuation on the IO dispatcher.
        if (data != null && resultCode == RESULT_OK && requestCode == 400) {
            val uri = data.data ?: return
            val path = UriUtils.getPath(this, uri)
            showLoading()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ActivityResultContinuation(uri, path, this@UiComponentActivity).invokeSuspend()
            }
        }
    }

    /**
     * Command mode releases observers and ads and leaves at once; edit mode asks first through
     * exitDialog.
     */
    override fun onBackPressed() {
        if (commandMode) {
            release()
            super.onBackPressed()
        } else {
            exitDialog.show()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The orientation must be set here, since dialogs read isPortrait when first used.
        if (keepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = if (customerUiData.orientation == Orientation.portrait()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Refreshing on resume picks up rewards or VIP gained on other screens, and removes tips that
     * no longer apply.
     */
    override fun onResume() {
        super.onResume()
        refreshTimerState()
        removeInvalidTips()
    }

    /**
     * Undoes every forever registration from onInitData, stops render ticks, destroys the
     * interstitial and closes any loading or reconnect UI. It runs from the exit dialog and from
     * back in command mode.
     */
    override fun release() {
        super.release()
        BleLogInfo.setLogEnabled(false)
        LiveEventBus.get(BleLogInfo::class.java).removeObserver(infoObserver)
        deviceViewModel().responseLive.removeObserver(stateObserver)
        scheduleRenderViewModel.renderData().removeObserver(renderObserver)
        scheduleRenderViewModel.stopRender()
        adComponent.destroyAd()
        hideLoading()
        confirmDialog.dismiss()
    }

    // Export, import and the remaining-time label need a signed-in user; others go to the login page.
    private fun checkLoginRequired(): Boolean {
        // Signed-in users pass with false; others are sent to login and true tells the caller to
        // stop.
        if (AdManager.isLoggedIn()) return false
        LoginActivity.start(this)
        return true
    }

    fun isPortrait(): Boolean {
        return customerUiData.orientation == Orientation.portrait()
    }

    companion object {
        /**
         * Puts the three extras this screen reads lazily. A launch without start must supply
         * "customerUiData" and "device" itself.
         */
        fun start(
            context: Context,
            customerUiData: CustomerUiData,
            commandMode: Boolean,
            deviceInfo: DeviceInfo = DeviceInfo(4, "", "")
        ) {
            val intent = Intent(context, UiComponentActivity::class.java)
            intent.putExtra("customerUiData", customerUiData)
            intent.putExtra("command_mode", commandMode)
            intent.putExtra("device", deviceInfo)
            context.startActivity(intent)
        }
    }
}
