/*
 * A ViewPager adapter that creates one centre-cropped ImageView per page from a list of drawable
 * ids. It adds that view to the pager and removes it again when the pager destroys the page.
 */
package com.jalmevel.android.views

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager of full-size images, one page per drawable resource id.
 */
class SimpleImagesAdapter(private val images: List<Int>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity comparison
     * matches a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(images[position])
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
