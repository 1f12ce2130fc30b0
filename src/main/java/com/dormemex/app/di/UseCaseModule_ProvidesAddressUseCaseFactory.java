/*
 * Supplies AddressUseCase for Dagger by passing an AddressRepository and a BaseRepository from its
 * providers to UseCaseModule.INSTANCE.providesAddressUseCase. get() resolves both on each call,
 * and the static helper rejects a null result.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.repository.address.AddressRepository;
import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.usecase.address.AddressUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesAddressUseCaseFactory implements Factory<AddressUseCase> {
  private final Provider<AddressRepository> addressRepoProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public UseCaseModule_ProvidesAddressUseCaseFactory(
      Provider<AddressRepository> addressRepoProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    this.addressRepoProvider = addressRepoProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AddressUseCase get() {
    // The address repository is passed before the base repository, matching the module method's
    // parameter order. The static providesAddressUseCase lets code that already holds both objects
    // reach the same module call without providers.
    return providesAddressUseCase(addressRepoProvider.get(), baseRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesAddressUseCaseFactory create(
      Provider<AddressRepository> addressRepoProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    return new UseCaseModule_ProvidesAddressUseCaseFactory(addressRepoProvider, baseRepositoryProvider);
  }

  public static AddressUseCase providesAddressUseCase(AddressRepository addressRepo,
      BaseRepository baseRepository) {
    // A null use case from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesAddressUseCase(addressRepo, baseRepository));
  }
}
