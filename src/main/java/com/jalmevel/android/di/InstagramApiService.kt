package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the retrofit service for the Instagram Api for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided in the module
 * for which Instagram API is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @InstagramApiService instagramApi: InstagramApi
 * ) {}
 *
 * ```
 *
 * ...gets an instance of InstagramApi, from the Instagram Api as the @InstagramApiService qualifier is marked
 * on the InstagramApi object within the module.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InstagramApiService
