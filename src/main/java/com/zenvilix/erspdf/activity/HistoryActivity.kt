/*
 * Shows the entries returned by getHistoryList() in a two-column grid, each with its image, title,
 * introduction and history time. Tapping an entry opens its details. A long press removes one
 * entry, and the title-bar button clears all of them. Removal does not delete the list rows: it
 * sets their history flag to false and deletes the matching creation records. Every change ends in
 * onRefreshData, which reloads from the database. onRefreshData is also an EventBus subscriber on
 * the main thread, so a posted RefreshHistoryEventBus refreshes the screen too.
 */
package com.zenvilix.erspdf.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.TimeUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.databinding.ActivityHistoryBinding
import com.zenvilix.erspdf.eventbus.RefreshHistoryEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class HistoryActivity : BaseAdActivity<ActivityHistoryBinding>() {
    /**
     * Replaced wholesale on each refresh rather than edited in place; the adapter's data is the
     * copy that clicks read from.
     */
    var list: MutableList<CreationListInfo> = mutableListOf()
    private val adapter = RecyclerAdapter(R.layout.item_history)

    /**
     * Opting in lets onRefreshData receive RefreshHistoryEventBus events posted from elsewhere.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("历史记录")
        setTitleRightImageView(R.drawable.delete_icon)
        binding.titleRoot.llRight.setOnClickListener { clearData() }

        // The span count of 2 here must match the first argument of the item decoration below, or
        // the spacing will not line up with the columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        //1.分割线
        val decoration = RecyclerSpaceItemDecoration(
            2,
            ScreenUtils.dp2px(context, 11f),
            ScreenUtils.dp2px(context, 10f)
        )
        binding.recyclerView.addItemDecoration(decoration)

        //2.item点击
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            HistoryDetailsActivity.startActivity(context, info)
        }
        // The position is captured when the item is pressed, but it is read again inside the
        // coroutine, against the adapter data at confirm time.
        adapter.setOnItemLongClickListener { _, _, position ->
            //询问，是否删除
            DialogTextViewBuilder.Builder(context, "温馨提示", "是否删除该记录？", "是")
                .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        lifecycleScope.launch {
                            val info = adapter.data[position]
                            // The list row is kept and only taken out of history; its creation
                            // records are then deleted by the entry's id.
                            info.history = false
                            DatabaseSingle.instance.db.creationListInfoDao().update(info)
                            DatabaseSingle.instance.db.creationRecordInfoDao().delete(info.id)
                            // Called directly rather than posted, so only this screen reloads
                            // after the delete.
                            onRefreshData(RefreshHistoryEventBus())
                        }
                    }
                }).build(false)
            // Returning true consumes the long press, so a click does not also fire.
            true
        }

        //3.手动刷新
        onRefreshData(RefreshHistoryEventBus())
    }

    private fun clearData() {
        //询问，是否删除
        DialogTextViewBuilder.Builder(context, "温馨提示", "是否清空所有记录？", "是")
            .twoButton("否").listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()

                    lifecycleScope.launch {
                        //先更新数据库，将History状态恢复
                        for (item in adapter.data) {
                            item.history = false
                        }
                        DatabaseSingle.instance.db.creationListInfoDao()
                            .update(adapter.data)
                        DatabaseSingle.instance.db.creationRecordInfoDao().deleteAll()
                        onRefreshData(RefreshHistoryEventBus())
                    }
                }
            }).build(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(message: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            // Reloading from the DAO after each change keeps the grid in step with the database
            // rather than patching the list by hand.
            list = DatabaseSingle.instance.db.creationListInfoDao().getHistoryList().toMutableList()
            adapter.setNewData(list)
            // The empty view is toggled after each load, so it also appears after a clear-all.
            binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    override fun createObserver() {
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            // The stored image value is resolved as a drawable name at bind time; getIdentifier
            // returns 0 when no drawable has that name.
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.introduction)
            // historyTime is formatted to month-day and hour-minute only, without the year.
            holder.setText(R.id.tvTime, TimeUtils.parse(item.historyTime, "MM-dd HH:mm"))
        }

        private fun getImageResourceId(image: String): Int {
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }
}
