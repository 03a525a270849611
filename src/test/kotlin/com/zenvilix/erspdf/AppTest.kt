package com.zenvilix.erspdf

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.zenvilix.erspdf.database.AppDatabase
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.activity.MainActivity
import com.zenvilix.erspdf.fragment.HomeFragment
import com.zenvilix.erspdf.fragment.SettingFragment
import com.zenvilix.erspdf.host.AiStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Base of the app's tests: a fresh database per test, the AI stand-in server on the manifest's port. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    var server: AiStandInServer? = null

    @Before
    fun freshDatabase() {
        // Drops the instance held in DatabaseSingle's static single field by reflection, so a
        // previous test's database is not carried over.
        DatabaseSingle::class.java.getDeclaredField("single").apply { isAccessible = true }.set(null, null)
        // Every test starts as a non-member; tests that need unlimited use set the flag to true
        // themselves.
        CacheUtils.isMember = false
    }

    @After
    fun closeAll() {
        server?.stop()
        DatabaseSingle.instance.db.close()
    }

    fun startServer(maxContextChars: Int = 2000) {
        server = AiStandInServer(URL(PublicUtil.metadata("AI_SERVER_URL")).port, maxContextChars).also { it.start() }
    }

    fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking { DatabaseSingle.instance.db.block() }

    /** Runs the main looper until the condition holds (Room, OkHttp and Glide finish on other threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // 500 rounds with 10 ms sleeps give background work roughly five seconds before the
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Twenty rounds advance the looper clock by one second in total, with short real sleeps so
     * other threads can post their results.
     */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }

    /** Lets view animations (drawer slides) run: they advance when the window is drawn. */
    fun animate(activity: Activity) = repeat(40) {
        // Drawing into a 1x1 bitmap runs a draw pass; 40 rounds of 20 ms advance the clock by 800
        // ms.
        activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** Starts a screen with its EXTRA_DATA, as the screens' own startActivity helpers pass it. */
    fun <A : Activity> startWith(type: Class<A>, extra: android.os.Parcelable): A =
        start(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("EXTRA_DATA", extra))

    fun clipboardText() = (RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE)
        as android.content.ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The activity the app asked to start last, started for real. */
    fun startNext(): Activity {
        // nextStartedActivity removes the intent from Robolectric's queue, so this helper and
        // nextIntent each consume one request.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    fun confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    fun assertToast(text: String) = assertEquals(text, toast())

    fun RecyclerView.item(position: Int): View {
        // The list is measured 1080 wide with up to 100000 of height so that every row gets bound.
        // A position with no bound holder fails the !!.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> RecyclerView.data() = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<T, *>).data

    /**
     * Main's pages are found by the tags f0 and f1; the casts fail if those tags hold other
     * fragments.
     */
    fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment

    fun mine(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f1") as SettingFragment

    /** The fragment that Home's tab container shows. */
    fun tab(main: MainActivity) = home(main).childFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    fun View.click(id: Int) = findViewById<View>(id).performClick().also { settle() }
}
