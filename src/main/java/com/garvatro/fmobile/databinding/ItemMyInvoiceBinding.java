/*
 * Binds the item_my_invoice layout to an object with fourteen typed, non-null references to its
 * child views. These cover the invoice icon and title, a data layout, the due date and amount
 * texts, and two status groups: a pending group held in a CardView and a success group held in a
 * ConstraintLayout, each with its own icon and value text. The inflate overloads create the root
 * and hand it to bind. bind searches for each ID in turn and throws a NullPointerException naming
 * the first one it cannot find. When all are found, the private constructor stores them, and
 * callers update the row through these fields without repeated lookups.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * View binding for the item_my_invoice.xml layout.
 */
public final class ItemMyInvoiceBinding implements ViewBinding {

    /**
     * Returns the ConstraintLayout that bind received; all fourteen fields point to views found
     * under it.
     */
    @NonNull @Override
    public final ConstraintLayout getRoot() { return rootView; }

    private final ConstraintLayout rootView;

    public final ImageView myInvoicesCurrentInvoiceIcon;

    public final TextView myInvoicesCurrentInvoiceTitle;

    /**
     * A ConstraintLayout nested in the root; bind's typed assignment throws a ClassCastException
     * if the view with this ID is another class.
     */
    public final ConstraintLayout myInvoicesDataLayout;

    public final View myInvoicesDivider;

    public final TextView myInvoicesDueDate;

    public final TextView myInvoicesDueDateValue;

    public final ImageView myInvoicesStatusPendingIcon;

    /**
     * The pending container is a CardView while the success container is a ConstraintLayout; each
     * lookup assigns to that exact type, so changing one container's class means changing its
     * field, constructor parameter and lookup together.
     */
    public final CardView myInvoicesStatusPendingLayout;

    public final TextView myInvoicesStatusPendingValue;

    public final ImageView myInvoicesStatusSuccessIcon;

    /**
     * Typed as ConstraintLayout, unlike the pending container; a view of another class under this
     * ID fails the assignment in bind.
     */
    public final ConstraintLayout myInvoicesStatusSuccessLayout;

    public final TextView myInvoicesStatusSuccessValue;

    public final TextView myInvoicesValue;

    public final TextView myInvoicesValueValue;

