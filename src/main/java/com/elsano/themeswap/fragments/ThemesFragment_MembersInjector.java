/*
 * Dagger member injector for ThemesFragment that fills its realmManager and sharedPref fields from
 * two Providers. injectMembers calls get on each provider once per call, realmManager first, and
 * assigns the results directly. create and the static inject methods let generated components
 * build the injector or set one field without going through injectMembers.
 */
package com.elsano.themeswap.fragments;

import com.elsano.themeswap.utils.RealmManager;
import com.elsano.themeswap.utils.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPrefProvider;

  public ThemesFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<SharedPreferenceManager> sharedPrefProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<ThemesFragment> create(Provider<RealmManager> realmManagerProvider,
      Provider<SharedPreferenceManager> sharedPrefProvider) {
    return new ThemesFragment_MembersInjector(realmManagerProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    injectRealmManager(instance, realmManagerProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectRealmManager(ThemesFragment instance, RealmManager realmManager) {
    // The field is assigned directly, so it must not be private in ThemesFragment.
    instance.realmManager = realmManager;
  }

  public static void injectSharedPref(ThemesFragment instance,
      SharedPreferenceManager sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
