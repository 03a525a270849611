/*
 * Base activity that builds an ADControl in onCreate and, unless a subclass overrides showAd to
 * return false, shows an ad inside the layout's adLayout view; onDestroy releases the ad view
 * before the superclass tears down.
 */
package com.zenvilix.erspdf.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity
import com.zenvilix.erspdf.R
import com.yingyongduoduo.ad.ADControl

/**
 *@description: 启用广告
 */
abstract class BaseAdActivity<VB : ViewBinding>:BaseActivity<VB>() {
    lateinit var adControl: ADControl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adControl = ADControl()
        initAd()
    }

    protected fun initAd() {
        if (!showAd()) return
        val adLayout =
            findViewById<LinearLayout?>(R.id.adLayout)
        if (adLayout != null) {
            adControl.showAd(adLayout, this)
        }
    }

    override fun onDestroy() {
        adControl.destroyView()
        super.onDestroy()
    }

    protected open fun showAd(): Boolean {
        return true
    }
}
