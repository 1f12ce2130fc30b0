package com.dormemex.utils.extention

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.core.view.doOnAttach
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** onLoadMore runs each time a downward scroll reaches the end of the list. */
fun RecyclerView.handlePagination(onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) onLoadMore()
        }
    })
    followScrollParents(onLoadMore)
}

/** onLoadMore runs each time a downward scroll reaches the bottom of the content. */
fun NestedScrollView.handlePagination(onLoadMore: () -> Unit) {
    setOnScrollChangeListener(bottomReached(this, onLoadMore))
    followScrollParents(onLoadMore)
}

private fun bottomReached(content: View, onLoadMore: () -> Unit) =
    NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
        val child = v.getChildAt(0) ?: return@OnScrollChangeListener
        if (content.isAttachedToWindow && scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight) onLoadMore()
    }

/**
 * HomeActivity lays its screens out whole inside its scrolling root (nestedView), so a screen's
 * content ends where that scroll view's does: the screen attached last follows it.
 */
private fun View.followScrollParents(onLoadMore: () -> Unit) = doOnAttach {
    generateSequence(parent) { it.parent }.filterIsInstance<NestedScrollView>()
        .forEach { it.setOnScrollChangeListener(bottomReached(this, onLoadMore)) }
}

fun RecyclerView.setAnimation(context: Context, @AnimRes anim: Int) {
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, anim)
}

/** A row swiped left or right is reported by its adapter position. */
fun RecyclerView.swipeDelete(onSwiped: (Int) -> Unit) {
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            onSwiped(viewHolder.bindingAdapterPosition)
        }
    }).attachToRecyclerView(this)
}
