// Stand-in for the maker's server (not served): keeps what it receives in the device's preferences and answers from that.
package com.ly.tool.net.common

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

object LocalServiceApi : ServiceApiKotlin {
    private const val FEEDBACK = "server_feedback"

    override suspend fun addFreeUseCount(dto: AddFreeUseCountDto): ApiResponse {
        if (dto.function.isBlank()) return ApiResponse(false, "功能名称不能为空")
        val key = "server_free_use_" + CacheUtils.getUserName() + dto.function
        val count = SpUtils.get(key, 0) as Int + 1
        SpUtils.put(key, count)
        return ApiResponse(true, "已使用${count}次")
    }

    override suspend fun addFeedback(dto: AddFeedbackDto): ApiResponse {
        if (dto.contact.isBlank()) return ApiResponse(false, "联系方式不能为空")
        if (dto.content.isBlank()) return ApiResponse(false, "内容不能为空")
        val gson = Gson()
        val list = gson.fromJson(SpUtils.get(FEEDBACK, "[]") as String, JsonArray::class.java)
        list.add(gson.toJsonTree(dto))
        SpUtils.put(FEEDBACK, list.toString())
        return ApiResponse(true, "提交成功")
    }
}
