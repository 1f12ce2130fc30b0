package com.dormemex.app.data.utils

object Constants_Api {

    // A system property lets runs and tests point the app at a local stand-in server.
    var VARIANT_URL: String = System.getProperty("dormemex.api.url") ?: " https://api.store.example/public/api/"

    /**
     * Payment method keys as the server sends them in PaymentMethodInfo.key.
     */
    object Payments {
        const val WALLET = "wallet"
        const val BANK = "bankTransfer"
    }
}
