/*
 * Hosts a two-page pager with a bottom menu and an end-side drawer that lists saved chat records.
 * A page can be selected by a menu tap or by a PageEventBus event. Either way, both menu items are
 * reset to their default look and then the selected one is highlighted. The drawer list is filled
 * by reading every ChatListInfo row in a lifecycle coroutine, once at startup and again on each
 * RefreshIntellectDataEventBus event, and tapping a row opens a chat for it. A back press first
 * closes the drawer; otherwise a second press within two seconds is needed to leave.
 */
package com.zenvilix.erspdf.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.util.ScreenUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.base.BaseApplication
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.ChatListInfo
import com.zenvilix.erspdf.databinding.ActivityMainBinding
import com.zenvilix.erspdf.eventbus.PageEventBus
import com.zenvilix.erspdf.eventbus.RefreshIntellectDataEventBus
import com.zenvilix.erspdf.fragment.HomeFragment
import com.zenvilix.erspdf.fragment.SettingFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseAdActivity<ActivityMainBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 means the first press always shows the toast.
     */
    private var clickTime: Long = 0
    /**
     * Both adapters are created when the activity is constructed, before init runs, so they
     * already exist when init attaches them to the views.
     */
    private val adapterFragmentPager = AdapterFragmentPager(this)
    private val adapter = RecyclerAdapter(R.layout.item_intelligent)

    override fun init(savedInstanceState: Bundle?) {
        BaseApplication.initSDK(this)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        binding.pager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Clearing both items first leaves only the selected page highlighted. A
                    // position other than 0 or 1 leaves both items in the default look.
                    setAllMenuDefault()
                    when (position) {
                        0 -> {
                            binding.ivMenu1.setImageResource(R.drawable.menu11)
                            binding.tvMenu1.setTextColor(Color.parseColor("#2871FF"))
                        }
                        1 -> {
                            binding.ivMenu2.setImageResource(R.drawable.menu21)
                            binding.tvMenu2.setTextColor(Color.parseColor("#2871FF"))
                        }
                    }
                }
            })
            adapter = adapterFragmentPager
            offscreenPageLimit = 3
            // Swiping is disabled, so the page changes only when currentItem is set by the menu
            // clicks or by onPage.
            isUserInputEnabled = false
        }
        binding.llMenu1.setOnClickListener {
            binding.pager.currentItem = 0
        }
        binding.llMenu2.setOnClickListener {
            binding.pager.currentItem = 1
        }
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(this, AddIntellectActivity::class.java))
        }
        initNav()
        initTip()
        // Calling the handler directly, with a fresh event object, loads the drawer list once at
        // startup without waiting for an event to be posted.
        onIntellectData(RefreshIntellectDataEventBus())
    }

    private fun initTip() {
        val riskTip = SpUtils.get("RiskTip", false) as Boolean
        if (!riskTip) {
            // The flag is saved before the dialog is built, so the notice appears only while no
            // stored value exists, even if the dialog is never dismissed.
            SpUtils.put("RiskTip", true)
            DialogTextViewBuilder.Builder(
                getContext(),
                "温馨提示",
                "本APP内容由AI生成，禁止利用功能从事违法活动！",
                "知道了"
            ).build(false)
        }
    }

    private fun setAllMenuDefault() {
        binding.ivMenu1.setImageResource(R.drawable.menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#99A0AE"))

        binding.ivMenu2.setImageResource(R.drawable.menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#99A0AE"))
    }

    /**
     * Each fragment is created once in init and returned by position. Position 0 is HomeFragment
     * and position 1 is SettingFragment, which matches the indexes used by the menu clicks.
     */
    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments = mutableListOf<Fragment>()

        init {
            fragments.add(HomeFragment())
            fragments.add(SettingFragment())
        }

        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }

    override fun onBackPressed() {
        // While the end drawer is visible and not locked closed, a back press toggles the drawer
        // through onSlideBar and is not counted as an exit attempt.
        if (binding.drawerLayout.isDrawerVisible(Gravity.END) &&
            binding.drawerLayout.getDrawerLockMode(Gravity.END) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        ) {
            onSlideBar()
        } else if (System.currentTimeMillis() - clickTime > 2000) {
            //再按一次退出应用
            ToastUtils.show("再按一次退出应用")
            // Example: a press at 10000 ms stores 10000. A second press at 11500 differs by 1500,
            // which is not over 2000, so it reaches the default back handling. A press at 12500
            // instead differs by 2500 and shows the toast again.
            clickTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun createObserver() {

    }

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: PageEventBus) {
        // The event's page index goes straight to the pager, whose adapter holds only positions 0
        // and 1.
        binding.pager.currentItem = event.page
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntellectData(event: RefreshIntellectDataEventBus) {
        // The query runs in lifecycleScope, so it is tied to this activity's lifecycle. Its result
        // replaces the adapter's whole list with a mutable copy.
        lifecycleScope.launch {
            val chatListInfoDao = DatabaseSingle.instance.db.chatListInfoDao()
            val data = chatListInfoDao.getAll()
            adapter.setNewData(data.toMutableList())
        }
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChatListInfo) {
            holder.setText(R.id.tvName, item.title)
            holder.setText(R.id.tvContent, item.content)
            // The tvDefault view is shown only for entries whose isSystem is true and is hidden
            // for all others.
            holder.setGone(R.id.tvDefault, !item.isSystem)
        }
    }

    private fun initNav() {
        binding.drawerLayout.setScrimColor(Color.parseColor("#4c000000"))
        binding.navLayout.root.layoutParams = binding.navLayout.root.layoutParams.apply {
            // The drawer is 60% of the screen width, truncated to an integer; a 1080 px wide
            // screen gives 648 px.
            width = (ScreenUtils.getScreenWidth(getContext()) * 0.6).toInt()
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.navLayout.ivClose.setOnClickListener {
            onSlideBar()
        }
        binding.navLayout.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.navLayout.recyclerView.adapter = adapter
        // The clicked position is looked up in adapter.data, the same list most recently set by
        // onIntellectData.
        adapter.setOnItemClickListener { _, _, position ->
            ChatAiActivity.startActivity(getContext(),adapter.data[position])
        }
    }

    fun onSlideBar() {
        val drawerLockMode = binding.drawerLayout.getDrawerLockMode(Gravity.END)
        // If the end drawer is visible and not locked open, it is closed. Otherwise it is opened
        // unless it is locked closed, so a lock mode always overrides the toggle.
        if (binding.drawerLayout.isDrawerVisible(Gravity.END) &&
            drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN
        ) {
            binding.drawerLayout.closeDrawer(Gravity.END)
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            binding.drawerLayout.openDrawer(Gravity.END)
        }
    }
}
