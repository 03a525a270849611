// Stand-in for the analytics SDK's set-up (not served): keeps the values given and sends nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    var appKey: String? = null
    var channel: String? = null
    var deviceType = 0
    var pushSecret: String? = null
    var logOn = false

    fun init(context: Context, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        appKey = appkey
        this.channel = channel
        this.deviceType = deviceType
        this.pushSecret = pushSecret
    }

    fun setLogEnabled(enabled: Boolean) {
        logOn = enabled
    }
}
