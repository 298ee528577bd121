/*
 * Holds the six views of activity_main, found by id on the root when the binding is made. There
 * are no variables, so nothing is rebound later. DataBinderMapperImpl calls the public
 * (DataBindingComponent, View) constructor by reflection, and inflate and bind obtain the binding
 * through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.gartatra.ringtones.R;

/**
 * Binding of activity_main; it has no variables (the tab bar and the page container).
 */
public class ActivityMainBinding extends ViewsBinding {
    @NonNull
    public final FrameLayout attachLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioMine;
    @NonNull
    public final RadioButton radioRingtone;
    @NonNull
    public final RadioButton radioVideo;
    @NonNull
    public final RadioButton radioWallpaper;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the layout, despite the @NonNull marks,
        // so all six ids have to be in activity_main.
        attachLayout = root.findViewById(R.id.attach_layout);
        radioGroup = root.findViewById(R.id.radio_group);
        radioMine = root.findViewById(R.id.radio_mine);
        radioRingtone = root.findViewById(R.id.radio_ringtone);
        radioVideo = root.findViewById(R.id.radio_video);
        radioWallpaper = root.findViewById(R.id.radio_wallpaper);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
