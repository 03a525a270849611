/*
 * Room DAO over writing templates. It lists all templates, the collected ones, the ones whose
 * title contains a text, or those with a generation (newest first), and updates one or many
 * templates by primary key.
 */
package com.zenvilix.erspdf.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.zenvilix.erspdf.database.entity.CreationListInfo

@Dao
interface CreationListInfoDao {
    @Query("SELECT * FROM CreationListInfo")
    suspend fun getAll(): List<CreationListInfo>

    @Update
    suspend fun update(info: CreationListInfo)

    @Update
    suspend fun update(list: List<CreationListInfo>)

    /** Templates with generated texts, the latest generation first. */
    @Query("SELECT * FROM CreationListInfo WHERE history = 1 ORDER BY historyTime DESC")
    suspend fun getHistoryList(): List<CreationListInfo>

    @Query("SELECT * FROM CreationListInfo WHERE collect = 1")
    suspend fun getCollectList(): List<CreationListInfo>

    /**
     * The text is wrapped in % wildcards: "report" matches "Weekly report", and an empty text
     * matches every row. A % or _ inside the text also acts as a wildcard.
     */
    @Query("SELECT * FROM CreationListInfo WHERE title LIKE '%' || :text || '%'")
    suspend fun searchTitle(text: String): List<CreationListInfo>
}
