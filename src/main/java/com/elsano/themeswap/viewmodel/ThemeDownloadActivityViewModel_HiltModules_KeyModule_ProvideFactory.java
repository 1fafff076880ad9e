package com.elsano.themeswap.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDownloadActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemeDownloadActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ThemeDownloadActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating the single stateless instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ThemeDownloadActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeDownloadActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
