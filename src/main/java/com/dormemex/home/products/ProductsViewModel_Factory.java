/*
 * A Dagger factory that builds ProductsViewModel from a ProductsUseCase and a CartUseCase. get()
 * resolves both providers on every call and delegates to newInstance, which just calls the
 * constructor.
 */
package com.dormemex.home.products;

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
    // A new view model is made per call, and the providers are read in constructor-argument order.
    return newInstance(productsUseCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<ProductsUseCase> productsUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new ProductsViewModel_Factory(productsUseCaseProvider, cartUseCaseProvider);
  }

  /**
   * Needs no providers, so code that already holds both use cases can build the view model
   * directly.
   */
  public static ProductsViewModel newInstance(ProductsUseCase productsUseCase,
      CartUseCase cartUseCase) {
    return new ProductsViewModel(productsUseCase, cartUseCase);
  }
}
