/*
 * Supplies app-wide dependencies to the graph: the bound Application exposed as a singleton
 * Context, and a scheduler provider.
 */
package com.ralnovel.activities.c2pp3d.di.module

import android.app.Application
import android.content.Context

import com.ralnovel.activities.utils.rx.AppSchedulerProvider
import com.ralnovel.activities.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * This binding has no scope, so each injection point gets a new AppSchedulerProvider instance.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        return AppSchedulerProvider()
    }
}
