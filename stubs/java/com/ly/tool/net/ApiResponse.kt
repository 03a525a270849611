// Stand-in for the maker's tool library (not served): a server answer.
package com.ly.tool.net

class ApiResponse(private val ok: Boolean, val message: String) {
    fun success() = ok
}
