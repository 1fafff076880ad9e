package com.elsano.themeswap.fragments;

/**
 * The component implements this interface to fill in a ThemesFragment's injected fields.
 */
public interface ThemesFragment_GeneratedInjector {
  void injectThemesFragment(ThemesFragment themesFragment);
}
