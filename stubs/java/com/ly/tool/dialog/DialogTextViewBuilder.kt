// Stand-in for the maker's tool library (not served): builds and shows a text AlertDialog with one or two buttons.
package com.ly.tool.dialog

import android.app.AlertDialog
import android.content.Context

class DialogTextViewBuilder {
    class Builder(
        private val context: Context?,
        private val title: String,
        private val content: String,
        private val firstButton: String
    ) {
        private var secondButton: String? = null
        private var listener = ListenerRealize()

        fun twoButton(text: String) = apply { secondButton = text }

        fun listener(listener: ListenerRealize) = apply { this.listener = listener }

        fun build(cancelable: Boolean): AlertDialog {
            val builder = AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable)
                .setPositiveButton(firstButton) { _, _ -> listener.oneClick() }
            if (title.isNotEmpty()) builder.setTitle(title)
            secondButton?.let { builder.setNegativeButton(it) { _, _ -> listener.twoClick() } }
            return builder.show()
        }
    }

    open class ListenerRealize {
        open fun oneClick() {}
        open fun twoClick() {}
    }
}
