/*
 * Builds PagesViewModel instances for Dagger by reading the single menu use case provider on each
 * get() and handing that value to newInstance. create() wraps a provider into a factory, and
 * newInstance() constructs the view model from a use case that is already resolved.
 */
package com.dormemex.authfeature.terms;

import com.dormemex.app.usecase.menu.MenuUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PagesViewModel_Factory implements Factory<PagesViewModel> {
  private final Provider<MenuUseCase> menuUseCaseProvider;

  public PagesViewModel_Factory(Provider<MenuUseCase> menuUseCaseProvider) {
    this.menuUseCaseProvider = menuUseCaseProvider;
  }

  @Override
  public PagesViewModel get() {
    // The provider is queried on every call and the result is not kept, so repeated get() calls
    // share an instance only if the provider returns one.
    return newInstance(menuUseCaseProvider.get());
  }

  public static PagesViewModel_Factory create(Provider<MenuUseCase> menuUseCaseProvider) {
    return new PagesViewModel_Factory(menuUseCaseProvider);
  }

  public static PagesViewModel newInstance(MenuUseCase menuUseCase) {
    return new PagesViewModel(menuUseCase);
  }
}
