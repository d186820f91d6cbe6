/*
 * Declares the singleton Dagger component that joins Android injection, the app module and the
 * activity builder into one graph, built from an Application instance and used to inject the
 * application class.
 */
package com.ralnovel.activities.c2pp3d.di.component

import android.app.Application

import com.ralnovel.activities.HdfcApplication
import com.ralnovel.activities.c2pp3d.di.builder.ActivityBuilder
import com.ralnovel.activities.c2pp3d.di.module.AppModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, ActivityBuilder::class])
interface AppComponent {

    /**
     * Call application() before build(), because AppModule's Context provider takes the bound
     * Application as its input.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(app: HdfcApplication)
}
