/*
 * Scan results arrive through viewModel.bufferLive and are kept in found, keyed by MAC address.
 * Every change, whether a new device, filter text, scan state or favourites, funnels into
 * refreshList, which rebuilds the whole adapter list with its header and loading rows. Scanning is
 * gated by refreshPermissionTip: startScan asks the view model to go ahead only when
 * permissionViewModel reports everything ready. Otherwise the tip bar shows, and tapping it fixes
 * one missing item per tap. Taps on classic devices go through a UUID dialog whose confirm
 * listener opens whatever pendingDevice holds.
 */
package com.e.debugger.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ad.BannerAdUnit
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.BleState
import app.json.DeviceInfo2
import app.json.ViewConfig
import com.app.debugger.R
import com.e.debugger.activity.BleBroadcastActivity
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.ConnectedDeviceListActivity
import com.e.debugger.activity.FeedbackActivity
import com.e.debugger.adapters.BlueToothUiAdapter
import com.e.debugger.databinding.FragmentBluetoothBinding
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.BlueToothCollectViewModel
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavelin.database.CollectData
import com.quavelin.database.ConnectData
import dialog.UuidInputDialog
import k3.FeedbackEvent
import k3.LoadingState
import k3.ResetSearchEvent
import kotlinx.coroutines.launch

/**
 * A home tab that scans for devices: type 4 lists BLE devices, type 5 classic ones (bonded first).
 * The list can be narrowed by a name or address filter; tapping a device opens it and records it in
 * the connection history, its star keeps it in the favourites.
 */
class BlueToothFragment : BaseFragment<FragmentBluetoothBinding, AbsDeviceViewModel>() {

    /**
     * Read lazily from the bundle that newInstance sets; a bundle without the key gives TYPE_BLE,
     * and no bundle at all makes requireArguments throw.
     */
    private val type: Int by lazy { requireArguments().getInt(KEY_TYPE, TYPE_BLE) }
    private val permissionViewModel: PermissionViewModel by activityViewModels()
    private val collectViewModel: BlueToothCollectViewModel by viewModels()
    /**
     * Favourites by MAC. It is replaced wholesale whenever collectLiveData emits and patched
     * locally by toggleCollect so the star flips at once.
     */
    private val collects = HashMap<String, CollectData>()
    private val adapter = BlueToothUiAdapter()
    /**
     * A device seen again overwrites its entry, so the list keeps one row per address with its
     * latest data. Only restartScan empties it.
     */
    private val found = LinkedHashMap<String, DeviceInfo2>()
    private var filterText = ""
    private var scanning = false
    private var adBanner: BannerAdUnit? = null
    /**
     * Built on the first classic tap rather than at construction, when requireActivity can
     * succeed.
     */
    private val uuidDialog by lazy { createUuidDialog() }
    /**
     * Set just before the UUID dialog opens; each classic tap overwrites it.
     */
    private var pendingDevice: DeviceInfo2? = null

    override fun createBinding(): FragmentBluetoothBinding = FragmentBluetoothBinding.inflate(layoutInflater)

    /**
     * Both models are referenced as objects, not constructed, so every fragment of the same type
     * shares one model and its live data.
     */
    override fun createViewModel(): AbsDeviceViewModel = if (type == TYPE_CLASSIC) ClassicViewModel else BleViewModel

    override fun getPageName(): String = if (type == TYPE_CLASSIC) "PageClassic" else "PageBLE"

    override fun getImmersionView(): View = binding.titleLayout.root

