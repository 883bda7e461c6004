/*
 * Shows an account page with three parts: a header that reflects login and membership state, a
 * menu list whose entries open other screens or actions, and an optional banner ad. initView
 * builds a base menu that depends on AppInfo.isGlobal. refreshUserInfo then redraws the header and
 * adds or removes two login-dependent menu entries; it runs on init, on every resume, on each
 * ConnectDao event and on each user LiveData update. The banner is created at most once while the
 * fragment is visible, paused and restarted with the fragment, and dropped on ad-free access or on
 * a ConnectDao event. The dialogs and the reward ad unit are lazy and are built from the attached
 * activity on first use.
 */
package com.e.debugger.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import util.GattHelper
import app.ble.gatt.ImageLoader
import app.ble.gatt.ResourceHelper
import util.ShareHelper
import app.ble.gatt.ToastHelper
import app.ble.gatt.UserHelper
import util.VipHelper
import app.json.MenuInfo
import app.json.NamedIndex
import app.json.ViewConfig
import ad.BannerAdUnit
import ads.RewardAdListener
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.app.debugger.RewardVideoAdUnit
import com.e.debugger.activity.AboutUsActivity
import com.e.debugger.activity.CollectActivity
import com.e.debugger.activity.FeedbackActivity
import com.e.debugger.activity.HelperActivity
import com.e.debugger.activity.LoginActivity
import com.e.debugger.activity.ProductActivity
import com.e.debugger.activity.SettingActivity
import com.e.debugger.activity.SmartConfigActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.e.debugger.adapters.MenuAdapter
import com.e.debugger.databinding.FragmentMeBinding
import com.e.debugger.viewmodels.MeViewModel
import com.e.debugger.viewmodels.ProductViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.ConfirmDialog
import dialog.TipDialog
import event.ConnectDao

class MeFragment : BaseFragment<FragmentMeBinding, MeViewModel>() {

    /**
     * True only between onResume and onPause; loadAd checks it so the banner is never built while
     * the page is hidden.
     */
    private var visible: Boolean = false
    private val menuAdapter = MenuAdapter()
    /**
     * Lazy so the dialog is built on first access, which needs an attached activity;
     * refreshUserInfo also touches it to fill in membership text, not only onTipClick.
     */
    val tipDialog: TipDialog by lazy { createTipDialog() }
    val contactDialog: ConfirmDialog by lazy { createContactDialog() }
    /**
     * The listener closes the loading indicator that onLogoutConfirm opens, on either onAdShow or
     * onAdComplete.
     */
    private val rewardAdManager: RewardVideoAdUnit by lazy { createRewardAdManager() }
    val logoutDialog: ConfirmDialog by lazy { createLogoutDialog() }
    /**
     * Null until loadAd succeeds, and set back to null when ads are turned off, so every use goes
     * through a safe call.
     */
    private var adBanner: BannerAdUnit? = null
    /**
     * Scoped to this fragment via ViewModelProvider(this); onResume uses it only to register a
     * callback.
     */
    private val productViewModel: ProductViewModel by lazy { createProductViewModel() }

    override fun createViewModel(): MeViewModel {
        return ViewModelProvider(this).get(MeViewModel::class.java)
    }

    override fun createBinding(): FragmentMeBinding {
        return FragmentMeBinding.inflate(layoutInflater)
    }

