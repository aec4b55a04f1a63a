/*
 * Concrete binding for fragment_electricity. mapBindings gathers the root LinearLayout and ten
 * id'd views in one tree walk, and they are passed on to FragmentElectricityBinding. The
 * dirty-flag word is read and written under synchronized(this) by invalidateAll,
 * hasPendingBindings and executeBindings. With no observed fields, a rebind just resets the flags.
 */
package com.lanbefen.pocket.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentElectricityBindingImpl extends FragmentElectricityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 10 because slot 0 of the bindings array is reserved for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editNumber, 1);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.phnbook, 2);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editAmonut, 3);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.spOperator, 4);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnRoffer, 5);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnBrosePlan, 6);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnLastfive, 7);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnRecharge, 8);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.reachlistMessages, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentElectricityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root at index 0 plus ten ids; each slot receives the view found under
        // that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentElectricityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: btnBrosePlan comes first from slot 6,
        // btnRoffer fourth from slot 5, and phnbook seventh from slot 2.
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
        // setRootTag afterwards stores this binding on root, so bind on that view can retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind queues a later executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind has not run yet; the read is under the lock shared with
            // invalidateAll.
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
            // Copy and reset happen together under the lock, so an invalidateAll from another
            // thread is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
