/*
 * Wraps one inflated item_faq layout and exposes its four required children: a nested
 * ConstraintLayout, two ImageViews and a TextView. inflate builds the tree, and bind looks each
 * child up by ID. bind builds the binding only when all four exist and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout userAreaButtonFAQ;

  @NonNull
  public final ImageView userAreaButtonFAQIc;

  @NonNull
  public final ImageView userAreaButtonFAQIcNext;

  @NonNull
  public final TextView userAreaButtonFAQTitle;

  /**
   * Private and reached only from bind; the two ImageView parameters sit side by side, so swapping
   * them compiles but crosses the two icon fields.
   */
  private ItemFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout userAreaButtonFAQ, @NonNull ImageView userAreaButtonFAQIc,
      @NonNull ImageView userAreaButtonFAQIcNext, @NonNull TextView userAreaButtonFAQTitle) {
    this.rootView = rootView;
    this.userAreaButtonFAQ = userAreaButtonFAQ;
    this.userAreaButtonFAQIc = userAreaButtonFAQIc;
    this.userAreaButtonFAQIcNext = userAreaButtonFAQIcNext;
    this.userAreaButtonFAQTitle = userAreaButtonFAQTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root is the inflated
    // layout itself; a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      id = R.id.userAreaButtonFAQ;
      // userAreaButtonFAQ is found among the root's descendants, so it is a different
      // ConstraintLayout from rootView even though both have that type.
      ConstraintLayout userAreaButtonFAQ = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQ == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQIc;
      ImageView userAreaButtonFAQIc = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQIc == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQIcNext;
      ImageView userAreaButtonFAQIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQIcNext == null) {
        break missingId;
      }

      id = R.id.userAreaButtonFAQTitle;
      TextView userAreaButtonFAQTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAreaButtonFAQTitle == null) {
        break missingId;
      }

      // rootView is cast only after the four lookups pass; a root of another class throws
      // ClassCastException here.
      return new ItemFaqBinding((ConstraintLayout) rootView, userAreaButtonFAQ, userAreaButtonFAQIc,
          userAreaButtonFAQIcNext, userAreaButtonFAQTitle);
    }
    // Converts the ID saved by the last lookup into its full resource name, e.g.
    // com.garvatro.fmobile:id/userAreaButtonFAQTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
