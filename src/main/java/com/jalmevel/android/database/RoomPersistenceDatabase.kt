/*
 * Holds the file name under which the Room database is built.
 */
package com.jalmevel.android.database

const val DATABASE_NAME: String = "TNRoom"
