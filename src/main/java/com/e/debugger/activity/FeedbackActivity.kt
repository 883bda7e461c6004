/*
 * Collects feedback text and sends it through FeedbackViewModel, and links to the list of earlier
 * submissions. A submit tap checks the input, shows a loading state and calls submit. The outcome
 * comes back through the submitResult LiveData: success closes the screen and failure keeps it
 * open with an error toast. A character counter below the input is refreshed after each edit.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.debugger.R
import com.e.debugger.data.getTextString
import com.e.debugger.databinding.ActivityFeedbackBinding
import com.e.debugger.viewmodels.FeedbackViewModel
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.ViewConfig

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getPageName() = "PageFeedback"

    private fun onHistoryClick(view: View) {
        FeedbackListActivity.start(this)
    }

    private fun onSubmitClick(view: View) {
        // Empty input stops the submit with a toast before the login check or any network work.
        if (TextUtils.isEmpty(binding.contentInput.getTextString())) {
            ToastHelper.showRes(R.string.d1)
            return
        }
        // When the user is not logged in, the tap is ignored without a message and no loading
        // state is shown.
        if (!AdManager.isLoggedIn()) {
            return
        }
        showLoading()
        viewModel.submit(binding.contentInput.getTextString())
    }

    /**
     * Loading is hidden on both outcomes. Only success finishes the activity, so after a failure
     * the text stays in place for another try.
     */
    private fun onSubmitResult(success: Boolean) {
        hideLoading()
        if (success) {
            ToastHelper.showRes(R.string.b0)
            finish()
        } else {
            ToastHelper.showRes(R.string.a0)
        }
    }

    override fun getRootView() = binding.titleLayout.root

    override fun onInitViews() {
        super.onInitViews()
        val config = ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.f1))
            setChecked(true)
            setSubtitle(ResourceHelper.getString(R.string.e1))
        }
        // The action text is shown and opens the feedback history screen.
        binding.titleLayout.tvAction.visibility = View.VISIBLE
        binding.titleLayout.setConfig(config)
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }
        binding.titleLayout.tvAction.setOnClickListener { onHistoryClick(it) }
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200, for example "57/ 200"; this only displays the
                // count and does not limit the input.
                binding.messageText.text = "${binding.contentInput.getTextString().length}/ 200"
            }

        })
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    override fun onInitData() {
        super.onInitData()
        // The value is cast to Boolean, so a non-Boolean result would throw here.
        viewModel.submitResult.observe(this) { success -> onSubmitResult(success as Boolean) }
    }

    override fun createBinding(): ActivityFeedbackBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_feedback)
    }

    override fun createViewModel(): FeedbackViewModel {
        return ViewModelProvider(this)[FeedbackViewModel::class.java]
    }
}
