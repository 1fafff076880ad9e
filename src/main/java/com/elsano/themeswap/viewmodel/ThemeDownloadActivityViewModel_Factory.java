/*
 * Builds ThemeDownloadActivityViewModel instances for Dagger: get pulls a ThemeRepository and a
 * RealmManager from the stored providers and hands them to newInstance, which calls the
 * constructor. The static create wraps two providers in a new factory.
 */
package com.elsano.themeswap.viewmodel;

import com.elsano.themeswap.repository.ThemeRepository;
import com.elsano.themeswap.utils.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDownloadActivityViewModel_Factory implements Factory<ThemeDownloadActivityViewModel> {
  private final Provider<ThemeRepository> repositoryProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public ThemeDownloadActivityViewModel_Factory(Provider<ThemeRepository> repositoryProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ThemeDownloadActivityViewModel get() {
    // Both providers are asked again on every call, so whether view models share one repository or
    // realm manager depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), realmManagerProvider.get());
  }

  public static ThemeDownloadActivityViewModel_Factory create(
      Provider<ThemeRepository> repositoryProvider, Provider<RealmManager> realmManagerProvider) {
    return new ThemeDownloadActivityViewModel_Factory(repositoryProvider, realmManagerProvider);
  }

  public static ThemeDownloadActivityViewModel newInstance(ThemeRepository repository,
      RealmManager realmManager) {
    return new ThemeDownloadActivityViewModel(repository, realmManager);
  }
}
