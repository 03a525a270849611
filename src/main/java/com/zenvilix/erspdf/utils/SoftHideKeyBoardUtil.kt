/*
 * Keeps an activity's content child as tall as the visible window area. A global-layout listener
 * resets the child's height on each layout pass, so the soft keyboard shrinks it.
 */
package com.zenvilix.erspdf.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class SoftHideKeyBoardUtil private constructor(activity: Activity) {
    private val content: FrameLayout = activity.findViewById(android.R.id.content)
    private val child: View = content.getChildAt(0)
    private var lastHeight = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val location = IntArray(2)
        content.getLocationInWindow(location)
        // For example, a visible frame bottom of 1400 with the content's top at 100 gives a height
        // of 1300.
        val height = r.bottom - location[1]
        // Applying only changed, positive heights stops requestLayout from looping back through
        // the listener.
        if (height != lastHeight && height > 0) {
            child.layoutParams.height = height
            child.requestLayout()
            lastHeight = height
        }
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            SoftHideKeyBoardUtil(activity)
        }
    }
}
