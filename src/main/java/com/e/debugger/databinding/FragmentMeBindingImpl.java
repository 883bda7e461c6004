/*
 * Concrete binding for the fragment_me layout. Its fifteen-slot bindings array holds the root, a
 * TextView at slot 1, the included title layout at slot 2 and twelve views found by id. Apart from
 * forwarding work to the title binding, it binds one value: the version text. That text is built
 * from a string resource and AppInfo's version name whenever the full-rebind bit 0x2 is set.
 * Changes inside the title include set bit 0x1, which triggers a pass that runs only the include.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.R;

import app.ble.gatt.AppInfo;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds;

    static {
        // Fifteen slots: 0 is the root, 2 the title include, and 3 to 14 the views listed by id
        // below.
        includedLayouts = new IncludedLayouts(15);
        // The title layout is included directly in the root, at slot 0.
        includedLayouts.setIncludes(0,
                new String[] {"include_layout_title"},
                new int[] {2},
                new int[] {R.layout.include_layout_title});
        // Slot 1 has no id entry here, so mapBindings places it by its binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header_layout, 3);
        viewIds.put(R.id.header_image, 4);
        viewIds.put(R.id.header_title_text, 5);
        viewIds.put(R.id.header_divider, 6);
        viewIds.put(R.id.item_image, 7);
        viewIds.put(R.id.item_layout, 8);
        viewIds.put(R.id.item_title_text, 9);
        viewIds.put(R.id.item_value_text, 10);
        viewIds.put(R.id.option_layout, 11);
        viewIds.put(R.id.option_text, 12);
        viewIds.put(R.id.me_recycler_view, 13);
        viewIds.put(R.id.frame_container, 14);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns all fifteen views and the include binding in the slot order declared
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourteen child references follow the abstract class's parameter order, not the slot
        // order, so each cast must match the slot named in the static block.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (IncludeLayoutTitleBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (android.view.View) bindings[6]
                );
        // Links the title binding to this one, so its rebinds run through this binding.
        setContainedBinding(this.includeLayoutTitle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textView's tag is cleared like the root's, since it is the view that executeBindings
        // writes to.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings reads for the version text, so
                // invalidation is what makes that text be set.
                mDirtyFlags = 0x2L;
        }
        includeLayoutTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps observers inside the title layout on the same lifecycle owner.
        includeLayoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutTitle((IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutTitle(IncludeLayoutTitleBinding IncludeLayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true so the base class schedules a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the pass then works from the local
        // copy, so changes made during it are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionText = null;

        // Only the full-rebind bit selects the text. For example, flags 0x1 skip the text, while
        // 0x2 or 0x3 set it.
        boolean textViewDirty = (dirtyFlags & 0x2L) != 0;
        if (textViewDirty) {
            // Read from AppInfo's singleton on each full rebind, not kept between passes.
            java.lang.String versionName = AppInfo.INSTANCE.getVersionName();
            // label text followed by the version
            versionText = this.textView.getResources().getString(R.string.version_label) + versionName;
        }
        if (textViewDirty) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // shown text.
            TextViewBindingAdapter.setText(this.textView, versionText);
        }
        // The title include runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(includeLayoutTitle);
    }
    // bit 0x1: includeLayoutTitle changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
