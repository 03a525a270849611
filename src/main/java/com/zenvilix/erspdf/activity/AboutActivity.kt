/*
 * Fills the about screen from the app's package info and manifest metadata, and opens an external
 * web page when the registration number text is tapped.
 */
package com.zenvilix.erspdf.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.ly.tool.util.PublicUtil
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.databinding.ActivityAboutBinding

/**
 * @describe 关于我们
 */
class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // Alpha 0 makes the status bar fully transparent over the layout, and light mode then
        // switches the status bar icons to dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("关于我们")

        binding.ivIcon.setImageResource(PublicUtil.appInfo.applicationInfo.icon)
        binding.tvAppVersion.text = "V ${PublicUtil.appInfo.versionName}"
        binding.tvAppName.text = PublicUtil.appName
        // The contact line is the KEFU_QQ metadata value with a fixed mail-domain suffix appended.
        binding.tvQQ.text = "${PublicUtil.metadata("KEFU_QQ")}@qq.com"
        binding.tvAppNo.text = PublicUtil.metadata("APP_NO")
        // OR-ing keeps the view's existing paint flags and only adds the underline, so the number
        // reads as a link.
        binding.tvAppNo.paintFlags = binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAppNo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    override fun createObserver() {

    }
}
