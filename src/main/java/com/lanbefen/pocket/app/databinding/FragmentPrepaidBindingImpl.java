/*
 * Binds the prepaid fragment layout's views into typed fields, with no layout variables or
 * expressions. A static table gives each view id a slot, mapBindings fills an 11-slot array from
 * the root (slot 0 is the root LinearLayout), and the private constructor hands those slots to
 * FragmentPrepaidBinding. Dirty flags guarded by this object drive rebinding, but executeBindings
 * only clears them because there is nothing to bind.
 */
package com.lanbefen.pocket.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbefen.pocket.app.R;

public class FragmentPrepaidBindingImpl extends FragmentPrepaidBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array index the constructor reads; slot 0 is kept for the root, so
        // ten ids plus the root need the 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editNumber, 1);
        sViewsWithIds.put(R.id.phnbook, 2);
        sViewsWithIds.put(R.id.editAmonut, 3);
        sViewsWithIds.put(R.id.spOperator, 4);
        sViewsWithIds.put(R.id.btnRoffer, 5);
        sViewsWithIds.put(R.id.btnBrosePlan, 6);
        sViewsWithIds.put(R.id.btnLastfive, 7);
        sViewsWithIds.put(R.id.btnRecharge, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.reachlistMessages, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPrepaidBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPrepaidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches the empty switch in
        // onFieldChange; the views follow the superclass's parameter order, not slot order, so
        // slot 6 (btnBrosePlan) comes first and slot 9 (the swipe layout) last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[10]
            , (android.widget.Spinner) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag read by mapBindings is cleared before setRootTag tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists in the flag mapping, so 0x1 marks the whole layout dirty;
                // requestRebind then schedules executeBindings.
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
            // Stores nothing and reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock is what makes hasPendingBindings return false
        // after a pass; no views change because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
