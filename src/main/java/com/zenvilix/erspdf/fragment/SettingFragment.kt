/*
 * Wires the settings screen. Tapping tvClearCollect clears data in the CollectFragment hosted
 * under collectFragment, and each of the four rows starts one activity through open.
 */
package com.zenvilix.erspdf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ly.tool.base.BaseFragment
import com.zenvilix.erspdf.R
import com.zenvilix.erspdf.activity.AboutActivity
import com.zenvilix.erspdf.activity.FeedbackActivity
import com.zenvilix.erspdf.activity.ReportActivity
import com.zenvilix.erspdf.activity.SearchActivity
import com.zenvilix.erspdf.databinding.FragmentSettingBinding

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // The cast needs a CollectFragment registered under that id in the child fragment manager;
        // otherwise the tap throws.
        binding.tvClearCollect.setOnClickListener {
            (childFragmentManager.findFragmentById(R.id.collectFragment) as CollectFragment).clearData()
        }
        open(binding.llSearch, SearchActivity::class.java)
        open(binding.llFeedback, FeedbackActivity::class.java)
        open(binding.llReport, ReportActivity::class.java)
        open(binding.llAbout, AboutActivity::class.java)
    }

    private fun open(view: View, cls: Class<*>) {
        // requireContext is read at tap time, when the fragment must still be attached.
        view.setOnClickListener { startActivity(Intent(requireContext(), cls)) }
    }

    override fun createObserver() {
    }
}
