/*
 * Two Dagger modules register ClinicViewModel: one adds it to a string-keyed map of ViewModel, the
 * other adds the same key to a set of strings. The outer class only groups them, and its private
 * constructor blocks instantiation.
 */
package com.dormemex.reservationfeature.clinic_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClinicViewModel_HiltModules {
  private ClinicViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name, the same string KeyModule
     * contributes.
     */
    @Binds
    @IntoMap
    @StringKey("com.dormemex.reservationfeature.clinic_details.ClinicViewModel")
    public abstract ViewModel binds(ClinicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a constant key to a set of strings, and that key is never null.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.dormemex.reservationfeature.clinic_details.ClinicViewModel";
    }
  }
}
