/*
 * Collects free-text feedback and keeps a live character counter under the input. Submitting blank
 * text only shows a prompt. Otherwise a progress indicator runs for a fixed delay, then the field
 * is cleared, a thank-you toast appears and the screen closes.
 */
package com.zenvilix.erspdf.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("意见反馈")

        binding.llSubmit.setOnClickListener {
            val content: String = binding.etContent.text.toString()
            // Trimming first means whitespace-only input is rejected the same way as empty input,
            // and no progress indicator is shown.
            if (content.trim() == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            showProgress()
            // The 1200 ms delay is the whole submit step: nothing here uses the content after this
            // point, and finish() closes the screen once the toast is shown.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
                finish()
            }, 1200)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Recomputed on each edit from the full text length, so 37 characters give
                // "（37/200）"; the 200 is only shown here, not enforced.
                binding.tvInputNumber.setText("（" + s.length.toString() + "/200）")
            }
        })
    }

    override fun createObserver() {
    }
}
