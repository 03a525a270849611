// Stand-in for the maker's tool library (not served): module start that keeps the application and opens the preferences.
package com.ly.tool.base

import android.app.Application
import android.content.Context
import com.ly.tool.util.SpUtils

class ToolModuleInit {
    fun onCreate(app: Application, context: Context) {
        ToolModuleInit.app = app
        SpUtils.sp = context.getSharedPreferences("tool_sp", Context.MODE_PRIVATE)
    }

    companion object {
        lateinit var app: Application
    }
}
