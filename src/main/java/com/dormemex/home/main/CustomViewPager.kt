package com.dormemex.home.main

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping is gated by isPagingEnabled, which both constructors set to true.
 */
class CustomViewPager : ViewPager {
    private var isPagingEnabled: Boolean

    constructor(context: Context) : super(context) {
        isPagingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isPagingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Short-circuits so super never sees the touch while paging is off, and the event is
        // reported as unhandled.
        return isPagingEnabled && super.onTouchEvent(event)
    }

    /**
     * Each call adds another page listener and another repeating loop on a Handler tied to the
     * calling thread's Looper.
     */
    fun setAutoScroll(interval: Long) {
        val handler = Handler()
        var scrollPosition = 1
        // Advances one page per interval, wrapping around at the last page
        val Update = object : Runnable {
            override fun run() {
                val count = adapter?.count ?: 0
                if (count > 0) {
                    // With 3 pages and scrollPosition 1, successive ticks show pages 1, 2, 0, 1.
                    setCurrentItem(scrollPosition++ % count, true)
                }
                handler.postDelayed(this, interval)
            }
        }
        addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // A manual swipe moves the next auto-scroll target to the page after the one
                    // now shown.
                    scrollPosition = position + 1
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    if (position == 2) {
                        setCurrentItem(0, false)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        handler.post(Update)
    }
}
