/*
 * Declares the command row binding: the constraint root, icon image and content layout views plus
 * the CustomerCommand variable. Subclasses implement setCustomerCommand; getCustomerCommand
 * returns whatever mCustomerCommand holds, null until a subclass stores a value.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.e.debugger.data.CustomerCommand;

public abstract class RvItemCommandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  public CustomerCommand mCustomerCommand;

  public RvItemCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView iconImage, LinearLayout contentLayout) {
    // The views arrive already found, so this constructor only keeps them; ViewDataBinding takes
    // the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
  }

  public abstract void setCustomerCommand(@Nullable CustomerCommand customerCommand);

  @Nullable
  public CustomerCommand getCustomerCommand() {
    return mCustomerCommand;
  }
}
