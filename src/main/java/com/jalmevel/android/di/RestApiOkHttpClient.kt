package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the OkHttpClient for the REST API for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which RestApiOkHttpClient is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @RestApiOkHttpClient okhttpClient: OkHttpClient
 * ) {}
 *
 * ```
 *
 * ...gets an instance of OkHttpClient, from the REST API Module as the
 * @RestApiOkHttpClient qualifier is marked on the OkHttpClient object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RestApiOkHttpClient
