/*
 * Wraps an inflated item_suggestion_address layout, keeping the root ConstraintLayout and its
 * address and city TextViews. inflate produces the view tree, optionally attaches it, and
 * delegates to bind. bind requires both children to be present, returns a binding holding them,
 * and otherwise throws with the name of the missing id.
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
 * Binding for item_suggestion_address.
 */
public final class ItemSuggestionAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSuggestionAddress;

  @NonNull
  public final TextView itemSuggestionCity;

  private ItemSuggestionAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSuggestionAddress, @NonNull TextView itemSuggestionCity) {
    this.rootView = rootView;
    this.itemSuggestionAddress = itemSuggestionAddress;
    this.itemSuggestionCity = itemSuggestionCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the parent contributes only layout parameters.
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_suggestion_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run address first, then city. Whichever is first found missing stays in id and is
    // turned into its resource name for the NullPointerException message.
    missingId: {
      id = R.id.itemSuggestionAddress;
      TextView itemSuggestionAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestionAddress == null) {
        break missingId;
      }

      id = R.id.itemSuggestionCity;
      TextView itemSuggestionCity = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestionCity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemSuggestionAddressBinding((ConstraintLayout) rootView, itemSuggestionAddress,
          itemSuggestionCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
