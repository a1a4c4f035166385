/*
 * Stores VideoEntity rows in a Room database that the whole process shares through the lazily
 * built `database` property, and callers reach the rows through videoDao(); queries are allowed on
 * the main thread.
 */
package com.galvinor.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.bean.VideoEntity

/**
 * 视频数据库
 */
@Database(entities = [VideoEntity::class], version = 1, exportSchema = false)
abstract class XsDatabase : RoomDatabase() {

    /**
     * This is built on the first videoDao() call and then reused, so one database instance hands
     * out a single DAO object.
     */
    private val videoDao by lazy { VideoDraftDaoImpl(this) }

    fun videoDao(): VideoDraftDao = videoDao

    companion object {

        @Volatile
        private var instance: XsDatabase? = null

        /**
         * This uses double-checked locking. The outer check skips the lock once the database
         * exists, and the inner check stops two threads that both saw null from building two
         * databases. The context is the top activity's application context.
         */
        val database: XsDatabase get() {
            if (instance == null) {
                synchronized(XsDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(
                        ActivityUtils.getTopActivity().applicationContext,
                        XsDatabase::class.java, "new_xianshi_database"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            // The block assigns instance whenever it was null, so the non-null assertion holds
            // here unless the build threw.
            return instance!!
        }
    }


}
