/*
 * Shows a banner of customer ads whose images are already cached as local files. A page is bound
 * only when its image file exists and has a non-zero size. The image is loaded at the view's
 * measured size. Clicking an ad reports the click in a background coroutine. The ad URL then opens
 * either in an in-app web page or through a named external package and class.
 */
package com.e.debugger.customerad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiServiceFactory
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.activity.WebActivity
import com.e.debugger.customerad.CustomerAdModel.AdModel
import com.e.debugger.data.launchWithRetry
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ble.gatt.AdCache
import app.ble.gatt.AppInfo
import app.ble.gatt.ImageLoader
import java.io.File

class AdAdapter(data: List<AdModel>) :
    BannerAdapter<AdModel, AdAdapter.BannerViewHolder>(data) {
    override fun onBindView(holder: BannerViewHolder?, adModel: AdModel, position: Int, pageSize: Int) {
        // Ads without a local image file leave the holder untouched, so nothing is bound or made
        // clickable for that page.
        if (adModel.imagePath.isNotEmpty() && File(adModel.imagePath).exists()) {
            val size = AdCache.readImageSize(adModel.imagePath)
            // The product is zero when either dimension is zero, e.g. 640 by 0 gives 0, so an
            // image whose size cannot be read is skipped.
            if (size[0] * size[1] == 0) {
                return
            }
            if (holder == null || holder.imageView == null) {
                return
            }
            holder.typeText.text = adModel.type ?: ""
            // INVISIBLE keeps the badge's layout space, so pages with and without a type keep the
            // same layout.
            holder.badge.visibility = if (adModel.type?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            // Posted so the image view's measured size is available when loading
            holder.imageView.post{ holder.imageView.post { loadImage(holder, adModel) } }
            // The listener is set again on every bind, so a recycled holder always reports the ad
            // it currently shows.
            holder.itemView.setOnClickListener {
                onBannerClick(adModel, holder, it)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.x0, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<View>(R.id.Q)
        val imageView = itemView.findViewById<ImageView>(R.id.E1)
        val typeText = itemView.findViewById<TextView>(R.id.x7)
        val badge = itemView.findViewById<View>(R.id.C3)
    }

    companion object {

        /**
         * The view's current width and height are passed as the target size, which is why
         * onBindView defers this call until after layout.
         */
        private fun loadImage(holder: BannerViewHolder, adModel: AdModel) {
            ImageLoader.displayImage(holder.imageView, adModel.imagePath, holder.imageView.width, holder.imageView.height)
        }

        /**
         * Ads with a null or empty jump URL ignore clicks completely, with no report and no
         * navigation.
         */
        private fun onBannerClick(adModel: AdModel, holder: BannerViewHolder, view: View) {
            if (adModel.jumpUrl.isNullOrEmpty()) {
                return
            }
            // The report runs in its own coroutine, so the navigation below starts at once without
            // waiting for the tracking or server call.
            CoroutineScope(Dispatchers.IO).launchWithRetry({
                withContext(Dispatchers.Main) {
                    EventTracker.trackPageEvent("CustomerBannerAd", "click ${adModel.id}")
                    ApiServiceFactory.create().reportAdClick(adModel.id)
                }
            }, {

            })
            // Inner-page ads open in WebActivity using the holder's context; other ads hand the
            // URL, package name and class name to AppInfo.
            if (adModel.isJumpInnerPage) {
                WebActivity.start(holder.itemView.context, "", adModel.jumpUrl)
            } else {
                AppInfo.openUrlInPackage(adModel.jumpUrl, adModel.packageName, adModel.className)
            }
        }
    }
}
