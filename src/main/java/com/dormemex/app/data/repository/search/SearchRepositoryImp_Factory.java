/*
 * Produces SearchRepositoryImp instances for Dagger by combining a UserApi, a PreferencesGateway
 * and a BaseRepository taken from providers held since construction. get() resolves them, and
 * newInstance performs the constructor call.
 */
package com.dormemex.app.data.repository.search;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImp_Factory implements Factory<SearchRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public SearchRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public SearchRepositoryImp get() {
    // If any provider throws while resolving its value, the exception leaves get() and no
    // repository is built. Arguments after the failing one are never requested, because they are
    // evaluated left to right.
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static SearchRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new SearchRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  public static SearchRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new SearchRepositoryImp(api, db, baseRepository);
  }
}
