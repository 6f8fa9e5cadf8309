/*
 * Binds the list_group layout, a CardView root holding one required ImageView. listGroupCardview
 * refers to the root itself. inflate passes the inflated tree to bind. bind looks up the image,
 * casts the root and constructs the binding, throwing with the image's id when it is absent.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listGroup;

  /**
   * Points at the same CardView as rootView, since bind fills it by casting the root, not by
   * searching children.
   */
  @NonNull
  public final CardView listGroupCardview;

  private ListGroupBinding(@NonNull CardView rootView, @NonNull ImageView listGroup,
      @NonNull CardView listGroupCardview) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.listGroupCardview = listGroupCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the CardView root that bind casts, not parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.listGroup;
      ImageView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-CardView root still reports a missing listGroup
      // first when the image is absent, and otherwise throws ClassCastException.
      CardView listGroupCardview = (CardView) rootView;

      return new ListGroupBinding((CardView) rootView, listGroup, listGroupCardview);
    }
    // Only one id is ever looked up, so the message can only name listGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
