/*
 * Binds the item_contact_us layout: its ConstraintLayout root, a nested ConstraintLayout, a
 * CardView, two ImageViews and two TextViews, each as a final typed field. Both inflate methods
 * build the view tree and pass its root to bind; callers that already have an inflated root call
 * bind directly. bind searches for all six children below the root in a fixed order and creates
 * the binding only if every one is found. Otherwise it throws NullPointerException naming the
 * first ID that failed, so a returned binding never holds a null view.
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
 * Binding for item_contact_us.
 */
public final class ItemContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactUsIconButton;

  /**
   * A ConstraintLayout found below the root and distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout contactUsParent;

  /**
   * Uses CardView from androidx.cardview, so the view with this ID in the layout must be of that
   * type or a subclass.
   */
  @NonNull
  public final CardView itemContactUsBackgroundIcon;

  @NonNull
  public final ImageView itemContactUsIcon;

  @NonNull
  public final TextView itemContactUsSubtitle;

  @NonNull
  public final TextView itemContactUsTitle;

  private ItemContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactUsIconButton, @NonNull ConstraintLayout contactUsParent,
      @NonNull CardView itemContactUsBackgroundIcon, @NonNull ImageView itemContactUsIcon,
      @NonNull TextView itemContactUsSubtitle, @NonNull TextView itemContactUsTitle) {
    this.rootView = rootView;
    this.contactUsIconButton = contactUsIconButton;
    this.contactUsParent = contactUsParent;
    this.itemContactUsBackgroundIcon = itemContactUsBackgroundIcon;
    this.itemContactUsIcon = itemContactUsIcon;
    this.itemContactUsSubtitle = itemContactUsSubtitle;
    this.itemContactUsTitle = itemContactUsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that when requested, and with a
    // null parent it would throw.
    View root = inflater.inflate(R.layout.item_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so when several views are missing only the first,
    // beginning with contactUsIconButton, is reported.
    missingId: {
      id = R.id.contactUsIconButton;
      ImageView contactUsIconButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIconButton == null) {
        break missingId;
      }

      id = R.id.contactUsParent;
      // Assigning the found view to a ConstraintLayout local casts it, so a view with this ID of
      // another type fails with ClassCastException, not the missing-view error.
      ConstraintLayout contactUsParent = ViewBindings.findChildViewById(rootView, id);
      if (contactUsParent == null) {
        break missingId;
      }

      id = R.id.itemContactUsBackgroundIcon;
      CardView itemContactUsBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUsBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.itemContactUsIcon;
      ImageView itemContactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUsIcon == null) {
        break missingId;
      }

      id = R.id.itemContactUsSubtitle;
      TextView itemContactUsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUsSubtitle == null) {
        break missingId;
      }

      id = R.id.itemContactUsTitle;
      TextView itemContactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUsTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root itself is cast, so it too must be a
      // ConstraintLayout.
      return new ItemContactUsBinding((ConstraintLayout) rootView, contactUsIconButton,
          contactUsParent, itemContactUsBackgroundIcon, itemContactUsIcon, itemContactUsSubtitle,
          itemContactUsTitle);
    }
    // id here is the ID of the lookup that broke out, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
