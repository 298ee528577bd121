/*
 * Declares the view fields and the page variable of fragment_mine. setPage is abstract, so a
 * subclass decides how a page reaches the rows. The constructor only stores the four row views it
 * is given. getPage reads back whatever was last put in mPage, and inflate or bind obtain the
 * concrete binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartatra.ringtones.R;
import com.gartatra.ringtones.module.mine.MineFragment;
import com.gartatra.ringtones.module.mine.SwitchItemView;

/** Binding of fragment_mine, the Mine tab. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull public final LinearLayout alarm;
  @NonNull public final TextView myDownload;
  @NonNull public final LinearLayout ringtone;
  @NonNull public final SwitchItemView teenager;

  @Bindable protected MineFragment mPage;

  /**
   * The views arrive already found, so a subclass must pass them in exactly this parameter order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarm, TextView myDownload, LinearLayout ringtone, SwitchItemView teenager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.myDownload = myDownload;
    this.ringtone = ringtone;
    this.teenager = teenager;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
