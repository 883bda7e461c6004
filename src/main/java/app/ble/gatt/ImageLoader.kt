/*
 * Wraps Glide calls that load a URL into an ImageView, either resized to a given width and height
 * or shown with a placeholder drawable. A Fragment-scoped variant also center-crops the image.
 */
package app.ble.gatt

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.app.debugger.R

/**
 * 图片加载工具（基于 Glide）
 */
object ImageLoader {
    /**
     * 加载指定 URL 的图片，支持下载尺寸约束
     */
    fun displayImage(target: ImageView, url: String, width: Int, height: Int) {
        if (target.context == null) return
        // Requests for an Activity that is finishing or destroyed are dropped before Glide is
        // asked to load.
        if (target.context is Activity && (target.context as Activity).isFinishing) return
        if (target.context is Activity && (target.context as Activity).isDestroyed) return
        Glide.with(target.context).load(url).override(width, height).into(target)
    }

    /**
     * 加载图片（带占位）
     */
    fun loadImage(target: ImageView, url: String) {
        Glide.with(target.context).
        load(url).placeholder(R.drawable.image_placeholder).into(target)
    }

    /**
     * 加载图片（Fragment 版本）
     */
    fun loadFragmentImage(fragment: Fragment, target: ImageView, url: String) {
        Glide.with(fragment).load(url)
            .placeholder(R.drawable.fragment_image_placeholder).centerCrop().into(target)
    }
}
