/*
 * Wraps one inflated item_events_skeleton layout and exposes its ten required child views as final
 * fields, so callers reach them without repeated findViewById calls. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every child by ID in a fixed order and
 * calls the private constructor only once all of them are found. A layout missing any of them ends
 * bind with a NullPointerException naming the first absent ID, and a root that is not a
 * ConstraintLayout ends it with a ClassCastException.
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

public final class ItemEventsSkeletonBinding implements ViewBinding {
  /**
   * Holds the same view that was handed to bind, cast to ConstraintLayout; getRoot returns this
   * object, and every field below sits inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView routsEventEndDateEvent;

  @NonNull
  public final CardView routsEventsArrowLeft;

  @NonNull
  public final CardView routsEventsArrowRight;

  @NonNull
  public final View routsEventsDividerDate;

  @NonNull
  public final ImageView routsEventsIc;

  @NonNull
  public final View routsEventsLayoutDivider;

  @NonNull
  public final LinearLayout routsEventsLayoutSkeleton;

  @NonNull
  public final TextView routsEventsQuantityHour;

  @NonNull
  public final TextView routsEventsQuantityKm;

  @NonNull
  public final TextView routsEventsStartDateEvent;

  /**
   * Private, so instances come only from bind. Arguments are positional and several share a type
   * (four TextViews, two CardViews, two plain Views), so swapping two of the same type still
   * compiles but points a field at the wrong view.
   */
  private ItemEventsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView routsEventEndDateEvent, @NonNull CardView routsEventsArrowLeft,
      @NonNull CardView routsEventsArrowRight, @NonNull View routsEventsDividerDate,
      @NonNull ImageView routsEventsIc, @NonNull View routsEventsLayoutDivider,
      @NonNull LinearLayout routsEventsLayoutSkeleton, @NonNull TextView routsEventsQuantityHour,
      @NonNull TextView routsEventsQuantityKm, @NonNull TextView routsEventsStartDateEvent) {
    this.rootView = rootView;
    this.routsEventEndDateEvent = routsEventEndDateEvent;
    this.routsEventsArrowLeft = routsEventsArrowLeft;
    this.routsEventsArrowRight = routsEventsArrowRight;
    this.routsEventsDividerDate = routsEventsDividerDate;
    this.routsEventsIc = routsEventsIc;
    this.routsEventsLayoutDivider = routsEventsLayoutDivider;
    this.routsEventsLayoutSkeleton = routsEventsLayoutSkeleton;
    this.routsEventsQuantityHour = routsEventsQuantityHour;
    this.routsEventsQuantityKm = routsEventsQuantityKm;
    this.routsEventsStartDateEvent = routsEventsStartDateEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams by
    // any container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching makes the inflater return the new root rather than
    // parent, which bind needs; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_events_skeleton, parent, false);
    // A true attachToParent needs a non-null parent, since otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent the error names the earliest:
      // with both routsEventsIc and routsEventsQuantityKm gone, id is left at routsEventsIc.
      id = R.id.routsEventEndDateEvent;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none of them carries the ID.
      TextView routsEventEndDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (routsEventEndDateEvent == null) {
        break missingId;
      }

      id = R.id.routsEventsArrowLeft;
      CardView routsEventsArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsArrowLeft == null) {
        break missingId;
      }

      id = R.id.routsEventsArrowRight;
      CardView routsEventsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsArrowRight == null) {
        break missingId;
      }

      id = R.id.routsEventsDividerDate;
      View routsEventsDividerDate = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsDividerDate == null) {
        break missingId;
      }

      id = R.id.routsEventsIc;
      ImageView routsEventsIc = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsIc == null) {
        break missingId;
      }

      id = R.id.routsEventsLayoutDivider;
      View routsEventsLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsLayoutDivider == null) {
        break missingId;
      }

      id = R.id.routsEventsLayoutSkeleton;
      LinearLayout routsEventsLayoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsLayoutSkeleton == null) {
        break missingId;
      }

      id = R.id.routsEventsQuantityHour;
      TextView routsEventsQuantityHour = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsQuantityHour == null) {
        break missingId;
      }

      id = R.id.routsEventsQuantityKm;
      TextView routsEventsQuantityKm = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsQuantityKm == null) {
        break missingId;
      }

      id = R.id.routsEventsStartDateEvent;
      TextView routsEventsStartDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsStartDateEvent == null) {
        break missingId;
      }

      // The cast comes only after all ten lookups pass, so a root of another type with every child
      // present fails here with ClassCastException instead of the missing-view error.
      return new ItemEventsSkeletonBinding((ConstraintLayout) rootView, routsEventEndDateEvent,
          routsEventsArrowLeft, routsEventsArrowRight, routsEventsDividerDate, routsEventsIc,
          routsEventsLayoutDivider, routsEventsLayoutSkeleton, routsEventsQuantityHour,
          routsEventsQuantityKm, routsEventsStartDateEvent);
    }
    // This returns package:type/entry, for example "com.garvatro.fmobile:id/routsEventsIc". An ID
    // with no resource name throws Resources.NotFoundException instead of producing the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null field, which the @NonNull
    // annotations on the fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
