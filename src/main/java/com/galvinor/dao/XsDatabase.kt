package com.galvinor.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.bean.VideoEntity

/**
 * 视频数据库
 */
@Database(entities = [VideoEntity::class], version = 1)
abstract class XsDatabase : RoomDatabase() {

    abstract fun videoDao(): VideoDraftDao

    companion object {

        private var instance: XsDatabase? = null

        fun getDatabase(): XsDatabase {
            if (instance == null) {
                synchronized(XsDatabase::class) {
                    // Built from the application context so the shared instance does not hold an
                    // activity; allowMainThreadQueries lets DAO calls run on the UI thread without
                    // Room throwing.
                    instance = Room.databaseBuilder(
                        ActivityUtils.P().applicationContext,
                        XsDatabase::class.java, "new_xianshi_database"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return instance!!
        }
    }


}
