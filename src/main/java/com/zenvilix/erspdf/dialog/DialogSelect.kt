/*
 * Shows a list of strings as a grid in a full-width dialog pinned to the bottom of the screen,
 * lets the user highlight one entry, and hands that entry back on confirm. A tap stores the tapped
 * index in the dialog's position field and redraws every row, and the inner adapter compares each
 * row against that shared index to choose its styling. Callers attach an OnCallback through the
 * chainable setListener before showing the dialog.
 */
package com.zenvilix.erspdf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.ext.toast
import com.ly.tool.util.ScreenUtils
import com.ly.tool.view.RecyclerSpaceItemDecoration
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.databinding.DialogSelectBinding

/**
 * spanCount sets both the grid's column count and the column count given to the spacing
 * decoration, so the two stay aligned.
 */
class DialogSelect(context: Context, val title: String, val list: List<String>, val spanCount: Int = 3) : Dialog(context, R.style.dialog_translation) {

    //适配器实例
    private val adapter = RecyclerAdapter(R.layout.item_role_select)

    //选中的下标
    private var position = -1

    /**
     * Stays null until setListener is called; confirming then just dismisses without reporting
     * anything.
     */
    private var callback: OnCallback? = null
    fun setListener(callback: OnCallback): DialogSelect {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DialogSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        //窗口显示在底部
        window?.setGravity(Gravity.BOTTOM)
        // The attributes are edited on the window's copy and then assigned back, which is what
        // makes the new width and height take effect.
        val attributes: WindowManager.LayoutParams? = window?.attributes
        //设置窗口宽度为充满全屏
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置窗口高度为包裹内容
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        window?.attributes = attributes

        //标题
        binding.tvTitle.text = title
        //设置布局管理器
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        //加入自定义的分割线行、列
        binding.recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(spanCount, ScreenUtils.dp2px(context, 12f), ScreenUtils.dp2px(context, 10f)))
        //设置适配器
        binding.recyclerView.adapter = adapter
        //设置数据源
        adapter.setNewData(list.toMutableList())
        //设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            this@DialogSelect.position = position
            // A full redraw is needed so the row selected before loses its highlight as well as
            // the new row gaining it.
            adapter.notifyDataSetChanged()
        }
        binding.ivReturn.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // -1 is the initial value and stays until the first tap, so confirming before any
            // choice shows a toast and leaves the dialog open.
            if (position == -1) {
                context.toast("请先选择一个数据")
                return@setOnClickListener
            }
            //确认返回
            callback?.onConfirm(list[position], position)
            // Dismissal happens only after the callback has received the chosen string and its
            // index.
            dismiss()
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvName, item)

            // The inner class reads the dialog's position field directly; for example, after a tap
            // on index 2 only the row at layoutPosition 2 gets oval_role_select1 and white text,
            // and all other rows get the grey style.
            val isSlect: Boolean = holder.layoutPosition == position
            holder.setBackgroundResource(R.id.itemRoot, if (isSlect) R.drawable.oval_role_select1 else R.drawable.oval_role_select)
            holder.setTextColor(R.id.tvName, Color.parseColor(if (isSlect) "#FFFFFF" else "#AFB2C7"))
        }
    }

    interface OnCallback {
        fun onConfirm(content: String, position: Int)
    }
}
