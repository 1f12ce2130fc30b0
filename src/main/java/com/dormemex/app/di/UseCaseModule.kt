/*
 * Builds the app's use cases for Hilt's app-wide component, each pairing the shared BaseRepository
 * with one feature repository. Hilt resolves every repository parameter from bindings elsewhere,
 * so these methods only fix constructor argument order.
 */
package com.dormemex.app.di

import com.dormemex.app.data.repository.address.AddressRepository
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.cart.CartRepository
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.usecase.SplashUseCase
import com.dormemex.app.usecase.address.AddressUseCase
import com.dormemex.app.usecase.cart.CartUseCase
import com.dormemex.app.usecase.home.ProductsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object UseCaseModule {

    /**
     * With no scope annotation, each injection gets a fresh SplashUseCase even though the module
     * is app-wide.
     */
    @Provides
    fun providesSplashUseCase(
        baseRepository: BaseRepository,
        authRepository: AuthRepository
    ): SplashUseCase {
        return SplashUseCase(baseRepository, authRepository)
    }
    @Provides
    fun providesProductsUseCase(
        baseRepository: BaseRepository,
        homeRepository: HomeRepository
    ): ProductsUseCase {
        return ProductsUseCase(baseRepository, homeRepository)
    }
    /**
     * Hilt ignores parameter order, but the CartUseCase constructor takes BaseRepository first, so
     * the arguments are swapped.
     */
    @Provides
    fun providesCartUseCase(cartRepo: CartRepository,baseRepository: BaseRepository,):CartUseCase=
        CartUseCase(baseRepository, cartRepo)
    /**
     * Same swap as the cart binding, with the address repository passed second.
     */
    @Provides
    fun providesAddressUseCase(addressRepo: AddressRepository,baseRepository: BaseRepository,):AddressUseCase=
        AddressUseCase(baseRepository, addressRepo)

}
