/*
 * Shows the user's own chat roles, read from the local database, as a two-column grid and keeps
 * the grid current by reloading it whenever a RefreshRoleDataEventBus event arrives. The same load
 * runs once in init, so the grid is filled before any event is posted. Tapping a cell opens
 * ChatAiActivity with that entry. The create button and a long press on a type 1 entry both open
 * AddRoleActivity, and after it finishes a posted event can trigger the reload.
 */
package com.zenvilix.erspdf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.AddRoleActivity
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.FragmentCustomListBinding
import com.zenvilix.erspdf.eventbus.RefreshRoleDataEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoleCustomFragment : BaseFragment<FragmentCustomListBinding>() {

    /**
     * Built with the fragment itself; init attaches it to the RecyclerView once the binding
     * exists.
     */
    private val adapter = RecyclerAdapter(R.layout.item_role_list_chat)

    var list: List<ChatListInfo> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {

        binding.tvCreateRole.setOnClickListener {
            startAddRole(null)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The decoration's column count of 2 must match the GridLayoutManager span count, and the
        // 12dp gaps are converted to pixels for this screen.
        binding.recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(2, ScreenUtils.dp2px(context, 12f), ScreenUtils.dp2px(context, 12f)))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(requireContext(), adapter.data[position])
        }
        // A long press on a role (type 1) opens it for editing; other entries are left alone.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.type == 1) startAddRole(Bundle().apply { putParcelable("EXTRA_DATA", item) })
            // Returning true consumes the long press for roles. For other types, returning false
            // leaves the gesture unconsumed.
            item.type == 1
        }

        // Calls the subscriber directly with a new, empty event because the event carries no data
        // and only triggers a reload.
        onRefreshData(RefreshRoleDataEventBus())
    }

    /** Opens AddRoleActivity: without extras to create a role, with one under "EXTRA_DATA" to edit it. */
    private fun startAddRole(extras: Bundle?) {
        startActivity(Intent(requireContext(), AddRoleActivity::class.java).apply { extras?.let { putExtras(it) } })
    }

    override fun createObserver() {

    }

    /**
     * Opts this fragment into EventBus delivery, which onRefreshData needs in order to receive
     * refresh events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the adapter and the empty view are updated
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshRoleDataEventBus) {
        // lifecycleScope cancels the load if the fragment is destroyed before the query finishes.
        lifecycleScope.launch {
            val chatListInfoDao = DatabaseSingle.instance.db.chatListInfoDao()
            val data = chatListInfoDao.getAll().toMutableList()
            adapter.setNewData(data)
            // The empty-state view shows only when the query returns zero rows. For example, an
            // empty table gives size 0 and VISIBLE.
            binding.llEmpty.visibility = if (data.size == 0) View.VISIBLE else View.GONE
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setText(R.id.tvName, item.title)
        }

    }
}
