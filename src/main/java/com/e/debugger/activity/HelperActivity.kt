/*
 * Shows the help center: a title bar with a back button above a list of eight question-and-answer
 * pairs. The pairs are built in onInitViews from string resources and handed to HelpAdapter in one
 * setList call, so the content is fixed and no view model data is loaded; EmptyViewModel only
 * fills BaseActivity's type parameters.
 */
package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.R
import com.e.debugger.adapters.HelpAdapter
import com.e.debugger.databinding.ActivityHelperBinding
import com.e.debugger.viewmodels.EmptyViewModel
import app.json.HelpInfo
import app.json.ViewConfig
import app.ble.gatt.ResourceHelper

class HelperActivity : BaseActivity<ActivityHelperBinding, EmptyViewModel>() {
    override fun getPageName(): String {
        return "PageHelp"
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun createBinding(): ActivityHelperBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_helper)
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    lateinit var helpAdapter: HelpAdapter
    override fun onInitViews() {
        super.onInitViews()
        binding.titleLayout.setConfig(
            ViewConfig().apply {
                setTitle(ResourceHelper.getString(R.string.help_center))
                setChecked(true)
            }
        )

        binding.titleLayout.backButton.setOnClickListener {
            finish()
        }
        // The adapter is created here, not at declaration, so helpAdapter is lateinit and must not
        // be read before onInitViews runs.
        helpAdapter = HelpAdapter()
        helpAdapter.setOnItemClickListener { adapter, view, position ->
            // 点击条目不做处理
        }
        binding.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding.recyclerView?.adapter = helpAdapter
        // Each HelpInfo pairs a question string with the answer string of the same number; a ninth
        // entry needs both resources and one more add before setList.
        val list = ArrayList<HelpInfo>()
        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_1), ResourceHelper.getString(R.string.help_answer_1)))
        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_2), ResourceHelper.getString(R.string.help_answer_2)))

        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_3), ResourceHelper.getString(R.string.help_answer_3)))
        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_4), ResourceHelper.getString(R.string.help_answer_4)))
        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_5), ResourceHelper.getString(R.string.help_answer_5)))
        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_6), ResourceHelper.getString(R.string.help_answer_6)))

        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_7), ResourceHelper.getString(R.string.help_answer_7)))

        list.add(HelpInfo(ResourceHelper.getString(R.string.help_question_8), ResourceHelper.getString(R.string.help_answer_8)))

        helpAdapter.setList(list)
    }

    companion object Launcher {
        /**
         * 帮助中心
         */
        fun start(activity: Activity) {
            // Takes an Activity rather than any Context and passes no extras, since the page reads
            // no input.
            activity.startActivity(Intent(activity, HelperActivity::class.java))
        }
    }

}
