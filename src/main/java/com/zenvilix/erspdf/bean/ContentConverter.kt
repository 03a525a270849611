/*
 * Room type converter that stores a list of CreationContentInfo as one JSON string column and
 * rebuilds it with Gson, using a TypeToken to keep the element type.
 */
package com.zenvilix.erspdf.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    @TypeConverter
    fun contentToString(list: List<CreationContentInfo>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToContent(data: String): List<CreationContentInfo> {
        val listType = object : TypeToken<List<CreationContentInfo>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