    /**
     * 打开QQ群
     */
    private fun openQqGroup() {
        // startActivity throws when no installed app handles the URI scheme, which lands in the
        // catch and shows a toast instead.
        try {
            val intent = Intent()
            val data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DExampleGroupKey00000000000000000")
            intent.data = data
            startActivity(intent)
            // Tracked only after startActivity returns, so a failed launch is never counted.
            val params = HashMap<String, Any>()
            params["type"] = "QQ Group"
            EventTracker.trackEvent("Contact", params)
        } catch (e: Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.H3))
        }
    }

    /**
     * 打开QQ聊天
     */
    private fun openQqChat() {
        try {
            // Same fallback as openQqGroup, but no event is tracked for this path.
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000000")
            intent.data = data
            startActivity(intent)
        } catch (e: Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.H3))
        }
    }

    /**
     * 创建广告
     */
    override fun onFirstResume() {
        loadAd()
    }

    override fun onFinish() {
        super.onFinish()
        // Releases the banner when the fragment finishes; adBanner may still be null if loadAd
        // never created it.
        adBanner?.destroyAd()
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        // Guards against building a second banner and against loading while hidden. For example, a
        // call made before onResume has set visible returns here without doing anything.
        if (adBanner != null || !visible) {
            return
        }
        val config = AdConfig2.config
        // A remote config flag can turn the banner off for this page entirely.
        if (!config.meAd) {
            return
        }
        adBanner = BannerAdUnit(
            binding.adContainer,
            AdConfig2.adIds.bannerId,
            null,
            AdConfig2.config.meAdCustomer
        )
        adBanner?.loadAd()
    }

    override fun getPageName(): String {
        return "PageMe"
    }

    override fun getImmersionView(): View {
        return binding.includeLayoutTitle.root
    }

    /**
     * 初始化UI
     */
    override fun initView() {
        super.initView()
        val titleConfig = ViewConfig()
        titleConfig.setTitle(ResourceHelper.getString(R.string.w2))
        binding.includeLayoutTitle.setConfig(titleConfig)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = menuAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.vipTip.setOnClickListener {
            onTipClick(it)
        }
        binding.layoutLogin.setOnClickListener { onLoginClick(it) }
        // Each MenuInfo carries a type code that onMenuItemClick switches on. The order of adds
        // sets the display order, so type 13 sits between 6 and 7. Types 9 and 10 are never added
        // here; refreshMenu inserts them at the head and tail.
        val menuItems = mutableListOf<MenuInfo>()
        menuItems.add(MenuInfo(ResourceHelper.getString(R.string.I2), R.drawable.j, 1))
        menuItems.add(MenuInfo(ResourceHelper.getString(R.string.w1), R.drawable.t, 2))
        menuItems.add(
            MenuInfo(
                ResourceHelper.getString(
                    R.string.O4
                ), R.drawable.L, 3
            )
        )
        menuItems.add(
            MenuInfo(
                ResourceHelper.getString(
                    R.string.t1
                ), R.drawable.p, 4
            )
        )
        menuItems.add(
            MenuInfo(
                ResourceHelper.getString(
                    R.string.P4
                ), R.drawable.M, 5
            )
        )
        menuItems.add(MenuInfo(ResourceHelper.getString(R.string.smart_config), R.drawable.ic_menu_smart_config, 6))
        menuItems.add(
            MenuInfo(
                ResourceHelper.getString(
                    R.string.i4
                ), R.drawable.G, 13
            )
        )
        menuItems.add(
            MenuInfo(
                ResourceHelper.getString(
                    R.string.a
                ), R.drawable.a, 7
            )
        )
        // Global builds add the type 12 entry only when GattHelper reports it available. Other
        // builds always add types 11 and 8, so a non-global base list is 1,2,3,4,5,6,13,7,11,8.
        if (AppInfo.isGlobal()) {
            if (GattHelper.isGattAvailable()) {
                menuItems.add(
                    MenuInfo(
                        ResourceHelper.getString(
                            R.string.C3
                        ), R.drawable.V, 12
                    )
                )
            }
        } else {
            menuItems.add(
                MenuInfo(
                    ResourceHelper.getString(
                        R.string.g3
                    ), R.drawable.C, 11
                )
            )
            menuItems.add(
                MenuInfo(
                    ResourceHelper.getString(
                        R.string.G3
                    ), R.drawable.E, 8
                )
            )
        }
        menuAdapter.setList(menuItems)
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            this.onMenuItemClick(adapter, view, position)
        }
        // Must run after setList, because refreshMenu reads the first and last items and would
        // fail on an empty list.
        refreshUserInfo()
    }

    /**
     * vip说明
     */
    private fun onTipClick(it: View) {
        tipDialog.show()
    }

    /**
     * 登录点击
     */
    private fun onLoginClick(view: View) {
        // Logged-in users already see their details, so the header tap does nothing;
        // refreshUserInfo also makes the layout unclickable in that state.
        if (AdManager.isLoggedIn()) {
            return
        }
        startLogin()
    }

    /**
     * 登录
     */
    private fun startLogin() {
        LoginActivity.start(requireActivity())
    }

    /**
     * 菜单点击
     */
    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from menuAdapter rather than the adapter argument, and dispatches on the item's
        // type, not its position, since refreshMenu shifts positions by inserting type 9 at index
        // 0.
        val menuInfo = menuAdapter.data[position]
        when (menuInfo.getType()) {
            1 -> {
                CollectActivity.start(requireActivity())
            }

            2 -> {
                HelperActivity.start(requireActivity())
            }

            3 -> {
                SettingActivity.start(requireActivity())
            }

            4 -> {
                VipHelper.open(requireActivity(), true)
            }

            5 -> {
                // The share event is tracked before the share sheet opens, so it is counted even
                // if the user cancels.
                val params = HashMap<String, Any>()
                params["type"] = "system_share"
                EventTracker.trackEvent("Share", params)
                ShareHelper.share(
                    requireActivity(),
                    ResourceHelper.getString(R.string.l),
                    ResourceHelper.getString(R.string.Q4)
                )
            }

            6 -> {
                SmartConfigActivity.start(requireActivity())
            }

            7 -> {
                AboutUsActivity.launch(requireActivity())
            }

            8 -> {
                // Type 8 opens a group invite link on global builds and falls back to the group
                // URI otherwise; on non-global builds initView is the only place that adds this
                // entry.
                if (AppInfo.isGlobal()) {
                    openUrl("https://chat.whatsapp.com/ExampleInviteCode000000")
                } else {
                    openQqGroup()
                }
            }

            9 -> {
                ProductActivity.start(requireActivity())
            }

            10 -> {
                FeedbackActivity.start(requireActivity())
            }

            11 -> {
                contactDialog.show()
            }

            12 -> {
                GattHelper.openGatt(requireActivity())
            }

            13 -> {
                // 达到激励广告次数上限时只提示
                if (AppPrefs.isLimitReached(
                        AdConfig2.adIds.rewardId,
                        AdConfig2.config.devRewardLimit
                    )
                ) {
                    ToastHelper.showRes(R.string.l4)
                } else {
                    logoutDialog.show()
                }
            }
        }
    }

    /**
     * 打开url
     */
    private fun openUrl(url: String) {
        try {
            // Uses the same view action as Intent.ACTION_VIEW. It catches Throwable, so any launch
            // failure, not only a missing handler, ends in the T5 toast.
            val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
            startActivity(viewIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastHelper.show(ResourceHelper.getString(R.string.T5))
        }
    }

    override fun onPause() {
        // Cleared before super.onPause and set before super.onResume, so anything the base class
        // runs during those calls sees the new visibility.
        visible = false
        super.onPause()
        adBanner?.stopBanner()
    }

    override fun onResume() {
        visible = true
        super.onResume()
        // Once ad-free access applies, the banner is destroyed and its views removed. Nulling
        // adBanner makes the startBanner call below a no-op.
        if (AdManager.hasAdFreeAccess()) {
            adBanner?.destroyAd()
            adBanner = null
            binding.adContainer.removeAllViews()
        }
        adBanner?.startBanner()
        // Redrawn on every resume because login or membership may have changed on another screen,
        // for example LoginActivity or ProductActivity.
        refreshUserInfo()
        // The callback is registered only when this stored preference is non-empty; its result
        // code is ignored and turned into a ConnectDao event.
        if (AppPrefs.getString("google_o_to").isNotEmpty()) {
            productViewModel.registerCallback {
                postRefreshEvent(it)
            }
        }
    }

    private fun postRefreshEvent(code: Any) {
        // Posts the same event this fragment observes, so a product callback leads to a header and
        // menu refresh and removal of the banner.
        LiveEventBus.get(ConnectDao::class.java).post(ConnectDao())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any ConnectDao post refreshes the header and menu and tears down the banner, clearing
        // its container so no stale ad view stays on screen.
        LiveEventBus.get(ConnectDao::class.java).observe(this) { e ->
            refreshUserInfo()
            adBanner?.destroyAd()
            adBanner = null
            binding.adContainer.removeAllViews()
        }

        // Like the LiveEventBus observer above it, this observer is tied to this fragment's
        // lifecycle and is removed when the fragment is destroyed.
        viewModel.userLiveData.observe(this) { user ->
            refreshUserInfo()
        }
        // Users who are not logged in skip the load; their header is drawn from the not-logged-in
        // branch of refreshUserInfo.
        if (AdManager.isLoggedIn()) {
            viewModel.loadUser()
        }
    }

    fun createContactDialog(): ConfirmDialog {
        val dialog = ConfirmDialog(requireActivity())
        dialog.setTitle(ResourceHelper.getString(R.string.a4))
        dialog.setContent(ResourceHelper.getString(R.string.h3))
        dialog.setButtons(
            ResourceHelper.getString(R.string.N),
            ResourceHelper.getString(R.string.e0)
        )
        // Only the right button has a callback, and it opens the chat URI; the left button just
        // closes the dialog.
        dialog.setRightCallback { this.onContactConfirm() }
        return dialog
    }

    private fun onContactConfirm() {
        openQqChat()
    }

    fun createProductViewModel(): ProductViewModel {
        return ViewModelProvider(this)[ProductViewModel::class.java]
    }

    fun createRewardAdManager(): RewardVideoAdUnit {
        // Built from requireActivity, so the first access must come while attached; here it is
        // reached only from onLogoutConfirm.
        return RewardVideoAdUnit(
            requireActivity(),
            AdConfig2.adIds.rewardId,
            object : RewardAdListener {
                override fun onAdShow() {
                    dismissLoading()
                }

                override fun onRewardVerify(rewardParams: NamedIndex) {
                }

                override fun onAdComplete() {
                    dismissLoading()
                    // onAdComplete both hides loading and shows a toast, while onAdClose shows a
                    // different toast without touching the loading state.
                    ToastHelper.show(ResourceHelper.getString(R.string.b))
                }

                override fun onAdClose() {
                    ToastHelper.showRes(R.string.x5)
                }
            }
        )
    }

    fun createLogoutDialog(): ConfirmDialog {
        val dialog = ConfirmDialog(requireActivity())
        dialog.setTitle(ResourceHelper.getString(R.string.a4))
        dialog.setContent(ResourceHelper.getString(R.string.j4))
        dialog.setButtons(
            ResourceHelper.getString(R.string.N),
            ResourceHelper.getString(R.string.e0)
        )
        // Confirming goes to onLogoutConfirm, which starts the reward video flow rather than
        // acting on the session directly.
        dialog.setRightCallback { this.onLogoutConfirm() }
        return dialog
    }

    private fun onLogoutConfirm() {
        // Loading is shown first and stays up until the listener's onAdShow or onAdComplete calls
        // dismissLoading.
        showLoading()
        rewardAdManager.show()
    }

    fun createTipDialog(): TipDialog {
        val tipDialog = TipDialog(requireActivity(), "")
        tipDialog.setTitle(ResourceHelper.getString(R.string.J5))
        tipDialog.setConfirmText(ResourceHelper.getString(R.string.f3))
        // With the checkbox hidden, the confirm listener still receives a checked flag, and
        // saveTipState stores it.
        tipDialog.hideCheckBox()
        tipDialog.setOnConfirmListener { tipType, isChecked ->
            this.saveTipState(
                tipType,
                isChecked
            )
        }
        return tipDialog
    }

    private fun saveTipState(tipType: String, isChecked: Boolean) {
        // Stores the flag under whatever tip type string the dialog passes back, so each tip type
        // keeps its own preference key.
        AppPrefs.putBoolean(tipType, isChecked)
    }

    fun refreshMenu() {
        // Picks the label for the type 9 entry, which differs between global and other builds.
        var global = ResourceHelper.getString(R.string.p3)
        if (AppInfo.isGlobal()) {
            global = ResourceHelper.getString(R.string.b4)
        }
        // Global builds treat the user as logged in for the type 9 entry, so user is still read
        // and may be null there; a null user counts as non-VIP.
        val login = AdManager.isLoggedIn() || AppInfo.isGlobal()
        val user = if (login) AdManager.currentUser else null
        // Type 9 is kept only at index 0: inserted when the user is logged in and not a VIP,
        // removed otherwise. Checking the head first makes repeated calls idempotent. Example: a
        // non-global, logged-in non-VIP turns 1,2,3,4,5,6,13,7,11,8 into
        // 9,1,2,3,4,5,6,13,7,11,8,10.
        if (login && (user == null || !user.isVip)) {
            if (menuAdapter.data[0].getType() != 9) {
                menuAdapter.addData(0, MenuInfo(global, R.drawable.U, 9))
            }
        } else {
            if (menuAdapter.data[0].getType() == 9) {
                menuAdapter.removeAt(0)
            }
        }
        // Type 10 is kept only at the tail and depends on the real login state, not the global
        // shortcut, so global users who are not logged in never get it.
        if (AdManager.isLoggedIn()) {
            if (menuAdapter.data[menuAdapter.data.size - 1].getType() != 10) {
                menuAdapter.addData(
                    MenuInfo(
                        ResourceHelper.getString(R.string.f1),
                        R.drawable.q, 10
                    )
                )
            }
        } else {
            if (menuAdapter.data[menuAdapter.data.size - 1].getType() == 10) {
                menuAdapter.removeAt(menuAdapter.data.size - 1)
            }
        }
    }

    fun refreshUserInfo() {
        refreshMenu()
        // When logged in but currentUser is null, only clickability changes and every other header
        // view keeps its previous state.
        if (AdManager.isLoggedIn()) {
            binding.layoutLogin.isClickable = false
            val user = AdManager.currentUser
            if (user != null) {
                binding.defaultAvatar.visibility = View.GONE
                binding.loginHint.visibility = View.GONE
                binding.ivAvatar.visibility = View.VISIBLE
                binding.userInfo.visibility = View.VISIBLE
                // Global builds hide the tip icon and show the login layout only for VIPs, with a
                // fixed name and an expiry line.
                if (AppInfo.isGlobal()) {
                    binding.vipTip.visibility = View.GONE
                    if (user.isVip) {
                        val expiryDate = UserHelper.formatDate(user.vipExpiryDate)
                        binding.tvUserName.text = ResourceHelper.getString(R.string.M5)
                        binding.tvUserDesc.text =
                            ResourceHelper.getString(R.string.L5, expiryDate)
                        // An expiry of 0 replaces the formatted date with the v3 text; the date is
                        // still formatted first and then overwritten.
                        if (user.vipExpiryDate == 0L) {
                            binding.tvUserDesc.text =
                                ResourceHelper.getString(R.string.v3)
                        }
                        binding.layoutLogin.visibility = View.VISIBLE
                    } else {
                        binding.layoutLogin.visibility = View.GONE
                    }
                } else {
                    val expiryDate = UserHelper.formatDate(user.vipExpiryDate)
                    var expiryType = ""
                    // userType 1 and 2 each map to a label; any other value leaves the description
                    // empty.
                    if (user.userType == 1) {
                        expiryType = ResourceHelper.getString(R.string.k2)
                    } else if (user.userType == 2) {
                        expiryType = ResourceHelper.getString(R.string.m2)
                    }
                    binding.tvUserName.text = user.userName
                    binding.tvUserDesc.text = expiryType
                    // A null or empty avatar URL falls back to the bundled drawable instead of
                    // starting an image load.
                    if (TextUtils.isEmpty(user.avatarUrl)) {
                        binding.ivAvatar.setImageResource(R.drawable.m)
                    } else {
                        ImageLoader.loadFragmentImage(this@MeFragment, binding.ivAvatar, user.avatarUrl)
                    }
                    if (user.isVip) {
                        binding.vipTip.visibility = View.VISIBLE
                        // Fills the tip dialog's text before it is shown. Roles 1 to 4 each get
                        // their own message plus a second line with the expiry date, role 5 gets a
                        // single message with no date, and any other role gets a default text.
                        when (user.roleId) {
                            1, 2, 3, 4 -> {
                                when (user.roleId) {
                                    1 -> {
                                        tipDialog.setContent(
                                            ResourceHelper.getString(
                                                R.string.S5
                                            )
                                        )
                                        tipDialog.appendContent(
                                            "\n" + ResourceHelper.getString(
                                                R.string.K5,
                                                expiryDate
                                            )
                                        )
                                    }

                                    2 -> {
                                        tipDialog.setContent(
                                            ResourceHelper.getString(
                                                R.string.z2
                                            )
                                        )
                                        tipDialog.appendContent(
                                            "\n" + ResourceHelper.getString(
                                                R.string.K5,
                                                expiryDate
                                            )
                                        )
                                    }

                                    3 -> {
                                        tipDialog.setContent(
                                            ResourceHelper.getString(
                                                R.string.I3
                                            )
                                        )
                                        tipDialog.appendContent(
                                            "\n" + ResourceHelper.getString(
                                                R.string.K5,
                                                expiryDate
                                            )
                                        )
                                    }

                                    4 -> {
                                        tipDialog.setContent(
                                            ResourceHelper.getString(
                                                R.string.d6
                                            )
                                        )
                                        tipDialog.appendContent(
                                            "\n" + ResourceHelper.getString(
                                                R.string.K5,
                                                expiryDate
                                            )
                                        )
                                    }
                                }
                            }

                            5 -> {
                                tipDialog.setContent(ResourceHelper.getString(R.string.w3))
                            }

                            else -> {
                                tipDialog.setContent(ResourceHelper.getString(R.string.I5))
                            }
                        }
                    } else {
                        binding.vipTip.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.layoutLogin.isClickable = true
            binding.defaultAvatar.visibility = View.VISIBLE
            binding.loginHint.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.GONE
            binding.userInfo.visibility = View.GONE
            binding.vipTip.visibility = View.GONE
            // Global builds hide the login layout entirely when logged out, so onLoginClick can
            // only be reached from non-global builds.
            if (AppInfo.isGlobal()) {
                binding.layoutLogin.visibility = View.GONE
            } else {
                binding.layoutLogin.visibility = View.VISIBLE
            }
        }
    }

}
