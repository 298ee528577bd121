package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Part of the AnyThink stand-in (not an SDK class): the plain placeholder every stand-in ad shows. */
public final class StandInAd {
    public static final String LABEL = "广告";
    /** How long a full-screen or splash ad stays before it closes itself. */
    public static final long SHOW_MILLIS = 3000;

    private StandInAd() {}

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText(LABEL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setTextColor(0xFF424242);
        return view;
    }

    /** Puts the placeholder into container; a tap is onClick; after SHOW_MILLIS it is removed and onClose runs. */
    public static View show(ViewGroup container, View.OnClickListener onClick, Runnable onClose) {
        TextView view = view(container.getContext());
        view.setOnClickListener(onClick);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            onClose.run();
        }, SHOW_MILLIS);
        return view;
    }

    /** A full-screen ad covers the activity's content. */
    public static View showFullScreen(Activity activity, View.OnClickListener onClick, Runnable onClose) {
        return show(activity.findViewById(android.R.id.content), onClick, onClose);
    }
}
