/*
 * Registers ClinicViewModel with Dagger multibindings. BindsModule puts it into a map of ViewModel
 * keyed by its class name, and KeyModule adds the same name to a set of strings.
 */
package com.dormemex.searchfeature.clinics;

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
     * This map key and the string returned by KeyModule.provide are the same literal, so both must
     * change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.dormemex.searchfeature.clinics.ClinicViewModel")
    public abstract ViewModel binds(ClinicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dormemex.searchfeature.clinics.ClinicViewModel";
    }
  }
}
