/*
 * Lets the user fill in a writing template's fields, turns them into one request to the AI
 * service, then stores and opens the result. The template arrives as a parcelable extra, and its
 * content entries drive both the main list and, for choice entries, an end-side drawer of options.
 * Each entry's current value lives in sendRecordData under the key itemType plus title. The list
 * rows and the drawer write to that map, and the confirm button reads it to validate and build the
 * prompt. A successful answer is saved as a record, marks the template as having history, and may
 * report a free use to the server.
 */
package com.zenvilix.erspdf.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.ai.AiInterface
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.bean.CreationContentInfo
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.database.entity.CreationRecordInfo
import com.zenvilix.erspdf.databinding.ActivityCreationBinding
import com.zenvilix.erspdf.eventbus.RefreshCreationListDataEventBus
import com.zenvilix.erspdf.eventbus.RefreshHistoryEventBus
import com.zenvilix.erspdf.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 创意文案
 */
class CreationActivity : BaseAdActivity<ActivityCreationBinding>() {
    companion object {
        /**
         * Callers pass the template here. init reads it back under the same "EXTRA_DATA" key and
         * throws a null-pointer exception if it is absent.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    lateinit var info: CreationListInfo
    /**
     * Index of the drawer row shown highlighted; -1 highlights none.
     */
    private var selectPosition = 0
    private val adapter = RecyclerAdapter(arrayListOf())
    private val drawerAdapter = DrawerRecyclerAdapter(R.layout.item_role_select)
    /**
     * The choice entry whose options the drawer currently lists. A tap on a row's llSelect sets it
     * before the drawer opens, and it is read when a drawer option is picked.
     */
    private lateinit var contentInfo: CreationContentInfo

    /**
     * 集合 key: itemType + title  value: 选中项下标或输入内容
     */
    val sendRecordData = mutableMapOf<String, String>()

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)

        info = intent.getParcelableExtra("EXTRA_DATA")!!
        setTitleCenter(info.title)
        // The title bar's right icon shows whether this template is collected and toggles it.
        showCollect()
        // Toggles the flag in memory and redraws the icon at once. The database write and the
        // list-refresh event run afterwards in a coroutine, so the toast appears before they
        // finish.
        findViewById<View>(R.id.llRight).setOnClickListener {
            info.collect = !info.collect
            showCollect()
            lifecycleScope.launch {
                DatabaseSingle.instance.db.creationListInfoDao().update(info)
                EventBus.getDefault().post(RefreshCreationListDataEventBus())
            }
            toast(if (info.collect) "已收藏" else "已取消收藏")
        }

        initNav()

        binding.tvType.text = info.types
        binding.tvInfo.text = info.introduction
        // The template names its logo by drawable resource name, which is resolved to an id at
        // runtime.
        binding.ivLogo.setImageResource(
            resources.getIdentifier(
                info.image,
                "drawable",
                context.packageName
            )
        )

