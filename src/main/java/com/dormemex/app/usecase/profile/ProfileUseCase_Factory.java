/*
 * Supplies ProfileUseCase objects to Dagger from providers of the base, home and menu
 * repositories. The constructor and create only keep the providers, so no repository is obtained
 * until get() asks each provider once. get() then hands the three results to newInstance, which
 * calls the ProfileUseCase constructor with the home repository in the middle slot.
 */
package com.dormemex.app.usecase.profile;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.home.HomeRepository;
import com.dormemex.app.data.repository.menu.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public ProfileUseCase_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<HomeRepository> repositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Every call makes a new ProfileUseCase and asks the providers again, in base, home, menu
    // order.
    return newInstance(baseRepositoryProvider.get(), repositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<HomeRepository> repositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new ProfileUseCase_Factory(baseRepositoryProvider, repositoryProvider, menuRepositoryProvider);
  }

  /**
   * Usable without providers when the repositories are already at hand.
   */
  public static ProfileUseCase newInstance(BaseRepository baseRepository, HomeRepository repository,
      MenuRepository menuRepository) {
    return new ProfileUseCase(baseRepository, repository, menuRepository);
  }
}
