package com.elsano.themeswap.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Context by passing the provided one through AppModule.providesContext.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The context is fetched from its provider on each call.
    return providesContext(contextProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesContextFactory(contextProvider);
  }

  public static Context providesContext(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesContext(context));
  }
}
