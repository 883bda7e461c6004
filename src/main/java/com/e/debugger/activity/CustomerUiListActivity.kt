/*
 * Lists the user's saved custom UI entries and lets the user add, rename, open, delete or preview
 * them, with an optional banner ad. Data moves in a loop: refreshList or query() asks
 * CustomerUiViewModel for rows, the customers LiveData delivers them to onListLoaded, and that
 * fills the adapter. The shared selectedPosition ties a row tap to the later editor save or delete
 * confirmation. needRefresh is set before any action that opens another screen or inserts, so
 * onResume re-queries once on return.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.e.debugger.adapters.CustomerUiAdapter
import com.e.debugger.data.WidgetInfo
import com.quavelin.database.CustomerUiData
import com.e.debugger.databinding.ActivityCustomerUiListBinding
import com.e.debugger.viewmodels.CustomerUiViewModel
import ad.BannerAdUnit
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import com.e.debugger.data.Orientation
import app.json.DeviceInfo2
import app.json.ViewConfig
import dialog.ConfirmDialog
import debugger.overlay.WidgetEditor

class CustomerUiListActivity : BaseActivity<ActivityCustomerUiListBinding, CustomerUiViewModel>() {

    companion object {
        /**
         * When no device is passed, a default DeviceInfo2 built from 4 and two empty strings is
         * sent as the "device" extra.
         */
        fun start(context: Context, deviceInfo: DeviceInfo2 = DeviceInfo2(4, "", "")) {
            val intent = Intent(context, CustomerUiListActivity::class.java)
            intent.putExtra("device", deviceInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Set before opening a child screen or inserting a row; onResume re-queries once and clears
     * it.
     */
    private var needRefresh = false
    private val deviceInfoLazy = lazy { createDeviceInfo() }
    private val widgetEditorLazy = lazy { createWidgetEditor() }
    private val deleteDialogLazy = lazy { createDeleteDialog() }

    private var adManager: BannerAdUnit? = null
    private val adapter = CustomerUiAdapter(false)
    /**
     * Adapter index of the row being edited or deleted, or -1 when none is selected.
     */
    private var selectedPosition = -1

    override fun getPageName() = "PageUiList"

    override fun createBinding(): ActivityCustomerUiListBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_customer_ui_list)
    }

    override fun createViewModel(): CustomerUiViewModel {
        return ViewModelProvider(this)[CustomerUiViewModel::class.java]
    }

    private val deviceInfo: DeviceInfo2 by deviceInfoLazy

    /**
     * The unchecked cast throws if the "device" extra is missing or of another type; it is read
     * lazily, only when the y1 child view is tapped.
     */
    private fun createDeviceInfo() = intent?.getSerializableExtra("device") as DeviceInfo2

    private fun onAddClick(view: View) {
        // Non-VIP users are capped at freeUiCount entries: with a cap of 3 and 3 rows listed, a
        // toast is shown and the editor does not open.
        if (!AdManager.isVip()) {
            val count = adapter.data.size
            if (count >= AdConfig2.config.freeUiCount) {
                ToastHelper.show(ResourceHelper.getString(R.string.a3, AdConfig2.config.freeUiCount))
                return
            }
        }
        // Add mode makes onWidgetSaved insert a new row rather than update the selected one.
        widgetEditor.setAddMode(true)
        val widgetInfo = WidgetInfo()
        widgetInfo.name = ""
        widgetInfo.type = Orientation.portrait()
        widgetEditor.bindWidgetInfo(widgetInfo)
        widgetEditor.show()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position]
        when (view.id) {
            // The editor is filled with a fresh WidgetInfo copied from the row, so edits reach the
            // row only when saved.
            R.id.f3 -> {
                selectedPosition = position
                widgetEditor.setAddMode(false)
                val widgetInfo = WidgetInfo()
                widgetInfo.name = data.name
                widgetInfo.type = data.orientation
                widgetEditor.bindWidgetInfo(widgetInfo)
                widgetEditor.show()
            }
            R.id.u2 -> {
                needRefresh = true
                DataStructureActivity.start(this, data)
            }
            R.id.p2 -> {
                needRefresh = true
                UiComponentActivity.start(this, data, false)
            }
            // Only the position is stored here; the row is removed when the dialog's right button
            // calls onDeleteConfirmed.
            R.id.v2 -> {
                selectedPosition = position
                deleteDialog.show()
            }
            R.id.y1 -> {
                UiComponentActivity.start(this, data, true, deviceInfo)
            }
        }
    }

    private fun createDeleteDialog(): ConfirmDialog {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(ResourceHelper.getString(R.string.a4))
        dialog.setContent(ResourceHelper.getString(R.string.L0))
        dialog.setButtons(ResourceHelper.getString(R.string.X2), ResourceHelper.getString(R.string.e6))
        // Only the right button is wired; the left one runs no callback here.
        dialog.setRightCallback { onDeleteConfirmed() }
        return dialog
    }

    private fun onDeleteConfirmed() {
        // Guards against a stale index, for example when the list was reloaded while the dialog
        // was open.
        if (selectedPosition < 0 || selectedPosition >= adapter.data.size) {
            return
        }
        val data = adapter.data[selectedPosition] as CustomerUiData
        viewModel.delete(data)
        // The adapter row is removed right away, without waiting for a reload from the view model.
        adapter.remove(data)
        updateEmptyView()
    }

    private fun refreshList() {
        showLoading()
        viewModel.query()
    }

    private fun onListLoaded(list: List<CustomerUiData>) {
        // 保留已有的折叠状态
        if (adapter.data.isNotEmpty()) {
            for (item in list) {
                // Matching is by id and scans the old list for each new item. Example: if old item
                // 5 was collapsed and item 7 is new, 5 stays collapsed and 7 starts expanded.
                val oldItem = adapter.data.firstOrNull { it.id == item.id }
                item.collapse = oldItem?.collapse ?: false
            }
        }
        adapter.setList(list)
        updateEmptyView()
        hideLoading()
    }

    private fun updateEmptyView() {
        if (adapter.data.isEmpty()) {
            binding.emptyLayout.rootLayout.visibility = View.VISIBLE
            binding.emptyLayout.textView.text = ResourceHelper.getString(R.string.P2)
        } else {
            binding.emptyLayout.rootLayout.visibility = View.GONE
        }
    }

    private val widgetEditor: WidgetEditor by widgetEditorLazy

    private fun createWidgetEditor() = WidgetEditor(this, false).apply {
        setOnSaveListener { widgetInfo -> onWidgetSaved(widgetInfo) }
    }

    private fun onWidgetSaved(widgetInfo: WidgetInfo) {
        // Add mode inserts a new CustomerUiData and, once stored, reloads the list and opens it
        // for editing. Edit mode changes the selected row in place.
        if (widgetEditor.isAddMode()) {
            needRefresh = true
            val data = CustomerUiData()
            data.name = widgetInfo.name
            data.orientation = widgetInfo.type
            // needRefresh is already set, so returning from the screen that onItemInserted opens
            // triggers one more query.
            viewModel.insert(data) { onItemInserted(data) }
        } else {
            if (selectedPosition < 0 || selectedPosition >= adapter.data.size) {
                return
            }
            adapter.data[selectedPosition].name = widgetInfo.name
            adapter.data[selectedPosition].orientation = widgetInfo.type
            viewModel.update(adapter.data[selectedPosition]) { this.onItemUpdated() }
            // The row is redrawn from its changed fields without waiting for the update callback.
            adapter.notifyItemChanged(selectedPosition)
            selectedPosition = -1
        }
    }

    private fun onItemInserted(data: CustomerUiData) {
        viewModel.query()
        UiComponentActivity.start(this, data, false)
    }

    private fun onItemUpdated() {

    }

    override fun getRootView() = binding.titleLayout.root

    override fun onInitViews() {
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.A0))
            setChecked(true)
            setBackgroundResId(R.drawable.b)
            setDismissable(true)
        })
        binding.titleLayout.rightIcon.setOnClickListener { onAddClick(it) }
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only these child view ids reach onItemChildClick; taps on other children are ignored.
        adapter.addChildClickViewIds(R.id.f3, R.id.p2, R.id.v2, R.id.y1, R.id.u2)
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }

        // The banner is created only when the remote config enables it; otherwise adManager stays
        // null and the lifecycle calls below do nothing.
        if (AdConfig2.config.uiListAd) {
            adManager = BannerAdUnit(
                binding.frameContent,
                AdConfig2.adIds.bannerId,
                null,
                AdConfig2.config.uiListAdCustomer
            ).apply {
                loadAd()
            }
        }
    }

    private val deleteDialog: ConfirmDialog by deleteDialogLazy

    override fun onInitData() {
        super.onInitData()
        // The first query is posted to run after the current frame, so the customers observer
        // below is already registered when results arrive.
        binding.titleLayout.backButton.post { refreshList() }
        viewModel.customers.observe(this) { customers -> onListLoaded(customers) }
    }

    override fun onPause() {
        super.onPause()
        // The banner is stopped while the screen is hidden and restarted in onResume.
        adManager?.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        adManager?.startBanner()
        if (needRefresh) {
            viewModel.query()
            needRefresh = false
        }
    }

    override fun release() {
        super.release()
        adManager?.destroyAd()
    }
}
