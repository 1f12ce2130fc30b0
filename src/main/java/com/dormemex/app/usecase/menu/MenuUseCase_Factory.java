/*
 * Builds MenuUseCase objects for Dagger from three providers, one each for the base, auth and menu
 * repositories. The constructor and create only store the providers, so no repository is obtained
 * until get() asks each provider once and passes the three results, in constructor order, to
 * newInstance.
 */
package com.dormemex.app.usecase.menu;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.menu.MenuRepository;
import com.dormemex.app.data.repository.user.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuUseCase_Factory implements Factory<MenuUseCase> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public MenuUseCase_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public MenuUseCase get() {
    // Each call constructs a fresh MenuUseCase, so whether the repositories are shared between
    // calls depends only on what the providers return.
    return newInstance(baseRepositoryProvider.get(), repositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static MenuUseCase_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new MenuUseCase_Factory(baseRepositoryProvider, repositoryProvider, menuRepositoryProvider);
  }

  /**
   * Lets callers build the use case directly from repositories they already hold, without going
   * through the providers.
   */
  public static MenuUseCase newInstance(BaseRepository baseRepository, AuthRepository repository,
      MenuRepository menuRepository) {
    return new MenuUseCase(baseRepository, repository, menuRepository);
  }
}
