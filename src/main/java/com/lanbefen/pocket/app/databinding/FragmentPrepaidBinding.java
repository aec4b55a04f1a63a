/*
 * Typed holder for the fragment_prepaid layout, with the same widget set as the electricity
 * screen: four buttons, two inputs, an image view, a spinner, a list and a refresh layout as final
 * public fields. Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * fragment_prepaid id. The bind overloads wrap a view that is already inflated, and the forms
 * without a component substitute DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentPrepaidBinding extends ViewDataBinding {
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
     * Each reference is stored once and is final; _localFieldCount is the number of observed
     * fields the subclass tracks.
     */
    protected FragmentPrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * With attachToRoot false, root only supplies layout parameters, and attaching getRoot() falls
     * to the caller.
     */
    @NonNull
    public static FragmentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form; inflateInternal inflates fragment_prepaid and creates the binding
     * for it.
     */
    @Deprecated
    @NonNull
    public static FragmentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrepaidBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_prepaid, root, attachToRoot, component);
    }
    /**
     * No parent is passed, so the root comes back detached and its layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static FragmentPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPrepaidBinding>inflateInternal(inflater, com.lanbefen.pocket.app.R.layout.fragment_prepaid, null, false, component);
    }
    /**
     * Expects the root of a fragment_prepaid layout; the found binding is cast to
     * FragmentPrepaidBinding.
     */
    public static FragmentPrepaidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPrepaidBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPrepaidBinding)bind(component, view, com.lanbefen.pocket.app.R.layout.fragment_prepaid);
    }
}
