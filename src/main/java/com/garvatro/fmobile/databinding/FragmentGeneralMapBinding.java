/*
 * Wraps the views of the fragment_general_map layout so callers read them as typed final fields
 * instead of looking each one up. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind searches the root for 92 child views by resource id in a fixed sequence. It stops at the
 * first one that is absent and throws a NullPointerException naming that id, so a binding object
 * exists only when every view was found. On success the private constructor stores the root and
 * each view once, and nothing is reassigned afterwards.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.garvatro.fmobile.R;
import com.google.android.flexbox.FlexboxLayout;
import com.here.sdk.mapview.MapView;

/**
 * Holds no state beyond the view references captured at construction, and all of them are final. A
 * binding therefore describes exactly one inflated view tree. When that tree is replaced by a new
 * inflation, a new binding must be made with bind or inflate, because the old fields keep pointing
 * at the old views.
 */
public final class FragmentGeneralMapBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot. bind casts the
   * view it receives to ConstraintLayout only when it builds the instance, after all child lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and marked non-null. bind returns a binding only
   * after its lookup for R.id.baselineSheet found a view, so code that reads the field never needs
   * a null check.
   */
  @NonNull
  public final ImageView baselineSheet;

  /**
   * Typed as plain View, so the lookup for R.id.bottomSheet accepts whatever widget class the
   * layout declares under that id. Callers must cast it themselves to reach methods of a subclass.
   */
  @NonNull
  public final View bottomSheet;

  /**
   * Field names drop the underscore of the resource id. This field comes from R.id.button_0, just
   * as button1 and button2 come from R.id.button_1 and R.id.button_2.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * Bound as a Button, so the view under R.id.buttonClusterMap must be a Button or a subclass of
   * it. This class attaches no click listener, and any behaviour is wired by the code that holds
   * the binding.
   */
  @NonNull
  public final Button buttonClusterMap;

  @NonNull
  public final Button buttonFavoritesMap;

  @NonNull
  public final Button buttonHighlighted;

  @NonNull
  public final ImageView buttonMapOptionsMenu;

  /**
   * Declared as LinearLayoutCompat. The view under R.id.buttonXFromGuideTour must be that class or
   * a subclass, because any other class makes the assignment in bind throw ClassCastException
   * rather than the missing-id NullPointerException.
   */
  @NonNull
  public final LinearLayoutCompat buttonXFromGuideTour;

  @NonNull
  public final ImageView buttonXFromGuideTourImageView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * A CoordinatorLayout that sits somewhere below the ConstraintLayout root. bind finds it among
   * the root's descendants like every other view, with no special handling for nesting depth.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Only the list widget itself is captured. No adapter is set anywhere in this class, so the list
   * shows no groups until the caller attaches one.
   */
  @NonNull
  public final ExpandableListView expandableListViewButtons;

  /**
   * FlexboxLayout from the Google flexbox library, one of three bound here along with
   * flexButtonsMapOptionsMenu and fragmentMapLayoutIndicatorsOne. This class adds no children to
   * it and sets none of its properties.
   */
  @NonNull
  public final FlexboxLayout flexButtons;

  @NonNull
  public final FlexboxLayout flexButtonsMapOptionsMenu;

  @NonNull
  public final CardView fragmentGeneralMapMapUpdate;

  /**
   * First of five RecyclerView fields, with the others being the fuel, input, output and
   * temperature lists. Nothing in this class sets an adapter or layout manager on any of them, so
   * that setup belongs to the caller.
   */
  @NonNull
  public final RecyclerView fragmentMapActionsRecyclerView;

  @NonNull
  public final TextView fragmentMapAddress;

  @NonNull
  public final TextView fragmentMapAddressPoint;

  @NonNull
  public final TextView fragmentMapClientDescription;

  @NonNull
  public final ImageView fragmentMapClientDescriptionImage;

  @NonNull
  public final TextView fragmentMapDescription;

  @NonNull
  public final ImageView fragmentMapFavorite;

  /**
   * The lower-case v in Recyclerview here, and in fragmentMapTemperatureRecyclerview, differs from
   * fragmentMapActionsRecyclerView. Field names follow the id spelling exactly, so references must
   * match it character for character.
   */
  @NonNull
  public final RecyclerView fragmentMapFuelRecyclerview;

  @NonNull
  public final TextView fragmentMapHourMeter;

  @NonNull
  public final TextView fragmentMapHourMeterDescription;

  @NonNull
  public final ImageView fragmentMapIconBattery;

  @NonNull
  public final ImageView fragmentMapIconPointReference;

  @NonNull
  public final ImageView fragmentMapIconState;

  @NonNull
  public final ImageView fragmentMapIconVoltz;

  @NonNull
  public final ImageView fragmentMapImage;

  @NonNull
  public final ImageView fragmentMapImageMotorist;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library. The binding only holds the reference,
   * and it neither starts nor stops any animation on it.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentMapImageShimmer;

  @NonNull
  public final TextView fragmentMapInputLabel;

  @NonNull
  public final RecyclerView fragmentMapInputList;

  /**
   * One of two ConstraintLayout fields with similar names, the other being
   * fragmentMapInputsAndOutputsLayout. They come from distinct ids and are distinct objects, so
   * changing one does not affect the other.
   */
  @NonNull
  public final ConstraintLayout fragmentMapInputsAndOutputs;

  /**
   * Both divider fields are typed as plain View. Their lookups accept any widget class the layout
   * uses for these ids.
   */
  @NonNull
  public final View fragmentMapInputsAndOutputsDivider;

  @NonNull
  public final View fragmentMapInputsAndOutputsDividerTwo;

  @NonNull
  public final TextView fragmentMapInputsAndOutputsLabel;

  @NonNull
  public final ConstraintLayout fragmentMapInputsAndOutputsLayout;

  @NonNull
  public final ImageView fragmentMapInputsAndOutputsViewMore;

  @NonNull
  public final TextView fragmentMapItemEventsCostFuel;

  @NonNull
  public final TextView fragmentMapItemEventsDistanceTraveled;

  @NonNull
  public final TextView fragmentMapItemEventsDistanceTraveledLabel;

  @NonNull
  public final TextView fragmentMapItemEventsIdleQuantityFuelLabel;

  @NonNull
  public final TextView fragmentMapItemEventsIdleTime;

  @NonNull
  public final TextView fragmentMapItemEventsIdleTimeLabel;

  @NonNull
  public final TextView fragmentMapItemEventsIdleValueFuelLabel;

  @NonNull
  public final TextView fragmentMapItemEventsOnTime;

  @NonNull
  public final TextView fragmentMapItemEventsOnTimeLabel;

  @NonNull
  public final TextView fragmentMapItemEventsQuantityEvents;

  @NonNull
  public final TextView fragmentMapItemEventsQuantityFuel;

  @NonNull
  public final CardView fragmentMapLayoutBattery;

  @NonNull
  public final CardView fragmentMapLayoutBlocked;

  /**
   * Unlike the other fragmentMapLayout fields, which are CardView, this one is plain View. Callers
   * that need card-specific methods on it must cast after checking its class.
   */
  @NonNull
  public final View fragmentMapLayoutFence;

  @NonNull
  public final CardView fragmentMapLayoutFuel;

  @NonNull
  public final CardView fragmentMapLayoutImage;

  @NonNull
  public final CardView fragmentMapLayoutIndicatorFence;

  @NonNull
  public final FlexboxLayout fragmentMapLayoutIndicatorsOne;

  @NonNull
  public final CardView fragmentMapLayoutSpeed;

  @NonNull
  public final CardView fragmentMapLayoutState;

  @NonNull
  public final CardView fragmentMapLayoutTemperature;

  @NonNull
  public final CardView fragmentMapLayoutVoltz;

  @NonNull
  public final TextView fragmentMapNameMotorist;

  @NonNull
  public final TextView fragmentMapOdometer;

  @NonNull
  public final TextView fragmentMapOdometerDescription;

  @NonNull
  public final TextView fragmentMapOutputLabel;

  @NonNull
  public final RecyclerView fragmentMapOutputList;

  @NonNull
  public final TextView fragmentMapPointReference;

  @NonNull
  public final TextView fragmentMapResumeDay;

  @NonNull
  public final ImageView fragmentMapResumeDayDateIcon;

  @NonNull
  public final TextView fragmentMapResumeDayTextDate;

  @NonNull
  public final RecyclerView fragmentMapTemperatureRecyclerview;

  @NonNull
  public final TextView fragmentMapTextBattery;

  @NonNull
  public final TextView fragmentMapTextSpeed;

  @NonNull
  public final TextView fragmentMapTextState;

  @NonNull
  public final TextView fragmentMapTextVoltz;

  @NonNull
  public final TextView fragmentMapUpdate;

  @NonNull
  public final TextView fragmentMapViewMore;

  @NonNull
  public final FrameLayout frozenLayoutGuideTour;

  /**
   * A second FrameLayout with its own id, R.id.frozenLayoutGuideTour2. It is looked up separately
   * from frozenLayoutGuideTour, so each id must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout frozenLayoutGuideTour2;

  @NonNull
  public final CardView linearButtonMapOptionsMenu;

  @NonNull
  public final FrameLayout mapFragmentFreezed;

  @NonNull
  public final FrameLayout mapFragmentLoading;

  /**
   * MapView from the HERE SDK. bind only fetches the view the inflater already built, and this
   * class calls no method on it, so any map setup is done by the code using the binding.
   */
  @NonNull
  public final MapView mapFragmentMap;

  @NonNull
  public final ImageView mapIcMapUpdate;

  @NonNull
  public final FrameLayout sheet;

  /**
   * One of two SkeletonLayout fields, the other being skeletonResumeDay. The binding only stores
   * them, and toggling any skeleton state is left to callers.
   */
  @NonNull
  public final SkeletonLayout skeletonDetailTrackedMap;

  @NonNull
  public final SkeletonLayout skeletonResumeDay;

  /**
   * Private, so only bind can create instances, which keeps the non-null annotations true. It
   * takes 93 views, the root plus one per public field, in the same order as the call at the end
   * of bind. Many parameters share a type, so swapping two of the same type would still compile
   * and would silently bind the wrong view to a field.
   */
  private FragmentGeneralMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baselineSheet, @NonNull View bottomSheet, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button buttonClusterMap,
      @NonNull Button buttonFavoritesMap, @NonNull Button buttonHighlighted,
      @NonNull ImageView buttonMapOptionsMenu, @NonNull LinearLayoutCompat buttonXFromGuideTour,
      @NonNull ImageView buttonXFromGuideTourImageView,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout constraintParent,
      @NonNull ConstraintLayout constraintTop, @NonNull CoordinatorLayout coordinator,
      @NonNull ExpandableListView expandableListViewButtons, @NonNull FlexboxLayout flexButtons,
      @NonNull FlexboxLayout flexButtonsMapOptionsMenu,
      @NonNull CardView fragmentGeneralMapMapUpdate,
      @NonNull RecyclerView fragmentMapActionsRecyclerView, @NonNull TextView fragmentMapAddress,
      @NonNull TextView fragmentMapAddressPoint, @NonNull TextView fragmentMapClientDescription,
      @NonNull ImageView fragmentMapClientDescriptionImage,
      @NonNull TextView fragmentMapDescription, @NonNull ImageView fragmentMapFavorite,
      @NonNull RecyclerView fragmentMapFuelRecyclerview, @NonNull TextView fragmentMapHourMeter,
      @NonNull TextView fragmentMapHourMeterDescription, @NonNull ImageView fragmentMapIconBattery,
      @NonNull ImageView fragmentMapIconPointReference, @NonNull ImageView fragmentMapIconState,
      @NonNull ImageView fragmentMapIconVoltz, @NonNull ImageView fragmentMapImage,
      @NonNull ImageView fragmentMapImageMotorist,
      @NonNull ShimmerFrameLayout fragmentMapImageShimmer,
      @NonNull TextView fragmentMapInputLabel, @NonNull RecyclerView fragmentMapInputList,
      @NonNull ConstraintLayout fragmentMapInputsAndOutputs,
      @NonNull View fragmentMapInputsAndOutputsDivider,
      @NonNull View fragmentMapInputsAndOutputsDividerTwo,
      @NonNull TextView fragmentMapInputsAndOutputsLabel,
      @NonNull ConstraintLayout fragmentMapInputsAndOutputsLayout,
      @NonNull ImageView fragmentMapInputsAndOutputsViewMore,
      @NonNull TextView fragmentMapItemEventsCostFuel,
      @NonNull TextView fragmentMapItemEventsDistanceTraveled,
      @NonNull TextView fragmentMapItemEventsDistanceTraveledLabel,
      @NonNull TextView fragmentMapItemEventsIdleQuantityFuelLabel,
      @NonNull TextView fragmentMapItemEventsIdleTime,
      @NonNull TextView fragmentMapItemEventsIdleTimeLabel,
      @NonNull TextView fragmentMapItemEventsIdleValueFuelLabel,
      @NonNull TextView fragmentMapItemEventsOnTime,
      @NonNull TextView fragmentMapItemEventsOnTimeLabel,
      @NonNull TextView fragmentMapItemEventsQuantityEvents,
      @NonNull TextView fragmentMapItemEventsQuantityFuel,
      @NonNull CardView fragmentMapLayoutBattery, @NonNull CardView fragmentMapLayoutBlocked,
      @NonNull View fragmentMapLayoutFence, @NonNull CardView fragmentMapLayoutFuel,
      @NonNull CardView fragmentMapLayoutImage, @NonNull CardView fragmentMapLayoutIndicatorFence,
      @NonNull FlexboxLayout fragmentMapLayoutIndicatorsOne,
      @NonNull CardView fragmentMapLayoutSpeed, @NonNull CardView fragmentMapLayoutState,
      @NonNull CardView fragmentMapLayoutTemperature, @NonNull CardView fragmentMapLayoutVoltz,
      @NonNull TextView fragmentMapNameMotorist, @NonNull TextView fragmentMapOdometer,
      @NonNull TextView fragmentMapOdometerDescription, @NonNull TextView fragmentMapOutputLabel,
      @NonNull RecyclerView fragmentMapOutputList, @NonNull TextView fragmentMapPointReference,
      @NonNull TextView fragmentMapResumeDay, @NonNull ImageView fragmentMapResumeDayDateIcon,
      @NonNull TextView fragmentMapResumeDayTextDate,
      @NonNull RecyclerView fragmentMapTemperatureRecyclerview,
      @NonNull TextView fragmentMapTextBattery, @NonNull TextView fragmentMapTextSpeed,
      @NonNull TextView fragmentMapTextState, @NonNull TextView fragmentMapTextVoltz,
      @NonNull TextView fragmentMapUpdate, @NonNull TextView fragmentMapViewMore,
      @NonNull FrameLayout frozenLayoutGuideTour, @NonNull FrameLayout frozenLayoutGuideTour2,
      @NonNull CardView linearButtonMapOptionsMenu, @NonNull FrameLayout mapFragmentFreezed,
      @NonNull FrameLayout mapFragmentLoading, @NonNull MapView mapFragmentMap,
      @NonNull ImageView mapIcMapUpdate, @NonNull FrameLayout sheet,
      @NonNull SkeletonLayout skeletonDetailTrackedMap,
      @NonNull SkeletonLayout skeletonResumeDay) {
    // Plain assignments with no checks of their own. Every argument was already verified as
    // non-null by bind before this constructor ran.
    this.rootView = rootView;
    this.baselineSheet = baselineSheet;
    this.bottomSheet = bottomSheet;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonClusterMap = buttonClusterMap;
    this.buttonFavoritesMap = buttonFavoritesMap;
    this.buttonHighlighted = buttonHighlighted;
    this.buttonMapOptionsMenu = buttonMapOptionsMenu;
    this.buttonXFromGuideTour = buttonXFromGuideTour;
    this.buttonXFromGuideTourImageView = buttonXFromGuideTourImageView;
    this.constraintBottom = constraintBottom;
    this.constraintParent = constraintParent;
    this.constraintTop = constraintTop;
    this.coordinator = coordinator;
    this.expandableListViewButtons = expandableListViewButtons;
    this.flexButtons = flexButtons;
    this.flexButtonsMapOptionsMenu = flexButtonsMapOptionsMenu;
    this.fragmentGeneralMapMapUpdate = fragmentGeneralMapMapUpdate;
    this.fragmentMapActionsRecyclerView = fragmentMapActionsRecyclerView;
    this.fragmentMapAddress = fragmentMapAddress;
    this.fragmentMapAddressPoint = fragmentMapAddressPoint;
    this.fragmentMapClientDescription = fragmentMapClientDescription;
    this.fragmentMapClientDescriptionImage = fragmentMapClientDescriptionImage;
    this.fragmentMapDescription = fragmentMapDescription;
    this.fragmentMapFavorite = fragmentMapFavorite;
    this.fragmentMapFuelRecyclerview = fragmentMapFuelRecyclerview;
    this.fragmentMapHourMeter = fragmentMapHourMeter;
    this.fragmentMapHourMeterDescription = fragmentMapHourMeterDescription;
    this.fragmentMapIconBattery = fragmentMapIconBattery;
    this.fragmentMapIconPointReference = fragmentMapIconPointReference;
    this.fragmentMapIconState = fragmentMapIconState;
    this.fragmentMapIconVoltz = fragmentMapIconVoltz;
    this.fragmentMapImage = fragmentMapImage;
    this.fragmentMapImageMotorist = fragmentMapImageMotorist;
    this.fragmentMapImageShimmer = fragmentMapImageShimmer;
    this.fragmentMapInputLabel = fragmentMapInputLabel;
    this.fragmentMapInputList = fragmentMapInputList;
    this.fragmentMapInputsAndOutputs = fragmentMapInputsAndOutputs;
    this.fragmentMapInputsAndOutputsDivider = fragmentMapInputsAndOutputsDivider;
    this.fragmentMapInputsAndOutputsDividerTwo = fragmentMapInputsAndOutputsDividerTwo;
    this.fragmentMapInputsAndOutputsLabel = fragmentMapInputsAndOutputsLabel;
    this.fragmentMapInputsAndOutputsLayout = fragmentMapInputsAndOutputsLayout;
    this.fragmentMapInputsAndOutputsViewMore = fragmentMapInputsAndOutputsViewMore;
    this.fragmentMapItemEventsCostFuel = fragmentMapItemEventsCostFuel;
    this.fragmentMapItemEventsDistanceTraveled = fragmentMapItemEventsDistanceTraveled;
    this.fragmentMapItemEventsDistanceTraveledLabel = fragmentMapItemEventsDistanceTraveledLabel;
    this.fragmentMapItemEventsIdleQuantityFuelLabel = fragmentMapItemEventsIdleQuantityFuelLabel;
    this.fragmentMapItemEventsIdleTime = fragmentMapItemEventsIdleTime;
    this.fragmentMapItemEventsIdleTimeLabel = fragmentMapItemEventsIdleTimeLabel;
    this.fragmentMapItemEventsIdleValueFuelLabel = fragmentMapItemEventsIdleValueFuelLabel;
    this.fragmentMapItemEventsOnTime = fragmentMapItemEventsOnTime;
    this.fragmentMapItemEventsOnTimeLabel = fragmentMapItemEventsOnTimeLabel;
    this.fragmentMapItemEventsQuantityEvents = fragmentMapItemEventsQuantityEvents;
    this.fragmentMapItemEventsQuantityFuel = fragmentMapItemEventsQuantityFuel;
    this.fragmentMapLayoutBattery = fragmentMapLayoutBattery;
    this.fragmentMapLayoutBlocked = fragmentMapLayoutBlocked;
    this.fragmentMapLayoutFence = fragmentMapLayoutFence;
    this.fragmentMapLayoutFuel = fragmentMapLayoutFuel;
    this.fragmentMapLayoutImage = fragmentMapLayoutImage;
    this.fragmentMapLayoutIndicatorFence = fragmentMapLayoutIndicatorFence;
    this.fragmentMapLayoutIndicatorsOne = fragmentMapLayoutIndicatorsOne;
    this.fragmentMapLayoutSpeed = fragmentMapLayoutSpeed;
    this.fragmentMapLayoutState = fragmentMapLayoutState;
    this.fragmentMapLayoutTemperature = fragmentMapLayoutTemperature;
    this.fragmentMapLayoutVoltz = fragmentMapLayoutVoltz;
    this.fragmentMapNameMotorist = fragmentMapNameMotorist;
    this.fragmentMapOdometer = fragmentMapOdometer;
    this.fragmentMapOdometerDescription = fragmentMapOdometerDescription;
    this.fragmentMapOutputLabel = fragmentMapOutputLabel;
    this.fragmentMapOutputList = fragmentMapOutputList;
    this.fragmentMapPointReference = fragmentMapPointReference;
    this.fragmentMapResumeDay = fragmentMapResumeDay;
    this.fragmentMapResumeDayDateIcon = fragmentMapResumeDayDateIcon;
    this.fragmentMapResumeDayTextDate = fragmentMapResumeDayTextDate;
    this.fragmentMapTemperatureRecyclerview = fragmentMapTemperatureRecyclerview;
    this.fragmentMapTextBattery = fragmentMapTextBattery;
    this.fragmentMapTextSpeed = fragmentMapTextSpeed;
    this.fragmentMapTextState = fragmentMapTextState;
    this.fragmentMapTextVoltz = fragmentMapTextVoltz;
    this.fragmentMapUpdate = fragmentMapUpdate;
    this.fragmentMapViewMore = fragmentMapViewMore;
    this.frozenLayoutGuideTour = frozenLayoutGuideTour;
    this.frozenLayoutGuideTour2 = frozenLayoutGuideTour2;
    this.linearButtonMapOptionsMenu = linearButtonMapOptionsMenu;
    this.mapFragmentFreezed = mapFragmentFreezed;
    this.mapFragmentLoading = mapFragmentLoading;
    this.mapFragmentMap = mapFragmentMap;
    this.mapIcMapUpdate = mapIcMapUpdate;
    this.sheet = sheet;
    this.skeletonDetailTrackedMap = skeletonDetailTrackedMap;
    this.skeletonResumeDay = skeletonResumeDay;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the object bind received. The return
   * type narrows the View that ViewBinding declares to ConstraintLayout, so callers can use
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent. It delegates with a null parent and no attaching.
   */
  @NonNull
  public static FragmentGeneralMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root
    // element's layout attributes are not turned into params. A later addView then gives the root
    // the new parent's default params instead.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_general_map and binds it. parent may be null only when
   * attachToParent is false. With a null parent and true, inflation succeeds but the addView call
   * then throws NullPointerException.
   */
  @NonNull
  public static FragmentGeneralMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_general_map, parent, false);
    if (attachToParent) {
      // Attaches the root manually after inflation. The root keeps the layout params that the
      // inflater created from parent in the previous step.
      parent.addView(root);
    }
    // Binding runs after any attach. If a lookup fails, the exception propagates while the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Binds a view tree inflated elsewhere. rootView must be a ConstraintLayout whose descendants
   * carry all 92 ids. Each call returns a new binding, and nothing is cached between calls.
   */
  @NonNull
  public static FragmentGeneralMapBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. When a lookup fails, control leaves the block with id
    // still set to the absent one, which the error path then turns into a name.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out of it, skipping every
    // later lookup and the return, and lands on the error path. The label and the local String
    // missingId further down live in separate Java namespaces, so the shared name does not clash.
    missingId: {
      id = R.id.baselineSheet;
      // findChildViewById walks the children of rootView and searches each child's subtree, so
      // rootView itself is never matched. If rootView is not a ViewGroup, every lookup returns
      // null and this first one fails, reporting baselineSheet. The generic return type means a
      // view of the wrong class surfaces as ClassCastException on this assignment, not as null.
      ImageView baselineSheet = ViewBindings.findChildViewById(rootView, id);
      if (baselineSheet == null) {
        // A miss here reports R.id.baselineSheet, because id was set to it just before the lookup.
        break missingId;
      }

      id = R.id.bottomSheet;
      // The target type is View, so this lookup can fail only by absence and never by a class
      // mismatch.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and that order only decides which id is
      // reported when several are absent. If both button_2 and sheet are missing, the message
      // names button_2, because its lookup comes first and the search stops there.
      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonClusterMap;
      Button buttonClusterMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonClusterMap == null) {
        break missingId;
      }

      id = R.id.buttonFavoritesMap;
      Button buttonFavoritesMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavoritesMap == null) {
        break missingId;
      }

      id = R.id.buttonHighlighted;
      Button buttonHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (buttonHighlighted == null) {
        break missingId;
      }

      id = R.id.buttonMapOptionsMenu;
      ImageView buttonMapOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMapOptionsMenu == null) {
        break missingId;
      }

      id = R.id.buttonXFromGuideTour;
      // The assignment to LinearLayoutCompat performs a runtime cast. A view of another class
      // under this id throws ClassCastException here, before any later id is checked.
      LinearLayoutCompat buttonXFromGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (buttonXFromGuideTour == null) {
        break missingId;
      }

      id = R.id.buttonXFromGuideTourImageView;
      ImageView buttonXFromGuideTourImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonXFromGuideTourImageView == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.expandableListViewButtons;
      // If the layout defines this id more than once, the search returns the first match in child
      // order, and only that view is bound.
      ExpandableListView expandableListViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewButtons == null) {
        break missingId;
      }

      id = R.id.flexButtons;
      FlexboxLayout flexButtons = ViewBindings.findChildViewById(rootView, id);
      if (flexButtons == null) {
        break missingId;
      }

      id = R.id.flexButtonsMapOptionsMenu;
      FlexboxLayout flexButtonsMapOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (flexButtonsMapOptionsMenu == null) {
        break missingId;
      }

      id = R.id.fragmentGeneralMapMapUpdate;
      CardView fragmentGeneralMapMapUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeneralMapMapUpdate == null) {
        break missingId;
      }

      id = R.id.fragmentMapActionsRecyclerView;
      RecyclerView fragmentMapActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapActionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentMapAddress;
      TextView fragmentMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapAddress == null) {
        break missingId;
      }

      id = R.id.fragmentMapAddressPoint;
      TextView fragmentMapAddressPoint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapAddressPoint == null) {
        break missingId;
      }

      id = R.id.fragmentMapClientDescription;
      TextView fragmentMapClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapClientDescription == null) {
        break missingId;
      }

      id = R.id.fragmentMapClientDescriptionImage;
      ImageView fragmentMapClientDescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapClientDescriptionImage == null) {
        break missingId;
      }

      id = R.id.fragmentMapDescription;
      TextView fragmentMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapDescription == null) {
        break missingId;
      }

      id = R.id.fragmentMapFavorite;
      ImageView fragmentMapFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapFavorite == null) {
        break missingId;
      }

      id = R.id.fragmentMapFuelRecyclerview;
      RecyclerView fragmentMapFuelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapFuelRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragmentMapHourMeter;
      TextView fragmentMapHourMeter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapHourMeter == null) {
        break missingId;
      }

      id = R.id.fragmentMapHourMeterDescription;
      TextView fragmentMapHourMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapHourMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragmentMapIconBattery;
      ImageView fragmentMapIconBattery = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapIconBattery == null) {
        break missingId;
      }

      id = R.id.fragmentMapIconPointReference;
      ImageView fragmentMapIconPointReference = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapIconPointReference == null) {
        break missingId;
      }

      id = R.id.fragmentMapIconState;
      ImageView fragmentMapIconState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapIconState == null) {
        break missingId;
      }

      id = R.id.fragmentMapIconVoltz;
      ImageView fragmentMapIconVoltz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapIconVoltz == null) {
        break missingId;
      }

      id = R.id.fragmentMapImage;
      ImageView fragmentMapImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapImage == null) {
        break missingId;
      }

      id = R.id.fragmentMapImageMotorist;
      ImageView fragmentMapImageMotorist = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapImageMotorist == null) {
        break missingId;
      }

      id = R.id.fragmentMapImageShimmer;
      // Typed with the shimmer library's class. The layout must use ShimmerFrameLayout or a
      // subclass under this id, or the assignment fails with ClassCastException.
      ShimmerFrameLayout fragmentMapImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapImageShimmer == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputLabel;
      TextView fragmentMapInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputList;
      RecyclerView fragmentMapInputList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputList == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputs;
      ConstraintLayout fragmentMapInputsAndOutputs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputs == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputsDivider;
      // Both divider lookups target View, so any widget under these two ids satisfies them.
      View fragmentMapInputsAndOutputsDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputsDivider == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputsDividerTwo;
      View fragmentMapInputsAndOutputsDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputsDividerTwo == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputsLabel;
      TextView fragmentMapInputsAndOutputsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputsLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputsLayout;
      ConstraintLayout fragmentMapInputsAndOutputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMapInputsAndOutputsViewMore;
      ImageView fragmentMapInputsAndOutputsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapInputsAndOutputsViewMore == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsCostFuel;
      TextView fragmentMapItemEventsCostFuel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsCostFuel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsDistanceTraveled;
      TextView fragmentMapItemEventsDistanceTraveled = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsDistanceTraveled == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsDistanceTraveledLabel;
      TextView fragmentMapItemEventsDistanceTraveledLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsDistanceTraveledLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsIdleQuantityFuelLabel;
      TextView fragmentMapItemEventsIdleQuantityFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsIdleQuantityFuelLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsIdleTime;
      TextView fragmentMapItemEventsIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsIdleTime == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsIdleTimeLabel;
      TextView fragmentMapItemEventsIdleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsIdleTimeLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsIdleValueFuelLabel;
      TextView fragmentMapItemEventsIdleValueFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsIdleValueFuelLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsOnTime;
      TextView fragmentMapItemEventsOnTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsOnTime == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsOnTimeLabel;
      TextView fragmentMapItemEventsOnTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsOnTimeLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsQuantityEvents;
      TextView fragmentMapItemEventsQuantityEvents = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsQuantityEvents == null) {
        break missingId;
      }

      id = R.id.fragmentMapItemEventsQuantityFuel;
      TextView fragmentMapItemEventsQuantityFuel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapItemEventsQuantityFuel == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutBattery;
      CardView fragmentMapLayoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutBattery == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutBlocked;
      CardView fragmentMapLayoutBlocked = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutBlocked == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutFence;
      // The only fragmentMapLayout lookup that targets View rather than CardView, which matches
      // the field's declared type.
      View fragmentMapLayoutFence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutFence == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutFuel;
      CardView fragmentMapLayoutFuel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutFuel == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutImage;
      CardView fragmentMapLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutImage == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutIndicatorFence;
      CardView fragmentMapLayoutIndicatorFence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutIndicatorFence == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutIndicatorsOne;
      FlexboxLayout fragmentMapLayoutIndicatorsOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutIndicatorsOne == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutSpeed;
      CardView fragmentMapLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutState;
      CardView fragmentMapLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutState == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutTemperature;
      CardView fragmentMapLayoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutTemperature == null) {
        break missingId;
      }

      id = R.id.fragmentMapLayoutVoltz;
      CardView fragmentMapLayoutVoltz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapLayoutVoltz == null) {
        break missingId;
      }

      id = R.id.fragmentMapNameMotorist;
      TextView fragmentMapNameMotorist = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapNameMotorist == null) {
        break missingId;
      }

      id = R.id.fragmentMapOdometer;
      TextView fragmentMapOdometer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapOdometer == null) {
        break missingId;
      }

      id = R.id.fragmentMapOdometerDescription;
      TextView fragmentMapOdometerDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapOdometerDescription == null) {
        break missingId;
      }

      id = R.id.fragmentMapOutputLabel;
      TextView fragmentMapOutputLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapOutputLabel == null) {
        break missingId;
      }

      id = R.id.fragmentMapOutputList;
      RecyclerView fragmentMapOutputList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapOutputList == null) {
        break missingId;
      }

      id = R.id.fragmentMapPointReference;
      TextView fragmentMapPointReference = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapPointReference == null) {
        break missingId;
      }

      id = R.id.fragmentMapResumeDay;
      TextView fragmentMapResumeDay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapResumeDay == null) {
        break missingId;
      }

      id = R.id.fragmentMapResumeDayDateIcon;
      ImageView fragmentMapResumeDayDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapResumeDayDateIcon == null) {
        break missingId;
      }

      id = R.id.fragmentMapResumeDayTextDate;
      TextView fragmentMapResumeDayTextDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapResumeDayTextDate == null) {
        break missingId;
      }

      id = R.id.fragmentMapTemperatureRecyclerview;
      RecyclerView fragmentMapTemperatureRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapTemperatureRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragmentMapTextBattery;
      TextView fragmentMapTextBattery = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapTextBattery == null) {
        break missingId;
      }

      id = R.id.fragmentMapTextSpeed;
      TextView fragmentMapTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapTextSpeed == null) {
        break missingId;
      }

      id = R.id.fragmentMapTextState;
      TextView fragmentMapTextState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapTextState == null) {
        break missingId;
      }

      id = R.id.fragmentMapTextVoltz;
      TextView fragmentMapTextVoltz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapTextVoltz == null) {
        break missingId;
      }

      id = R.id.fragmentMapUpdate;
      TextView fragmentMapUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapUpdate == null) {
        break missingId;
      }

      id = R.id.fragmentMapViewMore;
      TextView fragmentMapViewMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapViewMore == null) {
        break missingId;
      }

      id = R.id.frozenLayoutGuideTour;
      FrameLayout frozenLayoutGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (frozenLayoutGuideTour == null) {
        break missingId;
      }

      id = R.id.frozenLayoutGuideTour2;
      FrameLayout frozenLayoutGuideTour2 = ViewBindings.findChildViewById(rootView, id);
      if (frozenLayoutGuideTour2 == null) {
        break missingId;
      }

      id = R.id.linearButtonMapOptionsMenu;
      CardView linearButtonMapOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonMapOptionsMenu == null) {
        break missingId;
      }

      id = R.id.mapFragmentFreezed;
      FrameLayout mapFragmentFreezed = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentFreezed == null) {
        break missingId;
      }

      id = R.id.mapFragmentLoading;
      FrameLayout mapFragmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentLoading == null) {
        break missingId;
      }

      id = R.id.mapFragmentMap;
      // Returns the MapView already built during inflation, so no map is created here. If this id
      // is absent, the error is raised only after every alphabetically earlier id has been found.
      MapView mapFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentMap == null) {
        break missingId;
      }

      id = R.id.mapIcMapUpdate;
      ImageView mapIcMapUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mapIcMapUpdate == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.skeletonDetailTrackedMap;
      SkeletonLayout skeletonDetailTrackedMap = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDetailTrackedMap == null) {
        break missingId;
      }

      id = R.id.skeletonResumeDay;
      // Last lookup in the sequence. Passing it means all 92 ids resolved to views of the declared
      // types.
      SkeletonLayout skeletonResumeDay = ViewBindings.findChildViewById(rootView, id);
      if (skeletonResumeDay == null) {
        break missingId;
      }

      // Reached only when all 92 lookups succeeded. The cast of rootView happens here, after the
      // lookups. A root that contains every id but is not a ConstraintLayout fails with
      // ClassCastException, while a root missing an id fails first with the NullPointerException
      // below. Argument order must follow the constructor's parameter list exactly.
      return new FragmentGeneralMapBinding((ConstraintLayout) rootView, baselineSheet, bottomSheet,
          button0, button1, button2, buttonClusterMap, buttonFavoritesMap, buttonHighlighted,
          buttonMapOptionsMenu, buttonXFromGuideTour, buttonXFromGuideTourImageView,
          constraintBottom, constraintParent, constraintTop, coordinator, expandableListViewButtons,
          flexButtons, flexButtonsMapOptionsMenu, fragmentGeneralMapMapUpdate,
          fragmentMapActionsRecyclerView, fragmentMapAddress, fragmentMapAddressPoint,
          fragmentMapClientDescription, fragmentMapClientDescriptionImage, fragmentMapDescription,
          fragmentMapFavorite, fragmentMapFuelRecyclerview, fragmentMapHourMeter,
          fragmentMapHourMeterDescription, fragmentMapIconBattery, fragmentMapIconPointReference,
          fragmentMapIconState, fragmentMapIconVoltz, fragmentMapImage, fragmentMapImageMotorist,
          fragmentMapImageShimmer, fragmentMapInputLabel, fragmentMapInputList,
          fragmentMapInputsAndOutputs, fragmentMapInputsAndOutputsDivider,
          fragmentMapInputsAndOutputsDividerTwo, fragmentMapInputsAndOutputsLabel,
          fragmentMapInputsAndOutputsLayout, fragmentMapInputsAndOutputsViewMore,
          fragmentMapItemEventsCostFuel, fragmentMapItemEventsDistanceTraveled,
          fragmentMapItemEventsDistanceTraveledLabel, fragmentMapItemEventsIdleQuantityFuelLabel,
          fragmentMapItemEventsIdleTime, fragmentMapItemEventsIdleTimeLabel,
          fragmentMapItemEventsIdleValueFuelLabel, fragmentMapItemEventsOnTime,
          fragmentMapItemEventsOnTimeLabel, fragmentMapItemEventsQuantityEvents,
          fragmentMapItemEventsQuantityFuel, fragmentMapLayoutBattery, fragmentMapLayoutBlocked,
          fragmentMapLayoutFence, fragmentMapLayoutFuel, fragmentMapLayoutImage,
          fragmentMapLayoutIndicatorFence, fragmentMapLayoutIndicatorsOne, fragmentMapLayoutSpeed,
          fragmentMapLayoutState, fragmentMapLayoutTemperature, fragmentMapLayoutVoltz,
          fragmentMapNameMotorist, fragmentMapOdometer, fragmentMapOdometerDescription,
          fragmentMapOutputLabel, fragmentMapOutputList, fragmentMapPointReference,
          fragmentMapResumeDay, fragmentMapResumeDayDateIcon, fragmentMapResumeDayTextDate,
          fragmentMapTemperatureRecyclerview, fragmentMapTextBattery, fragmentMapTextSpeed,
          fragmentMapTextState, fragmentMapTextVoltz, fragmentMapUpdate, fragmentMapViewMore,
          frozenLayoutGuideTour, frozenLayoutGuideTour2, linearButtonMapOptionsMenu,
          mapFragmentFreezed, mapFragmentLoading, mapFragmentMap, mapIcMapUpdate, sheet,
          skeletonDetailTrackedMap, skeletonResumeDay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message identifies the absent view by name. It throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller gets either a binding with all fields set
    // or an exception. A caller that catches it must not assume that any view was bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
