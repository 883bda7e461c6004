/*
 * Drives the operation screen for one device: data typed in an input panel or stored in a grid of
 * command buttons is sent, UI panels are opened, and the connection log is shown in a pager. The
 * device comes from the "device" extra and selects the view model through DeviceLabels.
 * stateObserver turns connection states into title action changes, panel opacity and
 * auto-reconnect clicks. Every send fills currentCommand, is encoded by sendContent and
 * encodeText, and is posted as a DataHolder on LiveEventBus; repeat sends come from the view
 * model's streamEventLive. Preferences keep the encoding, interval, append bytes, panel choice,
 * sheet states and commands. Both exit dialogs call release before finish to unhook the observers
 * and the receiver.
 */
package com.e.debugger.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import codec.HexUtils
import permission.PermissionUtils
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.adapters.CustomerCommandAdapter
import com.e.debugger.adapters.CustomerUiAdapter
import com.e.debugger.adapters.PagerFragmentAdapter
import com.e.debugger.data.CustomerCommand
import com.e.debugger.data.EncodeType
import com.e.debugger.data.getDisplayName
import com.e.debugger.data.getTextString
import com.e.debugger.databinding.ActivityBluetoothOperationBinding
import com.e.debugger.fragment.BaseFragment
import com.e.debugger.fragment.BleServiceFragment
import com.e.debugger.fragment.BlueToothLogFragment
import com.e.debugger.utils.AliasHelper
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.CustomerUiViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.e.debugger.widget.EncodeTypeSpinner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import ad.InsertAdUnit
import bluetooth.BluetoothService
import app.json.BaseSingleChoose
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.JsonUtils
import app.json.SelectInfo
import app.json.TabEntity
import app.json.ViewConfig
import k3.BottomHeightEvent
import k3.DataHolder
import k3.LayoutRefreshEvent
import k3.LogEvent
import k3.TouchUpEvent
import k3.UnitValue
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import app.ble.gatt.CollapseAnimHelper
import app.ble.gatt.DecorHelper
import app.ble.gatt.DeviceLabels
import util.DimenHelper
import app.ble.gatt.ReceiverHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import filter.InputFilterFloat
import dialog.AliasDialog
import dialog.CommandDialog
import dialog.ConfirmDialog
import dialog.RadioChoiceDialog
import dialog.TipDialog
import ble.BleClient
import filter.InputFilterDouble
import filter.InputFilterHexNumber
import filter.InputFilterInt
import filter.InputFilterLong
import filter.InputFilterShort
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import java.nio.ByteBuffer
import java.nio.charset.Charset

class BlueToothOperationActivity : BaseActivity<ActivityBluetoothOperationBinding, AbsDeviceViewModel>() {


    /**
     * Shown by bluetoothReceiver when the adapter turns off for a non-TCP device; confirming
     * dismisses it, releases the device and finishes the activity.
     */
    val loadingDialog by lazy {
        TipDialog(this, "").apply {
            setTitle(ResourceHelper.getString(R.string.a4))
            setCheckTitle(ResourceHelper.getString(R.string.A))
            setOnConfirmListener { _, _ ->
                dismiss()
                this@BlueToothOperationActivity.release()
                this@BlueToothOperationActivity.finish()
            }
        }
    }

    /**
     * Set to the negation of the last touch callback's isTouch flag; while true, stream events
     * resend currentCommand and restartInterval schedules repeats even when the interval option is
     * off.
     */
    private var sendingByTouch = false

    /**
     * Keyboard height reported by keyboardListener; refreshLayout adds it to the input panel's and
     * the pager's bottom margins.
     */
    private var bottomOffset = 0

    /**
     * Set when the user closes the link through the title action, so the Disconnected branch skips
     * auto-reconnect for that one disconnect and then clears it.
     */
    private var autoSending = false

    /**
     * Counts ConnectFailed states in a row; auto-connect retries only while the count is below 2
     * after incrementing, i.e. once after the first failure. Disconnected resets it to 0.
     */
    private var reconnectCount = 0

    /**
     * Time of the last storage request; the result observer compares it with the answer's time to
     * spot a permanent denial that came back within 1000 ms.
     */
    private var lastPermissionTime = 0L

    /**
     * Set when the user is sent to app settings after such a denial; onResume then posts
     * LogEvent.Save if WRITE_EXTERNAL_STORAGE has been granted, and always clears it.
     */
    private var requestPermissionDeniedByUser = false

