// Stand-in for the maker's tool library (not served): request bodies of the maker's server API.
package com.ly.tool.net.common.dto

data class AddFreeUseCountDto(val function: String)

data class AddFeedbackDto(val contact: String, val content: String)
