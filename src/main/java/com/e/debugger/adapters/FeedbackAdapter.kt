/*
 * Binds each Feedback item to its row through the generated setter. executePendingBindings applies
 * the layout's binding expressions at once, so the row is complete before it is measured.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.data.Feedback
import com.e.debugger.databinding.RvItemFeedbackBinding

class FeedbackAdapter :
    BaseQuickAdapter<Feedback, BaseDataBindingHolder<RvItemFeedbackBinding>>(R.layout.rv_item_feedback,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemFeedbackBinding>, item: Feedback,
    ) {
        holder.dataBinding?.run {
           setFeedback(item)
           executePendingBindings()
        }
    }

}
