// Stand-in for the ad SDK (not served): shows no ad and leaves the ad slot empty.
package com.yingyongduoduo.ad

import android.app.Activity
import android.widget.LinearLayout

class ADControl {
    fun showAd(layout: LinearLayout, activity: Activity) {}

    fun destroyView() {}
}
