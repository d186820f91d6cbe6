/*
 * Declares a Dagger scope annotation retained at runtime.
 */
package com.ralnovel.activities.c2pp3d.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
