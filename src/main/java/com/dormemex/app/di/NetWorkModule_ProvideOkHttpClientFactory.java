/*
 * Supplies the OkHttpClient binding by delegating to NetWorkModule.INSTANCE.provideOkHttpClient
 * with an HttpLoggingInterceptor and a PreferencesGateway taken from providers. The result is
 * null-checked before it is returned.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.cache.PreferencesGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetWorkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<PreferencesGateway> gatewayProvider;

  public NetWorkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<PreferencesGateway> gatewayProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is resolved before the gateway. Each get() calls the module method
    // again, so whether one client is shared depends on how this binding is scoped where it is
    // used.
    return provideOkHttpClient(loggingInterceptorProvider.get(), gatewayProvider.get());
  }

  public static NetWorkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<PreferencesGateway> gatewayProvider) {
    return new NetWorkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, gatewayProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor loggingInterceptor, PreferencesGateway gateway) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a bad module result fails here rather than at the first request.
    return Preconditions.checkNotNullFromProvides(NetWorkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, gateway));
  }
}
