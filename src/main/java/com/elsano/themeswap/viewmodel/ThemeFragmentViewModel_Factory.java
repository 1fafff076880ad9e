/*
 * Builds ThemeFragmentViewModel instances for Dagger from three providers: an AllThemeRepository,
 * a ThemeRepository and a RealmManager. get resolves all three and passes them to newInstance,
 * which calls the constructor; create builds the factory itself from the providers.
 */
package com.elsano.themeswap.viewmodel;

import com.elsano.themeswap.repository.AllThemeRepository;
import com.elsano.themeswap.repository.ThemeRepository;
import com.elsano.themeswap.utils.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeFragmentViewModel_Factory implements Factory<ThemeFragmentViewModel> {
  /**
   * Despite its name, this supplies the AllThemeRepository, not the ThemeRepository held by
   * themeRepositoryProvider.
   */
  private final Provider<AllThemeRepository> repositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public ThemeFragmentViewModel_Factory(Provider<AllThemeRepository> repositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ThemeFragmentViewModel get() {
    // Providers are read in constructor-argument order, and each call yields a new view model; any
    // sharing of dependencies comes from the providers' scoping.
    return newInstance(repositoryProvider.get(), themeRepositoryProvider.get(), realmManagerProvider.get());
  }

  public static ThemeFragmentViewModel_Factory create(
      Provider<AllThemeRepository> repositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new ThemeFragmentViewModel_Factory(repositoryProvider, themeRepositoryProvider, realmManagerProvider);
  }

  public static ThemeFragmentViewModel newInstance(AllThemeRepository repository,
      ThemeRepository themeRepository, RealmManager realmManager) {
    // Callers that already hold the three instances can use this to skip the providers entirely.
    return new ThemeFragmentViewModel(repository, themeRepository, realmManager);
  }
}
