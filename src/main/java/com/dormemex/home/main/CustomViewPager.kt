/*
 * Extends ViewPager with a switch that can block swipes and a timed loop that pages forward on its
 * own. setAutoScroll builds a Runnable and a page listener that share one counter. The Runnable
 * moves to the counter's page and reposts itself on autoScrollHandler, while the listener resets
 * the counter after any page change. Attaching and detaching the view restart and stop the loop
 * through that same handler.
 */
package com.dormemex.home.main

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var isPagingEnabled: Boolean

    constructor(context: Context) : super(context) {
        isPagingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isPagingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When paging is off, the && short-circuits, so the base class never sees the touch and
        // false is returned.
        return isPagingEnabled && super.onTouchEvent(event)
    }

    /**
     * The running auto-scroll loop and its page listener; the loop stops while the pager is
     * detached and starts again when it is attached.
     */
    private val autoScrollHandler = Handler()
    private var autoScroll: Runnable? = null
    private var autoScrollListener: ViewPager.OnPageChangeListener? = null

    /**
     * Replaces the loop and page listener of an earlier call.
     */
    fun setAutoScroll(interval: Long) {
        val handler = autoScrollHandler
        // Passing null clears every pending post on this handler, so a second call never leaves
        // two loops running.
        handler.removeCallbacksAndMessages(null)
        autoScrollListener?.let { removeOnPageChangeListener(it) }
        // Starts at 1 so the first run, which is posted at once, moves to the second page.
        var scrollPosition = 1
        // Advances one page per interval, wrapping around at the last page
        val Update = object : Runnable {
            override fun run() {
                val count = adapter?.count ?: 0
                if (count > 0) {
                    // With 3 pages, successive runs select 1, 2, 0, 1 and so on; with one page it
                    // stays on 0.
                    setCurrentItem(scrollPosition++ % count, true)
                }
                // Reposted even when the adapter has no pages, so paging begins once pages appear.
                handler.postDelayed(this, interval)
            }
        }
        autoScroll = Update
        autoScrollListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // After a manual swipe to page 2, the next automatic step goes to page 3
                    // modulo the count.
                    scrollPosition = position + 1
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
        addOnPageChangeListener(autoScrollListener!!)
        handler.post(Update)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoScroll?.let {
            // Removing first keeps a repeated attach from queuing a second copy of the loop.
            autoScrollHandler.removeCallbacks(it)
            autoScrollHandler.post(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops the pending loop post; onAttachedToWindow posts it again from autoScroll.
        autoScrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
