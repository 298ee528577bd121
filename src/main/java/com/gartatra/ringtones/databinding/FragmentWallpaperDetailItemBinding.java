/*
 * Gives one wallpaper detail item direct fields for its image view and its two buttons, fit-screen
 * and set-wallpaper. The constructor finds each one by id under the root and then clears the
 * root's plain tag. inflate and bind reach the binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.gartatra.ringtones.R;

/**
 * fragment_wallpaper_detail_item: one wallpaper with its two buttons (no variables).
 */
public class FragmentWallpaperDetailItemBinding extends ViewsBinding {
    @NonNull
    public final TextView fitScreen;
    /**
     * Typed ImageView in this layout, unlike the PlayerView in the video detail item.
     */
    @NonNull
    public final ImageView playerView;
    @NonNull
    public final TextView settingWallpaper;

    public FragmentWallpaperDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        fitScreen = root.findViewById(R.id.fit_screen);
        playerView = root.findViewById(R.id.player_view);
        settingWallpaper = root.findViewById(R.id.setting_wallpaper);
        // Cleared after all three lookups; keyed tags set through setTag(int, Object) are separate
        // and stay.
        root.setTag(null);
    }

    @NonNull
    public static FragmentWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_detail_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentWallpaperDetailItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
