/*
 * A Dagger factory that builds MenuViewModel with a MenuUseCase taken from its provider.
 */
package com.dormemex.home.menu;

import com.dormemex.app.usecase.menu.MenuUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<MenuUseCase> menuUseCaseProvider;

  public MenuViewModel_Factory(Provider<MenuUseCase> menuUseCaseProvider) {
    this.menuUseCaseProvider = menuUseCaseProvider;
  }

  @Override
  public MenuViewModel get() {
    // Each call creates a new MenuViewModel.
    return newInstance(menuUseCaseProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<MenuUseCase> menuUseCaseProvider) {
    return new MenuViewModel_Factory(menuUseCaseProvider);
  }

  /**
   * Lets callers construct the view model directly when they already hold a use case.
   */
  public static MenuViewModel newInstance(MenuUseCase menuUseCase) {
    return new MenuViewModel(menuUseCase);
  }
}
