/*
 * Shows a temporary coloured message banner at the top of the current screen. Each call builds a
 * TextView, tints it with the colour from BannerType.colorRes and adds it to the activity's
 * content root. It then slides the banner in and, five seconds later, slides it out and removes
 * it. Fragment calls pass through to the host activity, and the typed helpers return a fixed
 * Boolean through also.
 */
package com.ixvetia.utils

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixvetia.R

/**
 * Every call adds a new view at the top with nothing removing earlier ones, so banners shown
 * within five seconds of each other overlap in the same spot.
 */
fun Activity.showBanner(type: BannerType, message: String) {
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    val banner = createBanner(message, type)

    rootView.addView(banner)
    animateAndAutoDismiss(rootView, banner)
}

/**
 * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
 */
fun Fragment.showBanner(type: BannerType, message: String) {
    requireActivity().showBanner(type, message)
}

/**
 * also runs the block only for its side effect and returns the receiver, so the result is always
 * the literal false.
 */
fun Activity.showError(resId: Int) = false.also {
    showBanner(BannerType.ERROR, getString(resId))
}
fun Activity.showError(label: String) = false.also {
    showBanner(BannerType.ERROR, label)
}
fun Fragment.showError(resId: Int) = false.also {
    showBanner(BannerType.ERROR, getString(resId))
}
fun Fragment.showError(label: String) = false.also {
    showBanner(BannerType.ERROR, label)
}

fun Activity.showSuccess(resId: Int) = false.also {
    showBanner(BannerType.SUCCESS, getString(resId))
}
fun Activity.showSuccess(label: String) = false.also {
    showBanner(BannerType.SUCCESS, label)
}
fun Fragment.showSuccess(resId: Int) = true.also {
    showBanner(BannerType.SUCCESS, getString(resId))
}
fun Fragment.showSuccess(label: String) = true.also {
    showBanner(BannerType.SUCCESS, label)
}

fun Activity.showWarning(resId: Int) = false.also {
    showBanner(BannerType.WARNING, getString(resId))
}
fun Fragment.showWarning(resId: Int) = false.also {
    showBanner(BannerType.WARNING, getString(resId))
}
fun Fragment.showWarning(label: String) = false.also {
    showBanner(BannerType.WARNING, label)
}

private fun Activity.createBanner(message: String, type: BannerType): TextView {
    return TextView(this).apply {
        text = message
        setTextColor(ContextCompat.getColor(context, R.color.white))
        textSize = 15f
        gravity = Gravity.CENTER
        // These values are raw pixels, not dp, so the spacing on screen changes with display
        // density.
        setPadding(32, 32, 32, 32)
        background = ContextCompat.getDrawable(context, R.drawable.rounded_banner_background)

        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
        }

        // Start hidden above the top edge; animateAndAutoDismiss slides it in
        alpha = 0f
        translationY = -200f

        // Tint the background according to the banner type
        applyBannerColor(this, type)
    }
}

private fun Activity.applyBannerColor(banner: TextView, type: BannerType) {
    val color = ContextCompat.getColor(this, type.colorRes)

    // mutate() stops setColor from recolouring other views that share this drawable's cached
    // state.
    val background = banner.background?.mutate()
    if (background is GradientDrawable) {
        background.setColor(color)
    } else {
        banner.setBackgroundColor(color) // fallback only if it's not a GradientDrawable
    }
}

/**
 * The slide-in ends at 300 ms, the slide-out starts at 5000 ms and ends at 5300 ms, and
 * withEndAction then detaches the view.
 */
private fun animateAndAutoDismiss(rootView: ViewGroup, banner: TextView) {
    banner.animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(300)
        .start()

    banner.postDelayed({
        banner.animate()
            .alpha(0f)
            .translationY(-200f)
            .setDuration(300)
            .withEndAction { rootView.removeView(banner) }
            .start()
    }, 5000)
}
