/*
 * Shows one interstitial ad image in a layout sized to the image's aspect ratio, then reports its
 * exposure and clicks. Callers pass the ad model and image size through start, and may register a
 * RewardAdListener beforehand with setAdListener. That listener is held in the companion and
 * cleared in release. onInitViews sizes the layout, posts the image load and wires the click
 * handlers. showImage and onImageClicked each send a tracking event and a server report, then
 * notify the listener or open the jump target.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ads.RewardAdListener
import api.ApiServiceFactory
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.customerad.CustomerAdModel
import com.e.debugger.data.launchWithRetry
import com.e.debugger.databinding.ActivityInsertAdBinding
import com.e.debugger.viewmodels.EmptyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ble.gatt.AppInfo
import util.DimenHelper
import app.ble.gatt.ImageLoader

class InsertAdActivity : BaseActivity<ActivityInsertAdBinding, EmptyViewModel>() {

    companion object {

        /**
         * One listener is shared by every instance, and it must be set before the page shows
         * because showImage fires onAdShow on it.
         */
        private var adListener: RewardAdListener? = null

        fun start(context: Context, adModel: CustomerAdModel.AdModel, width: Int, height: Int) {
            val intent = Intent(context, InsertAdActivity::class.java)
            intent.putExtra("width", width)
            intent.putExtra("height", height)
            intent.putExtra("ad_model", adModel)
            context.startActivity(intent)
        }

        fun setAdListener(listener: RewardAdListener?) {
            adListener = listener
        }
    }

    private val width: Int by lazy {
        // The defaults of 720 by 1280 apply when the extra is absent, and only the width-to-height
        // ratio of these values is used.
        intent.getIntExtra("width", 720)
    }

    private val height: Int by lazy {
        intent.getIntExtra("height", 1280)
    }

    private val adModel: CustomerAdModel.AdModel by lazy {
        // A missing or mistyped extra yields a default AdModel, and onInitViews then finishes the
        // page if its imagePath is null or empty.
        intent.getSerializableExtra("ad_model") as? CustomerAdModel.AdModel ?: CustomerAdModel.AdModel()
    }

    override fun createBinding(): ActivityInsertAdBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_insert_ad)
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    override fun getPageName(): String {
        return "InsertAd"
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun onInitViews() {
        super.onInitViews()

        if (adModel.imagePath.isNullOrEmpty()) {
            finish()
            return
        }

        // 计算图片显示宽高
        val padding = DimenHelper.dp(96)
        val maxWidth = DimenHelper.screenWidth() - padding
        val maxHeight = (DimenHelper.screenHeight() * 0.82).toInt()
        var imageViewWidth = maxWidth
        // Fit-inside sizing fills maxWidth first and switches to filling maxHeight when the image
        // is relatively narrower than the box. With maxWidth 600 and maxHeight 1000, a 720x1280
        // image has ratio 0.5625, which is below 0.6, so its height becomes 1000 and its width
        // 562. A 1280x720 image keeps width 600 and gets height 337.
        var imageViewHeight = (imageViewWidth / (width * 1f / height)).toInt()
        if (width * 1f / height < maxWidth * 1f / maxHeight) {
            imageViewHeight = maxHeight
            imageViewWidth = (imageViewHeight * (width * 1f / height)).toInt()
        }
        var layoutParams = binding.layoutContent.layoutParams
        // The content container is dp(32) wider than the image itself and shares its height.
        layoutParams.width = imageViewWidth + DimenHelper.dp(32)
        layoutParams.height = imageViewHeight
        binding.layoutContent.layoutParams = layoutParams

        // 广告图片宽高
        layoutParams = binding.layoutImage.layoutParams
        layoutParams.width = imageViewWidth
        layoutParams.height = imageViewHeight
        binding.layoutImage.layoutParams = layoutParams

        // 加载广告图片
        binding.layoutImage.post {
            // Posting defers the load until after the new layout params are assigned, and the
            // computed sizes are passed in rather than read back from the view.
            showImage(imageViewWidth, imageViewHeight)
        }

        // jump
        binding.viewJump.visibility = if (!adModel.jumpUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE

        // 文案
        binding.tvType.text = adModel.type ?: "广告"

        binding.layoutImage.setOnClickListener(::onImageClicked)
        binding.ivClose.setOnClickListener(::onCloseClicked)
    }

    // Back is ignored; the ad closes only through its close button
    override fun onBackPressed() {
    }

    override fun release() {
        super.release()
        adListener = null
    }

    private fun showImage(width: Int, height: Int) {
        ImageLoader.displayImage(binding.ivInsert, adModel.imagePath, width, height)

        CoroutineScope(Dispatchers.IO).launchWithRetry({
            withContext(Dispatchers.Main) {
                EventTracker.trackPageEvent("CustomerInsertAd", "exhibit " + adModel.id)
                ApiServiceFactory.create().reportExhibit(adModel.id)
            }
        }) {}

        // onAdShow fires right after the load is requested, not when the image finishes loading.
        adListener?.onAdShow()
    }

    private fun onImageClicked(v: View) {
        adListener?.onAdClick()

        val jumpUrl = adModel.jumpUrl
        if (jumpUrl.isNullOrEmpty()) {
            return
        }

        // 上报点击
        CoroutineScope(Dispatchers.IO).launchWithRetry({
            withContext(Dispatchers.Main) {
                EventTracker.trackPageEvent("CustomerInsertAd", "click " + adModel.id)
                ApiServiceFactory.create().reportAdClick(adModel.id)
            }
        }) {}

        // 跳转链接
        if (adModel.isJumpInnerPage()) {
            WebActivity.start(this, "", jumpUrl)
        } else {
            AppInfo.openUrlInPackage(jumpUrl, adModel.packageName, adModel.className)
        }
    }

    private fun onCloseClicked(v: View) {
        adListener?.onAdClose()
        finish()
    }
}
