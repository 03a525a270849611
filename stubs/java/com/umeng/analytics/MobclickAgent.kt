// Stand-in for the analytics SDK's page counting (not served): keeps the mode given and sends nothing.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO }

    var pageMode: PageMode? = null

    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }
}
