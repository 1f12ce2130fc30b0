/*
 * Dagger factory for CartRepositoryImp, holding providers for the UserApi, the PreferencesGateway
 * and the BaseRepository. create and the constructor only store them. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor, so every get returns
 * a new CartRepositoryImp.
 */
package com.dormemex.app.data.repository.cart;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepositoryImp_Factory implements Factory<CartRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public CartRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public CartRepositoryImp get() {
    // Arguments go in the constructor's order, api, db, then baseRepository, and the providers are
    // asked again each time get runs.
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static CartRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new CartRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  public static CartRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new CartRepositoryImp(api, db, baseRepository);
  }
}
