/*
 * Shows the saved log records, lets the user narrow them by device address, device name and date
 * range in a panel that slides in from the side, and deletes them one at a time or several at once
 * in a multi-select mode. The view model's logs LiveData delivers the full list to onLogsLoaded,
 * which fills the adapter, keeps a master copy in selectedLogs and builds the address and name
 * filter options from it. getFilteredLogs filters that master copy against the checked options and
 * the text of the two date fields, so those text views also hold filter state. Each delete path
 * updates the adapter, the view model and selectedLogs together, so a later filter or reset does
 * not bring a deleted record back. A banner ad exists only when the config flag is set, and it
 * follows the resume, pause and release callbacks.
 */
package com.e.debugger.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.adapters.LogHistoryAdapter
import com.e.debugger.adapters.SimpleTextSelectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavelin.database.LogHistoryData
import com.e.debugger.data.formatTwoDigits
import com.e.debugger.databinding.ActivityLogListBinding
import com.e.debugger.viewmodels.LogViewModel
import ad.BannerAdUnit
import app.ble.gatt.AdConfig2
import app.ble.gatt.UserHelper
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.SimpleTextSelectInfo
import app.json.ViewConfig
import java.util.Calendar

/**
 * :Intro 日志列表 Activity
 */
class BlueToothLogListActivity : BaseActivity<ActivityLogListBinding, LogViewModel> ( ),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Starts the screen with no extras, because the list is loaded from the view model once
         * the views exist.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BlueToothLogListActivity::class.java))
        }
    }

    override fun getPageName() = "PageLogList"

    /**
     * Stays null unless the log search ad flag is on in onInitViews, so the safe calls in the
     * lifecycle hooks do nothing when it is off.
     */
    var adManager: BannerAdUnit? = null

    lateinit var logHistoryAdapter: LogHistoryAdapter

    lateinit var macAdapter: SimpleTextSelectAdapter

    lateinit var nameAdapter: SimpleTextSelectAdapter

    override fun createBinding(): ActivityLogListBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_log_list)
    }

    override fun createViewModel(): LogViewModel {
        return ViewModelProvider(this).get(LogViewModel::class.java)
    }

    override fun onInitData() {
        super.onInitData()
        // The observer is registered before the query starts, so the result always reaches
        // onLogsLoaded.
        viewModel.logs.observe(this, ::onLogsLoaded)
        // Posted to the back button's queue so that the loading indicator and the query run after
        // the current setup pass has finished.
        binding.titleLayout.backButton.post(::startQuery)
    }

    override fun getRootView() = binding.titleLayout.root

    override fun onInitViews() {
        binding.titleLayout.setConfig(
            ViewConfig().apply {
                setTitle(ResourceHelper.getString(R.string.s))
                setChecked(true)
                setDismissable(false)
                setSubtitle(ResourceHelper.getString(R.string.N))
                setHeightDp(DimenHelper.dp(16))
                setBackgroundResId(R.drawable.s)
            }
        )
        binding.titleLayout.backButton.setOnClickListener(::onBackClick)
        // The filter overlay starts hidden, and onFilterIconClick reads this visibility to decide
        // whether to open or close the panel.
        binding.rootLayout.visibility = View.GONE

        binding.titleLayout.rightIcon.setOnClickListener(::onFilterIconClick)
        binding.titleLayout.tvAction.setOnClickListener(::onSelectModeClick)

        // When an item's selection changes, the adapter calls back so the select-all box and the
        // delete button match the new selection.
        logHistoryAdapter = LogHistoryAdapter().apply {
            callback = ::refreshSelectAllState
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = logHistoryAdapter
        logHistoryAdapter.setOnItemChildClickListener(::onLogItemChildClick)

        macAdapter = SimpleTextSelectAdapter().apply {
            callback = ::onMacSelectionChanged
        }
        binding.logFilterLayout.macList.layoutManager = LinearLayoutManager(this)
        binding.logFilterLayout.macList.adapter = macAdapter

        nameAdapter = SimpleTextSelectAdapter().apply {
            callback = ::onNameSelectionChanged
        }
        binding.logFilterLayout.nameList.layoutManager = LinearLayoutManager(this)
        binding.logFilterLayout.nameList.adapter = nameAdapter

        // Only the registered child ids reach the click and long-click listeners, so a new
        // clickable view in the item layout must be added here.
        logHistoryAdapter.addChildClickViewIds(R.id.cl_content, R.id.btn_action)
        logHistoryAdapter.addChildLongClickViewIds(R.id.cl_content)
        logHistoryAdapter.setOnItemChildLongClickListener(::onLogItemLongClick)

        // The activity itself is the select-all listener, and refreshSelectAllState detaches it
        // for a moment.
        binding.checkBox.setOnCheckedChangeListener(this)

        binding.rootLayout.setOnClickListener(::onFilterPanelCloseClick)
        // The empty listener makes the panel clickable, so taps inside it are consumed and do not
        // fall through to rootLayout, which would close the panel.
        binding.bottomPanel.setOnClickListener(::onIgnoredClick)

        // The overlay appears when the slide-in starts but is hidden only when the slide-out ends,
        // so the panel stays visible while it animates away.
        slideInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.rootLayout.setBackgroundColor(ResourceHelper.getColor(R.color.A))
                binding.rootLayout.visibility = View.VISIBLE
            }
        })
        slideOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.rootLayout.setBackgroundColor(ResourceHelper.getColor(R.color.z))
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.rootLayout.visibility = View.GONE
            }
        })

        binding.logFilterLayout.startDate.setOnClickListener(::onStartDateClick)
        binding.logFilterLayout.endDate.setOnClickListener(::onEndDateClick)
        binding.logFilterLayout.resetButton.setOnClickListener(::onResetFilterClick)
        binding.logFilterLayout.applyButton.setOnClickListener(::onApplyFilterClick)
        binding.button.setOnClickListener(::onDeleteSelectedClick)

        if (AdConfig2.config.logSearchAd) {
            adManager = BannerAdUnit(
                binding.frameLayout,
                AdConfig2.adIds.bannerId,
                null,
                AdConfig2.config.logSearchAdCustomer
            )
            adManager?.loadAd()
        }
    }

    fun onLogItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which may be a filtered subset of
        // selectedLogs.
        val item = logHistoryAdapter.data[position]
        when (view.id) {
            R.id.cl_content -> { // :Action 查看
                BlueToothLogDetailActivity.start(this, logHistoryAdapter.data[position].filePath)
            }
            R.id.btn_action -> { // :Action 删除
                // The record is removed from the shown list, from storage through the view model,
                // and from the master list.
                logHistoryAdapter.remove(item)
                viewModel.delete(item)
                selectedLogs.remove(item)

                updateEmptyState()
            }
        }
    }

    /**
     * Select-all sets the flag on every shown item, and the delete button is enabled only while
     * the box is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        logHistoryAdapter.data.forEach { it.selected = isChecked }
        binding.button.isEnabled = isChecked
        logHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * :Intro 按钮点击
     */
    fun onFilterIconClick(view: View) {
        // The overlay's visibility works as the open state, so the same icon both opens and closes
        // the panel.
        if (binding.rootLayout.visibility != View.VISIBLE) {
            showFilterPanel()
        } else {
            playSlideOut()
        }
    }

    fun onResetFilterClick(view: View) {
        // Reset unchecks every address and name option and puts the placeholder text back in both
        // date fields, which removes every filter condition.
        macAdapter.data.forEach { it.selected = false }
        macAdapter.notifyDataSetChanged()
        nameAdapter.data.forEach { it.selected = false }
        nameAdapter.notifyDataSetChanged()

        binding.logFilterLayout.startDate.setTextColor(ResourceHelper.getColor(R.color.k))
        binding.logFilterLayout.endDate.setTextColor(ResourceHelper.getColor(R.color.k))
        binding.logFilterLayout.startDate.text = ResourceHelper.getString(R.string.Z4)
        binding.logFilterLayout.endDate.text = ResourceHelper.getString(R.string.U0)

        // The full master list is shown again, and the apply button loses its match count.
        logHistoryAdapter.setList(selectedLogs)
        binding.logFilterLayout.applyButton.text = ResourceHelper.getString(R.string.i1)
        playSlideOut()
        updateEmptyState()
        EventTracker.trackEvent("LogList", hashMapOf("type" to "reset"))
    }

    /**
     * Leaves multi-select mode: the bottom action panel and this button are hidden, the filter
     * icon returns, and each item's selection control is hidden through its visible flag.
     */
    fun onSelectModeClick(view: View) {
        binding.contentPanel.visibility = View.GONE
        binding.titleLayout.tvAction.visibility = View.GONE
        binding.titleLayout.rightIcon.visibility = View.VISIBLE
        logHistoryAdapter.data.forEach { it.visible = false }
        logHistoryAdapter.notifyDataSetChanged()

    }

    /**
     * The empty view shows whenever the shown list is empty, but the filter icon is hidden only
     * when the master list is empty too, so an empty filter result still leaves the filter
     * reachable.
     */
    private fun updateEmptyState() {
        if (logHistoryAdapter.data.isEmpty()) {
            binding.emptyLayout.rootLayout.visibility = View.VISIBLE
            binding.emptyLayout.textView.text = ResourceHelper.getString(R.string.T0)
            if (selectedLogs.isEmpty()) {
                binding.titleLayout.rightIcon.visibility = View.GONE
            }
        } else {
            binding.emptyLayout.rootLayout.visibility = View.GONE
            binding.titleLayout.rightIcon.visibility = View.VISIBLE
        }

    }

    fun onDeleteSelectedClick(view: View) {
        // The selection is captured first, because the same list is then removed from the adapter,
        // from storage and from the master copy.
        val selectedItemList = logHistoryAdapter.getSelectList()
        logHistoryAdapter.data.removeAll(selectedItemList)
        logHistoryAdapter.notifyDataSetChanged()
        viewModel.delete(selectedItemList)
        // The click runs onSelectModeClick, which leaves multi-select mode after the delete.
        binding.titleLayout.tvAction.performClick()
        selectedLogs.removeAll(selectedItemList)
        updateEmptyState()
    }

    fun onApplyFilterClick(view: View) {
        // Applies the current selections and dates to the master list; the panel closes and the
        // empty state is rechecked.
        logHistoryAdapter.setList(getFilteredLogs())
        playSlideOut()
        updateEmptyState()
        EventTracker.trackEvent("LogList", hashMapOf("type" to "filter"))
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun refreshSelectAllState() {
        // The listener is detached while isChecked is set, because otherwise onCheckedChanged
        // would fire and overwrite every item's flag. For example, with 2 of 3 items selected the
        // box turns unchecked and the delete button stays enabled.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = logHistoryAdapter.getSelectList().size == logHistoryAdapter.data.size
        binding.button.isEnabled = logHistoryAdapter.getSelectList().isNotEmpty()
        binding.checkBox.setOnCheckedChangeListener(this)
    }

    /**
     * A long press enters multi-select mode and shows each item's selection control; returning
     * true consumes the long press.
     */
    fun onLogItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        binding.contentPanel.visibility = View.VISIBLE
        binding.titleLayout.tvAction.visibility = View.VISIBLE
        binding.titleLayout.rightIcon.visibility = View.GONE
        logHistoryAdapter.data.forEach { it.visible = true }
        logHistoryAdapter.notifyDataSetChanged()
        return true
    }

    /**
     * Both option lists report changes here, so the apply button's count stays current while the
     * user picks options.
     */
    fun onNameSelectionChanged() {
        updateFilterCount()
    }

    fun onMacSelectionChanged() {
        updateFilterCount()
    }

    fun onFilterPanelCloseClick(view: View) {
        playSlideOut()
    }

    fun onIgnoredClick(view: View) {
    }

    fun startQuery() {
        showLoading()
        viewModel.query()
    }

    /**
     * One dialog serves both fields, so this flag tells onDateSet which field to write.
     */
    fun onStartDateClick(view: View) {
        isStartDatePicker = true
        setDateFromText(binding.logFilterLayout.startDate.text.toString())
    }

    fun onEndDateClick(view: View) {
        isStartDatePicker = false
        setDateFromText(binding.logFilterLayout.endDate.text.toString())
    }

    fun onLogsLoaded(logs: List<LogHistoryData>?) {
        selectedLogs.clear()
        // The groupBy keys give each distinct address once, in the order it first appears, as an
        // unchecked option; names are built the same way below.
        val items: List<SimpleTextSelectInfo> = logs!!.groupBy { it.mac }.keys.map {
            SimpleTextSelectInfo(it, false)
        }
        val nameItems: List<SimpleTextSelectInfo> = logs.groupBy { it.name }.keys.map {
            SimpleTextSelectInfo(it, false)
        }

        // With more than four options the list gets a fixed 135dp height, so it scrolls inside the
        // panel instead of growing.
        if (items.size > 4) binding.logFilterLayout.macList.layoutParams
            ?.apply {
                height = DimenHelper.dp(135)
            }
        macAdapter.setList(items)
        if (nameItems.size > 4) binding.logFilterLayout.nameList.layoutParams
            ?.apply {
                height = DimenHelper.dp(135)
            }
        nameAdapter.setList(nameItems)

        // The adapter and the master copy are both filled from the loaded list, so every later
        // filter starts from the full data.
        logHistoryAdapter.setList(logs)
        selectedLogs.addAll(logs)

        hideLoading()
        updateEmptyState()
    }

    /**
     * Set by the date field click handlers before the dialog opens, and read by onDateSet.
     */
    var isStartDatePicker = true

    /**
     * The picker's month is zero-based, so it is increased by one and padded. For example, month 2
     * and day 7 become "-03-07".
     */
    fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        if (isStartDatePicker) {
            binding.logFilterLayout.startDate.setTextColor(ResourceHelper.getColor(R.color.c))
            binding.logFilterLayout.startDate.text = "${year}-${(month + 1).formatTwoDigits()}-${day.formatTwoDigits()}"
        } else {
            binding.logFilterLayout.endDate.setTextColor(ResourceHelper.getColor(R.color.c))
            binding.logFilterLayout.endDate.text = "${year}-${(month + 1).formatTwoDigits()}-${day.formatTwoDigits()}"
        }
        // Only the field that just changed is checked and reset if the range is reversed; the
        // count is then refreshed either way.
        validateDateRange(isStartDatePicker)
        updateFilterCount()
    }

    /**
     * Created once on first use and reused for both fields; it opens on today's date, and theme 0
     * selects the default dialog theme.
     */
    val datePickerDialog by lazy {
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, 0, ::onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    val slideInAnimator by lazy {
        // The panel starts shifted by 70 percent of the screen width and slides to 0 in 300 ms. On
        // a 1080px-wide screen it starts at 756px.
        ObjectAnimator.ofFloat(binding.bottomPanel, "translationX", DimenHelper.screenWidth() * 0.7f, 0f).setDuration(300)
    }

    val slideOutAnimator by lazy {
        ObjectAnimator.ofFloat(binding.bottomPanel, "translationX", 0f, DimenHelper.screenWidth() * 0.7f).setDuration(300)
    }

    /**
     * Compares the start and end field texts as parsed by UserHelper. If start is later than end,
     * the field named by isStart goes back to its placeholder with a toast, and false is returned.
     */
    fun validateDateRange(isStart: Boolean): Boolean {
        if (UserHelper.parseDate(binding.logFilterLayout.startDate.text.toString(), false) >
            UserHelper.parseDate(binding.logFilterLayout.endDate.text.toString(), true)
        ) {
            if (isStart) {
                ToastHelper.show(ResourceHelper.getString(R.string.a5))
                binding.logFilterLayout.startDate.text = ResourceHelper.getString(R.string.Z4)
                binding.logFilterLayout.startDate.setTextColor(ResourceHelper.getColor(R.color.k))
            } else {
                ToastHelper.show(ResourceHelper.getString(R.string.V0))
                binding.logFilterLayout.endDate.text = ResourceHelper.getString(R.string.U0)
                binding.logFilterLayout.endDate.setTextColor(ResourceHelper.getColor(R.color.k))
            }
            return false
        }
        return true
    }

    /**
     * Reads the field's "Y-MM-DD" text so the dialog opens on the date already shown. Parts parsed
     * before an exception are kept; the rest stay at today's values, which is what happens with
     * placeholder text that has no dashes.
     */
    fun setDateFromText(text: String) {
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DAY_OF_MONTH)

        try {
            val startYearStr = text.substring(0, text.indexOf("-"))
            year = startYearStr.toInt()
            val startMonthStr = text.substring(text.indexOf("-") + 1, text.lastIndexOf("-"))
            month = startMonthStr.toInt() - 1
            val startDayStr = text.substring(text.lastIndexOf("-") + 1, text.length)
            day = startDayStr.toInt()
        } catch (e: Exception) {
        }
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.show()
    }

    fun showFilterPanel() {
        slideInAnimator.start()
    }

    fun updateFilterCount() {
        // The apply button shows how many logs match the current choices, for example the label
        // followed by "(12)".
        binding.logFilterLayout.applyButton.text = ResourceHelper.getString(R.string.i1) + "(" + getFilteredLogs().size + ")"

    }

    fun playSlideOut() {
        slideOutAnimator.start()
    }

    override fun onResume() {
        super.onResume()
        adManager?.startBanner()
    }

    override fun onPause() {
        super.onPause()
        adManager?.stopBanner()
    }

    override fun release() {
        super.release()
        adManager?.destroyAd()
    }

    private val selectedLogs = arrayListOf<LogHistoryData>()

    /**
     * Conditions combine with AND: the date window must match, any checked address must match, and
     * any checked name must match. An empty option list places no condition. Each log's timestamp
     * is formatted and parsed back, so it is compared at the same precision as the date fields,
     * and until(end + 1) makes the end value inclusive. For example, two checked addresses and no
     * names keep the logs from either address that fall inside the dates.
     */
    fun getFilteredLogs(): List<LogHistoryData> {
        val selectedMacs = macAdapter.data.filter { it.selected }
        val selectedNames = nameAdapter.data.filter { it.selected }
        val start = UserHelper.parseDate(binding.logFilterLayout.startDate.text.toString(), false)
        val end = UserHelper.parseDate(binding.logFilterLayout.endDate.text.toString(), true)

        // With no options checked, only the date window filters the master list.
        if (selectedMacs.isEmpty() && selectedNames.isEmpty()) {
            return selectedLogs.filter {
                val time = UserHelper.parseDate(UserHelper.formatDate(it.timeStamp), true)
                time in start until (end + 1)
            }
        } else {
            return selectedLogs.filter { log ->
                val time = UserHelper.parseDate(UserHelper.formatDate(log.timeStamp), true)
                time in start until (end + 1) &&
                        (selectedMacs.isEmpty() || selectedMacs.any { it.text == log.mac }) &&
                        (selectedNames.isEmpty() || selectedNames.any { it.text == log.name })
            }
        }
    }
}
