/*
 * Searches stored creation entries by title through a local database DAO and lists the matches.
 * Tapping a match opens CreationActivity for that entry. The search button trims the query and
 * rejects an empty one. It then queries searchTitle in a lifecycleScope coroutine and switches
 * between the empty layout and the result list with its tip. One adapter field serves both the
 * item click listener and every result set. The adapter resolves each entry's image name to a
 * drawable by name. The clear icon is visible only while the search field has text.
 */
package com.zenvilix.erspdf.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.databinding.ActivitySearchBinding
import kotlinx.coroutines.launch

class SearchActivity: BaseAdActivity<ActivitySearchBinding>() {
    /**
     * Created once with the item layout. Each search replaces its data in place, so the click
     * listener set in init stays attached.
     */
    val adapter = RecyclerAdapter(R.layout.item_search_creation)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        binding.llReturn.setOnClickListener {
            setTitleReturnClick()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the field. Position indexes the data last passed
        // to setNewData, so the cast to CreationListInfo holds.
        adapter.setOnItemClickListener { adapter, view, position ->
            val info = adapter.data[position] as CreationListInfo
            CreationActivity.startActivity(this, info)
        }
        binding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged below, which hides this clear icon again.
            binding.edittext.setText("")
        }

        binding.tvSearch.setOnClickListener {
            val content = binding.edittext.text.toString().trim()
            if (content == "") {
                toast("请输入你要搜索的内容")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
                // Converted to a mutable list because setNewData takes one.
                val searchTitle = creationListInfoDao.searchTitle(content).toMutableList()
                // When nothing matches, the adapter keeps its previous results and the list is
                // only hidden.
                if (searchTitle.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.llContentTip.visibility = View.GONE
                    toast("暂无检索任何相关内容")
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llContentTip.visibility = View.VISIBLE
                    adapter.setNewData(searchTitle)
                }
            }
        }

        binding.edittext.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.ivClear.visibility = if (s.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

    }

    override fun createObserver() {}

    /**
     * Declared inner so that getImageResourceId can reach the activity's resources.
     */
    inner class RecyclerAdapter(layoutResId: Int): BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setImageResource(R.id.imageView, getImageResourceId(item.image))
            holder.setText(R.id.tvTitle, item.title)
        }

        private fun getImageResourceId(image: String): Int {
            // Looks up a drawable in this app's package by the entry's image name. getIdentifier
            // returns 0 when no drawable of that name exists.
            return resources.getIdentifier(image, "drawable", context.packageName)
        }
    }

}
