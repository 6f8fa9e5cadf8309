/*
 * Holds the views of the activity_routes_and_events_detail layout: nineteen fields covering text,
 * image, card, button, loading and map-selector views under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind searches for eighteen ids below the root in a fixed
 * order and reuses the root itself for the nineteenth field. Only when every search succeeds does
 * bind call the private constructor, so a returned binding has no null field, and its fields do
 * not change afterwards.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SelectorMap;

/**
 * Binding for activity_routes_and_events_detail.
 */
public final class ActivityRoutesAndEventsDetailBinding implements ViewBinding {
  /**
   * Same object as routesEventsDetailRoot; bind stores the root view in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SelectorMap is a project component class, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SelectorMap routesAndEventsLayoutSelectorMap;

  /**
   * Typed as plain View, so a view of any class satisfies the lookup, and callers get only the
   * View API unless they cast it themselves.
   */
  @NonNull
  public final View routesAndEventsViewSelectorMap;

  @NonNull
  public final TextView routesEventDetailDriver;

  @NonNull
  public final ImageView routesEventDetailImageIgnition;

  @NonNull
  public final TextView routesEventDetailLabelIgnition;

  @NonNull
  public final TextView routesEventsDetailAddress;

  @NonNull
  public final TextView routesEventsDetailAlert;

  @NonNull
  public final ImageView routesEventsDetailArrowBack;

  @NonNull
  public final CardView routesEventsDetailBoundMap;

  @NonNull
  public final Button routesEventsDetailButtonCreateEditPointReference;

  @NonNull
  public final TextView routesEventsDetailCity;

  @NonNull
  public final CardView routesEventsDetailLayerSelect;

  @NonNull
  public final FrameLayout routesEventsDetailLoading;

  @NonNull
  public final ImageView routesEventsDetailOpenOut;

  @NonNull
  public final TextView routesEventsDetailPointReferenceDescription;

  /**
   * Not found by search: it is the root passed to bind, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout routesEventsDetailRoot;

  @NonNull
  public final TextView routesEventsDetailSpeed;

  /**
   * Also a plain View, like routesAndEventsViewSelectorMap.
   */
  @NonNull
  public final View routesEventsDetailStateIgnition;

  @NonNull
  public final TextView routesEventsDetailTitle;

