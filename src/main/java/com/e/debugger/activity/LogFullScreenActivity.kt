/*
 * Shows the Bluetooth log fragment for one device on a full page, with a title bar that tracks the
 * device's connection state and lets the user reconnect. The DeviceInfo extra selects the view
 * model through DeviceLabels and is also handed to BlueToothLogFragment. Connection states arrive
 * through responseLive, which is observed from onInitData until release. A failure or disconnect
 * reveals the retry action and a confirm dialog whose confirm button triggers that same action. A
 * toggle button switches between portrait with the title bar and landscape without it.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.debugger.R
import com.e.debugger.databinding.ActivityLogFullScreenBinding
import com.e.debugger.fragment.BlueToothLogFragment
import com.e.debugger.viewmodels.AbsDeviceViewModel
import dialog.ConfirmDialog
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.ViewConfig
import app.ble.gatt.DeviceLabels
import util.DimenHelper
import app.ble.gatt.ResourceHelper

class LogFullScreenActivity : BaseActivity<ActivityLogFullScreenBinding, AbsDeviceViewModel>() {

    companion object {
        fun start(context: Context, deviceInfo: DeviceInfo) {
            val intent = Intent(context, LogFullScreenActivity::class.java)
            intent.putExtra("device", deviceInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use, which is the first failure or disconnect that stateObserver reports.
     */
    private val retryDialog by lazy {
        createRetryDialog()
    }

    private val deviceInfo: DeviceInfo by lazy {
        intent?.getSerializableExtra("device") as DeviceInfo
    }

    override fun getPageName(): String {
        return "PageFullLog"
    }

    override fun getRootView(): View = binding.titleLayout.root

    override fun createBinding(): ActivityLogFullScreenBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_log_full_screen)

    override fun createViewModel(): AbsDeviceViewModel {
        return DeviceLabels.getViewModel(deviceInfo)
    }

    override fun onInitViews() {
        super.onInitViews()

        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.n1))
            setChecked(true)
            setSubtitle(ResourceHelper.getString(R.string.g0))
            setEnabled(viewModel.isConnected())
            setPaddingDp(DimenHelper.dp( 16))
        })
        // Retry is offered at start only when the device is neither connected nor currently
        // scanning.
        if (!viewModel.isConnected() && !viewModel.isScanning()) {
            binding.titleLayout.tvAction.visibility = View.VISIBLE
        }
        binding.titleLayout.tvAction.setOnClickListener(::onRetryClick)
        binding.titleLayout.backButton.setOnClickListener(::onBackClick)

        //蓝牙日志界面
        supportFragmentManager.beginTransaction()
            .replace(R.id.a1, BlueToothLogFragment.newInstance(
                deviceInfo,
                true
            ))
            .commitNowAllowingStateLoss()

        // Starts unselected, matching the portrait layout with a visible title.
        binding.imageView.isSelected = false
        binding.imageView.setOnClickListener(::onFullscreenToggle)
    }

    override fun onInitData() {
        super.onInitData()
        // observeForever is not tied to the lifecycle, so release must remove the same observer.
        // stateObserver is a property initialized at construction, so it already exists by this
        // point.
        viewModel.responseLive.observeForever(stateObserver)
    }

    override fun release() {
        super.release()
        viewModel.responseLive.removeObserver(stateObserver)
    }

    //监听设备连接状态
    private val stateObserver = Observer<BleState>{
        // Only Connected, ConnectFailed and Disconnected change the UI, and the dialog title tells
        // a failure apart from a disconnect. All other states are ignored.
        when (it) {
            BleState.Connected -> {
                binding.titleLayout.progressView.visibility = View.GONE
                binding.titleLayout.tvAction.visibility = View.GONE
                binding.titleLayout.tvAction.tag = true
            }
            BleState.ConnectFailed,
            BleState.Disconnected -> {
                if (it == BleState.ConnectFailed) {
                    retryDialog.setTitle(ResourceHelper.getString(R.string.j0))
                } else {
                    retryDialog.setTitle(ResourceHelper.getString(R.string.P0))
                }
                binding.titleLayout.progressView.visibility = View.GONE
                binding.titleLayout.tvAction.visibility = View.VISIBLE
                retryDialog.show()
            }
            BleState.NotifyReady -> {
            }
            BleState.VerifyingEsn -> {
            }
            BleState.EsnInvalid -> {
            }
            BleState.Reconnecting -> {
            }
            else -> {}
        }
    }

    private fun createRetryDialog(): ConfirmDialog {
        return ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.P0))
            setContent(ResourceHelper.getString(R.string.h0))
            setButtons(
                ResourceHelper.getString(R.string.N),
                ResourceHelper.getString(R.string.g0)
            )
            // Confirming clicks tvAction, so the dialog reuses onRetryClick rather than
            // duplicating the reconnect steps.
            setRightCallback {
                binding.titleLayout.tvAction.performClick()
            }
        }
    }

    private fun onRetryClick(v: View){
        binding.titleLayout.tvAction.visibility = View.GONE
        binding.titleLayout.progressView.visibility = View.VISIBLE
        // The result of attach comes back through stateObserver, which hides the progress view on
        // success or failure.
        viewModel.attach(deviceInfo)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onFullscreenToggle(v: View) {
        // Selected means landscape with the title hidden, and the orientation is assigned only
        // when it differs from the one already requested.
        binding.imageView.setSelected(!binding.imageView.isSelected)
        if (binding.imageView.isSelected) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            binding.titleLayout.root.visibility = View.GONE
        } else {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            binding.titleLayout.root.visibility = View.VISIBLE
        }
    }
}
