/*
 * Exercises the mine page and the screens it reaches: its rows, the embedded role and collection
 * fragments, the role form, search, the template form's collect toggle, about, feedback and
 * report. Data is seeded or read through db { } around the screens, so rows written before start()
 * are what the fragments load. Background results are awaited with waitFor on a visible condition,
 * and each validation step is read from the toast it leaves.
 */
package com.zenvilix.erspdf

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.util.SpUtils
import com.zenvilix.erspdf.activity.AboutActivity
import com.zenvilix.erspdf.activity.AddRoleActivity
import com.zenvilix.erspdf.activity.CreationActivity
import com.zenvilix.erspdf.activity.FeedbackActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.activity.ReportActivity
import com.zenvilix.erspdf.activity.SearchActivity
import com.zenvilix.erspdf.database.entity.ChatInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.fragment.CollectFragment
import com.zenvilix.erspdf.fragment.RoleCustomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Mine page with my roles, create/edit role, search, collections, about, feedback and report. */
class MineTest : AppTest() {
    /**
     * F is not reified, so the cast is unchecked: a wrong or missing fragment fails only where the
     * result is first used.
     */
    private fun <F> MainActivity.hosted(id: Int) = mine(this).childFragmentManager.findFragmentById(id) as F

    @Test
    fun minePageRowsOpenTheirScreens() {
        val m = mine(start(MainActivity::class.java)).binding
        for ((row, screen) in listOf(m.llSearch to SearchActivity::class, m.llFeedback to FeedbackActivity::class,
                m.llReport to ReportActivity::class, m.llAbout to AboutActivity::class)) {
            row.performClick()
            assertEquals(screen.java.name, nextIntent().component!!.className)
        }
    }

    @Test
    fun myRolesListEveryEntryAndCreateRoleOpensTheForm() {
        val main = start(MainActivity::class.java)
        val roles = main.hosted<RoleCustomFragment>(R.id.roleFragment)
        // The list is done loading when its item count equals the whole table's row count.
        waitFor("roles") { roles.binding.recyclerView.adapter!!.itemCount == db { chatListInfoDao().getAll() }.size }
        roles.binding.tvCreateRole.performClick()
        assertEquals(AddRoleActivity::class.java.name, nextIntent().component!!.className)
    }

    /**
     * Shared by the character and tone pickers: a confirm with nothing chosen must be refused
     * first, then the row at position is chosen and confirmed.
     */
    private fun pick(open: View, position: Int) {
        open.performClick()
        settle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertToast("请先选择一个数据")
        dialog.findViewById<RecyclerView>(R.id.recyclerView).item(position).performClick()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        settle()
    }

    @Test
    fun createRoleChecksFieldsInOrderAndSaves() {
        val add = start(AddRoleActivity::class.java)
        val b = add.binding
        // Each call presses confirm once and expects the toast for the first field still empty, in
        // the order the test fills them.
        fun confirmExpecting(text: String) { b.llConfirm.performClick(); settle(); assertToast(text) }
        confirmExpecting("请输入名称")
        b.etName.setText("小林")
        confirmExpecting("请选择性格标签")
        pick(b.characterLayout, 1)
        assertEquals("控制欲", b.tvCharacter.text.toString())
        confirmExpecting("请选择个性语气")
        // Position 0 of the tone picker is the tone checked as saved at the end.
        pick(b.toneLayout, 0)
        confirmExpecting("请输入详细介绍")
        b.etInfo.setText("一名程序员")
        confirmExpecting("请输入开场白")
        b.etPrologue.setText("你好")
        b.ivMan.performClick()
        b.llConfirm.performClick()
        waitFor("saved") { add.isFinishing }
        val role = db { chatListInfoDao().getAll() }.single { it.title == "小林" }
        // A created role is stored with type 1, the type the roles tab's chats carry, and with sex
        // 0 after ivMan is tapped.
        assertEquals(listOf(1, 0), listOf(role.type, role.sex))
        assertEquals(listOf("控制欲", "健康积极的", "一名程序员", "你好"), listOf(role.character, role.tone, role.info, role.prologue))
    }

    @Test
    fun longPressOnARoleEditsItAndItsChatHistoryFollowsTheNewName() {
        db {
            chatListInfoDao().insert(ChatListInfo(1, "小明", "", "学生", "嗨", "", 1L, false, "", 1, "温暖", "神秘的"))
            // Messages are keyed by the role's title string, so counts under the old and new
            // titles show whether an edit carries them over.
            repeat(3) { chatInfoDao().insert(ChatInfo("小明", 1, it.toLong(), "", "话$it", false)) }
        }
        val role = db { chatListInfoDao().getAll() }.single { it.title == "小明" }
        val list = start(MainActivity::class.java).hosted<RoleCustomFragment>(R.id.roleFragment).binding.recyclerView
        waitFor("roles") { list.data<ChatListInfo>().any { it.id == role.id } }
        // A long press on an entry whose type is not 1 must start nothing; the seeded role is then
        // long-pressed to edit.
        list.item(list.data<ChatListInfo>().indexOfFirst { it.type != 1 }).performLongClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        list.item(list.data<ChatListInfo>().indexOfFirst { it.id == role.id }).performLongClick()
        val edit = startNext() as AddRoleActivity
        assertEquals("修改", edit.binding.tvConfirm.text.toString())
        edit.binding.etName.setText("小红")
        edit.binding.llConfirm.performClick()
        waitFor("renamed") { edit.isFinishing }
        assertToast("编辑完成")
        // All three messages move to the new title and none are left under the old one.
        assertEquals(3, db { chatInfoDao().getTypeCount("小红") })
        assertEquals(0, db { chatInfoDao().getTypeCount("小明") })
        waitFor("list shows the new name") { list.data<ChatListInfo>().single { it.id == role.id }.title == "小红" }
    }

