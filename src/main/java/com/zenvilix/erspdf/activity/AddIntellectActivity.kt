/*
 * Creates a new agent record, or edits one passed in the intent, from three text fields. init
 * prefills the fields in edit mode. The confirm button runs only after login succeeds. It then
 * validates the input inside a lifecycle-bound coroutine and writes to the chat list DAO, updating
 * in edit mode and inserting in create mode. After the write it posts RefreshIntellectDataEventBus
 * so subscribers can reload, then shows a toast and closes.
 */
package com.zenvilix.erspdf.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.ActivityAddIntellectBinding
import com.zenvilix.erspdf.eventbus.RefreshIntellectDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * @describe 创建/编辑智能体
 */
class AddIntellectActivity : BaseAdActivity<ActivityAddIntellectBinding>() {

    /**
     * Null means create mode; non-null means edit mode, where this same object is mutated and
     * passed to update.
     */
    private var info: ChatListInfo? = null

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        info = intent.getParcelableExtra<ChatListInfo>("EXTRA_DATA")
        setTitleCenter(if (info == null) "创建智能体" else "编辑智能体")

        // Inside run, info resolves to the record's own prompt property, not this field, because
        // the receiver's member takes precedence.
        info?.run {
            binding.etName.setText(title)
            binding.etContent.setText(content)
            binding.etInfo.setText(info)
        }

        binding.tvConfirm.setOnClickListener {
            ensureLogin {
                lifecycleScope.launch {
                    val name = binding.etName.text.toString().trim()
                    val content = binding.etContent.text.toString().trim()
                    // This local shadows the activity field, which is why the edit branch below
                    // reaches the field through the qualified this.
                    val info = binding.etInfo.text.toString().trim()
                    // Checks run in order name, intro, prompt; the first empty one shows its toast
                    // and ends the coroutine, and trimming makes whitespace-only input count as
                    // empty.
                    if (name.isEmpty()) {
                        toast("请输入智能体名称")
                        return@launch
                    }

                    if (content.isEmpty()) {
                        toast("请输入智能体简介")
                        return@launch
                    }

                    if (info.isEmpty()) {
                        toast("请输入提示词")
                        return@launch
                    }
                    // Edit path: it overwrites the three fields on the original record and saves
                    // that object through update.
                    this@AddIntellectActivity.info?.run {
                        title = name
                        this.content = content
                        this.info = info
                        DatabaseSingle.instance.db.chatListInfoDao().update(this)
                        // The event is posted only after the DAO call returns, so subscribers that
                        // reload see the new values.
                        EventBus.getDefault().post(RefreshIntellectDataEventBus())
                        toast("编辑完成")
                        finish()
                    } ?: run {
                        // Create path: the new record gets first value 2, the three inputs, a
                        // greeting built from the name, an empty string and the current epoch
                        // milliseconds.
                        DatabaseSingle.instance.db.chatListInfoDao().insert(
                            ChatListInfo(
                                2,
                                name,
                                content,
                                info,
                                "HI，你好，我是$name，你有什么问题，都可以向我咨询！",
                                "",
                                System.currentTimeMillis()
                            )
                        )
                        EventBus.getDefault().post(RefreshIntellectDataEventBus())
                        toast("发布完成")
                        finish()
                    }
                }
            }
        }
    }

    override fun createObserver() {

    }
}
