/*
 * Base for the help-item row binding: it keeps no view fields, only the HelpInfo variable.
 * setHelpItem is left to subclasses, and getHelpItem returns whatever mHelpItem holds, which is
 * null until something is stored.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.HelpInfo;

public abstract class RvItemHelpBinding extends ViewDataBinding {
  public HelpInfo mHelpItem;

  public RvItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelpItem(@Nullable HelpInfo helpItem);

  @Nullable
  public HelpInfo getHelpItem() {
    return mHelpItem;
  }
}
