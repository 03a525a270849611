package com.zenvilix.erspdf.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvilix.erspdf.database.entity.ChatInfo

/**
 * Chat messages; a chat's rows share its title in the type column.
 */
@Dao
interface ChatInfoDao {
    @Insert
    suspend fun insert(info: ChatInfo)

    @Query("DELETE FROM ChatInfo WHERE type = :title")
    suspend fun delete(title: String)

    @Query("DELETE FROM ChatInfo WHERE time = :time")
    suspend fun delete(time: Long)

    @Query("SELECT COUNT(*) FROM ChatInfo WHERE type = :title")
    suspend fun getTypeCount(title: String): Int

    /** The chat's newest row (an empty list when it has none). */
    @Query("SELECT * FROM ChatInfo WHERE type = :title ORDER BY id DESC LIMIT 1")
    suspend fun getTypeLast(title: String): List<ChatInfo>?

    @Query("SELECT * FROM ChatInfo WHERE type = :title AND id <= :lastId ORDER BY id ASC LIMIT :limit OFFSET :start")
    suspend fun getInfoInTypePage(title: String, lastId: Int, limit: Int, start: Int): List<ChatInfo>

    /** Moves a chat's rows to a new title. */
    @Query("UPDATE ChatInfo SET type = :newTitle WHERE type = :oldTitle")
    suspend fun updateChatInfoKey(newTitle: String, oldTitle: String)
}
