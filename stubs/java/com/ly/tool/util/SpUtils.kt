// Stand-in for the maker's tool library (not served): typed key/value storage in SharedPreferences.
package com.ly.tool.util

import android.content.SharedPreferences

object SpUtils {
    /** Opened by ToolModuleInit. */
    lateinit var sp: SharedPreferences

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The stored value, of the default's type. */
    fun get(key: String, default: Any): Any = when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }
}
