package com.zenvilix.erspdf

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.zenvilix.erspdf.activity.AddIntellectActivity
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.database.entity.ChatInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AI chat and its more menu, with the rules they rest on. */
class ChatTest : AppTest() {
    /**
     * The free-use counter in SpUtils is keyed by user name plus the chat function's name. The
     * first test expects it to read 2 after two questions.
     */
    private val chatKey = CacheUtils.getUserName() + FunctionEnum.CHAT_FUNCTION.name

    private fun open(info: ChatListInfo) = startWith(ChatAiActivity::class.java, info)

    private fun plain(title: String = "Ai对话") = open(ChatListInfo(0, title, "", "", "你好，我是AI", "", 0L))

    /** Sends a question and waits for the answer; returns the answer text. */
    private fun ChatAiActivity.ask(text: String): String {
        binding.edittext.setText(text)
        binding.ivSend.performClick()
        // An answer has landed when the last row is role 0 and no pending role 2 row remains.
        waitFor("answer") { adapter.data.last().role == 0 && adapter.data.none { it.role == 2 } }
        return adapter.data.last().content
    }

    @Test
    fun plainChatAnswersEachQuestionStoresRowsAndCountsFreeUses() {
        startServer()
        val main = start(MainActivity::class.java)
        home(main).binding.tvSlogan.performClick()
        val chat = startNext() as ChatAiActivity
        assertEquals("欢迎回来，我是你的AI对话专家，我可以辅助你解决多种疑问，你有什么问题与我探讨？", chat.adapter.data[0].content)
        chat.binding.ivSend.performClick()
        assertToast("请输入文字")
        chat.binding.edittext.setText("你好")
        chat.binding.ivSend.performClick()
        // Right after sending, the last row is the pending placeholder.
        assertEquals(2, chat.adapter.data.last().role)
        chat.binding.edittext.setText("还在吗")
        chat.binding.ivSend.performClick()
        // A second send while one is pending is refused with a toast and adds no row.
        assertToast("正在回答中，请回答完毕后再发送")
        waitFor("answer") { chat.adapter.data.last().role == 0 }
        assertEquals("关于「你好」：这是第1条消息的回答。", chat.adapter.data.last().content)
        // One question-answer pair is already in context, so 天气 is message 3: two earlier messages
        // plus itself.
        assertEquals("关于「天气」：这是第3条消息的回答。", chat.ask("天气"))
        assertEquals(listOf(1, 0, 1, 0), chat.adapter.data.drop(1).map { it.role })
        // The four stored rows are two questions and two answers, and both questions count against
        // the free uses.
        waitFor("rows") { db { chatInfoDao().getTypeCount("Ai对话") } == 4 && SpUtils.get(chatKey, 0) == 2 }
        val list = chat.binding.recyclerView
        list.item(2).click(R.id.copy)
        assertEquals(chat.adapter.data[2].content, clipboardText())
        assertToast("已复制")
    }

    @Test
    fun aFailedAnswerRemovesTheQuestionAndSaysWhy() {
        val chat = plain()
        chat.binding.edittext.setText("你好")
        chat.binding.ivSend.performClick()
        waitFor("error") { toast()?.startsWith("数据错误，请重试：") == true }
        // With no server started the request fails. The shown row and the stored question are both
        // rolled back, leaving one row on screen and none in the database.
        waitFor("question removed") { chat.adapter.data.size == 1 && db { chatInfoDao().getTypeCount("Ai对话") } == 0 }
    }

    @Test
    fun aTooLongContextIsCutAndAskedAgain() {
        startServer(maxContextChars = 60)
        val chat = plain()
        chat.ask("a".repeat(25))
        assertEquals("关于「${"b".repeat(25)}」：这是第1条消息的回答。", chat.ask("b".repeat(25)))
    }

    @Test
    fun aQuestionTooLongByItselfFailsAndTheNextIsAnswered() {
        startServer(maxContextChars = 60)
        val chat = plain()
        chat.ask("a".repeat(25))
        chat.binding.edittext.setText("c".repeat(70))
        chat.binding.ivSend.performClick()
        // 70 characters exceed 60 even without history, so no cut can help and the question fails.
        // The two stored rows of the first pair remain.
        waitFor("error") { toast() == "数据错误，请重试：问题太长，请缩短后再试" }
        waitFor("question removed") { chat.adapter.data.none { it.role == 2 || it.content.startsWith("c") } && db { chatInfoDao().getTypeCount("Ai对话") } == 2 }
        // The a pair plus 短 still passes 60 characters, so this question is also cut and answered
        // as message 1.
        assertEquals("关于「短」：这是第1条消息的回答。", chat.ask("短"))
    }

