package com.jalmevel.android.modules.database.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The Gson that the type converters read and write their JSON text columns with.
 */
val gson: Gson = Gson()

@JvmName("gsonInstance")
fun getGson(): Gson = gson

fun toJson(any: Any): String = gson.toJson(any)

@JvmName("toJsonString")
fun Any.toJson(): String = gson.toJson(this)

/**
 * A list column is stored as a JSON array; an empty or blank column reads back as an empty list.
 */
fun convertListToString(list: List<String>): String = gson.toJson(list)

fun convertStringToList(value: String?): List<String> =
    if (value.isNullOrBlank()) ArrayList() else gson.fromJson(value, object : TypeToken<List<String>>() {}.type)

fun convertIntegerListToString(list: List<Int>): String = gson.toJson(list)

fun convertStringToIntegerList(value: String?): List<Int> =
    if (value.isNullOrBlank()) ArrayList() else gson.fromJson(value, object : TypeToken<List<Int>>() {}.type)
