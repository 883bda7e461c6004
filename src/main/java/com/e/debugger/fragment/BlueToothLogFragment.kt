package com.e.debugger.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ble.gatt.DeviceLabels
import app.ble.gatt.FilePaths
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.BleLogInfo
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.WriteOperation
import ble.BleClient
import com.app.debugger.R
import com.e.debugger.activity.BlueToothLogListActivity
import com.e.debugger.activity.LogFullScreenActivity
import com.e.debugger.activity.SplitPackageStrategyActivity
import com.e.debugger.adapters.OperationLogAdapter
import com.e.debugger.data.EncodeType
import com.e.debugger.data.toStringByEncoding
import com.e.debugger.databinding.FragmentBluetoothLogBinding
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.LogViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.ActionSheetDialog
import dialog.NumberInputDialog
import event.SendMessageEvent
import event.SendResultEvent
import k3.BottomHeightEvent
import k3.DataHolder
import k3.LogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DataPacket

/**
 * The live log of one device: what is sent and received, connection changes and menu actions
 * (pause, time, clear, save, share, MTU, history, full screen).
 */
class BlueToothLogFragment : BaseFragment<FragmentBluetoothLogBinding, AbsDeviceViewModel>() {

    companion object {
        fun newInstance(deviceInfo: DeviceInfo, isFullScreen: Boolean): BlueToothLogFragment {
            return BlueToothLogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("device", deviceInfo)
                    putBoolean("full_screen", isFullScreen)
                }
            }
        }
    }

    /**
     * Set through newInstance; a missing argument throws on first use.
     */
    val deviceInfo: DeviceInfo by lazy { arguments?.getSerializable("device") as DeviceInfo }

    /**
     * A missing flag counts as not full screen.
     */
    private val isFullScreen: Boolean by lazy { arguments?.getBoolean("full_screen") == true }

    val operationLogAdapter = OperationLogAdapter()

    val logViewModel: LogViewModel by lazy { ViewModelProvider(this)[LogViewModel::class.java] }

    /** False while the log is paused from the menu: new lines are dropped. */
    var logEnabled = true

    /** File name for a save or share: one new file each time. */
    val sessionTag: String
        get() = FilePaths.createTimestampFileName()

    private val receiveEncode: EncodeType = EncodeType.HexType

    /** Text of each write in flight, by request id, until its result comes back. */
    private val pendingWrites = HashMap<String, String>()

    private val mtuDialog by lazy {
        NumberInputDialog(requireActivity()).apply {
            setOnConfirmListener { mtu ->
                val client = BleClient.getInstance()
                // The requested MTU goes to the callback so a failure can name it.
                client.requestMtu(client.getDevice(deviceInfo.mac), mtu, BleLogCallback(this@BlueToothLogFragment, mtu))
            }
        }
    }

    private val optionSheet by lazy {
        ActionSheetDialog(requireActivity()).apply {
            setFirstCallback { SplitPackageStrategyActivity.start(requireActivity()) }
            setSecondCallback { shareLog() }
            setThirdCallback { BlueToothLogListActivity.start(requireActivity()) }
        }
    }

    override fun createBinding(): FragmentBluetoothLogBinding =
        FragmentBluetoothLogBinding.inflate(layoutInflater)

    /**
     * The device decides which view model this log reads.
     */
    override fun createViewModel(): AbsDeviceViewModel = DeviceLabels.getViewModel(deviceInfo)

    override fun getPageName(): String = "PageLog"

    override fun initView() {
        binding.listView.adapter = operationLogAdapter
        with(binding.layoutTopReceive.ivFullScreen) {
            visibility = if (isFullScreen) View.GONE else View.VISIBLE
            setOnClickListener { LogFullScreenActivity.start(requireActivity(), deviceInfo) }
        }
    }

    override fun observeViewModel() {
        viewModel.responseLive.observe(this, stateObserver)
        // Chunks and whole data packets are logged the same way.
        viewModel.chunkLive.observe(this) { packet -> onReceive(packet) }
        viewModel.dataLive.observe(this) { packet -> onReceive(packet) }
        viewModel.connectionLive.observe(this) { operation -> onWriteResult(operation) }

        // Only the operation page's log sends; a full-screen copy would send the same data twice.
        if (!isFullScreen) {
            LiveEventBus.get(DataHolder::class.java).observe(this) { send(it) }
        }
        LiveEventBus.get(LogEvent::class.java).observe(this) { onLogEvent(it) }
        LiveEventBus.get(SendMessageEvent::class.java).observe(this) {
            addSystemLog(BleLogInfo.systemLog(it.message))
        }
        LiveEventBus.get(SendResultEvent::class.java).observe(this) {
            addSystemLog(
                if (it.success) BleLogInfo.systemLog(ResourceHelper.getString(R.string.F2) + it.mtu)
                else BleLogInfo.systemLog(ResourceHelper.getString(R.string.B2, it.requestedMtu), false)
            )
        }
        LiveEventBus.get(BottomHeightEvent::class.java).observe(this) { scrollToBottom() }
        // The operation page links to the device it opens; slaves were started before it opened.
        if (!isFullScreen && !DeviceLabels.isSlaveType(deviceInfo)) viewModel.attach(deviceInfo)
    }

    private val stateObserver = Observer<BleState> {
        val text = when (it) {
            BleState.Connecting -> ResourceHelper.getString(R.string.connecting)
            BleState.Connected -> ResourceHelper.getString(R.string.connect_title, DeviceLabels.getHostPort(deviceInfo))
            BleState.ConnectFailed -> ResourceHelper.getString(R.string.connect_failed)
            BleState.Disconnected -> ResourceHelper.getString(R.string.device_disconnected)
            else -> return@Observer
        }
        // Only a failed connection is logged as unsuccessful.
        addSystemLog(BleLogInfo.systemLog(text, it != BleState.ConnectFailed))
    }

    private fun send(holder: DataHolder) {
        // Nothing is recorded when the link is not ready, so no pending entry is left behind.
        if (!viewModel.isReady()) {
            ToastHelper.showRes(R.string.Y5)
            return
        }
        val requestId = System.nanoTime().toString()
        // Kept until the final result for this id comes back.
        pendingWrites[requestId] = holder.text
        viewModel.writeData(requestId, holder.data)
    }

    private fun onWriteResult(operation: WriteOperation?) {
        operation ?: return
        // Only the completed callback of a write is logged; earlier updates are skipped.
        if (!operation.callbackOperation || !operation.completed) return
        // Unknown ids are dropped; the full-screen copy never sends, so it logs no writes.
        val text = pendingWrites.remove(operation.requestId) ?: return
        addLog(BleLogInfo.writeLog(viewModel.name, text, operation.success))
    }

    private fun onReceive(packet: DataPacket?) {
        // Empty packets add no line.
        if (packet == null || packet.data.isEmpty()) return
        // Received data is always shown as hex.
        addLog(BleLogInfo.notifyLog(packet.characteristicUUID, packet.data.toStringByEncoding(receiveEncode)))
    }

    private fun onLogEvent(event: LogEvent) {
        when (event) {
            LogEvent.Resume -> logEnabled = true
            LogEvent.Pause -> logEnabled = false
            LogEvent.ShowTime, LogEvent.HideTime -> {
                // The time column changes every row, so all are redrawn.
                operationLogAdapter.showTime = event == LogEvent.ShowTime
                operationLogAdapter.notifyDataSetChanged()
            }
            LogEvent.Clear -> operationLogAdapter.setList(null)
            LogEvent.Save -> saveLog()
            LogEvent.ConnectedOption -> mtuDialog.show()
            LogEvent.LogOption -> optionSheet.show()
        }
    }

    private fun saveLog() {
        // The text is built on the main thread before the IO work, so lines added meanwhile cannot
        // race the read.
        val buffer = logText()
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { saveLogText(buffer) }
    }

    private fun shareLog() {
        val buffer = logText()
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { shareLogText(buffer) }
    }

    /** One line a log, as LogReaderViewModel reads it back: uuid*type time-info-success. */
    private fun logText(): StringBuilder {
        val buffer = StringBuilder()
        operationLogAdapter.data.forEach {
            buffer.append(it.uuid).append('*').append(it.type).append(it.timeStamp)
                .append('-').append(it.info.replace('\n', ' ').replace('\r', ' '))
                .append('-').append(it.isSuccess).append('\n')
        }
        return buffer
    }

    private fun addSystemLog(info: BleLogInfo) {
        // System lines appear only while the log switch is on; data lines depend on the pause
        // alone.
        if (binding.layoutTopReceive.switchLog.isChecked) addLog(info)
    }

    private fun addLog(info: BleLogInfo) {
        // While paused, lines are dropped, not buffered.
        if (!logEnabled) return
        operationLogAdapter.addData(info)
        scrollToBottom()
    }

    fun scrollToBottom() {
        // Posted so the selection runs after the list has taken in the new row.
        binding.listView.post { binding.listView.setSelection(operationLogAdapter.count - 1) }
    }
}
