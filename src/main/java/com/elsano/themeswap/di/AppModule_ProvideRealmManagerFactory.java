package com.elsano.themeswap.di;

import com.elsano.themeswap.utils.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies or state, so one shared factory instance serves all callers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  @Override
  public RealmManager get() {
    return provideRealmManager();
  }

  public static AppModule_ProvideRealmManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the module on each invocation and throws NullPointerException if it returns null.
  public static RealmManager provideRealmManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRealmManager());
  }

  // The holder class is initialised on first use of create(), which makes the shared instance
  // lazy.
  private static final class InstanceHolder {
    private static final AppModule_ProvideRealmManagerFactory INSTANCE = new AppModule_ProvideRealmManagerFactory();
  }
}
