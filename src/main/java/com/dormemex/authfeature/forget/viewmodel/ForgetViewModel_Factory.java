/*
 * Builds ForgetViewModel instances for Dagger from a provider of ForgetUseCase, asking the
 * provider for a use case each time get is called.
 */
package com.dormemex.authfeature.forget.viewmodel;

import com.dormemex.app.usecase.auth.ForgetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetViewModel_Factory implements Factory<ForgetViewModel> {
  private final Provider<ForgetUseCase> forgetUseCaseProvider;

  public ForgetViewModel_Factory(Provider<ForgetUseCase> forgetUseCaseProvider) {
    this.forgetUseCaseProvider = forgetUseCaseProvider;
  }

  @Override
  public ForgetViewModel get() {
    // Whether the use case is shared across view models depends on how its provider is bound.
    return newInstance(forgetUseCaseProvider.get());
  }

  public static ForgetViewModel_Factory create(Provider<ForgetUseCase> forgetUseCaseProvider) {
    return new ForgetViewModel_Factory(forgetUseCaseProvider);
  }

  /**
   * Builds directly from a ready use case, with no provider involved.
   */
  public static ForgetViewModel newInstance(ForgetUseCase forgetUseCase) {
    return new ForgetViewModel(forgetUseCase);
  }
}
