/*
 * Supplies ProductsViewModel objects through dependency injection. It holds providers for the two
 * use cases and resolves them only when get() is called, then hands both results to newInstance,
 * which calls the view model constructor.
 */
package com.dormemex.searchfeature;

import com.dormemex.app.usecase.cart.CartUseCase;
import com.dormemex.app.usecase.home.ProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<ProductsUseCase> productsUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public ProductsViewModel_Factory(Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Each call asks both providers again and builds a new view model, so nothing is cached here.
    // The argument order must match the constructor.
    return newInstance(productsUseCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new ProductsViewModel_Factory(productsUseCaseProvider, cartUseCaseProvider);
  }

  public static ProductsViewModel newInstance(ProductsUseCase productsUseCase,
      CartUseCase cartUseCase) {
    return new ProductsViewModel(productsUseCase, cartUseCase);
  }
}