    /**
     * Alias editor for this device. Confirming non-empty text stores the alias against the MAC and
     * refreshes the title, empty text shows a toast, and the callback returns whether the text was
     * non-empty. The left button removes the alias.
     */
    val inputAlert by lazy {
        AliasDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.f))
            setHint(ResourceHelper.getString(R.string.g))
            setLeftText(ResourceHelper.getString(R.string.f4))
            setContent(
                getDisplayName(currentDevice().name, currentDevice().mac)
            )
            setConfirmCallback { _, result ->
                if (result.isEmpty()) {
                    ToastHelper.show(ResourceHelper.getString(R.string.g))
                } else {
                    AliasHelper.addAlias(currentDevice().mac, result)
                    this@BlueToothOperationActivity.binding.titleLayout.titleText.text = getDisplayName(
                        currentDevice().name,
                        currentDevice().mac
                    )
                }
                result.isNotEmpty()
            }
            setLeftCallback {
                AliasHelper.removeAlias(currentDevice().mac)
                this@BlueToothOperationActivity.binding.titleLayout.titleText.text = getDisplayName(
                    currentDevice().name,
                    currentDevice().mac
                )
            }
        }
    }
    /**
     * Pages for the view pager: a BleServiceFragment first for BLE devices, then the log fragment
     * in every case.
     */
    private val sendFragmentArray = ArrayList<Fragment>()
    /**
     * Tab titles; onInitViews pairs them by index with the two icon arrays below, so all three
     * arrays need the same length.
     */
    private val mTitleArray = arrayOf(
        ResourceHelper.getString(R.string.N4),
        ResourceHelper.getString(R.string.d2)
    )
    private val mIconUnselectIds = intArrayOf(
        R.drawable.g,
        R.drawable.g)
    private val mIconSelectIds = intArrayOf(
        R.drawable.g,
        R.drawable.g
    )
    private val mSelectInfo =
        ArrayList<CustomTabEntity>()

    /**
     * Device from the launch intent; a missing or wrongly typed extra gives a placeholder
     * DeviceInfo(5, "", "").
     */
    fun currentDevice(): DeviceInfo = deviceLazy.value

    private val deviceLazy = lazy {
        val device = intent?.getSerializableExtra("device") as? DeviceInfo
        device ?: DeviceInfo(5, "", "")
    }

    /**
     * Ad unit preloaded in onInitData and destroyed in release; it is resumed on every
     * operationAdGap-th connection and every commandAdGap-th command save, counted by the
     * companion counters.
     */
    private val networkBindingAd by lazy {
        InsertAdUnit(
            this,
            AdConfig2.adIds.operationAdId,
            null, AdConfig2.config.operationAdCustomer
        )
    }

    /**
     * Watches the window's decor view for keyboard height changes; keyboardListener is added in
     * onInitViews and removed in release.
     */
    val decorHelper by lazy { DecorHelper(window.decorView) }

    /**
     * Working copy of whatever is being sent. Index -1 means no command button is active; the
     * input panel's send button fills this same object before calling sendContent.
     */
    private var currentCommand = CustomerCommand(
        -1, "", 2, "", "", EncodeType.HexType.type,
        EncodeType.HexType.type,
        false, "0A", false, 100L, false
    )
    private val permissionViewModel: PermissionViewModel by lazy { ViewModelProvider(this)[PermissionViewModel::class.java] }


    /**
     * Each of the four grid columns gets a quarter of the screen width minus 80 dp; e.g. 1080 px
     * wide, with dp(80) at 240 px, gives 210 px per cell.
     */
    val commandAdapter by lazy {
        val distance = DimenHelper.screenWidth() - DimenHelper.dp(80)
        CustomerCommandAdapter(distance / 4)
    }


    val uiAdapter by lazy {
        CustomerUiAdapter(true)
    }

    val _customerUiViewModel by lazy { ViewModelProvider(this)[CustomerUiViewModel::class.java] }


    /**
     * Back-press confirmation; the right button releases the device and finishes the activity.
     */
    val exitDialog by lazy {
        ConfirmDialog(this).apply {
            //设置标题
            setTitle(ResourceHelper.getString(R.string.a4))
            setContent(ResourceHelper.getString(R.string.X0))
            setButtons(ResourceHelper.getString(R.string.X2), ResourceHelper.getString(R.string.e6))
            setRightCallback {
                this@BlueToothOperationActivity.release()
                this@BlueToothOperationActivity.finish()
            }
        }
    }
    /**
     * Explains the storage need before WRITE_EXTERNAL_STORAGE is requested for saving the log;
     * confirming stamps lastPermissionTime and keeps the text on screen as a top tip while the
     * system prompt is up.
     */
    private val permissionTipDialog by lazy {
        ConfirmDialog(this).apply {
            //设置标题
            setTitle(ResourceHelper.getString(R.string.n))
            setButtons(ResourceHelper.getString(R.string.M0), ResourceHelper.getString(R.string.e))
            setContent(ResourceHelper.getString(R.string.q4))
            setRightCallback {
                lastPermissionTime = System.currentTimeMillis()
                this@BlueToothOperationActivity.showTopTip(this@apply.getTitle(), this@apply.getContent())
                permissionViewModel.requestPermissions(
                    this@BlueToothOperationActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        }
    }


    /**
     * Collapsible card of log options opened from the title's right icon; it is toggled together
     * with viewMask and never while animating.
     */
    private val logPanel by lazy { CollapseAnimHelper(binding.includeLog.cvLog, null, 0, 0) }

    // Picks the bottom panel: 1 input, 2 commands, 3 UI panels, kept in send_style for the next start.
    private val panelPicker by lazy {
        // A selection both saves the choice and posts UnitValue, so the observer in onInitData
        // swaps panels at once; the cast assumes each choice's value is an Int.
        RadioChoiceDialog(this, arrayListOf(
            BaseSingleChoose(ResourceHelper.getString(R.string.panel_input), 1),
            BaseSingleChoose(ResourceHelper.getString(R.string.panel_commands), 2),
            BaseSingleChoose(ResourceHelper.getString(R.string.A0), 3)
        )).apply {
            setTitle(ResourceHelper.getString(R.string.panel_switch))
            setSelectionListener {
                AppPrefs.putInt("send_style", it.value as Int)
                LiveEventBus.get(UnitValue::class.java).post(UnitValue(it.value as Int))
            }
        }
    }

    /**
     * Pair of encoding type and current input text. Its first part backs the encodeType property,
     * so applyEncodeType and the text watcher must keep it current.
     */
    private var encodedInput =
        Pair(AppPrefs.getString("send_encode", EncodeType.HexType.type), "")


    /**
     * Tip shown when a command is saved into an unnamed slot; its checkbox state is stored under
     * "command_save_tip", which saveCommandEdit checks before showing it again.
     */
    private val saveTipDialog by lazy {
        TipDialog(this, "command_save_tip").apply {
            setTitle(ResourceHelper.getString(R.string.t4))
            setCheckTitle(ResourceHelper.getString(R.string.Q0))
            setOnConfirmListener { tipType, isChecked ->
                AppPrefs.putBoolean(tipType, isChecked)
            }
        }
    }

    // 软键盘高度变化时调整底部菜单位置
    val keyboardListener by lazy {
        // bottomOffset is stored before refreshLayout runs because refreshLayout reads it for both
        // margins.
        object : DecorHelper.OnKeyboardListener {
            override fun onKeyboardHeightChanged(height: Int) {
                bottomOffset = height
                refreshLayout()
            }
        }
    }

    private val  contentWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs after every edit: keeps encodedInput's text in step with the field, and shows the
        // clear button only while there is text.
        override fun afterTextChanged(s: Editable?) {
            encodedInput = Pair(
                encodeType,
                binding.includeInput.etContent.text.toString()
            )
            if (binding.includeInput.etContent.text.toString().isEmpty()) {
                binding.includeInput.ivClear.visibility = View.INVISIBLE
            } else {
                binding.includeInput.ivClear.visibility = View.VISIBLE
            }
        }
    }

    private val writeOperationObserver = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
        }
    }
    /**
     * Receives every state from responseLive. It is registered with observeForever, so it keeps
     * receiving until release removes it.
     */
    private val stateObserver = Observer<BleState> {
        when (it) {
            BleState.Connecting -> {
            }

            // On connect: the connected-option row is hidden for slave devices and for type 5, the
            // log card collapses, and the action text becomes O0 with tag true to mark the link as
            // open. Panel opacity is restored only if the view model reports ready.
            BleState.Connected -> {
                EventTracker.trackEvent(
                    "Connection", HashMap<String, String>().apply {
                        put("type", "connected")
                    }
                )
                if (DeviceLabels.isSlaveType(currentDevice()) || currentDevice().type == 5) {
                    binding.includeLog.tvConnectedOption.visibility = View.GONE
                    binding.includeLog.lineConnectedOption.visibility = View.GONE
                } else {
                    binding.includeLog.tvConnectedOption.visibility = View.VISIBLE
                    binding.includeLog.lineConnectedOption.visibility = View.VISIBLE
                }
                logPanel.hide()
                binding.titleLayout.tvAction.text = ResourceHelper.getString(R.string.O0)
                binding.titleLayout.progressView.visibility = View.GONE
                if (!DeviceLabels.isSlaveType(currentDevice())) {
                    binding.titleLayout.tvAction.visibility = View.VISIBLE
                }
                binding.titleLayout.tvAction.tag = true
                if (viewModel.isReady()) {
                    binding.includeInput.tvSend.alpha = 1f
                    binding.includeCommand.rvCommand.alpha = 1f
                    binding.includeUi.rvUi.alpha = 1f
                }
                // The counter lives in the companion, so with a gap of 3 the ad is resumed on the
                // 1st, 4th, 7th connection in the process.
                if (AdConfig2.config.operationAd && operationAdCount % AdConfig2.config.operationAdGap == 0) {
                    networkBindingAd.resumeAd()
                }
                operationAdCount++
            }

            BleState.Idle -> {
            }

            BleState.Connected -> {
                reconnectCount = 0
                autoSending = false
            }

            // On failure, the action returns to g0 with tag false. With auto_connect on and a
            // non-slave device, the action is clicked again while reconnectCount stays below 2.
            BleState.ConnectFailed -> {
                EventTracker.trackEvent(
                    "Connection", HashMap<String, String>().apply {
                        put("type", "connect_failure")
                    }
                )
                binding.includeLog.tvConnectedOption.visibility = View.GONE
                binding.includeLog.lineConnectedOption.visibility = View.GONE
                logPanel.hide()
                binding.titleLayout.tvAction.text = ResourceHelper.getString(R.string.g0)
                binding.titleLayout.progressView.visibility = View.GONE
                if (!DeviceLabels.isSlaveType(currentDevice())) {
                    binding.titleLayout.tvAction.visibility = View.VISIBLE
                }
                binding.titleLayout.tvAction.tag = false
                reconnectCount++
                if (AppPrefs.getBoolean("auto_connect", false) && reconnectCount < 2 &&
                    !DeviceLabels.isSlaveType(currentDevice())
                ) {
                    binding.titleLayout.tvAction.performClick()
                }
            }

            // After a disconnect, every send panel drops to half opacity, the view model's
            // messages and the command selection are cleared, and reconnectCount resets.
            // Auto-connect clicks the action again unless the user closed the link; autoSending is
            // cleared either way.
            BleState.Disconnected -> {
                EventTracker.trackEvent(
                    "Connection", HashMap<String, String>().apply {
                        put("type", "disconnected")
                    }
                )
                binding.includeLog.tvConnectedOption.visibility = View.GONE
                binding.includeLog.lineConnectedOption.visibility = View.GONE
                logPanel.hide()
                binding.titleLayout.tvAction.text = ResourceHelper.getString(R.string.g0)
                binding.titleLayout.tvAction.tag = false
                binding.titleLayout.progressView.visibility = View.GONE
                if (!DeviceLabels.isSlaveType(currentDevice())) {
                    binding.titleLayout.tvAction.visibility = View.VISIBLE
                }
                binding.includeInput.tvSend.alpha = 0.5f
                binding.includeCommand.rvCommand.alpha = 0.5f
                binding.includeUi.rvUi.alpha = 0.5f
                viewModel.clearMessages()
                clearSelection()
                reconnectCount = 0
                if (!autoSending) {
                    if (AppPrefs.getBoolean("auto_connect", false)) {
                        binding.titleLayout.tvAction.performClick()
                    }
                }
                autoSending = false
            }

            // Available and Unavailable only switch readiness. The send, command, file and UI
            // click handlers all proceed only when their view's alpha is exactly 1f.
            BleState.Available -> {
                binding.includeInput.tvSend.alpha = 1f
                binding.includeCommand.rvCommand.alpha = 1f
                binding.includeUi.rvUi.alpha = 1f
            }

            BleState.Unavailable -> {
                binding.includeInput.tvSend.alpha = 0.5f
                binding.includeCommand.rvCommand.alpha = 0.5f
                binding.includeUi.rvUi.alpha = 0.5f
                viewModel.clearMessages()
                clearSelection()
            }

            else -> {
            }
        }
    }


    /**
     * Only the adapter switching off is handled; the loading dialog appears when the client also
     * reports Bluetooth off and the device is not a TCP type.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: ""
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        val bluetoothOn = BleClient.getInstance().isBluetoothOn()
                        if (!bluetoothOn && !DeviceLabels.isTcpType(currentDevice())) {
                            loadingDialog.show()
                        }
                    }
                }
            }
        }
    }


    override fun getPageName() = "PageOperation"


    override fun createBinding(): ActivityBluetoothOperationBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_bluetooth_operation)
    }

    /**
     * Delegates to DeviceLabels with the device read from the launch intent, so the view model
     * type follows the device.
     */
    override fun createViewModel(): AbsDeviceViewModel {
        return DeviceLabels.getViewModel(currentDevice())
    }

    override fun onInitViews() {

        // Paired with unregisterReceiver in release.
        registerBluetoothReceiver()
        with(binding.includeInput.etContent) {
            addTextChangedListener(contentWatcher)
        }

        // The spinner list is built before applyEncodeType sets its label and the matching input
        // filter.
        initEncodeSpinner()
        var defaultEncode =
            EncodeType.HexType.type
        val encode = AppPrefs.getString("send_encode", defaultEncode)
        applyEncodeType(encode)


        //初始化发送数据，当其他数据准备完毕之后打开
        binding.includeInput.tvSend.alpha = 0.5f
        binding.includeCommand.rvCommand.alpha = 0.5f
        binding.includeUi.rvUi.alpha = 0.5f

        val viewConfig = ViewConfig()
        viewConfig.setTitle(getDisplayName(currentDevice().name, currentDevice().mac))
        viewConfig.setSubtitle(ResourceHelper.getString(R.string.O0))
        // Slave devices get a disabled title action, and tvAction is hidden for them below and in
        // every state branch.
        viewConfig.setEnabled(!DeviceLabels.isSlaveType(currentDevice()))
        viewConfig.setHeightDp(DimenHelper.dp(55))
        viewConfig.setChecked(true)
        viewConfig.setDismissable(true)
        viewConfig.setBackgroundResId(R.drawable.B)
        binding.titleLayout.setConfig(
            viewConfig
        )

        with(binding.titleLayout.titleText) {
            setOnClickListener {
                // The alias dialog opens only when the base class's showVip returns false.
                if (!showVip()) {
                    inputAlert.show()
                }
            }
        }
        with(binding.titleLayout.backButton) {
            setOnClickListener {
                onBackPressed()
            }
        }

        if (DeviceLabels.isSlaveType(currentDevice())) {
            binding.titleLayout.tvAction.visibility = View.GONE
        }
        with(binding.titleLayout.tvAction) {
            // tag true (set by Connected) means the link is open: the click closes it and flags
            // autoSending so Disconnected does not reconnect. Otherwise it shows progress and
            // attaches the device. In both cases the button hides until the next state arrives.
            setOnClickListener {
                binding.titleLayout.tvAction.visibility = View.GONE
                if (tag == true) {
                    autoSending = true
                    viewModel.closeLink()
                } else {
                    binding.titleLayout.progressView.visibility = View.VISIBLE
                    viewModel.attach(currentDevice())
                }
            }
        }

        // Restores the last interval (default 100) and places the cursor at its end.
        binding.includeInput.etInterval.setText(
            AppPrefs.getLong(
                "send_interval", 100L
            ).toString()
        )
        binding.includeInput.etInterval.setSelection(binding.includeInput.etInterval.text.toString().length)


        with(binding.titleLayout.rightIcon) {
            setOnClickListener {
                // Ignored mid-animation so repeated clicks do not stack toggles on the card.
                if (logPanel.isAnimating()) {
                    return@setOnClickListener
                }
                // Opening the card dims the status bar to half and shows viewMask; a click on the
                // mask toggles the card back and clears the bar, and the option handlers below
                // close it through viewMask.performClick.
                logPanel.toggle()
                val immersionBar = ImmersionBar.with(
                    this@BlueToothOperationActivity, false
                )
                immersionBar.statusBarAlpha(0.5f)
                immersionBar.init()
                binding.viewMask.alpha = 0.5f
                binding.viewMask.visibility = View.VISIBLE
            }
        }
        logPanel.init()
        with(binding.viewMask) {
            setOnClickListener {
                if (logPanel.isAnimating()) {
                    return@setOnClickListener
                }
                logPanel.toggle()
                val immersionBar = ImmersionBar.with(
                    this@BlueToothOperationActivity, false
                )
                immersionBar.statusBarAlpha(0f)
                immersionBar.init()
                binding.viewMask.visibility = View.GONE
                binding.viewMask.alpha = 0.0f
            }
        }

        //初始化tab列表
        for (i in mTitleArray.indices) {
            mSelectInfo.add(
                TabEntity(
                    mTitleArray[i], mIconUnselectIds[i],
                    mIconSelectIds[i]
                )
            )
        }
        initTabs()
        // Only type 4 devices get the service page and visible tabs; every other type shows the
        // log page alone.
        if (isBleDevice()) {
            sendFragmentArray.add(BleServiceFragment.newInstance(currentDevice()))
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewTabLine.visibility = View.GONE
        }
        sendFragmentArray.add(
            BlueToothLogFragment.newInstance(
                currentDevice(),
                false
            )
        )
        binding.viewPager.adapter = PagerFragmentAdapter(sendFragmentArray, this)
        binding.viewPager.offscreenPageLimit = 1

        // tag holds the toggle state, starting true. Each click flips it, swaps the label, posts
        // Resume or Pause to the log, then closes the options through the mask.
        with(binding.includeLog.tvPauseLog) {
            tag = true
            setOnClickListener {
                val selected = tag as Boolean
                val newSelected = !selected
                with(this) {
                    tag = newSelected
                    text = ResourceHelper.getString(if (newSelected) R.string.i5 else R.string.o)
                }
                LiveEventBus.get(LogEvent::class.java).post(if (newSelected) LogEvent.Resume else LogEvent.Pause)
                binding.viewMask.performClick()
            }
        }
        // Same pattern as pause: the tag starts true and each click posts ShowTime or HideTime.
        with(binding.includeLog.tvShowTime) {
            tag = true
            setOnClickListener {
                val selected = tag as Boolean
                val newSelected = !selected
                with(this) {
                    tag = newSelected
                    text = ResourceHelper.getString(if (newSelected) R.string.h5 else R.string.u0)
                }
                LiveEventBus.get(LogEvent::class.java).post(if (newSelected) LogEvent.ShowTime else LogEvent.HideTime)
                binding.viewMask.performClick()
            }
        }

        // Unlike the two toggles above, this state lives in the auto_connect preference that the
        // connection branches read, so it persists across launches.
        with(binding.includeLog.tvAutoConnect) {
            if (AppPrefs.getBoolean("auto_connect")) {
                text = ResourceHelper.getString(R.string.Y)
            } else {
                text = ResourceHelper.getString(R.string.j3)
            }
            setOnClickListener {
                val selected = AppPrefs.getBoolean("auto_connect")
                val newSelected = !selected
                AppPrefs.putBoolean("auto_connect", newSelected)
                if (newSelected) {
                    text = ResourceHelper.getString(R.string.Y)
                } else {
                    text = ResourceHelper.getString(R.string.j3)
                }
                binding.viewMask.performClick()
            }
        }

        if (DeviceLabels.isSlaveType(currentDevice())) {
            binding.includeLog.tvAutoConnect.visibility = View.GONE
            binding.includeLog.lineAutoConnect.visibility = View.GONE
        }

        with(binding.includeLog.tvClearLog) {
            setOnClickListener {
                LiveEventBus.get(LogEvent::class.java).post(LogEvent.Clear)
                binding.viewMask.performClick()
            }
        }
        with(binding.includeLog.tvSaveLog) {
            setOnClickListener {
                binding.viewMask.performClick()
                // From Android 10 the save is posted directly. Below that, missing
                // WRITE_EXTERNAL_STORAGE shows permissionTipDialog, and the result observer in
                // onInitData posts Save once the permission is granted.
                if (PermissionUtils.isGranted(
                        this@BlueToothOperationActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ) {
                    LiveEventBus.get(LogEvent::class.java).post(LogEvent.Save)
                } else {
                    permissionTipDialog.show()
                }
            }
        }
        with(binding.includeLog.tvConnectedOption) {
            setOnClickListener {
                LiveEventBus.get(LogEvent::class.java).post(LogEvent.ConnectedOption)
                binding.viewMask.performClick()
            }
        }

        with(binding.includeLog.tvLogOption) {
            setOnClickListener {
                LiveEventBus.get(LogEvent::class.java).post(LogEvent.LogOption)
                binding.viewMask.performClick()
            }
        }

        decorHelper.addListener(keyboardListener)

        // Sends only when tvSend is fully opaque; otherwise the Y5 toast appears, except for slave
        // devices. clearSelection first sets the index to -1 so the input panel owns
        // currentCommand. The fields are then copied, the encoding and interval saved, the content
        // sent once, and repeats restarted.
        binding.includeInput.tvSend.setOnClickListener {
            hideKeyboard()
            if (binding.includeInput.tvSend.alpha == 1f) {
                clearSelection()
                currentCommand.content = binding.includeInput.etContent.text.toString()
                currentCommand.encodeType = encodeType
                AppPrefs.putString("send_encode", currentCommand.encodeType)
                currentCommand.newLine = binding.includeInput.cbNewLine.isChecked
                currentCommand.appendStr = binding.includeInput.etAppend.getRawText()
                var intervalText = binding.includeInput.etInterval.text.toString()
                // An empty interval falls back to 100 and is written back into the field;
                // setSelection(3) places the cursor after its three digits.
                if (intervalText.isEmpty()) {
                    intervalText = 100L.toString()
                    binding.includeInput.etInterval.setText(intervalText)
                    binding.includeInput.etInterval.setSelection(3)
                }
                val interval = binding.includeInput.etInterval.text.toString().toLong()
                AppPrefs.putLong(
                    "send_interval", interval
                )
                currentCommand.interval = binding.includeInput.cbInterval.isChecked
                currentCommand.intervalTime = interval
                sendContent(true)
                restartInterval()
                EventTracker.trackEvent("Send", HashMap<String, String>().apply {
                    put("type", "input")
                })
            } else {
                if (!DeviceLabels.isSlaveType(currentDevice())) {
                    ToastHelper.showRes(
                        R.string.Y5
                    )
                }
            }
        }

        // Each title bar toggles its sheet between expanded and collapsed; the callbacks persist
        // the new state and reposition the pager.
        binding.includeInput.viewInputTitle.setOnClickListener {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetInput
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.includeCommand.viewCommandTitle.setOnClickListener {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetCommand
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.includeUi.viewUiTitle.setOnClickListener {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetUi
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // A long press on a panel's title bar offers the three panels.
        for (title in listOf(binding.includeInput.viewInputTitle, binding.includeCommand.viewCommandTitle, binding.includeUi.viewUiTitle)) {
            // Returning true consumes the long press, so it does not also fire the title's click
            // toggle.
            title.setOnLongClickListener { panelPicker.show(); true }
        }

        // Saved as send_input_expend; the startup code below reads it back.
        BottomSheetBehavior.from(
            binding.sheetInput
        ).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppPrefs.putBoolean(
                    "send_input_expend",
                    newState == BottomSheetBehavior.STATE_EXPANDED
                )
                refreshLayout()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        BottomSheetBehavior.from(
            binding.sheetUi
        ).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppPrefs.putBoolean(
                    "send_ui_expend",
                    newState == BottomSheetBehavior.STATE_EXPANDED
                )
                refreshLayout()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Each streamEventLive event resends currentCommand while interval sending or
        // sendingByTouch is on; an empty command clears the messages instead.
        viewModel.streamEventLive.observe(this) {
            if (currentCommand.interval || sendingByTouch) {
                if (currentCommand.content.isNullOrEmpty()) {
                    viewModel.clearMessages()
                } else {
                    sendContent(false)
                }
            }
        }

        binding.includeInput.etAppend.hideMsInputType()
        with(binding.includeInput.etAppend) {
            // Every edit of the append field is stored; the field starts from the saved value,
            // default 0A, entered as hex.
            callback = {
                AppPrefs.putString(
                    "append", it
                )
            }
            setEncodedText(AppPrefs.getString("append", "0A"), EncodeType.HexType.type)
        }
        with(binding.includeInput.ivClear) {
            setOnClickListener {
                binding.includeInput.etContent.setText("")
            }
        }

        // Each sheet starts expanded unless its last saved state was collapsed; the default for
        // all three is expanded.
        if (AppPrefs.getBoolean("send_input_expend", true)) {
            BottomSheetBehavior.from(
                binding.sheetInput
            ).state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (AppPrefs.getBoolean("send_command_expend", true)) {
            BottomSheetBehavior.from(
                binding.sheetCommand
            ).state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (AppPrefs.getBoolean("send_ui_expend", true)) {
            BottomSheetBehavior.from(
                binding.sheetUi
            ).state = BottomSheetBehavior.STATE_EXPANDED
        }

        BottomSheetBehavior.from(
            binding.sheetCommand
        ).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppPrefs.putBoolean(
                    "send_command_expend",
                    newState == BottomSheetBehavior.STATE_EXPANDED
                )
                refreshLayout()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // A send_style of 1, or no saved value, leaves the layout's own panel visibility; 2 and 3
        // show only the command or the UI panel.
        if (AppPrefs.getInt("send_style", 1) == 2) {
            binding.clInput.visibility = View.INVISIBLE
            binding.clCommand.visibility = View.VISIBLE
            binding.clUi.visibility = View.INVISIBLE
        }
        if (AppPrefs.getInt("send_style", 1) == 3) {
            binding.clInput.visibility = View.INVISIBLE
            binding.clCommand.visibility = View.INVISIBLE
            binding.clUi.visibility = View.VISIBLE
        }
        // Four columns, matching the quarter width given to commandAdapter.
        binding.includeCommand.rvCommand.layoutManager = GridLayoutManager(this, 4)
        binding.includeUi.rvUi.layoutManager = LinearLayoutManager(this)
        binding.includeCommand.rvCommand.adapter = commandAdapter
        binding.includeUi.rvUi.adapter = uiAdapter
        // editCallback opens the editor for that slot, and touchCallback routes presses to
        // onItemTouch.
        commandAdapter.setList(getCommands())
        commandAdapter.editCallback = { command ->
            saveCommandFromSheet(command)
        }
        commandAdapter.touchCallback = { isTouch, command ->
            onItemTouch(isTouch, command)
        }
        // Deferred until the pager is laid out, because refreshLayout reads the panel heights.
        binding.viewPager.post {
            refreshLayout()
        }


        // 添加子View的点击事件
        uiAdapter.addChildClickViewIds(R.id.y1)
        // Opens the UI component screen only while rvUi is fully opaque; position indexes
        // uiAdapter.data directly.
        uiAdapter.setOnItemChildClickListener { _, _, position ->
            if (binding.includeUi.rvUi.alpha == 1f) {
                UiComponentActivity.start(
                    this, uiAdapter.data[position], true, currentDevice()
                )
            } else {
                ToastHelper.showRes(
                    R.string.Y5
                )
            }
        }

    }


    /**
     * 初始化编码类型选择菜单
     */
    fun initEncodeSpinner() {
        binding.includeInput.spinnerEncode.showAtTop = true
        // Hex is the only entry created selected; these type ids are the ones matched in
        // applyEncodeType and encodeText.
        val dataList =
            java.util.ArrayList<SelectInfo>()
        dataList.add(
            SelectInfo(
                EncodeType.HexType.type,
                EncodeType.HexType.displayName, true
            )
        )
        dataList.add(SelectInfo(EncodeType.Utf8Type.type, EncodeType.Utf8Type.displayName, false))
        dataList.add(SelectInfo(EncodeType.GbkType.type, EncodeType.GbkType.displayName, false))
        dataList.add(SelectInfo(EncodeType.ShortType.type, EncodeType.ShortType.displayName, false))
        dataList.add(SelectInfo(EncodeType.IntType.type, EncodeType.IntType.displayName, false))
        dataList.add(SelectInfo(EncodeType.LongType.type, EncodeType.LongType.displayName, false))
        dataList.add(SelectInfo(EncodeType.FloatType.type, EncodeType.FloatType.displayName, false))
        dataList.add(SelectInfo(EncodeType.DoubleType.type, EncodeType.DoubleType.displayName, false))
        binding.includeInput.spinnerEncode.list = dataList
        binding.includeInput.spinnerEncode.callback = object : EncodeTypeSpinner.Callback {
            override fun onItemSelected(parent: EncodeTypeSpinner, itemInfo: SelectInfo, position: Int) {
                // Setting the text again runs it through the new input filters, and the cursor
                // then moves to its end.
                applyEncodeType(itemInfo.id)
                binding.includeInput.etContent.setText(binding.includeInput.etContent.getTextString())
                binding.includeInput.etContent.setSelection(binding.includeInput.etContent.getTextString().length)
            }
        }
    }

    /**
     * 初始化切换菜单
     */
    fun initTabs() {
        binding.tabLayout.setTabData(mSelectInfo)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                //切换fragment时，自动切换tab位置
                binding.tabLayout.setCurrentTab(position)
            }
        })
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = 1
        // Unchecking the interval option while no command button is active clears the view model's
        // messages.
        binding.includeInput.cbInterval.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && currentCommand.index == -1) {
                viewModel.clearMessages()
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        if (AdConfig2.config.operationAd) {
            networkBindingAd.preloadAd()
        }
        // LayoutRefreshEvent triggers a refresh with isClose false, which is passed on in
        // BottomHeightEvent.
        LiveEventBus.get(LayoutRefreshEvent::class.java).observe(this) {
            refreshLayout(false)
        }
        LiveEventBus.get(
            UnitValue::class.java
        ).observe(this) {
            // Type 1 shows the input panel, 2 the command panel, and any other value the UI panel;
            // exactly one stays visible before the pager margin is recomputed.
            if (it.type == 1) {
                binding.clInput.visibility = View.VISIBLE
                binding.clCommand.visibility = View.INVISIBLE
                binding.clUi.visibility = View.INVISIBLE
            } else if (it.type == 2) {
                binding.clInput.visibility = View.INVISIBLE
                binding.clCommand.visibility = View.VISIBLE
                binding.clUi.visibility = View.INVISIBLE
            } else {
                binding.clInput.visibility = View.INVISIBLE
                binding.clCommand.visibility = View.INVISIBLE
                binding.clUi.visibility = View.VISIBLE
            }
            refreshLayout()
        }

        // observeForever is not tied to this activity's lifecycle, which is why release removes
        // both observers.
        viewModel.responseLive.observeForever(stateObserver)

        viewModel.connectionLive.observeForever(
            writeOperationObserver
        )

        _customerUiViewModel.query()
        _customerUiViewModel.customers.observe(this) {
            // Keeps each panel's collapse flag across reloads by matching ids against the current
            // adapter data; ids not found get collapse = false.
            if (uiAdapter.data.isNotEmpty()) {
                for (new in it!!) {
                    new.collapse =
                        uiAdapter.data.find { old -> old.id == new.id }?.collapse ?: false
                }
            }
            uiAdapter.setList(it)
            updateEmptyView()
        }

        // Mirrors the storage flow: granted posts Save, a permanent denial within 1000 ms of the
        // request opens app settings and sets requestPermissionDeniedByUser for onResume, and any
        // other denial shows a toast.
        permissionViewModel.resultLiveData.observe(this) {
            it ?: return@observe
            hideTopTip()
            if (it.isAllGranted()) {
                LiveEventBus.get(LogEvent::class.java).post(LogEvent.Save)
            } else if (it.isNever() && System.currentTimeMillis() - lastPermissionTime < 1000) {
                requestPermissionDeniedByUser = true
                PermissionUtils.openSettings(this)
            } else {
                ToastHelper.show(ResourceHelper.getString(R.string.p4))
            }
        }

        // For a non-BLE device that is already ready, Available is pushed directly so
        // stateObserver enables the send panels.
        if (!isBleDevice() && viewModel.isReady()) {
            viewModel.responseLive.value = BleState.Available
        }
    }

    fun registerBluetoothReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        ReceiverHelper.registerReceiver(this, bluetoothReceiver, filter)
    }


    private fun updateEmptyView() {
        // With no stored UI panels, the empty view shows the Q2 text.
        if (uiAdapter.data.isEmpty()) {
            binding.includeUi.emptyLayout.rootLayout.visibility = View.VISIBLE
            binding.includeUi.emptyLayout.textView.text = ResourceHelper.getString(R.string.Q2)
        } else {
            binding.includeUi.emptyLayout.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Deselects every command and sets index -1, the "no active button" marker checked by
     * onItemTouch, saveCommandEdit and the interval checkbox.
     */
    fun clearSelection() {
        commandAdapter.data.forEach { it.isSelected = false }
        currentCommand.index = -1
        commandAdapter.notifyDataSetChanged()
    }


    /**
     * Loads the saved list from command_json, logging any parse failure and continuing with what
     * was read. An empty list is seeded with a file entry (type 1, index 0) and 15 blank hex slots
     * (indices 1 to 15), so a fresh grid has 16 buttons.
     */
    fun getCommands(): ArrayList<CustomerCommand> {
        var antioAddCommand = ""
        var commandsString = AppPrefs.getString("command_json", "{}")
        val commands =
            java.util.ArrayList<CustomerCommand>()
        try {
            commands.addAll(JsonUtils.fromJson(
                commandsString,
                CustomerCommandListType().type
            ))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (commands.isNotEmpty()) {
            // The last type 1 entry's name is reset to H4 on every load, rather than taken from
            // storage.
            commands.findLast { it.type == 1 }?.name = (ResourceHelper.getString(R.string.H4))
        }

        if (commands.isEmpty()) {
            commands.add(
                CustomerCommand(
                    0, ResourceHelper.getString(R.string.H4),
                    1,
                    "file",
                    "file",
                    EncodeType.Utf8Type.type,
                    EncodeType.Utf8Type.type,
                    false,
                    "0A",
                    false,
                    100L
                )
            )
            // Slot indices equal their list positions, which saveCommandEdit and setOnSelect rely
            // on when they look slots up with getOrNull(index).
            for (i in 1..15) {
                commands.add(
                    CustomerCommand(
                        i,
                        antioAddCommand,
                        2,
                        antioAddCommand,
                        antioAddCommand,
                        EncodeType.HexType.type,
                        EncodeType.HexType.type,
                        false,
                        "0A",
                        false,
                        100L
                    )
                )
            }
        }
        // Every load clears selection and fills a missing appendStr with 0A and a missing
        // upEncodeType with hex.
        commands.forEach {
            it.isSelected = false
            if (it.appendStr.isNullOrEmpty()) {
                it.appendStr = "0A"
            }
            if (it.upEncodeType.isNullOrEmpty()) {
                it.upEncodeType = EncodeType.HexType.type
            }
        }
        return commands
    }

    /**
     * 当长度改变时需要对菜单重新进行定位
     */
    fun refreshLayout(isClose: Boolean = true) {
        // The input panel sits above the keyboard by bottomOffset. The pager's bottom margin is
        // the visible panel's height when its sheet is expanded, or a fixed collapsed height
        // otherwise: 52 dp plus the keyboard for input, 80 dp for commands, 120 dp for UI. E.g.
        // input expanded, clInput 600 px, keyboard 700 px: margin 1300 px.
        val params = binding.clInput.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomOffset
        binding.clInput.layoutParams = params
        val bottomParams =
            binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
        if (binding.clInput.visibility == View.VISIBLE) {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetInput
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomParams.bottomMargin = binding.clInput.height + bottomOffset
            } else {
                bottomParams.bottomMargin = DimenHelper.dp(52) + bottomOffset
            }
        } else if (binding.clCommand.visibility == View.VISIBLE) {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetCommand
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomParams.bottomMargin = binding.clCommand.height
            } else {
                bottomParams.bottomMargin = DimenHelper.dp(80)
            }
        } else {
            val bottomSheetBehavior = BottomSheetBehavior.from(
                binding.sheetUi
            )
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomParams.bottomMargin = binding.clUi.height
            } else {
                bottomParams.bottomMargin = DimenHelper.dp(120)
            }
        }
        binding.viewPager.layoutParams = bottomParams
        // isClose is passed through unchanged to BottomHeightEvent listeners.
        postBottomHeight(isClose)
    }

    fun postBottomHeight(isClose: Boolean) {
        // Posted so the pager height is read after the new margin has been laid out.
        binding.viewPager.post {
            var bottomHeight = binding.viewPager.height
            LiveEventBus.get(BottomHeightEvent::class.java).post(
                BottomHeightEvent(bottomHeight, isClose)
            )
        }
    }


    fun saveCommands() {
        // Persists every command under command_json, the key getCommands reads.
        val commandString =
            JsonUtils.toJson(commandAdapter.data)
        AppPrefs.putString("command_json", commandString!!)
    }

    override fun onResume() {
        super.onResume()
        // After the trip to settings, Save is posted if the write permission was granted there;
        // the flag is cleared on every resume.
        if (requestPermissionDeniedByUser && PermissionUtils.isGranted(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            LiveEventBus.get(LogEvent::class.java).post(
                LogEvent.Save
            )
        }
        requestPermissionDeniedByUser = false
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every finger lift anywhere on the screen posts a TouchUpEvent before normal dispatch.
        if (event?.action == MotionEvent.ACTION_UP) {
            LiveEventBus.get(TouchUpEvent::class.java).post(TouchUpEvent())
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    private fun onItemTouch(isTouch: Boolean, command: CustomerCommand) {
        // While one command button is active, touches on any other button are ignored.
        if (currentCommand.index != -1 && currentCommand.index != command.index) {
            return
        }
        // sendingByTouch is true exactly when isTouch is false, so the isTouch false path below
        // repeats through restartInterval even without the interval option.
        sendingByTouch = !isTouch
        if (isTouch) {
            if (command.type == 2) {
                // An empty slot opens the editor instead of sending; null contents are passed as
                // empty strings.
                if (!command.hasCommand()) {
                    commandEditor.bind(
                        command.index,
                        command.name,
                        command.content ?: "",
                        command.upContent ?: "",
                        command.encodeType,
                        command.upEncodeType,
                        command.newLine,
                        command.appendStr, command.interval, command.intervalTime
                    )
                    commandEditor.show()
                } else {
                    if (binding.includeCommand.rvCommand.alpha == 1f) {
                        // If the active command has upContent and this slot is not selected,
                        // upContent is sent once in upEncodeType, replacing
                        // currentCommand.content; afterwards the index and the messages are
                        // cleared.
                        if (!currentCommand.upContent.isNullOrEmpty() && !command.isSelected) {
                            currentCommand.content = currentCommand.upContent
                            currentCommand.encodeType = currentCommand.upEncodeType
                            sendContent(true)
                        }
                        if (!command.isSelected) {
                            currentCommand.index = -1
                            viewModel.clearMessages()
                        }
                    } else {
                        if (!DeviceLabels.isSlaveType(currentDevice())) {
                            ToastHelper.showRes(
                                R.string.Y5
                            )
                        }
                    }
                }
            } else if (command.type == 1) {
                openSendFile()
            }
        } else {
            // With isTouch false, a filled slot is copied into currentCommand while the grid is
            // ready, and it is sent and repeated only if its content is non-empty.
            if (command.type == 2) {
                if (command.hasCommand()) {
                    if (binding.includeCommand.rvCommand.alpha == 1f) {
                        // Setting the index marks this slot as active for the guard at the top of
                        // the method.
                        currentCommand.index = command.index
                        currentCommand.content = command.content
                        currentCommand.upContent = command.upContent
                        currentCommand.encodeType = command.encodeType
                        currentCommand.upEncodeType = command.upEncodeType
                        currentCommand.newLine = command.newLine
                        currentCommand.appendStr = command.appendStr
                        currentCommand.interval = command.interval
                        currentCommand.intervalTime = command.intervalTime
                        if (!command.content.isNullOrEmpty()) {
                            EventTracker.trackEvent("Send", HashMap<String, String>().apply {
                                put("type", "command")
                            })
                            sendContent(true)
                            restartInterval()
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开文件发送页
     */
    fun openSendFile() {
        if (binding.includeCommand.rvCommand.alpha == 1f) {
            SendFileActivity.start(this, currentDevice())
        } else {
            ToastHelper.showRes(R.string.Y5)
        }
    }

    private fun saveCommandEdit(
        index: Int, name: String, content: String, upContent: String,
        encodeType: String, upEncodeType: String, newLine: Boolean, appendStr: String,
        interval: Boolean, intervalTime: Long
    ) {
        // index is used as the list position; an index with no slot does nothing.
        val edit = commandAdapter.data.getOrNull(index) ?: return
        // Saving into an unnamed slot shows the tip until its checkbox has been stored, and is
        // tracked as "save"; a named slot is tracked as "edit".
        if (!AppPrefs.getBoolean("command_save_tip", false)) {
            //弹出保存指令事项说明
            if (edit.name.isEmpty()) {
                saveTipDialog.show()
            }
        }
        if (edit.name.isEmpty()) {
            EventTracker.trackEvent("Command", HashMap<String, String>().apply {
                put("type", "save")
            })
        } else {
            EventTracker.trackEvent("Command", HashMap<String, String>().apply {
                put("type", "edit")
            })
        }
        edit.name = name
        edit.upContent = upContent
        edit.content = content
        edit.encodeType = encodeType
        edit.upEncodeType = upEncodeType
        edit.newLine = newLine
        edit.appendStr = appendStr
        edit.interval = interval
        edit.intervalTime = intervalTime
        commandAdapter.notifyItemChanged(index)
        // If the edited slot is active, its old upContent is sent once, then messages and
        // selection are cleared so the stale copy in currentCommand is no longer used.
        if (currentCommand.index == index) {
            if (!currentCommand.upContent.isNullOrEmpty()) {
                currentCommand.content = currentCommand.upContent
                currentCommand.encodeType = currentCommand.upEncodeType
                sendContent(true)
            }
            viewModel.clearMessages()
            clearSelection()
        }
        saveCommands()
        // Same gap counting as the connection ad, but with its own companion counter.
        if (AdConfig2.config.command && commandAdCount % AdConfig2.config.commandAdGap == 0) {
            networkBindingAd.resumeAd()
        }
        commandAdCount++
    }

    val commandEditor by lazy {
        // Editor used both for empty-slot taps and for editCallback. bind loads a slot, the save
        // callback goes through saveCommandEdit, and setOnSelect resets the slot to an empty hex
        // command and persists the list.
        CommandDialog(this).apply {
            setCallback { index, name, content, upContent, encodeType, upEncodeType,
                              newLine, appendStr, interval, intervalTime ->
                saveCommandEdit(
                    index, name, content, upContent, encodeType, upEncodeType,
                    newLine, appendStr, interval, intervalTime
                )
            }
            setOnSelect { index ->
                val command = commandAdapter.data.getOrNull(index)
                if (command != null) {
                    command.name = ""
                    command.upContent = ""
                    command.content = ""
                    command.encodeType = EncodeType.HexType.type
                    command.upEncodeType = EncodeType.HexType.type
                    command.newLine = false
                    command.interval = false
                    command.intervalTime = 100L
                    commandAdapter.notifyItemChanged(index)
                    saveCommands()
                }
            }
        }
    }


    private fun saveCommandFromSheet(command: CustomerCommand) {
        val commandIndex = command.index
        val name = command.name
        // Null content fields become empty strings before binding.
        val content = command.content ?: ""
        val upContent = command.upContent ?: ""
        commandEditor.bind(
            commandIndex, name, content, upContent, command.encodeType, command.upEncodeType,
            command.newLine, command.appendStr, command.interval, command.intervalTime
        )
        commandEditor.show()
    }

    fun restartInterval() {
        // The view model's messages are always cleared first; a new repeat at intervalTime is
        // scheduled only when there is content and either the interval option or sendingByTouch is
        // set.
        viewModel.clearMessages()
        /**
         * 如果当前有数据，启动定时器重新设置
         */
        if (currentCommand.content.isNullOrEmpty()) {
            return
        }
        //增加间隔发送模式
        if (currentCommand.interval || sendingByTouch) {
            viewModel.updateInterval(currentCommand.intervalTime)
        }
    }

    /**
     * sendMsg is true for sends started from the UI and false for stream repeats. Empty content
     * with sendMsg sends only the append bytes when newLine is on, or shows the M1 toast; empty
     * content on a repeat clears the messages.
     */
    fun sendContent(sendMsg: Boolean) {
        var content = currentCommand.content ?: ""
        if (content.isEmpty()) {
            if (sendMsg) {
                if (currentCommand.newLine && currentCommand.appendStr.isNotEmpty()) {
                    //没有内容，只发送新行数据
                    var addNewLine = currentCommand.appendStr.split(" ")
                    val newLine =
                        ByteArray(addNewLine.size)
                    var index = 0
                    addNewLine.forEach {
                        newLine[index] = HexUtils.hexToInt(it).toByte()
                        content += (HexUtils.hexToInt(it).toByte()).toInt().toChar()
                        index++
                    }
                    LiveEventBus.get(DataHolder::class.java)
                        .post(
                            DataHolder(
                                content, newLine
                            )
                        )
                } else {
                    ToastHelper.show(ResourceHelper.getString(R.string.M1))
                }
            } else {
                viewModel.clearMessages()
            }
            return
        }
        var sendBuffer: String = content
        var hexText = sendBuffer
        if (currentCommand.encodeType == EncodeType.HexType.type) {
            // Odd-length hex gets a 0 before its last digit: "ABC" becomes "AB0C", i.e. bytes AB
            // 0C, and "AB C" becomes "AB 0C".
            if (sendBuffer.replace(" ", "").length % 2 != 0) {
                sendBuffer = sendBuffer.substring(
                    0, sendBuffer.length - 1
                ) + "0" + sendBuffer.last()
            }
            hexText = sendBuffer.replace(" ", "")
        }
        val sendByteArray = encodeText(
            hexText
        )
        sendByteArray ?: return
        // With newLine on, the append tokens follow the payload: payload 01 02 with append "0A"
        // gives 01 02 0A. An empty append string adds nothing, and the text copy gains the
        // matching chars.
        if (currentCommand.newLine) {
            var addNewLine = currentCommand.appendStr.split(" ")
            if (currentCommand.appendStr.isEmpty()) {
                addNewLine = ArrayList()
            }
            val newLine = ByteArray(
                sendByteArray.size + addNewLine.size
            )
            System.arraycopy(
                sendByteArray, 0,
                newLine, 0, sendByteArray.size
            )
            var index = sendByteArray.size

            addNewLine.forEach {
                newLine[index] = HexUtils.hexToInt(it).toByte()
                sendBuffer += (HexUtils.hexToInt(it).toByte()).toInt().toChar()
                index++
            }
            // The display text and the bytes leave this class together in a single DataHolder
            // post.
            LiveEventBus.get(DataHolder::class.java)
                .post(DataHolder(
                    sendBuffer, newLine
                ))
        } else {
            //发送命令
            LiveEventBus.get(DataHolder::class.java)
                .post(DataHolder(
                    sendBuffer, sendByteArray
                ))
        }
    }

    /**
     * 默认使用HEX发送数据
     */
    fun encodeText(text: String): ByteArray {
        // Each branch produces a hex string, which is parsed back to bytes at the end. Numbers use
        // ByteBuffer's default big-endian order: Int 258 gives 00 00 01 02, Float 1.0 gives 3F 80
        // 00 00. toShort, toInt and the other conversions throw NumberFormatException for text
        // that does not parse.
        val encodeText = when (currentCommand.encodeType) {
            EncodeType.Utf8Type.type -> {
                HexUtils.bytesToHexString(
                    text
                        .toByteArray(
                            Charset.forName("UTF-8")
                        )
                )
            }

            EncodeType.GbkType.type -> {
                HexUtils.bytesToHexString(
                    text
                        .toByteArray(
                            Charset.forName("GBK")
                        )
                )
            }

            EncodeType.ShortType.type -> {
                HexUtils.bytesToHexString(
                    ByteBuffer.allocate(2)
                        .putShort(
                            text.toShort()
                        )
                        .array()
                )
            }

            EncodeType.IntType.type -> {
                HexUtils.bytesToHexString(
                    ByteBuffer.allocate(4)
                        .putInt(
                            text.toInt()
                        )
                        .array()
                )
            }

            EncodeType.LongType.type -> {
                HexUtils.bytesToHexString(
                    ByteBuffer.allocate(8)
                        .putLong(
                            text.toLong()
                        )
                        .array()
                )
            }

            EncodeType.FloatType.type -> {
                HexUtils.bytesToHexString(
                    ByteBuffer.allocate(4)
                        .putFloat(
                            text.toFloat()
                        )
                        .array()
                )
            }

            EncodeType.DoubleType.type -> {
                HexUtils.bytesToHexString(
                    ByteBuffer.allocate(8)
                        .putDouble(
                            text.toDouble()
                        )
                        .array()
                )
            }

            else -> {
                // Unknown types, hex included, are round-tripped through HexUtils.
                HexUtils.bytesToHexString(
                    HexUtils.hexStringToBytes(
                        text
                    )
                )
            }
        }
        return HexUtils.hexStringToBytes(encodeText.replace(" ", ""))
    }


    fun applyEncodeType(encodeType: String) {
        // The type is normalized through findByType before it is stored with the current text and
        // shown in the spinner; UTF-8 and GBK clear all filters, while every other type gets a
        // digit filter of its own.
        encodedInput = Pair(
            EncodeType.findByType(encodeType).type,
            binding.includeInput.etContent.text.toString()
        )
        binding.includeInput.spinnerEncode.setText(
            EncodeType.findByType(encodeType).displayName)
        when (encodedInput.first) {
            EncodeType.HexType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterHexNumber()
                    )
                    hint = ResourceHelper.getString(R.string.x1)
                }
            }

            EncodeType.Utf8Type.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf()
                    hint = ResourceHelper.getString(R.string.E5)
                }
            }

            EncodeType.GbkType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf()
                    hint = ResourceHelper.getString(R.string.q1)
                }
            }

            EncodeType.ShortType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterShort()
                    )
                    hint = ResourceHelper.getString(R.string.O1)
                }
            }

            EncodeType.IntType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterInt()
                    )
                    hint = ResourceHelper.getString(R.string.O1)
                }
            }

            EncodeType.LongType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterLong()
                    )
                    hint = ResourceHelper.getString(R.string.O1)
                }
            }

            EncodeType.FloatType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterFloat()
                    )
                    hint = ResourceHelper.getString(R.string.O1)
                }
            }

            EncodeType.DoubleType.type -> {
                with(binding.includeInput.etContent) {
                    filters = arrayOf(
                        InputFilterDouble()
                    )
                    hint = ResourceHelper.getString(R.string.O1)
                }
            }
        }
    }

    /**
     * Read by the send button and the text watcher; it is whatever applyEncodeType or the watcher
     * last stored.
     */
    private val encodeType
        get() = encodedInput.first


    fun isBleDevice(): Boolean {
        // Type 4 marks a BLE device here: it gets the service page and tabs, and onInitData does
        // not force the Available state for it.
        return currentDevice().type == 4
    }

    /**
     * Called from both exit dialogs before finish. It finishes the fragments, unregisters the
     * receiver, stops the Bluetooth service when a permission request was made, removes the
     * forever observers, disconnects and clears the view model, and drops the ad.
     */
    override fun release() {
        super.release()
        sendFragmentArray.forEach {
            if (it is BaseFragment<*, *>) {
                it.onFinish()
            }
        }
        unregisterReceiver(bluetoothReceiver)
        if (permissionViewModel.isRequested()) {
            BluetoothService.getInstance().setAutoListen(false)
            BluetoothService.getInstance().stop()
        }
        viewModel.responseLive.removeObserver(stateObserver)
        viewModel.connectionLive.removeObserver(
            writeOperationObserver
        )
        viewModel.disconnect()
        viewModel.clear(false)
        // Idle is set only after stateObserver has been removed, so this screen does not react to
        // its own reset.
        viewModel.responseLive.value = BleState.Idle
        decorHelper.removeListener(keyboardListener)
        networkBindingAd.destroyAd()
    }



    override fun onBackPressed() {
        // Back first closes the log options while the mask is up; otherwise it asks before
        // leaving.
        if (binding.viewMask.visibility == View.VISIBLE) {
            binding.viewMask.performClick()
        } else {
            exitDialog.show()
        }
    }

    companion object {

        /**
         * Shared by every instance in the process, so the ad gaps keep counting across visits to
         * this screen.
         */
        private var operationAdCount = 0
        private var commandAdCount = 0

        fun start(
            context: Context,
            deviceInfo: DeviceInfo,
        ) {
            val intent = Intent(context, BlueToothOperationActivity::class.java)
            // deviceLazy reads it back under the same "device" key with getSerializableExtra.
            intent.putExtra("device", deviceInfo)
            context.startActivity(intent)
        }
    }


}

// Gson type of the stored command list
class CustomerCommandListType : TypeToken<ArrayList<CustomerCommand>>()
