/*
 * A Dagger factory that builds HomeViewModel from one HomeUseCase and one CartUseCase. Each call
 * to get() pulls fresh values from both providers and passes them to the constructor.
 */
package com.dormemex.home.main;

import com.dormemex.app.usecase.cart.CartUseCase;
import com.dormemex.app.usecase.home.HomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public HomeViewModel_Factory(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried on every call, so whether the use cases are shared depends on how
    // those providers are bound.
    return newInstance(homeUseCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new HomeViewModel_Factory(homeUseCaseProvider, cartUseCaseProvider);
  }

  public static HomeViewModel newInstance(HomeUseCase homeUseCase, CartUseCase cartUseCase) {
    return new HomeViewModel(homeUseCase, cartUseCase);
  }
}
