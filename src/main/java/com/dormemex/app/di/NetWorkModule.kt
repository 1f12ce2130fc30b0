package com.dormemex.app.di

import com.dormemex.app.data.cache.PreferencesGateway
import com.dormemex.app.data.remote.UserApi
import com.dormemex.app.data.utils.Constants_Api
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetWorkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * Token and language are read on every request, so a login or language change applies to the
     * next call without rebuilding the client.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, gateway: PreferencesGateway): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .header("Accept-Language", gateway.lang)
                gateway.token.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }
            .addInterceptor(loggingInterceptor)
            .build()

    // Read when Retrofit is first built, which happens while App is injected, before App.onCreate
    // assigns VARIANT_URL; the default (or the dormemex.api.url property) is what counts.
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String = Constants_Api.VARIANT_URL

    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    @Provides
    @Singleton
    fun provideRetrofitClient(
        okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String,
        converterFactory: Converter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .build()

    @Provides
    @Singleton
    fun provideWeatherApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
