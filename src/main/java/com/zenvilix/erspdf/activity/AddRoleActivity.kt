/*
 * Creates a new chat role or edits an existing one, which arrives as a ChatListInfo under the
 * "EXTRA_DATA" intent extra, and stores it through the chat-list DAO. init fills the form from
 * that extra when present. It also wires the sex icons to isMan and the two DialogSelect pickers
 * to their text views. On confirm every field is validated before any write. An edit updates the
 * row in place and, when the name changed, passes the new and old titles to updateChatInfoKey; a
 * new role is inserted instead, and both paths post RefreshRoleDataEventBus and finish.
 */
package com.zenvilix.erspdf.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.ActivityAddRoleBinding
import com.zenvilix.erspdf.dialog.DialogSelect
import com.zenvilix.erspdf.eventbus.RefreshRoleDataEventBus
import com.zenvilix.erspdf.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddRoleActivity : BaseAdActivity<ActivityAddRoleBinding>() {
    /**
     * Null means create mode; set once in init from the intent and mutated in place when an
     * existing role is saved.
     */
    private var info: ChatListInfo? = null
    /**
     * Saved as sex 0 when true and 1 when false; it starts false, so a new role is stored with 1
     * unless the man icon is tapped.
     */
    private var isMan: Boolean = false
    /**
     * Options offered by the character DialogSelect; the chosen string is copied verbatim into
     * tvCharacter and saved from there.
     */
    private val characterList = arrayListOf("病娇", "控制欲", "忠诚", "清冷", "温暖", "变态", "腹黑", "白切黑", "毒舌", "霸道", "温柔", "幽默", "阳光")
    private val toneList = arrayListOf("健康积极的", "轻快活力的", "善解人意的", "冷淡冷漠的", "喜欢抬杠的", "居高临下的", "讽刺挖苦的", "凶恶可憎的", "神秘的", "忧郁的", "悠闲慵懒的")

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        // 设置输入框显示模式
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // 键盘遮挡处理
        SoftHideKeyBoardUtil.assistActivity(this)
        // 获取跳转数据
        info = intent.getParcelableExtra("EXTRA_DATA")
        setTitleCenter(if (info == null) "创建虚拟角色" else "编辑角色")
        info?.let {
            binding.etName.setText(it.title)
            // Stored sex 0 maps back to isMan = true, the inverse of the mapping applied on save.
            sexSwitch(it.sex == 0)
            binding.tvCharacter.text = it.character
            binding.tvTone.text = it.tone
            binding.etInfo.setText(it.info)
            binding.etPrologue.setText(it.prologue)
            binding.tvConfirm.text = "修改"
        }
        binding.ivWoman.setOnClickListener {
            sexSwitch(false)
        }
        binding.ivMan.setOnClickListener {
            sexSwitch(true)
        }
        binding.characterLayout.setOnClickListener {
            DialogSelect(context, "选择性格标签", characterList).setListener(object :
                DialogSelect.OnCallback {
                override fun onConfirm(content: String, position: Int) {
                    binding.tvCharacter.text = content
                }
            }).show()
        }
        binding.toneLayout.setOnClickListener {
            DialogSelect(context, "选择个性语气", toneList).setListener(object :
                DialogSelect.OnCallback {
                override fun onConfirm(content: String, position: Int) {
                    binding.tvTone.text = content
                }
            }).show()
        }
        binding.llConfirm.setOnClickListener {
            // Runs validation and the DAO writes in a coroutine bound to the activity lifecycle.
            lifecycleScope.launch {
                val name = binding.etName.text.toString().trim()
                val sex = if (isMan) 0 else 1
                val character = binding.tvCharacter.text.toString().trim()
                val tone = binding.tvTone.text.toString().trim()
                val info = binding.etInfo.text.toString().trim()
                val prologue = binding.etPrologue.text.toString().trim()
                // Checks run in form order and return at the first empty field, so only one toast
                // shows; a blank name and a blank tone together give only the name prompt.
                if (name.isEmpty()) {
                    toast("请输入名称")
                    return@launch
                }
                if (character.isEmpty()) {
                    toast("请选择性格标签")
                    return@launch
                }
                if (tone.isEmpty()) {
                    toast("请选择个性语气")
                    return@launch
                }
                if (info.isEmpty()) {
                    toast("请输入详细介绍")
                    return@launch
                }
                if (prologue.isEmpty()) {
                    toast("请输入开场白")
                    return@launch
                }
                val infoDao = DatabaseSingle.instance.db.chatListInfoDao()
                this@AddRoleActivity.info?.let {
                    // Kept before the overwrite because updateChatInfoKey needs the old title
                    // after it.
                    val originTitle = it.title
                    it.title = name
                    it.sex = sex
                    it.character = character
                    it.tone = tone
                    it.info = info
                    it.prologue = prologue
                    infoDao.update(it)

                    // Runs only on a rename, e.g. from A to B the call gets (B, A); an unchanged
                    // name skips the second DAO.
                    if (originTitle != name) {
                        DatabaseSingle.instance.db.chatInfoDao().updateChatInfoKey(name, originTitle)
                    }

                    toast("编辑完成")
                    EventBus.getDefault().post(RefreshRoleDataEventBus())
                    // let yields finish()'s Unit, which is never null, so the run branch after ?:
                    // executes only in create mode.
                    finish()
                }?:
                run {
                    // The new row takes the current time and empty strings in the slots the form
                    // does not fill; unlike editing, this path shows no toast.
                    infoDao.insert(
                    ChatListInfo(
                        1,
                        name,
                        "",
                        info,
                        prologue,
                        "",
                        System.currentTimeMillis(),
                        false,
                        "",
                        sex,
                        character,
                        tone
                        )
                    )
                    EventBus.getDefault().post(RefreshRoleDataEventBus())
                    finish()
                }
            }
        }
    }

    /**
     * Records the choice in isMan, which the confirm handler reads.
     */
    private fun sexSwitch(man: Boolean) {
        isMan = man
    }

    override fun createObserver() {
    }
}
