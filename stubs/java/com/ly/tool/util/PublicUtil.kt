// Stand-in for the maker's tool library (not served): manifest meta-data, package info, app name, clipboard.
package com.ly.tool.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ly.tool.base.ToolModuleInit

object PublicUtil {
    private val app get() = ToolModuleInit.app

    @Suppress("DEPRECATION")
    fun metadata(key: String): String = app.packageManager
        .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString() ?: ""

    val appInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    val appName: String get() = app.applicationInfo.loadLabel(app.packageManager).toString()

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
