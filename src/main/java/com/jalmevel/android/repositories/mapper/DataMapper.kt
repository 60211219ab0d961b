/*
 * Converts one type to another; mapList passes each element's position, which the default indexed
 * map ignores.
 */
package com.jalmevel.android.repositories.mapper

interface DataMapper<F, T> {

    fun map(obj: F): T

    fun map(obj: F, index: Int): T {
        return map(obj)
    }

    fun mapList(list: List<F>): List<T> {
        return list.mapIndexed { index, it ->
            map(it, index)
        }
    }
}
