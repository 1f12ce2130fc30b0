/*
 * Supplies HomeCartViewModel objects to Dagger. The factory holds a CartUseCase provider and a
 * MenuUseCase provider, and get() asks each for a value. newInstance passes the two values to the
 * constructor, cart first and menu second, and create is the static way to build the factory from
 * the two providers.
 */
package com.dormemex.home;

import com.dormemex.app.usecase.cart.CartUseCase;
import com.dormemex.app.usecase.menu.MenuUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCartViewModel_Factory implements Factory<HomeCartViewModel> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<MenuUseCase> menuUseCaseProvider;

  public HomeCartViewModel_Factory(Provider<CartUseCase> cartUseCaseProvider,
      Provider<MenuUseCase> menuUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
  }

  @Override
  public HomeCartViewModel get() {
    // The cart provider is read before the menu provider, which matches the constructor's
    // parameter order.
    return newInstance(cartUseCaseProvider.get(), menuUseCaseProvider.get());
  }

  public static HomeCartViewModel_Factory create(Provider<CartUseCase> cartUseCaseProvider,
      Provider<MenuUseCase> menuUseCaseProvider) {
    return new HomeCartViewModel_Factory(cartUseCaseProvider, menuUseCaseProvider);
  }

  public static HomeCartViewModel newInstance(CartUseCase cartUseCase,
      MenuUseCase menuUseCase) {
    return new HomeCartViewModel(cartUseCase, menuUseCase);
  }
}
