/*
 * Turns a Retrofit instance from its provider into the UserApi binding through
 * NetWorkModule.INSTANCE.provideWeatherApi. It throws a NullPointerException if that method
 * returns null.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.remote.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideWeatherApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetWorkModule_ProvideWeatherApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Retrofit is fetched on every call and the module method is invoked again each time, so any
    // caching comes from the component's scoping.
    return provideWeatherApi(retrofitProvider.get());
  }

  public static NetWorkModule_ProvideWeatherApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetWorkModule_ProvideWeatherApiFactory(retrofitProvider);
  }

  public static UserApi provideWeatherApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetWorkModule.INSTANCE.provideWeatherApi(retrofit));
  }
}
