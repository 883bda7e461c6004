/*
 * Shows the GATT services of one device, passed in as a serialized argument, and draws them with a
 * ServiceAdapter into a linear layout. Connection state, write requests, read results and the
 * service list arrive through five observeForever observers on the shared BleViewModel, and
 * onFinish removes them again. Event-bus subscriptions are bound to the fragment lifecycle
 * instead. A connect event either requests a connection or disconnects the current transport.
 * State changes drive the placeholder, the retry row and the loading dialog.
 */
package com.e.debugger.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.app.debugger.R
import com.e.debugger.adapters.ServiceAdapter
import com.e.debugger.data.decodeOrHex
import com.e.debugger.databinding.FragmentServiceBinding
import com.e.debugger.viewmodels.BleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.OperateRequest
import app.json.OperateRequestAlt
import app.json.DeviceInfo as ServiceInfo
import app.json.ValueInfo
import k3.ConnectEvent
import event.ServiceRecoveredEvent
import ble.BleClient
import y3.PlaceholderScreen
import y3.ViewPlaceholder

/**
 * BLE 设备服务 Fragment。
 */
class BleServiceFragment :
    BaseFragment<FragmentServiceBinding, BleViewModel>() {

    companion object {
        /**
         * Stores the device under the same key that deviceInfo reads back.
         */
        fun newInstance(deviceInfo: DeviceInfo): BleServiceFragment {
            return BleServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("device", deviceInfo)
                }
            }
        }
    }

    private lateinit var serviceAdapter: ServiceAdapter

    /**
     * Bound on first use to the linearLayout of the binding current at that moment.
     */
    private val loadService: PlaceholderScreen by lazy {
        ViewPlaceholder.bind(binding.linearLayout).layout(R.layout.layout_service_placeholder).create()
    }

    private val deviceInfo by lazy {
        arguments?.getSerializable("device") as DeviceInfo
    }

    override fun createBinding(): FragmentServiceBinding {
        return FragmentServiceBinding.inflate(layoutInflater)
    }

    /**
     * Returns the shared BleViewModel object, so its LiveData outlives this page and observers
     * must be removed explicitly.
     */
    override fun createViewModel(): BleViewModel = BleViewModel

    override fun onFinish() {
        super.onFinish()
        // observeForever registrations are not tied to a lifecycle; without these removals the
        // shared view model would keep calling into a destroyed view.
        viewModel.responseLive.removeObserver(stateObserver)
        viewModel.infoLive.removeObserver(operateOpenObserver)
        viewModel.detailLive.removeObserver(operateCloseObserver)
        viewModel.packetLive.removeObserver(readDataObserver)
        viewModel.getDeviceLiveData().removeObserver(serviceListObserver)
    }

    override fun getPageName(): String = "PageBLEService"

    override fun dismissLoading() {
        super.dismissLoading()
        // Also hides the service placeholder, so every path that ends loading clears it too.
        loadService.hide()
    }

    override fun initView() {
        serviceAdapter = ServiceAdapter()
    }

    override fun observeViewModel() {
        // The observers are properties initialised at construction, so they already exist when
        // onCreateView calls this.
        viewModel.getDeviceLiveData().observeForever(serviceListObserver)
        deviceInfo
        viewModel.responseLive.observeForever(stateObserver)
        viewModel.infoLive.observeForever(operateOpenObserver)
        viewModel.detailLive.observeForever(operateCloseObserver)
        viewModel.packetLive.observeForever(readDataObserver)

        // This k3 ConnectEvent toggles the connection; the event.ConnectEvent further down only
        // sets availability.
        LiveEventBus.get(ConnectEvent::class.java).observe(this) { event ->
            onBleEvent(event)
        }
        // A recovered write target makes the device ready: the operation page enables sending.
        LiveEventBus.get(ServiceRecoveredEvent::class.java).observe(this) { viewModel.responseLive.value = BleState.Available }
        // A write target chosen (or dropped) in the list enables (or dims) sending the same way.
        LiveEventBus.get(event.ConnectEvent::class.java).observe(this) { viewModel.responseLive.value = if (it.add) BleState.Available else BleState.Unavailable }
    }

    // ---- Observers ----
    private val stateObserver = Observer<BleState> {
        deviceInfo
        when (it) {
            BleState.ConnectFailed -> {
                // A failed connect clears every item's auto-connect flag; the retry row appears
                // only when no services have been listed.
                serviceAdapter.data.forEach { item -> item.isAutoConnect = false }
                serviceAdapter.notifyChanged(binding.linearLayout)
                dismissLoading()
                if (serviceAdapter.data.isEmpty()) {
                    binding.includeLayoutRetry.llRetry.visibility = View.VISIBLE
                }
            }
            BleState.Connecting -> {
                binding.includeLayoutRetry.llRetry.visibility = View.GONE
                if (serviceAdapter.data.isEmpty()) {
                    // The placeholder appears only for an empty list, so a reconnect keeps already
                    // listed services on screen.
                    loadService.show()
                }
            }
            BleState.Disconnected -> {
                serviceAdapter.data.forEach { item ->
                    item.isAutoConnect = false
                    val model = BleViewModel
                    // Checked inside the loop, so subscribe maps are cleared once per listed
                    // service and not at all when the list is empty.
                    if (model.isManualDisconnect()) {
                        model.clearSubscribeMaps()
                    }
                }
                serviceAdapter.notifyChanged(binding.linearLayout)
                dismissLoading()
            }
            BleState.Connected -> {}
            else -> {}
        }
    }

    private val operateOpenObserver = Observer<OperateRequestAlt?> { req ->
        if (req?.getOperateUuid()?.isEmpty() == true) return@Observer
        if (req != null && req.isWrite()) {
            serviceAdapter.notifyChanged(binding.linearLayout)
        }
    }

    private val operateCloseObserver = Observer<OperateRequest?> { req ->
        if (req?.getOperateUuid()?.isEmpty() == true) return@Observer
        // Same filter as the open observer, applied to requests arriving on detailLive; only write
        // requests cause a redraw.
        if (req != null && req.isWrite()) {
            serviceAdapter.notifyChanged(binding.linearLayout)
        }
    }

    private val serviceListObserver = Observer<Any?> { list ->
        (list as List<ServiceInfo>?)?.let {
            // Once items exist, a new list does not replace them: the existing items are only
            // marked auto-connect and redrawn.
            if (serviceAdapter.data.isNotEmpty()) {
                serviceAdapter.data.forEach { item -> item.isAutoConnect = true }
                serviceAdapter.notifyChanged(binding.linearLayout)
            } else {
                serviceAdapter.setData(it, binding.linearLayout)
            }
            binding.includeLayoutRetry.llRetry.visibility = View.GONE
            dismissLoading()
        }
    }

    private val readDataObserver = Observer<ValueInfo?> {
        it?.let { info ->
            serviceAdapter.data.forEach { i ->
                if (i.uuid == info.serviceUUID) {
                    // Finds the service whose uuid matches the read; a characteristic's value is
                    // set only when the read succeeded.
                    i.list?.find { l -> l.uuid == info.characteristicUUID && info.success }
                        ?.value = info.data.decodeOrHex(info.characteristicUUID)
                    // Descriptors are searched only under the first characteristic, matched
                    // against the characteristic uuid. Example: a successful read of B in service
                    // S with characteristics A and B sets B's value, checks A's descriptors for
                    // uuid B, redraws and stops.
                    i.list?.firstOrNull()?.let { first ->
                        first.descriptors.find { l -> l.getUuid() == info.characteristicUUID && info.success }
                            ?.setValue(info.data.decodeOrHex(info.characteristicUUID))
                        serviceAdapter.notifyChanged(binding.linearLayout)
                        // Stops at the first matching service whose list is non-null and
                        // non-empty; a match without characteristics lets the loop continue.
                        return@Observer
                    }
                }
            }
        }
    }

    /**
     * 处理设备连接事件。
     */
    private fun onBleEvent(event: ConnectEvent) {
        // When the view model is not ready the event requests a connection; otherwise it
        // disconnects the current transport's client and requests a disconnect.
        if (!viewModel.isReady()) {
            viewModel.responseLive.value = BleState.ConnectRequested
        } else {
            // With no transport, nothing is disconnected here but DisconnectRequested is still
            // posted.
            BleViewModel.transport?.let { device ->
                val client =
                    BleClient.getInstance().getDevice(device.mac)
                BleClient.getInstance().disconnect(client)
            }
            viewModel.responseLive.value = BleState.DisconnectRequested
        }
        // Redraws after either request.
        serviceAdapter.notifyChanged(binding.linearLayout)
    }
}
