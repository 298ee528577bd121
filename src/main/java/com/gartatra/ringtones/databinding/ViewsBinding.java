/*
 * Shared base for data bindings that have no variables. The constructor registers zero observable
 * fields and ties the binding to its root view, and every hook that would take a variable, react
 * to a field change or schedule a rebind reports that nothing was done.
 */
package com.gartatra.ringtones.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that have no variables: the subclasses find their views once
 * and nothing is ever rebound.
 */
public abstract class ViewsBinding extends ViewDataBinding {
    protected ViewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the tag the inflated root carries before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id is accepted here.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
