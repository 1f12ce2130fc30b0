/*
 * Supplies CategoriesViewModel objects to Dagger by reading the single CategoriesUseCase provider
 * on each get() and passing the value to newInstance, which only calls the constructor; create
 * builds the factory from that provider.
 */
package com.dormemex.home.categories;

import com.dormemex.app.usecase.categories.CategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<CategoriesUseCase> categoriesUseCaseProvider;

  public CategoriesViewModel_Factory(Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // A new view model is built on every call, and nothing is cached in this class.
    return newInstance(categoriesUseCaseProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    return new CategoriesViewModel_Factory(categoriesUseCaseProvider);
  }

  public static CategoriesViewModel newInstance(CategoriesUseCase categoriesUseCase) {
    return new CategoriesViewModel(categoriesUseCase);
  }
}
