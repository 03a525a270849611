package com.zenvilix.erspdf

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.zenvilix.erspdf.activity.CreationActivity
import com.zenvilix.erspdf.activity.CreationResultActivity
import com.zenvilix.erspdf.activity.HistoryActivity
import com.zenvilix.erspdf.activity.HistoryDetailsActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.database.entity.CreationRecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Template form, result, history, history details and export. */
class CreationTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Templates are looked up by title in the stored list; first throws when no title matches.
     */
    private fun template(title: String) = db { creationListInfoDao().getAll() }.first { it.title == title }


    /**
     * The send text ends in a comma, which the details row shows without, as the details test
     * checks.
     */
    private fun record(groupId: Int, result: String, time: Long) =
        CreationRecordInfo(groupId, "t$groupId", "creation_$groupId", "请帮我做一个t$groupId，", result, time)

    /** Marks templates as having history, newest last, each with the given records. */
    private fun history(vararg ids: Int, records: Int = 1) = db {
        // historyTime grows by one for each listed id, so the last id given is the newest. Each
        // record's time is 1000 times the id plus its index.
        ids.forEachIndexed { i, id ->
            creationListInfoDao().update(creationListInfoDao().getAll().first { it.id == id }.apply { history = true; historyTime = 100L + i })
            repeat(records) { creationRecordInfoDao().insert(record(id, "结果$id-$it", 1000L * id + it)) }
        }
    }

    /** Sets all-files access; FileProvider keeps its roots across tests, so they are read anew. */
    private fun storageAccess(granted: Boolean) {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The map cleared just above is FileProvider's static cache of path roots. With it empty,
        // the roots are read again against this newly added external dir.
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ALLOWED or MODE_ERRORED on MANAGE_EXTERNAL_STORAGE decides whether export writes at
        // once or asks for access first.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Shares arrive wrapped in a chooser, so the text sits on the Intent inside EXTRA_INTENT.
     * Reading it consumes the queued intent.
     */
    private fun sharedText(): String? = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun formChecksFieldsBuildsThePromptAndSavesTheAnswer() {
        startServer()
        val form = startWith(CreationActivity::class.java, template("剧情编剧"))
        val list = form.binding.recyclerView
        // With nothing filled in, the required fields are missing.
        form.binding.tvConfirm.performClick()
        assertToast("请把必填项填写完整！")
        list.item(0).click(R.id.llSelect)
        // The select row opens a drawer whose slide must run before its list can be clicked;
        // position 2 there is the 喜剧 entry.
        animate(form)
        form.binding.navLayout.recyclerView.item(2).performClick()
        assertEquals("喜剧", list.item(0).findViewById<TextView>(R.id.tvContent).text)
        list.item(1).findViewById<EditText>(R.id.edittext).setText("医生")
        list.item(2).findViewById<EditText>(R.id.edittext).setText("相遇")
        val words = list.item(3).findViewById<EditText>(R.id.edittext)
        // Both 0 and 1001 bring the range toast, and 1000 is accepted below.
        for (bad in listOf("0", "1001")) {
            words.setText(bad)
            form.binding.tvConfirm.performClick()
            assertToast("要求字数在0-1000之间！")
        }
        words.setText("1000")
        form.binding.tvConfirm.performClick()
        // The answer comes back on another thread, so the test waits until the result screen is
        // requested.
        waitFor("result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val saved = nextIntent().getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        // The prompt is the template's opening text followed by each field, in form order, as its
        // label, 为, its value and a full-width comma.
        val prompt = "请帮我做一个剧情编剧，题材为喜剧，主要角色为医生，故事梗概为相遇，字数要求为1000，"
        assertEquals(prompt, saved.sendData)
        assertEquals("关于「$prompt」：这是第1条消息的回答。", saved.result)
        // Template 2 gets exactly one stored record, and it becomes the only template marked as
        // having history.
        assertEquals(prompt, db { creationRecordInfoDao().getInfoInTypeAll(2) }.single().sendData)
        assertTrue(db { creationListInfoDao().getHistoryList() }.single().title == "剧情编剧")
    }

    @Test
    fun aRecycledInputShowsAndKeepsOnlyItsOwnEntry() {
        val form = startWith(CreationActivity::class.java, template("工作总结"))
        val list = form.binding.recyclerView
        list.setItemViewCacheSize(0) // as in a form longer than the view cache: rows scrolled off are reused at once
        fun field(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<EditText>(R.id.edittext)
        field(1).setText("产品经理")
        list.scrollBy(0, 2000)
        settle()
        // The recycled holder for row 3 must not show row 1's text.
        assertEquals("", field(3).text.toString())
        field(3).setText("300")
        list.scrollBy(0, -2000)
        settle()
        assertEquals("产品经理", field(1).text.toString())
        // Only the entries actually set end up in sendRecordData, and the scroll did not copy text
        // between rows.
        assertEquals(mapOf("1总结类型" to "0", "2岗位" to "产品经理", "2字数要求" to "300"), form.sendRecordData)
    }

    @Test
    fun aFieldTooLongForTheAiSaysSoAndHidesTheProgress() {
        startServer()
        val form = startWith(CreationActivity::class.java, template("工作总结"))
        val list = form.binding.recyclerView
        listOf("产品经理", "做".repeat(2500), "300").forEachIndexed { i, text -> list.item(i + 1).findViewById<EditText>(R.id.edittext).setText(text) }
        form.binding.tvConfirm.performClick()
        // The progress dialog shows while the request runs and must be closed on the error path.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor("error") { toast() == "数据错误，请重试：问题太长，请缩短后再试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No record is stored for template 9 after the failure.
        assertTrue(db { creationRecordInfoDao().getInfoInTypeAll(9) }.isEmpty())
    }

    @Test
    fun resultShowsCopiesSharesExportsAndGoesBack() {
        // The record's title, t1, later prefixes the exported file name.
        val result = startWith(CreationResultActivity::class.java, record(1, "一份大纲", 5L))
        val b = result.binding
        assertEquals("一份大纲", b.tvContent.text.toString())
        b.copy.performClick()
        assertEquals("一份大纲", clipboardText())
        b.share.performClick()
        assertEquals("一份大纲", sharedText())
        // Without all-files access, export sends the user to the system settings screen instead of
        // writing.
        storageAccess(false)
        b.export.performClick()
        val ask = nextIntent()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
        storageAccess(true)
        // Returning RESULT_OK with access now granted makes export write one file and then share
        // it as a stream.
        shadowOf(result).receiveResult(ask, Activity.RESULT_OK, null)
        val file = File(Environment.getExternalStorageDirectory(), "AI_TOOL/text").listFiles()!!.single()
        assertTrue(file.name.startsWith("t1"))
        assertEquals("一份大纲", file.readText())
        assertTrue(nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
        // Reset closes the result screen.
        b.llReset.performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun historyListsNewestFirstDeletesOneAndClearsAll() {
        // History times 100, 101 and 102 make template 3 the newest, so it is listed first.
        history(1, 2, 3)
        val main = start(MainActivity::class.java)
        home(main).binding.ivHistory.performClick()
        val page = startNext() as HistoryActivity
        val list = page.binding.recyclerView
        waitFor("history") { list.data<CreationListInfo>().size == 3 }
        assertEquals(listOf(3, 2, 1), list.data<CreationListInfo>().map { it.id })
        // A long-press followed by confirm removes template 3 from history and deletes its
        // records.
        list.item(0).performLongClick()
        confirm()
        waitFor("deleted") { list.data<CreationListInfo>().size == 2 }
        assertEquals(0, db { creationRecordInfoDao().getTypeCount(3) })
        // Tapping a row opens the details screen with that template as EXTRA_DATA.
        list.item(0).performClick()
        assertEquals(2, nextIntent().getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.id)
        // The title bar's right button clears all history, and template 1's records go with it.
        page.binding.titleRoot.llRight.performClick()
        confirm()
        waitFor("empty") { page.binding.llEmpty.visibility == View.VISIBLE }
        assertTrue(db { creationListInfoDao().getHistoryList() }.isEmpty())
        assertEquals(0, db { creationRecordInfoDao().getTypeCount(1) })
    }

    @Test
    fun detailsExpandCopyShareExportAndDeleteRecordsUntilNoneLeft() {
        // Template 1 is the one titled PPT大纲 here, seeded with two records.
        history(1, records = 2)
        storageAccess(true)
        val page = startWith(HistoryDetailsActivity::class.java, template("PPT大纲"))
        val list = page.binding.recyclerView
        waitFor("records") { list.data<CreationRecordInfo>().size == 2 }
        val row = list.item(0)
        assertEquals("请帮我做一个t1", row.findViewById<TextView>(R.id.tvContentTitle).text)
        // Expanding a row switches the toggle text and reveals export among its actions.
        row.click(R.id.tvSpread)
        assertEquals("收起", row.findViewById<TextView>(R.id.tvSpread).text)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.export).visibility)
        row.click(R.id.copy)
        assertEquals("结果1-0", clipboardText())
        row.click(R.id.share)
        assertEquals("结果1-0", sharedText())
        // Storage access was granted above, so export writes straight away.
        row.click(R.id.export)
        assertEquals("结果1-0", File(Environment.getExternalStorageDirectory(), "AI_TOOL/text").listFiles()!!.single().readText())
        // Records are deleted one by one. When the last one goes, the page closes and the template
        // loses its history flag.
        row.click(R.id.delete)
        confirm()
        waitFor("one left") { list.data<CreationRecordInfo>().size == 1 }
        list.item(0).click(R.id.delete)
        confirm()
        waitFor("closed") { page.isFinishing }
        assertFalse(template("PPT大纲").history)
    }

    @Test
    fun detailsClearAllAndCreateAgain() {
        history(1)
        val page = startWith(HistoryDetailsActivity::class.java, template("PPT大纲"))
        // Create again requests the form screen.
        page.binding.tvConfirm.performClick()
        assertEquals(CreationActivity::class.java.name, nextIntent().component!!.className)
        // Clearing all finishes the page with a toast and deletes template 1's records.
        page.binding.llRight.performClick()
        confirm()
        waitFor("cleared") { page.isFinishing }
        assertToast("清空成功")
        assertEquals(0, db { creationRecordInfoDao().getTypeCount(1) })
    }
}
