/*
 * Gives the intro screen the saved location, the login state and the selected branch from its use
 * cases, and holds flows for branch network state.
 */
package com.dormemex.authfeature.intro

import com.dormemex.app.base.BaseViewModel
import com.dormemex.app.data.remote.NetWorkState
import com.dormemex.app.usecase.SplashUseCase
import com.dormemex.app.usecase.branches.BranchesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
open class IntroViewModel @Inject constructor(
    private val useCase: SplashUseCase,
    private val branchesUseCase: BranchesUseCase
) : BaseViewModel() {
    /**
     * The StateFlow starts at Idle, so each new collector of branchesFlow gets the latest value at
     * once.
     */
    private val _branchesFlow: MutableStateFlow<NetWorkState?> =
        MutableStateFlow(NetWorkState.Idle)
    val branchesFlow = _branchesFlow.asSharedFlow()
    /**
     * This flow has no replay or buffer. Values emitted while nothing collects are dropped, and
     * emit waits until active collectors have taken the value.
     */
    private val _branchFlow = MutableSharedFlow<NetWorkState>()

    val branchFlow = _branchFlow.asSharedFlow()

    val branch = branchesUseCase.getSelectedBranch()


    /**
     * Returns the first and second coordinate plus the address. Both numbers are null when
     * coordinates is null or empty.
     */
    fun getUserAddress(): Triple<Double?, Double?, String?> {
        val location = useCase.getLocation()
        return Triple(
            location.coordinates?.firstOrNull(),
            if (location.coordinates.isNullOrEmpty()) null else location.coordinates!![1],
            location.address
        )
    }

    // Read as a property too; the JVM name keeps its getter apart from getUserAddress().
    val userAddress: Triple<Double?, Double?, String?>
        @JvmName("userAddressTriple") get() = getUserAddress()

    /**
     * True when the user is not logged in.
     */
    fun isVisitor(): Boolean = !branchesUseCase.isLogin()
}
