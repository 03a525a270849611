// Stand-in for the maker's tool library (not served): hands out the on-device stand-in of the maker's server.
package com.ly.tool.net

import com.ly.tool.net.common.LocalServiceApi

object HttpUtils {
    fun <T> getService(service: Class<T>): T = service.cast(LocalServiceApi)
}
