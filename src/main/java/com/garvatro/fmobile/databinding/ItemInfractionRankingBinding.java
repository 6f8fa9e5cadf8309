/*
 * Turns the item_infraction_ranking layout into an object with one typed, non-null reference per
 * required child view. Both inflate overloads funnel into bind. bind looks up ten child IDs in a
 * fixed order, stops at the first one it cannot find, and throws a NullPointerException naming
 * that ID. When every lookup succeeds, the private constructor stores the found views in final
 * fields. Callers then read those fields instead of searching the view tree again, and getRoot
 * hands back the top-level view they all sit under.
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
 * View binding for the item_infraction_ranking.xml layout.
 */
public final class ItemInfractionRankingBinding implements ViewBinding {

    /**
     * Returns the view that bind received, cast to ConstraintLayout; each field below was found by
     * searching under this view.
     */
    @NonNull @Override
    public final ConstraintLayout getRoot() { return rootView; }

    /**
     * Kept private and exposed only through getRoot, so callers cannot swap the root that the
     * other fields were looked up from.
     */
    private final ConstraintLayout rootView;

    public final TextView itemInfractionRankingCount;

    public final TextView itemInfractionRankingCountValue;

    /**
     * The two dividers are typed as plain View because the code only looks them up by ID and needs
     * no widget-specific methods.
     */
    public final View itemInfractionRankingDividerOne;
    public final View itemInfractionRankingDividerTwo;

    public final ImageView itemInfractionRankingIcon;
    public final TextView itemInfractionRankingLabel;

    /**
     * A nested ConstraintLayout inside the root; if the view carrying this ID is some other class,
     * the assignment in bind fails with a ClassCastException.
     */
    public final ConstraintLayout itemInfractionRankingLayoutDriver;

    public final TextView itemInfractionRankingPoints;
    public final TextView itemInfractionRankingPointsValue;

    public final ImageView itemInfractionRankingPosition;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup returned
     * non-null; every field is therefore set and non-null from construction on.
     */
    private ItemInfractionRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemInfractionRankingCount,
            @NonNull TextView itemInfractionRankingCountValue,
            @NonNull View itemInfractionRankingDividerOne,
            @NonNull View itemInfractionRankingDividerTwo,
            @NonNull ImageView itemInfractionRankingIcon,
            @NonNull TextView itemInfractionRankingLabel,
            @NonNull ConstraintLayout itemInfractionRankingLayoutDriver,
            @NonNull TextView itemInfractionRankingPoints,
            @NonNull TextView itemInfractionRankingPointsValue,
            @NonNull ImageView itemInfractionRankingPosition) {
        this.rootView = rootView;
        this.itemInfractionRankingCount = itemInfractionRankingCount;
        this.itemInfractionRankingCountValue = itemInfractionRankingCountValue;
        this.itemInfractionRankingDividerOne = itemInfractionRankingDividerOne;
        this.itemInfractionRankingDividerTwo = itemInfractionRankingDividerTwo;
        this.itemInfractionRankingIcon = itemInfractionRankingIcon;
        this.itemInfractionRankingLabel = itemInfractionRankingLabel;
        this.itemInfractionRankingLayoutDriver = itemInfractionRankingLayoutDriver;
        this.itemInfractionRankingPoints = itemInfractionRankingPoints;
        this.itemInfractionRankingPointsValue = itemInfractionRankingPointsValue;
        this.itemInfractionRankingPosition = itemInfractionRankingPosition;
    }

    
    /**
     * Passes a null parent and false, so the root is built without layout params from any parent
     * and is left detached for the caller to place.
     */
    @NonNull
    public static ItemInfractionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * The parent, when given, only supplies layout params, because the inflater's own attach flag
     * is always false. Attaching is done afterwards by addView, so bind always receives the
     * layout's own root rather than the parent. A true attachToParent needs a non-null parent,
     * since addView is called on it.
     */
    @NonNull
    public static ItemInfractionRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_infraction_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Does the lookups for both inflate overloads, and can also be called directly on a view built
     * elsewhere, as long as that view holds all ten IDs.
     */
    @NonNull
    public static ItemInfractionRankingBinding bind(@NonNull View rootView) {
        
        // CHECKSTYLE:OFF
        int id;
        // Each step writes its ID into id before searching, so a break leaves id naming the first
        // missing view. Success returns from inside the block, so the statements after it run only
        // on failure.
        missingId: {
            id = R.id.itemInfractionRankingCount;
            TextView itemInfractionRankingCount = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingCount == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingCountValue;
            TextView itemInfractionRankingCountValue = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingCountValue == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingDividerOne;
            View itemInfractionRankingDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingDividerOne == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingDividerTwo;
            View itemInfractionRankingDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingDividerTwo == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingIcon;
            ImageView itemInfractionRankingIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingIcon == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingLabel;
            TextView itemInfractionRankingLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingLabel == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingLayoutDriver;
            ConstraintLayout itemInfractionRankingLayoutDriver = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingLayoutDriver == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingPoints;
            TextView itemInfractionRankingPoints = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingPoints == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingPointsValue;
            TextView itemInfractionRankingPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingPointsValue == null) {
                break missingId;
            }

            id = R.id.itemInfractionRankingPosition;
            ImageView itemInfractionRankingPosition = ViewBindings.findChildViewById(rootView, id);
            if (itemInfractionRankingPosition == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws a ClassCastException if
            // the root itself is not a ConstraintLayout.
            return new ItemInfractionRankingBinding((ConstraintLayout) rootView, itemInfractionRankingCount,
                    itemInfractionRankingCountValue, itemInfractionRankingDividerOne, itemInfractionRankingDividerTwo,
                    itemInfractionRankingIcon, itemInfractionRankingLabel, itemInfractionRankingLayoutDriver,
                    itemInfractionRankingPoints, itemInfractionRankingPointsValue, itemInfractionRankingPosition);
        }
        // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the count text and its value are found but the first divider is not, id
        // holds R.id.itemInfractionRankingDividerOne. The message then ends with that ID's
        // resource name as returned by getResourceName, and the seven later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
