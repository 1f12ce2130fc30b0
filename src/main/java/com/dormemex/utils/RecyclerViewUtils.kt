package com.dormemex.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.utils.extention.swipeDelete

/** A row swiped left or right is reported by its adapter position. */
fun RecyclerView.customSwipe(context: Context, onSwiped: (Int) -> Unit) = swipeDelete(onSwiped)
