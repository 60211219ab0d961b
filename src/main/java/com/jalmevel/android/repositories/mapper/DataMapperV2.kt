/*
 * Two-way conversion contract whose list helpers apply map or mapReverse to each element in order.
 */
package com.jalmevel.android.repositories.mapper

interface DataMapperV2<F, T> {
    fun map(obj: F): T
    fun mapReverse(obj: T): F
    fun mapList(list: List<F>): List<T> = list.map { map(it) }
    fun mapReverseList(list: List<T>): List<F> = list.map { mapReverse(it) }
}
