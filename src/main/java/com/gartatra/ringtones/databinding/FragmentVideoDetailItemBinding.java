/*
 * Exposes the views of one video detail item: a media3 PlayerView and two setting buttons. The
 * constructor finds each one by id under the root, and inflate and bind go through
 * DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.media3.ui.PlayerView;
import com.gartatra.ringtones.R;

/**
 * fragment_video_detail_item: one playing video and its two settings.
 */
public class FragmentVideoDetailItemBinding extends ViewsBinding {
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView settingCallIn;
    @NonNull
    public final TextView settingWallpaper;

    /**
     * The lookups run once, so root must be the inflated fragment_video_detail_item tree and the
     * fields keep the instances found there.
     */
    public FragmentVideoDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        playerView = root.findViewById(R.id.player_view);
        settingCallIn = root.findViewById(R.id.setting_call_in);
        settingWallpaper = root.findViewById(R.id.setting_wallpaper);
    }

    @NonNull
    public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentVideoDetailItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
