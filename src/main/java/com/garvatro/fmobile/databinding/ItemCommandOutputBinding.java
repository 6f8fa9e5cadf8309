/*
 * Binds the item_command_output layout, exposing its ConstraintLayout root and two TextViews as
 * final fields. The inflate methods create the tree and pass the root to bind; bind checks both
 * TextViews in turn and either returns a complete binding or throws, naming the first ID not
 * found.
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
 * Binding for item_command_output.
 */
public final class ItemCommandOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCommandDescription;

  @NonNull
  public final TextView itemCommandOutput;

  private ItemCommandOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCommandDescription, @NonNull TextView itemCommandOutput) {
    this.rootView = rootView;
    this.itemCommandDescription = itemCommandDescription;
    this.itemCommandOutput = itemCommandOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no layout params built for a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_command_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandOutputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one shared failure path; a break skips construction
    // entirely.
    missingId: {
      id = R.id.itemCommandDescription;
      TextView itemCommandDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCommandDescription == null) {
        break missingId;
      }

      id = R.id.itemCommandOutput;
      TextView itemCommandOutput = ViewBindings.findChildViewById(rootView, id);
      if (itemCommandOutput == null) {
        break missingId;
      }

      return new ItemCommandOutputBinding((ConstraintLayout) rootView, itemCommandDescription,
          itemCommandOutput);
    }
    // Example: if only the second lookup fails, id still equals R.id.itemCommandOutput, and the
    // message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
