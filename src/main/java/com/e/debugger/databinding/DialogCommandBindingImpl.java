/*
 * Wires the view tree of a dialog layout with sixteen identified views into DialogCommandBinding.
 * The static table numbers those ids 1 through 16, and mapBindings fills a seventeen-entry array
 * from the root. The second constructor casts each entry to its widget class and passes it to the
 * superclass, keeping only the root FrameLayout itself. Nothing is bound by expression, so the
 * dirty-flag methods just record whether the single scheduled rebind has run.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class DialogCommandBindingImpl extends DialogCommandBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array and need not match the order of the
        // superclass parameters; any change here must be mirrored in the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.command_dialog_contain_strategy, 1);
        sViewsWithIds.put(R.id.command_dialog_contain_name, 2);
        sViewsWithIds.put(R.id.command_dialog_contain_rcv_content, 3);
        sViewsWithIds.put(R.id.command_dialog_contain_byte_strategy, 4);
        sViewsWithIds.put(R.id.command_dialog_contain_byte_strategy_radio_group, 5);
        sViewsWithIds.put(R.id.command_dialog_contain_byte_strategy_fill, 6);
        sViewsWithIds.put(R.id.command_dialog_contain_byte_strategy_remove, 7);
        sViewsWithIds.put(R.id.command_dialog_contain_byte_strategy_classic, 8);
        sViewsWithIds.put(R.id.command_dialog_contain_add_byte_strategy, 9);
        sViewsWithIds.put(R.id.command_dialog_select_byte_strategy, 10);
        sViewsWithIds.put(R.id.command_dialog_check_double_click, 11);
        sViewsWithIds.put(R.id.command_dialog_check_state, 12);
        sViewsWithIds.put(R.id.command_dialog_select_state, 13);
        sViewsWithIds.put(R.id.dialog_title, 14);
        sViewsWithIds.put(R.id.dialog_summary, 15);
        sViewsWithIds.put(R.id.command_dialog_slide_bar_container, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one for the root at slot 0; the count must stay at
        // least one above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order. The first is slot 11
        // (command_dialog_check_double_click) cast to CheckBox, and the last is slot 13
        // (command_dialog_select_state) kept as a plain View. A cast that disagrees with the
        // layout's widget type fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.e.debugger.widget.HexEditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (com.e.debugger.widget.HexEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag, so the root ends up tagged only with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
