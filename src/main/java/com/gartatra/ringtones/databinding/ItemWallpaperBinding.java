/*
 * Declares the wallpaper grid cell, a single ImageView exposed as itemImage and driven by one
 * SjbzBean. setItem is abstract, so a subclass decides how the bean reaches the image. getItem
 * returns the last stored value, and inflate and bind obtain the binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartatra.ringtones.R;
import com.gartatra.ringtones.data.bean.SjbzBean;

/**
 * item_wallpaper: one cell of the wallpaper grid; variable item (BR 2).
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemImage;

    @Bindable
    protected SjbzBean mItem;

    /**
     * Only stores the image view it is given; the subclass decides which mapped view that is.
     */
    protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
    }

    public abstract void setItem(@Nullable SjbzBean item);

    @Nullable
    public SjbzBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_wallpaper, root, attachToRoot);
    }

    @NonNull
    public static ItemWallpaperBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
