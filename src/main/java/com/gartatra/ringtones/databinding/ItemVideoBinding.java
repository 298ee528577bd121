/*
 * Declares the video grid cell, whose only state is one SjbzBean. setItem is abstract, so a
 * subclass decides how the bean reaches the views. getItem returns the last stored value, and
 * inflate and bind obtain the binding through DataBindingUtil.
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
import com.gartatra.ringtones.data.bean.SjbzBean;

/**
 * item_video: one cell of the video grid (cover and title); variable item (BR 2).
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
    @Bindable
    protected SjbzBean mItem;

    /**
     * No view fields are taken here; the cell's views stay private to the subclass that fills
     * them.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable SjbzBean item);

    @Nullable
    public SjbzBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video, root, attachToRoot);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
