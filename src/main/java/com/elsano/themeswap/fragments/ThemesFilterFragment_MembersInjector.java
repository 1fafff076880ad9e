/*
 * Dagger member injector for ThemesFilterFragment. On each injectMembers call it asks its Provider
 * for a RealmManager and writes it straight into the fragment's realmManager field. The static
 * injectRealmManager lets generated components set that field without an injector instance.
 */
package com.elsano.themeswap.fragments;

import com.elsano.themeswap.utils.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemesFilterFragment_MembersInjector implements MembersInjector<ThemesFilterFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  public ThemesFilterFragment_MembersInjector(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<ThemesFilterFragment> create(
      Provider<RealmManager> realmManagerProvider) {
    return new ThemesFilterFragment_MembersInjector(realmManagerProvider);
  }

  @Override
  public void injectMembers(ThemesFilterFragment instance) {
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectRealmManager(ThemesFilterFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
