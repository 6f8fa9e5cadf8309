/*
 * Binds the item_tracked_skeleton layout to typed references so callers reach its fourteen child
 * views without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. Callers can also call bind directly on a tree they inflated themselves. bind looks up
 * every required id in a fixed order and only then calls the private constructor, so a binding
 * exists only when all lookups succeeded. The instance only holds references, and getRoot returns
 * the top ConstraintLayout that the caller places on screen or in a list.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ItemTrackedSkeletonBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and filled once by the constructor; none can be null, because bind
   * throws before constructing when any lookup fails.
   */
  @NonNull
  public final View itemTrackedButtonDropDown;

  @NonNull
  public final CardView itemTrackedCardImage;

  @NonNull
  public final TextView itemTrackedDescription;

  @NonNull
  public final ImageView itemTrackedDropDown;

  @NonNull
  public final ImageView itemTrackedImage;

  @NonNull
  public final CardView itemTrackedLayoutBlocked;

  @NonNull
  public final View itemTrackedLayoutFence;

  @NonNull
  public final CardView itemTrackedLayoutIndicatorFence;

  @NonNull
  public final LinearLayout itemTrackedLayoutIndicatorsOne;

  @NonNull
  public final CardView itemTrackedLayoutSpeed;

  @NonNull
  public final CardView itemTrackedLayoutState;

  @NonNull
  public final TextView itemTrackedTextSpeed;

  @NonNull
  public final TextView itemTrackedTextState;

  @NonNull
  public final TextView itemTrackedUpdate;

  /**
   * Private, so bind is the only way to create an instance, which keeps the rule that every field
   * points at a found view.
   */
  private ItemTrackedSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemTrackedButtonDropDown, @NonNull CardView itemTrackedCardImage,
      @NonNull TextView itemTrackedDescription, @NonNull ImageView itemTrackedDropDown,
      @NonNull ImageView itemTrackedImage, @NonNull CardView itemTrackedLayoutBlocked,
      @NonNull View itemTrackedLayoutFence, @NonNull CardView itemTrackedLayoutIndicatorFence,
      @NonNull LinearLayout itemTrackedLayoutIndicatorsOne,
      @NonNull CardView itemTrackedLayoutSpeed, @NonNull CardView itemTrackedLayoutState,
      @NonNull TextView itemTrackedTextSpeed, @NonNull TextView itemTrackedTextState,
      @NonNull TextView itemTrackedUpdate) {
    this.rootView = rootView;
    this.itemTrackedButtonDropDown = itemTrackedButtonDropDown;
    this.itemTrackedCardImage = itemTrackedCardImage;
    this.itemTrackedDescription = itemTrackedDescription;
    this.itemTrackedDropDown = itemTrackedDropDown;
    this.itemTrackedImage = itemTrackedImage;
    this.itemTrackedLayoutBlocked = itemTrackedLayoutBlocked;
    this.itemTrackedLayoutFence = itemTrackedLayoutFence;
    this.itemTrackedLayoutIndicatorFence = itemTrackedLayoutIndicatorFence;
    this.itemTrackedLayoutIndicatorsOne = itemTrackedLayoutIndicatorsOne;
    this.itemTrackedLayoutSpeed = itemTrackedLayoutSpeed;
    this.itemTrackedLayoutState = itemTrackedLayoutState;
    this.itemTrackedTextSpeed = itemTrackedTextSpeed;
    this.itemTrackedTextState = itemTrackedTextState;
    this.itemTrackedUpdate = itemTrackedUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets layout params without a parent's
   * type, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemTrackedSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemTrackedSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that match
    // the parent's type. It also makes inflate return the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_tracked_skeleton, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view whether or
    // not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before construction throws ClassCastException
   * after all fourteen lookups have passed.
   */
  @NonNull
  public static ItemTrackedSkeletonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    // Any break inside the block skips the return and falls through to the error code, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.itemTrackedButtonDropDown;
      // findChildViewById returns null when no view under the root carries the id. Its generic
      // result is cast to the declared type on assignment, so a view of another type throws
      // ClassCastException here.
      View itemTrackedButtonDropDown = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedButtonDropDown == null) {
        break missingId;
      }

      id = R.id.itemTrackedCardImage;
      CardView itemTrackedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedCardImage == null) {
        break missingId;
      }

      id = R.id.itemTrackedDescription;
      TextView itemTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDescription == null) {
        break missingId;
      }

      id = R.id.itemTrackedDropDown;
      ImageView itemTrackedDropDown = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDropDown == null) {
        break missingId;
      }

      id = R.id.itemTrackedImage;
      ImageView itemTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedImage == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutBlocked;
      CardView itemTrackedLayoutBlocked = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutBlocked == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutFence;
      View itemTrackedLayoutFence = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutFence == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutIndicatorFence;
      CardView itemTrackedLayoutIndicatorFence = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutIndicatorFence == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutIndicatorsOne;
      LinearLayout itemTrackedLayoutIndicatorsOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutIndicatorsOne == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutSpeed;
      CardView itemTrackedLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutState;
      CardView itemTrackedLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutState == null) {
        break missingId;
      }

      id = R.id.itemTrackedTextSpeed;
      TextView itemTrackedTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedTextSpeed == null) {
        break missingId;
      }

      id = R.id.itemTrackedTextState;
      TextView itemTrackedTextState = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedTextState == null) {
        break missingId;
      }

      id = R.id.itemTrackedUpdate;
      TextView itemTrackedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedUpdate == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point, so the constructor receives only non-null
      // views.
      return new ItemTrackedSkeletonBinding((ConstraintLayout) rootView,
          itemTrackedButtonDropDown, itemTrackedCardImage, itemTrackedDescription,
          itemTrackedDropDown, itemTrackedImage, itemTrackedLayoutBlocked, itemTrackedLayoutFence,
          itemTrackedLayoutIndicatorFence, itemTrackedLayoutIndicatorsOne, itemTrackedLayoutSpeed,
          itemTrackedLayoutState, itemTrackedTextSpeed, itemTrackedTextState, itemTrackedUpdate);
    }
    // Example: if only itemTrackedTextSpeed is absent, the first eleven lookups pass and id holds
    // R.id.itemTrackedTextSpeed. getResourceName then turns it into a "package:id/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that does not match this class, and the caller never receives
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
