// Stand-in for the QR-code library's set-up (not served): keeps the screen density and size it reads.
package com.uuzuche.lib_zxing.activity

import android.content.Context

object ZXingLibrary {
    var density = 0f
    var screenWidth = 0
    var screenHeight = 0

    fun initDisplayOpinion(context: Context) {
        val metrics = context.resources.displayMetrics
        density = metrics.density
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }
}
