/*
 * Holds the five views of a product card: the card itself, a constraint layout inside it, and
 * name, price and description texts. It declares no item slot and no setter, so nothing here
 * writes into these views; the constructor only stores the references.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemProductBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView descriptionView;

    /**
     * Arguments arrive in the order rootLayout, cardView, name, price, description and are stored
     * unchanged.
     */
    public RvItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView nameView
        , android.widget.TextView priceView
        , android.widget.TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
    }
}
