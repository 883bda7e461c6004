/*
 * Binds one Feedback row: setFeedback, or setVariable with id 4, stores the feedback, sets dirty
 * bit 0x1 and schedules a rebind, and executeBindings writes its content, reply and both
 * timestamps, formatted by UserHelper.formatTime, into four text views and shows replyLayout only
 * when hasReply is true. invalidateAll in the constructor forces one full pass. dirtyFlags, under
 * synchronized(this), carries pending work from the setters to that pass.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.e.debugger.data.Feedback;
import app.ble.gatt.UserHelper;

public class RvItemFeedbackBindingImpl extends RvItemFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all six views by their binding tags, so the
        // constructor clears the tag on each of them.
        sViewsWithIds = null;
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout replyLayout;

    // 0x1: feedback changed, 0x2: full rebind; higher bits record the visibility branch taken
    public long dirtyFlags = -1L;
    public RvItemFeedbackBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    public RvItemFeedbackBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 4, 5, 1 and 2 become replyView, replyTimeView, contentView and feedbackTimeView in
        // the base class; slots 0 and 3 become cardView and replyLayout here.
        super(component, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.replyLayout = (LinearLayout) bindings[3];
        this.replyLayout.setTag(null);
        this.replyView.setTag(null);
        this.replyTimeView.setTag(null);
        this.contentView.setTag(null);
        this.feedbackTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains; it passes the 0x3 mask so every view is
                // rewritten.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; other ids return false, and a value of another type throws
        // ClassCastException.
        if (4 == variableId) {
            setFeedback((Feedback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable Feedback feedback) {
        this.mFeedback = feedback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property change id 4 and schedules the pass; repeated calls before it runs give
        // one pass with the latest feedback.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero under the lock, so a setter during this pass sets a fresh bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Feedback feedback = mFeedback;
        int feedbackHasReplyViewVISIBLEViewGONE = 0;
        long feedbackFeedbackTimeStamp = 0;
        long feedbackReplyTimeStamp = 0;
        String feedbackContent = null;
        String feedbackFormatSizeFeedbackFeedbackTimeStamp = null;
        boolean feedbackHasReply = false;
        String feedbackFormatSizeFeedbackReplyTimeStamp = null;
        String feedbackReply = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null feedback leaves hasReply false, both timestamps 0 and all texts null, so
                // replyLayout is hidden and the texts are cleared.
                if (feedback != null) {
                    // read feedback.hasReply
                    feedbackHasReply = feedback.hasReply();
                    // read feedback.feedbackTimeStamp
                    feedbackFeedbackTimeStamp = feedback.getFeedbackTimeStamp();
                    // read feedback.content
                    feedbackContent = feedback.getContent();
                    // read feedback.replyTimeStamp
                    feedbackReplyTimeStamp = feedback.getReplyTimeStamp();
                    // read feedback.reply
                    feedbackReply = feedback.getReply();
                }
            // hasReply true records 0x8 and false 0x4, only in the local copy. After this,
            // formatTime runs on both timestamps whether or not a reply exists, so a missing reply
            // time is formatted from whatever getReplyTimeStamp returned, or 0 with no feedback.
            if((dirtyFlags & 0x3L) != 0) {
                if(feedbackHasReply) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read feedback.hasReply ? View.VISIBLE : View.GONE
                feedbackHasReplyViewVISIBLEViewGONE = ((feedbackHasReply) ? (View.VISIBLE) : (View.GONE));
                // read DataUtilsKt.formatSize(feedbackFeedbackTimeStamp)
                feedbackFormatSizeFeedbackFeedbackTimeStamp = UserHelper.INSTANCE.formatTime(feedbackFeedbackTimeStamp);
                // read DataUtilsKt.formatSize(feedbackReplyTimeStamp)
                feedbackFormatSizeFeedbackReplyTimeStamp = UserHelper.INSTANCE.formatTime(feedbackReplyTimeStamp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a Feedback with hasReply false sets replyLayout to GONE, yet replyView and
            // replyTimeView below are still filled with its reply and formatted reply time; they
            // just stay hidden inside that layout.
            this.replyLayout.setVisibility(feedbackHasReplyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.replyView, feedbackReply);
            TextViewBindingAdapter.setText(this.replyTimeView, feedbackFormatSizeFeedbackReplyTimeStamp);
            TextViewBindingAdapter.setText(this.contentView, feedbackContent);
            TextViewBindingAdapter.setText(this.feedbackTimeView, feedbackFormatSizeFeedbackFeedbackTimeStamp);
        }
    }
}
