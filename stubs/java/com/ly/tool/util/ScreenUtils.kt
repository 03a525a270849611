// Stand-in for the maker's tool library (not served): screen width and dp conversion.
package com.ly.tool.util

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    private fun metrics(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics

    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    fun dp2px(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()
}
