/*
 * Inflates the item_events_detail layout and holds typed, non-null references to its ten named
 * child views, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind checks every required id
 * and only then calls the private constructor, so an instance exists only when all ten views were
 * found. The views sit in final fields that are never reassigned, which keeps one instance tied to
 * one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_events_detail.
 */
public final class ItemEventsDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as ConstraintLayout because bind casts the root to that
   * class; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRouteEventsDetailArrowLeft;

  @NonNull
  public final ImageView itemRouteEventsDetailArrowRight;

  @NonNull
  public final TextView itemRouteEventsDetailDateEnd;

  @NonNull
  public final TextView itemRouteEventsDetailDateStart;

  @NonNull
  public final TextView itemRouteEventsDetailHourEnd;

  @NonNull
  public final TextView itemRouteEventsDetailHourStart;

  @NonNull
  public final ImageView itemRouteEventsDetailIconEndRoute;

  @NonNull
  public final ImageView itemRouteEventsDetailIconStartRoute;

  /**
   * Typed only as View, so callers get just the base View API for this child, and bind accepts
   * whatever view class carries this id.
   */
  @NonNull
  public final View itemRouteEventsDetailStartEndRoute;

  /**
   * A nested list inside this item; the binding only locates it, and setting its contents is left
   * to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView itemRouteEventsDetailTimeline;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private ItemEventsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRouteEventsDetailArrowLeft,
      @NonNull ImageView itemRouteEventsDetailArrowRight,
      @NonNull TextView itemRouteEventsDetailDateEnd,
      @NonNull TextView itemRouteEventsDetailDateStart,
      @NonNull TextView itemRouteEventsDetailHourEnd,
      @NonNull TextView itemRouteEventsDetailHourStart,
      @NonNull ImageView itemRouteEventsDetailIconEndRoute,
      @NonNull ImageView itemRouteEventsDetailIconStartRoute,
      @NonNull View itemRouteEventsDetailStartEndRoute,
      @NonNull RecyclerView itemRouteEventsDetailTimeline) {
    this.rootView = rootView;
    this.itemRouteEventsDetailArrowLeft = itemRouteEventsDetailArrowLeft;
    this.itemRouteEventsDetailArrowRight = itemRouteEventsDetailArrowRight;
    this.itemRouteEventsDetailDateEnd = itemRouteEventsDetailDateEnd;
    this.itemRouteEventsDetailDateStart = itemRouteEventsDetailDateStart;
    this.itemRouteEventsDetailHourEnd = itemRouteEventsDetailHourEnd;
    this.itemRouteEventsDetailHourStart = itemRouteEventsDetailHourStart;
    this.itemRouteEventsDetailIconEndRoute = itemRouteEventsDetailIconEndRoute;
    this.itemRouteEventsDetailIconStartRoute = itemRouteEventsDetailIconStartRoute;
    this.itemRouteEventsDetailStartEndRoute = itemRouteEventsDetailStartEndRoute;
    this.itemRouteEventsDetailTimeline = itemRouteEventsDetailTimeline;
  }

  /**
   * Returns the root stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout attributes get no
   * parent to produce layout params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent; parent,
    // when given, still supplies the layout params built from the root's layout attributes.
    View root = inflater.inflate(R.layout.item_events_detail, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out of it with id still holding the id just tried, so
    // the code after the block knows which view was missing.
    missingId: {
      // id is reassigned right before each lookup; keep each assignment paired with its lookup, or
      // a failure would report the wrong name.
      id = R.id.itemRouteEventsDetailArrowLeft;
      ImageView itemRouteEventsDetailArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailArrowLeft == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailArrowRight;
      ImageView itemRouteEventsDetailArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailArrowRight == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailDateEnd;
      TextView itemRouteEventsDetailDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailDateEnd == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailDateStart;
      TextView itemRouteEventsDetailDateStart = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailDateStart == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailHourEnd;
      TextView itemRouteEventsDetailHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailHourEnd == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailHourStart;
      TextView itemRouteEventsDetailHourStart = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailHourStart == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailIconEndRoute;
      ImageView itemRouteEventsDetailIconEndRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailIconEndRoute == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailIconStartRoute;
      ImageView itemRouteEventsDetailIconStartRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailIconStartRoute == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailStartEndRoute;
      View itemRouteEventsDetailStartEndRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailStartEndRoute == null) {
        break missingId;
      }

      id = R.id.itemRouteEventsDetailTimeline;
      RecyclerView itemRouteEventsDetailTimeline = ViewBindings.findChildViewById(rootView, id);
      if (itemRouteEventsDetailTimeline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemEventsDetailBinding((ConstraintLayout) rootView,
          itemRouteEventsDetailArrowLeft, itemRouteEventsDetailArrowRight,
          itemRouteEventsDetailDateEnd, itemRouteEventsDetailDateStart,
          itemRouteEventsDetailHourEnd, itemRouteEventsDetailHourStart,
          itemRouteEventsDetailIconEndRoute, itemRouteEventsDetailIconStartRoute,
          itemRouteEventsDetailStartEndRoute, itemRouteEventsDetailTimeline);
    }
    // Example: if both arrow views are found but itemRouteEventsDetailDateEnd is not, id still
    // holds R.id.itemRouteEventsDetailDateEnd here, and its full resource name is fetched for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException naming the id; no binding is built, so no
    // partly filled instance reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
