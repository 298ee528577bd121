/*
 * Declares one row of the home ringtone list: a rounded play/pause image, a title, a pointer, a
 * row of label chips in its own RecyclerView, and a setting panel with alarm, colorful-ringtone,
 * download and ringtone buttons. Four bindable values drive the row: the labels, the RingDataBean
 * item, a click listener and a LiveData of the ringtone playing. Their setters are abstract, so a
 * subclass decides how each reaches the views. Getters return what the setter last stored, and
 * inflate and bind obtain the binding through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.gartatra.ringtones.R;
import com.gartatra.ringtones.data.bean.RingDataBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import java.util.List;

public abstract class ItemHomeListBinding extends ViewDataBinding {
    /**
     * A list nested inside each row, separate from the outer home list that holds the row.
     */
    @NonNull
    public final RecyclerView itemLabelRecyclerView;
    @NonNull
    public final QMUIRadiusImageView itemPlayPause;
    @NonNull
    public final ImageView itemPointer;
    @NonNull
    public final LinearLayout itemSettingBg;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView settingAlarm;
    @NonNull
    public final TextView settingColorfulRingtone;
    @NonNull
    public final TextView settingDownload;
    @NonNull
    public final TextView settingRingtone;
    /**
     * Kept apart from mItem, so the labels can be set without replacing the bean.
     */
    @Bindable
    protected List<String> mLabels;
    @Bindable
    protected RingDataBean mItem;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * LiveData of the playing bean, so the value can change after binding and one instance can be
     * shared by many rows.
     */
    @Bindable
    protected LiveData<RingDataBean> mInPlaying;

    /**
     * Stores the nine views it is given; a subclass must pass them in exactly this parameter
     * order.
     */
    protected ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemLabelRecyclerView, QMUIRadiusImageView itemPlayPause, ImageView itemPointer,
            LinearLayout itemSettingBg, TextView itemTitle, TextView settingAlarm,
            TextView settingColorfulRingtone, TextView settingDownload, TextView settingRingtone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLabelRecyclerView = itemLabelRecyclerView;
        this.itemPlayPause = itemPlayPause;
        this.itemPointer = itemPointer;
        this.itemSettingBg = itemSettingBg;
        this.itemTitle = itemTitle;
        this.settingAlarm = settingAlarm;
        this.settingColorfulRingtone = settingColorfulRingtone;
        this.settingDownload = settingDownload;
        this.settingRingtone = settingRingtone;
    }

    public abstract void setLabels(@Nullable List<String> labels);

    @Nullable
    public List<String> getLabels() {
        return mLabels;
    }

    public abstract void setItem(@Nullable RingDataBean item);

    @Nullable
    public RingDataBean getItem() {
        return mItem;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setInPlaying(@Nullable LiveData<RingDataBean> inPlaying);

    @Nullable
    public LiveData<RingDataBean> getInPlaying() {
        return mInPlaying;
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_list, root, attachToRoot);
    }

    public static ItemHomeListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
