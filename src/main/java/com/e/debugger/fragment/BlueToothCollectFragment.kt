/*
 * Lists saved device entries for one Bluetooth type, which is read from the fragment arguments,
 * and lets the user open or delete them. The view model's collect LiveData drives the list:
 * observeViewModel registers a forever observer and starts a query, and each emission fills the
 * adapter, hides the skeleton placeholder, stops the spinner and updates the empty view. Because
 * observeForever is not tied to a lifecycle, onFinish must remove the observer. A delete updates
 * the database, the adapter and, through the event bus, other listeners.
 */
package com.e.debugger.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.adapters.CollectAdapter
import com.quavelin.database.CollectData
import com.e.debugger.databinding.FragmentBluetoothCollectBinding
import com.e.debugger.viewmodels.BlueToothCollectViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import event.CollectRemoveEvent
import app.json.DeviceInfo2
import skeleton.SkeletonHandle
import skeleton.SkeletonLoader
import app.ble.gatt.ResourceHelper

class BlueToothCollectFragment : BaseFragment<FragmentBluetoothCollectBinding, BlueToothCollectViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Placeholder shown over the list from initView until the first data emission hides it.
     */
    private lateinit var skeletonScreen: SkeletonHandle

    private var fadeInAnimator: ObjectAnimator? = null
    private var fadeOutAnimator: ObjectAnimator? = null

    private val collectAdapter = CollectAdapter()

    /**
     * Resolved once on first use. It falls back to 4 when there are no arguments or the key is
     * missing, so a plain constructor call behaves like create(4).
     */
    private val bluetoothType: Int by lazy { readBluetoothTypeArgument() }

    private fun readBluetoothTypeArgument(): Int {
        val args = arguments
        return args?.getInt("bluetooth_type", 4) ?: 4
    }

    companion object {
        /**
         * Stores the type in the arguments bundle, so it survives the system re-creating the
         * fragment.
         */
        fun create(type: Int): BlueToothCollectFragment {
            val fragment = BlueToothCollectFragment()
            val args = Bundle()
            args.putInt("bluetooth_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isImmersionEnabled(): Boolean = false

    override fun createBinding(): FragmentBluetoothCollectBinding = FragmentBluetoothCollectBinding.inflate(layoutInflater)

    override fun createViewModel(): BlueToothCollectViewModel = ViewModelProvider(this)[BlueToothCollectViewModel::class.java]

    override fun onFinish() {
        super.onFinish()
        viewModel.collectLiveData.removeObserver(collectObserver)
    }

    override fun getPageName(): String {
        // Only type 4 gets the BLE page name; every other value maps to the classic name.
        if (bluetoothType == 4) return "PageCollectBLE"
        return "PageCollectClassic"
    }

    override fun initView() {
        initListeners()

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = collectAdapter
        // Turning off change animations keeps rows from flickering when they are rebound.
        val animator = binding.recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.c)
        binding.swipeRefreshLayout.isRefreshing = false
        // With the pull gesture disabled, the user cannot trigger onRefresh; observeViewModel
        // turns the spinner on directly instead.
        binding.swipeRefreshLayout.isEnabled = false
        skeletonScreen = SkeletonLoader.bind(binding.recyclerView)
            .adapter(collectAdapter)
            .shimmer(false)
            .load(R.layout.r0)
            .show()
    }

    /**
     * Clears the list before re-querying so stale rows are not shown while waiting; the result
     * arrives through collectObserver.
     */
    override fun onRefresh() {
        collectAdapter.setNewInstance(ArrayList())
        viewModel.query(bluetoothType)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.collectLiveData.observeForever(collectObserver)
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.query(bluetoothType)
    }

    private val collectObserver = Observer<List<CollectData>> { onCollectDataChanged(it) }

    /**
     * Runs for every emission, and an empty list here shows the empty view.
     */
    private fun onCollectDataChanged(collectData: List<CollectData>) {
        collectAdapter.setList(collectData)
        skeletonScreen.hide()
        binding.swipeRefreshLayout.isRefreshing = false
        updateEmptyView()
    }

    private fun initListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE && fadeInAnimator?.isRunning == true) {
                    fadeInAnimator?.cancel()
                    fadeOutAnimator?.cancel()
                }
            }
        })

        collectAdapter.addChildClickViewIds(R.id.o2)
        collectAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleDeleteClick(adapter, view, position)
        }
        collectAdapter.setOnItemClickListener { adapter, view, position ->
            openOperation(adapter, view, position)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Only the child view with id o2 deletes. The database delete, adapter removal, event-bus
     * broadcast of the MAC and empty-view update all act on the same item.
     */
    private fun handleDeleteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = collectAdapter.data[position] as CollectData
        if (view.id == R.id.o2) {
            viewModel.delete(data)
            collectAdapter.remove(data)
            LiveEventBus.get(CollectRemoveEvent::class.java).post(CollectRemoveEvent(data.mac))
            updateEmptyView()
        }
    }

    private fun openOperation(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = collectAdapter.data[position] as CollectData
        BlueToothOperationActivity.start(requireActivity(), DeviceInfo2(data.blueToothType, data.name, data.mac))
    }

    /**
     * Called after each load and each delete, since removing the last row must reveal the empty
     * message.
     */
    private fun updateEmptyView() {
        if (collectAdapter.data.isEmpty()) {
            binding.includeLayoutEmpty.root.visibility = View.VISIBLE
            binding.includeLayoutEmpty.textView.text = ResourceHelper.getString(R.string.S0)
        } else {
            binding.includeLayoutEmpty.root.visibility = View.GONE
        }
    }
}
