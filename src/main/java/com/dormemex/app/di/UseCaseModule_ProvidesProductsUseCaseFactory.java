/*
 * Provides ProductsUseCase. get() resolves a BaseRepository and a HomeRepository and passes them
 * to UseCaseModule.INSTANCE.providesProductsUseCase, whose result must not be null.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.home.HomeRepository;
import com.dormemex.app.usecase.home.ProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesProductsUseCaseFactory implements Factory<ProductsUseCase> {
  /**
   * Unlike the address and cart factories, this one takes the base repository first, matching the
   * parameter order of providesProductsUseCase. create() and the constructor take the providers in
   * that same order.
   */
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public UseCaseModule_ProvidesProductsUseCaseFactory(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ProductsUseCase get() {
    return providesProductsUseCase(baseRepositoryProvider.get(), homeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesProductsUseCaseFactory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new UseCaseModule_ProvidesProductsUseCaseFactory(baseRepositoryProvider, homeRepositoryProvider);
  }

  public static ProductsUseCase providesProductsUseCase(BaseRepository baseRepository,
      HomeRepository homeRepository) {
    // A null return raises a NullPointerException here, so callers of get() never receive a null
    // ProductsUseCase.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesProductsUseCase(baseRepository, homeRepository));
  }
}
