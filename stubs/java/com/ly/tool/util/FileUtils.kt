// Stand-in for the maker's tool library (not served): reads a stream as UTF-8 text.
package com.ly.tool.util

import java.io.InputStream

object FileUtils {
    fun getStringBuffer(input: InputStream): StringBuffer =
        StringBuffer(input.bufferedReader(Charsets.UTF_8).use { it.readText() })
}
