/*
 * Wraps the item_list_point_reference layout in an object with typed references to its address,
 * description, type label, type value and a CardView container. Inflating goes through bind, which
 * checks the five IDs in a fixed order. If any is missing, bind throws a NullPointerException
 * naming the first missing ID. Otherwise the private constructor stores the views, and callers
 * fill them through the public fields without searching the tree again.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * View binding for the item_list_point_reference.xml layout.
 */
public final class ItemListPointReferenceBinding implements ViewBinding {

    /**
     * Returns the root that bind was given, cast to ConstraintLayout; all five fields were found
     * under it.
     */
    @NonNull @Override
    public final ConstraintLayout getRoot() { return rootView; }

    private final ConstraintLayout rootView;

    public final TextView itemPointReferenceAddress;

    public final TextView itemPointReferenceDescription;

    public final TextView itemPointReferenceLabelType;

    /**
     * A CardView rather than a plain layout; the lookup in bind assigns to this type, so a view of
     * another class under this ID causes a ClassCastException.
     */
    public final CardView itemPointReferenceLayoutIc;

    public final TextView itemPointReferenceType;

    /**
     * Only bind calls this, and only after all five lookups have succeeded, so none of the fields
     * can be null.
     */
    private ItemListPointReferenceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemPointReferenceAddress,
            @NonNull TextView itemPointReferenceDescription,
            @NonNull TextView itemPointReferenceLabelType,
            @NonNull CardView itemPointReferenceLayoutIc,
            @NonNull TextView itemPointReferenceType) {
        this.rootView = rootView;
        this.itemPointReferenceAddress = itemPointReferenceAddress;
        this.itemPointReferenceDescription = itemPointReferenceDescription;
        this.itemPointReferenceLabelType = itemPointReferenceLabelType;
        this.itemPointReferenceLayoutIc = itemPointReferenceLayoutIc;
        this.itemPointReferenceType = itemPointReferenceType;
    }

    
    @NonNull
    public static ItemListPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the returned root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemListPointReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_point_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Can be used on any already-built view that holds these five IDs, not only on views from
     * inflate.
     */
    @NonNull
    public static ItemListPointReferenceBinding bind(@NonNull View rootView) {
        
        // CHECKSTYLE:OFF
        int id;
        // id is updated before each search, so a break carries out the ID of the first view not
        // found; a full success returns from inside the block.
        missingId: {
            id = R.id.itemPointReferenceAddress;
            TextView itemPointReferenceAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemPointReferenceAddress == null) {
                break missingId;
            }

            id = R.id.itemPointReferenceDescription;
            TextView itemPointReferenceDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemPointReferenceDescription == null) {
                break missingId;
            }

            id = R.id.itemPointReferenceLabelType;
            TextView itemPointReferenceLabelType = ViewBindings.findChildViewById(rootView, id);
            if (itemPointReferenceLabelType == null) {
                break missingId;
            }

            id = R.id.itemPointReferenceLayoutIc;
            CardView itemPointReferenceLayoutIc = ViewBindings.findChildViewById(rootView, id);
            if (itemPointReferenceLayoutIc == null) {
                break missingId;
            }

            id = R.id.itemPointReferenceType;
            TextView itemPointReferenceType = ViewBindings.findChildViewById(rootView, id);
            if (itemPointReferenceType == null) {
                break missingId;
            }

            // The root cast happens only after every child is found and throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemListPointReferenceBinding((ConstraintLayout) rootView,
                    itemPointReferenceAddress, itemPointReferenceDescription,
                    itemPointReferenceLabelType, itemPointReferenceLayoutIc, itemPointReferenceType);
        }
        // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the address and description are found but the type label is missing, the
        // message names R.id.itemPointReferenceLabelType. The lookups for the card and the type
        // value are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
