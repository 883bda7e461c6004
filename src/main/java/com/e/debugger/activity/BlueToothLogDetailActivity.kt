/*
 * Shows a saved Bluetooth log file, whose path arrives in the "file_path" extra, as a list loaded
 * through LogReaderViewModel. onInitData posts startLoading and observes the loaded logs; each
 * result fills the adapter, reveals the time toggle and hides the loading view. Below Android 10,
 * if READ_EXTERNAL_STORAGE is missing, a confirm dialog appears first and its confirm button
 * starts the request. The result then loads the file, sends the user to app settings, or shows a
 * toast. After a trip to settings, onResume loads only if awaitingPermission was set and the
 * permission is now granted.
 */
package com.e.debugger.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.R
import com.e.debugger.adapters.BlueToothLogAdapter
import com.e.debugger.databinding.ActivityBluetoothLogDetailBinding
import com.e.debugger.viewmodels.LogReaderViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import dialog.ConfirmDialog
import app.json.PermissionResult
import app.json.ViewConfig
import permission.PermissionUtils
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class BlueToothLogDetailActivity : BaseActivity<ActivityBluetoothLogDetailBinding, LogReaderViewModel>() {

    companion object {

        /**
         * Launches the detail screen for one log file; readFilePath later reads the path back
         * under the same "file_path" key.
         */
        fun start(context: Context, filePath: String) {
            val intent = Intent(context, BlueToothLogDetailActivity::class.java).apply {
                putExtra("file_path", filePath)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var blueToothLogAdapter: BlueToothLogAdapter

    // Set when the user is sent to the app settings to grant the permission manually
    private var awaitingPermission = false

    /**
     * Time of the last permission request in milliseconds; onPermissionResult compares it with the
     * time of the answer to tell an instant permanent denial from a slower one.
     */
    private var permissionRequestTime = 0L

    /**
     * Read once, on first use; an intent without the extra yields an empty path, which is passed
     * to loadLogFile unchanged.
     */
    val filePath: String by lazy { readFilePath() }

    /**
     * Built on first show, so the dialog is only created when the permission is actually missing.
     */
    private val permissionDialog: ConfirmDialog by lazy { createPermissionDialog() }

    private val permissionViewModel: PermissionViewModel by lazy { ViewModelProvider(this)[PermissionViewModel::class.java] }

    override fun getPageName(): String = "PageLogDetail"

    override fun onInitViews() {
        super.onInitViews()

        val titleViewConfig = ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.e2))
            setEnabled(false)
            setChecked(true)
            setSubtitle(ResourceHelper.getString(R.string.z1))
            setPaddingDp(DimenHelper.dp(16))
        }
        binding.titleLayout.setConfig(titleViewConfig)
        // The time toggle stays hidden until the first log list reaches the observer in
        // onInitData.
        binding.titleLayout.tvAction.visibility = View.GONE

        blueToothLogAdapter = BlueToothLogAdapter()

        // Starts selected, so the first click turns it off; onTimeToggleClick copies this flag
        // into the adapter's showTime.
        binding.titleLayout.tvAction.isSelected = true
        binding.titleLayout.tvAction.setOnClickListener { onTimeToggleClick(it) }
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }

        binding.c.layoutManager = LinearLayoutManager(this)
        binding.c.adapter = blueToothLogAdapter
    }

    override fun onInitData() {
        super.onInitData()

        // Deferred through post, so the permission check, the loading view or the dialog starts
        // after the current initialization pass returns.
        binding.titleLayout.backButton.post { startLoading() }

        // Each new list replaces the adapter data; this observer is the only place that makes the
        // toggle visible and hides the loading view.
        viewModel.logs.observe(this) { logs ->
            blueToothLogAdapter.setList(logs)
            binding.titleLayout.tvAction.visibility = View.VISIBLE
            hideLoading()
        }
        permissionViewModel.resultLiveData.observe(this) { onPermissionResult(it) }
    }

    override fun getRootView(): View = binding.titleLayout.root

    // ============ Lifecycle ============

    override fun onResume() {
        super.onResume()
        // Reloads only when returning from the settings screen; the flag is cleared on every
        // resume, so an ordinary resume never reloads.
        if (awaitingPermission && PermissionUtils.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showLoading()
            viewModel.loadLogFile(filePath)
        }
        awaitingPermission = false
    }

    // ============ Operations ============

    private fun startLoading() {
        // From Android 10 (API 29) the permission check is skipped and the file is read directly;
        // below that, a missing READ_EXTERNAL_STORAGE shows the explanation dialog instead of
        // loading.
        if (PermissionUtils.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            showLoading()
            viewModel.loadLogFile(filePath)
        } else {
            permissionDialog.show()
        }
    }

    // ============ Callbacks ============

    private fun onTimeToggleClick(view: View) {
        // Flips the selection and pushes it into the adapter; notifyDataSetChanged redraws all
        // rows so they pick up the new showTime, and the label switches between z1 and S4.
        binding.titleLayout.tvAction.isSelected = !binding.titleLayout.tvAction.isSelected
        blueToothLogAdapter.showTime = binding.titleLayout.tvAction.isSelected
        blueToothLogAdapter.notifyDataSetChanged()
        binding.titleLayout.tvAction.text = if (binding.titleLayout.tvAction.isSelected) {
            ResourceHelper.getString(R.string.z1)
        } else {
            ResourceHelper.getString(R.string.S4)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPermissionDialogConfirmed(dialog: ConfirmDialog) {
        // Stamped just before the request, so onPermissionResult can measure how quickly the
        // answer came back.
        permissionRequestTime = System.currentTimeMillis()
        // The dialog text stays on screen as a top tip while the system prompt is up;
        // onPermissionResult hides it again.
        showTopTip(dialog.getTitle(), dialog.getContent())
        permissionViewModel.requestPermissions(
            this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    }

    /**
     * A null result only hides the tip. A permanent denial less than 1000 ms after the request is
     * treated as an answer given without a prompt, so the user is sent to settings and onResume
     * reloads on return. Any slower denial shows a toast instead.
     */
    private fun onPermissionResult(result: PermissionResult?) {
        hideTopTip()
        result?.let {
            if (it.isAllGranted()) {
                showLoading()
                viewModel.loadLogFile(filePath)
            } else if (it.isNever() && System.currentTimeMillis() - permissionRequestTime < 1000) {
                // Denied permanently right away: let the user grant it in the settings
                awaitingPermission = true
                PermissionUtils.openSettings(this)
            } else {
                ToastHelper.show(ResourceHelper.getString(R.string.U3))
            }
        }
    }

    // ============ Helpers ============

    private fun readFilePath(): String {
        return intent.getStringExtra("file_path") ?: ""
    }

    /**
     * Only the right button has a callback here, and it starts the permission request.
     */
    private fun createPermissionDialog(): ConfirmDialog {
        return ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.n))
            setButtons(
                ResourceHelper.getString(R.string.M0),
                ResourceHelper.getString(R.string.e)
            )
            setContent(ResourceHelper.getString(R.string.V3))
            setRightCallback { onPermissionDialogConfirmed(this) }
        }
    }

    /**
     * Inflates the layout as the content view; the cast relies on the binding class generated for
     * activity_bluetooth_log_detail.
     */
    override fun createBinding(): ActivityBluetoothLogDetailBinding {
        val contentBinding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bluetooth_log_detail)
        return contentBinding as ActivityBluetoothLogDetailBinding
    }

    override fun createViewModel(): LogReaderViewModel =
        ViewModelProvider(this)[LogReaderViewModel::class.java]
}
