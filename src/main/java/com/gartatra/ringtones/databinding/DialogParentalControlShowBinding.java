/*
 * Holds the checked text view and the close text of dialog_parental_control_show, looked up by id
 * on the root as the binding is built. With no variables there is nothing to rebind.
 * DataBinderMapperImpl reaches the public constructor by reflection, and inflate and bind go
 * through DataBindingUtil.
 */
package com.gartatra.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.gartatra.ringtones.R;

/**
 * Binding of dialog_parental_control_show; it has no variables (the teen-mode toggle and the close button).
 */
public class DialogParentalControlShowBinding extends ViewsBinding {
    @NonNull
    public final CheckedTextView checkedTextView;
    @NonNull
    public final TextView close;

    public DialogParentalControlShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Either field is null if its id is missing from the layout, despite the @NonNull marks.
        checkedTextView = root.findViewById(R.id.checked_text_view);
        close = root.findViewById(R.id.close);
    }

    @NonNull
    public static DialogParentalControlShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_parental_control_show, root, attachToRoot);
    }

    @NonNull
    public static DialogParentalControlShowBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
