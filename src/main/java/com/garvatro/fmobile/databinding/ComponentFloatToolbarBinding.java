/*
 * Binds the component_float_toolbar layout: a ConstraintLayout root, also exposed as
 * floatToolbarContainer, holding left and right ImageViews and a label TextView. inflate builds
 * the views and passes the root to bind. bind finds each child by id and either returns a binding
 * or throws on the first child that is missing.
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

public final class ComponentFloatToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind stores the root here, so this field and getRoot refer to the same
     * object.
     */
    @NonNull
    public final ConstraintLayout floatToolbarContainer;

    @NonNull
    public final ImageView floatToolbarIconLeft;

    @NonNull
    public final ImageView floatToolbarIconRight;

    @NonNull
    public final TextView floatToolbarLabel;

    private ComponentFloatToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout floatToolbarContainer,
            @NonNull ImageView floatToolbarIconLeft, @NonNull ImageView floatToolbarIconRight,
            @NonNull TextView floatToolbarLabel) {
        this.rootView = rootView;
        this.floatToolbarContainer = floatToolbarContainer;
        this.floatToolbarIconLeft = floatToolbarIconLeft;
        this.floatToolbarIconRight = floatToolbarIconRight;
        this.floatToolbarLabel = floatToolbarLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFloatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, using parent only for layout parameters, then calls addView when
     * attachToParent is true. That case therefore needs a non-null parent.
     */
    @NonNull
    public static ComponentFloatToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_float_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFloatToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException first.
            ConstraintLayout floatToolbarContainer = (ConstraintLayout) rootView;
            // id is set before each lookup, so a break out of the labeled block leaves it on the
            // first null child.
            id = R.id.floatToolbarIconLeft;
            ImageView floatToolbarIconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatToolbarIconLeft == null) {
                break missingId;
            }
            id = R.id.floatToolbarIconRight;
            ImageView floatToolbarIconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (floatToolbarIconRight == null) {
                break missingId;
            }
            id = R.id.floatToolbarLabel;
            TextView floatToolbarLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (floatToolbarLabel == null) {
                break missingId;
            }

            return new ComponentFloatToolbarBinding((ConstraintLayout) rootView, floatToolbarContainer,
                    floatToolbarIconLeft, floatToolbarIconRight, floatToolbarLabel);
        }
        // Example: with both icons present but no label, id is R.id.floatToolbarLabel and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
