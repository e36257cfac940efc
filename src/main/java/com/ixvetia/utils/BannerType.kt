package com.ixvetia.utils

import com.ixvetia.R

/**
 * The kinds of top banner, each with its background colour.
 */
enum class BannerType(val colorRes: Int) {
    ERROR(R.color.red_color),
    SUCCESS(R.color.success_color),
    WARNING(R.color.warning_color)
}
