/*
 * Shows one example question with its answer and lets the user start a chat from it. The
 * companion's startActivity stores the QuestionInfo under "EXTRA_DATA", and init reads it back
 * with a non-null assertion.
 */
package com.zenvilix.erspdf.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.bean.QuestionInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.ActivityQuestionDetailsBinding

class QuestionDetailsActivity : BaseAdActivity<ActivityQuestionDetailsBinding>() {

    private lateinit var info: QuestionInfo

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        // The non-null assertion throws if the screen is opened without this extra, so callers
        // must go through the companion's startActivity.
        info = intent.getParcelableExtra("EXTRA_DATA")!!

        setTitleCenter("对话示例")

        binding.tvQuestion.text = info.questions
        binding.tvAnswer.text = info.answer

        binding.tvQuestionButton.setOnClickListener {
            // Builds a new ChatListInfo rather than loading a stored one. It passes 0 as the first
            // and last arguments, the example's title, a fixed greeting text and empty strings for
            // the remaining fields.
            ChatAiActivity.startActivity(
                getContext(),
                ChatListInfo(
                    0,
                    info.title,
                    "",
                    "",
                    "HI，你好，我是AI对话，你有什么问题，都可以向我咨询！",
                    "", 0
                )
            )
        }
    }

    override fun createObserver() {

    }

    companion object {
        /**
         * Puts the parcelable QuestionInfo under the same key that init reads, so launching
         * through this method meets init's requirement.
         */
        fun startActivity(context: Context, info: QuestionInfo) {
            val intent = Intent(context, QuestionDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
