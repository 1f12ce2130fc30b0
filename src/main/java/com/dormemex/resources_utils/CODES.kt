package com.dormemex.resources_utils

object CODES {
    // Request code of the Google sign-in activity result.
    const val RC_MAIL = 9001
}
