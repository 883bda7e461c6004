/*
 * Builds a grid of laboratory tools and sends each tile tap to an activity or a dialog. initView
 * fills the adapter with typed LaboratoryInfo entries, and onItemClick branches on that type.
 * Three dialogs are created lazily on first use. Their confirm listeners store settings or IP
 * records through the view model or AppPrefs, then open BlueToothOperationActivity with a
 * DeviceInfo2. The Bluetooth slave flow runs in two steps: a discoverable request first, then the
 * UUID dialog from onActivityResult. A banner ad is created on first resume and is then stopped,
 * restarted or destroyed by later lifecycle calls.
 */
package com.e.debugger.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavelin.database.IPData
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.BlueToothSearchActivity
import com.e.debugger.activity.CustomerUiListActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.WebActivity
import com.e.debugger.adapters.LaboratoryAdapter
import com.e.debugger.databinding.FragmentLaboratoryBinding
import com.e.debugger.viewmodels.BLESlaveViewModel
import com.e.debugger.viewmodels.IPViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.e.debugger.widget.HostPortDialog
import ad.BannerAdUnit
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.AppConfig
import app.json.DeviceInfo2
import app.json.LaboratoryInfo
import app.json.ViewConfig
import dialog.BleSlaveDialog
import dialog.UuidInputDialog
import bluetooth.BluetoothService

class LaboratoryFragment : BaseFragment<FragmentLaboratoryBinding, IPViewModel>() {
    /**
     * Stays null when the lab ad is disabled in config, and is reset to null once ad-free access
     * is detected.
     */
    private var customerAd: BannerAdUnit? = null
    private val permissionViewModel: PermissionViewModel by viewModels()
    /**
     * The dialogs are built on first access because their factories call requireActivity, which
     * only works once the fragment is attached.
     */
    private val bluetoothSlaveHolder = lazy { createBluetoothSlave() }
    private val ipListHolder = lazy { createIpList() }
    private val bleSearchHolder = lazy { createBleSearch() }

    val bleSearch
        get() = bleSearchHolder.value

    val ipList
        get() = ipListHolder.value

    val bluetoothSlave
        get() = bluetoothSlaveHolder.value

    /**
     * On confirm, the chosen device's name is attached to BLESlaveViewModel, and the operation
     * screen opens with a separate DeviceInfo2 of type 9 and a "--" placeholder.
     */
    private fun createBleSearch() = BleSlaveDialog(requireActivity()).apply {
        setConfirmCallback { data ->
            BLESlaveViewModel.attach(
                DeviceInfo2(
                    9,
                    data.name,
                    ""
                )
            )
            BlueToothOperationActivity.start(
                requireContext(),
                DeviceInfo2(
                    9,
                    ResourceHelper.getString(R.string.u),
                    "--"
                )
            )
        }
    }

    private fun onItemClick(adapter: LaboratoryAdapter, quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position is mapped back to the LaboratoryInfo in initView's list, so the
        // branches below depend on the type codes stored there.
        val type = (adapter.data[position] as LaboratoryInfo).getType()
        if (type == AppConfig.typeCustomerUi) {
            CustomerUiListActivity.start(requireContext())
        } else if (type == AppConfig.typeWeb) {
            WebActivity.start(
                requireContext(), ResourceHelper.getString(R.string.s5),
                "https://creator.example/space"
            )
        } else if (type == AppConfig.typeIpList) {
            ipList.show()
        } else if (type == AppConfig.typeBluetoothSlave) {
            // All three Bluetooth branches use the same gate: without every permission, they show
            // a toast, switch MainActivity to its BLE tab and stop.
            if (!permissionViewModel.hasAllPermissions()) {
                ToastHelper.showRes(R.string.x3)
                (activity as MainActivity).selectBleTab()
                return
            }
            // The slave dialog is not shown here; it opens only after the discoverable request
            // returns through onActivityResult.
            permissionViewModel.requestBluetoothDiscoverable(this, 300)
        } else if (type == AppConfig.typeBleDevice) {
            if (!permissionViewModel.hasAllPermissions()) {
                ToastHelper.showRes(R.string.x3)
                (activity as MainActivity).selectBleTab()
                return
            }
            bleSearch.show()
        } else if (type == AppConfig.typeBleSearch) {
            if (!permissionViewModel.hasAllPermissions()) {
                ToastHelper.showRes(R.string.x3)
                (activity as MainActivity).selectBleTab()
                return
            }
            BlueToothSearchActivity.start(requireContext())
        }
    }

    private fun updateIpList(list: MutableList<IPData>) {
        // Called from the observer on each emission of viewModel.ips, so the first emission also
        // builds the host dialog.
        ipList.populateHosts(list)
    }

