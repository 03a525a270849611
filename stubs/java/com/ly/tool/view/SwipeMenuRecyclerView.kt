// Stand-in for the maker's tool library (not served): list whose rows show their menu (the row root's last child) on a left swipe.
package com.ly.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeMenuRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downRow: View? = null
    private var openRow: ViewGroup? = null

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                downRow = findChildViewUnder(e.x, e.y)
            }
            MotionEvent.ACTION_UP -> {
                val dx = e.x - downX
                if (abs(dx) > slop && abs(dx) > abs(e.y - downY)) {
                    if (dx < 0) openMenu(downRow) else closeMenu()
                    // A swipe is not a tap: the row gets a cancel instead of the up.
                    val cancel = MotionEvent.obtain(e).apply { action = MotionEvent.ACTION_CANCEL }
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

    private fun openMenu(row: View?) {
        closeMenu()
        if (row is ViewGroup && row.childCount > 0) {
            row.getChildAt(row.childCount - 1).visibility = VISIBLE
            openRow = row
        }
    }

    fun closeMenu() {
        openRow?.let { it.getChildAt(it.childCount - 1).visibility = GONE }
        openRow = null
    }

    override fun onChildDetachedFromWindow(child: View) {
        if (child == openRow) closeMenu()
    }
}
