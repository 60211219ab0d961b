package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the OkHttpClient instance for the Instagram Api for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided
 * in the module for which InstagramApiOkHttpClient is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @InstagramApiOkHttpClient okhttpClient: OkHttpClient
 * ) {}
 *
 * ```
 *
 * ...gets an instance of OkHttpClient, from the Instagram API Module as the
 * @InstagramApiOkHttpClient qualifier is marked on the OkHttpClient object.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InstagramApiOkHttpClient