  /**
   * Private; its twenty arguments, the root plus nineteen views, are stored as given with no
   * checks of its own.
   */
  private ActivityRoutesAndEventsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectorMap routesAndEventsLayoutSelectorMap,
      @NonNull View routesAndEventsViewSelectorMap, @NonNull TextView routesEventDetailDriver,
      @NonNull ImageView routesEventDetailImageIgnition,
      @NonNull TextView routesEventDetailLabelIgnition, @NonNull TextView routesEventsDetailAddress,
      @NonNull TextView routesEventsDetailAlert, @NonNull ImageView routesEventsDetailArrowBack,
      @NonNull CardView routesEventsDetailBoundMap,
      @NonNull Button routesEventsDetailButtonCreateEditPointReference,
      @NonNull TextView routesEventsDetailCity, @NonNull CardView routesEventsDetailLayerSelect,
      @NonNull FrameLayout routesEventsDetailLoading, @NonNull ImageView routesEventsDetailOpenOut,
      @NonNull TextView routesEventsDetailPointReferenceDescription,
      @NonNull ConstraintLayout routesEventsDetailRoot, @NonNull TextView routesEventsDetailSpeed,
      @NonNull View routesEventsDetailStateIgnition, @NonNull TextView routesEventsDetailTitle) {
    // The order of these assignments does not matter; all fields are final and each is set exactly
    // once here.
    this.rootView = rootView;
    this.routesAndEventsLayoutSelectorMap = routesAndEventsLayoutSelectorMap;
    this.routesAndEventsViewSelectorMap = routesAndEventsViewSelectorMap;
    this.routesEventDetailDriver = routesEventDetailDriver;
    this.routesEventDetailImageIgnition = routesEventDetailImageIgnition;
    this.routesEventDetailLabelIgnition = routesEventDetailLabelIgnition;
    this.routesEventsDetailAddress = routesEventsDetailAddress;
    this.routesEventsDetailAlert = routesEventsDetailAlert;
    this.routesEventsDetailArrowBack = routesEventsDetailArrowBack;
    this.routesEventsDetailBoundMap = routesEventsDetailBoundMap;
    this.routesEventsDetailButtonCreateEditPointReference = routesEventsDetailButtonCreateEditPointReference;
    this.routesEventsDetailCity = routesEventsDetailCity;
    this.routesEventsDetailLayerSelect = routesEventsDetailLayerSelect;
    this.routesEventsDetailLoading = routesEventsDetailLoading;
    this.routesEventsDetailOpenOut = routesEventsDetailOpenOut;
    this.routesEventsDetailPointReferenceDescription = routesEventsDetailPointReferenceDescription;
    this.routesEventsDetailRoot = routesEventsDetailRoot;
    this.routesEventsDetailSpeed = routesEventsDetailSpeed;
    this.routesEventsDetailStateIgnition = routesEventsDetailStateIgnition;
    this.routesEventsDetailTitle = routesEventsDetailTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is also routesEventsDetailRoot, so
   * either can serve as the tree's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutesAndEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutesAndEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params for the root. Attaching, when asked for, is
    // done separately by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_routes_and_events_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutesAndEventsDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the constructor and goes to the error path; id
    // always names the lookup that was just tried.
    missingId: {
      id = R.id.routesAndEventsLayoutSelectorMap;
      // The search order follows the field order, so when several views are absent only the first
      // of them in this order is reported.
      SelectorMap routesAndEventsLayoutSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (routesAndEventsLayoutSelectorMap == null) {
        break missingId;
      }

      id = R.id.routesAndEventsViewSelectorMap;
      // Because the expected type is View, a view under this id can fail the search only by being
      // absent, never because of its class.
      View routesAndEventsViewSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (routesAndEventsViewSelectorMap == null) {
        break missingId;
      }

      id = R.id.routesEventDetailDriver;
      TextView routesEventDetailDriver = ViewBindings.findChildViewById(rootView, id);
      if (routesEventDetailDriver == null) {
        break missingId;
      }

      id = R.id.routesEventDetailImageIgnition;
      ImageView routesEventDetailImageIgnition = ViewBindings.findChildViewById(rootView, id);
      if (routesEventDetailImageIgnition == null) {
        break missingId;
      }

      id = R.id.routesEventDetailLabelIgnition;
      TextView routesEventDetailLabelIgnition = ViewBindings.findChildViewById(rootView, id);
      if (routesEventDetailLabelIgnition == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailAddress;
      TextView routesEventsDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailAddress == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailAlert;
      TextView routesEventsDetailAlert = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailAlert == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailArrowBack;
      ImageView routesEventsDetailArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailArrowBack == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailBoundMap;
      CardView routesEventsDetailBoundMap = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailBoundMap == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailButtonCreateEditPointReference;
      Button routesEventsDetailButtonCreateEditPointReference = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailButtonCreateEditPointReference == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailCity;
      TextView routesEventsDetailCity = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailCity == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailLayerSelect;
      CardView routesEventsDetailLayerSelect = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailLayerSelect == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailLoading;
      // The found view must be a FrameLayout or a subclass; a different container type under this
      // id throws ClassCastException.
      FrameLayout routesEventsDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailLoading == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailOpenOut;
      ImageView routesEventsDetailOpenOut = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailOpenOut == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailPointReferenceDescription;
      TextView routesEventsDetailPointReferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailPointReferenceDescription == null) {
        break missingId;
      }

      // The root carries this id, and the child search looks only below the root.
      ConstraintLayout routesEventsDetailRoot = (ConstraintLayout) rootView;

      // id is not updated for the root step, so it still holds
      // R.id.routesEventsDetailPointReferenceDescription until this assignment. That causes no
      // wrong message, because the root step never breaks.
      id = R.id.routesEventsDetailSpeed;
      TextView routesEventsDetailSpeed = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailSpeed == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailStateIgnition;
      View routesEventsDetailStateIgnition = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailStateIgnition == null) {
        break missingId;
      }

      id = R.id.routesEventsDetailTitle;
      TextView routesEventsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsDetailTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same reference already held in
      // routesEventsDetailRoot, so the two fields end up identical.
      return new ActivityRoutesAndEventsDetailBinding((ConstraintLayout) rootView,
          routesAndEventsLayoutSelectorMap, routesAndEventsViewSelectorMap, routesEventDetailDriver,
          routesEventDetailImageIgnition, routesEventDetailLabelIgnition, routesEventsDetailAddress,
          routesEventsDetailAlert, routesEventsDetailArrowBack, routesEventsDetailBoundMap,
          routesEventsDetailButtonCreateEditPointReference, routesEventsDetailCity,
          routesEventsDetailLayerSelect, routesEventsDetailLoading, routesEventsDetailOpenOut,
          routesEventsDetailPointReferenceDescription, routesEventsDetailRoot,
          routesEventsDetailSpeed, routesEventsDetailStateIgnition, routesEventsDetailTitle);
    }
    // Example: if the first nine searches succeed and
    // routesEventsDetailButtonCreateEditPointReference is absent, id equals that resource id and
    // the message carries its full resource name; the remaining eight searches never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches the ClassCastException from a wrong
    // view type will not see this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
