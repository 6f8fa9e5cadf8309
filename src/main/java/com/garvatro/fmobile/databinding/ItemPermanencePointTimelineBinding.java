/*
 * Wraps an inflated item_permanence_point_timeline layout, keeping its root ConstraintLayout, the
 * description TextView and the RecyclerView found inside it. Both inflate overloads inflate the
 * layout detached, add it to the parent when asked, and pass the root to bind. bind looks up each
 * child by id and builds an instance only when all of them are present. Callers then use the
 * public fields directly and display getRoot.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_permanence_point_timeline.
 */
public final class ItemPermanencePointTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPermanencePointTimelineDescription;

  @NonNull
  public final RecyclerView itemPermanencePointTimelineRecyclerview;

  private ItemPermanencePointTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPermanencePointTimelineDescription,
      @NonNull RecyclerView itemPermanencePointTimelineRecyclerview) {
    this.rootView = rootView;
    this.itemPermanencePointTimelineDescription = itemPermanencePointTimelineDescription;
    this.itemPermanencePointTimelineRecyclerview = itemPermanencePointTimelineRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermanencePointTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermanencePointTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters, so
    // attaching stays under attachToParent. parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_permanence_point_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermanencePointTimelineBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding its resource id. The
    // exception therefore names the first view not found, e.g.
    // itemPermanencePointTimelineRecyclerview when only the description exists.
    missingId: {
      id = R.id.itemPermanencePointTimelineDescription;
      TextView itemPermanencePointTimelineDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPermanencePointTimelineDescription == null) {
        break missingId;
      }

      id = R.id.itemPermanencePointTimelineRecyclerview;
      RecyclerView itemPermanencePointTimelineRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemPermanencePointTimelineRecyclerview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemPermanencePointTimelineBinding((ConstraintLayout) rootView,
          itemPermanencePointTimelineDescription, itemPermanencePointTimelineRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
