/*
 * Wraps activity_rank_detail, whose root view is the list itself, so no lookup by id is needed. It
 * declares no variables, and its public constructor is the one DataBinderMapperImpl calls.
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

/**
 * Binding of activity_rank_detail (the root is the list); it has no variables.
 */
public class ActivityRankDetailBinding extends ViewsBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityRankDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        recyclerView = (RecyclerView) root;
    }

    @NonNull
    public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_rank_detail, root, attachToRoot);
    }

    public static ActivityRankDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
