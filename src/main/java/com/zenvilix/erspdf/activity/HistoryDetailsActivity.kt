/*
 * Shows the saved records of one creation entry, which arrives as a parcel, in a list where each
 * record can be expanded, copied, shared, exported to a text file or deleted. init reads the
 * entry, wires the buttons and list callbacks, and then getData loads the records from the
 * database on the lifecycle scope into the adapter. The data field carries the tapped record's
 * text from the list callback to save. An export that resumes after the all-files-access settings
 * screen therefore still writes that record. Deleting the last record, or clearing all of them,
 * marks the entry as having no history, posts a refresh event and closes the screen.
 */
package com.zenvilix.erspdf.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaeger.library.StatusBarUtil
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.toast
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.ly.tool.util.TimeUtils
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.DatabaseSingle
import com.zenvilix.erspdf.database.entity.CreationListInfo
import com.zenvilix.erspdf.database.entity.CreationRecordInfo
import com.zenvilix.erspdf.databinding.ActivityHistoryDetailsBinding
import com.zenvilix.erspdf.eventbus.RefreshHistoryEventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HistoryDetailsActivity : BaseAdActivity<ActivityHistoryDetailsBinding>() {
    /**
     * Built when the activity is constructed, so init only has to attach it to the RecyclerView.
     */
    private val adapter = RecyclerAdapter(R.layout.item_history_details)
    /**
     * Holds the text of the record whose copy, share or export button was tapped last. save writes
     * exactly this value, so it must be set before export runs.
     */
    private var data = ""
    lateinit var info : CreationListInfo

    companion object {
        /**
         * init reads the entry back with !!, so the activity has to be opened with this extra
         * under the same key.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, HistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on return from the all-files-access settings page. It exports only on Android R or
     * later and only if access is now granted; if access is still denied, nothing happens.
     */
    private val myExportActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }
    }
    private val mySaveActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }
    }
    /**
     * The creation screen may have added records, so the list is reloaded on return whatever the
     * result code.
     */
    private val myCreationActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getData()
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)
        // Throws if the activity was started without the parcel extra.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        setTitleCenter(info.title)
        binding.tvConfirm.setOnClickListener {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            myCreationActivityLauncher.launch(intent)
        }
        binding.llRight.setOnClickListener {
            DialogTextViewBuilder.Builder(context, "温馨提示", "是否清空所有记录？", "是").twoButton("否").listener(object :
                DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    // The entry's history flag is cleared and saved, then every record with this
                    // entry's id is deleted. After that the refresh event lets history lists
                    // reload before the screen closes.
                    lifecycleScope.launch {
                        info.history = false
                        DatabaseSingle.instance.db.creationListInfoDao().update(info)
                        DatabaseSingle.instance.db.creationRecordInfoDao().delete(info.id)
                        EventBus.getDefault().post(RefreshHistoryEventBus())
                        this@HistoryDetailsActivity.toast("清空成功")
                        finish()
                    }
                }
            }).build(false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // These ids must be registered here, otherwise the child click listener below never fires
        // for those views.
        adapter.addChildClickViewIds(R.id.copy, R.id.share, R.id.export)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            data = (adapter.data[i] as CreationRecordInfo).result
            if (view.id == R.id.copy) {
                PublicUtil.copyTextToClipboard(context, data)
                toast("已成功复制内容")
            } else if (view.id == R.id.share) {
                ShareFileUtils.shareText(context, data)
            } else if (view.id == R.id.export) {
                // Below Android R no special access is asked for. From R on, without all-files
                // access the user is sent to the app's access settings, and the export continues
                // in myExportActivityLauncher.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                    export()
                } else {
                    myExportActivityLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + packageName)))
                }
            }
        }
        getData()
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            holder.apply {
                // The title drops the last character of sendData, so an empty sendData throws
                // here.
                setText(R.id.tvContentTitle,
                    item.sendData.substring(0, item.sendData.length - 1))
                val tvContent: TextView = getView(R.id.tvContent)
                tvContent.text = item.result
                setText(R.id.tvTime, TimeUtils.parse(item.time, "MM-dd HH:mm"))
                val tvSpread: TextView = getView(R.id.tvSpread)
                val delete = getView<LinearLayout>(R.id.delete)
                delete.setOnClickListener {
                    deleteItem(item)
                }
                // The toggle is keyed on the label's current text. If it reads the expand label,
                // the content and the four action buttons are shown; otherwise they are hidden
                // again. setGone with false means visible.
                tvSpread.setOnClickListener {
                    if (tvSpread.text == "展开") {
                        tvSpread.text = "收起"
                        tvSpread.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.up_icon), null)
                        tvContent.visibility = View.VISIBLE
                        this.setGone(R.id.copy, false)
                        this.setGone(R.id.share, false)
                        this.setGone(R.id.delete, false)
                        this.setGone(R.id.export, false)
                    } else {
                        tvSpread.text = "展开"
                        tvSpread.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.down_icon), null)
                        tvContent.visibility = View.GONE
                        this.setGone(R.id.copy, true)
                        this.setGone(R.id.share, true)
                        this.setGone(R.id.delete, true)
                        this.setGone(R.id.export, true)
                    }
                }
            }
        }
    }

    fun getData() {
        lifecycleScope.launch {
            // Loads the records whose owner id equals info.id, and setNewData replaces the whole
            // list.
            val arr: List<CreationRecordInfo> = DatabaseSingle.instance.db.creationRecordInfoDao().getInfoInTypeAll(info.id)
            adapter.setNewData(arr.toMutableList())
        }
    }

    private fun save(): String {
        // Files go under AI_TOOL/text in the external storage root, named with the entry title
        // followed by System.currentTimeMillis() and .txt, so repeated exports never overwrite
        // each other.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text"
        val file = File(path, info.title + System.currentTimeMillis() + ".txt")
        // An IOException is only printed. The path is still returned, so the caller may share a
        // file that was never written.
        try {
            val parentFile = file.parentFile!!
            if (!parentFile.exists()) if (!parentFile.mkdirs()) if (parentFile.exists()) parentFile.delete()
            val fos = FileOutputStream(file)
            fos.write(data.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file.absolutePath
    }

    private fun export() {
        // save writes the file on the main thread before the share sheet is opened with its path.
        ShareFileUtils.shareFile(context, save())
    }

    private fun deleteItem(item: CreationRecordInfo) {
        DialogTextViewBuilder.Builder(context, "温馨提示", "是否删除该记录？", "是").twoButton("否")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    super.oneClick()
                    lifecycleScope.launch {
                        // The record is removed by its time value, which acts as the key here. The
                        // count of remaining records for its groupId then decides between closing
                        // the screen and reloading the list.
                        DatabaseSingle.instance.db.creationRecordInfoDao().delete(item.time)
                        if (DatabaseSingle.instance.db.creationRecordInfoDao().getTypeCount(item.groupId) == 0) {
                            info.history = false
                            DatabaseSingle.instance.db.creationListInfoDao().update(info)
                            EventBus.getDefault().post(RefreshHistoryEventBus())
                            finish()
                        } else {
                            getData()
                        }
                    }
                }
            }).build(false)
    }

    override fun createObserver() {

    }
}
