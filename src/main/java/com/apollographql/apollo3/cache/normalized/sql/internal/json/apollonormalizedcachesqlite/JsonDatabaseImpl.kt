/*
 * Extension helpers let callers build a JsonDatabase from a SqlDriver and read its schema, both
 * backed by JsonDatabaseImpl.
 */
package com.apollographql.apollo3.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal fun KClass<JsonDatabase>.newInstance(driver: SqlDriver): JsonDatabase =
    JsonDatabaseImpl(driver)

internal val KClass<JsonDatabase>.schema: SqlDriver.Schema
  get() = JsonDatabaseImpl.Schema
