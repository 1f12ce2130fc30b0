/*
 * Hilt application class that runs once per process. In onCreate it publishes itself as a static
 * instance and sets the API base URL from the dormemex.api.url system property, falling back to a
 * built-in address. It then initializes Firebase and asks for the messaging token, which is handed
 * to the injected SplashUseCase. The use case must be injected before setupFirebaseMsg runs, and
 * that is why super.onCreate() comes first.
 */
package com.dormemex.alefyapplication

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.dormemex.app.data.utils.Constants_Api
import com.dormemex.app.usecase.SplashUseCase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App :Hilt_App(){
    @Inject lateinit var useCase: SplashUseCase
    override fun onCreate() {
        // Hilt's generated base performs field injection here, so useCase is usable only after
        // this call.
        super.onCreate()
        instance = this
        Constants_Api.VARIANT_URL = System.getProperty("dormemex.api.url") ?: " https://api.store.example/public/api/"
        setupFirebaseRemoteConfig()
        setupFirebaseMsg()
    }

    companion object {
        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
    }

    // The token is filled in asynchronously, so the returned value may still be empty.
    fun createNewToken(): String {
        var token = ""
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
           Log.e("fireBaseTokenCreate", "$it,")
            token = it
        }
        return token
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.e("app_attach", "1")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("app_change", "1")
    }
    private fun setupFirebaseRemoteConfig() {
    }

    private fun setupFirebaseMsg() {
        // The token is delivered later through the success listener, not returned here;
        // MyFirebaseMessagingService.onNewToken saves later rotations through the same use case.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
           Log.e("fireBaseToken", "$it,")
           useCase.saveFirebaseToken(it)
        }
    }

}
