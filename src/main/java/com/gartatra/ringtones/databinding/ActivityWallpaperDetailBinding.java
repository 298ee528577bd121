/*
 * Binds activity_wallpaper_detail, whose root is the pager itself, with no variables. The
 * constructor takes the pager from the root and then clears the root's tag.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.gartatra.ringtones.R;

/**
 * activity_wallpaper_detail: the pager over the wallpapers (no variables).
 */
public class ActivityWallpaperDetailBinding extends ViewsBinding {
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityWallpaperDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Throws ClassCastException if the root is not a ViewPager2.
        viewPager = (ViewPager2) root;
        // This clears the layout tag that DataBinderMapperImpl parsed, so getDataBinder given this
        // root afterwards throws "view must have a tag".
        root.setTag(null);
    }

    @NonNull
    public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wallpaper_detail, root, attachToRoot);
    }

    @NonNull
    public static ActivityWallpaperDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
