package com.elsano.themeswap.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a null key never enters the key set.
    return Preconditions.checkNotNullFromProvides(ThemeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating the single stateless instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ThemeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
