/*
 * Lets a fragment obtain its binding through a FragmentViewBindingDelegate typed by the reified
 * class.
 */
package com.dormemex.app.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding() = FragmentViewBindingDelegate(T::class.java, this)
