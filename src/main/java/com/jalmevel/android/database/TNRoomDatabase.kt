/*
 * Declares a Room database with a single ChallengeModel entity whose JSON-backed fields go through
 * ChallengeEntityConverters, and hands out one shared instance. getInstance builds it lazily under
 * a class lock, and destroyInstance closes it and clears the reference so the next getInstance
 * call builds a fresh one.
 */
package com.jalmevel.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalmevel.android.database.daos.ChallengeModelDao
import com.jalmevel.android.database.entities.ChallengeEntityConverters
import com.jalmevel.android.database.entities.ChallengeModel

@TypeConverters(ChallengeEntityConverters::class)
@Database(entities = [ChallengeModel::class], version = 1, exportSchema = false)
abstract class TNRoomDatabase : RoomDatabase() {

    abstract fun challengeModelDao(): ChallengeModelDao

    companion object {

        /**
         * Volatile so a thread sees an instance written by another thread without entering the
         * lock.
         */
        @Volatile
        private var database: TNRoomDatabase? = null

        fun getInstance(context: Context): TNRoomDatabase? {
            if (database==null) {
                synchronized(TNRoomDatabase::class) {
                    // Checked again inside the lock because another thread may have built the
                    // instance while this one waited.
                    if (database==null) database = Room.databaseBuilder(
                        context.applicationContext,
                        TNRoomDatabase::class.java, DATABASE_NAME
                    ).build()
                }
            }
            return database
        }

        fun destroyInstance() {
            database?.close()
            database = null
        }
    }

}
