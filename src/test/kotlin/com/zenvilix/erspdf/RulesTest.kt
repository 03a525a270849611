/*
 * Checks the data rules without screens: DAO paging, counts, deletes and title search, the
 * converter for template content lists, and the Parcelable round trip of each entity and bean.
 * Whole objects are compared as Gson JSON, field by field.
 */
package com.zenvilix.erspdf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.zenvilix.erspdf.bean.ContentConverter
import com.zenvilix.erspdf.bean.CreationContentInfo
import com.zenvilix.erspdf.bean.QuestionInfo
import com.zenvilix.erspdf.bean.RoleSystemInfo
import com.zenvilix.erspdf.database.entity.ChatInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.database.entity.CreationRecordInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The data rules under the jobs: DAO queries, the content converter, Parcelable round trips. */
class RulesTest : AppTest() {
    @Test
    fun chatPagesStopAtTheNewestRowSeenAndSearchMatchesInsideTitles() {
        db { repeat(5) { chatInfoDao().insert(ChatInfo("A", 1, it.toLong(), "", "a$it", false)) } }
        val last = db { chatInfoDao().getTypeLast("A") }!!.single()
        assertEquals("a4", last.content)
        db { chatInfoDao().insert(ChatInfo("A", 1, 9L, "", "later", false)) }
        // Pages of size 2: offset 1 skips a0 and gives a1, a2, while offset -3 gives the same rows
        // as offset 0, a0 and a1.
        assertEquals(listOf("a1", "a2"), db { chatInfoDao().getInfoInTypePage("A", last.id, 2, 1) }.map { it.content })
        assertEquals(listOf("a0", "a1"), db { chatInfoDao().getInfoInTypePage("A", last.id, 2, -3) }.map { it.content })
        db { chatInfoDao().delete(2L) }
        // Six rows exist, so a count of 5 shows delete(2L) removed exactly one.
        assertEquals(5, db { chatInfoDao().getTypeCount("A") })
        // The term may sit anywhere in the title, and results come in the asserted order.
        assertEquals(listOf("自媒体写作", "工作总结", "满分作文"), db { creationListInfoDao().searchTitle("作") }.map { it.title })
    }

    @Test
    fun recordsAreDeletedByGroupOrByTime() {
        db {
            creationRecordInfoDao().insert(CreationRecordInfo(1, "t", "i", "s", "r1", 10L))
            creationRecordInfoDao().insert(CreationRecordInfo(1, "t", "i", "s", "r2", 11L))
            creationRecordInfoDao().insert(CreationRecordInfo(2, "t", "i", "s", "r3", 12L))
            // The Long overload removes only r2, the row holding 11L, while delete(1) with an Int
            // below removes all of group 1, leaving counts 0 and 1.
            creationRecordInfoDao().delete(11L)
        }
        assertEquals(listOf("r1"), db { creationRecordInfoDao().getInfoInTypeAll(1) }.map { it.result })
        db { creationRecordInfoDao().delete(1) }
        assertEquals(listOf(0, 1), listOf(db { creationRecordInfoDao().getTypeCount(1) }, db { creationRecordInfoDao().getTypeCount(2) }))
    }

    /**
     * The two entries set different fields, so a converter or parcel that drops any field changes
     * the JSON compared.
     */
    private val content = listOf(CreationContentInfo(1, "风格", 3, mutableListOf("正式", "轻松")), CreationContentInfo(2, "字数要求", inputPrompt = "1-1000", notNull = false, height = 40))

    @Test
    fun contentConverterKeepsEveryField() {
        val converter = ContentConverter()
        assertEquals(Gson().toJson(content), Gson().toJson(converter.stringToContent(converter.contentToString(content))))
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>) {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinding to 0 makes createFromParcel read from the first byte written; without it
        // reading would start at the end of the data.
        parcel.setDataPosition(0)
        assertEquals(Gson().toJson(value), Gson().toJson(creator.createFromParcel(parcel)))
        parcel.recycle()
    }

    @Test
    fun everyParcelableReadsBackWhatItWrote() {
        roundTrip(ChatListInfo(1, "名", "简", "提示", "开场", "", 7L, true, "role_chat1", 1, "温暖", "神秘的", 9), ChatListInfo.CREATOR)
        roundTrip(CreationListInfo(3, "题", "creation_3", "热门", "介绍", content, true, "发", 8L, true), CreationListInfo.CREATOR)
        roundTrip(CreationRecordInfo(3, "题", "creation_3", "发", "果", 8L, 4), CreationRecordInfo.CREATOR)
        roundTrip(RoleSystemInfo("h", "c", "名", 1, "t1", "t2", "介", "开"), RoleSystemInfo.CREATOR)
        roundTrip(QuestionInfo("题", "介", "问", "答"), QuestionInfo.CREATOR)
        roundTrip(content[1], CreationContentInfo.CREATOR)
    }
}
