/*
 * Exposes KeyModule's string as a Factory. get() and provide() delegate to KeyModule.provide and
 * reject a null result, and create() returns one shared instance.
 */
package com.dormemex.searchfeature.clinics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClinicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClinicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClinicViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded, and this instance built, only on the first create() call.
     */
    private static final ClinicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClinicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
