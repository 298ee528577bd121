/*
 * Binds one category's video list, where the layout's root is a SmartRefreshLayout that wraps a
 * RecyclerView. The constructor takes the root itself as refreshLayout and finds the list by id
 * inside it. inflate and bind go through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.gartatra.ringtones.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * fragment_video_list: the refreshable grid of one category's videos.
 */
public class FragmentVideoListBinding extends ViewsBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentVideoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The cast requires the root of fragment_video_list to be a SmartRefreshLayout; any other
        // root type throws ClassCastException when the binding is built.
        refreshLayout = (SmartRefreshLayout) root;
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
