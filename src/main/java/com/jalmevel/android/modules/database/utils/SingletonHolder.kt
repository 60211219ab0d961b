package com.jalmevel.android.modules.database.utils

/**
 * Implementation of effectively immutable lateinit val since Kotlin doesn't have anything like that.
 * The instance is created from the argument of the first call and reused afterwards.
 */
class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        // Lock-free fast path; @Volatile makes an instance fully built by another thread visible
        // here.
        if (instance != null) return instance!!
        return synchronized(this) {
            // Rechecked under the lock so that racing callers create only one instance.
            if (instance == null) {
                instance = creator!!.invoke(arg)
                // Frees whatever the creator lambda captured.
                creator = null
            }
            instance!!
        }
    }
}
