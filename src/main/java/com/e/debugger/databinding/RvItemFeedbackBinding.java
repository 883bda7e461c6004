/*
 * Declares the feedback row binding: four text views for reply, reply time, content and feedback
 * time, plus the Feedback variable in mFeedback. setFeedback is left to subclasses, which store
 * the value and schedule the rebind.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.e.debugger.data.Feedback;

public abstract class RvItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView replyTimeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView feedbackTimeView;

  public Feedback mFeedback;

  public RvItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyView, TextView replyTimeView, TextView contentView, TextView feedbackTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
    this.replyTimeView = replyTimeView;
    this.contentView = contentView;
    this.feedbackTimeView = feedbackTimeView;
  }

  public abstract void setFeedback(@Nullable Feedback feedback);
}
