/*
 * Declares one row of the downloads list: a title, play and pointer icons, and a setting panel
 * with alarm, delete and ringtone buttons. Three bindable values drive the row: its File, a
 * LiveData holding the file now playing, and one click listener. Their setters are abstract, so a
 * subclass decides how each reaches the views. Getters return the last stored value, and inflate
 * and bind obtain the concrete binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.gartatra.ringtones.R;
import java.io.File;

/** Binding of item_download, one downloaded file in DownloadActivity's list. */
public abstract class ItemDownloadBinding extends ViewDataBinding {
  @NonNull public final ImageView itemPlayPause;
  @NonNull public final ImageView itemPointer;
  @NonNull public final View itemSettingBg;
  @NonNull public final TextView itemTitle;
  @NonNull public final TextView settingAlarm;
  @NonNull public final TextView settingDelete;
  @NonNull public final TextView settingRingtone;

  @Bindable protected File mItem;
  /**
   * A LiveData rather than a plain File, so the value can change after the row is bound, and one
   * instance can be handed to many rows.
   */
  @Bindable protected LiveData<File> mInPlaying;
  /**
   * One listener is stored for the whole row rather than one per button.
   */
  @Bindable protected View.OnClickListener mOnClickListener;

  /**
   * Only stores the seven views it is given; a subclass must pass them in exactly this parameter
   * order.
   */
  protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPlayPause, ImageView itemPointer, View itemSettingBg, TextView itemTitle,
      TextView settingAlarm, TextView settingDelete, TextView settingRingtone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPlayPause = itemPlayPause;
    this.itemPointer = itemPointer;
    this.itemSettingBg = itemSettingBg;
    this.itemTitle = itemTitle;
    this.settingAlarm = settingAlarm;
    this.settingDelete = settingDelete;
    this.settingRingtone = settingRingtone;
  }

  public abstract void setItem(@Nullable File item);

  @Nullable
  public File getItem() {
    return mItem;
  }

  public abstract void setInPlaying(@Nullable LiveData<File> inPlaying);

  @Nullable
  public LiveData<File> getInPlaying() {
    return mInPlaying;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_download, root, attachToRoot);
  }

  public static ItemDownloadBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
