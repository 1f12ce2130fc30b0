/*
 * A Dagger factory that builds ClinicViewModel from a ReservationUseCase and a ProductsUseCase.
 * get() reads both providers each time and passes their values, in that order, to newInstance and
 * so to the constructor.
 */
package com.dormemex.reservationfeature.clinic_details;

import com.dormemex.app.usecase.clinics.ReservationUseCase;
import com.dormemex.app.usecase.home.ProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicViewModel_Factory implements Factory<ClinicViewModel> {
  /**
   * Despite its name, this provider supplies a ReservationUseCase, which becomes the first
   * constructor argument.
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
    // Each call yields a new ClinicViewModel, while the use case instances depend on the
    // providers' bindings.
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
