/*
 * Builds SplashViewModel instances for Dagger. The factory holds one provider for each constructor
 * dependency. Each get() call pulls a value from both providers and passes them to newInstance.
 * create() wires a pair of providers into a factory, and newInstance() lets callers build the view
 * model directly from use cases they have already resolved.
 */
package com.dormemex.authfeature.splash;

import com.dormemex.app.usecase.SplashUseCase;
import com.dormemex.app.usecase.menu.MenuUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<MenuUseCase> menuUseCaseProvider;

  public SplashViewModel_Factory(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<MenuUseCase> menuUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Nothing is cached here: every call asks both providers again, in argument order with the
    // splash use case first, so instance sharing depends only on how the providers themselves are
    // scoped.
    return newInstance(splashUseCaseProvider.get(), menuUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<MenuUseCase> menuUseCaseProvider) {
    return new SplashViewModel_Factory(splashUseCaseProvider, menuUseCaseProvider);
  }

  // Skips the providers entirely, so the caller is responsible for supplying both use cases in
  // constructor order.
  public static SplashViewModel newInstance(SplashUseCase splashUseCase, MenuUseCase menuUseCase) {
    return new SplashViewModel(splashUseCase, menuUseCase);
  }
}
