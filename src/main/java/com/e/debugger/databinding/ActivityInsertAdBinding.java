/*
 * Gives typed access to ten views of the activity_insert_ad layout through public final fields,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in a ViewDataBinding library helper, which builds the concrete subclass
 * and passes it the views it found. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

/**
 * Abstract because the library supplies the subclass that finds the views; callers only read the
 * fields.
 */
public abstract class ActivityInsertAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView layoutImage;

  @NonNull
  public final android.widget.ImageView ivInsert;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final android.widget.LinearLayout viewJump;

  @NonNull
  public final android.widget.TextView tvSkip;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Stores the views exactly as the subclass found them; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ActivityInsertAdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.cardview.widget.CardView layoutImage
      , android.widget.ImageView ivInsert
      , android.widget.ImageView ivClose
      , android.widget.ImageView ivBackground
      , android.widget.ImageView ivLogo
      , androidx.constraintlayout.widget.ConstraintLayout layoutContent
      , android.widget.LinearLayout viewJump
      , android.widget.TextView tvSkip
      , android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutImage = layoutImage;
    this.ivInsert = ivInsert;
    this.ivClose = ivClose;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.viewJump = viewJump;
    this.tvSkip = tvSkip;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityInsertAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same result as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInsertAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityInsertAdBinding>inflateInternal(inflater, R.layout.activity_insert_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInsertAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and nothing is attached, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityInsertAdBinding>inflateInternal(inflater, R.layout.activity_insert_ad, null, false, component);
  }

  public static ActivityInsertAdBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInsertAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_insert_ad; the layout id is passed so
    // the library can match the view to this binding type.
    return (ActivityInsertAdBinding)bind(component, view, R.layout.activity_insert_ad);
  }
}
