package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

// Marks the download as successful once any value reaches the collector.
class SuccessMarkingCollector<T>(private val success: Ref.BooleanRef) : FlowCollector<Data2<SaveFileParams<*>>> {
    override suspend fun emit(value: Data2<SaveFileParams<*>>) {
        // The value is ignored, and once set the flag stays true for all later values.
        success.element = true
    }
}
