/*
 * Hilt module that builds app-wide dependencies once per application component, since every
 * provider is singleton-scoped. The NetworkConnectionInterceptor is built from the application
 * context, and that one instance is handed to both ThemeRepository and AllThemeRepository.
 * RealmManager and SharedPreferenceManager are built here too, and the application context is also
 * exposed as a plain Context.
 */
package com.elsano.themeswap.di

import android.content.Context
import com.elsano.themeswap.repository.AllThemeRepository
import com.elsano.themeswap.repository.ThemeRepository
import com.elsano.themeswap.utils.NetworkConnectionInterceptor
import com.elsano.themeswap.utils.RealmManager
import com.elsano.themeswap.utils.SharedPreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * provides access to an object of a class
 *
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesNetworkInterceptor(@ApplicationContext context: Context): NetworkConnectionInterceptor {
        return NetworkConnectionInterceptor(context)
    }

    @Provides
    @Singleton
    fun provideThemeRepository(networkConnectionInterceptor: NetworkConnectionInterceptor): ThemeRepository {
        return ThemeRepository(networkConnectionInterceptor)
    }

    @Provides
    @Singleton
    fun provideAllThemeRepository(networkConnectionInterceptor: NetworkConnectionInterceptor): AllThemeRepository {
        return AllThemeRepository(networkConnectionInterceptor)
    }

    @Provides
    @Singleton
    fun provideRealmManager(): RealmManager {
        return RealmManager()
    }

    @Provides
    @Singleton
    fun provideSharedPreferenceManager(@ApplicationContext context: Context): SharedPreferenceManager {
        return SharedPreferenceManager(context)
    }

    @Provides
    @Singleton
    fun providesContext(@ApplicationContext context: Context): Context {
        return context
    }
}
