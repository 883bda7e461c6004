/*
 * Gives each page a binding, a lazily created view model and a loading dialog. The view is built
 * in a fixed order: binding, status bar styling, initView, observeViewModel, then a create
 * tracking event. Each resume reapplies the styling and sends a resume event. The finished flag is
 * reset whenever a view is created, so onFinish, the cleanup hook subclasses extend, is shared by
 * the three teardown callbacks.
 */
package com.e.debugger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.gyf.immersionbar.ImmersionBar
import app.ble.gatt.ResourceHelper
import dialog.LoadingDialog

/**
 * Base for pages that own a ViewBinding and a ViewModel; runs onFinish at most once per created
 * view across onDestroyView, onDestroy and a finishing host's onPause.
 */
abstract class BaseFragment<V : ViewBinding, M : ViewModel> : Fragment() {
    lateinit var binding: V
    /**
     * Never reset, so onFirstResume fires once per fragment instance even when its view is
     * recreated.
     */
    private var hasResumed = false
    private var finished = false

    abstract fun createBinding(): V
    abstract fun createViewModel(): M
    abstract fun getPageName(): String

    private val createEvent: String
        get() = "Create"
    private val resumeEvent: String
        get() = "Resume"

    /**
     * Built on first access, so createViewModel is first called from whichever of initView,
     * observeViewModel or a later callback touches viewModel first.
     */
    protected val viewModel: M by lazy { createViewModel() }
    /**
     * Lazy and built from requireActivity, so it must first be used while the fragment is attached
     * to an activity.
     */
    protected val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * 是否启用沉浸式状态栏（子类可重写）
     */
    open fun isImmersionEnabled(): Boolean = true

    /**
     * 返回需要沉浸式处理的 View（子类可重写），
     * 返回 null 时不设置沉浸式。
     */
    open fun getImmersionView(): View? = null

    /**
     * 仅在第一次 onResume 时回调。
     */
    open fun onFirstResume() {}

    /**
     * 页面结束回调，用于释放资源（loading、UI 观察等）。
     * 在 onDestroy、onDestroyView 或宿主 Activity 结束时的 onPause 中触发。
     */
    open fun onFinish() {
        // Overrides that skip super leave this flag unset; onDestroy sets it again after onFinish,
        // while onDestroyView and onPause rely on this line.
        finished = true
        dismissLoading()
    }

    open fun showLoading(tip: String = ResourceHelper.getString(R.string.loading_tip)) {
        loadingDialog.showMessage(tip)
    }

    open fun dismissLoading() {
        // Skips dismissal once detached, where building the lazy dialog through requireActivity
        // would throw.
        if (isAdded) loadingDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Resetting here lets a recreated view get its own onFinish after the previous view was
        // already finished.
        finished = false
        binding = createBinding()

        initImmersionBar()

        // 子类初始化 UI（在注册观察者之前）
        initView()

        // 注册 ViewModel 观察者
        observeViewModel()

        EventTracker.trackPageEvent(getPageName(), createEvent)
        return binding.root
    }

    /**
     * 配置沉浸式状态栏。
     */
    private fun initImmersionBar() {
        if (!isImmersionEnabled()) return
        // Without a target view the status bar is left untouched, even when immersion is enabled.
        val targetView = getImmersionView() ?: return

        val immersionBar = ImmersionBar.with(this@BaseFragment, false)
        immersionBar.statusBarColor(R.color.immersion_color_primary)
        immersionBar.navigationBarColor(R.color.immersion_color_secondary)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.fitsLayoutOverlapEnable(true)
        immersionBar.titleBar(targetView)
        immersionBar.init()
    }

    override fun onDestroy() {
        if (!finished) {
            onFinish()
            finished = true
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (!finished) {
            onFinish()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // 宿主 Activity 正在结束时提前释放资源
        if (activity?.isFinishing == true && !finished) {
            onFinish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume as well as in onCreateView.
        initImmersionBar()
        if (!hasResumed) {
            hasResumed = true
            onFirstResume()
        }
        EventTracker.trackPageEvent(getPageName(), resumeEvent)
    }

    /**
     * 初始化 UI（在 observeViewModel 之前调用，子类实现）
     */
    open fun initView() {}

    /**
     * 观察 ViewModel LiveData（在 initView 之后调用）
     */
    open fun observeViewModel() {}

}
