/*
 * Typed holder for the fragment_dth_sub layout. It exposes three spinners, three text inputs, two
 * buttons, a list and a refresh layout as final public fields. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal with fragment_dth_sub. The bind overloads wrap a view that
 * already exists. The forms without a component use DataBindingUtil.getDefaultComponent(), and the
 * widget references come in once through the protected constructor.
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

public abstract class FragmentDthSubBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLastfive;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final EditText editAmonut;
    @NonNull
    public final EditText editConsName;
    @NonNull
    public final EditText editNo;
    @NonNull
    public final ListView reachlistMessages;
    @NonNull
    public final Spinner spDTHOperator;
    @NonNull
    public final Spinner spMonth;
    @NonNull
    public final Spinner spType;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Fields are assigned once here and never reassigned; _localFieldCount is the number of
     * observed fields, which FragmentDthSubBindingImpl gives as 0.
     */
    protected FragmentDthSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLastfive, Button btnRecharge, EditText editAmonut, EditText editConsName,
        EditText editNo, ListView reachlistMessages, Spinner spDTHOperator, Spinner spMonth,
        Spinner spType, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLastfive = btnLastfive;
        this.btnRecharge = btnRecharge;
        this.editAmonut = editAmonut;
        this.editConsName = editConsName;
        this.editNo = editNo;
        this.reachlistMessages = reachlistMessages;
        this.spDTHOperator = spDTHOperator;
        this.spMonth = spMonth;
        this.spType = spType;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * When attachToRoot is false, root is used only for layout parameters, and the caller must
     * attach getRoot() itself.
     */
    @NonNull
    public static FragmentDthSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component variant; inflateInternal inflates fragment_dth_sub and creates the
     * binding in one step.
     */
    @Deprecated
    @NonNull
    public static FragmentDthSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDthSubBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_dth_sub, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the returned root is unattached and its layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentDthSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDthSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDthSubBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_dth_sub, null, false, component);
    }
    /**
     * The view passed in must be the root of a fragment_dth_sub layout; the returned binding is
     * cast to FragmentDthSubBinding.
     */
    public static FragmentDthSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDthSubBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDthSubBinding)bind(component, view, com.lanbefen.pocket.app.R.layout.fragment_dth_sub);
    }
}