    private fun createIpList() = HostPortDialog(requireActivity()).apply {
        // A confirmed host and port is saved as a type 7 record stamped with the current time, so
        // the query(7) in observeViewModel can return it. The operation screen then opens with the
        // same pair.
        setConfirmListener { result ->
            val data = IPData().apply {
                ip = result.first
                port = result.second
                type = 7
                timeStamp = System.currentTimeMillis()
            }
            viewModel.insert(data)
            BlueToothOperationActivity.start(
                requireContext(),
                DeviceInfo2(
                    7,
                    ResourceHelper.getString(R.string.r5),
                    result.first,
                    result.second
                )
            )
        }
        // Builds a record with the same type 7 fields from the edited entry's text and type and
        // passes it to delete; its timestamp is new, not the stored one.
        setEditListener { result ->
            val data = IPData().apply {
                ip = result.getText()
                port = result.getType()
                type = 7
                timeStamp = System.currentTimeMillis()
            }
            viewModel.delete(data)
        }
    }

    private fun createBluetoothSlave(): UuidInputDialog {
        val dialog = UuidInputDialog(requireActivity())
        // Prefills the last UUID saved under this key, falling back to the given default before
        // any confirm has stored one.
        dialog.setInputText(
            AppPrefs.getString(
                "bluetooth_spp_slave_uuid",
                "00001101-0000-1000-8000-00805f9b34fb"
            )
        )
        dialog.hideSeparator()
        dialog.setConfirmListener { result ->
            AppPrefs.putString("bluetooth_spp_slave_uuid", result.second)
            BluetoothService.getInstance().setAutoListen(true)
            BluetoothService.getInstance().startListening()
            BlueToothOperationActivity.start(
                requireActivity(),
                DeviceInfo2(
                    8,
                    ResourceHelper.getString(R.string.Y4),
                    "--"
                )
            )
        }
        return dialog
    }

    override fun createBinding(): FragmentLaboratoryBinding {
        return FragmentLaboratoryBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): IPViewModel {
        return ViewModelProvider(this)[IPViewModel::class.java]
    }

    override fun getPageName(): String {
        return "PageLaboratory"
    }

    override fun onFirstResume() {
        // The banner is built only when the lab ad flag is on; otherwise customerAd stays null and
        // every later ad call is skipped.
        if (AdConfig2.config.labAd) {
            BannerAdUnit(
                binding.frameLayout, AdConfig2.adIds.labAdId, null, AdConfig2.config.labAdCustomer
            ).also { customerAd = it }.loadAd()
        }
    }

    override fun onFinish() {
        super.onFinish()
        // Detaches whatever device the BLE search dialog attached to BLESlaveViewModel.
        BLESlaveViewModel.disconnect()
        customerAd?.destroyAd()
    }

    override fun initView() {
        super.initView()
        binding.includeLayoutTitle.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.U1))
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Each cell is one third of the screen width after subtracting 64dp, e.g. 1080px wide at
        // density 3 gives (1080 - 192) / 3 = 296px.
        val laboratoryAdapter = LaboratoryAdapter((DimenHelper.screenWidth() - DimenHelper.dp(64)) / 3)
        val list = ArrayList<LaboratoryInfo>()
        list.add(
            LaboratoryInfo(
                AppConfig.typeCustomerUi,
                ResourceHelper.getString(R.string.z0), R.drawable.T
            )
        )
        list.add(
            LaboratoryInfo(
                AppConfig.typeBleSearch,
                ResourceHelper.getString(R.string.C4), R.drawable.J
            )
        )
        list.add(
            LaboratoryInfo(
                AppConfig.typeBluetoothSlave,
                ResourceHelper.getString(R.string.Y4), R.drawable.O
            )
        )
        list.add(
            LaboratoryInfo(
                AppConfig.typeBleDevice,
                ResourceHelper.getString(R.string.u), R.drawable.e
            )
        )
        list.add(
            LaboratoryInfo(
                AppConfig.typeIpList,
                ResourceHelper.getString(R.string.r5), R.drawable.Q
            )
        )
        // The web tile is left out in audit mode, so the grid shows five tiles instead of six.
        if (!AppInfo.isAuditMode) {
            list.add(
                LaboratoryInfo(
                    AppConfig.typeWeb,
                    ResourceHelper.getString(R.string.s5), R.drawable.R
                )
            )
        }
        laboratoryAdapter.setNewInstance(list)
        laboratoryAdapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(
                laboratoryAdapter,
                quickAdapter,
                view,
                position
            )
        }
        binding.recyclerView.adapter = laboratoryAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A zero result code ends handling here, so the slave dialog appears only when the request
        // returns a non-zero result.
        if (resultCode == 0) {
            return
        }
        // 300 is the request code passed to requestBluetoothDiscoverable
        if (requestCode == 300) {
            bluetoothSlave.show()
        }
    }

    override fun onPause() {
        super.onPause()
        customerAd?.stopBanner()
        // The loading dialog from the base class is dismissed only when auto-listen is on, which
        // the slave dialog's confirm listener turns on.
        if (BluetoothService.getInstance().isAutoListen) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Once ad-free access is granted, the banner is destroyed and its container cleared.
        // customerAd becomes null, so the startBanner call below does nothing.
        if (AdManager.hasAdFreeAccess()) {
            customerAd?.destroyAd()
            customerAd = null
            binding.frameLayout.removeAllViews()
        }
        customerAd?.startBanner()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is registered before the query, so the type 7 records loaded by query(7)
        // reach the host dialog.
        viewModel.ips.observe(this) { updateIpList(it.toMutableList()) }
        viewModel.query(7)
    }
}
