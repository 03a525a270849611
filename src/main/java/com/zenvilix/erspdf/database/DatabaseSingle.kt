/*
 * Builds the app's single Room database, erspdf.db, on first access, using the application context
 * and the seeding callback. The synchronized getter makes concurrent first calls create only one
 * instance.
 */
package com.zenvilix.erspdf.database

import androidx.room.Room
import com.zenvilix.erspdf.base.BaseApplication

/**
 * The app's one database, reached as DatabaseSingle.instance.db.
 */
class DatabaseSingle private constructor() {
    val db: AppDatabase = BaseApplication.getInstance().let {
        Room.databaseBuilder(it, AppDatabase::class.java, "erspdf.db").addCallback(AppDatabase.SeedCallback(it)).build()
    }

    companion object {
        private var single: DatabaseSingle? = null

        @get:Synchronized
        val instance: DatabaseSingle
            get() = single ?: DatabaseSingle().also { single = it }
    }
}
