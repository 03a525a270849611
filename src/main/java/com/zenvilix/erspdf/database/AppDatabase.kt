/*
 * Declares the Room database over the four entity tables, exposes one DAO per table, and fills a
 * freshly created database from a bundled JSON asset. ContentConverter is registered as the type
 * converter for columns Room cannot store directly, such as the list in CreationListInfo.content.
 * SeedCallback writes with raw inserts by column name, so its keys must match the entity property
 * names exactly.
 */
package com.zenvilix.erspdf.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvilix.erspdf.bean.ContentConverter
import com.zenvilix.erspdf.database.dao.ChatInfoDao
import com.zenvilix.erspdf.database.dao.ChatListInfoDao
import com.zenvilix.erspdf.database.dao.CreationListInfoDao
import com.zenvilix.erspdf.database.dao.CreationRecordInfoDao
import com.zenvilix.erspdf.database.entity.ChatInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.database.entity.CreationRecordInfo

/**
 * With version 1 and no exported schema, changing an entity's fields needs a version bump and a
 * migration, or Room refuses to open an existing database.
 */
@Database(
    entities = [ChatInfo::class, ChatListInfo::class, CreationListInfo::class, CreationRecordInfo::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ContentConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatInfoDao(): ChatInfoDao
    abstract fun chatListInfoDao(): ChatListInfoDao
    abstract fun creationListInfoDao(): CreationListInfoDao
    abstract fun creationRecordInfoDao(): CreationRecordInfoDao

    /**
     * Fills a new database from assets/creationList.json: "templates" become CreationListInfo rows,
     * "agents" become system agents (ChatListInfo type 2).
     */
    class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
        /**
         * Room calls this only when the database file is first created, so later edits to the
         * asset never reach databases that are already installed.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            val seed = context.assets.open("creationList.json").reader().use {
                Gson().fromJson(it, JsonObject::class.java)
            }
            val now = System.currentTimeMillis()
            seed.getAsJsonArray("templates").forEach {
                val o = it.asJsonObject
                // REPLACE means that when a template id repeats in the asset, the last entry wins.
                db.insert("CreationListInfo", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("id", o["id"].asInt)
                    // asString throws on a missing or JSON-null key, which aborts database
                    // creation.
                    for (key in listOf("title", "image", "types", "introduction")) put(key, o[key].asString)
                    // content is stored as the JSON text of the element, not as a plain string
                    // value.
                    put("content", o["content"].toString())
                    // Boolean columns take 0 or 1, so each template starts with no generation and
                    // is not collected.
                    put("history", 0)
                    put("messageContent", "")
                    put("historyTime", 0L)
                    put("collect", 0)
                })
            }
            seed.getAsJsonArray("agents").forEach {
                val o = it.asJsonObject
                db.insert("ChatListInfo", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("type", 2)
                    for (key in listOf("title", "content", "info", "prologue")) put(key, o[key].asString)
                    for (key in listOf("remark", "image", "character", "tone")) put(key, "")
                    put("time", now)
                    put("isSystem", 1)
                    put("sex", 0)
                })
            }
        }
    }
}
