/*
 * Holds typed references to a submit button, a text input, a message TextView and an included
 * title binding, for the concrete binding to fill.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Every field is final and set once here. The local field count passes straight to the base.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, EditText contentInput, IncludeLayoutTitleBinding titleLayout,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.titleLayout = titleLayout;
    this.messageText = messageText;
  }
}
