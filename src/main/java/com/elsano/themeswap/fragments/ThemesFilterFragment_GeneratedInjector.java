package com.elsano.themeswap.fragments;

/**
 * The component implements this interface to fill in a ThemesFilterFragment's injected fields.
 */
public interface ThemesFilterFragment_GeneratedInjector {
  void injectThemesFilterFragment(ThemesFilterFragment themesFilterFragment);
}
