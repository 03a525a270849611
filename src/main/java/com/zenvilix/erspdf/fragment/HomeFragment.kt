/*
 * Builds the home screen: it fills the header title and greeting from the app name, and wires the
 * history and side-bar buttons. It also wires two greeting views that open a new AI chat, and
 * three bottom tabs that switch the content area. Tab switching always goes through setSelect.
 * setSelect first greys out every tab with setAllDefault, then highlights the chosen one. It then
 * puts the matching child fragment into fragmentContainer. The three child fragments are held as
 * fields, so every tab switch reuses the same instances.
 */
package com.zenvilix.erspdf.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ly.tool.base.BaseFragment
import com.ly.tool.util.PublicUtil
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.ChatAiActivity
import com.zenvilix.erspdf.activity.HistoryActivity
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Created once with this fragment and handed to every replace for tab 0, so returning to a tab
     * reuses this object rather than a new one.
     */
    private val questionsFragment = QuestionsFragment()
    private val roleFragment = RoleListFragment()
    private val creationFragment = CreationFragment()

    override fun init(savedInstanceState: Bundle?) {
        binding.tvTitleCenter.text = PublicUtil.appName
        binding.tvSlogan.text = "欢迎回来，我是你的${PublicUtil.appName}快来跟我聊天吧！"
        binding.ivHistory.setOnClickListener {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }
        // Requires the hosting activity to be MainActivity, since the cast throws for any other
        // host.
        binding.ivSlde.setOnClickListener {
            (activity as MainActivity).onSlideBar()
        }
        // Starts a chat titled dialogueTitle, with id 0 and time 0L; the identical arguments are
        // repeated for ivSlogan, so edits must be made in both places or the two entry points
        // diverge.
        binding.tvSlogan.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(), ChatListInfo(
                    0,
                    dialogueTitle,
                    "",
                    "",
                    "欢迎回来，我是你的AI对话专家，我可以辅助你解决多种疑问，你有什么问题与我探讨？",
                    "",
                    0L,
                    true
                )
            )
        }
        // Same chat launch as the text greeting, so tapping the image or the text behaves alike.
        binding.ivSlogan.setOnClickListener {
            ChatAiActivity.startActivity(
                requireContext(), ChatListInfo(
                    0,
                    dialogueTitle,
                    "",
                    "",
                    "欢迎回来，我是你的AI对话专家，我可以辅助你解决多种疑问，你有什么问题与我探讨？",
                    "",
                    0L,
                    true
                )
            )
        }
        binding.homeMenu1.setOnClickListener {
            setSelect(0)
        }
        binding.homeMenu2.setOnClickListener {
            setSelect(1)
        }
        binding.homeMenu3.setOnClickListener {
            setSelect(2)
        }
        // Every init shows tab 0, so a recreated view starts on the questions list whatever tab
        // was active before.
        setSelect(0)
    }

    /**
     * Resetting all tabs before highlighting keeps exactly one tab blue; e.g. setSelect(1) greys
     * all three, colours menu 2 and shows its indicator, then swaps in roleFragment. An index
     * outside 0..2 highlights nothing but still loads questionsFragment.
     */
    private fun setSelect(i: Int) {
        setAllDefault()
        when (i) {
            0 -> {
                binding.ivMenu1.setImageResource(R.drawable.home_menu11)
                binding.tvMenu1.setTextColor(Color.parseColor("#2871FF"))
                binding.viewMenu1.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivMenu2.setImageResource(R.drawable.home_menu21)
                binding.tvMenu2.setTextColor(Color.parseColor("#2871FF"))
                binding.viewMenu2.visibility = View.VISIBLE
            }

            2 -> {
                binding.ivMenu3.setImageResource(R.drawable.home_menu31)
                binding.tvMenu3.setTextColor(Color.parseColor("#2871FF"))
                binding.viewMenu3.visibility = View.VISIBLE
            }
        }
        // replace removes whatever fragment currently sits in fragmentContainer; commit is
        // scheduled, not run immediately.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, getFragment(i))
            .commit()
    }

    /**
     * Maps a tab index to its cached fragment, falling back to the questions tab for any unknown
     * index.
     */
    private fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> questionsFragment
            1 -> roleFragment
            2 -> creationFragment
            else -> questionsFragment
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift when
     * selection changes.
     */
    private fun setAllDefault() {
        binding.ivMenu1.setImageResource(R.drawable.home_menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#99A0AE"))
        binding.viewMenu1.visibility = View.INVISIBLE

        binding.ivMenu2.setImageResource(R.drawable.home_menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#99A0AE"))
        binding.viewMenu2.visibility = View.INVISIBLE

        binding.ivMenu3.setImageResource(R.drawable.home_menu3)
        binding.tvMenu3.setTextColor(Color.parseColor("#99A0AE"))
        binding.viewMenu3.visibility = View.INVISIBLE
    }

    override fun createObserver() {
    }

    companion object {
        /**
         * Title given to chats opened from the greeting text and image.
         */
        const val dialogueTitle = "Ai对话"
    }

}
