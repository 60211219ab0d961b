package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the retrofit instance for the Rest API for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which RestApiRetrofit is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @RestApiRetrofit retrofit: Retrofit
 * ) {}
 *
 * ```
 *
 * ...gets an instance of retrofit, from the Rest API Module as the
 * @RestApiRetrofit qualifier is marked on the retrofit object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RestApiRetrofit
