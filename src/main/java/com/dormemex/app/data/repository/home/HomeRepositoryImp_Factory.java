/*
 * Supplies HomeRepositoryImp instances to Dagger. The three providers stored at construction are
 * read only when get() runs, so building the factory itself creates no UserApi, PreferencesGateway
 * or BaseRepository.
 */
package com.dormemex.app.data.repository.home;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImp_Factory implements Factory<HomeRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public HomeRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public HomeRepositoryImp get() {
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static HomeRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new HomeRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the repository directly, without
   * the providers. get() also routes through here, so both paths use the same constructor call
   * with arguments in the same order.
   */
  public static HomeRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new HomeRepositoryImp(api, db, baseRepository);
  }
}
