/*
 * Holds the video screen's TabLayout and ViewPager2 from fragment_video, both found by id once in
 * the constructor. inflate and bind obtain the binding through DataBindingUtil, and nothing here
 * links the tabs to the pager.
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
import com.google.android.material.tabs.TabLayout;

/**
 * fragment_video: the category tabs over their pager.
 */
public class FragmentVideoBinding extends ViewsBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Both lookups search under root, so root must be the inflated fragment_video tree; the fields
     * keep these instances.
     */
    public FragmentVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video, root, attachToRoot);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
