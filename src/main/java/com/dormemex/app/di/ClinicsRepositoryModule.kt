/*
 * Makes Hilt supply ClinicRepositoryImp wherever the app-wide ClinicsRepository interface is
 * injected.
 */
package com.dormemex.app.di

import com.dormemex.app.data.repository.clinics.ClinicRepositoryImp
import com.dormemex.app.data.repository.clinics.ClinicsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ClinicsRepositoryModule {
    /**
     * This is only an alias, so Hilt must still be able to build ClinicRepositoryImp itself.
     */
    @Binds
    abstract fun providesClinicsRepo(clinicsRepositoryImp: ClinicRepositoryImp): ClinicsRepository
}
