/*
 * Supplies SearchViewModel objects. get() resolves the SearchUseCase provider and passes the
 * result to newInstance, which calls the constructor, while create builds the factory from a
 * provider.
 */
package com.dormemex.searchfeature;

import com.dormemex.app.usecase.home.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchUseCase> searchUseCaseProvider;

  public SearchViewModel_Factory(Provider<SearchUseCase> searchUseCaseProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // A new view model is built on every call; whether the use case is shared depends only on the
    // provider.
    return newInstance(searchUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchUseCase> searchUseCaseProvider) {
    return new SearchViewModel_Factory(searchUseCaseProvider);
  }

  public static SearchViewModel newInstance(SearchUseCase searchUseCase) {
    return new SearchViewModel(searchUseCase);
  }
}
