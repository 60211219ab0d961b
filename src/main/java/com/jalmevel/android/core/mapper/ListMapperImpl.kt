/*
 * Maps each list element with the wrapped single-item Mapper, keeping order and size.
 */
package com.jalmevel.android.core.mapper

class ListMapperImpl<I, O>(
        private val mapper: Mapper<I, O>) : ListMapper<I, O> {

    override fun map(input: List<I>): List<O> {

        val list = ArrayList<O>(input.size)

        for (item in input) {
            list.add(mapper.map(item))
        }

        return list
    }
}
