/*
 * Application class that stores itself as a process-wide singleton and runs each module
 * initializer in onCreate; analytics and QR-scanner setup sit in initSDK, which nothing here
 * calls, so they start only when other code invokes it.
 */
package com.zenvilix.erspdf.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ly.tool.base.ToolModuleInit
import com.ly.tool.util.PublicUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.uuzuche.lib_zxing.activity.ZXingLibrary

class BaseApplication :Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        moduleInitList.forEach {
            it.onCreate(this, this)
        }
    }
    private val moduleInitList = arrayListOf(ToolModuleInit())
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs MultiDex at attach time so that classes in secondary dex files are loadable
        // before onCreate runs.
        MultiDex.install(this)

    }

    companion object {
        private lateinit var app: BaseApplication
        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned app.
         */
        fun getInstance() = app
        fun initSDK(context: Context){
            initUmeng(context)
            ZXingLibrary.initDisplayOpinion(context)
        }
        private fun initUmeng(context: Context) {
            val UMENG_CHANNEL = PublicUtil.metadata("UMENG_CHANNEL")
            // Channel and app key come from manifest metadata; a channel of 360 is reported as
            // c360, and any other value is passed on unchanged.
            UMConfigure.init(
                context,
                PublicUtil.metadata("UMENG_APPKEY"),
                if ("360" == UMENG_CHANNEL) "c360" else UMENG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,  //设备类型
                null

            )

            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false)
        }
    }
}
