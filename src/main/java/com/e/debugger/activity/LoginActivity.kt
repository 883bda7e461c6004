/*
 * Shows a login screen with two login options, both gated on an agreement checkbox, and an
 * agreement sentence in which two substrings open the privacy and protocol pages. Taps call
 * LoginViewModel.login, and its loginResult LiveData drives the screen: a loading dialog, an error
 * toast, or on success saving the user and then either opening the product page or refreshing ad
 * config before closing. The toBuy extra, set by start, chooses between those success paths.
 * onActivityResult is passed on to the view model.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.debugger.R
import com.e.debugger.databinding.ActivityLoginBinding
import com.e.debugger.viewmodels.LoginViewModel
import app.json.ViewConfig
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Read lazily from the launching intent on first use; an intent without the extra gives false.
     */
    val toBuy: Boolean by lazy {
        intent.getBooleanExtra("toBuy", false)
    }

    override fun isNetworkCheckEnabled(): Boolean = false

    override fun createBinding(): ActivityLoginBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_login)

    override fun createViewModel(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)

    override fun getPageName(): String
        = "PageLogin"

    override fun onInitViews() {
        super.onInitViews()

        // 设置页面标题
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.login_title))
            setChecked(true)
        })


        binding.titleLayout.backButton.setOnClickListener { finish() }
        // 须先勾选同意协议才能登录，登录方式 1
        binding.topPanel.setOnClickListener {
            if (!binding.checkBox.isChecked) {
                ToastHelper.show(ResourceHelper.getString(R.string.agree_terms_tip))
                return@setOnClickListener
            }
            viewModel.login(1, this)
        }

        // 登录方式 2
        binding.bottomPanel.setOnClickListener {
            if (!binding.checkBox.isChecked) {
                ToastHelper.show(ResourceHelper.getString(R.string.agree_terms_tip))
                return@setOnClickListener
            }
            viewModel.login(2, this)
        }

        // 协议文字，其中隐私政策与用户协议两处可点击
        val appName = ResourceHelper.getString(R.string.privacy_policy)
        val userTerms = ResourceHelper.getString(R.string.user_protocol)
        val text = ResourceHelper.getString(R.string.login_agreement_format, appName, userTerms)
        // Each span covers the first occurrence of its string in the formatted text, from indexOf
        // to indexOf plus length. For example, "X" at index 10 gives the range 10 to 11.
        val spanStr = SpannableStringBuilder(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivateActivity.start(this@LoginActivity)
                }

                // Turns off the default link underline; the ForegroundColorSpan below supplies the
                // link colour instead.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, text.indexOf(appName), text.indexOf(appName) + appName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.link_text)), text.indexOf(appName), text.indexOf(appName) + appName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ProtocolActivity.start(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, text.indexOf(userTerms), text.indexOf(userTerms) + userTerms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.link_text)), text.indexOf(userTerms), text.indexOf(userTerms) + userTerms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.titleText.text = spanStr
        binding.titleText.highlightColor = ResourceHelper.getColor(R.color.link_highlight)
        // ClickableSpan.onClick only fires when the TextView has a LinkMovementMethod.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // Tapping plain text toggles the checkbox, while taps on the two link ranges are handled
        // by LinkMovementMethod, which leaves the tapped link selected.
        binding.titleText.setOnClickListener {
            // A selection of -1 at both ends means no link range was selected, so the tap landed
            // on plain text.
            if (binding.titleText.selectionStart == -1 && binding.titleText.selectionEnd == -1) {
                binding.checkBox.performClick()
            }
        }
    }

    override fun onInitData() {
        // 状态：1 加载中，2 成功，3 失败
        viewModel.loginResult.observe(this, Observer {
            // The observer reacts to states 1, 2 and 3; any other value does nothing and leaves
            // the loading dialog as it is.
            when (it.getState()) {
                1 -> {
                    showLoading(ResourceHelper.getString(R.string.logging_in))
                }

                3 -> {
                    ToastHelper.show(it.getMsg())
                    hideLoading()
                }

                2 -> {
                    val user = it.getUser()
                    if (user != null) {
                        AdManager.saveUser(user)
                    }
                    // A toBuy login by a non-VIP user goes straight to the product page.
                    // return@Observer skips the ad-config fetch, so only VIP users or non-toBuy
                    // logins reach it.
                    if (toBuy) {
                        if (!AdManager.isVip()) {
                            hideLoading()
                            ProductActivity.start(this)
                            finish()
                            return@Observer
                        }
                    }
                    // The loading dialog stays up until the config callback runs; the activity
                    // hides it and finishes only then.
                    adConfigViewModel.fetchConfig {
                        hideLoading()
                        finish()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model gets every result, since login was handed this activity.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    companion object {
        fun start(context: Context, toBuy: Boolean = false) {
            // The key matches the one toBuy reads, so the default false sends the user back after
            // a normal login.
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("toBuy", toBuy)
            })
        }
    }
}
