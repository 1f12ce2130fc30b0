/*
 * Provides the Retrofit binding. get() resolves an OkHttpClient, a base URL String and a
 * Converter.Factory from its providers and passes them to
 * NetWorkModule.INSTANCE.provideRetrofitClient, rejecting a null result.
 */
package com.dormemex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetWorkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A plain String provider, so which value arrives as the base URL is decided by the component's
   * binding for it, not by this class.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetWorkModule_ProvideRetrofitClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved in the order client, base URL, converter factory. A failure in any
    // provider ends the call before Retrofit is built.
    return provideRetrofitClient(okHttpClientProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static NetWorkModule_ProvideRetrofitClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new NetWorkModule_ProvideRetrofitClientFactory(okHttpClientProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofitClient(OkHttpClient okHttpClient, String baseUrl,
      Converter.Factory converterFactory) {
    // A null return from the module method raises a NullPointerException here instead of handing a
    // null Retrofit to its consumers.
    return Preconditions.checkNotNullFromProvides(NetWorkModule.INSTANCE.provideRetrofitClient(okHttpClient, baseUrl, converterFactory));
  }
}
