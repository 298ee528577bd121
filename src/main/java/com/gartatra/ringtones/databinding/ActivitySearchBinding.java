/*
 * Declares the four views and the view-model variable of activity_search, leaving setVm to a
 * concrete subclass that does the binding. That subclass's constructor passes the views in. getVm
 * reads the field the setter fills, and inflate and bind go through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartatra.ringtones.R;
import com.gartatra.ringtones.module.ringtone.SearchViewModel;

/**
 * Because this class is abstract, DataBinderMapperImpl cannot instantiate it directly; a concrete
 * subclass has to supply setVm.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout search;
    @Bindable
    protected SearchViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, EditText keywordInput, RecyclerView recyclerView, LinearLayout search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.keywordInput = keywordInput;
        this.recyclerView = recyclerView;
        this.search = search;
    }

    public abstract void setVm(@Nullable SearchViewModel vm);

    @Nullable
    public SearchViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
