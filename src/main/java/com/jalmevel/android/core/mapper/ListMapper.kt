package com.jalmevel.android.core.mapper

/**
 * Mapper Interface for converting lists of objects.
 */
interface ListMapper<I, O> : Mapper<List<I>, List<O>>
