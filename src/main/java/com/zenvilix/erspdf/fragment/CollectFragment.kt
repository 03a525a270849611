/*
 * Lists the CreationListInfo rows that getCollectList returns from the database DAO, and lets the
 * user remove single entries or clear all of them. Each change sets collect to false, writes it
 * through the DAO and then posts RefreshCreationListDataEventBus. The fragment subscribes to that
 * event on the main thread and re-queries the list, so the adapter is always refilled from the
 * query and never edited in place. init calls the same handler directly to load the first page of
 * data.
 */
package com.zenvilix.erspdf.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.dialog.DialogTextViewBuilder
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.CreationActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.databinding.FragmentCollectBinding
import com.zenvilix.erspdf.eventbus.RefreshCreationListDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收藏
 */
class CollectFragment : BaseFragment<FragmentCollectBinding>() {

    //列表数据
    var list: List<CreationListInfo> = mutableListOf()

    //适配器实例
    private val adapter = RecyclerAdapter(R.layout.item_collect)

    override fun init(savedInstanceState: Bundle?) {
        //设置布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        //设置适配器
        binding.recyclerView.adapter = adapter
        // BaseQuickAdapter only sends child clicks for view ids registered here, so the child
        // click listener below fires only for the collect icon and the delete row.
        adapter.addChildClickViewIds(R.id.ivCollect, R.id.llItemDelete)
        //设置Item子控件点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCollect || view.id == R.id.llItemDelete)
            //取消收藏某一项
                DialogTextViewBuilder.Builder(context, "", "是否取消收藏", "是")
                        .twoButton("否")
                        .listener(object : DialogTextViewBuilder.ListenerRealize() {
                            override fun oneClick() {
                                super.oneClick()
                                binding.recyclerView.closeMenu()
                                // The position is the one captured when the child view was
                                // clicked, and the data is read only once the user confirms in the
                                // dialog.
                                val info = adapter.data[position] as CreationListInfo
                                cancelCollect(info)
                            }
                        })
                        .build(false)
        }
        //设置具体Item点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            CreationActivity.startActivity(requireContext(), adapter.data[position] as CreationListInfo)
        }
        //刷新列表数据
        onRefreshData(RefreshCreationListDataEventBus())
    }


    /**
     * 清空列表数据
     */
    fun clearData() {
        DialogTextViewBuilder.Builder(context, "", "是否清空所有收藏记录", "是")
                .twoButton("否")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        lifecycleScope.launch {
                            // Every row held by the adapter is a collected entry, so clearing the
                            // flag on each row and writing them in a single update empties the
                            // whole collection; with an empty adapter, the update receives an
                            // empty list.
                            adapter.data.forEach {
                                //清空收藏标识
                                it.collect = false
                            }
                            //清空
                            DatabaseSingle.instance.db.creationListInfoDao().update(adapter.data)
                            // The posted event leads to onRefreshData, which re-queries the list
                            // and shows the empty view once nothing is collected.
                            EventBus.getDefault().post(RefreshCreationListDataEventBus())
                        }
                    }
                }).build(false)
    }

    /**
     * 取消收藏
     */
    private fun cancelCollect(info: CreationListInfo) {
        lifecycleScope.launch {
            // The flag is changed on the same object the adapter holds, and that object is then
            // passed to the DAO update.
            info.collect = false
            DatabaseSingle.instance.db.creationListInfoDao().update(info)
            //刷新列表
            EventBus.getDefault().post(RefreshCreationListDataEventBus())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        lifecycleScope.launch {
            //查询收藏数据
            this@CollectFragment.list = DatabaseSingle.instance.db.creationListInfoDao().getCollectList().toMutableList()
            //设置数据
            adapter.setNewData(this@CollectFragment.list.toMutableList())
            // The empty view depends on the freshly queried list; for example, a query returning 0
            // rows shows llEmpty, and 3 rows hide it.
            binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
            // The introduction is shown with an "@" prefix.
            holder.setText(R.id.tvContent, "@" + item.introduction)
        }

        private fun getImageResourceId(image: String): Int {
            // The image field holds a drawable name that is looked up by name at bind time, and
            // getIdentifier returns 0 when no drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }


    /**
     * Returning true opts this fragment into the event bus, and onRefreshData depends on that to
     * receive posted refresh events.
     */
    override fun useEventBus(): Boolean = true

    /**
     * The fragment has no observers to register, because every refresh arrives through the event
     * bus subscriber.
     */
    override fun createObserver() {
    }
}
