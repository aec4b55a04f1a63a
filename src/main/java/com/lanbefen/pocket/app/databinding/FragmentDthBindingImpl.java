/*
 * Concrete binding for fragment_dth. One tree walk finds the root LinearLayout and nine id'd
 * views, which are handed to FragmentDthBinding. It keeps a dirty-flag word that invalidateAll,
 * hasPendingBindings and executeBindings each read or write under synchronized(this). With no
 * local fields (count 0) and onFieldChange returning false, a rebind only clears the flags and
 * touches no view.
 */
package com.lanbefen.pocket.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDthBindingImpl extends FragmentDthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editNumber, 1);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.editAmonut, 2);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.spOperator, 3);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnCustInfo, 4);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnDthPlan, 5);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnLastfive, 6);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.btnRecharge, 7);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(com.lanbefen.pocket.app.R.id.reachlistMessages, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root at index 0 plus the nine ids in sViewsWithIds; mapBindings walks
        // root once and puts each matching view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnCustInfo comes first
        // from slot 4, while editNumber is sixth from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ListView) bindings[9]
            , (android.widget.Spinner) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag this binding uses; requestRebind schedules
                // executeBindings to run later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; the check runs under the same lock
            // that invalidateAll and executeBindings use.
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
            // Copying and resetting under the lock keeps an invalidateAll from another thread from
            // being lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
