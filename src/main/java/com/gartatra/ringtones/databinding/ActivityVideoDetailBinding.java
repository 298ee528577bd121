/*
 * Binds activity_video_detail, whose root is the pager itself, so there are no lookups by id and
 * no variables. DataBinderMapperImpl builds it through the public constructor.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.gartatra.ringtones.R;

/**
 * activity_video_detail: the pager over a category's videos.
 */
public class ActivityVideoDetailBinding extends ViewsBinding {
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityVideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Throws ClassCastException if the root is not a ViewPager2.
        viewPager = (ViewPager2) root;
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_detail, root, attachToRoot);
    }

    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
