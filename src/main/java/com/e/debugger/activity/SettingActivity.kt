/*
 * Builds the settings screen and wires each row to a handler that opens another screen or a
 * dialog. On data init it observes the update check result, fills the version text and update
 * dialog, then starts the check; the update row stays unclickable until the first result arrives.
 * Logout finishes at once, while account deletion shows loading and waits for SettingViewModel's
 * stateLiveData to report back. Dialogs are lazy, so each is built on first use and then reused.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.debugger.R
import com.e.debugger.data.AppVersionInfo
import com.e.debugger.databinding.ActivitySettingBinding
import com.e.debugger.viewmodels.AppUpdateViewModel
import com.e.debugger.viewmodels.SettingViewModel
import com.jakewharton.processphoenix.ProcessPhoenix
import dialog.AccountDialog
import dialog.ConfirmDialog
import dialog.LanguageDialog
import dialog.TipDialog
import app.json.ViewConfig
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import app.ble.gatt.ContextPrefs
import app.ble.gatt.LocaleHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * Set to true only when a check reports isUpdated and never reset here; onUpdateClicked uses
     * it to choose between the update dialog and a toast.
     */
    var hasUpdate: Boolean = false
    private val updateViewModel by lazy { createUpdateViewModel() }
    /**
     * Update dialog whose title and content are filled by the update observer before
     * onUpdateClicked can show it, since the row is unclickable until then.
     */
    private val exitDialog by lazy { createExitDialog() }
    val languageDialog by lazy { createLanguageDialog() }
    val logoutDialog by lazy { createLogoutDialog() }
    val deleteAccountDialog by lazy { createDeleteAccountDialog() }
    val tipDialog by lazy { createTipDialog() }

    override fun createBinding(): ActivitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)

    override fun createViewModel(): SettingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

    override fun getRootView(): View = binding.titleLayout.root
    override fun getPageName(): String = "PageSetting"

    override fun onInitViews() {
        super.onInitViews()
        val commonTitleViewModel = ViewConfig()
        commonTitleViewModel.setTitle(ResourceHelper.getString(R.string.settings))
        commonTitleViewModel.setChecked(true)
        binding.titleLayout.setConfig(commonTitleViewModel)
        binding.titleLayout.backButton.setOnClickListener { onBackClicked(it) }
        binding.permissionItem.setOnClickListener { onPermissionClicked(it) }
        binding.protocolItem.setOnClickListener { onProtocolClicked(it) }
        binding.privacyItem.setOnClickListener { onPrivacyClicked(it) }
        binding.updateItem.setOnClickListener { onUpdateClicked(it) }
        // setOnClickListener makes a view clickable, so clickability is turned off after it; the
        // update observer turns it back on once a result arrives, keeping taps away before
        // hasUpdate is known.
        binding.updateItem.isClickable = false
        binding.languageItem.setOnClickListener { onLanguageClicked(it) }
        binding.logoutItem.setOnClickListener { onLogoutClicked(it) }
    }

    override fun onInitData() {
        super.onInitData()
        // Runs for each update result; the row becomes clickable whether or not a newer version
        // exists.
        updateViewModel.updateLiveData.observe(this) { versionInfo: AppVersionInfo ->
            binding.updateItem.isClickable = true
            if (versionInfo.isUpdated) {
                exitDialog.setTitle(ResourceHelper.getString(R.string.new_version_title) + versionInfo.versionName)
                // Picks the description by locale tag: "zh_CN" and "zh_TW" get their own text, any
                // other tag falls back to English, and a null description becomes an empty string.
                if (LocaleHelper.localeTag == "zh_CN") {
                    exitDialog.setContent(versionInfo.describeInfo_zh_CN ?: "")
                } else if (LocaleHelper.localeTag == "zh_TW") {
                    exitDialog.setContent(versionInfo.describeInfo_zh_TW ?: "")
                } else {
                    exitDialog.setContent(versionInfo.describeInfo_en ?: "")
                }
                val version = ResourceHelper.getString(R.string.new_version_found) + versionInfo.versionName
                binding.versionText.setText(version)
                hasUpdate = true
            } else {
                binding.versionText.setText(ResourceHelper.getString(R.string.already_latest_version))
            }
        }
        updateViewModel.checkUpdate()
        // Only states 2 and 3 are handled, both ending the loading started by deleteAccount; 2
        // shows the success toast, hides the logout row and closes the screen, 3 shows the failure
        // toast and stays; any other value, including null, is ignored.
        viewModel.stateLiveData.observe(this) { state: Int? ->
            when (state) {
                2 -> {
                    hideLoading()
                    ToastHelper.show(ResourceHelper.getString(R.string.delete_account_success))
                    binding.logoutItem.visibility = View.GONE
                    finish()
                }
                3 -> {
                    hideLoading()
                    ToastHelper.show(ResourceHelper.getString(R.string.delete_account_failed))
                }
            }
        }
    }

    fun onBackClicked(view: View?) {
        finish()
    }

    fun onPermissionClicked(view: View?) {
        PermissionActivity.start(this)
    }

    fun onProtocolClicked(view: View?) {
        ProtocolActivity.Launcher.start(this)
    }

    fun onPrivacyClicked(view: View?) {
        PrivateActivity.start(this)
    }

    fun onUpdateClicked(view: View?) {
        if (hasUpdate) exitDialog.show()
        else ToastHelper.show(ResourceHelper.getString(R.string.already_latest_version))
    }

    fun onLanguageClicked(view: View?) {
        languageDialog.show()
    }

    fun onLogoutClicked(view: View?) {
        logoutDialog.show()
    }

    private fun createUpdateViewModel(): AppUpdateViewModel {
        return ViewModelProvider(this).get(AppUpdateViewModel::class.java)
    }

    private fun createExitDialog(): ConfirmDialog {
        val exitDialog = ConfirmDialog(this)
        exitDialog.setButtons(ResourceHelper.getString(R.string.update_cancel), ResourceHelper.getString(R.string.update_confirm))
        // The confirm button opens LoginActivity through showLoginScreen.
        exitDialog.setRightCallback { this.showLoginScreen() }
        return exitDialog
    }

    private fun createLogoutDialog(): AccountDialog {
        return AccountDialog(this).apply {
            setOnLogoutListener { this@SettingActivity.logout() }
            setOnDeleteAccountListener { this@SettingActivity.onDeleteAccountClicked() }
        }
    }

    private fun createDeleteAccountDialog(): ConfirmDialog {
        return ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.delete_account))
            setContent(ResourceHelper.getString(R.string.delete_account_content))
            setButtons(ResourceHelper.getString(R.string.delete_account_cancel), ResourceHelper.getString(R.string.delete_account_confirm))
            setRightCallback { this@SettingActivity.deleteAccount() }
        }
    }

    /**
     * Shown instead of the delete confirmation when the user is VIP; its checkbox is hidden and
     * its confirm callback goes to onTipResult, so this dialog starts no deletion.
     */
    private fun createTipDialog(): TipDialog {
        val tipDialog =
            TipDialog(this, "")
        tipDialog.setTitle(ResourceHelper.getString(R.string.delete_account))
        tipDialog.hideCheckBox()
        tipDialog.setContent(ResourceHelper.getString(R.string.delete_account_vip_tip))
        tipDialog.setOnConfirmListener { tipType, checked ->
            this@SettingActivity.onTipResult(
                tipType,
                checked
            )
        }
        return tipDialog
    }

    private fun createLanguageDialog(): LanguageDialog {
        return LanguageDialog(this).apply {
            setLanguageCallback {
                changeLanguage(it)
            }
        }
    }

    /**
     * The row is hidden and the toast shown before finish; unlike deletion, no result is awaited
     * from the view model.
     */
    private fun logout() {
        viewModel.logout()
        binding.logoutItem.visibility = View.GONE
        ToastHelper.show(ResourceHelper.getString(R.string.logout_success))
        finish()
    }

    /**
     * Loading stays visible until stateLiveData reports 2 or 3; any other value leaves it shown.
     */
    private fun deleteAccount() {
        showLoading()
        viewModel.syncSettings()
    }

    /**
     * A null user counts as not VIP and gets the confirmation dialog; a signed-in VIP user gets
     * tipDialog instead.
     */
    private fun onDeleteAccountClicked() {
        val user = AdManager.currentUser
        if (user != null && user.isVip) {
            tipDialog.show()
        } else {
            deleteAccountDialog.show()
        }
    }

    private fun onTipResult(tipType: String, checked: Boolean) {
        // The tip needs no follow-up action.
    }

    /**
     * The language is saved under the "language" key before ProcessPhoenix restarts the process,
     * so the stored value is in place when the app starts again; the restart ends this process, so
     * nothing after it can be relied on.
     */
    private fun changeLanguage(language: String) {
        ContextPrefs.put(this, "language", language)
        ProcessPhoenix.triggerRebirth(this)
    }

    private fun showLoginScreen() {
        LoginActivity.start(this)
    }

    /**
     * Recomputed on each resume so changes made on other screens show up: the row is visible only
     * when the user has neither ad-free access nor VIP status.
     */
    override fun onResume() {
        super.onResume()
        binding.logoutItem.visibility =
            if (!AdManager.hasAdFreeAccess() && !AdManager.isVip()) View.VISIBLE else View.GONE
    }
}
