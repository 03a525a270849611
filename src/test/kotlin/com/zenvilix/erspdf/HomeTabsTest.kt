/*
 * Runs the home screen's questions, roles and templates tabs in MainActivity and checks, after
 * each tap, which activity was requested and what EXTRA_DATA it carried. Every test starts its own
 * MainActivity, switches tabs by clicking a home menu entry and settling, then works on the shown
 * fragment's RecyclerView rows. The templates test replaces the ArchTaskExecutor delegate to hold
 * disk-IO work, and there the delegate must be cleared before the held work is replayed.
 */
package com.zenvilix.erspdf

import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.CreationActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.activity.QuestionDetailsActivity
import com.zenvilix.erspdf.bean.QuestionInfo
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.fragment.CreationFragment
import com.zenvilix.erspdf.fragment.QuestionsFragment
import com.zenvilix.erspdf.fragment.RoleListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Questions tab, question details, roles tab and templates tab. */
class HomeTabsTest : AppTest() {
    @Test
    fun questionsTabOpensChatsAndDetails() {
        val main = start(MainActivity::class.java)
        val list = (tab(main) as QuestionsFragment).binding.recyclerView
        assertEquals("Ai对话", list.data<QuestionInfo>()[0].title)
        list.item(0).performClick()
        assertEquals("Ai对话", nextIntent().getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.title)
        // Row 1 is the first question row; row 0 is the chat entry checked just above.
        val first = list.data<QuestionInfo>()[1]
        list.item(1).click(R.id.tvQuestionButton)
        val ask = nextIntent()
        assertEquals(ChatAiActivity::class.java.name, ask.component!!.className)
        assertEquals(first.title, ask.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.title)
        // The same row leads two ways: its question button asks at once, while tvAll opens a
        // details screen that must show the same question and answer.
        list.item(1).click(R.id.tvAll)
        val details = startNext() as QuestionDetailsActivity
        assertEquals(first.questions, details.binding.tvQuestion.text)
        assertEquals(first.answer, details.binding.tvAnswer.text)
        details.binding.tvQuestionButton.performClick()
        val chat = nextIntent().getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
        assertEquals(first.title, chat.title)
        // A chat asked from a question carries type 0, where the role chat in the next test
        // carries type 1.
        assertEquals(0, chat.type)
    }

    @Test
    fun rolesTabOpensTheRoleChatWithItsHeadAndIntro() {
        val main = start(MainActivity::class.java)
        home(main).binding.homeMenu2.performClick()
        settle()
        val list = (tab(main) as RoleListFragment).binding.recyclerView
        assertEquals("林知远", list.item(0).findViewById<TextView>(R.id.tvName).text)
        list.item(0).performClick()
        val chat = startNext() as ChatAiActivity
        assertEquals(1, chat.info.type)
        assertEquals("role_chat1", chat.info.image)
        assertEquals("我叫林知远，我的性格是温柔、博学。我是${chat.info.content}", chat.info.info)
        assertEquals(View.VISIBLE, chat.binding.ivHead.visibility)
        assertEquals("简介：${chat.info.info}", chat.binding.tvRoleInfo.text)
        assertEquals(View.GONE, chat.binding.llRight.visibility)
    }

    @Test
    fun templatesTabListsTheSeededTemplatesAndOpensFormsOrChats() {
        val main = start(MainActivity::class.java)
        // The templates' load is held back, so a tool tapped before it fills the list does nothing.
        val held = mutableListOf<Runnable>()
        // Only executeOnDiskIO is replaced, so main-thread work still runs while disk work piles
        // up in held.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() { override fun executeOnDiskIO(runnable: Runnable) { held += runnable } })
        home(main).binding.homeMenu3.performClick()
        settle()
        val list = (tab(main) as CreationFragment).binding.recyclerView
        list.item(0).click(R.id.llTool1)
        // With the list still empty, the header tap must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Clearing the delegate first sends the replayed runnables to the default executor; left
        // in place, each call would add back into held while it is being iterated.
        ArchTaskExecutor.getInstance().setDelegate(null)
        held.forEach(ArchTaskExecutor.getInstance()::executeOnDiskIO)
        waitFor("templates") { list.data<CreationListInfo>().size == 11 }
        assertEquals(listOf("PPT大纲", "剧情编剧", "自媒体写作", "星座情感", "历史学家", "生活经验", "高情商表达", "短视频脚本", "工作总结", "满分作文", "诗歌情诗"),
            list.data<CreationListInfo>().map { it.title })
        val header = list.item(0)
        // Tool 1 opens the form for data index 0, and tool 4 opens a chat for index 3 whose
        // prologue is that template's first content title.
        header.click(R.id.llTool1)
        assertEquals("PPT大纲", nextIntent().getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.title)
        header.click(R.id.llTool4)
        val star = nextIntent().getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
        assertEquals("我是星座情感顾问", star.info)
        assertEquals(list.data<CreationListInfo>()[3].content[0].title, star.prologue)
        // Row positions run one ahead of data indexes because item 0 is the header: item 9 is
        // index 8, the title asserted below, and item 5 is index 4, which opens a chat.
        list.item(5).performClick()
        assertEquals(ChatAiActivity::class.java.name, nextIntent().component!!.className)
        list.item(9).performClick()
        val form = nextIntent()
        assertEquals(CreationActivity::class.java.name, form.component!!.className)
        assertEquals("工作总结", form.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!.title)
    }
}
