/*
 * Declares the views and nested bindings of the fragment_bluetooth layout and static inflate
 * methods that build its binding. Besides plain views, three fields are bindings of included
 * layouts (emptyLayout, titleLayout, filterLayout), whose own views are reached through those
 * objects. The constructor stores each argument into its final field, and the subclass decides
 * which mapped slot feeds each one. Both inflate methods end in inflateInternal with no parent, so
 * the caller attaches the root.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.debugger.R;

public abstract class FragmentBluetoothBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    /**
     * This and the titleLayout and filterLayout fields hold child bindings rather than views; the
     * subclass forwards lifecycle owner, invalidation, pending checks and execution to them.
     */
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout;
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.e.debugger.databinding.LayoutBluetoothFilterBinding filterLayout;
    @NonNull
    public final android.widget.Space space;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Several arguments share a type (two LinearLayouts, four TextViews), so only their position
     * tells them apart; swapping two in the subclass call would compile and silently exchange the
     * fields.
     */
    public  FragmentBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ImageView imageView, com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout, com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout, android.widget.RelativeLayout relativeLayout, LinearLayout firstLinearLayout
        , LinearLayout secondLinearLayout, RecyclerView recyclerView, com.e.debugger.databinding.LayoutBluetoothFilterBinding filterLayout, android.widget.Space space, SwipeRefreshLayout swipeRefresh, TextView firstTextView
        , TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.emptyLayout = emptyLayout;
        this.titleLayout = titleLayout;
        this.relativeLayout = relativeLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.recyclerView = recyclerView;
        this.filterLayout = filterLayout;
        this.space = space;
        this.swipeRefresh = swipeRefresh;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    public static FragmentBluetoothBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBluetoothBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back without a parent, so the caller must attach it.
        return (FragmentBluetoothBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth, null, false, bindingComponent);
    }
}
