/*
 * Typed holder for the fragment_electricity layout. It exposes four buttons, two text inputs, an
 * image view, a spinner, a list and a refresh layout as final public fields. The inflate overloads
 * feed ViewDataBinding.inflateInternal with the fragment_electricity layout id. The bind overloads
 * wrap an existing view. The variants without a component pass
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies the widget references once,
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

public abstract class FragmentElectricityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBrosePlan;
    @NonNull
    public final Button btnLastfive;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final Button btnRoffer;
    @NonNull
    public final EditText editAmonut;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final ImageView phnbook;
    @NonNull
    public final ListView reachlistMessages;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Fields are fixed once here; _localFieldCount counts observed fields and
     * FragmentElectricityBindingImpl passes 0.
     */
    protected FragmentElectricityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBrosePlan, Button btnLastfive, Button btnRecharge, Button btnRoffer,
        EditText editAmonut, EditText editNumber, ImageView phnbook, ListView reachlistMessages,
        Spinner spOperator, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBrosePlan = btnBrosePlan;
        this.btnLastfive = btnLastfive;
        this.btnRecharge = btnRecharge;
        this.btnRoffer = btnRoffer;
        this.editAmonut = editAmonut;
        this.editNumber = editNumber;
        this.phnbook = phnbook;
        this.reachlistMessages = reachlistMessages;
        this.spOperator = spOperator;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * If attachToRoot is false, root contributes only layout parameters and the caller adds
     * getRoot() to a parent.
     */
    @NonNull
    public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component; inflateInternal inflates fragment_electricity and
     * builds its binding together.
     */
    @Deprecated
    @NonNull
    public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentElectricityBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_electricity, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller decides where the returned
     * root goes.
     */
    @NonNull
    public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentElectricityBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_electricity, null, false, component);
    }
    /**
     * The view must be the root of a fragment_electricity layout; the result is cast to
     * FragmentElectricityBinding.
     */
    public static FragmentElectricityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentElectricityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentElectricityBinding)bind(component, view, com.lanbefen.pocket.app.R.layout.fragment_electricity);
    }
}
