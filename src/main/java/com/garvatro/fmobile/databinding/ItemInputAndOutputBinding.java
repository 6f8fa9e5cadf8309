/*
 * Binds the item_input_and_output layout, whose root is itself the ballWithNumber LinearLayout, to
 * typed references for the circle view and the number text. The inflate overloads create the root
 * and pass it to bind. bind checks both children in order and either builds the object or throws a
 * NullPointerException naming the missing ID.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * View binding for the item_input_and_output.xml layout.
 */
public final class ItemInputAndOutputBinding implements ViewBinding {

    @NonNull @Override
    public final LinearLayout getRoot() { return rootView; }

    private final LinearLayout rootView;

    /**
     * The same object as rootView, not a child: bind casts the root rather than searching for it,
     * so ballWithNumber and getRoot always return one view.
     */
    public final LinearLayout ballWithNumber;

    public final View circle;

    public final TextView textNumber;

    /**
     * Private; bind calls it only after both lookups return non-null.
     */
    private ItemInputAndOutputBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ballWithNumber, @NonNull View circle,
            @NonNull TextView textNumber) {
        this.rootView = rootView;
        this.ballWithNumber = ballWithNumber;
        this.circle = circle;
        this.textNumber = textNumber;
    }

    
    @NonNull
    public static ItemInputAndOutputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemInputAndOutputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches (false), so root is always the layout's own LinearLayout; a
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_input_and_output, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static ItemInputAndOutputBinding bind(@NonNull View rootView) {
        
        // CHECKSTYLE:OFF
        int id;
        // The root is cast before any lookup. A root that is not a LinearLayout therefore fails
        // with a ClassCastException, not with the missing-ID exception.
        missingId: {
            // The root view itself is the ballWithNumber layout
            LinearLayout ballWithNumber = (LinearLayout) rootView;

            id = R.id.circle;
            View circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.textNumber;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            return new ItemInputAndOutputBinding((LinearLayout) rootView, ballWithNumber, circle,
                    textNumber);
        }
        // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if circle is found but textNumber is not, id still holds R.id.textNumber, and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
