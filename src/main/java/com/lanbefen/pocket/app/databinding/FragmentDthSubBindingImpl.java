/*
 * Concrete binding for fragment_dth_sub. It collects the root LinearLayout and ten id'd views in
 * one pass of mapBindings and passes them to FragmentDthSubBinding. A dirty-flag word is shared by
 * invalidateAll, hasPendingBindings and executeBindings, each touching it inside
 * synchronized(this). There are no observed fields, so executeBindings only clears the flags.
 */
package com.lanbefen.pocket.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDthSubBindingImpl extends FragmentDthSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array is the root view; the ten
        // ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.spDTHOperator, 1);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.spType, 2);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.spMonth, 3);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editConsName, 4);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editNo, 5);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editAmonut, 6);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnLastfive, 7);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnRecharge, 8);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.reachlistMessages, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDthSubBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root at index 0 plus the ten ids above; mapBindings fills each slot
        // with the view carrying that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDthSubBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot order: spMonth is passed from slot 3
        // before spType from slot 2, and btnLastfive leads from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ListView) bindings[10]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag before setRootTag leaves root tagged with this binding, which a later
        // bind on the view looks up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; requestRebind then arranges for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag remains set, checked under the lock that guards every
            // write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps an invalidateAll from another thread
            // from slipping between them unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
