/*
 * Dagger factory that builds a PreferencesGateway from a Context provider. get fetches a Context
 * and passes it to newInstance, which calls the constructor, so each get call yields a new
 * PreferencesGateway.
 */
package com.dormemex.app.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesGateway_Factory implements Factory<PreferencesGateway> {
  private final Provider<Context> contextProvider;

  public PreferencesGateway_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesGateway get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesGateway_Factory create(Provider<Context> contextProvider) {
    return new PreferencesGateway_Factory(contextProvider);
  }

  public static PreferencesGateway newInstance(Context context) {
    return new PreferencesGateway(context);
  }
}
