/*
 * Supplies SplashUseCase by combining a BaseRepository and an AuthRepository from providers in
 * UseCaseModule.INSTANCE.providesSplashUseCase. The static method checks the result for null
 * before any caller sees it.
 */
package com.dormemex.app.di;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.user.AuthRepository;
import com.dormemex.app.usecase.SplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesSplashUseCaseFactory implements Factory<SplashUseCase> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * Consulted only inside get(), so constructing this factory does not create an AuthRepository.
   * On each call it is requested after the base repository.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvidesSplashUseCaseFactory(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    return providesSplashUseCase(baseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesSplashUseCaseFactory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvidesSplashUseCaseFactory(baseRepositoryProvider, authRepositoryProvider);
  }

  public static SplashUseCase providesSplashUseCase(BaseRepository baseRepository,
      AuthRepository authRepository) {
    // If the module returns null, a NullPointerException is thrown instead of handing out a null
    // SplashUseCase.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesSplashUseCase(baseRepository, authRepository));
  }
}
