/*
 * Shows a focusable drop-down menu of four rows under an anchor view and forwards each row tap to
 * one OnItemClickListener method. Callers chain setClickView, isShowDelete and
 * setOnItemClickListener, each of which returns the same instance, and then call show. The anchor
 * must be set before show. A row tap closes the popup whether or not a listener is set.
 */
package com.zenvilix.erspdf.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenvilix.erspdf.R

class MorePopupWindow(context: Context) {
    private val view: View = LayoutInflater.from(context).inflate(R.layout.popup_more, null)
    private val popup = PopupWindow(
        view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    )
    private var clickView: View? = null
    private var listener: OnItemClickListener? = null

    init {
        popup.isOutsideTouchable = true
        // Rows are wired once, at construction. Each lambda reads the listener at tap time, so a
        // listener set later still receives taps.
        row(R.id.tvCancelContinuous) { it.onCancelContinuousDialogue() }
        row(R.id.tvDeleteRecord) { it.onDeleteRecord() }
        row(R.id.tvEdit) { it.onEdit() }
        row(R.id.tvDelete) { it.onDelete() }
    }

    private fun row(id: Int, action: (OnItemClickListener) -> Unit) {
        view.findViewById<View>(id).setOnClickListener {
            listener?.let(action)
            popup.dismiss()
        }
    }

    fun setClickView(view: View): MorePopupWindow {
        clickView = view
        return this
    }

    fun isShowDelete(show: Boolean): MorePopupWindow {
        view.findViewById<View>(R.id.tvDelete).visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): MorePopupWindow {
        this.listener = listener
        return this
    }

    fun show() {
        popup.showAsDropDown(clickView)
    }

    interface OnItemClickListener {
        fun onCancelContinuousDialogue()
        fun onDeleteRecord()
        fun onEdit()
        fun onDelete()
    }
}
