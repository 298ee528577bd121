/*
 * Holds the player view and the set_in_call text of activity_video_sample_call_in, both found by
 * id on the root when the binding is built. It declares no variables. inflate and bind obtain it
 * through DataBindingUtil, and DataBinderMapperImpl calls the public constructor.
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
import androidx.media3.ui.PlayerView;
import com.gartatra.ringtones.R;

/**
 * activity_video_sample_call_in: the sample incoming call and its set_in_call button.
 */
public class ActivityVideoSampleCallInBinding extends ViewsBinding {
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView setInCall;

    public ActivityVideoSampleCallInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each field is null if the layout lacks its id, although both are marked @NonNull.
        playerView = root.findViewById(R.id.player_view);
        setInCall = root.findViewById(R.id.set_in_call);
    }

    @NonNull
    public static ActivityVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_sample_call_in, root, attachToRoot);
    }

    @NonNull
    public static ActivityVideoSampleCallInBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
