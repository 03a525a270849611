/*
 * Shows a two-column staggered grid of questions parsed from the questionList.json asset. An extra
 * first card is added in front of the parsed entries. Position 0 is treated as a chat shortcut
 * everywhere: the adapter shows its add layout, and tapping it opens a chat. Every other card
 * shows a question and answer. Tapping such a card or its tvAll opens the details screen, and its
 * tvQuestionButton opens a chat titled with that question.
 */
package com.zenvilix.erspdf.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.FileUtils
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.QuestionDetailsActivity
import com.zenvilix.erspdf.bean.QuestionInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.FragmentQuestionBinding

class QuestionsFragment : BaseFragment<FragmentQuestionBinding>() {

    /**
     * The item layout holds both the llAdd and llData sections; convert picks which one is visible
     * per row.
     */
    private val adapter = RecyclerAdapter(R.layout.item_questions)
    var list: List<QuestionInfo> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        // A TypeToken is needed because a plain List class carries no element type for Gson to
        // use.
        val listType = object : TypeToken<List<QuestionInfo>>() {}.type
        // The asset is read and parsed again on every init; a missing asset makes assets.open
        // throw.
        val jsonList: MutableList<QuestionInfo> =
            Gson().fromJson(
                FileUtils.getStringBuffer(
                    requireContext().assets.open(
                        "questionList.json"
                    )
                ).toString(), listType
            )
        // Inserting at index 0 shifts every JSON entry down one, so adapter position n shows JSON
        // entry n-1.
        jsonList.add(0, QuestionInfo("Ai对话", "", "", ""))
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The span count 2 matches the layout manager's two columns; both 8dp gaps are converted
        // to pixels for the current screen.
        binding.recyclerView.addItemDecoration(
            RecyclerSpaceItemDecoration(
                2,
                ScreenUtils.dp2px(context, 8f),
                ScreenUtils.dp2px(context, 8f)
            )
        )
        binding.recyclerView.adapter = adapter
        // Child views only report clicks to the listener below once their ids are registered here.
        adapter.addChildClickViewIds(R.id.tvAll, R.id.tvQuestionButton)
        // The click handlers read adapter.data rather than jsonList, so they always use the rows
        // currently shown.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvAll) {
                QuestionDetailsActivity.startActivity(requireContext(), adapter.data[position])
            } else if (view.id == R.id.tvQuestionButton) {
                ChatAiActivity.startActivity(
                    requireContext(), ChatListInfo(0,
                        adapter.data[position].title,
                        "",
                        "",
                        "HI，你好，我是AI对话，你有什么问题，都可以向我咨询！",
                        "",
                        0L))
            }
        }
        // The position 0 check depends on the chat card inserted at index 0; every other row opens
        // its details.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                ChatAiActivity.startActivity(
                    requireContext(), ChatListInfo(0,
                        adapter.data[position].title,
                        "",
                        "",
                        "HI，你好，我是AI对话，你有什么问题，都可以向我咨询！",
                        "",
                        0L))
            }else {
                QuestionDetailsActivity.startActivity(requireContext(), adapter.data[position])
            }
        }
        // Hands the list with the inserted card to the adapter, which triggers binding through
        // convert.
        adapter.setNewData(jsonList)
    }

    override fun createObserver() {
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<QuestionInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
            // setGone hides a view when its flag is true, so row 0 shows only llAdd and every
            // other row shows only llData.
            holder.setGone(R.id.llAdd, holder.layoutPosition != 0)
            holder.setGone(R.id.llData, holder.layoutPosition == 0)
            holder.setText(R.id.tvQuestion, item.questions)
            holder.setText(R.id.tvAnswer, item.answer)
        }
    }
}
