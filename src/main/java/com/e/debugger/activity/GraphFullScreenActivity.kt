/*
 * Shows a full-screen live waveform for one device: each byte the EventBus delivers becomes one y
 * value on a line chart. Bytes wait in pendingPoints, and each non-null tick from
 * ScheduleRenderViewModel's render data drains them into the chart, but only while the screen is
 * resumed. Connection state from the BLE or Classic view model, picked from the device type in the
 * intent, drives the flow: Connected resets the chart and starts the ticks, while a failure or
 * disconnect stops them, clears the buffers and offers a reconnect dialog. Observers are
 * registered forever in onInitData and removed in release.
 */
package com.e.debugger.activity

import android.graphics.Color
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.debugger.R
import com.e.debugger.databinding.ActivityGraphFullBinding
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.ScheduleRenderViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.LinkedList
import app.json.AppConfig
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import json.TimerInfo as RenderData
import app.ble.gatt.AppPrefs
import utils.EventBus
import app.ble.gatt.ResourceHelper
import dialog.ConfirmDialog as StatePanel

/**
 * 波形图（全屏）
 */
class GraphFullScreenActivity : BaseActivity<ActivityGraphFullBinding, AbsDeviceViewModel>(),
    EventBus.Listener {
    /**
     * waiting for user touch resume to update view
     */
    private var paused = true

    /**
     * updated data from device (waiting for view update when user touch it).
     */
    private val pendingPoints = LinkedList<Int>()

    /**
     * all points saved in view
     */
    private val allPoints = LinkedList<Int>()

    /**
     * device information
     */
    private val deviceInfo: DeviceInfo by lazy { loadDeviceInfo() }

    /**
     * Every touch gesture is turned off, so the visible window moves only through appendEntries,
     * never by the user.
     */
    private fun setupChart() {
        binding.chart.description.setEnabled(false)
        binding.chart.setDoubleTapToZoomEnabled(false)//禁用图表双击缩放
        binding.chart.setTouchEnabled(false)//禁用所有触摸事件
        binding.chart.setDragEnabled(false)//禁用图表拖动
        binding.chart.setPinchZoom(false)//缩放
        binding.chart.setScaleEnabled(false)//缩放
        binding.chart.setHighlightPerDragEnabled(true)
        binding.chart.setDrawGridBackground(true)//设置背景网格
        binding.chart.setGridBackgroundColor(Color.WHITE)
        binding.chart.setBackgroundColor(Color.WHITE)
        val data = LineData()

        data.v(ResourceHelper.getColor(R.color.chart_text))
        binding.chart.data = data

        // 修改Legend图例
        val l = binding.chart.legend

        l.setEnabled(false)

        // x轴
        val xAxis = binding.chart.xAxis
        xAxis.I(1f)
        xAxis.h(ResourceHelper.getColor(R.color.chart_text))
        xAxis.H(true)
        xAxis.P(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setEnabled(true)
        xAxis.G(0f)
        // The x axis spans the configured chart range starting at 0, with chartRange / 2 labels (a
        // range of 100 gives 50), all drawn through EmptyAxisFormatter.
        val chartX = AppConfig
        xAxis.F(chartX.getChartRange().toFloat())
        xAxis.setLabelCount(chartX.getChartRange() / 2, false)
        xAxis.setValueFormatter(EmptyAxisFormatter())
        val leftAxis = binding.chart.axisLeft
        leftAxis.h(ResourceHelper.getColor(R.color.chart_text))
        val preferences = AppPrefs
        // The y range comes from saved preferences; the defaults -128 and 127 are exactly the
        // range of a signed byte, which is what onReceived plots.
        leftAxis.G(preferences.getInt("y_min_value", -128).toFloat())
        leftAxis.F(preferences.getInt("y_max_value", 127).toFloat())
        leftAxis.H(true)
        leftAxis.setLabelCount(10, false)
        leftAxis.I(20f)
        val rightAxis = binding.chart.axisRight
        rightAxis.setEnabled(false)
        addDataSet()
        binding.chart.data.a(createDataSet())
    }

    /**
     * decide device type BLE or Classic
     */
    private fun isBleDevice(): Boolean {
        // 类型 4 为 BLE 设备
        return deviceInfo.type == 4
    }

    private val viewModel2: ScheduleRenderViewModel by ViewModelLazy(ScheduleRenderViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    /**
     * 重置图表
     */
    private fun resetChart() {
        // Used on each new connection and before x values would pass Int.MAX_VALUE - 1; after the
        // data sets are rebuilt, the x axis goes back to 0 through the chart range.
        binding.chart.data.g()
        addDataSet()
        val xAxis = binding.chart.xAxis
        xAxis.F(AppConfig.getChartRange().toFloat())
        xAxis.G(0f)
        binding.chart.v()
        binding.chart.data.u()
        binding.chart.n()
    }

    /**
     * Built on the first disconnect or failure; stateObserver sets its message before each show.
     * Only the right button has a callback: it re-attaches the same device and shows a connecting
     * spinner, and the resulting Connected state is then handled by stateObserver.
     */
    private val dialog: StatePanel by lazy {
        val panel = StatePanel(this)
        panel.setContent(ResourceHelper.getString(R.string.device_disconnected))
        panel.setTitle(ResourceHelper.getString(R.string.reconnect_tip))
        panel.setButtons(
            ResourceHelper.getString(R.string.cancel),
            ResourceHelper.getString(R.string.reconnect)
        )
        panel.setRightCallback {
            viewModel.attach(deviceInfo)
            showLoading(ResourceHelper.getString(R.string.connecting))
        }
        panel
    }

    override fun getPageName(): String {
        return "PageGraphFull"
    }

    override fun createBinding(): ActivityGraphFullBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_graph_full)
    }

    /**
     * The choice reads deviceInfo, and so the intent's "device" extra. BleViewModel and
     * ClassicViewModel are Kotlin objects, so this screen shares one instance with any other code
     * using them.
     */
    override fun createViewModel(): AbsDeviceViewModel {
        return if (isBleDevice()) {
            BleViewModel
        } else {
            ClassicViewModel
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        setupChart()
    }

    override fun onInitData() {
        super.onInitData()
        EventBus.getInstance().register(this)
        // observeForever is not tied to the lifecycle, which is why release removes both
        // observers; they are registered before the current state is checked.
        viewModel.responseLive.observeForever(stateObserver)
        viewModel2.renderData().observeForever(renderObserver)
        // If a connection is in progress, only the spinner shows and stateObserver starts
        // rendering on Connected; otherwise ticks start at once when the view model reports
        // scanning.
        if (viewModel.responseLive.value == BleState.Connecting) {
            showLoading(ResourceHelper.getString(R.string.connecting))
        } else if (viewModel.isScanning()) {
            viewModel2.startRender()
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, onReceived keeps buffering but renderObserver draws nothing, so on resume
        // the whole backlog is plotted in one tick.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun release() {
        super.release()
        // remove observer
        viewModel.responseLive.removeObserver(stateObserver)
        // Stops the ticks before removing their observer; unregistering from the EventBus ends
        // buffering after teardown.
        viewModel2.stopRender()
        viewModel2.renderData().removeObserver(renderObserver)
        EventBus.getInstance().unregister(this)
    }

    override fun onReceived(data: ByteArray) {
        // Each byte is one point, as its signed value.
        runOnUiThread {
            // Runs on the UI thread, the same thread LiveData observers use, so pendingPoints is
            // never added to while renderObserver drains it. Example: bytes 0x01 and 0xFF give
            // points 1 and -1.
            for (b in data) {
                pendingPoints.add(b.toInt())
            }
        }
    }

    /**
     * 适应数据点
     */
    fun addPoints(points: LinkedList<Int>) {
        if (binding.chart.lineData.h(0).S() >= Int.MAX_VALUE - 1) {
            resetChart()
        }
        // The new points take consecutive x values from this start: with a start of 100 and three
        // points, they land at x = 100, 101 and 102.
        val startX: Int = binding.chart.lineData.h(0).S()
        val items: ArrayList<Entry> = ArrayList()
        var i = 0
        val n = points.size
        while (i < n) {
            items.add(Entry((startX + i).toFloat(), points[i].toFloat()))
            i++
        }
        // add points
        appendEntries(items)
    }

    fun appendEntries(values: ArrayList<Entry>) {
        if (values.isEmpty()) return
        val d: LineData = binding.chart.data
        for (value in values) {
            // Each entry goes to the data set at index 0, the same index addPoints reads its start
            // from.
            d.b(value, 0)
        }

        // check if needs to extend chart size
        val lastX: Float = values[values.size - 1].h()
        val chart: Int = AppConfig.getChartRange()
        if (lastX < chart) {
            binding.chart.xAxis.F(chart.toFloat())
        } else {
            binding.chart.xAxis.E()
        }
        d.u()
        binding.chart.n()
        // At most chart-range x units are visible: with a range of 200 and data up to x = 350,
        // only a 200-wide window shows.
        binding.chart.setVisibleXRangeMaximum(chart.toFloat())
        binding.chart.L(
            d.k()
        )
    }

    /**
     * 添加一组波形数据集
     */
    fun addDataSet() {
        binding.chart.data.a(createDataSet())
    }

    private val stateObserver = Observer<BleState?> { state ->
        when (state) {
            BleState.Connected -> {
                resetChart()
                hideLoading()
                viewModel2.startRender()
            }

            BleState.ConnectFailed, BleState.Disconnected -> {
                dialog.setContent(
                    ResourceHelper.getString(
                        if (state == BleState.ConnectFailed) R.string.connect_failed else R.string.device_disconnected
                    )
                )
                // Ticks stop and both point buffers are emptied, so a reconnect starts with no
                // stale points.
                viewModel2.stopRender()
                allPoints.clear()
                pendingPoints.clear()
                dialog.show()
                hideLoading()
            }

            else -> Unit
        }
    }

    private val renderObserver = Observer<RenderData?> {
        // Each non-null tick drains the whole buffer at once; a null value, an empty buffer or a
        // paused screen leaves pendingPoints for a later tick.
        if (it != null && !pendingPoints.isEmpty() && !paused) {
            addPoints(pendingPoints)
            pendingPoints.clear()
        }
    }

    /**
     * 创建波形数据集
     */
    private fun createDataSet(): LineDataSet {
        // Each data set has an empty label, follows the left axis and is drawn as a cubic Bezier
        // curve; its colors are parsed from one hex string.
        val set = LineDataSet(
            null,
            ""
        )
        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        set.f0(Color.parseColor("#008B8B"))
        set.x0(false)
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set.s0(2f)
        set.v0(1f)
        set.q0(65)
        set.r0(Color.parseColor("#008B8B"))
        set.p0(0)
        set.t(Color.parseColor("#008B8B"))
        set.h0(9f)
        set.g0(false)
        return set
    }

    private fun loadDeviceInfo(): DeviceInfo {
        // The launching intent must carry a serializable DeviceInfo under "device"; it is read
        // once, through the lazy deviceInfo.
        return intent?.getSerializableExtra("device") as DeviceInfo
    }

    /**
     * x轴不显示刻度文字
     */
    class EmptyAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }

    companion object
}