    /**
     * Private, so instances come only from bind, which calls this after every one of the fourteen
     * lookups succeeded; no field is ever null.
     */
    private ItemMyInvoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView myInvoicesCurrentInvoiceIcon,
            @NonNull TextView myInvoicesCurrentInvoiceTitle,
            @NonNull ConstraintLayout myInvoicesDataLayout, @NonNull View myInvoicesDivider,
            @NonNull TextView myInvoicesDueDate, @NonNull TextView myInvoicesDueDateValue,
            @NonNull ImageView myInvoicesStatusPendingIcon,
            @NonNull CardView myInvoicesStatusPendingLayout,
            @NonNull TextView myInvoicesStatusPendingValue,
            @NonNull ImageView myInvoicesStatusSuccessIcon,
            @NonNull ConstraintLayout myInvoicesStatusSuccessLayout,
            @NonNull TextView myInvoicesStatusSuccessValue, @NonNull TextView myInvoicesValue,
            @NonNull TextView myInvoicesValueValue) {
        this.rootView = rootView;
        this.myInvoicesCurrentInvoiceIcon = myInvoicesCurrentInvoiceIcon;
        this.myInvoicesCurrentInvoiceTitle = myInvoicesCurrentInvoiceTitle;
        this.myInvoicesDataLayout = myInvoicesDataLayout;
        this.myInvoicesDivider = myInvoicesDivider;
        this.myInvoicesDueDate = myInvoicesDueDate;
        this.myInvoicesDueDateValue = myInvoicesDueDateValue;
        this.myInvoicesStatusPendingIcon = myInvoicesStatusPendingIcon;
        this.myInvoicesStatusPendingLayout = myInvoicesStatusPendingLayout;
        this.myInvoicesStatusPendingValue = myInvoicesStatusPendingValue;
        this.myInvoicesStatusSuccessIcon = myInvoicesStatusSuccessIcon;
        this.myInvoicesStatusSuccessLayout = myInvoicesStatusSuccessLayout;
        this.myInvoicesStatusSuccessValue = myInvoicesStatusSuccessValue;
        this.myInvoicesValue = myInvoicesValue;
        this.myInvoicesValueValue = myInvoicesValueValue;
    }

    
    @NonNull
    public static ItemMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    
    /**
     * The inflater's attach flag is fixed at false so that bind gets the item's own root and not
     * the parent. A true attachToParent then adds the root through addView, which needs a non-null
     * parent.
     */
    @NonNull
    public static ItemMyInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Works on any view holding all fourteen IDs. Lookups run in the order below and stop at the
     * first one that comes back null.
     */
    @NonNull
    public static ItemMyInvoiceBinding bind(@NonNull View rootView) {
        
        // CHECKSTYLE:OFF
        int id;
        // id is set before each search, so on a break it holds the ID of the view that was not
        // found. Success returns from inside the block, so the code after it runs only for a
        // missing view.
        missingId: {
            id = R.id.myInvoicesCurrentInvoiceIcon;
            ImageView myInvoicesCurrentInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesCurrentInvoiceIcon == null) {
                break missingId;
            }

            id = R.id.myInvoicesCurrentInvoiceTitle;
            TextView myInvoicesCurrentInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesCurrentInvoiceTitle == null) {
                break missingId;
            }

            id = R.id.myInvoicesDataLayout;
            ConstraintLayout myInvoicesDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesDataLayout == null) {
                break missingId;
            }

            id = R.id.myInvoicesDivider;
            View myInvoicesDivider = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesDivider == null) {
                break missingId;
            }

            id = R.id.myInvoicesDueDate;
            TextView myInvoicesDueDate = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesDueDate == null) {
                break missingId;
            }

            id = R.id.myInvoicesDueDateValue;
            TextView myInvoicesDueDateValue = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesDueDateValue == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusPendingIcon;
            ImageView myInvoicesStatusPendingIcon = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusPendingIcon == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusPendingLayout;
            CardView myInvoicesStatusPendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusPendingLayout == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusPendingValue;
            TextView myInvoicesStatusPendingValue = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusPendingValue == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusSuccessIcon;
            ImageView myInvoicesStatusSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusSuccessIcon == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusSuccessLayout;
            ConstraintLayout myInvoicesStatusSuccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusSuccessLayout == null) {
                break missingId;
            }

            id = R.id.myInvoicesStatusSuccessValue;
            TextView myInvoicesStatusSuccessValue = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesStatusSuccessValue == null) {
                break missingId;
            }

            id = R.id.myInvoicesValue;
            TextView myInvoicesValue = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesValue == null) {
                break missingId;
            }

            id = R.id.myInvoicesValueValue;
            TextView myInvoicesValueValue = ViewBindings.findChildViewById(rootView, id);
            if (myInvoicesValueValue == null) {
                break missingId;
            }

            // Every child was found by this point; the cast throws a ClassCastException if the
            // root view is not a ConstraintLayout.
            return new ItemMyInvoiceBinding((ConstraintLayout) rootView,
                    myInvoicesCurrentInvoiceIcon, myInvoicesCurrentInvoiceTitle,
                    myInvoicesDataLayout, myInvoicesDivider, myInvoicesDueDate,
                    myInvoicesDueDateValue, myInvoicesStatusPendingIcon,
                    myInvoicesStatusPendingLayout, myInvoicesStatusPendingValue,
                    myInvoicesStatusSuccessIcon, myInvoicesStatusSuccessLayout,
                    myInvoicesStatusSuccessValue, myInvoicesValue, myInvoicesValueValue);
        }
        // CHECKSTYLE:ON
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the first eight views are found but myInvoicesStatusPendingValue is missing,
        // id holds R.id.myInvoicesStatusPendingValue. The message reports that resource's name
        // from getResourceName, and the five later lookups, from the success icon on, are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
