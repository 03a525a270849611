// Stand-in for the maker's tool library (not served): the maker's server API that the screens call.
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto

interface ServiceApiKotlin {
    suspend fun addFreeUseCount(dto: AddFreeUseCountDto): ApiResponse

    suspend fun addFeedback(dto: AddFeedbackDto): ApiResponse
}
