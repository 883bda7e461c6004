/*
 * Shows the user's past feedback messages in a vertical list, with an empty-state message when
 * there are none. Loading is a round trip: loadFeedback shows the spinner and asks
 * FeedbackViewModel to query, and the feedbacks observer set up in onInitData hides the spinner,
 * hands the result to the adapter and then refreshes the empty view. The query is posted to the
 * back button so it runs after the view is attached, by which time the observer is already
 * registered.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.R
import com.e.debugger.adapters.FeedbackAdapter
import com.e.debugger.databinding.ActivityFeedbackListBinding
import com.e.debugger.viewmodels.FeedbackViewModel
import app.json.ViewConfig
import app.ble.gatt.ResourceHelper

/**
 * 历史留言
 */
class FeedbackListActivity : BaseActivity<ActivityFeedbackListBinding, FeedbackViewModel>() {
    /**
     * 历史留言适配器
     */
    private val adapter = FeedbackAdapter()

    /**
     * 查询历史留言
     */
    private fun loadFeedback() {
        showLoading()
        viewModel.query()
    }

    /**
     * 更新空布局视图
     */
    private fun updateEmptyView() {
        // Reads the adapter's current data, so it must run after setList; an empty list shows the
        // empty layout with the feedback-empty text, a non-empty one hides it.
        if (adapter.data.isEmpty()) {
            binding.emptyLayout.rootLayout.visibility = View.VISIBLE
            binding.emptyLayout.textView.text = ResourceHelper.getString(R.string.feedback_empty)
        } else {
            binding.emptyLayout.rootLayout.visibility = View.GONE
        }
    }

    override fun createBinding(): ActivityFeedbackListBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_feedback_list)
    }

    override fun createViewModel(): FeedbackViewModel {
        return ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    override fun getPageName(): String {
        return "PageFeedback"
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun onInitViews() {
        super.onInitViews()
        // 标题栏
        binding.titleLayout.setConfig(
            ViewConfig().apply {
                setTitle(ResourceHelper.getString(R.string.feedback_history))
                setChecked(true)
            }
        )
        binding.titleLayout.backButton.setOnClickListener {
            finish()
        }
        binding.titleLayout.backButton.post {
            // 视图就绪后加载数据
            loadFeedback()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onInitData() {
        super.onInitData()
        // 监听历史留言状态
        viewModel.feedbacks.observe(this) {
            // 处理数据结果
            hideLoading()
            // The observed value is cast to a nullable collection of Feedback for the adapter; the
            // spinner is hidden before this, so it goes away even when the result is empty.
            adapter.setList(it as Collection<com.e.debugger.data.Feedback>?)
            updateEmptyView()
        }
    }

    companion object Launcher {
        /**
         * 打开历史留言页面
         */
        fun start(context: Context) {
            // Starts the screen with no extras; it loads its own data.
            context.startActivity(Intent(context, FeedbackListActivity::class.java))
        }
    }

}
