/*
 * Creates MenuRepositoryImp objects for Dagger. create() or the constructor stores providers for
 * the API, the preferences and the base repository. Each get() resolves them and passes them
 * through newInstance to the repository constructor.
 */
package com.dormemex.app.data.repository.menu;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepositoryImp_Factory implements Factory<MenuRepositoryImp> {
  /**
   * Kept unresolved: the UserApi is fetched from this provider again on each get(), so its
   * lifetime is set by the provider's binding, not by this factory.
   */
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public MenuRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public MenuRepositoryImp get() {
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static MenuRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new MenuRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  public static MenuRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new MenuRepositoryImp(api, db, baseRepository);
  }
}
