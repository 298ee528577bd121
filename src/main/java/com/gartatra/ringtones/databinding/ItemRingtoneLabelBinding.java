/*
 * Declares the single-view label chip layout, whose only state is one untyped item. setItem is
 * abstract, so a subclass decides how the item becomes text. getItem returns the last stored
 * value, and inflate and bind obtain the binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartatra.ringtones.R;

/**
 * One chip of text: a row's label (String) or a ring category (RingType, shown by name).
 */
public abstract class ItemRingtoneLabelBinding extends ViewDataBinding {
    /**
     * Typed Object so that both strings and RingType values fit in one variable.
     */
    @Bindable
    protected Object mItem;

    protected ItemRingtoneLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Object item);

    @Nullable
    public Object getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRingtoneLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_ringtone_label, root, attachToRoot);
    }

    public static ItemRingtoneLabelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
