// Stand-in for the maker's tool library (not served): server configuration, the local user and the billing answer.
package com.ly.tool.util

import com.ly.tool.constants.SysConfigEnum

object CacheUtils {
    /** Billing stand-in: unpaid unless a test's own call sets it. */
    var isMember = false

    fun getConfigInt(key: SysConfigEnum): Int = when (key) {
        SysConfigEnum.FREE_TRIALS -> 3
        SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT -> 5
    }

    fun getUserName(): String = "local_user"
}