    @Test
    fun contextKeepsAtMostTheConfiguredTurnsThenRestartsFromTheLatestQuestion() {
        startServer(maxContextChars = 100000)
        // Membership lifts the free-use limit, which seven questions would otherwise reach.
        CacheUtils.isMember = true
        val chat = plain()
        // q0 to q4 are messages 1, 3, 5, 7 and 9 as each pair is kept. q5 finds the turn limit
        // reached and starts again from itself as message 1, and q6 then follows as message 3.
        repeat(5) { assertTrue(chat.ask("q$it").endsWith("第${2 * it + 1}条消息的回答。")) }
        assertTrue(chat.ask("q5").endsWith("第1条消息的回答。"))
        assertTrue(chat.ask("q6").endsWith("第3条消息的回答。"))
    }

    @Test
    fun freeUsesRunOutForANonMember() {
        startServer()
        // A stored count of 3 is already enough for the non-member check to refuse.
        SpUtils.put(chatKey, 3)
        val chat = plain()
        chat.binding.edittext.setText("你好")
        chat.binding.ivSend.performClick()
        assertToast("免费次数已用完，请开通会员")
        // Only the first row remains, because the refused question was never added.
        assertEquals(1, chat.adapter.data.size)
        CacheUtils.isMember = true
        chat.ask("你好")
    }

    @Test
    fun olderRowsPageInTenAtATime() {
        // The 25 rows alternate between roles 0 and 1, and each row's time equals its index, so m0
        // is the oldest.
        db { repeat(25) { chatInfoDao().insert(ChatInfo("历史", it % 2, it.toLong(), "", "m$it", false)) } }
        val chat = plain("历史")
        assertTrue(chat.binding.swipeRefresh.isEnabled)
        assertEquals("下拉查看记录", chat.binding.recyclerView.item(0).findViewById<TextView>(R.id.tvHistoryContent).text)
        // Each load adds up to ten older rows: 10, then 20, then the last 5 for a total of 25. One
        // extra row sits at the end, so size minus one counts the loaded rows.
        val sizes = (1..3).map { runBlocking { chat.getHistoryData() }; chat.adapter.data.size - 1 }
        assertEquals(listOf(10, 20, 25), sizes)
        // Loaded rows appear oldest first, m0 to m24, ahead of that last row.
        assertEquals((0..24).map { "m$it" }, chat.adapter.data.dropLast(1).map { it.content })
        // Pull-to-refresh is switched off once no older rows remain.
        assertFalse(chat.binding.swipeRefresh.isEnabled)
    }

    private fun menu(chat: ChatAiActivity, row: Int) {
        chat.binding.llRight.performClick()
        // Each popup row calls the listener and dismisses the popup; settle lets the resulting
        // work finish.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(row).performClick()
        settle()
    }

    @Test
    fun agentMenuCutsContextClearsEditsAndDeletes() {
        startServer()
        CacheUtils.isMember = true
        // The system entry keeps the menu button but hides the delete row.
        val system = db { chatListInfoDao().getAll() }.first { it.isSystem }
        val sys = open(system)
        assertEquals(View.VISIBLE, sys.binding.llRight.visibility)
        sys.binding.llRight.performClick()
        assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvDelete).visibility)

        db { chatListInfoDao().insert(ChatListInfo(2, "我的助手", "简介", "你是助手", "HI", "", 1L)) }
        val agent = db { chatListInfoDao().getAll() }.first { it.title == "我的助手" }
        val chat = open(agent)
        // The agent's system prompt counts as message 1, so its first question is message 2.
        assertTrue(chat.ask("一").endsWith("第2条消息的回答。"))
        menu(chat, R.id.tvCancelContinuous)
        confirm()
        // After the continuous dialogue is cut, the next question is again message 2, because only
        // the prompt is kept as context.
        assertTrue(chat.ask("二").endsWith("第2条消息的回答。"))
        menu(chat, R.id.tvDeleteRecord)
        confirm()
        // Deleting the record clears the stored rows for that title and leaves one row on screen.
        waitFor("cleared") { db { chatInfoDao().getTypeCount("我的助手") } == 0 && chat.adapter.data.size == 1 }
        menu(chat, R.id.tvEdit)
        // The edit request is taken from the queue and started by hand, and the same intent is
        // reused below to deliver the result.
        val editIntent = nextIntent()
        val edit = start(AddIntellectActivity::class.java, editIntent)
        assertEquals("编辑智能体", edit.binding.tvTitleCenter.text)
        assertEquals("你是助手", edit.binding.etInfo.text.toString())
        edit.binding.etName.setText("新助手")
        edit.binding.tvConfirm.performClick()
        waitFor("edited") { edit.isFinishing }
        assertToast("编辑完成")
        // The result is RESULT_CANCELED, yet the test expects the new title, so the chat rereads
        // its title regardless of the result code.
        shadowOf(chat).receiveResult(editIntent, Activity.RESULT_CANCELED, null)
        waitFor("title") { chat.binding.tvTitleCenter.text.toString() == "新助手" }
        menu(chat, R.id.tvDelete)
        confirm()
        // Confirming delete finishes the chat and removes the agent from the stored list.
        waitFor("deleted") { chat.isFinishing }
        assertTrue(db { chatListInfoDao().getAll() }.none { it.id == agent.id })
    }
}
