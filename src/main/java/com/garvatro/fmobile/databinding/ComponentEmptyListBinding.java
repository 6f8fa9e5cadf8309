/*
 * Binds the component_empty_list layout: a ConstraintLayout root with an icon, a description
 * TextView and an emptyListButtonAdd TextView. inflate creates the views and bind resolves the
 * three children by id. bind returns a binding, or throws a NullPointerException that names the
 * first child missing.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Fields are set once in the private constructor, and only bind creates instances.
 */
public final class ComponentEmptyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyListButtonAdd;

    @NonNull
    public final TextView emptyListDescription;

    @NonNull
    public final ImageView emptyListIcon;

    private ComponentEmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyListButtonAdd, @NonNull TextView emptyListDescription,
            @NonNull ImageView emptyListIcon) {
        this.rootView = rootView;
        this.emptyListButtonAdd = emptyListButtonAdd;
        this.emptyListDescription = emptyListDescription;
        this.emptyListIcon = emptyListIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the view is inflated unattached and
     * then added with addView.
     */
    @NonNull
    public static ComponentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentEmptyListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order button, description, icon. id is updated before each one, so a
        // break leaves it on the first null.
        missingId: {
            id = R.id.emptyListButtonAdd;
            TextView emptyListButtonAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListButtonAdd == null) {
                break missingId;
            }
            id = R.id.emptyListDescription;
            TextView emptyListDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListDescription == null) {
                break missingId;
            }
            id = R.id.emptyListIcon;
            ImageView emptyListIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListIcon == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ComponentEmptyListBinding((ConstraintLayout) rootView, emptyListButtonAdd,
                    emptyListDescription, emptyListIcon);
        }
        // Example: with the description missing, id is R.id.emptyListDescription and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
