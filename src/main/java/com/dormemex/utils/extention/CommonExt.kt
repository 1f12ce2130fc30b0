package com.dormemex.utils.extention

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Collection<*>?.isNullOrEmptyTrue(): Boolean = isNullOrEmpty()

/** Ends this subscription when owner is destroyed, so nothing it delivers later touches a gone view. */
fun io.reactivex.rxjava3.disposables.Disposable.disposeWith(owner: androidx.lifecycle.LifecycleOwner) =
    owner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) dispose()
    })
