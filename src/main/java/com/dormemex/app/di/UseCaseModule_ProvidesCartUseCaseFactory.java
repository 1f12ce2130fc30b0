/*
 * Creates CartUseCase instances by handing a CartRepository and a BaseRepository, each taken from
 * a stored provider, to UseCaseModule.INSTANCE.providesCartUseCase.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.cart.CartRepository;
import com.dormemex.app.usecase.cart.CartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesCartUseCaseFactory implements Factory<CartUseCase> {
  private final Provider<CartRepository> cartRepoProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  public UseCaseModule_ProvidesCartUseCaseFactory(Provider<CartRepository> cartRepoProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    this.cartRepoProvider = cartRepoProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public CartUseCase get() {
    // Both providers are consulted on every call, cart repository first, so the module builds the
    // use case again each time unless the binding is scoped elsewhere.
    return providesCartUseCase(cartRepoProvider.get(), baseRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesCartUseCaseFactory create(
      Provider<CartRepository> cartRepoProvider,
      Provider<BaseRepository> baseRepositoryProvider) {
    return new UseCaseModule_ProvidesCartUseCaseFactory(cartRepoProvider, baseRepositoryProvider);
  }

  public static CartUseCase providesCartUseCase(CartRepository cartRepo,
      BaseRepository baseRepository) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCartUseCase(cartRepo, baseRepository));
  }
}
