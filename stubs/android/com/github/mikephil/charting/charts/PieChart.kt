// Stand-in for the MPAndroidChart library's PieChart, written for this app: a View that draws its
// data's slices in the data set's colours, the hole and the translucent ring around it. The
// description, legend and entry labels are only switches here (the app turns them off).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var data: PieData? = null
    val description = Description()
    val legend = Legend()

    /** Radius of the hole, in percent of the pie's radius. */
    var holeRadius = 50f

    /** Outer radius of the translucent ring around the hole, in percent of the pie's radius. */
    var transparentCircleRadius = 55f

    private var holeColor = Color.WHITE
    private var drawEntryLabels = true
    private val offsets = FloatArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setDrawEntryLabels(enabled: Boolean) {
        drawEntryLabels = enabled
    }

    /** Extra space around the pie, in dp. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        floatArrayOf(left, top, right, bottom).copyInto(offsets)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f || set.colors.isEmpty()) return

        val density = resources.displayMetrics.density
        val left = paddingLeft + offsets[0] * density
        val top = paddingTop + offsets[1] * density
        val right = width - paddingRight - offsets[2] * density
        val bottom = height - paddingBottom - offsets[3] * density
        val radius = minOf(right - left, bottom - top) / 2
        if (radius <= 0f) return
        val cx = (left + right) / 2
        val cy = (top + bottom) / 2
        val hole = radius * holeRadius.coerceIn(0f, 100f) / 100

        // The slices form a ring from the hole to the edge (a stroke), so the hole stays empty and a
        // transparent hole colour really shows what is behind the chart.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius - hole
        val middle = (radius + hole) / 2
        val oval = RectF(cx - middle, cy - middle, cx + middle, cy + middle)
        var start = 270f
        set.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }

        // The translucent band between the hole and transparentCircleRadius.
        val ring = radius * transparentCircleRadius.coerceIn(0f, 100f) / 100
        if (ring > hole) {
            paint.color = Color.argb(100, 255, 255, 255)
            paint.strokeWidth = ring - hole
            canvas.drawCircle(cx, cy, (ring + hole) / 2, paint)
        }

        // The hole itself, filled with the hole colour (nothing shows for a transparent one).
        paint.style = Paint.Style.FILL
        paint.color = holeColor
        canvas.drawCircle(cx, cy, hole, paint)
    }
}
