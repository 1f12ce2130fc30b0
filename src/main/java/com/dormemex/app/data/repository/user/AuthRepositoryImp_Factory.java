/*
 * Builds AuthRepositoryImp objects for Dagger from a UserApi, a PreferencesGateway and a
 * BaseRepository. get() asks each stored provider for a value, and newInstance passes them to the
 * constructor in the order api, db, baseRepository.
 */
package com.dormemex.app.data.repository.user;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImp_Factory implements Factory<AuthRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public AuthRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AuthRepositoryImp get() {
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static AuthRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new AuthRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  /**
   * Static, so callers holding ready-made dependencies can build the repository without providers.
   * It adds no null checks of its own, so a null argument reaches the constructor as is.
   */
  public static AuthRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new AuthRepositoryImp(api, db, baseRepository);
  }
}
