/*
 * Supplies the ClinicViewModel key string to Dagger as a Factory, using one shared instance handed
 * out by create().
 */
package com.dormemex.reservationfeature.clinic_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClinicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClinicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. It is created when InstanceHolder is first loaded,
    // which the JVM does lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, which cannot happen with its
    // constant string.
    return Preconditions.checkNotNullFromProvides(ClinicViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClinicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClinicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
