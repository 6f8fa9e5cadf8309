/*
 * Binds the item_tracked layout to final, typed references to its root and to the child views
 * found under it by ID. Callers either inflate a fresh tree through one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already hold. bind looks up each
 * child in a fixed order and builds the binding only after every lookup succeeds. The first
 * missing ID ends the lookups and is reported by resource name in a NullPointerException. The
 * fields never change after construction, so a binding stays tied to the one view tree it was made
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one view reference per bound child plus the root; instances come only from bind, because
 * the constructor is private.
 */
public final class ItemTrackedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTrackedAddress;

  @NonNull
  public final ImageView itemTrackedAddressAndPointImage;

  @NonNull
  public final CardView itemTrackedBatteryLayout;

  @NonNull
  public final CardView itemTrackedButtonUpdate;

  @NonNull
  public final CardView itemTrackedCardImage;

  @NonNull
  public final TextView itemTrackedDescription;

  @NonNull
  public final TextView itemTrackedDescriptionLayoutUpdate;

  /**
   * Declared as a plain View, so bind accepts any view type under this ID and callers get only
   * View methods.
   */
  @NonNull
  public final View itemTrackedDivider;

  @NonNull
  public final TextView itemTrackedDriver;

  @NonNull
  public final ImageView itemTrackedDriverImage;

  @NonNull
  public final ImageView itemTrackedFavorite;

  @NonNull
  public final ImageView itemTrackedIconBattery;

  @NonNull
  public final ImageView itemTrackedIconVoltz;

  @NonNull
  public final ImageView itemTrackedImage;

  @NonNull
  public final ImageView itemTrackedImageState;

  @NonNull
  public final CardView itemTrackedLayoutBlocked;

  /**
   * Also a plain View, unlike the CardView fields around it, so no narrower type is assumed for
   * it.
   */
  @NonNull
  public final View itemTrackedLayoutFence;

  @NonNull
  public final CardView itemTrackedLayoutFuel;

  @NonNull
  public final CardView itemTrackedLayoutIndicatorFence;

  /**
   * A FlexboxLayout from the flexbox library, so that library must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final FlexboxLayout itemTrackedLayoutIndicatorsOne;

  @NonNull
  public final FrameLayout itemTrackedLayoutLoading;

  @NonNull
  public final CardView itemTrackedLayoutSpeed;

  @NonNull
  public final CardView itemTrackedLayoutState;

  @NonNull
  public final CardView itemTrackedLayoutTemperature;

  @NonNull
  public final FrameLayout itemTrackedLayoutUpdate;

  /**
   * This field and the one for the temperature list are RecyclerViews that the binding only finds;
   * adapters and layout managers must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView itemTrackedListFuel;

  @NonNull
  public final RecyclerView itemTrackedListTemperature;

  @NonNull
  public final TextView itemTrackedMessageLayoutUpdate;

  @NonNull
  public final TextView itemTrackedNameClient;

  @NonNull
  public final TextView itemTrackedTextSpeed;

  @NonNull
  public final TextView itemTrackedTextState;

  @NonNull
  public final TextView itemTrackedTimeLayoutUpdate;

  @NonNull
  public final TextView itemTrackedUpdate;

  @NonNull
  public final TextView itemTrackedValueBattery;

  @NonNull
  public final TextView itemTrackedValueVoltz;

  @NonNull
  public final CardView itemTrackedVoltzLayout;

  /**
   * A ConstraintLayout found beneath the root by line_item_view, so it is a descendant view and
   * not the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout lineItemView;

  /**
   * Private so that no binding can hold a null reference: bind calls it only after each lookup has
   * returned a view.
   */
  private ItemTrackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTrackedAddress, @NonNull ImageView itemTrackedAddressAndPointImage,
      @NonNull CardView itemTrackedBatteryLayout, @NonNull CardView itemTrackedButtonUpdate,
      @NonNull CardView itemTrackedCardImage, @NonNull TextView itemTrackedDescription,
      @NonNull TextView itemTrackedDescriptionLayoutUpdate, @NonNull View itemTrackedDivider,
      @NonNull TextView itemTrackedDriver, @NonNull ImageView itemTrackedDriverImage,
      @NonNull ImageView itemTrackedFavorite, @NonNull ImageView itemTrackedIconBattery,
      @NonNull ImageView itemTrackedIconVoltz, @NonNull ImageView itemTrackedImage,
      @NonNull ImageView itemTrackedImageState, @NonNull CardView itemTrackedLayoutBlocked,
      @NonNull View itemTrackedLayoutFence, @NonNull CardView itemTrackedLayoutFuel,
      @NonNull CardView itemTrackedLayoutIndicatorFence,
      @NonNull FlexboxLayout itemTrackedLayoutIndicatorsOne,
      @NonNull FrameLayout itemTrackedLayoutLoading, @NonNull CardView itemTrackedLayoutSpeed,
      @NonNull CardView itemTrackedLayoutState, @NonNull CardView itemTrackedLayoutTemperature,
      @NonNull FrameLayout itemTrackedLayoutUpdate, @NonNull RecyclerView itemTrackedListFuel,
      @NonNull RecyclerView itemTrackedListTemperature,
      @NonNull TextView itemTrackedMessageLayoutUpdate, @NonNull TextView itemTrackedNameClient,
      @NonNull TextView itemTrackedTextSpeed, @NonNull TextView itemTrackedTextState,
      @NonNull TextView itemTrackedTimeLayoutUpdate, @NonNull TextView itemTrackedUpdate,
      @NonNull TextView itemTrackedValueBattery, @NonNull TextView itemTrackedValueVoltz,
      @NonNull CardView itemTrackedVoltzLayout, @NonNull ConstraintLayout lineItemView) {
    this.rootView = rootView;
    this.itemTrackedAddress = itemTrackedAddress;
    this.itemTrackedAddressAndPointImage = itemTrackedAddressAndPointImage;
    this.itemTrackedBatteryLayout = itemTrackedBatteryLayout;
    this.itemTrackedButtonUpdate = itemTrackedButtonUpdate;
    this.itemTrackedCardImage = itemTrackedCardImage;
    this.itemTrackedDescription = itemTrackedDescription;
    this.itemTrackedDescriptionLayoutUpdate = itemTrackedDescriptionLayoutUpdate;
    this.itemTrackedDivider = itemTrackedDivider;
    this.itemTrackedDriver = itemTrackedDriver;
    this.itemTrackedDriverImage = itemTrackedDriverImage;
    this.itemTrackedFavorite = itemTrackedFavorite;
    this.itemTrackedIconBattery = itemTrackedIconBattery;
    this.itemTrackedIconVoltz = itemTrackedIconVoltz;
    this.itemTrackedImage = itemTrackedImage;
    this.itemTrackedImageState = itemTrackedImageState;
    this.itemTrackedLayoutBlocked = itemTrackedLayoutBlocked;
    this.itemTrackedLayoutFence = itemTrackedLayoutFence;
    this.itemTrackedLayoutFuel = itemTrackedLayoutFuel;
    this.itemTrackedLayoutIndicatorFence = itemTrackedLayoutIndicatorFence;
    this.itemTrackedLayoutIndicatorsOne = itemTrackedLayoutIndicatorsOne;
    this.itemTrackedLayoutLoading = itemTrackedLayoutLoading;
    this.itemTrackedLayoutSpeed = itemTrackedLayoutSpeed;
    this.itemTrackedLayoutState = itemTrackedLayoutState;
    this.itemTrackedLayoutTemperature = itemTrackedLayoutTemperature;
    this.itemTrackedLayoutUpdate = itemTrackedLayoutUpdate;
    this.itemTrackedListFuel = itemTrackedListFuel;
    this.itemTrackedListTemperature = itemTrackedListTemperature;
    this.itemTrackedMessageLayoutUpdate = itemTrackedMessageLayoutUpdate;
    this.itemTrackedNameClient = itemTrackedNameClient;
    this.itemTrackedTextSpeed = itemTrackedTextSpeed;
    this.itemTrackedTextState = itemTrackedTextState;
    this.itemTrackedTimeLayoutUpdate = itemTrackedTimeLayoutUpdate;
    this.itemTrackedUpdate = itemTrackedUpdate;
    this.itemTrackedValueBattery = itemTrackedValueBattery;
    this.itemTrackedValueVoltz = itemTrackedValueVoltz;
    this.itemTrackedVoltzLayout = itemTrackedVoltzLayout;
    this.lineItemView = lineItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, so a caller that inflated through this class adds or
    // reads this view rather than re-inflating.
    return rootView;
  }

  @NonNull
  public static ItemTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the tree is built detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than the
    // parent, which bind needs since it casts this view to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_tracked, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view; the caller must
    // pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ItemTrackedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup exit with break; reaching the return means all
    // lookups succeeded, so code after the block runs only on failure.
    missingId: {
      // id is overwritten before each lookup so that, after a break, it always holds the ID of the
      // view that was just not found.
      id = R.id.itemTrackedAddress;
      // The lookup searches beneath rootView; a view found under this ID that is not a TextView
      // fails the implicit cast here with ClassCastException rather than returning null.
      TextView itemTrackedAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedAddress == null) {
        break missingId;
      }

      id = R.id.itemTrackedAddressAndPointImage;
      ImageView itemTrackedAddressAndPointImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedAddressAndPointImage == null) {
        break missingId;
      }

      id = R.id.itemTrackedBatteryLayout;
      CardView itemTrackedBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedBatteryLayout == null) {
        break missingId;
      }

      id = R.id.itemTrackedButtonUpdate;
      CardView itemTrackedButtonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedButtonUpdate == null) {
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

      id = R.id.itemTrackedDescriptionLayoutUpdate;
      TextView itemTrackedDescriptionLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDescriptionLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.itemTrackedDivider;
      // A lookup for a plain View accepts any view under this ID, so only absence can make it
      // fail.
      View itemTrackedDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDivider == null) {
        break missingId;
      }

      id = R.id.itemTrackedDriver;
      TextView itemTrackedDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDriver == null) {
        break missingId;
      }

      id = R.id.itemTrackedDriverImage;
      ImageView itemTrackedDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedDriverImage == null) {
        break missingId;
      }

      id = R.id.itemTrackedFavorite;
      ImageView itemTrackedFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedFavorite == null) {
        break missingId;
      }

      id = R.id.itemTrackedIconBattery;
      ImageView itemTrackedIconBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedIconBattery == null) {
        break missingId;
      }

      id = R.id.itemTrackedIconVoltz;
      ImageView itemTrackedIconVoltz = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedIconVoltz == null) {
        break missingId;
      }

      id = R.id.itemTrackedImage;
      ImageView itemTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedImage == null) {
        break missingId;
      }

      id = R.id.itemTrackedImageState;
      ImageView itemTrackedImageState = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedImageState == null) {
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

      id = R.id.itemTrackedLayoutFuel;
      CardView itemTrackedLayoutFuel = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutFuel == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutIndicatorFence;
      CardView itemTrackedLayoutIndicatorFence = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutIndicatorFence == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutIndicatorsOne;
      // The FlexboxLayout type is enforced by the assignment, as with the other typed lookups.
      FlexboxLayout itemTrackedLayoutIndicatorsOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutIndicatorsOne == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutLoading;
      FrameLayout itemTrackedLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutLoading == null) {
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

      id = R.id.itemTrackedLayoutTemperature;
      CardView itemTrackedLayoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutTemperature == null) {
        break missingId;
      }

      id = R.id.itemTrackedLayoutUpdate;
      FrameLayout itemTrackedLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.itemTrackedListFuel;
      // Both RecyclerView lookups require the widget itself under each ID; a missing list stops
      // binding like any other view.
      RecyclerView itemTrackedListFuel = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedListFuel == null) {
        break missingId;
      }

      id = R.id.itemTrackedListTemperature;
      RecyclerView itemTrackedListTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedListTemperature == null) {
        break missingId;
      }

      id = R.id.itemTrackedMessageLayoutUpdate;
      TextView itemTrackedMessageLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedMessageLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.itemTrackedNameClient;
      TextView itemTrackedNameClient = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedNameClient == null) {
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

      id = R.id.itemTrackedTimeLayoutUpdate;
      TextView itemTrackedTimeLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedTimeLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.itemTrackedUpdate;
      TextView itemTrackedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedUpdate == null) {
        break missingId;
      }

      id = R.id.itemTrackedValueBattery;
      TextView itemTrackedValueBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedValueBattery == null) {
        break missingId;
      }

      id = R.id.itemTrackedValueVoltz;
      TextView itemTrackedValueVoltz = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedValueVoltz == null) {
        break missingId;
      }

      id = R.id.itemTrackedVoltzLayout;
      CardView itemTrackedVoltzLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackedVoltzLayout == null) {
        break missingId;
      }

      id = R.id.line_item_view;
      // Last lookup; once it passes, every local is non-null and the constructor call below cannot
      // receive a null.
      ConstraintLayout lineItemView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all children were found.
      return new ItemTrackedBinding((ConstraintLayout) rootView, itemTrackedAddress,
          itemTrackedAddressAndPointImage, itemTrackedBatteryLayout, itemTrackedButtonUpdate,
          itemTrackedCardImage, itemTrackedDescription, itemTrackedDescriptionLayoutUpdate,
          itemTrackedDivider, itemTrackedDriver, itemTrackedDriverImage, itemTrackedFavorite,
          itemTrackedIconBattery, itemTrackedIconVoltz, itemTrackedImage, itemTrackedImageState,
          itemTrackedLayoutBlocked, itemTrackedLayoutFence, itemTrackedLayoutFuel,
          itemTrackedLayoutIndicatorFence, itemTrackedLayoutIndicatorsOne,
          itemTrackedLayoutLoading, itemTrackedLayoutSpeed, itemTrackedLayoutState,
          itemTrackedLayoutTemperature, itemTrackedLayoutUpdate, itemTrackedListFuel,
          itemTrackedListTemperature, itemTrackedMessageLayoutUpdate, itemTrackedNameClient,
          itemTrackedTextSpeed, itemTrackedTextState, itemTrackedTimeLayoutUpdate,
          itemTrackedUpdate, itemTrackedValueBattery, itemTrackedValueVoltz, itemTrackedVoltzLayout,
          lineItemView);
    }
    // Reached only through a break. Example: if itemTrackedAddress is found but
    // itemTrackedAddressAndPointImage is not, id holds R.id.itemTrackedAddressAndPointImage and
    // getResourceName returns its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the number, goes into the message, so the failing view can be
    // identified from a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
