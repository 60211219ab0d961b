package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the OkHttpClient.Builder instance for the CmsApi for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which CmsApiOkHttpBuilder is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @CmsApiOkHttpBuilder okhttpBuilder: OkHttpClient.Builder
 * ) {}
 *
 * ```
 *
 * ...gets an instance of OkHttpClient.Builder, from the CmsApi module as the
 * @CmsApiOkHttpBuilder qualifier is marked on the OkHttpClient.Builder object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CmsApiOkHttpBuilder
