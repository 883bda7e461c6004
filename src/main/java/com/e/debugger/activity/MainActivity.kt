/*
 * Hosts the app's main screen: a ViewPager2 with four pages (BlueToothFragment with arguments 4
 * and 5, a laboratory page and a "me" page), switched through custom tab views whose icons are
 * retinted and scaled on selection. On data init it observes LoadingState to show or hide a
 * feedback button. It also checks for an app update and either shows the update dialog or counts
 * toward a rating prompt. Then it uploads locally saved UI configs in the background. Dialogs,
 * view models and the search ad unit are created lazily on first access, and release destroys the
 * ad and disconnects both Bluetooth view models.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.adapters.FragmentAdapter
import com.e.debugger.data.launchWithRetry
import com.quavelin.database.EDebuggerDatabase
import com.e.debugger.databinding.ActivityMainBinding
import com.e.debugger.fragment.BlueToothFragment
import com.e.debugger.fragment.LaboratoryFragment
import com.e.debugger.fragment.MeFragment
import com.e.debugger.viewmodels.AppUpdateViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.PermissionViewModel
import com.e.debugger.viewmodels.ProductViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import app.ble.gatt.LocaleHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.StoreHelper
import app.ble.gatt.ToastHelper
import app.json.JsonUtils
import ad.InsertAdUnit
import ads.RewardAdListener
import dialog.ConfirmDialog
import k3.FeedbackEvent
import k3.LoadingState
import k3.ResetSearchEvent
import api.ApiServiceFactory

class MainActivity : BaseActivity<ActivityMainBinding, PermissionViewModel>(), View.OnClickListener {

    override fun getPageName(): String = "PageHome"

    override fun isNetworkCheckEnabled(): Boolean = false
    override fun createBinding(): ActivityMainBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_main)
    override fun createViewModel(): PermissionViewModel =
        ViewModelProvider(this)[PermissionViewModel::class.java]

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private var lastBackPressedTime = 0L

    // ========== ViewModel & Managers ==========
    private val updateDialog = lazy { createExitDialog() }
    private val appUpdateViewModel = lazy { createAppUpdateViewModel() }
    /**
     * The rating dialog is held here and built by createUpdateDialog, while the update dialog is
     * held in updateDialog and built by createExitDialog.
     */
    private val evaluateDialog = lazy { createUpdateDialog() }
    private val productViewModel: Lazy<ProductViewModel> = lazy { createProductViewModel() }

    private val deviceSearchManager = lazy { createDeviceSearchManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the product view model reports 1, any running search is reset through the event bus
        // and permissions are checked again.
        productViewModel.value.registerCallback {
            if (it == 1) {
                LiveEventBus.get(ResetSearchEvent::class.java).post(ResetSearchEvent())
                viewModel.hasAllPermissions()
            }
        }
    }

    /**
     * Copied from the update that was last shown; while true, the update dialog's left button
     * finishes the activity instead of just dismissing.
     */
    var forceUpdate = false

    fun getUpdateDialog() = updateDialog.value
    /**
     * Only the buttons are set here; the title and content are filled in by the update observer in
     * onInitData before each show.
     */
    private fun createExitDialog() = ConfirmDialog(this).apply {
        setButtons(ResourceHelper.getString(R.string.b3), ResourceHelper.getString(R.string.C5))
        setLeftCallback { if (forceUpdate) finish() }
        setRightCallback { StoreHelper.openStore(this@MainActivity) }
    }

    private fun createAppUpdateViewModel() =
        ViewModelProvider(this)[AppUpdateViewModel::class.java]

    fun getAppUpdateViewModel() = appUpdateViewModel.value

    private fun createUpdateDialog() = ConfirmDialog(this).apply {
        setTitle(ResourceHelper.getString(R.string.a4))
        setButtons(ResourceHelper.getString(R.string.b3), ResourceHelper.getString(R.string.u1))
        setContent(ResourceHelper.getString(R.string.W0))

        setLeftCallback {
            EventTracker.trackEvent("Evaluate", hashMapOf("type" to "cancel"))
        }
        setRightCallback {
            EventTracker.trackEvent("Evaluate", hashMapOf("type" to "go evaluate"))
            StoreHelper.openStore(this@MainActivity)
        }
    }

    fun getEvaluateDialog() = evaluateDialog.value

    private fun createProductViewModel() = ViewModelProvider(this)[ProductViewModel::class.java]

    fun getProductViewModel() = productViewModel.value

    override fun onInitViews() {
        // Swiping is disabled so the page changes only through onClick, which keeps the visible
        // page and the highlighted tab in step.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = FragmentAdapter(
            arrayListOf<Fragment>(
                BlueToothFragment.newInstance(4),
                BlueToothFragment.newInstance(5),
                LaboratoryFragment(),
                MeFragment()
            ),
            this
        )
        // The initial highlight is not animated; selectTab would return early if this tab were
        // already selected.
        selectTab(R.drawable.f, binding.ivBle, binding.tvBle, false)
        binding.bleTab.setOnClickListener(this)
        binding.classicTab.setOnClickListener(this)
        binding.laboratoryTab.setOnClickListener(this)
        binding.meTab.setOnClickListener(this)
        binding.feedbackButton.setOnClickListener {
            LiveEventBus.get(FeedbackEvent::class.java).post(FeedbackEvent())
        }
        // With four pages and a limit of 4, every fragment stays created while switching tabs.
        binding.viewPager.offscreenPageLimit = 4
        //新安装展示一次搜索广告
        if (AdConfig2.isNewInstall()) {
            // The flag is cleared before the ad is resumed, so the search ad is shown at most once
            // per install.
            AdConfig2.setNewInstall(false)
            deviceSearchManager.value.resumeAd()
        }
    }

    override fun onInitData() {
        super.onInitData()
        // The feedback button is half transparent and visible while loading, and gone with alpha 0
        // when idle.
        LiveEventBus.get(LoadingState::class.java).observe(this) {
            when (it) {
                LoadingState.Loading -> {
                    binding.feedbackButton.apply {
                        alpha = 0.5f
                        visibility = View.VISIBLE
                    }
                }

                LoadingState.Idle -> {
                    binding.feedbackButton.apply {
                        visibility = View.GONE
                        alpha = 0f
                    }
                }
            }
        }
        appUpdateViewModel.value.updateLiveData.observe(this) {
            // The dialog shows when the remote version is newer than the last prompted one
            // (defaulting to the installed version), or newer than installed and forced. For
            // example, with installed 10, stored 12 and remote 12, a forced update is shown on
            // every check, while a non-forced one is skipped.
            if (it.versionCode > AppPrefs.getInt(
                    "app_update_version",
                    AppInfo.versionCode
                ) || (it.versionCode > AppInfo.versionCode && it.forceUpdate)
            ) {
                forceUpdate = it.forceUpdate
                getUpdateDialog().setTitle(ResourceHelper.getString(R.string.M2) + it.versionName)
                // The description is picked by exact locale tag, and any other tag falls back to
                // English; a null description becomes an empty string.
                if (LocaleHelper.localeTag == "zh_CN") {
                    getUpdateDialog().setContent(it.describeInfo_zh_CN ?: "")
                } else if (LocaleHelper.localeTag == "zh_TW") {
                    getUpdateDialog().setContent(it.describeInfo_zh_TW ?: "")
                } else {
                    getUpdateDialog().setContent(it.describeInfo_en ?: "")
                }

                getUpdateDialog().show()
                // Records the prompted version, so a non-forced update for the same version code
                // is offered only once.
                AppPrefs.putInt("app_update_version", it.versionCode)
            }
            // The launch counter starts at 1 and advances only when the update dialog is not
            // showing. With showEvaluate = 3, the third such emission shows the rating dialog;
            // after that the counter only grows past 3, so it never shows again.
            if (!getUpdateDialog().isShowing()) {
                var evaluate = AppPrefs.getInt("evaluate", 1)
                if (evaluate == AdConfig2.config.showEvaluate) {
                    getEvaluateDialog().show()
                    EventTracker.trackEvent(
                        "Evaluate",
                        hashMapOf("type" to "dialog show")
                    )
                }
                AppPrefs.putInt("evaluate", ++evaluate)
            }
        }
        // Called after the observer is attached so the result is not missed.
        appUpdateViewModel.value.checkUpdate()
        uploadUiConfigs()
    }

    private fun getDeviceSearchManager() = deviceSearchManager.value

    /**
     * The ad unit reports to AdEventListener, whose callbacks do nothing.
     */
    private fun createDeviceSearchManager() = InsertAdUnit(
        this,
        AdConfig2.adIds.searchDeviceAdId,
        AdEventListener(),
        AdConfig2.config.searchDeviceAdCustomer
    )

    /**
     * Inflates a vector icon and tints it with the selected or unselected colour; returns null if
     * VectorDrawableCompat cannot create the drawable.
     */
    fun getTintedDrawable(iconId: Int, selected: Boolean = true): Drawable? {
        return VectorDrawableCompat.create(resources, iconId, null)?.let { drawable ->
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(
                wrapped,
                ResourceHelper.getColor(if (selected) R.color.t else R.color.u)
            )
            drawable
        }
    }

    /**
     * performClick routes through onClick, so both the page switch and the tab highlight happen.
     */
    fun selectBleTab() {
        binding.bleTab.performClick()
    }

    fun selectMeTab() {
        binding.meTab.performClick()
    }

    /**
     * Upload un-uploaded UI configs from local DB when on the main page.
     */
    private fun uploadUiConfigs() {
        // Returns early when the table is empty or nothing qualifies, without any network call.
        lifecycleScope.launchWithRetry({
            val dao = EDebuggerDatabase.getDatabase().customerUiDao
            val allData = dao.query()
            if (allData.isEmpty()) return@launchWithRetry
            // Filter: only upload records not yet uploaded that have at least 6 widgets
            val eligible = allData.filter { data ->
                !data.uploaded && data.widgetInfoList
                    .size >= 6
            }
            if (eligible.isEmpty()) return@launchWithRetry
            // The three lists are built from the same eligible list, so index i of each JSON array
            // describes the same record; a null config becomes "[]" and a null name becomes an
            // empty string.
            val configs = eligible.map { it.uiConfigJson ?: "[]" }
            val names = eligible.map { it.name ?: "" }
            val orientations = eligible.map { it.orientation }
            val configJson = JsonUtils.toJson(configs)
            val namePairs = JsonUtils.toJson(names)
            val orientPairs = JsonUtils.toJson(orientations)
            val response = ApiServiceFactory.create().upload(configJson!!, namePairs!!, orientPairs!!)
            // Records are marked uploaded only on a successful response, so a failed upload leaves
            // them eligible for the next pass.
            if (response.isSuccess) {
                for (item in eligible) item.uploaded = true
                dao.update(eligible)
            }
        })
    }

    private fun animateTabScale(scale: Float, iv: ImageView, tv: TextView) {
        // The icon and label scale together over 200 ms: to 1.1 when selected and back to 1.0 when
        // deselected.
        iv.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
        tv.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
    }

    override fun onClick(v: View?) {
        // Tab ids map to pages 0–3 in the adapter's order; setCurrentItem uses false so there is
        // no slide animation.
        when (v?.id) {
            R.id.h2 -> {
                binding.viewPager.setCurrentItem(0, false)
                selectTab(R.drawable.f, binding.ivBle, binding.tvBle)
            }

            R.id.n2 -> {
                binding.viewPager.setCurrentItem(1, false)
                selectTab(R.drawable.g, binding.ivClassic, binding.tvClassic)
            }

            R.id.S2 -> {
                // Laboratory tab
                binding.viewPager.setCurrentItem(2, false)
                selectTab(R.drawable.x, binding.ivLaboratory, binding.tvLaboratory)
            }

            R.id.e3 -> {
                binding.viewPager.setCurrentItem(3, false)
                selectTab(R.drawable.A, binding.ivMe, binding.tvMe)
            }
        }
    }

    private fun selectTab(resId: Int, iv: ImageView, tv: TextView, animated: Boolean = true) {
        // Clicking the already selected tab does nothing. Each deselectTab call returns unless its
        // tab is selected, so only the previously selected tab is reset.
        if (tv.isSelected) return
        deselectTab(R.drawable.f, binding.ivBle, binding.tvBle)
        deselectTab(R.drawable.g, binding.ivClassic, binding.tvClassic)
        deselectTab(R.drawable.A, binding.ivMe, binding.tvMe)
        deselectTab(R.drawable.x, binding.ivLaboratory, binding.tvLaboratory)
        getTintedDrawable(resId)?.let { iv.setImageDrawable(it) }
        tv.isSelected = true
        if (animated) {
            animateTabScale(1.1f, iv, tv)
        }
    }

    private fun deselectTab(resId: Int, iv: ImageView, tv: TextView) {
        if (!tv.isSelected) return
        getTintedDrawable(resId, false)?.let { iv.setImageDrawable(it) }
        tv.isSelected = false
        animateTabScale(1.0f, iv, tv)
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, a press 1500 ms after the toast exits,
        // while one after 2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            ToastHelper.show(getString(R.string.a1))
            lastBackPressedTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun release() {
        super.release()
        // getDeviceSearchManager forces the lazy ad unit to be created if it does not exist yet,
        // then destroys it.
        getDeviceSearchManager().destroyAd()
        BleViewModel.disconnect()
        ClassicViewModel.disconnect()
        // Clears the flag in AdConfig2 along with the ad teardown and the Bluetooth disconnects.
        AdConfig2.configLoaded = false
    }

    /**
     * Both callbacks are empty, so ad load and show events have no effect here.
     */
    class AdEventListener : RewardAdListener {
        override fun onAdLoad() {}

        override fun onAdShow() {}
    }

    companion object {
        fun start(context: Context) {
            // Starts the activity with no extras or flags.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
