// Stand-in for the maker's tool library (not served): small extensions, the sign-in gate and the trial/membership gate.
package com.ly.tool.ext

import android.content.Context
import android.widget.Toast
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** Sign-in stand-in: the local user is always signed in. */
fun Context.ensureLogin(action: () -> Unit) = action()

/** Runs the action for a member, or while the user's free uses of the function are below the configured trials. */
fun Context.ensureUse(function: String, action: () -> Unit) {
    val used = SpUtils.get(CacheUtils.getUserName() + function, 0) as Int
    if (CacheUtils.isMember || used < CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)) {
        action()
    } else {
        toast("免费次数已用完，请开通会员")
    }
}

@JvmName("ensureUseIn")
fun ensureUse(context: Context, function: String, action: () -> Unit) = context.ensureUse(function, action)
