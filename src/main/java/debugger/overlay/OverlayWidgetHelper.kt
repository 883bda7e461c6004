package debugger.overlay

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.ble.gatt.ResourceHelper
import com.app.debugger.R
import com.e.debugger.data.WidgetInfo
import com.e.debugger.widget.SlideSeekBar
import com.e.debugger.widget.component.InterceptLinearLayout
import com.e.debugger.widget.component.RockerView
import com.e.debugger.widget.component.SwitchButton
import com.e.debugger.widget.component.UiRectView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import util.DimenHelper
import java.util.LinkedList

/**
 * Builds the views of a custom panel's widgets (WidgetInfo.type 1 to 10, -1 for a VIP tip), places
 * them in the panel and feeds its charts. Widgets other than text and tips are a group whose first
 * child is the control; in edit mode the group swallows touches so the selection frame gets them.
 */
object OverlayWidgetHelper {

    private const val CHART_RANGE = 100f

    private val padding = intArrayOf(DimenHelper.dp(4), DimenHelper.dp(4))

    private val channelColors = intArrayOf(
        Color.parseColor("#008B8B"), Color.parseColor("#E53935"),
        Color.parseColor("#3949AB"), Color.parseColor("#FB8C00")
    )

    /** Horizontal and vertical space between a widget's frame and its control. */
    fun getWidgetPadding(): IntArray = padding

    fun createWidgetView(context: Context, info: WidgetInfo, commandMode: Boolean = false): View? {
        val size = defaultSize(info.type) ?: return null
        val view: View = when (info.type) {
            -1 -> TextView(context).apply {
                text = info.text
                textSize = 11f
                setTextColor(Color.WHITE)
                setPadding(padding[0], padding[1] / 2, padding[0], padding[1] / 2)
                background = GradientDrawable().apply {
                    cornerRadius = DimenHelper.dp(4).toFloat()
                    setColor(Color.parseColor("#CCE53935"))
                }
            }

            1 -> TextView(context).apply {
                text = info.text
                textSize = info.textSize
                gravity = Gravity.CENTER
                setPadding(padding[0], padding[1], padding[0], padding[1])
            }

            else -> {
                val group: LinearLayout = if (commandMode) LinearLayout(context) else InterceptLinearLayout(context, null)
                group.orientation = LinearLayout.VERTICAL
                group.gravity = Gravity.CENTER
                group.setPadding(padding[0], padding[1], padding[0], padding[1])
                group.addView(createControl(context, info), LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f
                ))
                if (info.type == 10) {
                    group.addView(TextView(context).apply {
                        text = ResourceHelper.getString(R.string.T0)
                        gravity = Gravity.CENTER
                    }, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                }
                group
            }
        }
        view.setTag(R.id.tag_widget_info, info)
        if (info.type != -1) {
            // The smallest frame a widget may be resized to.
            view.tag = Rect(0, 0, DimenHelper.dp(24) + padding[0] * 2, DimenHelper.dp(24) + padding[1] * 2)
        }
        view.layoutParams = FrameLayout.LayoutParams(size[0], size[1])
        return view
    }

