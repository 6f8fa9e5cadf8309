/*
 * Holds typed references to the eight required views of the item_maintenance layout: six text
 * fields and two dividers under a ConstraintLayout root. Both inflate paths end in bind, which
 * searches for the IDs one after another and returns early from a labeled block once all are
 * found. If a lookup fails, control leaves the block with id still set to that view's ID, and a
 * NullPointerException reports it by resource name. The resulting object is immutable: every field
 * is final and set once in the private constructor.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * View binding for the item_maintenance.xml layout.
 */
public final class ItemMaintenanceBinding implements ViewBinding {

    /**
     * Returns the root that was passed to bind, cast to ConstraintLayout; each field refers to a
     * view found beneath it.
     */
    @NonNull @Override
    public final ConstraintLayout getRoot() { return rootView; }

    private final ConstraintLayout rootView;

    public final TextView itemMaintenanceClientDescription;

    public final TextView itemMaintenanceCurrentValue;

    /**
     * Both dividers are typed as View, so any view class under these IDs is accepted without a
     * cast failure.
     */
    public final View itemMaintenanceDivider;
    public final View itemMaintenanceDividerValue;

    public final TextView itemMaintenanceScheduledValue;
    public final TextView itemMaintenanceStatusLabel;

    public final TextView itemMaintenanceTitle;

    public final TextView itemMaintenanceVehicleDescription;

    /**
     * Reachable only through bind, which calls it after all eight lookups returned non-null views.
     */
    private ItemMaintenanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemMaintenanceClientDescription,
            @NonNull TextView itemMaintenanceCurrentValue, @NonNull View itemMaintenanceDivider,
            @NonNull View itemMaintenanceDividerValue,
            @NonNull TextView itemMaintenanceScheduledValue,
            @NonNull TextView itemMaintenanceStatusLabel, @NonNull TextView itemMaintenanceTitle,
            @NonNull TextView itemMaintenanceVehicleDescription) {
        this.rootView = rootView;
        this.itemMaintenanceClientDescription = itemMaintenanceClientDescription;
        this.itemMaintenanceCurrentValue = itemMaintenanceCurrentValue;
        this.itemMaintenanceDivider = itemMaintenanceDivider;
        this.itemMaintenanceDividerValue = itemMaintenanceDividerValue;
        this.itemMaintenanceScheduledValue = itemMaintenanceScheduledValue;
        this.itemMaintenanceStatusLabel = itemMaintenanceStatusLabel;
        this.itemMaintenanceTitle = itemMaintenanceTitle;
        this.itemMaintenanceVehicleDescription = itemMaintenanceVehicleDescription;
    }

    
    @NonNull
    public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is built without a container's layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    
    /**
     * Inflates with the inflater's attach flag off so the layout root, not the parent, comes back.
     * It then attaches by addView if asked, which needs a non-null parent.
     */
    @NonNull
    public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Checks the eight IDs in the fixed order below; only the first missing one is ever reported.
     */
    @NonNull
    public static ItemMaintenanceBinding bind(@NonNull View rootView) {
        
        // CHECKSTYLE:OFF
        int id;
        // Every step assigns id before its search, so breaking out leaves id on the failing view.
        // Normal completion is the return at the end of the block, so the code after the block is
        // the failure path alone.
        missingId: {
            id = R.id.itemMaintenanceClientDescription;
            TextView itemMaintenanceClientDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceClientDescription == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceCurrentValue;
            TextView itemMaintenanceCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceCurrentValue == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceDivider;
            View itemMaintenanceDivider = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceDivider == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceDividerValue;
            View itemMaintenanceDividerValue = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceDividerValue == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceScheduledValue;
            TextView itemMaintenanceScheduledValue = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceScheduledValue == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceStatusLabel;
            TextView itemMaintenanceStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceStatusLabel == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceTitle;
            TextView itemMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceTitle == null) {
                break missingId;
            }

            id = R.id.itemMaintenanceVehicleDescription;
            TextView itemMaintenanceVehicleDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemMaintenanceVehicleDescription == null) {
                break missingId;
            }

            // All eight children are non-null here; the cast throws a ClassCastException if the
            // root view itself is not a ConstraintLayout.
            return new ItemMaintenanceBinding((ConstraintLayout) rootView,
                    itemMaintenanceClientDescription, itemMaintenanceCurrentValue,
                    itemMaintenanceDivider, itemMaintenanceDividerValue,
                    itemMaintenanceScheduledValue, itemMaintenanceStatusLabel,
                    itemMaintenanceTitle, itemMaintenanceVehicleDescription);
        }
        // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the first six lookups succeed and itemMaintenanceTitle is missing, id is
        // R.id.itemMaintenanceTitle. The thrown message is "Missing required view with ID: "
        // followed by that resource's name, and the vehicle description is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
