/*
 * Renders a list of Product items as square cards and keeps a single selection. check(position)
 * marks one item selected by index and redraws the whole list. After that, price and productId
 * read back the first selected item's values, or an empty string and -1 when nothing is selected.
 * convert fills each card in one of two ways depending on AppInfo.isDebug: raw fields in debug, or
 * a string resource label plus ¥ prices otherwise. It then applies the selection background, the
 * constructor's size and an extra right margin on the last card.
 */
package com.e.debugger.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.data.Product
import com.e.debugger.databinding.RvItemProductBinding
import app.ble.gatt.AppInfo
import util.DimenHelper
import app.ble.gatt.ResourceHelper

/**
 * size is assigned directly to each card root's width and height, so every card is size by size
 * pixels.
 */
internal class ProductAdapter(val size: Int) : BaseQuickAdapter<Product, BaseDataBindingHolder<RvItemProductBinding>>(
    R.layout.rv_item_product,
    ArrayList()
) {
    /**
     * Every item is rewritten, so selection is exclusive, and an index outside the list such as -1
     * clears all selections; a full refresh is needed because both the old and the new card change
     * background.
     */
    fun check(position: Int) {
        data.forEachIndexed { i, product ->
            product.isSelected = (i == position)
        }
        notifyDataSetChanged()
    }

    /**
     * Reads originalPrice, not discountPrice, of the first selected item.
     */
    val price: String
        get() {
            data.forEach {
                if (it.isSelected) {
                    return it.originalPrice
                }
            }
            return ""
        }

    /**
     * -1 means no item is selected.
     */
    val productId: Int
        get() {
            data.forEach {
                if (it.isSelected) {
                    return it.productId
                }
            }
            return -1
        }

    public override fun convert(
        holder: BaseDataBindingHolder<RvItemProductBinding>,
        item: Product
    ) {
        val binding = holder.dataBinding
        binding?.let { mBinding ->
            if (AppInfo.isDebug) {
                mBinding.descriptionView.text = item.productName
                mBinding.nameView.text = item.description
                mBinding.nameView.textSize = 10f
                mBinding.priceView.text = "${item.originalPrice}"
            } else {
                // Ids 1 to 5 each pick a string resource; any other id leaves descriptionView
                // untouched.
                when (item.productId) {
                    1 -> {
                        mBinding.descriptionView.text = ResourceHelper.getString(R.string.vip)
                    }

                    2 -> {
                        mBinding.descriptionView.text = ResourceHelper.getString(R.string.month)
                    }

                    3 -> {
                        mBinding.descriptionView.text = ResourceHelper.getString(R.string.year)
                    }

                    4 -> {
                        mBinding.descriptionView.text = ResourceHelper.getString(R.string.forever)
                    }

                    5 -> {
                        mBinding.descriptionView.text = ResourceHelper.getString(R.string.v1)
                    }
                }
                mBinding.nameView.text = "¥${item.discountPrice}"
                mBinding.priceView.text = "¥${item.originalPrice}"
                // With no discount the discount line is hidden and the price is drawn plain;
                // otherwise it is struck through, e.g. 9.9 against 19.9 shows ¥9.9 and a
                // crossed-out ¥19.9. Assigning flags replaces the whole set, which also clears a
                // strike-through left on a recycled view.
                if (item.discountPrice == item.originalPrice) {
                    mBinding.nameView.visibility = View.GONE
                    mBinding.priceView.paint.flags = Paint.ANTI_ALIAS_FLAG
                } else {
                    mBinding.nameView.visibility = View.VISIBLE
                    mBinding.priceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // The background mirrors isSelected as last set by check().
            if (item.isSelected) {
                mBinding.rootLayout.setBackgroundResource(R.drawable.bg_product_product_item_selected)
            } else {
                mBinding.rootLayout.setBackgroundResource(R.drawable.bg_product_product_item_normal)
            }
            mBinding.rootLayout.layoutParams.width = size
            mBinding.rootLayout.layoutParams.height = size

            val params = mBinding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last position gets a 16dp right margin; the others reset it to 0 because a
            // reused view may still carry it.
            if (holder.layoutPosition == data.size - 1) {
                params.rightMargin = DimenHelper.dp(16)
            } else {
                params.rightMargin = 0
            }
            // requestLayout makes the margin change take effect, and executePendingBindings
            // applies binding updates now instead of on the next frame.
            mBinding.cardView.requestLayout()
            mBinding.executePendingBindings()
        }
    }
}