    override fun initView() {
        super.initView()
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(if (type == TYPE_CLASSIC) R.string.default_status else R.string.ble_status))
            setSubtitle(ResourceHelper.getString(R.string.connected_device_title))
        })
        binding.titleLayout.tvAction.setOnClickListener { ConnectedDeviceListActivity.start(requireActivity(), type) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Rows include header and loading entries; onDeviceClick ignores those by type.
        adapter.setOnItemClickListener { _, _, position -> onDeviceClick(adapter.data[position]) }
        adapter.addChildClickViewIds(R.id.iv_collect, R.id.view_extra)
        // The extra view opens the broadcast screen; the only other registered child, the star,
        // toggles the favourite.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.view_extra) BleBroadcastActivity.start(requireActivity(), adapter.data[position])
            else toggleCollect(adapter.data[position])
        }
        binding.swipeRefresh.setOnRefreshListener { restartScan() }
        binding.emptyLayout.textView.text = ResourceHelper.getString(R.string.device_not_found)
        binding.thirdTextView.text = ResourceHelper.getString(R.string.x3)
        binding.relativeLayout.setOnClickListener { requestPermissions() }
        // The filter field is built in code. Each edit trims the text and rebuilds the list from
        // found, so filtering takes effect at once without restarting the scan.
        val filterInput = EditText(requireContext()).apply {
            hint = ResourceHelper.getString(R.string.scan_filter_hint)
            isSingleLine = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    filterText = s?.toString()?.trim() ?: ""
                    refreshList()
                }
            })
        }
        (binding.filterLayout.root as android.view.ViewGroup).addView(filterInput)
        // Shows the empty layout, or the bonded devices on the classic tab, before any scan result
        // arrives.
        refreshList()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Values that are not a DeviceInfo2 are dropped by the as? cast, and results for the other
        // radio type are dropped by comparing device.type with this tab's type.
        viewModel.bufferLive.observe(this) { data ->
            val device = data as? DeviceInfo2 ?: return@observe
            if (device.type != type) return@observe
            found[device.mac] = device
            refreshList()
        }
        // Only these scan states move the spinner; every other state leaves it as it is.
        viewModel.responseLive.observe(this) { state ->
            when (state) {
                BleState.Scanning -> setScanning(true)
                BleState.ScanFinished, BleState.ScanStopped, BleState.ScanFailed -> setScanning(false)
                else -> {}
            }
        }
        // A full grant starts the scan; a partial one just keeps the tip bar showing.
        permissionViewModel.resultLiveData.observe(this) { result ->
            if (result.isAllGranted()) startScan() else refreshPermissionTip()
        }
        // Rebuilding the map from the query result drops stars removed elsewhere.
        collectViewModel.collectLiveData.observe(this) { list ->
            collects.clear()
            list.forEach { collects[it.mac] = it }
            refreshList()
        }
        // restartScan clears the found devices before scanning again.
        LiveEventBus.get(ResetSearchEvent::class.java).observe(this) { restartScan() }
        // Both scan tabs listen, so only the one on screen answers the button.
        LiveEventBus.get(FeedbackEvent::class.java).observe(this) {
            if (isResumed) FeedbackActivity.start(requireActivity())
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The scan starts here and not in onResume, so coming back to the tab does not restart it.
        startScan()
        val config = AdConfig2.config
        // Each tab has its own show flag and customer value in the ad config.
        val showAd = if (type == TYPE_CLASSIC) config.homeClassicAd else config.homeBleAd
        if (showAd) {
            adBanner = BannerAdUnit(
                binding.frameLayout,
                AdConfig2.adIds.bannerId,
                null,
                if (type == TYPE_CLASSIC) config.homeClassicAdCustomer else config.homeBleAdCustomer
            ).also { it.loadAd() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Permissions, Bluetooth or location may have changed while the tab was away, and
        // favourites are queried again for this tab's type.
        refreshPermissionTip()
        collectViewModel.query(type)
        adBanner?.startBanner()
    }

    override fun onPause() {
        super.onPause()
        adBanner?.stopBanner()
    }

    override fun onFinish() {
        super.onFinish()
        adBanner?.destroyAd()
    }

    private fun startScan() {
        // Stops the pull-to-refresh spinner, which would otherwise keep turning with no scan
        // behind it.
        if (!refreshPermissionTip()) {
            binding.swipeRefresh.isRefreshing = false
            return
        }
        // Scanning is requested through the view model; its progress comes back as BleState values
        // on responseLive.
        viewModel.onRequestPermissions(requireActivity())
    }

    private fun restartScan() {
        // Clearing first drops devices that have stopped advertising, and the refresh shows the
        // emptied list before new results come in.
        found.clear()
        refreshList()
        startScan()
    }

    private fun setScanning(scanning: Boolean) {
        this.scanning = scanning
        binding.swipeRefresh.isRefreshing = scanning
        binding.firstTextView.text = if (scanning) ResourceHelper.getString(R.string.scanning) else ""
        // Posts the state on the event bus so screens outside this fragment can follow the scan.
        LiveEventBus.get(LoadingState::class.java).post(if (scanning) LoadingState.Loading else LoadingState.Idle)
        refreshList()
    }

    /** Shows the tip bar while Bluetooth, location or a permission is missing; true when all is there. */
    private fun refreshPermissionTip(): Boolean {
        val ready = permissionViewModel.hasAllPermissions()
        binding.relativeLayout.visibility = if (ready) View.GONE else View.VISIBLE
        // The third text view always follows the tip bar's visibility.
        binding.thirdTextView.visibility = binding.relativeLayout.visibility
        return ready
    }

    private fun requestPermissions() {
        // Each tap fixes only the first missing item. Its result comes back through resultLiveData
        // or onActivityResult, and startScan re-checks, so the next missing item shows up on the
        // next tap.
        when {
            !permissionViewModel.hasRuntimePermissions() ->
                permissionViewModel.requestPermissions(requireActivity(), scanPermissions())
            !permissionViewModel.isBluetoothEnabled() -> permissionViewModel.enableBluetooth(this, REQUEST_BLUETOOTH)
            !permissionViewModel.isLocationReady() -> permissionViewModel.enableLocation(this, REQUEST_LOCATION)
            else -> startScan()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes rescan whatever the result code is; startScan checks again, so a
        // refusal only leaves the tip bar visible.
        if (requestCode == REQUEST_BLUETOOTH || requestCode == REQUEST_LOCATION) startScan()
    }

    private fun scanPermissions(): Array<String> {
        val list = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // From Android 12 (API 31, S) the Bluetooth runtime permissions are needed as well; the
        // location pair is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.BLUETOOTH_SCAN)
            list.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            list.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        return list.toTypedArray()
    }

    private fun matches(device: DeviceInfo2): Boolean {
        // The match is case-insensitive on name or MAC; a null name falls back to the MAC alone.
        // For example, filter "a1" matches address "00:A1:…".
        if (filterText.isEmpty()) return true
        return device.name?.contains(filterText, true) == true || device.mac.contains(filterText, true)
    }

    /** Strongest signal first; the classic tab lists the bonded devices above the found ones. */
    private fun refreshList() {
        // Observers and text watchers can fire while the fragment is not added; rebuilding then
        // would reach a missing context.
        if (!isAdded) return
        val list = ArrayList<DeviceInfo2>()
        // Bonded devices are read from the system on every refresh and filtered with the same
        // text.
        val bonded = if (type == TYPE_CLASSIC) bondedDevices().filter(::matches) else emptyList()
        if (bonded.isNotEmpty()) {
            list.add(DeviceInfo2(TYPE_TITLE_BONDED, null, "#bonded"))
            list.addAll(bonded)
        }
        // A found device that is also bonded is listed only in the bonded section. Sorting puts
        // rssi -40 before -70.
        val devices = found.values.filter { matches(it) && bonded.none { b -> b.mac == it.mac } }
            .sortedByDescending { it.rssi }
        if (devices.isNotEmpty()) {
            list.add(DeviceInfo2(TYPE_TITLE_FOUND, null, "#found"))
            list.addAll(devices)
        }
        // The loading row is always last while a scan runs.
        if (scanning) list.add(DeviceInfo2(TYPE_LOADING, null, "#loading"))
        // The favourite flag is reset on every row from collects, so a removed star clears on the
        // next refresh.
        list.forEach { it.isCollect = collects.containsKey(it.mac) }
        adapter.setList(list)
        binding.emptyLayout.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // The count covers only found devices, not bonded ones or header rows.
        binding.secondTextView.text = if (devices.isEmpty()) "" else devices.size.toString()
    }

    @SuppressLint("MissingPermission")
    private fun bondedDevices(): List<DeviceInfo2> {
        // Without runtime permissions there is no system call at all; the SecurityException catch
        // covers a permission lost in between.
        if (!permissionViewModel.hasRuntimePermissions()) return emptyList()
        val manager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = manager?.adapter ?: return emptyList()
        return try {
            adapter.bondedDevices.orEmpty().map { DeviceInfo2(TYPE_CLASSIC, it.name, it.address, 100) }
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    private fun onDeviceClick(device: DeviceInfo2) {
        // Header and loading rows carry other type codes and do nothing when tapped.
        if (device.type != TYPE_BLE && device.type != TYPE_CLASSIC) return
        if (!permissionViewModel.hasAllPermissions()) {
            ToastHelper.showRes(R.string.x3)
            refreshPermissionTip()
            return
        }
        // The history insert runs in the background; the next screen opens without waiting for it.
        lifecycleScope.launch {
            collectViewModel.insert(ConnectData().apply { mac = device.mac; name = device.name; blueToothType = type })
        }
        if (device.type == TYPE_CLASSIC) {
            // A classic link needs the service UUID; the standard serial port one is offered first.
            pendingDevice = device
            // Prefills the last confirmed UUID, or SPP_UUID when none has been saved.
            uuidDialog.setInputText(AppPrefs.getString("bluetooth_uuid", SPP_UUID))
            uuidDialog.show()
        } else {
            BlueToothOperationActivity.start(requireActivity(), device)
        }
    }

    private fun toggleCollect(device: DeviceInfo2) {
        // remove both tests and takes the stored entry, so one lookup decides the direction of the
        // toggle.
        val stored = collects.remove(device.mac)
        if (stored != null) {
            collectViewModel.delete(stored)
        } else {
            val data = CollectData().apply { mac = device.mac; name = device.name; blueToothType = type }
            collects[device.mac] = data
            // The entry is in collects at once so the star shows immediately; its id is filled in
            // when the insert returns.
            lifecycleScope.launch { data.id = collectViewModel.insert(data) }
        }
        refreshList()
    }

    private fun createUuidDialog() = UuidInputDialog(requireActivity()).apply {
        hideSeparator()
        setConfirmListener { result ->
            AppPrefs.putString("bluetooth_uuid", result.second)
            pendingDevice?.let { BlueToothOperationActivity.start(requireActivity(), it) }
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        /**
         * Row type codes for the adapter; 4 and 5 are also the type values that scan results
         * carry.
         */
        private const val TYPE_TITLE_FOUND = 1
        private const val TYPE_TITLE_BONDED = 3
        private const val TYPE_BLE = 4
        private const val TYPE_CLASSIC = 5
        private const val TYPE_LOADING = 6
        private const val REQUEST_BLUETOOTH = 100
        private const val REQUEST_LOCATION = 101
        private const val SPP_UUID = "00001101-0000-1000-8000-00805f9b34fb"

        /**
         * The type argument is what type later reads from the arguments.
         */
        fun newInstance(type: Int): BlueToothFragment = BlueToothFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }
}
