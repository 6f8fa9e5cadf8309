/*
 * Wraps the item_historic_command layout, giving direct typed access to its five named children:
 * two ImageViews and three TextViews under a ConstraintLayout root. Both inflate overloads inflate
 * the layout and pass the result to bind. bind finds each child by id and builds the binding only
 * when all five are present; otherwise it throws, naming the first missing id.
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
 * Binding for item_historic_command.
 */
public final class ItemHistoricCommandBinding implements ViewBinding {
  /**
   * Root kept as ConstraintLayout since bind casts to that class; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHistoricCommandCancel;

  @NonNull
  public final TextView itemHistoricCommandDate;

  @NonNull
  public final ImageView itemHistoricCommandImage;

  @NonNull
  public final TextView itemHistoricCommandResumeDate;

  @NonNull
  public final TextView itemHistoricCommandTitle;

  private ItemHistoricCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemHistoricCommandCancel, @NonNull TextView itemHistoricCommandDate,
      @NonNull ImageView itemHistoricCommandImage, @NonNull TextView itemHistoricCommandResumeDate,
      @NonNull TextView itemHistoricCommandTitle) {
    this.rootView = rootView;
    this.itemHistoricCommandCancel = itemHistoricCommandCancel;
    this.itemHistoricCommandDate = itemHistoricCommandDate;
    this.itemHistoricCommandImage = itemHistoricCommandImage;
    this.itemHistoricCommandResumeDate = itemHistoricCommandResumeDate;
    this.itemHistoricCommandTitle = itemHistoricCommandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach; the caller is responsible for placing getRoot()
   * in a view hierarchy.
   */
  @NonNull
  public static ItemHistoricCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_historic_command, parent, false);
    // Attaching here rather than in the inflater keeps root pointing at the layout root either
    // way; a true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricCommandBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.itemHistoricCommandCancel;
      ImageView itemHistoricCommandCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricCommandCancel == null) {
        break missingId;
      }

      id = R.id.itemHistoricCommandDate;
      TextView itemHistoricCommandDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricCommandDate == null) {
        break missingId;
      }

      id = R.id.itemHistoricCommandImage;
      ImageView itemHistoricCommandImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricCommandImage == null) {
        break missingId;
      }

      id = R.id.itemHistoricCommandResumeDate;
      TextView itemHistoricCommandResumeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricCommandResumeDate == null) {
        break missingId;
      }

      id = R.id.itemHistoricCommandTitle;
      TextView itemHistoricCommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricCommandTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemHistoricCommandBinding((ConstraintLayout) rootView, itemHistoricCommandCancel,
          itemHistoricCommandDate, itemHistoricCommandImage, itemHistoricCommandResumeDate,
          itemHistoricCommandTitle);
    }
    // For example, if itemHistoricCommandCancel and itemHistoricCommandDate exist but
    // itemHistoricCommandImage does not, id is R.id.itemHistoricCommandImage, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
