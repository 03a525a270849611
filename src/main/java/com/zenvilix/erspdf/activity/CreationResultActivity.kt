/*
 * Shows the result text of one CreationRecordInfo, passed under "EXTRA_DATA" by startActivity, and
 * lets the user copy, share or export it. Export writes the text to a timestamped .txt file under
 * AI_TOOL/text in external storage, then shares that file. On Android R and later this needs
 * all-files access. Without it the settings screen is opened, and on return the launcher retries
 * export only if access is now granted.
 */
package com.zenvilix.erspdf.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.jaeger.library.StatusBarUtil
import com.ly.tool.ext.toast
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.ly.tool.util.TimeUtils
import com.zenvilix.erspdf.base.BaseAdActivity
import com.zenvilix.erspdf.database.entity.CreationRecordInfo
import com.zenvilix.erspdf.databinding.ActivityCreationResultBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CreationResultActivity : BaseAdActivity<ActivityCreationResultBinding>() {
    /**
     * Set in init from the intent; the !! makes the screen crash at start without EXTRA_DATA, so
     * open it through startActivity.
     */
    private lateinit var info: CreationRecordInfo

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)
        setTitleCenter("本次创作结果")
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        initData()
        binding.llReset.setOnClickListener {
            finish()
        }
        binding.copy.setOnClickListener {
            PublicUtil.copyTextToClipboard(context, info.result)
            toast("已成功复制内容")
        }
        binding.share.setOnClickListener {
            ShareFileUtils.shareText(context, info.result)
        }
        binding.export.setOnClickListener {
            // Below R the check short-circuits, so isExternalStorageManager, which exists only
            // from R on, is never reached there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                export()
            } else {
                myExportActivityLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + packageName)))
            }
        }
    }
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; the result code is ignored and only the permission is
     * rechecked.
     */
    private val myExportActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }
    }

    /**
     * The file name is the title followed by epoch millis, e.g. Poem1700000000000.txt. The
     * absolute path is returned even when writing failed, because IOExceptions are only printed.
     */
    private fun save(): String {
        val fileUrl =
            Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text"
        val file = File(
            fileUrl, "${info.title}${System.currentTimeMillis()}.txt"
        )
        var fileOutputStream: FileOutputStream
        try {
            var parentFile = file.parentFile
            // Creates the folder on first use; if mkdirs fails and the folder is still missing,
            // the FileOutputStream below throws and lands in the catch.
            if (!parentFile!!.exists()) {
                if (parentFile.mkdirs()) {
                } else {
                    if (parentFile.exists()) {
                        parentFile.delete()
                    }
                }
            }
            fileOutputStream = FileOutputStream(file)
            // toByteArray encodes the text as UTF-8.
            fileOutputStream.write(info.result.toByteArray())
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file.absolutePath
    }

    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export()
            }
        }
    }


    private fun export() {
        val url = save()
        ShareFileUtils.shareFile(context, url)
    }

    private fun initData() {
        // Shows the time the screen opened, not a time taken from the record.
        binding.tvTime.text = TimeUtils.parse(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        binding.tvContent.text = info.result
    }

    override fun createObserver() {
    }

    companion object {
        /**
         * Packs the record as the EXTRA_DATA extra that init reads back.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