    private fun defaultSize(type: Int): IntArray? {
        val dp = when (type) {
            -1 -> return intArrayOf(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            1 -> intArrayOf(120, 40)
            2 -> intArrayOf(120, 48)
            3 -> intArrayOf(80, 48)
            4 -> intArrayOf(200, 48)
            5 -> intArrayOf(150, 150)
            6 -> intArrayOf(300, 180)
            7, 8 -> intArrayOf(64, 64)
            9 -> intArrayOf(80, 80)
            10 -> intArrayOf(300, 200)
            else -> return null
        }
        return intArrayOf(DimenHelper.dp(dp[0]) + padding[0] * 2, DimenHelper.dp(dp[1]) + padding[1] * 2)
    }

    private fun createControl(context: Context, info: WidgetInfo): View {
        return when (info.type) {
            2 -> Button(context).apply { text = info.name }
            3 -> SwitchButton(context)
            4 -> SlideSeekBar(context).apply { applyRange(this, info) }
            5 -> RockerView(context)
            6 -> LineChart(context).apply { setupChart(this, info) }
            7 -> ImageView(context).apply { setImageResource(R.drawable.ic_component_power) }
            8 -> ImageView(context).apply { setImageResource(R.drawable.ic_component_light) }
            9 -> TextView(context).apply {
                text = info.name
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor("#FF1E88E5"))
                }
            }
            else -> ListView(context)
        }
    }

    private fun applyRange(seekBar: SlideSeekBar, info: WidgetInfo) {
        // The bound that moves away from the current range is set first, so neither is clamped.
        if (info.max < seekBar.min) {
            seekBar.min = info.min
            seekBar.max = info.max
        } else {
            seekBar.max = info.max
            seekBar.min = info.min
        }
    }

    private fun setupChart(chart: LineChart, info: WidgetInfo) {
        chart.description.setEnabled(false)
        chart.legend.setEnabled(false)
        chart.setTouchEnabled(false)
        chart.axisRight.setEnabled(false)
        chart.xAxis.setEnabled(false)
        chart.data = LineData()
        applyYRange(chart, info)
    }

    private fun applyYRange(chart: LineChart, info: WidgetInfo) {
        if (info.autoY) {
            chart.axisLeft.E()
        } else {
            chart.axisLeft.G(info.yMin.toFloat())
            chart.axisLeft.F(info.yMax.toFloat())
        }
        chart.n()
    }

    /**
     * Puts a widget into the panel. A new widget is centred and selected; a restored one keeps the
     * margins it was given and becomes the selection; a tip is only added.
     */
    fun addWidgetView(
        container: ViewGroup,
        rectView: UiRectView,
        view: View,
        type: Int,
        restore: Boolean,
        callback: (View?) -> Unit
    ) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (type != -1 && !restore) {
            params.leftMargin = ((container.width - params.width) / 2).coerceAtLeast(0)
            params.topMargin = ((container.height - params.height) / 2).coerceAtLeast(0)
            view.layoutParams = params
        }
        val rect = Rect(params.leftMargin, params.topMargin,
            params.leftMargin + params.width, params.topMargin + params.height)
        if (type != -1) {
            view.setTag(R.id.tag_widget_rect, rect)
        }
        container.addView(view)
        callback.invoke(view)
        if (type != -1) {
            // A new widget reports its frame at once, so its position is stored in its WidgetInfo.
            rectView.setRect(Rect(rect), !restore)
        }
    }

    /** Shows the edited settings on the widget's view. */
    fun updateWidget(info: WidgetInfo, view: View?) {
        if (view == null) {
            return
        }
        view.setTag(R.id.tag_widget_info, info)
        val control = if (view is ViewGroup) view.getChildAt(0) else view
        when (info.type) {
            1 -> (control as TextView).apply {
                text = info.text
                textSize = info.textSize
            }
            2 -> (control as Button).text = info.name
            4 -> applyRange(control as SlideSeekBar, info)
            6 -> applyYRange(control as LineChart, info)
            9 -> (control as TextView).text = info.name
            10 -> (control as ListView).invalidateViews()
        }
    }

    /** Sizes the control to the widget's new frame, less the padding. */
    fun resizeWidget(rect: Rect, view: View, info: WidgetInfo) {
        if (view is ViewGroup && view.childCount > 0) {
            val control = view.getChildAt(0)
            val params = control.layoutParams
            params.width = (rect.width() - padding[0] * 2).coerceAtLeast(0)
            if (info.type != 10) {
                params.height = (rect.height() - padding[1] * 2).coerceAtLeast(0)
            }
            control.layoutParams = params
        }
        view.requestLayout()
    }

    /** Appends the values to the chart's line for key, one point each. */
    fun setChartData(chart: LineChart, values: LinkedList<Float>, key: String, label: String, info: WidgetInfo) {
        val data = chart.data ?: LineData().also { chart.data = it }
        val index = dataSetIndex(chart, data, key, label)
        for (value in values) {
            data.b(Entry(data.getDataSets()[index].S().toFloat(), value), index)
        }
        refreshChart(chart, data, info)
    }

    /** Appends one point to the chart's line for key. */
    fun addChartEntry(chart: LineChart, value: Float, key: String, label: String, info: WidgetInfo) {
        setChartData(chart, LinkedList(listOf(value)), key, label, info)
    }

    private fun dataSetIndex(chart: LineChart, data: LineData, key: String, label: String): Int {
        // The chart's tag maps each channel key to its line, so two channels showing one field
        // still get a line each.
        @Suppress("UNCHECKED_CAST")
        val lines = chart.tag as? HashMap<String, Int> ?: HashMap<String, Int>().also { chart.tag = it }
        val sets = data.getDataSets()
        lines[key]?.let { if (it < sets.size) return it }
        val set = LineDataSet(null, label)
        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        set.f0(channelColors[sets.size % channelColors.size])
        set.x0(false)
        set.g0(false)
        set.s0(1.5f)
        data.a(set)
        lines[key] = sets.size - 1
        return sets.size - 1
    }

    private fun refreshChart(chart: LineChart, data: LineData, info: WidgetInfo) {
        data.u()
        if (!info.autoY) {
            chart.axisLeft.G(info.yMin.toFloat())
            chart.axisLeft.F(info.yMax.toFloat())
        }
        chart.setVisibleXRangeMaximum(CHART_RANGE)
        chart.n()
        // Follows the newest points.
        chart.L(data.k())
    }
}
