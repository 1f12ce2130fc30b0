/*
 * Pages product banners in a ViewPager using the item_slider_product layout, one page per Banner.
 * Each page loads the banner's image URL into ivBanner and sends taps to onClickSlider. The view
 * returned from instantiateItem is the page key, compared by equality in isViewFromObject and
 * detached in destroyItem.
 */
package com.dormemex.home.home.adapter.sliders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dormemex.app.data.model.home.Banner
import com.dormemex.home.R
import com.dormemex.utils.extention.loadFromUrl

class SliderProductAdapter(
    var data: List<Banner>,
    var context: Context?,
    var onClickSlider: (Banner) -> Unit
) : PagerAdapter() {
    private lateinit var layoutInflater: LayoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.item_slider_product, container, false)
        view.findViewById<ImageView>(R.id.ivBanner).apply {
            loadFromUrl(data[position].image?.url)
            setOnClickListener {
                onClickSlider(data[position])
            }
        }
        // Index 0 only sets the child's order inside the container. Pages are found through the
        // returned key, not by child order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * With three banners the pager offers positions 0 to 2, and each position indexes data
     * directly.
     */
    override fun getCount(): Int {
        return data.size
    }
}
