/*
 * Builds ClinicRepositoryImp objects for Dagger from three dependency providers. The factory holds
 * the providers, and get() pulls one UserApi, one PreferencesGateway and one BaseRepository from
 * them. It hands them to newInstance, which calls the constructor.
 */
package com.dormemex.app.data.repository.clinics;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicRepositoryImp_Factory implements Factory<ClinicRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public ClinicRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public ClinicRepositoryImp get() {
    // Every call constructs a new repository with new, but whether the three arguments are shared
    // between calls depends on what each Provider returns. Java evaluates the arguments left to
    // right, so the api provider is asked first.
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static ClinicRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new ClinicRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  public static ClinicRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new ClinicRepositoryImp(api, db, baseRepository);
  }
}
