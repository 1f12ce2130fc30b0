/*
 * Two singleton states, Idle and Send, neither carrying any data.
 */
package com.dormemex.app.data.remote

sealed class InitialClinicsState {
    object Idle:InitialClinicsState()
    object Send:InitialClinicsState()
}
