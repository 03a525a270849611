// Stand-in for the maker's tool library (not served): a toast from the application context.
package com.ly.tool.util

import android.widget.Toast
import com.ly.tool.base.ToolModuleInit

object ToastUtils {
    fun show(text: String) = Toast.makeText(ToolModuleInit.app, text, Toast.LENGTH_SHORT).show()
}