    @Test
    fun searchFindsTemplatesByTitle() {
        val search = start(SearchActivity::class.java)
        val b = search.binding
        b.tvSearch.performClick()
        assertToast("请输入你要搜索的内容")
        b.edittext.setText("不存在")
        b.tvSearch.performClick()
        // No match shows the empty layout with a toast, while a match shows the list instead.
        waitFor("no match") { b.emptyLayout.visibility == View.VISIBLE }
        assertToast("暂无检索任何相关内容")
        b.edittext.setText("作文")
        b.tvSearch.performClick()
        waitFor("match") { b.recyclerView.visibility == View.VISIBLE }
        // Matching is by substring: this two-character term hits one title, while its first
        // character alone hits three in RulesTest.
        assertEquals(listOf("满分作文"), b.recyclerView.data<CreationListInfo>().map { it.title })
        b.recyclerView.item(0).performClick()
        assertEquals(CreationActivity::class.java.name, nextIntent().component!!.className)
    }

    /** Opens a template's form from the database and returns its title bar's collect icon. */
    private fun form(id: Int) = startWith(CreationActivity::class.java, db { creationListInfoDao().getAll() }.single { it.id == id })
        .findViewById<ImageView>(R.id.ivRight)

    /**
     * The resource id the icon's drawable was made from, so the state compares with R.drawable
     * values.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId

    @Test
    fun collectingOnTheFormListsTemplatesThatCanBeCancelledAndCleared() {
        // Ids 1 and 2 stay collected and id 3 is collected then cancelled, so the list must later
        // hold exactly 1 and 2.
        for (id in 1..3) {
            val icon = form(id)
            assertEquals(R.drawable.uncollect_icon, icon.shows())
            (icon.parent as View).click(R.id.llRight)
            assertToast("已收藏")
            assertEquals(R.drawable.collect_icon, icon.shows())
            if (id == 3) {
                (icon.parent as View).click(R.id.llRight)
                assertToast("已取消收藏")
            }
        }
        val main = start(MainActivity::class.java)
        val collect = main.hosted<CollectFragment>(R.id.collectFragment)
        val list = collect.binding.recyclerView
        waitFor("collections") { list.data<CreationListInfo>().map { it.id }.sorted() == listOf(1, 2) }
        list.item(0).click(R.id.ivCollect)
        // Cancelling from the list goes through a confirm step before the list drops to one.
        confirm()
        waitFor("one cancelled") { list.data<CreationListInfo>().size == 1 }
        mine(main).binding.tvClearCollect.performClick()
        confirm()
        waitFor("empty") { collect.binding.llEmpty.visibility == View.VISIBLE }
        assertTrue(db { creationListInfoDao().getCollectList() }.isEmpty())
        // form(1) reloads the template from the database, so the uncollected icon shows the
        // cleared flag was stored.
        assertEquals(R.drawable.uncollect_icon, form(1).shows())
    }

    @Test
    fun aboutShowsTheAppAndOpensTheFilingSite() {
        val about = start(AboutActivity::class.java).binding
        assertEquals("V 1.0", about.tvAppVersion.text.toString())
        assertEquals("言启AI助手", about.tvAppName.text.toString())
        assertEquals("2876543109@qq.com", about.tvQQ.text.toString())
        about.tvAppNo.performClick()
        assertEquals("https://beian.miit.gov.cn/", nextIntent().dataString)
    }

    @Test
    fun feedbackCountsCharactersAndClosesAfterSubmitting() {
        val feedback = start(FeedbackActivity::class.java)
        val b = feedback.binding
        b.llSubmit.performClick()
        assertToast("请输你的反馈内容")
        b.etContent.setText("很好用")
        // The counter shows characters typed against a limit of 200: three characters give (3/200)
        // in full-width brackets, and the report form shows 4/200 for four characters with none.
        assertEquals("（3/200）", b.tvInputNumber.text.toString())
        b.llSubmit.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 1300 ms of main-looper time must be enough for the delayed close; a longer delay in the
        // activity fails this check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertTrue(feedback.isFinishing)
        assertToast("已提交，感谢您的支持，我们会做的更好。")
    }

    @Test
    fun reportNeedsBothFieldsAndIsKeptOnTheDevice() {
        val report = start(ReportActivity::class.java)
        val b = report.binding
        b.tvSubmit.performClick()
        assertToast("请输入你要投诉的内容")
        b.etContent.setText("内容不实")
        assertEquals("4/200", b.tvInputNumber.text.toString())
        b.tvSubmit.performClick()
        assertToast("请留下任意一个联系方式")
        b.etContactInformation.setText("13800000000")
        b.tvSubmit.performClick()
        waitFor("sent") { report.isFinishing }
        assertToast("已提交")
        // The report is stored through SpUtils under server_feedback and only has to contain the
        // content, not equal it.
        assertTrue((SpUtils.get("server_feedback", "") as String).contains("内容不实"))
    }
}
