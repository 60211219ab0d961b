package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the retrofit instance for the CmsApi for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which CmsApiRetrofit is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @CmsApiRetrofit retrofit: Retrofit
 * ) {}
 *
 * ```
 *
 * ...gets an instance of retrofit, from the CmsApi Module as the
 * @CmsApiRetrofit qualifier is marked on the retrofit object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CmsApiRetrofit
