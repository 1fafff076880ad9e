package com.elsano.themeswap.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeFragmentViewModel_HiltModules {
  private ThemeFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key, the string in KeyModule.provide and the view model's fully qualified name must
     * stay identical. Change them together.
     */
    @Binds
    @IntoMap
    @StringKey("com.elsano.themeswap.viewmodel.ThemeFragmentViewModel")
    public abstract ViewModel binds(ThemeFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elsano.themeswap.viewmodel.ThemeFragmentViewModel";
    }
  }
}
