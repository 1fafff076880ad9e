package com.elsano.themeswap.di;

import com.elsano.themeswap.repository.AllThemeRepository;
import com.elsano.themeswap.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AllThemeRepository through AppModule on every get(). Nothing is cached here, so each
 * call yields whatever the module method returns.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAllThemeRepositoryFactory implements Factory<AllThemeRepository> {
  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public AppModule_ProvideAllThemeRepositoryFactory(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public AllThemeRepository get() {
    // The interceptor is pulled from its provider on each call, not once at construction.
    return provideAllThemeRepository(networkConnectionInterceptorProvider.get());
  }

  public static AppModule_ProvideAllThemeRepositoryFactory create(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new AppModule_ProvideAllThemeRepositoryFactory(networkConnectionInterceptorProvider);
  }

  // Static so the repository can be built without a factory instance.
  public static AllThemeRepository provideAllThemeRepository(
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAllThemeRepository(networkConnectionInterceptor));
  }
}
