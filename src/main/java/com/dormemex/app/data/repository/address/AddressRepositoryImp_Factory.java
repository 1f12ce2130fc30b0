/*
 * Dagger factory for AddressRepositoryImp, holding providers for the UserApi, the
 * PreferencesGateway and the BaseRepository. get asks each provider for a value, in that order,
 * and hands them to newInstance, which calls the constructor. create and the public constructor
 * only store the three providers. Every get call builds a new AddressRepositoryImp.
 */
package com.dormemex.app.data.repository.address;

import com.dormemex.app.data.cache.PreferencesGateway;
import com.dormemex.app.data.remote.UserApi;
import com.dormemex.app.data.repository.base.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryImp_Factory implements Factory<AddressRepositoryImp> {
  private final Provider<UserApi> apiProvider;

  private final Provider<PreferencesGateway> dbProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public AddressRepositoryImp_Factory(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AddressRepositoryImp get() {
    // The providers are queried on every call, not at construction, so each instance uses whatever
    // the providers return at that moment.
    return newInstance(apiProvider.get(), dbProvider.get(), baseRepositoryProvider.get());
  }

  public static AddressRepositoryImp_Factory create(Provider<UserApi> apiProvider,
      Provider<PreferencesGateway> dbProvider, Provider<BaseRepository> baseRepositoryProvider) {
    return new AddressRepositoryImp_Factory(apiProvider, dbProvider, baseRepositoryProvider);
  }

  public static AddressRepositoryImp newInstance(UserApi api, PreferencesGateway db,
      BaseRepository baseRepository) {
    return new AddressRepositoryImp(api, db, baseRepository);
  }
}
