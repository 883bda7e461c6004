/*
 * Shows the broadcast history of one BLE device, passed in as a serialized DeviceInfo2 extra. The
 * page draws a line chart of RSSI against elapsed seconds, the latest original raw data text, and
 * a list of that sample's rawDataList. onInitViews plots the samples already held in the passed
 * object. onInitData then observes the view model, so each later update for the same device
 * appends one point. The refresh button empties the chart, resets the time origin and calls
 * onRequestPermissions, which also marks the page to unbind the view model on release.
 */
package com.e.debugger.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.debugger.R
import com.e.debugger.adapters.RawDataAdapter
import com.e.debugger.data.getDisplayName
import com.e.debugger.databinding.ActivityBleBroadcastBinding
import com.e.debugger.viewmodels.BleViewModel

import ad.BannerAdUnit

import app.json.BleState
import app.json.DeviceInfo2
import app.json.ViewConfig

import app.ble.gatt.AdConfig2
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

import d4.h_2
import d4.i_2

class BleBroadcastActivity : BaseActivity<ActivityBleBroadcastBinding, BleViewModel>() {
    private lateinit var rawDataAdapter: RawDataAdapter
    /**
     * X of the last plotted point, with -1 meaning none yet; addChartEntry drops any point not to
     * its right.
     */
    private var lastX = -1f
    /**
     * Nanosecond timestamp of the sample plotted at x = 0; 0 means unset, so the next live update
     * becomes the new origin.
     */
    private var startTime = 0L
    private var adHelper: BannerAdUnit? = null
    override fun onPause() {
        super.onPause()
        adHelper?.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        adHelper?.startBanner()
    }

    /**
     * Set only by the refresh button; when true, release calls bindActivity(null) on the view
     * model.
     */
    private var shouldClearOnExit = false
    override fun getPageName(): String
        = "PageBLEBroadcast"
    private val deviceInfo: DeviceInfo2
        get() = deviceInfoLazy

