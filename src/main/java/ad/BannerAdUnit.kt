/*
 * Shows a banner either from the model's own image ads in a rotating Banner view or from a
 * bytedance express banner ad. loadAd picks the path: a valid adModel goes to cacheAdModels, which
 * queues every ad with AdCache. AdCache then calls onSizeResolved once per image, and
 * refreshLayout builds the view only after every ad has resolved. Without such a model, loadAd
 * checks the display limit and SDK readiness, then puts the SDK banner into the container. Each
 * image model is reported as exhibited at most once per unit, and destroyAd unregisters the
 * AdCache callback.
 */
package ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.app.debugger.BaseAdUnit
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.customerad.AdAdapter
import com.e.debugger.customerad.CustomerAdModel
import com.e.debugger.data.launchWithRetry
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.ble.gatt.AdCache
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import util.DimenHelper
import api.ApiServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

open class BannerAdUnit(
    private val frameLayout: FrameLayout,
    private val adId: String,
    listener: ads.RewardAdListener?,
    adModel: CustomerAdModel?
) : BaseAdUnit(frameLayout, listener, adModel), AdCache.ImageSizeCallback {

    /**
     * Set only when an SDK banner loads, so that destroyAd can destroy it.
     */
    private var bannerAd: TTNativeExpressAd? = null
    /**
     * Used only to delay retryLoad while the SDK is not ready.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Null until setupLayout has built the image layout, so stopBanner and startBanner do nothing
     * before that.
     */
    var banner: Banner<CustomerAdModel.AdModel, AdAdapter>? = null

    /**
     * AdCache delivers onSizeResolved for any model loaded under this adId; destroyAd removes the
     * registration.
     */
    init {
        AdCache.registerCallback(adId, this)
    }

    /**
     * Keyed by model id as a string. Nothing in this class removes entries, so each id is reported
     * once per unit.
     */
    private val exhibitedIds: HashMap<String, Boolean> = HashMap<String, Boolean>()

    /**
     * Destroys the SDK ad and drops the AdCache callback before the base class clear.
     */
    open fun destroyAd() {
        bannerAd?.destroy()
        bannerAd = null
        AdCache.unregisterCallback(adId)
        clear()
    }

    /**
     * The sizes match only once every queued ad has resolved. For example, with 3 ads only the
     * third onSizeResolved call builds the layout. If both lists are null, the sizes compare equal
     * and the layout is still built.
     */
    @Synchronized
    fun refreshLayout() {
        if (adModel?.adList?.size == adModel?.filePathList?.size) {
            container?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                // Posting defers setupLayout until the container has been laid out with
                // MATCH_PARENT, because setupLayout reads container.width.
                it.post {
                    setupLayout(it)
                }
            }
        }
    }

    /**
     * The parameter shadows the field; this.adModel is the unit's model, and the resolved item is
     * added to its filePathList.
     */
    override fun onSizeResolved(adModel: CustomerAdModel.AdModel, width: Int, height: Int) {
        this.adModel?.filePathList?.add(adModel)
        refreshLayout()
    }


    private fun setupLayout(container: FrameLayout) {
        // Both sides have a floor of 300 and 150. A 600x200 model gives a ratio of about 0.33, and
        // a missing size gives 150/300 = 0.5.
        val screenWidth = (adModel?.width ?: 300).coerceAtLeast(300)
        val screenHeight = (adModel?.height ?: 150).coerceAtLeast(150)
        val adRatio = screenHeight.toFloat() / screenWidth
        container.removeAllViews()
        val imageAdView = View.inflate(container.context, R.layout.w0, container)
        imageAdView.findViewById<ImageView>(R.id.l1)
            .setOnClickListener { v -> onCloseClicked(container, v) }
        val layout = imageAdView.findViewById<ConstraintLayout>(R.id.Q)
        val margin = layout.layoutParams as ViewGroup.MarginLayoutParams
        // Leaves 32dp of horizontal margin. For example, if dp(32) is 96 px, a 1000 px container
        // gives a 904 px wide layout, which is 452 px tall at ratio 0.5.
        val containerWidth = container.width - DimenHelper.dp(32)
        layout.layoutParams.width = containerWidth
        layout.layoutParams.height = (containerWidth * adRatio).toInt()
        layout.requestLayout()

        banner = imageAdView.findViewById(R.id.b)
        // The loop time is taken only from the first ad; a missing or non-positive value falls
        // back to 5000.
        var adTime = adModel?.adList?.getOrNull(0)?.adTime
        if (adTime == null || adTime <= 0) {
            adTime = 5000
        }
        banner?.setLoopTime(adTime.toLong())
        // Swiping is disabled, so pages change only through the automatic loop.
        banner?.setUserInputEnabled(false)
        // Models with a null or empty imagePath are dropped. The listener gets the same filtered
        // list, so page positions match the adapter.
        val filePathList = ArrayList<CustomerAdModel.AdModel>()
        if (adModel?.filePathList != null) {
            for (model in adModel?.filePathList!!) {
                val imagePath = model.imagePath
                if (imagePath == null || imagePath.isEmpty()) continue
                filePathList.add(model)
            }
        }
        banner?.setAdapter(AdAdapter(filePathList))
        banner?.addOnPageChangeListener(BannerPageChangeListener(filePathList, this))
    }

    class BannerPageChangeListener(
        private val list: List<CustomerAdModel.AdModel>,
        private val owner: BannerAdUnit
    ) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * The id is marked before the report starts, so later selections of the same page skip it
         * whatever the report's outcome.
         */
        override fun onPageSelected(position: Int) {
            val adModel = list.getOrNull(position)
            if (null != adModel && owner.exhibitedIds[adModel.id.toString()] != true) {
                owner.exhibitedIds[adModel.id.toString()] = true
                CoroutineScope(Dispatchers.IO).launchWithRetry(
                    block = {
                        withContext(Dispatchers.Main) {
                            EventTracker.trackPageEvent(
                                "CustomerBannerAd",
                                "exhibit ${adModel.id}"
                            )
                            ApiServiceFactory.create().reportExhibit(adModel.id)
                        }
                    },
                    callback = {
                    }
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * Stops rotation and empties the container; the unit itself is not destroyed.
     */
    private fun onCloseClicked(container: FrameLayout, v: View) {
        banner?.stop()
        container.removeAllViews()
    }

    /**
     * Forwards clicks and shows to the listener, and lets a dislike choice remove the banner.
     */
    private fun bindAd(bd: TTNativeExpressAd) {
        bd.setExpressInteractionListener(BannerInteractionListener(listener))
        setDislikeListener(bd)
    }

    /**
     * Only clicks and shows are forwarded; render results are ignored.
     */
    class BannerInteractionListener(private val listener: ads.RewardAdListener?) :
        TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, i: Int) {
            listener?.onAdClick()
        }

        override fun onAdShow(view: View?, i: Int) {
            listener?.onAdShow()
        }

        override fun onRenderFail(view: View?, msg: String, i: Int) {
        }

        override fun onRenderSuccess(view: View?, f: Float, f2: Float) {
        }
    }

    /**
     * Casts the container's context to Activity, so the cast throws for any other context.
     * Choosing a dislike reason empties the container.
     */
    fun setDislikeListener(
        ad: TTNativeExpressAd
    ) {
        container?.context?.let {
            val activity = it as Activity
            ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    container?.removeAllViews()
                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * The width is the screen minus 32dp, converted to dp, and the height is half of it. For
     * example, a 360dp screen requests 328 x 164.
     */
    fun buildAdSlot(): AdSlot {
        val screenWidthInDp = DimenHelper.let {
            it.pxToDp(it.screenWidth() - it.dp(32))
        }

        return AdSlot.Builder()
            .setCodeId(adId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(screenWidthInDp, screenWidthInDp / 2f)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
    }

    /**
     * Ad-free access stops everything, and image models skip the display limit and the SDK
     * entirely.
     */
    open fun loadAd() {
        if (AdManager.hasAdFreeAccess()) return
        if (adModel?.isValid == true) {
            cacheAdModels()
            return
        }
        if (AppPrefs.isLimitReached(
                adId, AdConfig2.config.bannerLimit
            )
        ) {
            return
        }
        // retryLoad reruns loadAd only if the SDK is ready after 500 ms; otherwise no further
        // retry is posted.
        if (!TTAdSdk.isSdkReady()) {
            // 等待SDK初始化完成
            handler?.postDelayed({ retryLoad() }, 500)
            return
        }
        // Without a container there is nowhere to show the ad, so the load is skipped.
        val adContainer: FrameLayout = container ?: return
        adContainer.removeAllViews()

        val adNativeLoader: TTAdNative? = TTAdSdk.getAdManager().createAdNative(adContainer.context)
        adNativeLoader?.loadBannerExpressAd(
            buildAdSlot(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    EventTracker.trackEvent("BannerAdLoadError", hashMapOf(
                        "errorCode" to code,

                    ))
                    Log.e("AdUnit", "BannerAd errorCode: $code message: $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd?>?) {
                    // A null or empty result is dropped without notifying the listener.
                    if (ads.isNullOrEmpty()) return
                    listener?.onAdLoad()
                    bannerAd = ads[0]
                    bannerAd?.let {
                        // Sets the SDK's own rotation interval to 30 * 1000.
                        it.setSlideIntervalTime(30 * 1000)
                        bindAd(it)
                        val ttBannerViewAd: TTNativeExpressAd = it
                        container?.let { adContainer1 ->
                            val expressView = ttBannerViewAd.expressAdView
                            if (expressView != null) {
                                adContainer1.removeAllViews()
                                adContainer1.addView(expressView)
                                // The counter is raised only when a view was actually added;
                                // isLimitReached checks this counter on the next load.
                                AppPrefs.incrementCounter(adId)
                            }
                        }
                    }
                }
            })
    }

    private fun retryLoad() {
        if (TTAdSdk.isSdkReady()) {
            loadAd()
        }
    }

    /**
     * A fresh filePathList restarts the size comparison in refreshLayout for this round. If adList
     * is null, nothing is queued and filePathList is left as it was.
     */
    fun cacheAdModels() {
        adModel?.adList?.let { it2 ->
            adModel?.filePathList = CopyOnWriteArrayList()
            for (adModel in it2) {
                AdCache.loadAsync(adId, adModel.clone())
            }
        }
    }

    /**
     * Does nothing until setupLayout has created the banner.
     */
    open fun stopBanner() {
        banner?.stop()
    }

    open fun startBanner() {
        banner?.start()
    }
}
