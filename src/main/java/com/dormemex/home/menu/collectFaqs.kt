/*
 * Runs the FAQ list through the same pipeline: Loading first, Success for each list, StopLoading
 * on completion and Error on an upstream failure.
 */
package com.dormemex.home.menu

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun MenuViewModel.collectFaqs() {
    menuUseCase.faqs().onStart {
        onFaqsStart(this)
    }.onCompletion {
        onFaqsCompletion(this, it)
    }.catch {
        onFaqsError(this, it)
    }.collectLatest {
        onFaqsLatest(it)
    }
}
