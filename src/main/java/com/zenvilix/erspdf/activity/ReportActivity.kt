/*
 * Collects a complaint text and a contact detail, checks that neither is blank, and sends both to
 * the feedback endpoint of the service API. On success it clears the form and closes the screen.
 * The submit handler is passed to ensureLogin. The request then runs in a lifecycleScope
 * coroutine, between showProgress and hideProgress. A text watcher keeps a length counter under
 * the content field up to date.
 */
package com.zenvilix.erspdf.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.databinding.ActivityReportBinding
import kotlinx.coroutines.launch

class ReportActivity: BaseAdActivity<ActivityReportBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)
        setTitleCenter("举报投诉")
        binding.tvSubmit.setOnClickListener {
            ensureLogin {
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                val content = binding.etContent.text.toString().trim()
                val information = binding.etContactInformation.text.toString().trim()
                if (content == "") {
                    toast("请输入你要投诉的内容")
                    // This return leaves only the ensureLogin lambda, so no coroutine is launched
                    // and nothing is sent.
                    return@ensureLogin
                }
                if (information == "") {
                    toast("请留下任意一个联系方式")
                    return@ensureLogin
                }
                lifecycleScope.launch {
                    showProgress()
                    val response = requestInterface(information, content)
                    // Progress is hidden in both branches before the toast. A failure shows the
                    // server's message and keeps the typed text.
                    if (response.success()) {
                        hideProgress()
                        binding.etContent.setText("")
                        binding.etContactInformation.setText("")
                        toast("已提交")
                        finish()
                    } else {
                        hideProgress()
                        toast(response.message)
                    }
                }
            }
        }
        binding.etContent.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 200. For example, 37 characters give "37/200".
                // This code only displays the limit and does not enforce it.
                binding.tvInputNumber.text = "${s.length}/200"
            }
        })
    }

    override fun createObserver() {}

    /**
     * Contact information is the first constructor argument and content the second. Swapping the
     * call's arguments would swap the fields sent.
     */
    private suspend fun requestInterface(information: String, content: String): ApiResponse {
        val serviceApi = HttpUtils.getService(ServiceApiKotlin::class.java)
        return serviceApi.addFeedback(AddFeedbackDto(information, content))
    }
}
