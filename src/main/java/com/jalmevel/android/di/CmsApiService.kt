package com.jalmevel.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Dagger qualifier for the retrofit service for the CmsApi for different builds (or flavors of these builds)
 * It marks any downstream constructor parameters, or @Provides methods, to receive the object provided in the module
 * for which CMS API is the qualifier.
 *
 * e.g:
 *
 * ```
 * class ClassWithDependency @Inject constructor(
 *     @CmsApiService cmsApi: CmsApi
 * ) {}
 *
 * ```
 *
 * ...gets an instance of CmsApi, from the CMS Api as the @CmsApiService qualifier is marked
 * on the CmsApi object within the module.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CmsApiService
