package com.elsano.themeswap.di;

import android.content.Context;

import com.elsano.themeswap.utils.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NetworkConnectionInterceptor from the Context provider on every get(). Nothing is
 * cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesNetworkInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNetworkInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // The context is fetched from its provider on each call.
    return providesNetworkInterceptor(contextProvider.get());
  }

  public static AppModule_ProvidesNetworkInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNetworkInterceptorFactory(contextProvider);
  }

  public static NetworkConnectionInterceptor providesNetworkInterceptor(Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNetworkInterceptor(context));
  }
}
