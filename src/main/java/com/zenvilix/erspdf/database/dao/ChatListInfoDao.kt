/*
 * Room DAO for chat entries: reads all entries or one by id, and inserts, updates or deletes
 * entries. Update and delete find their rows by the primary key id.
 */
package com.zenvilix.erspdf.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenvilix.erspdf.database.entity.ChatListInfo

@Dao
interface ChatListInfoDao {
    @Query("SELECT * FROM ChatListInfo")
    suspend fun getAll(): List<ChatListInfo>

    @Insert
    suspend fun insert(info: ChatListInfo)

    @Update
    suspend fun update(vararg info: ChatListInfo)

    @Delete
    suspend fun delete(info: ChatListInfo)

    @Query("SELECT * FROM ChatListInfo WHERE id = :id")
    suspend fun getByIds(id: Int): ChatListInfo
}