    companion object {
        /**
         * The extra is read back with getSerializableExtra and a non-null cast, so starting the
         * page without it makes the first access of deviceInfo throw.
         */
        fun start(context: Context, info: DeviceInfo2) {
            val intent = Intent(context, BleBroadcastActivity::class.java).apply {
                putExtra("device_info", info)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first access during onInitViews; onDataUpdated compares every live update
     * against this same value with equals.
     */
    private val deviceInfoLazy by lazy {
        getDeviceInfoFromIntent()
    }

    private fun getDeviceInfoFromIntent(): DeviceInfo2 {
        return intent.getSerializableExtra("device_info") as DeviceInfo2
    }

    override fun createBinding(): ActivityBleBroadcastBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_ble_broadcast)
    }

    override fun release() {
        super.release()
        if (shouldClearOnExit) {
            viewModel.bindActivity(null)
        }
        adHelper?.destroyAd()
    }

    override fun createViewModel(): BleViewModel {
        // The same BleViewModel value is returned on every call rather than one scoped to this
        // activity through ViewModelProvider.
        return BleViewModel
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun onInitViews() {
        super.onInitViews()
        binding.titleLayout.config = ViewConfig().apply {
            setTitle(getDisplayName(deviceInfo.name, deviceInfo.mac))
            setEnabled(viewModel.isConnected())
            setChecked(true)
            setDismissable(!viewModel.isConnected())
            setBackgroundResId(R.drawable.F)
        }
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }
        binding.titleLayout.rightIcon.setOnClickListener { onRefreshClick(it) }
        rawDataAdapter = RawDataAdapter()
        binding.e.layoutManager = LinearLayoutManager(this)
        binding.e.adapter = rawDataAdapter
        val rssiList = deviceInfo.rssiList
        // The raw data list and text show the newest sample, while the loop below plots every
        // sample.
        if (rssiList.isNotEmpty()) {
            rawDataAdapter.setList(rssiList.last().rawDataList)
        }
        setupChart()
        // X values are seconds-scaled offsets from the first sample: a sample 2,500,000,000 ns
        // after the first is plotted at 2.5.
        if (rssiList.isNotEmpty()) {
            startTime = rssiList[0].timestampNanos
            rssiList.forEach {
                val x = (it.timestampNanos - startTime).toFloat()  / 1_000_000_000f
                val y = it.rssi.toFloat()
                addChartEntry(d4.g_2(x, y))
            }
            binding.f.text = rssiList.last().originalRawData
        }
        binding.b.setOnClickListener {
            onCopyClick(it)
        }
        // When the flag is off, adHelper stays null, so pause, resume and release skip the ad.
        if (AdConfig2.config.broadcastAd) {
            adHelper = BannerAdUnit(binding.a, AdConfig2.adIds.bannerId, null, AdConfig2.config.broadcastAdCustomer).apply {
                loadAd()
            }
        }
    }

    private fun onCopyClick(view: View) {
        // Copies whatever text binding.f shows, which is the originalRawData of the most recently
        // shown sample.
        val clipData = ClipData.newPlainText("rawData", binding.f.text.toString())
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.show(ResourceHelper.getString(R.string.j))
    }

    private fun addChartEntry(entry: d4.g_2) {
        // Points must rise in x: after a point at 3.0, a new point at 2.5 or 3.0 is dropped. While
        // x is below 10, the x axis gets the same F(10f) call as in setupChart; from 10 on, E() is
        // called instead.
        val lineData = binding.d.getData()
        val set = lineData.h(0) as h4.c_2
        // An empty data set, as after a refresh, resets lastX, so the first new point is always
        // accepted.
        if (set.S() == 0) {
            lastX = -1f
        }
        // 只添加 X 值大于上一个点的数据
        if (lastX == -1f || entry.h() > lastX) {
            if (entry.h() < 10f) {
                binding.d.getXAxis().F(10f)
            } else {
                binding.d.getXAxis().E()
            }
            lineData.b(entry, 0)
            refreshChart()
            lastX = entry.h().toFloat()
        }
    }

    /**
     * Runs after each accepted point; the visible x range is capped at 10, which is ten seconds of
     * samples because x is in seconds.
     */
    private fun refreshChart() {
        (binding.d.getData() as h_2).u()
        binding.d.n()
        binding.d.setVisibleXRangeMaximum(10f)
        binding.d.L((binding.d.getData() as h_2).o().toFloat())
    }

    private fun getAxisTextColor(): Int = ResourceHelper.getColor(R.color.c)

    /**
     * Must run before any addChartEntry, which reads data set 0 from the chart data installed
     * here. The data set itself is added last, from createLineDataSet.
     */
    private fun setupChart() {
        binding.d.getDescription().g(false)
        binding.d.setDoubleTapToZoomEnabled(false)
        binding.d.setTouchEnabled(true)
        binding.d.setDragEnabled(true)
        binding.d.setPinchZoom(false)
        binding.d.setScaleEnabled(false)
        binding.d.setHighlightPerDragEnabled(true)
        binding.d.setDrawGridBackground(true)
        binding.d.setGridBackgroundColor(0xffffffff.toInt())
        val lineData = h_2()
        lineData.v(getAxisTextColor())
        binding.d.setData(lineData)
        val legend = binding.d.getLegend()
        legend.g(false)
        binding.d.getXAxis().apply {
            this.I(1f)
            this.h(getAxisTextColor())
            this.H(true)
            this.P(false)
            this.Q(c4.g_2.a_2.BOTTOM)
            this.g(true)
            this.G(0f)
            this.F(10f)
            this.K(10, false)
        }
        binding.d.getAxisLeft().apply {
            this.h(getAxisTextColor())
            this.G(-100f)
            this.F(-0f)
            this.H(true)
            this.K(10, false)
            this.I(1f)
        }
        binding.d.getAxisRight().g(false)
        (binding.d.getData() as h_2).a(createLineDataSet())
    }

    /**
     * Returns a new empty data set with fixed styling; setupChart and setupChartData both use it,
     * so the line looks the same after a refresh.
     */
    private fun createLineDataSet(): i_2 {
        return i_2(null,"").apply {
            this.e0(c4.h_2.a_2.LEFT)
            this.f0(ResourceHelper.getColor(R.color.c))
            this.x0(true)
            this.u0(0xffff0000.toInt())
            this.w0(false)
            this.y0(i_2.a_2.LINEAR)
            this.s0(1f)
            this.v0(2f)
            this.r0(0xffff0000.toInt())
            this.p0(0)
            this.t(Color.parseColor("#008B8B"))
            this.h0(9f)
            this.g0(false)
        }
    }

    private fun onBackClick(view: View) = finish()

    private fun onRefreshClick(view: View) {
        // Zeroing startTime lets the first update after the refresh become x = 0, and the chart is
        // emptied in setupChartData before onRequestPermissions runs.
        startTime = 0
        showLoadingView()
        setupChartData()
        shouldClearOnExit = true
        viewModel.onRequestPermissions(this)
    }

    private fun setupChartData() {
        (binding.d.getData() as h_2).g()
        (binding.d.getData() as h_2).a(createLineDataSet())
        val xAxis = binding.d.getXAxis()
        xAxis.F(10f)
        xAxis.G(0f)
        binding.d.v()
        (binding.d.getData() as h_2).u()
        binding.d.n()
    }

    override fun onInitData() {
        super.onInitData()
        // Observers follow this activity's lifecycle; LiveData delivers only the latest value on
        // becoming active again, so samples that arrive while it is stopped are not all plotted.
        viewModel.bufferLive.observe(this) {
            onDataUpdated(it)
        }
        viewModel.responseLive.observe(this) {
            onConnectionState(it)
        }
    }

    private fun onConnectionState(state: BleState) {
        // Only ScanFinished is acted on: it ends the loading state that onRefreshClick started,
        // and other states leave the title bar as it is.
        if (state == BleState.ScanFinished) {
            hideLoadingView()
        }
    }

    private fun onDataUpdated(info: DeviceInfo2) {
        // Updates for other devices are dropped by equality with the intent's info, and only index
        // 0 of rssiList is read, whereas onInitViews plots the whole list.
        if (info != deviceInfo) return
        val rssiInfo = info.rssiList.getOrNull(0) ?: return
        // With startTime at 1,000,000,000 and a sample at 3,500,000,000 ns, the point lands at x =
        // 2.5; after a refresh, the first sample sets the origin and lands at 0.
        if (startTime == 0L) {
            startTime = rssiInfo.timestampNanos
        }
        val duration = (rssiInfo.timestampNanos - startTime).toFloat() / 1_000_000_000f
        addChartEntry(d4.g_2(duration, rssiInfo.rssi.toFloat()))
        binding.f.text = rssiInfo.originalRawData
        rawDataAdapter.setList(rssiInfo.rawDataList)
    }

    private fun showLoadingView() {
        binding.titleLayout.progressView.visibility = View.VISIBLE
        binding.titleLayout.rightIcon.visibility = View.GONE
    }

    private fun hideLoadingView() {
        binding.titleLayout.progressView.visibility = View.GONE
        binding.titleLayout.rightIcon.visibility = View.VISIBLE
    }
}
