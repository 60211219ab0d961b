package com.jalmevel.android.modules.database.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON laid out for reading, as the dev tools show it.
 */
private val prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()

fun toJsonPrettyPrinting(any: Any): String = prettyGson.toJson(any)

@JvmName("toJsonPrettyPrintingString")
fun Any.toJsonPrettyPrinting(): String = prettyGson.toJson(this)
