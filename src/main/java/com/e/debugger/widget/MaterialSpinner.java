package com.e.debugger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text field that opens its adapter's items in a drop-down list and reports the chosen position.
 */
public class MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private ListAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showPopup());
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Setting an adapter keeps the current text; an empty adapter reports that nothing is selected.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // A null adapter counts as empty too.
        if ((adapter == null || adapter.isEmpty()) && onItemSelectedListener != null) {
            onItemSelectedListener.onNothingSelected(this);
        }
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Shows the item's text and reports the selection at once; positions outside the adapter are
     * ignored.
     */
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // String.valueOf shows a null item as "null".
        setText(String.valueOf(adapter.getItem(position)));
        if (onItemSelectedListener != null) {
            // The view passed is the spinner itself, not the list row.
            onItemSelectedListener.onItemSelected(this, this, position, adapter.getItemId(position));
        }
    }

    private void showPopup() {
        // With nothing to choose, a click does nothing.
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        // One popup is kept; adapter, anchor and width are set before each show, so a new adapter
        // or size takes effect.
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                // Closed before the listener runs, so it sees the popup already gone.
                popup.dismiss();
                setSelection(position);
            });
        }
        popup.setAdapter(adapter);
        popup.setAnchorView(this);
        // Before layout the width is 0, so the popup wraps its content instead.
        popup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        popup.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closed on detach so the popup does not outlive its anchor's window.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
