/*
 * Tells Hilt which implementation to supply for each repository interface, in the application-wide
 * singleton component. Every binding is an abstract @Binds method, so Dagger generates the wiring
 * and none of this code runs. Asking for an interface such as CartRepository yields the matching
 * implementation, built by that implementation's own injection.
 */
package com.dormemex.app.di

import com.dormemex.app.data.repository.address.AddressRepository
import com.dormemex.app.data.repository.address.AddressRepositoryImp
import com.dormemex.app.data.repository.base.BaseRepository
import com.dormemex.app.data.repository.base.BaseRepositoryImpl
import com.dormemex.app.data.repository.cart.CartRepository
import com.dormemex.app.data.repository.cart.CartRepositoryImp
import com.dormemex.app.data.repository.home.HomeRepository
import com.dormemex.app.data.repository.home.HomeRepositoryImp
import com.dormemex.app.data.repository.menu.MenuRepository
import com.dormemex.app.data.repository.menu.MenuRepositoryImp
import com.dormemex.app.data.repository.search.SearchRepository
import com.dormemex.app.data.repository.search.SearchRepositoryImp
import com.dormemex.app.data.repository.user.AuthRepository
import com.dormemex.app.data.repository.user.AuthRepositoryImp
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindBaseRepository(impl: BaseRepositoryImpl): BaseRepository

    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImp): AuthRepository

    @Binds
    abstract fun bindHomeRepository(impl: HomeRepositoryImp): HomeRepository

    @Binds
    abstract fun bindCartRepository(impl: CartRepositoryImp): CartRepository

    @Binds
    abstract fun bindAddressRepository(impl: AddressRepositoryImp): AddressRepository

    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImp): SearchRepository

    @Binds
    abstract fun bindMenuRepository(impl: MenuRepositoryImp): MenuRepository
}
