/*
 * Runs a Bluetooth device search screen: the view model scans, and two LiveData observers feed
 * found devices and scan states into a header card and a device list dialog. The selected MAC
 * address is the shared state. It is set by the first device reported or by a pick in the dialog,
 * and both observers compare against it. The scan button is disabled whenever a scan is requested
 * and is re-enabled only when ScanFinished arrives. A process-wide lifecycle observer resumes an
 * ad when the app comes to the foreground, and release removes the observers, disconnects and
 * destroys the ad.
 */
package com.e.debugger.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ad.InsertAdUnit
import ads.RewardAdListener
import app.ble.gatt.AdConfig2
import app.ble.gatt.ResourceHelper
import app.ble.gatt.SignalMath
import app.json.BleState
import app.json.DeviceInfo2
import app.json.ViewConfig
import com.app.debugger.R
import com.e.debugger.data.formatTwoDecimals
import com.e.debugger.data.getDisplayName
import com.e.debugger.databinding.ActivityBluetoothSearchBinding
import com.e.debugger.viewmodels.BlueToothSearchViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.e.debugger.widget.BlueToothListDialog
import dialog.TipDialog

/**
 * Registered with ProcessLifecycleOwner in onInitViews, so onForeground and onBackground follow
 * the start and stop of the whole app, not of this activity.
 */
class BlueToothSearchActivity: BaseActivity<ActivityBluetoothSearchBinding,BlueToothSearchViewModel>(),LifecycleObserver{

    private val permissionViewModel by viewModels<PermissionViewModel>()
    /**
     * Checked on every resume and pause; a false result on resume closes the screen.
     */
    fun hasPermission()=permissionViewModel.hasAllPermissions()

    //选择的mac地址
    private var mac = ""
    /**
     * Time in ms of the last ad resume in onForeground; starting at 0 makes the first start pass
     * the one-minute check.
     */
    private var lastForegroundTime=0L
    /**
     * Time in ms of the last refresh of the selected device's signal text; devicesObserver skips
     * refreshes less than 200 ms after it.
     */
    private var lastAdShowTime=0L
    /**
     * Lazy, so the first access builds the ad unit, even when that first access is destroyAd in
     * release.
     */
    private val adManager by lazy { createAdManager(this) }
    private val adTipDialog by lazy { createAdTipDialog(this) }
    private val deviceListDialog by lazy { createDeviceListDialog(this) }

