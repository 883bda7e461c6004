/*
 * Data-binding adapters that turn layout attribute values into view setup: setting images and
 * visibility, attaching list adapters to containers, and editing margin fields in place. The
 * characteristic binding keeps its adapter in the view's tag, so later rebinds reuse that adapter
 * instead of building a new one.
 */
@file:JvmName("BindingAdaptersKt")

package com.e.debugger.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debugger.R
import app.json.GattDescriptorInfo
import app.json.GattServiceInfo

/**
 * 绑定适配器
 */
@BindingAdapter("back")
fun ImageView.back(isVisible: Boolean) {
    setImageResource(R.drawable.ic_back)
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 描述
 * @param data 描述集合
 */
// the adapter's data setter is internal to the adapter library
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@BindingAdapter("descriptor")
fun RecyclerView.bindDescriptor(data: MutableList<GattDescriptorInfo>) {
    // Each call creates a new layout manager and a new DescriptorAdapter, so every rebind replaces
    // the previous adapter rather than updating it.
    layoutManager = LinearLayoutManager(context)
    DescriptorAdapter().apply {
        setNewInstance(data)
        adapter = this
    }
}

/**
 * 绑定特征
 */
@BindingAdapter("characteristic")
fun LinearLayout.bindCharacteristic(data: List<GattServiceInfo>) {
    // The tag caches the adapter between rebinds: the first bind creates it and fills this layout,
    // and later binds only call notifyChanged with the layout.
    val adapter = getTag() as CharacteristicAdapter?
    if (null == adapter) {
        CharacteristicAdapter().apply {
            setData(data, this@bindCharacteristic)
            setTag(this)
        }
    } else {
        adapter.notifyChanged(this)
    }

}

@BindingAdapter("resId")
fun ImageView.resId(@DrawableRes resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("topMargin")
fun View.topMargin(topMargin:Int){
    // The cast requires MarginLayoutParams; the pixel value is written straight into the existing
    // params object.
    val params:ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
}

@BindingAdapter("rightMargin")
fun View.rightMargin(rightMargin:Int){
    val params:ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = rightMargin
}
