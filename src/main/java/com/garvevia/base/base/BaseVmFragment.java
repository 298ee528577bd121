package com.garvevia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.di.HiltViewModelFactory;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the binding named by its binding type argument; the binding follows the
 * view's lifecycle.
 */
public abstract class BaseVmFragment<T extends ViewDataBinding> extends Fragment {
    private T binding;

    public T getBinding() {
        return binding;
    }

    public T binding() {
        return binding;
    }

    /** The screens' view models come from the AppComponent, with the arguments in their SavedStateHandle. */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new HiltViewModelFactory(this, getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(getClass(), inflater, container);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Inflates the first ViewDataBinding type argument up the superclasses of {@code owner}, through
     * that binding's static {@code inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B inflateBinding(Class<?> owner, LayoutInflater inflater, @Nullable ViewGroup parent) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (B) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + arg, e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
        throw new IllegalStateException(owner + " names no binding type");
    }
}
