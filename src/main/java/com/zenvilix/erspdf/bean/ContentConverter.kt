package com.zenvilix.erspdf.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    fun contentToString(list: List<CreationContentInfo>): String {
        return Gson().toJson(list)
    }

    fun stringToContent(data: String): List<CreationContentInfo> {
        // The TypeToken keeps the generic element type, so Gson builds CreationContentInfo items
        // rather than maps.
        val listType = object : TypeToken<List<CreationContentInfo>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
