package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the retrofit service for the Rest API for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided in the module
 * for which Rest API is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @RestApiService restApi: RestApi
 * ) {}
 *
 * ```
 *
 * ...gets an instance of RestApi, from the Rest Api Module as the @RestApiService qualifier is marked
 * on the RestApi object within the module.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RestApiService
