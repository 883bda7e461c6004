// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): a line chart drawn plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set as a line over a window of the x axis. The window is at most the visible x
 * range wide; moveViewToX and dragging move it.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private final RectF content = new RectF();
    private final float density;
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewLeft = -Float.MAX_VALUE;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(220, 220, 220));
        gridPaint.setStrokeWidth(1f);
        textPaint.setTextSize(10 * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        n();
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * This flag and the pinch, scale and per-drag highlight flags below are stored but never read,
     * so the stub never zooms or highlights, unlike MPAndroidChart.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range > 0 ? range : Float.MAX_VALUE;
        invalidate();
    }

    /** notifyDataSetChanged: redraws with the data's new bounds. */
    public void n() {
        if (data != null) {
            data.u();
        }
        invalidate();
    }

    /** moveViewToX: the window's left edge goes to x, kept within the axis. */
    public void L(float x) {
        viewLeft = x;
        invalidate();
    }

    /** fitScreen: the window goes back to the start of the axis and the whole range. */
    public void v() {
        viewLeft = -Float.MAX_VALUE;
        visibleXRangeMaximum = Float.MAX_VALUE;
        invalidate();
    }

    private float xMin() {
        return xAxis.getMinimum(data == null ? 0f : data.getXMin());
    }

    private float xMax() {
        return xAxis.getMaximum(data == null ? 0f : data.getXMin(), data == null ? 0f : data.k());
    }

    /** The x window shown: {left, right}. */
    float[] window() {
        float min = xMin();
        float max = xMax();
        float range = Math.min(visibleXRangeMaximum, max - min);
        float left = Math.max(min, Math.min(viewLeft, max - range));
        return new float[]{left, left + range};
    }

    /**
     * The y range comes only from entries inside the x window, so the axis rescales while
     * scrolling; MPAndroidChart by default keeps the range of all the data.
     */
    private float[] yBounds(YAxis axis, float left, float right) {
        float lo = Float.MAX_VALUE;
        float hi = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency()) continue;
                for (Entry e : set.getEntries()) {
                    if (e.h() < left || e.h() > right) continue;
                    lo = Math.min(lo, e.getY());
                    hi = Math.max(hi, e.getY());
                }
            }
        }
        if (lo > hi) {
            lo = 0f;
            hi = 1f;
        }
        float min = axis.getMinimum(lo);
        return new float[]{min, axis.getMaximum(lo, hi)};
    }

    /**
     * The description is never drawn here, whereas MPAndroidChart draws its text in a corner when
     * it is enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 4 * density;
        float textHeight = textPaint.getTextSize();
        content.set(pad + (axisLeft.isEnabled() ? 36 * density : 0), pad + textHeight / 2,
                getWidth() - pad - (axisRight.isEnabled() ? 36 * density : 0),
                getHeight() - pad - (xAxis.isEnabled() ? textHeight + pad : 0)
                        - (legend.isEnabled() ? textHeight + pad : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            fillPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, fillPaint);
        }
        float[] x = window();
        drawXAxis(canvas, x[0], x[1]);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float[] y = yBounds(axis, x[0], x[1]);
            if (axis.isEnabled()) {
                drawYAxis(canvas, axis, y[0], y[1]);
            }
            drawSets(canvas, axis.getAxisDependency(), x[0], x[1], y[0], y[1]);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawXAxis(Canvas canvas, float left, float right) {
        if (!xAxis.isEnabled()) return;
        int count = xAxis.getLabelCount();
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelY = bottom ? content.bottom + textPaint.getTextSize() + 2 * density
                : content.top - 2 * density;
        // Labels are spread evenly over the window and granularity is ignored, unlike
        // MPAndroidChart, which places them on rounded intervals.
        for (int i = 0; i < count; i++) {
            float value = left + (right - left) * i / (count - 1);
            float px = content.left + content.width() * i / (count - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
            canvas.drawText(xAxis.getFormattedLabel(value), px, labelY, textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, axisLinePaint(xAxis));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max) {
        int count = axis.getLabelCount();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - 3 * density : content.right + 3 * density;
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float py = content.bottom - content.height() * i / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, gridPaint);
            }
            canvas.drawText(axis.getFormattedLabel(value), labelX, py + textPaint.getTextSize() / 3, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float px = left ? content.left : content.right;
            canvas.drawLine(px, content.top, px, content.bottom, axisLinePaint(axis));
        }
    }

    private Paint axisLinePaint(AxisBase axis) {
        Paint paint = new Paint(gridPaint);
        paint.setColor(axis.getTextColor());
        return paint;
    }

    /**
     * Value labels are never drawn, even with drawValues on, unlike MPAndroidChart, which draws
     * them by default.
     */
    private void drawSets(Canvas canvas, YAxis.AxisDependency dependency, float left, float right,
                          float min, float max) {
        if (data == null) return;
        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != dependency) continue;
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            boolean started = false;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                // Points just outside the window are kept so the line runs to the edges.
                boolean nextInside = i + 1 < entries.size() && entries.get(i + 1).h() >= left;
                boolean prevInside = i > 0 && entries.get(i - 1).h() <= right;
                if ((e.h() < left && !nextInside) || (e.h() > right && !prevInside)) continue;
                float px = content.left + (e.h() - left) / (right - left) * content.width();
                float py = content.bottom - (e.getY() - min) / (max - min) * content.height();
                if (!started) {
                    path.moveTo(px, py);
                    started = true;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                        || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + px) / 2;
                    path.cubicTo(mid, prevY, mid, py, px, py);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(px, prevY);
                    path.lineTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
                if (set.isDrawCirclesEnabled()) {
                    drawCircle(canvas, set, px, py);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();
    }

    private void drawCircle(Canvas canvas, LineDataSet set, float px, float py) {
        fillPaint.setColor(set.getCircleColor());
        float radius = set.getCircleRadius() * density;
        canvas.drawCircle(px, py, radius, fillPaint);
        if (set.isDrawCircleHoleEnabled()) {
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, radius / 2, fillPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (data == null) return;
        float size = textPaint.getTextSize();
        float left = content.left;
        float baseline = getHeight() - 4 * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        for (LineDataSet set : data.getDataSets()) {
            fillPaint.setColor(set.getColor());
            canvas.drawRect(left, baseline - size * 0.8f, left + size * 0.8f, baseline, fillPaint);
            left += size;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, left, baseline, textPaint);
            left += textPaint.measureText(label) + size;
        }
    }

    /**
     * Only a one-finger drag is handled, with no fling, zoom or tap highlight, unlike
     * MPAndroidChart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (!dragEnabled || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float[] x = window();
                float shift = (lastTouchX - event.getX()) / content.width() * (x[1] - x[0]);
                viewLeft = x[0] + shift;
                lastTouchX = event.getX();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
