/*
 * Describes a file to fetch and save: its optional url and headers, target path and name, a
 * carried item of type T, an unzip flag and a priority.
 */
package com.jalmevel.android.network.save_file_params

interface SaveFileParams<T> {

    val filePath: String

    val filename: String

    val url: String?

    val uuid: String

    val item: T

    val headers: Map<String, String>?

    fun shouldUnzip(): Boolean

    val priority: Int

    companion object {
        /**
         * Values for priority: the smaller the number, the higher the named priority.
         */
        const val PRIORITY_SUPER_HIGH = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_MEDIUM = 2
        const val PRIORITY_LOW = 3
    }
}
