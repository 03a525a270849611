/*
 * Runs a chat screen for one conversation entry passed in the launching Intent, keeping messages
 * in the adapter list and in a Room-style database keyed by the entry title. Sending appends the
 * user message and a waiting placeholder, then AiInterface is called with a trimmed context list
 * built from the adapter data; the reply or error updates both the list and the database. A swipe
 * refresh pages older rows from the database in front of the list, tracked by historyCount and
 * page. continuousPosition is shared by the send path and the menu actions and marks where the
 * context sent to the AI begins.
 */
package com.zenvilix.erspdf.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.ensureUse
import com.ly.tool.ext.toast
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.TimeUtils
import com.ly.tool.util.ToastUtils
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.ai.AiInterface
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.ActivityChatAiBinding
import com.zenvilix.erspdf.dialog.MorePopupWindow
import com.zenvilix.erspdf.eventbus.RefreshIntellectDataEventBus
import com.zenvilix.erspdf.eventbus.RefreshRoleDataEventBus
import com.zenvilix.erspdf.utils.SoftHideKeyBoardUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ChatAiActivity : BaseAdActivity<ActivityChatAiBinding>() {

    /**
     * Set from the Intent at the start of init; every other method reads it, so nothing may run
     * before init.
     */
    lateinit var info: ChatListInfo
    val adapter: RecyclerAdapter = RecyclerAdapter(R.layout.item_chat_ai)
    /**
     * True from the moment a message is sent until onComplete; while true, sendData refuses new
     * input.
     */
    private var isResponse = false
    /**
     * Number of stored rows for this title, read once in setIsRefreshAndWelcome; it drives paging
     * and whether the history hint row is shown.
     */
    private var historyCount = 0
    /**
     * Next history page to load, starting at 1; convert also uses it to choose the text of the
     * history hint.
     */
    private var page = 1
    /**
     * Upper id bound passed to the paging query, kept at Int.MAX_VALUE until the first row of
     * getTypeLast supplies an id.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE
    /**
     * Index in the filtered context list at and before which entries are left out of requests; -1
     * keeps all of them.
     */
    var continuousPosition = -1

    companion object {
        /**
         * Puts the entry into the Intent under the "EXTRA_DATA" key that init reads back with a
         * non-null assertion.
         */
        fun startActivity(context: Context, info: ChatListInfo) {
            val intent = Intent(context, ChatAiActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity is started without the extra, so
        // startActivity is the expected entry point.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        // Type 1 gets a white title bar in initView, so dark status bar icons are chosen; other
        // types get a blue bar and light icons.
        if (info.type == 1) {
            StatusBarUtil.setLightMode(this)
        } else {
            StatusBarUtil.setDarkMode(this)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)
        // initView attaches the adapter before initData adds the welcome item, so this order keeps
        // the first item visible.
        initView()
        initData()
    }

    fun initData(){
        // The database reads in setIsRefreshAndWelcome are suspend calls, so they run in the
        // lifecycle scope and stop with the activity.
        lifecycleScope.launch{
            setIsRefreshAndWelcome(info)
        }
    }

    private fun ensureSendData() {
        // Runs sendData only after the ensureUse check for the chat function passes, the same gate
        // the send button uses.
        ensureUse(FunctionEnum.CHAT_FUNCTION.name){
            sendData()
        }
    }

    override fun createObserver() {
    }

    private fun initDialogueChat() {
        // Only the entry with this exact title auto-sends its stored content; the call to sendData
        // bypasses the ensureUse gate.
        if (info.title == "Ai对话"){
            if (info.content.isNotEmpty()){
                binding.edittext.setText(info.content)
                sendData()
            }
        }
    }

    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()
        // The welcome item shows the prologue as an AI-side row (role 0) with the last argument
        // true, the flag that filters and convert treat as isIgnore, so it is never sent as
        // context.
        list.add(ChatInfo("", 0, 0, "", info.prologue, true))
        adapter.setNewData(list)
    }

    private fun initView() {
        setTitleCenter(info.title)
        setTitleRightImageView(R.drawable.more_icon)
        binding.llRight.setOnClickListener {
            MorePopupWindow(context).setClickView(binding.ivRight)
                .isShowDelete(!info.isSystem)
                .setOnItemClickListener(object : MorePopupWindow.OnItemClickListener {
                    override fun onCancelContinuousDialogue() {
                        DialogTextViewBuilder.Builder(context, "温馨提示", "是否删除上下文关联", "是").twoButton("否").listener(object :
                            DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                // Same context filter as filterContinuousList: drops isIgnore rows
                                // and the role 2 placeholder, keeps roles 0 and 1 with id 0.
                                val list = adapter.data.filter { !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0 }
                                // While a reply is pending the last row is the placeholder, so the
                                // cut keeps only the newest filtered entry, the user message being
                                // answered; otherwise every current entry is cut. With 4 filtered
                                // entries: pending gives 2, so index 3 stays; idle gives 3, so
                                // nothing stays.
                                if (adapter.data[adapter.data.size - 1].role == 2) {
                                    continuousPosition = list.size - 2
                                } else {
                                    continuousPosition = list.size - 1
                                }
                            }
                        }).build(false)
                    }

                    override fun onDeleteRecord() {
                        DialogTextViewBuilder.Builder(context, "温馨提示", "是否清空所有对话记录？", "是").twoButton("否").listener(object :
                            DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                lifecycleScope.launch {
                                    // Deletes every stored row for this title; the list, cut
                                    // position and welcome item are then rebuilt through initData,
                                    // which recounts history as zero.
                                    DatabaseSingle.instance.db.chatInfoDao()
                                        .delete(info.title)
                                    adapter.data = ArrayList()
                                    adapter.notifyDataSetChanged()
                                    continuousPosition = -1
                                    initData()
                                }
                            }
                        }).build(false)
                    }

                    override fun onEdit() {
                        val intent = Intent(context, AddIntellectActivity::class.java)
                        intent.putExtra("EXTRA_DATA", info)
                        myActivityLauncher.launch(intent)
                    }

                    override fun onDelete() {
                        DialogTextViewBuilder.Builder(context, "温馨提示", "删除后不再恢复，是否删除智能体？", "是").twoButton("否").listener(object :
                            DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                lifecycleScope.launch {
                                    // Chat rows go first, then the list entry itself; the posted
                                    // event lets other screens reload before this one closes.
                                    DatabaseSingle.instance.db.chatInfoDao().delete(info.title)
                                    DatabaseSingle.instance.db.chatListInfoDao().delete(info)
                                    EventBus.getDefault().post(RefreshIntellectDataEventBus())
                                    finish()
                                }
                            }
                        }).build(false)
                    }

                }).show()
        }
        // Only type 2 entries get the more menu; type 1 gets the avatar, sex icon and intro row
        // and the white theme, other types the blue theme.
        binding.llRight.visibility = if (info.type == 2) View.VISIBLE else View.GONE
        binding.ivHead.visibility =  if (info.type == 1) View.VISIBLE else View.GONE
        binding.ivSex.visibility =  if (info.type == 1) View.VISIBLE else View.GONE
        binding.tvRoleInfo.visibility = if (info.type == 1) View.VISIBLE else View.GONE
        binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
        binding.rootLayout.setBackgroundColor(Color.parseColor(if (info.type == 1) "#FFFFFF" else "#2871FF"))
        binding.titleRoot.setBackgroundColor(Color.parseColor(if (info.type == 1) "#FFFFFF" else "#2871FF"))
        binding.tvTitleCenter.setTextColor(Color.parseColor(if (info.type == 1) "#333333" else "#FFFFFF"))
        binding.ivReturn.setImageResource(if (info.type == 1) R.drawable.return_icon1 else R.drawable.return_icon)
        if (info.image.isNotEmpty()){
            // The image field holds a drawable name, resolved to a resource id at runtime; an
            // unknown name yields 0.
            binding.ivHead.setImageResource(resources.getIdentifier(info.image, "drawable", context.packageName))
        }
        if (info.info.isNotEmpty()){
            binding.tvRoleInfo.text = "简介：${info.info}"
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorTheme)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.copy)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.copy) {
                // Copies the text of the tapped row; only the view registered with
                // addChildClickViewIds triggers this listener.
                PublicUtil.copyTextToClipboard(context, (adapter.data[position] as ChatInfo).content)
                toast("已复制")
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch{
                getHistoryData()
            }
        }
        binding.ivSend.setOnClickListener {
            ensureUse(FunctionEnum.CHAT_FUNCTION.name){
                sendData()
            }
        }
    }

    fun sendData() {
        // Order matters: the user message is added before requestData so filterContinuousList
        // includes it, and the placeholder added next has role 2 and is filtered out.
        if (TextUtils.isEmpty(binding.edittext.text.toString())) {
            ToastUtils.show("请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils.show("正在回答中，请回答完毕后再发送")
            return
        }
        recordAndShow(info.title, 1, System.currentTimeMillis(), binding.edittext.text.toString())
        binding.edittext.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    private fun requestData() {
        val list = filterContinuousList()
        // AiInterface calls exactly one of onSucceed, onError or onToLongError per attempt, and
        // onComplete clears isResponse and removes the placeholder.
        AiInterface.requestResponse(context, list, info.info, object : AiInterface.Listener{
            override fun onSucceed(data: String) {
                // The reply is stored with role 0 and the current time, then counted against the
                // free allowance.
                recordAndShow(info.title, 0, System.currentTimeMillis(), data)
                addFreeUseCount()
            }

            override fun onError(data: String) {
                ToastUtils.show("数据错误，请重试：$data")
                // Removes the failed user message from the list and from the database so it is not
                // resent as context.
                lifecycleScope.launch{
                    deleteErrorInfoDatabase()
                }
            }

            override fun onToLongError() {
                // On a too-long error the cut moves to just before the last filtered entry and the
                // request is retried, so only the newest user message is sent. With 7 filtered
                // entries the position becomes 5 and only index 6 goes out.
                val list = adapter.data.filter { !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0 }
                continuousPosition = list.size - 2
                requestData()
            }

            override fun onComplete() {
                isResponse = false
                adapter.hideWaiting()
            }
        })
    }

    private fun addFreeUseCount() {
        lifecycleScope.launch {
            // Counts successful replies against the configured free trials in a per-user
            // preference keyed by user name plus function name. With 3 free trials and 2 used, the
            // server is told and the count becomes 3; after that 3 > 3 fails and nothing more is
            // reported.
            val freeUseCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            val useCount = SpUtils.get(CacheUtils.getUserName()+ FunctionEnum.CHAT_FUNCTION.name, 0) as Int
            if (freeUseCount > 0 && freeUseCount > useCount) {
                HttpUtils.getService(ServiceApiKotlin::class.java).addFreeUseCount(AddFreeUseCountDto(FunctionEnum.CHAT_FUNCTION.name))
                SpUtils.put(CacheUtils.getUserName()+ FunctionEnum.CHAT_FUNCTION.name, (SpUtils.get(CacheUtils.getUserName()+ FunctionEnum.CHAT_FUNCTION.name, 0) as Int) + 1)
            }
        }
    }

    private fun filterContinuousList(): ArrayList<ChatInfo> {
        // Keeps only roles 0 and 1 with id 0 and not isIgnore, so the welcome row and the waiting
        // placeholder are never sent.
        val list = adapter.data.filter { !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0 }
        val uncutList = ArrayList<ChatInfo>()
        list.forEachIndexed { index, chatInfo ->
            if (index > continuousPosition) {
                uncutList.add(chatInfo)
            }
        }
        val sendList = ArrayList<ChatInfo>()
        // Caps the context at twice the configured chat count. With a cap of 3 and 9 entries after
        // the cut, 9 > 6, so only the last entry is sent and the cut moves to index 7, leaving the
        // next request with the last reply and the new message.
        if (uncutList.size > (CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2)) {
            sendList.add(uncutList[uncutList.size -1])
            continuousPosition = list.size - 2
        } else {
            sendList.addAll(uncutList)
        }
        return sendList
    }

    private fun recordAndShow(type: String, role: Int, time: Long, content: String) {
        // Only user messages get a time label, and only when more than 300000 ms (5 minutes) after
        // the last row. A message at 10:06 after a row at 10:00 shows "10:06"; one at 10:03 shows
        // nothing. The welcome row has time 0, so the first user message after it is always
        // labelled.
        val showTime = if (role == 1 && adapter.data.size > 0 && (time - adapter.data[adapter.data.size - 1].time) > (60 * 5 * 1000)) TimeUtils.parse(time, "HH:mm") else ""
        // This local shadows the info field; type is stored as the entry title, which is the key
        // for all later queries and deletes.
        val info = ChatInfo(type, role, time, showTime, content, false)
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        lifecycleScope.launch {
            setDatabase(info)
        }
    }

    private suspend fun setDatabase(info: ChatInfo) {
        DatabaseSingle.instance.db.chatInfoDao().insert(info)
    }

    private suspend fun setIsRefreshAndWelcome(info: ChatListInfo) {
        // With no stored rows the swipe refresh stays disabled, so getHistoryData cannot run.
        historyCount = DatabaseSingle.instance.db.chatInfoDao().getTypeCount(info.title)
        binding.swipeRefresh.isEnabled = historyCount > 0
        val list = DatabaseSingle.instance.db.chatInfoDao().getTypeLast(info.title)
        list?.run {
            if (this.isNotEmpty()) lastHistoryChatInfoId = this.first().id
        }
        // The welcome item is added after the history count is known, so convert can decide
        // whether to show the history hint on it.
        addFirstWelcome()
        initDialogueChat()
    }

    suspend fun getHistoryData() {
        val count = 10
        // Pages backward from the end in steps of 10. With 23 rows: page 1 gives start 13, limit
        // 10; page 2 start 3, limit 10; page 3 start -7, limit 3, and refresh is then disabled
        // because start is not positive.
        val start = historyCount - page * count
        val limit = if (start < 0) (count - (0 - start)) else count
        val list = DatabaseSingle.instance.db.chatInfoDao().getInfoInTypePage(info.title, lastHistoryChatInfoId, limit, start)
        if (list.isNotEmpty()) {
            // Older rows go in front of the current list, keeping the newest at the bottom.
            adapter.data.addAll(0, list)
            adapter.notifyDataSetChanged()
            page++
        }
        cancelLoading()
        // Fewer than 10 rows or a start at or below zero means the oldest rows are reached, so
        // pulling is turned off.
        if (list.size < count || start <= 0) binding.swipeRefresh.isEnabled = false
    }

    private suspend fun deleteErrorInfoDatabase() {
        // If the placeholder is still last, the user message sits one above it; otherwise it is
        // the last row. The stored row is found by its timestamp.
        val index = if (adapter.data[adapter.data.size - 2].role == 1) adapter.data.size - 2 else adapter.data.size - 1
        val info = adapter.data[index]
        DatabaseSingle.instance.db.chatInfoDao().delete(info.time)
        adapter.data.removeAt(index)
        adapter.notifyDataSetChanged()
    }

    /**
     * Registered as a field so it exists before the activity starts. RESULT_OK from the editor
     * closes this screen after posting a refresh; any other result reloads the entry by id and
     * redraws title, sex icon and intro.
     */
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(RefreshRoleDataEventBus())
            finish()
        } else {
            lifecycleScope.launch {
                info = DatabaseSingle.instance.db.chatListInfoDao().getByIds(info.id)
                setTitleCenter(info.title)
                binding.ivSex.setImageResource(if (info.sex == 0) R.drawable.man else R.drawable.woman)
                if (info.info.isNotEmpty()){
                    binding.tvRoleInfo.text = "简介：${info.info}"
                }
            }
        }
    }

    private fun cancelLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Inner class so it can reach the activity's adapter field, binding, historyCount and page.
     */
    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId) {

        fun showWaiting() {
            // Role 2 marks the waiting row; it is only in memory and never written to the
            // database.
            val info = ChatInfo("", 2, 0, "", "", false)
            adapter.data.add(info)
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }
        fun hideWaiting() {
            // Removes the placeholder whether it is still last or a row was appended after it.
            val index = if (adapter.data[adapter.data.size - 1].role == 2) adapter.data.size - 1 else adapter.data.size - 2
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }

            // Roles 0, 1 and 2 each show one of the AI, user and waiting layouts and hide the
            // other two, since recycled holders keep previous visibility.
            holder.getView<View>(R.id.aiLayout).visibility = if (item.role == 0) View.VISIBLE else View.GONE
            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }

            holder.getView<View>(R.id.meLayout).visibility = if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }

            holder.getView<View>(R.id.aiWaitingLayout).visibility = if (item.role == 2) View.VISIBLE else View.GONE
            val ivLoadAiMessage = holder.getView<ImageView>(R.id.ivLoadAiMessage)
            ivLoadAiMessage.visibility = if (item.role == 2) View.VISIBLE else View.GONE
            if (item.role == 2) {
                // The GIF is loaded only for the waiting row.
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(ivLoadAiMessage)
            }

            // The history hint shows only on isIgnore rows and only when stored history exists;
            // its text changes once the first page has loaded.
            holder.getView<View>(R.id.historyLayout).visibility = if (historyCount > 0 && item.isIgnore ) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(R.id.tvHistoryContent,
                    if (page == 1) "下拉查看记录"
                    else "以上是聊天记录"
                )
            }
        }
    }
}
