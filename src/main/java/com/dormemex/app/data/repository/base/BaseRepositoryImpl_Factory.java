/*
 * Dagger factory that makes a BaseRepositoryImpl from a PreferencesGateway provider. get asks the
 * provider for a gateway and passes it to newInstance, which calls the constructor, so each get
 * creates a new instance.
 */
package com.dormemex.app.data.repository.base;

import com.dormemex.app.data.cache.PreferencesGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRepositoryImpl_Factory implements Factory<BaseRepositoryImpl> {
  private final Provider<PreferencesGateway> preferencesProvider;

  public BaseRepositoryImpl_Factory(Provider<PreferencesGateway> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BaseRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static BaseRepositoryImpl_Factory create(
      Provider<PreferencesGateway> preferencesProvider) {
    return new BaseRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Builds directly from a gateway the caller already holds, without going through any provider.
   */
  public static BaseRepositoryImpl newInstance(PreferencesGateway preferences) {
    return new BaseRepositoryImpl(preferences);
  }
}
