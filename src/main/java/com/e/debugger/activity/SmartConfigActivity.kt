/*
 * Lets the user edit the notify and write UUIDs stored in AppPrefs, plus an on/off flag kept under
 * "auto_uuid_select". Both stored UUIDs are shown through BleUuidLookup.extractShortUuid, and one
 * lazily built picker dialog edits either of them: each click handler sets the picker's uuidType
 * and current value, and the confirm callback uses that type to decide which pref and text view to
 * update.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.debugger.R
import com.e.debugger.databinding.ActivitySmartConfigBinding
import com.e.debugger.viewmodels.EmptyViewModel
import dialog.UuidInputDialog2 as UuidPicker
import app.json.ViewConfig
import app.ble.gatt.AppPrefs
import app.ble.gatt.BleUuidLookup
import app.ble.gatt.ResourceHelper

class SmartConfigActivity : BaseActivity<ActivitySmartConfigBinding, EmptyViewModel>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SmartConfigActivity::class.java))
        }
    }

    /**
     * One picker serves both rows; its uuidType must be set before each show so onUuidSelected
     * stores the result under the right key.
     */
    val uuidPicker: UuidPicker by lazy { createUuidPicker() }

    private fun createUuidPicker(): UuidPicker {
        // "uuid_notify" is only the starting type; both click handlers overwrite it before
        // showing.
        val uuidPicker = UuidPicker(this, "uuid_notify")
        uuidPicker.setConfirmCallback { result, uuidType -> onUuidSelected(result, uuidType) }
        return uuidPicker
    }

    override fun createBinding(): ActivitySmartConfigBinding = DataBindingUtil.setContentView(this, R.layout.activity_smart_config)

    override fun createViewModel(): EmptyViewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

    override fun getRootView(): View = binding.titleLayout.root
    override fun getPageName(): String = ""

    override fun onInitViews() {
        super.onInitViews()
        val commonTitleViewModel = ViewConfig()
        commonTitleViewModel.setTitle(ResourceHelper.getString(R.string.smart_config))
        commonTitleViewModel.setChecked(true)
        binding.titleLayout.setConfig(commonTitleViewModel)
        binding.titleLayout.backButton.setOnClickListener { onBackClicked(it) }

        // The stored state is applied before the listener is attached, so restoring it does not
        // write the pref back.
        binding.autoSelectSwitch.isChecked = AppPrefs.getBoolean("auto_uuid_select", false)
        binding.autoSelectSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            onAutoSelectChanged(compoundButton, isChecked)
        })
        // The same default UUIDs appear in the click handlers; they must stay equal so an unset
        // pref shows and edits the same value.
        binding.notifyUuidText.setText(BleUuidLookup.extractShortUuid(
            AppPrefs.getString("uuid_notify", "0000fff1-0000-1000-8000-00805f9b34fb")
        ))
        binding.writeUuidText.setText(BleUuidLookup.extractShortUuid(
            AppPrefs.getString("uuid_write", "0000fff2-0000-1000-8000-00805f9b34fb")
        ))
        binding.notifyUuidItem.setOnClickListener { onNotifyUuidClicked(it) }
        binding.writeUuidItem.setOnClickListener { onWriteUuidClicked(it) }
    }

    fun onBackClicked(view: View?) {
        finish()
    }

    fun onAutoSelectChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Saved on every toggle; within this screen only onInitViews reads it back.
        AppPrefs.putBoolean("auto_uuid_select", isChecked)
    }

    fun onNotifyUuidClicked(view: View?) {
        uuidPicker.uuidType = "uuid_notify"
        uuidPicker.setContent(AppPrefs.getString("uuid_notify", "0000fff1-0000-1000-8000-00805f9b34fb"))
        uuidPicker.show()
    }

    fun onWriteUuidClicked(view: View?) {
        uuidPicker.uuidType = "uuid_write"
        uuidPicker.setContent(AppPrefs.getString("uuid_write", "0000fff2-0000-1000-8000-00805f9b34fb"))
        uuidPicker.show()
    }

    /**
     * A uuidType other than the two known keys is ignored, leaving both prefs and texts unchanged.
     */
    fun onUuidSelected(result: String, uuidType: String) {
        if (uuidType == "uuid_notify") {
            binding.notifyUuidText.setText(BleUuidLookup.extractShortUuid(result))
            AppPrefs.putString("uuid_notify", result)
        } else if (uuidType == "uuid_write") {
            binding.writeUuidText.setText(BleUuidLookup.extractShortUuid(result))
            AppPrefs.putString("uuid_write", result)
        }
    }
}
