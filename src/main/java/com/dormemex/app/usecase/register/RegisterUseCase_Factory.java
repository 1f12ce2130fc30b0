/*
 * Supplies RegisterUseCase objects to Dagger from two providers, one for the base repository and
 * one for the auth repository. The providers are only stored at construction; get() resolves both
 * and passes them to newInstance.
 */
package com.dormemex.app.usecase.register;

import com.dormemex.app.data.repository.base.BaseRepository;
import com.dormemex.app.data.repository.user.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public RegisterUseCase_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUseCase get() {
    // Resolves the base repository first, then the auth one, and builds a new use case on each
    // call.
    return newInstance(baseRepositoryProvider.get(), repositoryProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new RegisterUseCase_Factory(baseRepositoryProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static RegisterUseCase newInstance(BaseRepository baseRepository,
      AuthRepository repository) {
    return new RegisterUseCase(baseRepository, repository);
  }
}
