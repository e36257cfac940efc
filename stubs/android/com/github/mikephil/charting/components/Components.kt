// Stand-in for part of the MPAndroidChart library, written for this app: the chart's description
// and legend, of which the app only switches isEnabled.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase()

class Legend : ComponentBase()
