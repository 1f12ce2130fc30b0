/*
 * Supplies ClinicViewModel objects. It stores providers for a ReservationUseCase and a
 * ProductsUseCase, resolves both inside get(), and passes them to newInstance, which calls the
 * constructor.
 */
package com.dormemex.searchfeature.clinics;

import com.dormemex.app.usecase.clinics.ReservationUseCase;
import com.dormemex.app.usecase.home.ProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicViewModel_Factory implements Factory<ClinicViewModel> {
  /**
   * Despite its name, this field supplies the ReservationUseCase that becomes the view model's
   * first constructor argument.
   */
  private final Provider<ReservationUseCase> clinicUseCaseProvider;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  public ClinicViewModel_Factory(Provider<ReservationUseCase> clinicUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    this.clinicUseCaseProvider = clinicUseCaseProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public ClinicViewModel get() {
    // Both providers are queried on every call, in the constructor's argument order, and a new
    // view model is returned each time.
    return newInstance(clinicUseCaseProvider.get(), productsUseCaseProvider.get());
  }

  public static ClinicViewModel_Factory create(
      Provider<ReservationUseCase> clinicUseCaseProvider,
      Provider<ProductsUseCase> productsUseCaseProvider) {
    return new ClinicViewModel_Factory(clinicUseCaseProvider, productsUseCaseProvider);
  }

  public static ClinicViewModel newInstance(ReservationUseCase clinicUseCase,
      ProductsUseCase productsUseCase) {
    return new ClinicViewModel(clinicUseCase, productsUseCase);
  }
}