    companion object{
        fun start(context:Context){
            val intent = Intent(context,BlueToothSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitViews() {
        // The scan is requested before the views are configured, so results can reach the
        // observers only after onInitData registers them.
        viewModel.startScan()
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.title_device_search))
            setChecked(true)
            setBackgroundResId(R.drawable.ic_title_tip)
            setDismissable(true)
        })
        binding.titleLayout.rightIcon.setOnClickListener { onTipClick(this, it) }
        binding.titleLayout.backButton.setOnClickListener { onBackClick(this, it) }
        binding.selectDeviceLayout.setOnClickListener { onExpandClick(this, it) }
        binding.adTipButton.setOnClickListener { onAdTipClick(this, it) }
        // Posted so the scan animation and the first display of the device list run after the view
        // is attached, not during setup.
        binding.scanView.post { startScanAnimation(this) }
        binding.scanButton.setOnClickListener { onScanButtonClick(this, it) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun createBinding(): ActivityBluetoothSearchBinding {
        return DataBindingUtil.setContentView(this,R.layout.activity_bluetooth_search)
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun createViewModel(): BlueToothSearchViewModel
            =BlueToothSearchViewModel

    override fun onInitData() {
        super.onInitData()
        // observeForever is not bound to a lifecycle, so both observers stay active until release
        // removes them.
        viewModel.bufferLive.observeForever(devicesObserver)
        viewModel.responseLive.observeForever(stateObserver)
    }


    override fun onPause() {
        super.onPause()
        if(hasPermission()){
            viewModel.bindActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // With permissions granted, every resume requests a new scan and keeps the button disabled
        // until stateObserver sees ScanFinished.
        if(hasPermission()){
            binding.scanButton.isEnabled=false
            viewModel.onRequestPermissions(this)
        }else{
            finish()
        }
    }

    override fun getPageName(): String = "page_device_search"

    /**
     * Undoes everything registered in onInitViews and onInitData, then disconnects and destroys
     * the ad unit.
     */
    override fun release() {
        super.release()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        viewModel.bufferLive.removeObserver(devicesObserver)
        viewModel.responseLive.removeObserver(stateObserver)
        viewModel.disconnect()
        adManager.destroyAd()

    }



    /**
     * Handles each reported device: it auto-selects the first one when no MAC is chosen yet,
     * refreshes the header if the device is the selected one, then either merges it into the
     * matching dialog item or appends it as a new item.
     */
    private val devicesObserver=Observer<DeviceInfo2?>{
        it?.let {
            //如果还没有选择设备那么默认选择搜索到的第一个
            if(mac.isEmpty()){
               mac=it.mac
               binding.nameText.text = getDisplayName(it.name,it.mac)
               binding.macText.text = it.mac
               binding.rssiText.text = "${it.rssi}dBm\n"+ResourceHelper.getString(R.string.distance_format, SignalMath.estimateDistance(it.rssi).toFloat().formatTwoDecimals())
               //设置为选中
               it.isSelected=true
            }
            val item=deviceListDialog.findDevice(it.mac)
            //保持选择设备的信号强度实时更新
            if(mac==it.mac){
                // Example: with refreshes at t, t+150 and t+260 ms, the t+150 update is skipped
                // (150 < 200) and t+260 is shown; the first device always passes because
                // lastAdShowTime starts at 0.
                val timeGap=System.currentTimeMillis()-lastAdShowTime
                if(timeGap>=200){
                    lastAdShowTime=System.currentTimeMillis()
                    binding.rssiText.text = "${it.rssi}dBm\n"+ResourceHelper.getString(R.string.distance_format, SignalMath.estimateDistance(it.rssi).toFloat().formatTwoDecimals())
                    binding.deviceInfoLayout.visibility=View.VISIBLE
                }
            }
            // For a known device, the signal, collect flag and RSSI history are copied onto the
            // existing item, and only its row is redrawn; the early return keeps it from being
            // added twice.
            if (item != null) {
                val index=deviceListDialog.indexOfDevice(item)
                item.rssi=it.rssi
                item.isCollect=it.isCollect
                item.rssiList.addAll(it.rssiList)
                //更新设备列表item
                deviceListDialog.refreshItem(index)
                return@Observer
            }
            //添加新的设备
            deviceListDialog.addDevice(it)

        }

    }
    /**
     * Only ScanFinished has an effect; Scanning and all other states are ignored.
     */
    private val stateObserver= Observer<BleState?>{
        it?.let {
            when(it){
                BleState.Scanning -> {
                }
                BleState.ScanFinished->{
                    binding.scanButton.isEnabled=true
                    // If no device arrived, mac is still empty and no item matches, so the
                    // not-found text is shown as well.
                    val selectedDevice = deviceListDialog.findDevice(mac)
                    if(selectedDevice==null){
                        binding.statusText.text = ResourceHelper.getString(R.string.device_not_found)
                    }

                }
                else->{}
            }

        }

    }

    /**
     * 提示框
     */
    private val confirmDialog by lazy {
        TipDialog(this@BlueToothSearchActivity, "").apply {
            setTitle(ResourceHelper.getString(R.string.search_tip_title))
            hideCheckBox()
            setContent(ResourceHelper.getString(R.string.search_tip_content))
        }
    }

    private fun onTipClick(activity: BlueToothSearchActivity, view: View) {
        activity.confirmDialog.show()
    }

    private fun onBackClick(activity: BlueToothSearchActivity, view: View) {
        activity.finish()
    }

    /**
     * The pivot is half the view size, for example a 48 px arrow rotates around 24 px; it turns
     * 0→180° over 300 ms, and onDialogShow turns it back.
     */
    private fun onExpandClick(activity: BlueToothSearchActivity, view: View) {
        deviceListDialog.show()
        //展开图标动画
        binding.expandArrow.let { v ->
            v.pivotX = (v.width shr 1).toFloat()
            v.pivotY = (v.height shr 1).toFloat()
            ObjectAnimator.ofFloat(v, "rotation", 0f, 180f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }.start()
        }
    }

    /**
     * 提示广告
     */
    private fun createAdTipDialog(activity: BlueToothSearchActivity): TipDialog {
        return TipDialog(activity, "").apply {
            setTitle(ResourceHelper.getString(R.string.ad_tip_title))
            hideCheckBox()
            setContent(ResourceHelper.getString(R.string.ad_tip_content))
            setOnConfirmListener { tipType, checked -> onAdTipCallback(activity, tipType, checked) }
        }
    }

    /**
     * The tip type and checkbox value are ignored; the ad is resumed only when the search-device
     * ad is enabled in config.
     */
    private fun onAdTipCallback(activity: BlueToothSearchActivity, tipType: String, checked: Boolean) {
        if (AdConfig2.config.searchDeviceAd) activity.adManager.resumeAd()
    }

    private fun onAdTipClick(activity: BlueToothSearchActivity, view: View) {
        activity.adTipDialog.show()
    }

    private fun onScanButtonClick(activity: BlueToothSearchActivity, view: View) {
        activity.binding.scanButton.isEnabled=false
        activity.deviceListDialog.startScanning()
        activity.binding.rssiText.text = ResourceHelper.getString(R.string.scanning)
        activity.viewModel.onRequestPermissions(activity)
    }

    /**
     * 广告
     */
    private fun createAdManager(activity: BlueToothSearchActivity): InsertAdUnit {
        val config = AdConfig2
        // After each close the next ad is preloaded, so a later resumeAd has one ready.
        return InsertAdUnit(activity,config.adIds.searchDeviceAdId,object :
            RewardAdListener {
            override fun onAdShow() {}
            override fun onAdClose() {
                super.onAdClose()
                activity.adManager.preloadAd()
            }
        },config.config.searchDeviceAdCustomer)
    }

    /**
     * Sets scan colour slot 0 to the view's own circle colour before starting, then shows the view
     * and opens the device list.
     */
    private fun startScanAnimation(activity: BlueToothSearchActivity) {
        activity.binding.scanView.let { arc ->
            arc.setScanColor(0, arc.circleColor)
            arc.startScan()
        }
        activity.binding.scanView.visibility = View.VISIBLE
        //显示设备列表
        deviceListDialog.show()
    }

    /**
     * 设备列表对话框
     */
    private fun createDeviceListDialog(activity: BlueToothSearchActivity): BlueToothListDialog {
        return BlueToothListDialog(activity).apply {
            // A dialog dismiss rotates the arrow back, and a refresh request starts a new scan
            // through onDialogDismiss.
            dismissCallback = { onDialogShow(activity) }
            refreshCallback = { onDialogDismiss(activity) }
            itemSelectCallback = { name, macAddress, rssi ->
                onDeviceSelected(activity, name, macAddress, rssi)
            }
        }
    }

    private fun onDialogShow(activity: BlueToothSearchActivity) {
        // dialog dismiss，收起图标动画
        activity.binding.expandArrow.let { v ->
            v.pivotX = (v.width shr 1).toFloat()
            v.pivotY = (v.height shr 1).toFloat()
            ObjectAnimator.ofFloat(v, "rotation", 180f, 0f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }.start()
        }
    }

    /**
     * Mirrors onScanButtonClick: the button stays disabled until ScanFinished re-enables it.
     */
    private fun onDialogDismiss(activity: BlueToothSearchActivity) {
        activity.binding.scanButton.isEnabled = false
        activity.binding.scanView.startScan()
        activity.viewModel.onRequestPermissions(activity)
    }


    /**
     * The name is shown as passed, without getDisplayName, and the new mac makes devicesObserver
     * keep updating this device's signal.
     */
    private fun onDeviceSelected(activity: BlueToothSearchActivity, name: String, macAddress: String, rssi: Int) {
        activity.mac = macAddress
        activity.binding.nameText.text = name
        activity.binding.macText.text = macAddress
        activity.binding.rssiText.text = "${rssi}dBm\n" + ResourceHelper.getString(R.string.distance_format, SignalMath.estimateDistance(rssi).toFloat().formatTwoDecimals())
        activity.binding.deviceInfoLayout.visibility = View.VISIBLE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Example: a return to the foreground 30 s after the last resume does nothing and leaves
        // lastForegroundTime unchanged; after 61 s it records the time and resumes the ad if
        // enabled.
        val diff=System.currentTimeMillis()-lastForegroundTime
        if(diff>1000*60){
            lastForegroundTime=System.currentTimeMillis()
            if (AdConfig2.config.searchDeviceAd) {
                adManager.resumeAd()
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
    }


}
