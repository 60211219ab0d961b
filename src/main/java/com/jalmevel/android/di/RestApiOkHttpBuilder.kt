package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the OkHttpClient.Builder for the REST API for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which RestApiOkHttpBuilder is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @RestApiOkHttpBuilder okhttpBuilder: OkHttpClient.Builder
 * ) {}
 *
 * ```
 *
 * ...gets an instance of OkHttpClient.Builder, from the REST API Module as the
 * @RestApiOkHttpBuilder qualifier is marked on the OkHttpClient.Builder object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RestApiOkHttpBuilder
