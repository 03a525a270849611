/*
 * Covers MainActivity's start: its title and risk notice, bottom menu and PageEventBus paging,
 * UMConfigure values and the ad slot, the agents drawer with the back key, and adding an agent.
 * Each test starts its own MainActivity through AppTest helpers and reads results from views,
 * intents, toasts and the database.
 */
package com.zenvilix.erspdf

import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.umeng.commonsdk.UMConfigure
import com.zenvilix.erspdf.activity.AddIntellectActivity
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.eventbus.PageEventBus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Start, agent drawer, add agent, SDK start and ad slot. */
class StartTest : AppTest() {
    @Test
    fun startOpensHomeSwitchesPagesAndShowsTheRiskTipOnce() {
        val main = start(MainActivity::class.java)
        assertEquals("言启AI助手", main.findViewById<TextView>(R.id.tvTitleCenter).text)
        assertEquals("本APP内容由AI生成，禁止利用功能从事违法活动！", shadowOf(dialog()).message)
        val b = main.binding
        b.llMenu2.performClick()
        assertEquals(1, b.pager.currentItem)
        // The chosen menu label takes one colour and the others another, so colours show which
        // page is current.
        assertEquals(Color.parseColor("#2871FF"), b.tvMenu2.currentTextColor)
        assertEquals(Color.parseColor("#99A0AE"), b.tvMenu1.currentTextColor)
        // The default EventBus delivers this only to registered subscribers, so MainActivity must
        // be registered for the pager to return to page 0.
        EventBus.getDefault().post(PageEventBus(0))
        assertEquals(0, b.pager.currentItem)
        assertEquals(Color.parseColor("#2871FF"), b.tvMenu1.currentTextColor)
        // Clearing the recorded dialogs makes a null result after the second start mean the notice
        // was not shown again.
        ShadowAlertDialog.reset()
        start(MainActivity::class.java)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun sdkStartsWithTheManifestSettingsAndTheAdSlotStaysEmpty() {
        val main = start(MainActivity::class.java)
        assertEquals("6a5fd296b36cb6683eb44676", UMConfigure.appKey)
        assertEquals("official", UMConfigure.channel)
        assertEquals(0, main.findViewById<android.widget.LinearLayout>(R.id.adLayout).childCount)
    }

    @Test
    fun drawerListsAgentsOpensChatsAndBackClosesThenExits() {
        val main = start(MainActivity::class.java)
        val b = main.binding
        main.findViewById<android.view.View>(R.id.ivSlde).performClick()
        // The drawer is checked only after animate(main), since opening and closing are animated.
        animate(main)
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.END))
        val list = b.navLayout.recyclerView
        waitFor("agents") { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.item(0)
        // The first agent row is expected to show its default marker.
        assertEquals(android.view.View.VISIBLE, row.findViewById<TextView>(R.id.tvDefault).visibility)
        row.performClick()
        val chat = nextIntent()
        assertEquals(ChatAiActivity::class.java.name, chat.component!!.className)
        assertEquals(row.findViewById<TextView>(R.id.tvName).text, chat.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.title)
        b.navLayout.ivClose.performClick()
        animate(main)
        assertFalse(b.drawerLayout.isDrawerVisible(Gravity.END))
        main.onSlideBar()
        animate(main)
        // With the drawer open, back only closes it; the next back shows the exit toast and keeps
        // the activity, and a second one finishes it.
        main.onBackPressed()
        animate(main)
        assertFalse(b.drawerLayout.isDrawerVisible(Gravity.END))
        main.onBackPressed()
        assertEquals("再按一次退出应用", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun addAgentChecksFieldsSavesAndRefreshesTheDrawer() {
        val main = start(MainActivity::class.java)
        main.binding.ivAdd.performClick()
        val add = startNext() as AddIntellectActivity
        assertEquals("创建智能体", add.findViewById<TextView>(R.id.tvTitleCenter).text)
        add.binding.tvConfirm.performClick()
        settle()
        // Fields are checked in order, name, brief, then prompt, each leaving its own toast before
        // the next is filled.
        assertToast("请输入智能体名称")
        add.findViewById<EditText>(R.id.etName).setText("旅行规划师")
        add.binding.tvConfirm.performClick()
        settle()
        assertToast("请输入智能体简介")
        add.findViewById<EditText>(R.id.etContent).setText("帮你安排行程")
        add.binding.tvConfirm.performClick()
        settle()
        assertToast("请输入提示词")
        add.findViewById<EditText>(R.id.etInfo).setText("你是一名旅行规划师")
        add.binding.tvConfirm.performClick()
        waitFor("insert") { add.isFinishing }
        assertToast("发布完成")
        val saved = db { chatListInfoDao().getAll() }.single { it.title == "旅行规划师" }
        // A new agent is saved with type 2 and a prologue built from its name.
        assertEquals(2, saved.type)
        assertEquals("HI，你好，我是旅行规划师，你有什么问题，都可以向我咨询！", saved.prologue)
        // The drawer list must grow to the table's row count without a restart of the main screen.
        waitFor("drawer refresh") { main.binding.navLayout.recyclerView.adapter!!.itemCount == db { chatListInfoDao().getAll() }.size }
    }
}
