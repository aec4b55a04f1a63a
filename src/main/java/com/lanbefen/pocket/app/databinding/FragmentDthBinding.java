/*
 * Typed holder for the widgets of the fragment_dth layout. Each view with an id is a final public
 * field, so a fragment reaches its buttons, inputs, spinner, list and refresh layout without
 * looking them up. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_dth layout id. The bind overloads attach to a view that is already inflated. The forms
 * without a component pass DataBindingUtil.getDefaultComponent(), and subclasses supply the views
 * through the protected constructor.
 */
package com.lanbefen.pocket.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

public abstract class FragmentDthBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCustInfo;
    @NonNull
    public final Button btnDthPlan;
    @NonNull
    public final Button btnLastfive;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final EditText editAmonut;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final ListView reachlistMessages;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each field is set once here and cannot change afterwards; _localFieldCount is how many
     * observable fields the subclass tracks, and FragmentDthBindingImpl passes 0.
     */
    protected FragmentDthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCustInfo, Button btnDthPlan, Button btnLastfive, Button btnRecharge,
        EditText editAmonut, EditText editNumber, ListView reachlistMessages, Spinner spOperator,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCustInfo = btnCustInfo;
        this.btnDthPlan = btnDthPlan;
        this.btnLastfive = btnLastfive;
        this.btnRecharge = btnRecharge;
        this.editAmonut = editAmonut;
        this.editNumber = editNumber;
        this.reachlistMessages = reachlistMessages;
        this.spOperator = spOperator;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add
     * getRoot() to a parent itself.
     */
    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form but with an explicit binding component; inflateInternal both
     * inflates fragment_dth and builds its binding.
     */
    @Deprecated
    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDthBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_dth, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so placing the returned root view is
     * left to the caller.
     */
    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDthBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_dth, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_dth layout; the result is cast to
     * FragmentDthBinding.
     */
    public static FragmentDthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDthBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDthBinding)bind(component, view, com.lanbefen.pocket.app.R.layout.fragment_dth);
    }
}
