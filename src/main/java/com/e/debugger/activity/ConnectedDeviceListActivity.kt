/*
 * Shows the saved device records for one Bluetooth type as a list: the view model loads them, and
 * a LiveData observer appends the rows and hides the loading state. Tapping a row copies it with
 * type 4 in classic mode or 5 otherwise, then either opens BlueToothOperationActivity directly or
 * first shows a UUID dialog whose confirm stores its values in AppPrefs. The title action toggles
 * an edit mode with row selection, select-all and bulk delete, and the adapter callback keeps the
 * select-all box and the delete button in step. The observer is added with observeForever in
 * onInitData and removed in release, and the optional banner follows pause, resume and release.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.debugger.R
import com.e.debugger.adapters.BlueToothUiAdapter
import com.quavelin.database.ConnectData
import com.e.debugger.databinding.ActivityConnectedDeviceListBinding
import com.e.debugger.viewmodels.BlueToothCollectViewModel
import ad.BannerAdUnit
import app.json.DeviceInfo2
import app.json.ViewConfig
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import dialog.UuidInputDialog

class ConnectedDeviceListActivity : BaseActivity<ActivityConnectedDeviceListBinding, BlueToothCollectViewModel>(), CompoundButton.OnCheckedChangeListener {

  companion object {

    /**
     * The type travels under the key "blueToothType", which readBlueToothType reads back with a
     * default of 4, so a missing extra means classic mode.
     */
    fun start(context: Context, blueToothType: Int) {
      val intent = Intent(context, ConnectedDeviceListActivity::class.java)
      intent.putExtra("blueToothType", blueToothType)
      context.startActivity(intent)
    }
  }

  /**
   * Lazy, so the intent extra is read on first use rather than at construction.
   */
  private val blueToothTypeLazy = lazy { readBlueToothType() }
  private val blueToothType: Int
    get() = blueToothTypeLazy.value

  /**
   * The dialog is built once and reused; its starting text and checkbox come from AppPrefs only at
   * that moment.
   */
  private val uuidHelperLazy = lazy { createUuidHelper() }
  private val uuidHelper: UuidInputDialog
    get() = uuidHelperLazy.value

  private var adManager: BannerAdUnit? = null
  val adapter = BlueToothUiAdapter()

  override fun createBinding(): ActivityConnectedDeviceListBinding {
    return DataBindingUtil.setContentView<ActivityConnectedDeviceListBinding>(this, R.layout.activity_connected_device_list)
  }

  override fun createViewModel(): BlueToothCollectViewModel {
    return ViewModelProvider(this).get<BlueToothCollectViewModel>(BlueToothCollectViewModel::class.java)
  }

  override fun getPageName(): String {
    return "PageConnectedDevice"
  }

  override fun onInitViews() {
    super.onInitViews()
    val viewConfig = ViewConfig().apply {
      this.setTitle(ResourceHelper.getString(R.string.connected_device_title))
      this.setSubtitle(ResourceHelper.getString(R.string.edit))
      this.setHeightDp(DimenHelper.dp(16))
      this.setChecked(true)
    }
    binding.titleLayout.config = viewConfig
    // The action stays hidden until updateEmptyState finds at least one row.
    binding.titleLayout.tvAction.isVisible = false
    val params = binding.titleLayout.titleText.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = DimenHelper.dp(50)
    params.rightMargin = DimenHelper.dp(50)
    binding.titleLayout.backButton.setOnClickListener {
      onBackClick(it)
    }

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.itemAnimator = null
    adapter.addChildClickViewIds(R.id.item_connect, R.id.item_delete)
    adapter.addChildLongClickViewIds(R.id.item_connect)
    adapter.setOnItemChildLongClickListener { adapter, view, index -> onItemChildLongClick(adapter, view, index) }
    adapter.setOnItemChildClickListener { adapter, view, index -> onItemChildClick(adapter, view, index) }
    // Posting defers the load until the view's message queue runs it, after this setup pass
    // finishes.
    binding.titleLayout.backButton.post {
      loadConnectedData()
    }

    // adManager stays null when the config disables this banner, so the lifecycle calls below do
    // nothing.
    if (AdConfig2.config.historyDeviceAd) {
      adManager = BannerAdUnit(binding.adContainer, AdConfig2.adIds.bannerId, null, AdConfig2.config.historyDeviceAdCustomer)
      adManager?.loadAd()
    }

    binding.titleLayout.tvAction.setSelected(false)
    binding.titleLayout.tvAction.setOnClickListener {
      onSelectAllClick(it)
    }
    binding.btnDelete.setOnClickListener {
      onDeleteSelectedClick(it)
    }
    // Each callback recomputes the select-all box and the delete button from the adapter's current
    // selection.
    adapter.callback = {
      updateSelectionState()
    }
    binding.cbSelectAll.setOnCheckedChangeListener(this)
  }

  private fun onBackClick(v: View) {
    finish()
  }

  private fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
    // A long press opens the UUID dialog on a copy of the row with type 5, as the tap does.
    // Classic mode consumes the press without acting on it.
    if (!isClassicMode()) {
      val dataSource = this.adapter.data[position].copy(isVisible = false, isSelected = false)
      dataSource.type = 5
      uuidHelper.setDataSource(dataSource)
      uuidHelper.show()
    }
    return true
  }

  private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val dataSource = this.adapter.data[position]
    when (view.id) {
      R.id.item_connect -> {
        val temp = dataSource.copy(isVisible = false, isSelected = false)
        if (isClassicMode()) {
          temp.type = 4
        } else {
          temp.type = 5
        }
        if (isClassicMode()) {
          BlueToothOperationActivity.start(this, temp)
        } else {
          // With the never-tip flag set, the dialog is skipped and the copy goes straight to the
          // operation screen.
          val uuidNeverTip = AppPrefs.getBoolean("uuid_never_tip")
          if (uuidNeverTip) {
            BlueToothOperationActivity.start(this, temp)
          } else {
            uuidHelper.setDataSource(temp)
            uuidHelper.show()
          }
        }
      }

      R.id.item_delete -> {
        // A row without connectData is neither deleted nor removed, but the empty state is still
        // refreshed.
        dataSource.connectData?.let {
          viewModel.delete(it)
          this.adapter.removeAt(position)
        }
        updateEmptyState()
      }
    }
  }

  private fun loadConnectedData() {
    // hideLoading is called in onConnectDataChanged once the LiveData delivers a list.
    showLoading()
    viewModel.loadCollects(blueToothType)
  }

  private fun onSelectAllClick(v: View) {
    // Selected means edit mode is on: the label becomes edit_done, the bottom bar shows, and every
    // row's isVisible is set true; a second click reverses all three.
    binding.titleLayout.tvAction.isSelected = !binding.titleLayout.tvAction.isSelected
    if (binding.titleLayout.tvAction.isSelected) {
      binding.titleLayout.tvAction.text = ResourceHelper.getString(R.string.edit_done)
      binding.bottomLayout.isVisible = true
    } else {
      binding.titleLayout.tvAction.text = ResourceHelper.getString(R.string.edit)
      binding.bottomLayout.isVisible = false
    }
    val data = adapter.data
    for (datum in data) {
      datum.isVisible = binding.titleLayout.tvAction.isSelected
    }
    adapter.notifyDataSetChanged()
  }


  private fun onDeleteSelectedClick(v: View) {
    // The selection is captured first, because removing rows afterwards would change what
    // getSelectList returns.
    val selectList = adapter.getSelectList()
    adapter.notifyDataSetChanged()
    selectList.forEach {
      it.connectData?.let { data ->
        viewModel.delete(data)
      }
    }
    // removeAll edits the backing list without notifying the adapter; the refresh comes from the
    // notifyDataSetChanged inside onSelectAllClick.
    adapter.data.removeAll(selectList)
    // Delete is reachable only from the bottom bar shown in edit mode, so this click turns edit
    // mode off and refreshes the list.
    binding.titleLayout.tvAction.performClick()
    updateEmptyState()
  }

  private fun updateSelectionState() {
    // The listener is detached so that this programmatic change does not run onCheckedChanged,
    // which would select or clear every row. For example, 2 of 3 rows selected gives unchecked,
    // with delete enabled; an empty list gives 0 == 0, so the box is checked.
    binding.cbSelectAll.setOnCheckedChangeListener(null)
    binding.cbSelectAll.isChecked = adapter.getSelectList().size == adapter.data.size
    binding.btnDelete.isEnabled = adapter.getSelectList().isNotEmpty()
    binding.cbSelectAll.setOnCheckedChangeListener(this)
  }

  override fun onInitData() {
    super.onInitData()
    // observeForever is not tied to the lifecycle, so release must remove this observer.
    viewModel.connectLiveData.observeForever(connectDataObserver)
  }

  private fun isClassicMode(): Boolean {
    // Any value other than 4 takes the UUID path with type 5.
    return blueToothType == 4
  }

  private fun updateEmptyState() {
    if (adapter.data.isEmpty()) {
      binding.emptyLayout.rootLayout.isVisible = true
      binding.emptyLayout.textView.text = ResourceHelper.getString(R.string.empty_data)
      // isInvisible keeps the action's space in the title bar, which keeps the centred title from
      // shifting.
      binding.titleLayout.tvAction.isInvisible = true
    } else {
      binding.emptyLayout.rootLayout.isVisible = false
      binding.titleLayout.tvAction.isVisible = true
    }
  }

  private val connectDataObserver = Observer<MutableList<ConnectData>> {
    onConnectDataChanged(it)
  }

  private fun createUuidHelper(): UuidInputDialog {
    val ret = UuidInputDialog(this)
    // The given UUID string is the fallback when none has been stored.
    ret.setInputText(AppPrefs.getString("bluetooth_uuid", "00001101-0000-1000-8000-00805f9b34fb"))
    ret.setCheckboxChecked(AppPrefs.getBoolean("uuid_never_tip"))
    ret.setConfirmListener { onUuidResult(ret, it) }
    return ret
  }

  private fun onUuidResult(dialog: UuidInputDialog, label: Pair<Boolean, String>) {
    val dataSource = dialog.getDataSource()
    if (dataSource != null) {
      // label.first is stored as the never-tip flag and label.second as the UUID, and the
      // operation screen opens only if the dialog still holds a data source.
      AppPrefs.putBoolean("uuid_never_tip", label.first)
      AppPrefs.putString("bluetooth_uuid", label.second)
      BlueToothOperationActivity.start(this, dataSource)
    }
  }

  private fun readBlueToothType(): Int {
    return intent.getIntExtra("blueToothType", 4)
  }


  private fun onConnectDataChanged(connectData: MutableList<ConnectData>) {
    // Rows are appended rather than replaced, so every emission adds to the rows already shown.
    if (connectData.isNotEmpty()) {
      connectData.forEach {
        val deviceInfo = DeviceInfo2(2, it.name, it.mac, connectData = it)
        adapter.addData(deviceInfo)
      }
    }
    updateEmptyState()
    hideLoading()
  }

  override fun getRootView(): View {
    return binding.titleLayout.root
  }

  /**
   * Every row takes the box's state, and delete is enabled whenever the box is checked, even if
   * the list has no rows.
   */
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val data = adapter.data
    data.forEach {
      it.isSelected = isChecked
    }
    binding.btnDelete.isEnabled = isChecked
    adapter.notifyDataSetChanged()
  }

  /**
   * Pausing and resuming the banner follows the activity's visibility.
   */
  override fun onPause() {
    super.onPause()
    adManager?.stopBanner()
  }

  override fun onResume() {
    super.onResume()
    adManager?.startBanner()
  }

  override fun release() {
    super.release()
    adManager?.destroyAd()
    // Removes the observer added in onInitData.
    viewModel.connectLiveData.removeObserver(connectDataObserver)
  }
}
