/*
 * Builds IntroViewModel instances for Dagger from two providers, one for SplashUseCase and one for
 * BranchesUseCase. Each get call asks both providers for a value and passes the results to
 * newInstance.
 */
package com.dormemex.authfeature.intro;

import com.dormemex.app.usecase.SplashUseCase;
import com.dormemex.app.usecase.branches.BranchesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<SplashUseCase> useCaseProvider;

  private final Provider<BranchesUseCase> branchesUseCaseProvider;

  public IntroViewModel_Factory(Provider<SplashUseCase> useCaseProvider,
      Provider<BranchesUseCase> branchesUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.branchesUseCaseProvider = branchesUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // Arguments go in constructor order, splash use case first, then branches use case.
    return newInstance(useCaseProvider.get(), branchesUseCaseProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the public constructor.
   */
  public static IntroViewModel_Factory create(Provider<SplashUseCase> useCaseProvider,
      Provider<BranchesUseCase> branchesUseCaseProvider) {
    return new IntroViewModel_Factory(useCaseProvider, branchesUseCaseProvider);
  }

  /**
   * Builds directly from already-made use cases, bypassing the providers, such as when a caller
   * has its own instances.
   */
  public static IntroViewModel newInstance(SplashUseCase useCase,
      BranchesUseCase branchesUseCase) {
    return new IntroViewModel(useCase, branchesUseCase);
  }
}
