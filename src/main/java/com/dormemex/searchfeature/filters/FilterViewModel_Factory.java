/*
 * Supplies FilterViewModel instances through Dagger's Factory interface: it keeps one Provider per
 * constructor dependency and, on each get, pulls values from both and passes them to the
 * constructor.
 */
package com.dormemex.searchfeature.filters;

import com.dormemex.app.usecase.home.ProductsUseCase;
import com.dormemex.app.usecase.home.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  public FilterViewModel_Factory(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public FilterViewModel get() {
    // Arguments follow constructor order, search use case first; each call asks both providers
    // again, so any reuse of instances depends on those providers.
    return newInstance(searchUseCaseProvider.get(), productsUseCaseProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    return new FilterViewModel_Factory(searchUseCaseProvider, productsUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, without going through Providers.
   */
  public static FilterViewModel newInstance(SearchUseCase searchUseCase,
      ProductsUseCase productsUseCase) {
    return new FilterViewModel(searchUseCase, productsUseCase);
  }
}
