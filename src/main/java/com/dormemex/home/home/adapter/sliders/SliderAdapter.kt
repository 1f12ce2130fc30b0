/*
 * Shows banners in a ViewPager, one page per Banner, each built from item_slider with the banner's
 * image in ivBanner. Taps are passed to onClickSlider. The inflated view is the key object that
 * instantiateItem returns. isViewFromObject matches pages by equality with it, and destroyItem
 * removes it from the container.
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

class SliderAdapter(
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
        val view: View = layoutInflater.inflate(R.layout.item_slider, container, false)
        view.findViewById<ImageView>(R.id.ivBanner).apply {
            loadFromUrl(data[position].image?.url)
            setOnClickListener {
                // The listener reads data[position] when tapped, so it reports whatever banner the
                // current list holds at this page's index.
                onClickSlider(data[position])
            }
        }
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The page count follows data.size, so an empty list yields no pages.
     */
    override fun getCount(): Int {
        return data.size
    }
}
