/*
 * Binds one category's wallpaper grid, where the layout's root is itself the RecyclerView, so no
 * id lookup is needed. The constructor casts the root into recyclerView and clears its plain tag.
 * inflate and bind obtain the binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.gartatra.ringtones.R;

/**
 * fragment_wallpaper_list: one category's wallpaper grid (no variables).
 */
public class FragmentWallpaperListBinding extends ViewsBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWallpaperListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root of fragment_wallpaper_list must be a RecyclerView; any other root type throws
        // ClassCastException here.
        recyclerView = (RecyclerView) root;
        root.setTag(null);
    }

    @NonNull
    public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentWallpaperListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
