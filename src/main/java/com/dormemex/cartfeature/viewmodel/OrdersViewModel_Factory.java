/*
 * Supplies OrdersViewModel objects to Dagger through the Factory interface. create wraps an
 * AddressUseCase provider and a CartUseCase provider, and each get() pulls one value from each
 * provider. newInstance then calls the view model constructor with the address use case first and
 * the cart use case second.
 */
package com.dormemex.cartfeature.viewmodel;

import com.dormemex.app.usecase.address.AddressUseCase;
import com.dormemex.app.usecase.cart.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<AddressUseCase> useCaseProvider;

  private final Provider<CartUseCase> ordersCaseProvider;

  public OrdersViewModel_Factory(Provider<AddressUseCase> useCaseProvider,
      Provider<CartUseCase> ordersCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.ordersCaseProvider = ordersCaseProvider;
  }

  @Override
  public OrdersViewModel get() {
    // Both providers are queried on every call, so whether two view models share a use case
    // depends on how those providers are scoped.
    return newInstance(useCaseProvider.get(), ordersCaseProvider.get());
  }

  public static OrdersViewModel_Factory create(Provider<AddressUseCase> useCaseProvider,
      Provider<CartUseCase> ordersCaseProvider) {
    return new OrdersViewModel_Factory(useCaseProvider, ordersCaseProvider);
  }

  public static OrdersViewModel newInstance(AddressUseCase useCase, CartUseCase ordersCase) {
    return new OrdersViewModel(useCase, ordersCase);
  }
}
