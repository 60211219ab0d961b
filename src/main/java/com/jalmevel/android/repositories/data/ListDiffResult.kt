/*
 * Pairs a list with its optional DiffUtil result, where the diff may be null.
 */
package com.jalmevel.android.repositories.data

import androidx.recyclerview.widget.DiffUtil

data class ListDiffResult<T>(val diff: DiffUtil.DiffResult?, val list: List<T>)
