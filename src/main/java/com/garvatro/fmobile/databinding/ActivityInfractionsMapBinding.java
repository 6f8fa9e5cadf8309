/*
 * Gives typed references to the views of the activity_infractions_map layout so callers can reach
 * them without their own ID lookups. A caller gets an instance either from inflate, which inflates
 * the layout and passes its root to bind, or from bind directly on a root that is already
 * inflated. bind fetches each required child by resource ID in a fixed order and builds the object
 * only once every lookup has succeeded; otherwise it throws, naming the first ID it could not
 * find. All references are final, so one instance stays tied to the single view tree it was bound
 * to.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SelectorMap;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.here.sdk.mapview.MapView;

@SuppressWarnings("all")
public final class ActivityInfractionsMapBinding implements ViewBinding {
  /**
   * This is the same object as infractionsMapRoot; it is kept private and returned through getRoot
   * as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView infractionsMapCenterMap;

  @NonNull
  public final CardView infractionsMapCluster;

  @NonNull
  public final CardView infractionsMapDescription;

  @NonNull
  public final TextView infractionsMapDetailInfractionAddress;

  @NonNull
  public final TextView infractionsMapDetailInfractionAddressValue;

  @NonNull
  public final TextView infractionsMapDetailInfractionDate;

  @NonNull
  public final TextView infractionsMapDetailInfractionDateValue;

  @NonNull
  public final TextView infractionsMapDetailInfractionDescription;

  /**
   * The divider is held as a plain View, so callers get only View methods from this field.
   */
  @NonNull
  public final View infractionsMapDetailInfractionDividerOne;

  @NonNull
  public final TextView infractionsMapDetailInfractionDriver;

  @NonNull
  public final TextView infractionsMapDetailInfractionDriverValue;

  @NonNull
  public final ImageView infractionsMapDetailInfractionIcon;

  @NonNull
  public final ShimmerFrameLayout infractionsMapDetailInfractionIconShimmer;

  @NonNull
  public final ConstraintLayout infractionsMapDetailInfractionLayout;

  @NonNull
  public final TextView infractionsMapDetailInfractionPoints;

  @NonNull
  public final TextView infractionsMapDetailInfractionPointsValue;

  @NonNull
  public final ConstraintLayout infractionsMapDetailInfractionRoot;

  @NonNull
  public final TextView infractionsMapDetailInfractionSpeed;

  @NonNull
  public final TextView infractionsMapDetailInfractionSpeedValue;

  @NonNull
  public final ImageView infractionsMapIcBoundMap;

  @NonNull
  public final ImageView infractionsMapIcCluster;

  @NonNull
  public final ImageView infractionsMapIcDescription;

  @NonNull
  public final ImageView infractionsMapIcLayerMap;

  @NonNull
  public final CardView infractionsMapLayerMap;

  @NonNull
  public final SelectorMap infractionsMapLayoutSelectorMap;

  @NonNull
  public final FrameLayout infractionsMapLoading;

  /**
   * The binding only stores this reference and calls no MapView method itself.
   */
  @NonNull
  public final MapView infractionsMapMap;

  /**
   * Unlike the other fields, this is not a child found by ID but the root view itself, assigned in
   * bind by casting rootView.
   */
  @NonNull
  public final ConstraintLayout infractionsMapRoot;

  /**
   * The type is the project's own Toolbar from the ui.component package, as the import shows, not
   * the androidx Toolbar.
   */
  @NonNull
  public final Toolbar infractionsMapToolbar;

  /**
   * Held as a plain View, like the divider, so no cast to a narrower type is made for it.
   */
  @NonNull
  public final View infractionsMapViewSelectorMap;

  /**
   * The constructor is private, so instances come only from bind, and only after bind has found
   * every view; this is what lets each field be marked NonNull.
   */
  private ActivityInfractionsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView infractionsMapCenterMap, @NonNull CardView infractionsMapCluster,
      @NonNull CardView infractionsMapDescription,
      @NonNull TextView infractionsMapDetailInfractionAddress,
      @NonNull TextView infractionsMapDetailInfractionAddressValue,
      @NonNull TextView infractionsMapDetailInfractionDate,
      @NonNull TextView infractionsMapDetailInfractionDateValue,
      @NonNull TextView infractionsMapDetailInfractionDescription,
      @NonNull View infractionsMapDetailInfractionDividerOne,
      @NonNull TextView infractionsMapDetailInfractionDriver,
      @NonNull TextView infractionsMapDetailInfractionDriverValue,
      @NonNull ImageView infractionsMapDetailInfractionIcon,
      @NonNull ShimmerFrameLayout infractionsMapDetailInfractionIconShimmer,
      @NonNull ConstraintLayout infractionsMapDetailInfractionLayout,
      @NonNull TextView infractionsMapDetailInfractionPoints,
      @NonNull TextView infractionsMapDetailInfractionPointsValue,
      @NonNull ConstraintLayout infractionsMapDetailInfractionRoot,
      @NonNull TextView infractionsMapDetailInfractionSpeed,
      @NonNull TextView infractionsMapDetailInfractionSpeedValue,
      @NonNull ImageView infractionsMapIcBoundMap, @NonNull ImageView infractionsMapIcCluster,
      @NonNull ImageView infractionsMapIcDescription, @NonNull ImageView infractionsMapIcLayerMap,
      @NonNull CardView infractionsMapLayerMap,
      @NonNull SelectorMap infractionsMapLayoutSelectorMap,
      @NonNull FrameLayout infractionsMapLoading, @NonNull MapView infractionsMapMap,
      @NonNull ConstraintLayout infractionsMapRoot, @NonNull Toolbar infractionsMapToolbar,
      @NonNull View infractionsMapViewSelectorMap) {
    // References are stored exactly as bind passes them; no views are created here.
    this.rootView = rootView;
    this.infractionsMapCenterMap = infractionsMapCenterMap;
    this.infractionsMapCluster = infractionsMapCluster;
    this.infractionsMapDescription = infractionsMapDescription;
    this.infractionsMapDetailInfractionAddress = infractionsMapDetailInfractionAddress;
    this.infractionsMapDetailInfractionAddressValue = infractionsMapDetailInfractionAddressValue;
    this.infractionsMapDetailInfractionDate = infractionsMapDetailInfractionDate;
    this.infractionsMapDetailInfractionDateValue = infractionsMapDetailInfractionDateValue;
    this.infractionsMapDetailInfractionDescription = infractionsMapDetailInfractionDescription;
    this.infractionsMapDetailInfractionDividerOne = infractionsMapDetailInfractionDividerOne;
    this.infractionsMapDetailInfractionDriver = infractionsMapDetailInfractionDriver;
    this.infractionsMapDetailInfractionDriverValue = infractionsMapDetailInfractionDriverValue;
    this.infractionsMapDetailInfractionIcon = infractionsMapDetailInfractionIcon;
    this.infractionsMapDetailInfractionIconShimmer = infractionsMapDetailInfractionIconShimmer;
    this.infractionsMapDetailInfractionLayout = infractionsMapDetailInfractionLayout;
    this.infractionsMapDetailInfractionPoints = infractionsMapDetailInfractionPoints;
    this.infractionsMapDetailInfractionPointsValue = infractionsMapDetailInfractionPointsValue;
    this.infractionsMapDetailInfractionRoot = infractionsMapDetailInfractionRoot;
    this.infractionsMapDetailInfractionSpeed = infractionsMapDetailInfractionSpeed;
    this.infractionsMapDetailInfractionSpeedValue = infractionsMapDetailInfractionSpeedValue;
    this.infractionsMapIcBoundMap = infractionsMapIcBoundMap;
    this.infractionsMapIcCluster = infractionsMapIcCluster;
    this.infractionsMapIcDescription = infractionsMapIcDescription;
    this.infractionsMapIcLayerMap = infractionsMapIcLayerMap;
    this.infractionsMapLayerMap = infractionsMapLayerMap;
    this.infractionsMapLayoutSelectorMap = infractionsMapLayoutSelectorMap;
    this.infractionsMapLoading = infractionsMapLoading;
    this.infractionsMapMap = infractionsMapMap;
    this.infractionsMapRoot = infractionsMapRoot;
    this.infractionsMapToolbar = infractionsMapToolbar;
    this.infractionsMapViewSelectorMap = infractionsMapViewSelectorMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, the same ConstraintLayout held by
    // infractionsMapRoot.
    return rootView;
  }

  @NonNull
  public static ActivityInfractionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfractionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than the parent, which is what bind needs. The parent is still passed so the inflater can
    // give the root layout params suited to it.
    View root = inflater.inflate(R.layout.activity_infractions_map, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here fails with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID, so a caller never receives a
    // partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityInfractionsMapBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it still names the view that was absent,
    // which the message after the block relies on.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw that follows it. The only
    // way to leave the block otherwise is the return at its end, so code after the block runs only
    // on failure.
    missingId: {
      id = R.id.infractionsMapCenterMap;
      // findChildViewById is generic, so the assignment inserts a cast to the declared type. A
      // view with the right ID but the wrong class therefore fails here with a ClassCastException,
      // not with the missing-ID message.
      CardView infractionsMapCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapCenterMap == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest. For example, if both infractionsMapCluster and infractionsMapToolbar are absent,
      // the block breaks here with id equal to R.id.infractionsMapCluster, and the toolbar is
      // never looked up.
      id = R.id.infractionsMapCluster;
      CardView infractionsMapCluster = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapCluster == null) {
        break missingId;
      }

      id = R.id.infractionsMapDescription;
      CardView infractionsMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDescription == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionAddress;
      TextView infractionsMapDetailInfractionAddress = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionAddress == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionAddressValue;
      TextView infractionsMapDetailInfractionAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionAddressValue == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDate;
      TextView infractionsMapDetailInfractionDate = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDate == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDateValue;
      TextView infractionsMapDetailInfractionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDateValue == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDescription;
      TextView infractionsMapDetailInfractionDescription = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDescription == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDividerOne;
      // The target type is View, so any view class carrying this ID is accepted.
      View infractionsMapDetailInfractionDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDividerOne == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDriver;
      TextView infractionsMapDetailInfractionDriver = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDriver == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionDriverValue;
      TextView infractionsMapDetailInfractionDriverValue = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionDriverValue == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionIcon;
      ImageView infractionsMapDetailInfractionIcon = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionIcon == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionIconShimmer;
      // ShimmerFrameLayout comes from the Facebook shimmer library, so the view with this ID must
      // be that class or a subclass for the cast to succeed.
      ShimmerFrameLayout infractionsMapDetailInfractionIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionIconShimmer == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionLayout;
      ConstraintLayout infractionsMapDetailInfractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionLayout == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionPoints;
      TextView infractionsMapDetailInfractionPoints = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionPoints == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionPointsValue;
      TextView infractionsMapDetailInfractionPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionPointsValue == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionRoot;
      ConstraintLayout infractionsMapDetailInfractionRoot = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionRoot == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionSpeed;
      TextView infractionsMapDetailInfractionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionSpeed == null) {
        break missingId;
      }

      id = R.id.infractionsMapDetailInfractionSpeedValue;
      TextView infractionsMapDetailInfractionSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapDetailInfractionSpeedValue == null) {
        break missingId;
      }

      id = R.id.infractionsMapIcBoundMap;
      ImageView infractionsMapIcBoundMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapIcBoundMap == null) {
        break missingId;
      }

      id = R.id.infractionsMapIcCluster;
      ImageView infractionsMapIcCluster = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapIcCluster == null) {
        break missingId;
      }

      id = R.id.infractionsMapIcDescription;
      ImageView infractionsMapIcDescription = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapIcDescription == null) {
        break missingId;
      }

      id = R.id.infractionsMapIcLayerMap;
      ImageView infractionsMapIcLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapIcLayerMap == null) {
        break missingId;
      }

      id = R.id.infractionsMapLayerMap;
      CardView infractionsMapLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapLayerMap == null) {
        break missingId;
      }

      id = R.id.infractionsMapLayoutSelectorMap;
      // SelectorMap is a project component, and the view found under this ID must be an instance
      // of it.
      SelectorMap infractionsMapLayoutSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapLayoutSelectorMap == null) {
        break missingId;
      }

      id = R.id.infractionsMapLoading;
      FrameLayout infractionsMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapLoading == null) {
        break missingId;
      }

      id = R.id.infractionsMapMap;
      // The map is looked up like the other views; nothing here configures it, and an absent ID
      // breaks out like any other.
      MapView infractionsMapMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapMap == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is not updated for it. A root of another class
      // therefore throws a ClassCastException here, before the toolbar and selector views are
      // searched, rather than producing the missing-ID message.
      ConstraintLayout infractionsMapRoot = (ConstraintLayout) rootView;

      id = R.id.infractionsMapToolbar;
      // This is the project Toolbar, so a view of the androidx Toolbar class under this ID would
      // fail the cast.
      Toolbar infractionsMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapToolbar == null) {
        break missingId;
      }

      id = R.id.infractionsMapViewSelectorMap;
      // This is the last lookup; once it succeeds, all the views that are looked up by ID have
      // been found.
      View infractionsMapViewSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (infractionsMapViewSelectorMap == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again here, giving the same object
      // that infractionsMapRoot holds, so getRoot and infractionsMapRoot always return the
      // identical view.
      return new ActivityInfractionsMapBinding((ConstraintLayout) rootView,
          infractionsMapCenterMap, infractionsMapCluster, infractionsMapDescription,
          infractionsMapDetailInfractionAddress, infractionsMapDetailInfractionAddressValue,
          infractionsMapDetailInfractionDate, infractionsMapDetailInfractionDateValue,
          infractionsMapDetailInfractionDescription, infractionsMapDetailInfractionDividerOne,
          infractionsMapDetailInfractionDriver, infractionsMapDetailInfractionDriverValue,
          infractionsMapDetailInfractionIcon, infractionsMapDetailInfractionIconShimmer,
          infractionsMapDetailInfractionLayout, infractionsMapDetailInfractionPoints,
          infractionsMapDetailInfractionPointsValue, infractionsMapDetailInfractionRoot,
          infractionsMapDetailInfractionSpeed, infractionsMapDetailInfractionSpeedValue,
          infractionsMapIcBoundMap, infractionsMapIcCluster, infractionsMapIcDescription,
          infractionsMapIcLayerMap, infractionsMapLayerMap, infractionsMapLayoutSelectorMap,
          infractionsMapLoading, infractionsMapMap, infractionsMapRoot, infractionsMapToolbar,
          infractionsMapViewSelectorMap);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as
    // package:id/infractionsMapToolbar, so the message names the view instead of a number. It
    // throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, which callers of inflate
    // also receive, since inflate passes straight through to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
