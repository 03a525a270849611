/*
 * Shows creation entries from the local database in a two-column grid, under a header of four tool
 * shortcuts that look entries up by title. A tap on an entry or a tool opens one of two screens.
 * Some open the chat screen with a ChatListInfo built from the entry's title and the title of its
 * first content item. The rest open the creation screen with the entry itself. Each refresh
 * replaces the list field and the adapter's data together. A refresh runs once from init and again
 * whenever a RefreshCreationListDataEventBus event reaches onRefreshData.
 */
package com.zenvilix.erspdf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.CreationActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.databinding.FragmentCreationBinding
import com.zenvilix.erspdf.eventbus.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能模块 Fragment
 */
class CreationFragment : BaseFragment<FragmentCreationBinding>() {

    /**
     * Holds the last query result. The header buttons search this list, while item taps read
     * adapter.data, which each refresh sets to the same list.
     */
    var list: MutableList<CreationListInfo> = mutableListOf()
    private val adapter = RecyclerAdapter(R.layout.item_list_creation)

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        // Clearing old headers first stops a repeated init on this same adapter from stacking a
        // second header.
        adapter.removeAllHeaderView()
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_creation_headerview, null)
        headerView.findViewById<RelativeLayout>(R.id.llTool1).setOnClickListener {//工具1
            // Before the first database load fills the list no entry matches, and the tap does
            // nothing. The same holds for the other tool buttons.
            list.firstOrNull { it.title == "PPT大纲" }?.let { CreationActivity.startActivity(requireContext(), it) }
        }
        headerView.findViewById<RelativeLayout>(R.id.llTool2).setOnClickListener {//工具2
            list.firstOrNull { it.title == "剧情编剧" }?.let { CreationActivity.startActivity(requireContext(), it) }
        }
        headerView.findViewById<RelativeLayout>(R.id.llTool3).setOnClickListener {//工具3
            list.firstOrNull { it.title == "自媒体写作" }?.let { CreationActivity.startActivity(requireContext(), it) }
        }
        headerView.findViewById<RelativeLayout>(R.id.llTool4).setOnClickListener {//工具4
            list.firstOrNull { it.title == "星座情感" }?.run {
                // Unlike tools 1 to 3, this tool opens the chat screen. The matched entry needs at
                // least one content item, since content[0] is read.
                ChatAiActivity.startActivity(
                    requireContext(), ChatListInfo(
                        0, this.title, "", "我是${this.title}顾问", this.content[0].title, "", 0L
                    )
                )
            }
        }
        adapter.addHeaderView(headerView)

        adapter.setOnItemClickListener { adapter, view, position ->
            val data = this.adapter.data[position]
            // These four titles open the chat screen, and every other title opens the creation
            // screen.
            if (data.title == "历史学家" || data.title == "生活经验" || data.title == "星座情感" || data.title == "高情商表达") {
                // The ChatListInfo uses id 0, the entry title, a prompt built from the title and
                // the first content item's title. For a tap on 生活经验 the prompt is "我是生活经验顾问".
                ChatAiActivity.startActivity(
                    requireContext(), ChatListInfo(
                        0, data.title, "", "我是${data.title}顾问", data.content[0].title, "", 0L
                    )
                )
            } else {
                CreationActivity.startActivity(requireContext(), this.adapter.data[position])
            }
        }

        // A direct call loads the grid the first time, because no refresh event has been posted
        // yet when the fragment starts.
        onRefreshData(RefreshCreationListDataEventBus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        // The query runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            list = DatabaseSingle.instance.db.creationListInfoDao().getAll().toMutableList()//查询列表
            adapter.setNewData(list)
        }
    }

    override fun createObserver() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            var textView = holder.getView<TextView>(R.id.tvType)
            // Titles fall into three groups. INVISIBLE titles keep the label's space but show no
            // text, and VISIBLE titles show item.types; all eight named titles hide viewSpace. Any
            // other title removes the label with GONE and shows viewSpace instead. Every branch
            // sets both views, so a recycled holder keeps no state from its previous item.
            when (item.title) {//更新类型
                "短视频脚本" -> {
                    textView.visibility = View.INVISIBLE
                    holder.setGone(R.id.viewSpace, true)
                }
                "PPT大纲" -> {
                    textView.visibility = View.INVISIBLE
                    holder.setGone(R.id.viewSpace, true)
                }
                "剧情编剧" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = item.types
                    holder.setGone(R.id.viewSpace, true)
                }
                "历史学家" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = item.types
                    holder.setGone(R.id.viewSpace, true)
                }
                "工作总结" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = item.types
                    holder.setGone(R.id.viewSpace, true)
                }
                "满分作文" -> {
                    textView.visibility = View.VISIBLE
                    textView.text = item.types
                    holder.setGone(R.id.viewSpace, true)
                }
                "生活经验" -> {
                    textView.visibility = View.INVISIBLE
                    holder.setGone(R.id.viewSpace, true)
                }
                "诗歌情诗" -> {
                    textView.visibility = View.INVISIBLE
                    holder.setGone(R.id.viewSpace, true)
                }
                else -> {
                    textView.visibility = View.GONE
                    holder.setGone(R.id.viewSpace, false)
                }
            }
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvIntroduction, item.introduction)
        }

        /**
         * getIdentifier returns 0 when no drawable has the given name.
         */
        private fun getImageResourceId(image: String): Int {//通过图片名称获取
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }
}
