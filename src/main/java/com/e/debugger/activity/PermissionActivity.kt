/*
 * Shows a list of runtime permissions with their current grant state, lets the user tap a row to
 * request that permission, and offers a personalized-ads switch. onInitViews wires the title bar,
 * the list, the row click handler and the switch once. onResume rebuilds the whole list each time
 * the screen returns to the foreground, so grant changes made in the system dialog or in settings
 * appear on return. The switch writes its value to two preference stores: AdPrefs gets a "1"/"0"
 * string and AppPrefs gets the boolean that seeds the switch next time.
 */
package com.e.debugger.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.R
import com.e.debugger.adapters.PermissionAdapter
import com.e.debugger.databinding.ActivityPermissionBinding
import com.e.debugger.viewmodels.EmptyViewModel
import app.json.PermissionInfo
import app.json.ViewConfig
import permission.PermissionUtils
import app.ble.gatt.AdPrefs
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper

class PermissionActivity : BaseActivity<ActivityPermissionBinding, EmptyViewModel>() {

    /**
     * Created with the activity but empty until onResume supplies the first list through setList.
     */
    private val adapter = PermissionAdapter()

    override fun getPageName(): String {
        return "PagePermission"
    }

    override fun onInitViews() {
        super.onInitViews()

        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.m))
            setChecked(true)
        })
        binding.titleLayout.backButton.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Only taps on the ll_container child view of a row start a request. The handler reads
        // adapter.data at click time, so it always uses the permission string of the list set by
        // the latest onResume.
        adapter.addChildClickViewIds(R.id.ll_container)
        adapter.setOnItemChildClickListener { _, _, position ->
            PermissionUtils.requestPermission(this, adapter.data[position].getPermissionStr())
        }

        // The personalized-ads row is hidden when AppInfo.isGlobal(), but its switch is still
        // initialized below.
        binding.personalizedAdLayout.visibility = if (AppInfo.isGlobal()) View.GONE else View.VISIBLE
        // The initial state comes from AppPrefs and defaults to true when the key has never been
        // written. The change listener is attached only after this line, so setting the initial
        // state writes nothing back.
        binding.personalizedAdSwitch.setCheckedImmediatelyNoEvent(
            AppPrefs.getBoolean(
                "personalized_advertising",
                true
            )
        )
        // Both stores are updated on every toggle, so the AdPrefs string and the AppPrefs boolean
        // stay in step.
        binding.personalizedAdSwitch.setOnCheckedChangeListener { _, isChecked ->
            savePersonalizedAds(if (isChecked) "1" else "0")
            AppPrefs.putBoolean("personalized_advertising", isChecked)
        }
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun createBinding(): ActivityPermissionBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_permission)
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    /**
     * Maps the grant check to the state code stored in PermissionInfo: 1 when granted and 2
     * otherwise.
     */
    private fun checkPermission(permission: String): Int {
        return if (PermissionUtils.hasPermission(this, permission)) 1 else 2
    }

    /**
     * The rows depend on the API level. Below Q there are 3 rows: phone state, storage and fine
     * location. On Q and R there are 2: phone state and fine location. On S and above there are 5:
     * phone state, fine location, then scan, advertise and connect.
     */
    override fun onResume() {
        super.onResume()
        val list = ArrayList<PermissionInfo>()

        // READ_PHONE_STATE：
        val rpsTitle = ResourceHelper.getString(R.string.y3)
        val rpsText = getString(R.string.z3)
        val rpsState = checkPermission(Manifest.permission.READ_PHONE_STATE)
        list.add(PermissionInfo(Manifest.permission.READ_PHONE_STATE, rpsTitle, rpsText, rpsState))

        // WRITE_EXTERNAL_STORAGE is listed only below Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val writeExternalStorageTitle = ResourceHelper.getString(R.string.j5)
            val writeExternalStorageText = ResourceHelper.getString(R.string.k5)
            val writeExternalStorageState = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(PermissionInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, writeExternalStorageTitle, writeExternalStorageText, writeExternalStorageState))
        }

        // ACCESS_FINE_LOCATION：
        val aflTitle = ResourceHelper.getString(R.string.a2)
        val aflText = ResourceHelper.getString(R.string.c2)
        val aflState = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        list.add(PermissionInfo(Manifest.permission.ACCESS_FINE_LOCATION, aflTitle, aflText, aflState))

        // The three Bluetooth runtime permissions exist only from Android S, so they are added
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bsTitle = ResourceHelper.getString(R.string.w4)
            val bsText = ResourceHelper.getString(R.string.y4)
            val bsState = checkPermission(Manifest.permission.BLUETOOTH_SCAN)
            list.add(PermissionInfo(Manifest.permission.BLUETOOTH_SCAN, bsTitle, bsText, bsState))

            val baTitle = ResourceHelper.getString(R.string.G)
            val baText = ResourceHelper.getString(R.string.I)
            val baState = checkPermission(Manifest.permission.BLUETOOTH_ADVERTISE)
            list.add(PermissionInfo(Manifest.permission.BLUETOOTH_ADVERTISE, baTitle, baText, baState))

            val bcTitle = ResourceHelper.getString(R.string.l0)
            val bcText = ResourceHelper.getString(R.string.n0)
            val bcState = checkPermission(Manifest.permission.BLUETOOTH_CONNECT)
            list.add(PermissionInfo(Manifest.permission.BLUETOOTH_CONNECT, bcTitle, bcText, bcState))
        }

        // Replaces the adapter's data with the freshly built list rather than appending to it.
        adapter.setList(list)
    }

    /**
     * 保存是否授权个性化广告
     */
    private fun savePersonalizedAds(isAllow: String) {
        AdPrefs.setPersonalizedAds(isAllow)
    }

    companion object {
        /**
         * Starts the screen with the given context. A non-activity context may need
         * FLAG_ACTIVITY_NEW_TASK, which is not added here.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionActivity::class.java))
        }
    }
}
