package com.elsano.themeswap.di;

import android.content.Context;

import com.elsano.themeswap.utils.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SharedPreferenceManager from the Context provider on every get(). Nothing is cached
 * here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSharedPreferenceManagerFactory implements Factory<SharedPreferenceManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    // The context is fetched from its provider on each call.
    return provideSharedPreferenceManager(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceManagerFactory(contextProvider);
  }

  public static SharedPreferenceManager provideSharedPreferenceManager(Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferenceManager(context));
  }
}
