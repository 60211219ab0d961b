/*
 * Applies one change to a session replay analytics record, chosen by the index it was built with;
 * the wrapped function runs only for the storage-violation index, and an index matching no
 * constant leaves the record unchanged.
 */
package com.instabug.library.sessionreplay.monitoring

class AnalyticsMutator : Function1<SRAnalytics, Unit> {

    val value: Function1<SRAnalytics, Unit>
    val index: Int

    constructor(index: Int, value: Function1<SRAnalytics, Unit>) {
        this.value = value
        this.index = index
    }

    override fun invoke(obj: SRAnalytics) {
        when (index) {
            AGGREGATE_STORAGE_VIOLATION -> obj.aggregateStorageViolation = true
            // The drop counter depends on what was dropped
            STORAGE_VIOLATION -> value(obj)
            SAMPLING_DROPPED -> obj.samplingDrops++
        }
    }

    private companion object {
        const val AGGREGATE_STORAGE_VIOLATION = 129
        const val STORAGE_VIOLATION = 130
        const val SAMPLING_DROPPED = 131
    }
}
