package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the OkHttpClient instance for the CmsApi for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which CmsApiOkHttpClient is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @CmsApiOkHttpClient okhttpClient: OkHttpClient
 * ) {}
 *
 * ```
 *
 * ...gets an instance of OkHttpClient, from the CmsApi Module as the
 * @CmsApiOkHttpClient qualifier is marked on the OkHttpClient object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CmsApiOkHttpClient
