package com.elsano.themeswap.di;

import com.elsano.themeswap.repository.ThemeRepository;
import com.elsano.themeswap.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ThemeRepository through AppModule on every get(). Nothing is cached here, so each call
 * yields whatever the module method returns.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideCurriculumRepositoryFactory implements Factory<ThemeRepository> {
  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public AppModule_ProvideCurriculumRepositoryFactory(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public ThemeRepository get() {
    // The interceptor is pulled from its provider on each call, not once at construction.
    return provideCurriculumRepository(networkConnectionInterceptorProvider.get());
  }

  public static AppModule_ProvideCurriculumRepositoryFactory create(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new AppModule_ProvideCurriculumRepositoryFactory(networkConnectionInterceptorProvider);
  }

  // Static so the repository can be built without a factory instance.
  public static ThemeRepository provideCurriculumRepository(
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurriculumRepository(networkConnectionInterceptor));
  }
}
