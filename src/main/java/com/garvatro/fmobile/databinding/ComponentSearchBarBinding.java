/*
 * Binds the component_search_bar layout: a ConstraintLayout root with an EditText and two
 * ImageViews. inflate creates the views and bind finds the three children by id. bind returns a
 * binding, or throws a NullPointerException naming the first child that is absent.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ComponentSearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText searchBarEdit;

    @NonNull
    public final ImageView searchBarIconRight;

    @NonNull
    public final ImageView searchbarIconLeft;

    private ComponentSearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText searchBarEdit, @NonNull ImageView searchBarIconRight,
            @NonNull ImageView searchbarIconLeft) {
        this.rootView = rootView;
        this.searchBarEdit = searchBarEdit;
        this.searchBarIconRight = searchBarIconRight;
        this.searchbarIconLeft = searchbarIconLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires parent to be non-null, because the view is inflated unattached
     * and then added with addView.
     */
    @NonNull
    public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentSearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order edit field, right icon, left icon. id is assigned before each
        // check, so a break leaves it on the first missing view.
        missingId: {
            id = R.id.searchBarEdit;
            EditText searchBarEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchBarEdit == null) {
                break missingId;
            }
            id = R.id.searchBarIconRight;
            ImageView searchBarIconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchBarIconRight == null) {
                break missingId;
            }
            id = R.id.searchbarIconLeft;
            ImageView searchbarIconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchbarIconLeft == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ComponentSearchBarBinding((ConstraintLayout) rootView, searchBarEdit, searchBarIconRight,
                    searchbarIconLeft);
        }
        // Example: if searchBarEdit is found but searchBarIconRight is not, id is
        // R.id.searchBarIconRight and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
