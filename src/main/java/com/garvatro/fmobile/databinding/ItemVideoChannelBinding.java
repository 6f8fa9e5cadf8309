/*
 * Binds the item_video_channel layout to typed references. One of them, itemFastAccessLayout, is
 * the root view itself rather than a child. inflate builds the tree and passes it to bind. bind
 * takes the root by a cast and looks up the four remaining ids in order. It constructs the binding
 * only when every lookup succeeds and otherwise throws naming the first missing id.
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

public final class ItemVideoChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout itemFastAccessLayout;

  @NonNull
  public final ImageView itemVideoChannelArrow;

  @NonNull
  public final ImageView itemVideoChannelImage;

  @NonNull
  public final TextView itemVideoChannelLabel;

  /**
   * A CardView found beneath the root, separate from the image view it is named after.
   */
  @NonNull
  public final CardView itemVideoChannelLayoutImage;

  private ItemVideoChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFastAccessLayout, @NonNull ImageView itemVideoChannelArrow,
      @NonNull ImageView itemVideoChannelImage, @NonNull TextView itemVideoChannelLabel,
      @NonNull CardView itemVideoChannelLayoutImage) {
    this.rootView = rootView;
    this.itemFastAccessLayout = itemFastAccessLayout;
    this.itemVideoChannelArrow = itemVideoChannelArrow;
    this.itemVideoChannelImage = itemVideoChannelImage;
    this.itemVideoChannelLabel = itemVideoChannelLabel;
    this.itemVideoChannelLayoutImage = itemVideoChannelLayoutImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view, which bind expects to be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_video_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      // No lookup and no id assignment happen here, because the root carries this layout id. A
      // root of another type throws ClassCastException at this cast, before any child is searched.
      ConstraintLayout itemFastAccessLayout = (ConstraintLayout) rootView;

      // id first receives a value here, and every break comes after an assignment, so id is always
      // set when the error code reads it.
      id = R.id.itemVideoChannelArrow;
      ImageView itemVideoChannelArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChannelArrow == null) {
        break missingId;
      }

      id = R.id.itemVideoChannelImage;
      ImageView itemVideoChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChannelImage == null) {
        break missingId;
      }

      id = R.id.itemVideoChannelLabel;
      TextView itemVideoChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChannelLabel == null) {
        break missingId;
      }

      id = R.id.itemVideoChannelLayoutImage;
      CardView itemVideoChannelLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChannelLayoutImage == null) {
        break missingId;
      }

      // rootView and itemFastAccessLayout are passed as one object under two roles, so getRoot()
      // and itemFastAccessLayout compare equal by reference.
      return new ItemVideoChannelBinding((ConstraintLayout) rootView, itemFastAccessLayout,
          itemVideoChannelArrow, itemVideoChannelImage, itemVideoChannelLabel,
          itemVideoChannelLayoutImage);
    }
    // Example: if itemVideoChannelLabel is absent, the arrow and image lookups pass, id holds
    // R.id.itemVideoChannelLabel, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
