/*
 * Gives the home fragment direct fields for four views of fragment_home: a native ad view, two
 * recycler lists and a search text. The constructor looks up each view by id under the root once.
 * The static inflate and bind pass the work to DataBindingUtil, which creates the binding for the
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.gartatra.ringtones.R;

/**
 * Binding of fragment_home; it has no variables, the fragment fills the views.
 */
public class FragmentHomeBinding extends ViewsBinding {
    @NonNull
    public final ATNativeAdView nativeAdView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView search;
    @NonNull
    public final RecyclerView typeRecyclerView;

    /**
     * Every field comes from findViewById on root, so the views must already be in the inflated
     * tree passed here; the fields are final and keep these instances.
     */
    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        nativeAdView = root.findViewById(R.id.native_ad_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        search = root.findViewById(R.id.search);
        typeRecyclerView = root.findViewById(R.id.type_recycler_view);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