        // Choice rows (itemType 1) are seeded with index "0", so each starts on its first option.
        // This must happen before the adapter gets its data below, because the row binder parses
        // this value with !! and would throw on a missing key.
        info.content.filter { content ->
            content.itemType == 1
        }.forEach { content ->
            sendRecordData[content.itemType.toString() + content.title] = "0"
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.llSelect)
        adapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.llSelect) {
                // The adapter was filled from info.content in the same order, so the clicked
                // position indexes the same entry here.
                info.content[position].apply {
                    contentInfo = this

                    //角色设置
                    drawerAdapter.setNewData(data!!.toMutableList())

                    // The drawer opens with no row highlighted, even if this entry already has a
                    // stored choice.
                    selectPosition = -1

                    onSlideBar()
                }
            }
        }
        adapter.setNewData(info.content.toMutableList())

        binding.tvConfirm.setOnClickListener {
            // Stays -1 when there is no word-count entry or its text does not parse as an integer.
            // A value of -1 turns the range check off.
            var number = -1   //写作字数

            // The word-count field is the first non-choice entry whose title contains "字数".
            // Example: "300" parses to 300 and passes, while "0" or "1500" fail the range check
            // below.
            info.content.filter { content ->
                content.itemType != 1
            }.filter { content ->
                content.title.contains("字数")
            }.firstOrNull()?.let { content ->

                number = try {
                    sendRecordData[content.itemType.toString() + content.title]!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()

                    //类型异常
                    -1
                }
            }

            // Completeness is checked before the range, so an empty word count shows the
            // required-field message.
            if (!isInputComplete()) {
                toast("请把必填项填写完整！")
            } else if (number != -1 && (number <= 0 || number > 1000)) {
                toast("要求字数在0-1000之间！")
            } else {
                // Builds the prompt by appending "title为value，" for each entry in template order.
                // Example: template "周报", choice "风格" with options ["正式","活泼"] at stored index
                // "1", and input "字数" = "300" give "请帮我做一个周报，风格为活泼，字数为300，".
                var sendData = "请帮我做一个" + info.title + "，" //发送数据

                info.content.forEach { content ->

                    if (content.itemType == 1) {
                        // For a choice entry the stored value is an index into its options, so the
                        // option text is looked up rather than sent as a number. Entries whose
                        // value resolves to null or empty are left out of the prompt.
                        val selected = sendRecordData[content.itemType.toString() + content.title]?.let {
                            content.data?.get(it.toInt())
                        }
                        if (!selected.isNullOrEmpty()) {
                            sendData += "${content.title}为${selected}，"
                        }
                    } else {
                        val input = sendRecordData[content.itemType.toString() + content.title]
                        if (!input.isNullOrEmpty()) {
                            sendData += "${content.title}为${input}，"
                        }
                    }
                }

                // The request is made inside the block passed to ensureUse with the creation
                // function's name.
                ensureUse(this@CreationActivity, FunctionEnum.CREATION_FUNCTION.name) {
                    showProgress("", "生成结果中，请稍后。。。", true)
                    AiInterface.requestResponse(
                        context,
                        sendData,
                        "",
                        listener = object : AiInterface.Listener {

                            override fun onSucceed(data: String) {
                                // On success the steps run in this order: save the record, mark
                                // the template with this prompt and time, report a free use, tell
                                // history screens to refresh, and open the result screen with the
                                // saved record.
                                lifecycleScope.launch {

                                    val record = CreationRecordInfo(
                                        info.id,
                                        info.title,
                                        info.image,
                                        sendData,
                                        data,
                                        System.currentTimeMillis()
                                    )
                                    DatabaseSingle.instance.db.creationRecordInfoDao().insert(record)

                                    //更新列表项的历史信息
                                    info.apply {
                                        history = true
                                        messageContent = sendData
                                        historyTime = System.currentTimeMillis()
                                    }
                                    DatabaseSingle.instance.db.creationListInfoDao().update(info)

                                    addFreeUseCount()

                                    EventBus.getDefault().post(RefreshHistoryEventBus())

                                    CreationResultActivity.startActivity(context, record)
                                }
                            }

                            override fun onError(data: String) {
                                // Shows the error text passed back by the request. The progress
                                // dialog is hidden separately in onComplete.
                                ToastUtils.show("数据错误，请重试：$data")
                            }

                            override fun onComplete() {
                                hideProgress()
                            }

                            override fun onToLongError() {}
                        }
                    )
                }
            }
        }
    }

    /**
     * Picks the filled or empty icon from the current collect flag.
     */
    private fun showCollect() = setTitleRightImageView(if (info.collect) R.drawable.collect_icon else R.drawable.uncollect_icon)

    /**
     * 判断必填项是否都填写了
     */
    private fun isInputComplete(): Boolean {
        var isComplete = true

        // Only free-input entries (itemType other than 1) are checked. Choice entries get an index
        // in init, and the drawer only replaces it with another index.
        info.content.filter { content ->
            content.itemType != 1
        }.forEach { content ->
            if (sendRecordData[content.itemType.toString() + content.title].isNullOrEmpty()) {
                isComplete = false
            }
        }

        return isComplete
    }

    /**
     * 增加免费使用次数
     */
    fun addFreeUseCount() {
        // Counts free uses per user and function in shared preferences, under the user name joined
        // with the function name. It reports to the server only while that count is below the
        // configured free trials.
        lifecycleScope.launch {

            val freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val usedCount = SpUtils.get(
                CacheUtils.getUserName() + FunctionEnum.CREATION_FUNCTION.name,
                0
            ) as Int

            // Example: with 3 free trials and 2 used, the call goes out and the count becomes 3.
            // The next success sees 3 <= 3 and returns. A limit of 0 or less disables reporting.
            if (freeTrials <= 0 || freeTrials <= usedCount) {
                return@launch
            }

            HttpUtils.getService(ServiceApiKotlin::class.java).addFreeUseCount(
                AddFreeUseCountDto(
                    FunctionEnum.CREATION_FUNCTION.name
                )
            )

            // The local count is bumped only after the service call returns without throwing, and
            // the stored value is read again before adding one.
            SpUtils.put(
                CacheUtils.getUserName() + FunctionEnum.CREATION_FUNCTION.name,
                (SpUtils.get(
                    CacheUtils.getUserName() + FunctionEnum.CREATION_FUNCTION.name,
                    0
                ) as Int) + 1
            )

        }
    }

    private fun initNav() {

        binding.drawerLayout.setScrimColor(Color.parseColor("#4c000000"))
        //侧边栏宽度为屏幕宽度的60%
        val layoutParams = binding.navLayout.root.layoutParams
        // Example: a 1080-pixel-wide screen gives a 648-pixel drawer.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) * 0.6).toInt()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.navLayout.root.layoutParams = layoutParams

        binding.navLayout.ivClose.setOnClickListener {
            onSlideBar()
        }

        binding.navLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.navLayout.recyclerView.adapter = drawerAdapter
        // A picked option updates the highlight and stores its index under the entry that opened
        // the drawer. It then rebinds the main list so that row shows the new text, and closes the
        // drawer.
        drawerAdapter.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            adapter.notifyDataSetChanged()

            sendRecordData[contentInfo.itemType.toString() + contentInfo.title] = position.toString()
            this@CreationActivity.adapter.notifyDataSetChanged()

            onSlideBar()
        }
    }

    /**
     * Toggles the end-side drawer: it closes the drawer when visible unless locked open, and
     * otherwise opens it unless locked closed.
     */
    private fun onSlideBar() {
        val lockMode = binding.drawerLayout.getDrawerLockMode(GravityCompat.END)

        if (binding.drawerLayout.isDrawerVisible(GravityCompat.END) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                binding.drawerLayout.openDrawer(GravityCompat.END)
            }
        }

    }

    override fun createObserver() {

    }

    /**
     * Binds content entries by itemType. Type 1 is a choice row showing the picked option, and
     * type 2 is an input whose keyboard turns numeric for word-count titles. Types 3 and 4 are
     * inputs with a clear button. Each input row writes its text straight into sendRecordData.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
            addItemType(4, R.layout.item_creation4)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    // Looks up the stored index in the entry's options. This relies on the "0"
                    // seeded in init for every choice entry.
                    helper.setText(
                        R.id.tvContent,
                        item.data!![sendRecordData[item.itemType.toString() + item.title]!!.toInt()]
                    )
                }
                2 -> {
                    helper.setText(R.id.tvTitle, item.title)

                    val edittext = helper.getView<EditText>(R.id.edittext)
                    // A recycled row still holds the watcher of the entry it showed before: drop it and show
                    // this entry's own value before watching for this entry.
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    // The value is set before the new watcher is attached, so restoring it does
                    // not write back into the map.
                    edittext.setText(sendRecordData[item.itemType.toString() + item.title])
                    if (item.title.contains("字数")) {
                        edittext.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        edittext.inputType = InputType.TYPE_CLASS_TEXT
                    }

                    edittext.hint = item.inputPrompt

                    // The watcher is kept in the view's tag so the next bind of this recycled view
                    // can find and remove it. It captures this item, so edits always go to this
                    // entry's key.
                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                        }
                    }.also { edittext.addTextChangedListener(it) }
                }
                3 -> {
                    helper.setText(R.id.tvTitle, item.title)

                    val edittext = helper.getView<EditText>(R.id.edittext)
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    // Follows the same rebinding order as the type-2 row: old watcher out, stored
                    // value in, then a new watcher.
                    edittext.setText(sendRecordData[item.itemType.toString() + item.title])
                    edittext.hint = item.inputPrompt

                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                        }
                    }.also { edittext.addTextChangedListener(it) }

                    // Clearing goes through setText, so the watcher stores an empty string and the
                    // entry counts as unfilled again.
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        edittext.setText("")
                    }
                }
                // Type 4 is bound the same way as type 3 and differs only in its layout.
                4 -> {
                    helper.setText(R.id.tvTitle, item.title)

                    val edittext = helper.getView<EditText>(R.id.edittext)
                    (edittext.tag as? TextWatcher)?.let { edittext.removeTextChangedListener(it) }
                    edittext.setText(sendRecordData[item.itemType.toString() + item.title])
                    edittext.hint = item.inputPrompt

                    edittext.tag = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                        }
                    }.also { edittext.addTextChangedListener(it) }

                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        edittext.setText("")
                    }
                }
            }
        }
    }

    inner class DrawerRecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        /**
         * Highlights the row whose layout position equals selectPosition with the selected
         * background and white text. Other rows get the plain background and grey text, so a
         * notifyDataSetChanged after changing selectPosition moves the highlight.
         */
        override fun convert(holder: BaseViewHolder, item: String) {

            holder.setText(R.id.tvName, item)
            //设置选中item
            val position = holder.layoutPosition

            holder.setBackgroundResource(
                R.id.itemRoot,
                if (position == selectPosition) {
                    R.drawable.oval_role_select1
                } else {
                    R.drawable.oval_role_select
                }
            )

            holder.setTextColor(
                R.id.tvName,
                Color.parseColor(if (position == selectPosition) "#FFFFFF" else "#6D7686")
            )
        }
    }
}
