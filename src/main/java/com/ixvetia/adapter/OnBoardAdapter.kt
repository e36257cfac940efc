/*
 * Shows one ViewPager page per OnBoardModel; each page's view doubles as its key, added in
 * instantiateItem and removed in destroyItem.
 */
package com.ixvetia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixvetia.R
import com.ixvetia.data.models.OnBoardModel

/**
 * One onboarding slide per model: title, image and description.
 */
class OnBoardAdapter(
    private val context: Context,
    private val items: List<OnBoardModel>
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * Works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = LayoutInflater.from(context).inflate(R.layout.layout_onboard, container, false)
        view.findViewById<TextView>(R.id.title).text = item.title
        view.findViewById<ImageView>(R.id.image).setImageResource(item.image)
        view.findViewById<TextView>(R.id.description).text = item.description
        // The view was inflated with attachToParent false, so this is the one place the page joins
        // the container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because each key is the view that instantiateItem returned.
        container.removeView(`object` as View)
    }
}
