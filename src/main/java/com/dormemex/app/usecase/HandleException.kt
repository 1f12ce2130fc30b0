package com.dormemex.app.usecase

/**
 * The Throwable the screens read. Statuses the collectors don't name arrive as a Throwable without
 * a message, which BaseFragment.handleErrorGeneral shows as the general error text; a message (a
 * status key such as "not_found", or the server's own text) is kept as it is.
 */
fun handleException(th: Throwable): Throwable = th

// Same mapping; the type argument some callers pass is not used.
@JvmName("handleExceptionOf")
fun <T> handleException(th: Throwable): Throwable = handleException(th)

@JvmName("handleExceptionExt")
fun Throwable.handleException(): Throwable = handleException(this)
