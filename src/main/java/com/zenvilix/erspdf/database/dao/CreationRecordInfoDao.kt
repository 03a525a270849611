/*
 * Room DAO over generated texts. It inserts a record, deletes one template's records, a
 * timestamp's records or all records, and counts or lists one template's records.
 */
package com.zenvilix.erspdf.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvilix.erspdf.database.entity.CreationRecordInfo

/**
 * Generated texts; groupId is the template's id.
 */
@Dao
interface CreationRecordInfoDao {
    @Insert
    suspend fun insert(info: CreationRecordInfo)

    @Query("DELETE FROM CreationRecordInfo WHERE groupId = :groupId")
    suspend fun delete(groupId: Int)

    /**
     * Every record whose time equals the value is removed, so two records saved in the same
     * millisecond are deleted together.
     */
    @Query("DELETE FROM CreationRecordInfo WHERE time = :time")
    suspend fun delete(time: Long)

    @Query("DELETE FROM CreationRecordInfo")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM CreationRecordInfo WHERE groupId = :groupId")
    suspend fun getTypeCount(groupId: Int): Int

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM CreationRecordInfo WHERE groupId = :groupId")
    suspend fun getInfoInTypeAll(groupId: Int): List<CreationRecordInfo>
}
