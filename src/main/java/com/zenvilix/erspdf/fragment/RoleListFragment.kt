/*
 * Shows the built-in roles as a vertical list, parsed with Gson from the roleList.json asset.
 * Tapping a role turns it into a ChatListInfo, with a generated self-description, and opens
 * ChatAiActivity with it. Each row resolves the role's image name to a drawable at bind time.
 */
package com.zenvilix.erspdf.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.FileUtils
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.bean.RoleSystemInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.FragmentRoleListBinding

/**
 * 角色对话列表
 */
class RoleListFragment : BaseFragment<FragmentRoleListBinding>() {

    private val adapter = RecyclerAdapter(R.layout.item_role_list_chat)

    /**
     * Replaced by getData with the parsed roles, and the adapter receives a mutable copy of it.
     */
    var list: List<RoleSystemInfo> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(requireContext(), adapter.data[position].let {
                // Builds the ChatListInfo from positional arguments. The fourth is a first-person
                // introduction built from the name, both tags and info, and chatImage and sex are
                // passed through.
                ChatListInfo(1, it.name, it.info, "我叫${it.name}，我的性格是${it.tag1}、${it.tag2}。我是${it.info}", it.prologue, "", 0, false, it.chatImage, it.sex)
            })
        }

        getData()
    }

    override fun createObserver() {

    }

    private fun getData() {
        val json = FileUtils.getStringBuffer(requireContext().assets.open("roleList.json")).toString()
        // The anonymous TypeToken subclass keeps the generic List<RoleSystemInfo> type at runtime,
        // so Gson builds RoleSystemInfo elements.
        val type = object : TypeToken<List<RoleSystemInfo>>() {}.type
        list = Gson().fromJson<List<RoleSystemInfo>>(json, type)
        adapter.setNewData(list.toMutableList())
        binding.llEmpty.visibility = if (list.size == 0) View.VISIBLE else View.GONE

    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<RoleSystemInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: RoleSystemInfo) {
            holder.setImageResource(R.id.ivHead, getImageResourceId(item.image))
            holder.setText(R.id.tvName, item.name)
            // A sex value of 0 shows the man icon, and any other value shows the woman icon.
            holder.setImageResource(R.id.ivSex, if (item.sex == 0) R.drawable.man else R.drawable.woman)
            // Each tag gets a leading '#'. For example, a tag1 of "calm" is shown as "#calm".
            holder.setText(R.id.tvTag1, "#${item.tag1}")
            holder.setText(R.id.tvTag2, "#${item.tag2}")
            holder.setText(R.id.tvInfo, item.info)
        }

        private fun getImageResourceId(image: String): Int {
            // Looks up the drawable whose resource name equals the image string. getIdentifier
            // returns 0 when no drawable has that name.
            return resources.getIdentifier(image, "drawable", context.packageName);
        }
    }
}
