/*
 * Dagger map key that keys multibound entries by a ListenableWorker subclass; Dagger unwraps the
 * KClass, so the resulting map is keyed by Class.
 */
package com.jalmevel.android.modules.analytics.di

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
