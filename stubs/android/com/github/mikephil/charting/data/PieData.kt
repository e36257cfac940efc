// Stand-in for part of the MPAndroidChart library, written for this app: the pie chart's data
// (entries, the data set with its colours, and the data the chart is given).
package com.github.mikephil.charting.data

import android.graphics.Color

/** One slice: its value and label. */
class PieEntry(val value: Float, val label: String)

/** The slices, drawn in [colors] by index (cycling when there are fewer colours than slices). */
class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: List<Int> = listOf(Color.GRAY)
    var valueTextSize = 13f
}

class PieData(val dataSet: PieDataSet)
