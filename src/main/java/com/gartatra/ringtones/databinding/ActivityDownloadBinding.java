/*
 * Declares the recycler view and the four bindable variables of activity_download, leaving every
 * setter to a subclass that does the binding. The getters return the protected fields those
 * setters fill. inflate and bind go through DataBindingUtil, which yields a binding for the
 * layout's root.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartatra.ringtones.R;
import com.gartatra.ringtones.module.mine.DownloadViewModel;
import com.garvevia.base.base.ItemClickListener;
import java.util.List;
import java.util.Map;

/** Binding of activity_download: the list of downloaded files. */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  /**
   * This is supplied by the subclass constructor rather than looked up by id here.
   */
  @NonNull public final RecyclerView recyclerView;

  /**
   * These fields are written only through the abstract setters and read by the subclass when it
   * binds.
   */
  @Bindable protected DownloadViewModel mVm;
  @Bindable protected Map<Integer, ?> mMoreData;
  @Bindable protected List<Integer> mItemClickChildIds;
  @Bindable protected ItemClickListener mOnItemClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityDownloadBindingImpl passes 1.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable DownloadViewModel vm);

  @Nullable
  public DownloadViewModel getVm() {
    return mVm;
  }

  public abstract void setMoreData(@Nullable Map<Integer, ?> moreData);

  @Nullable
  public Map<Integer, ?> getMoreData() {
    return mMoreData;
  }

  public abstract void setItemClickChildIds(@Nullable List<Integer> itemClickChildIds);

  @Nullable
  public List<Integer> getItemClickChildIds() {
    return mItemClickChildIds;
  }

  public abstract void setOnItemClick(@Nullable ItemClickListener onItemClick);

  @Nullable
  public ItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_download, root, attachToRoot);
  }

  public static ActivityDownloadBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
