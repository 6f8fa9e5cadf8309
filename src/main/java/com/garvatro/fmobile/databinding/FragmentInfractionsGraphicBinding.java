/*
 * Looks up every view of the fragment_infractions_graphic layout once and keeps them as final
 * fields, so calling code reaches each widget by field rather than by repeated id searches.
 * Control enters through one of the two inflate methods or directly through bind. inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each required id in a fixed order and calls the private constructor only
 * when all are found; the first id that cannot be found ends the lookup with a
 * NullPointerException naming that id. Nothing in the class changes after construction.
 */
package com.garvatro.fmobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Immutable holder: every field is final and set once by the constructor, so a binding stays tied
 * to the single view tree it was built from, and a newly inflated tree needs a new instance.
 */
public final class FragmentInfractionsGraphicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; bind casts the
   * root it receives to NestedScrollView, so a root of any other type fails at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields from here on are named after the layout ids bind looks them up by; each is
   * non-null because bind refuses to construct the binding when any lookup returns null.
   */
  @NonNull
  public final ImageView fragmentInfractionsGraphicCommittedArrow;

  @NonNull
  public final ImageView fragmentInfractionsGraphicCommittedIcon;

  @NonNull
  public final TextView fragmentInfractionsGraphicCommittedLabel;

  /**
   * Count and CountValue, like Points and PointsValue further down, are plain TextViews on which
   * this class sets no text, so filling in the values is up to whatever code holds the binding.
   */
  @NonNull
  public final TextView fragmentInfractionsGraphicCount;

  @NonNull
  public final TextView fragmentInfractionsGraphicCountValue;

  /**
   * Divider fields are typed as plain View, so only View methods such as visibility are reachable
   * through them without a cast.
   */
  @NonNull
  public final View fragmentInfractionsGraphicDividerFive;

  @NonNull
  public final View fragmentInfractionsGraphicDividerFour;

  @NonNull
  public final View fragmentInfractionsGraphicDividerGraphicHorizontalBarChart;

  @NonNull
  public final View fragmentInfractionsGraphicDividerOne;

  @NonNull
  public final View fragmentInfractionsGraphicDividerThree;

  @NonNull
  public final View fragmentInfractionsGraphicDividerTwo;

  @NonNull
  public final ImageView fragmentInfractionsGraphicDriversRankingArrow;

  /**
   * EmptyList is this app's own component; the binding only locates it and neither shows nor hides
   * it relative to the RecyclerView beside it.
   */
  @NonNull
  public final EmptyList fragmentInfractionsGraphicDriversRankingEmptyList;

  @NonNull
  public final ImageView fragmentInfractionsGraphicDriversRankingIcon;

  @NonNull
  public final TextView fragmentInfractionsGraphicDriversRankingLabel;

  @NonNull
  public final RecyclerView fragmentInfractionsGraphicDriversRankingRecyclerView;

  /**
   * Chart widget from the charting library imported above; the binding hands it out as the layout
   * inflated it, so data, axes and styling must be set by the caller.
   */
  @NonNull
  public final HorizontalBarChart fragmentInfractionsGraphicHorizontalBarChart;

  @NonNull
  public final EmptyList fragmentInfractionsGraphicHorizontalBarChartEmptyList;

  /**
   * The ConstraintLayout fields are section containers; reaching them directly lets a caller show
   * or hide a whole section with one call instead of touching each child.
   */
  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutCommitted;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutDriversRanking;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutDriversRankingList;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutHorizontalBarChart;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutTotals;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutVehicleRanking;

  @NonNull
  public final ConstraintLayout fragmentInfractionsGraphicLayoutVehiclesRankingList;

  @NonNull
  public final TextView fragmentInfractionsGraphicPoints;

  @NonNull
  public final TextView fragmentInfractionsGraphicPointsValue;

  @NonNull
  public final ImageView fragmentInfractionsGraphicVehicleRankingArrow;

  @NonNull
  public final ImageView fragmentInfractionsGraphicVehicleRankingIcon;

  @NonNull
  public final TextView fragmentInfractionsGraphicVehicleRankingLabel;

  @NonNull
  public final EmptyList fragmentInfractionsGraphicVehiclesRankingEmptyList;

  /**
   * Last field in lookup order; bind resolves it just before construction, so a missing id here is
   * reported only after all earlier ids were found.
   */
  @NonNull
  public final RecyclerView fragmentInfractionsGraphicVehiclesRankingRecyclerView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Parameter order must match the argument order of the new call in bind: many parameters share a
   * type, so a swap would compile but wire the wrong view into a field.
   */
  private FragmentInfractionsGraphicBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView fragmentInfractionsGraphicCommittedArrow,
      @NonNull ImageView fragmentInfractionsGraphicCommittedIcon,
      @NonNull TextView fragmentInfractionsGraphicCommittedLabel,
      @NonNull TextView fragmentInfractionsGraphicCount,
      @NonNull TextView fragmentInfractionsGraphicCountValue,
      @NonNull View fragmentInfractionsGraphicDividerFive,
      @NonNull View fragmentInfractionsGraphicDividerFour,
      @NonNull View fragmentInfractionsGraphicDividerGraphicHorizontalBarChart,
      @NonNull View fragmentInfractionsGraphicDividerOne,
      @NonNull View fragmentInfractionsGraphicDividerThree,
      @NonNull View fragmentInfractionsGraphicDividerTwo,
      @NonNull ImageView fragmentInfractionsGraphicDriversRankingArrow,
      @NonNull EmptyList fragmentInfractionsGraphicDriversRankingEmptyList,
      @NonNull ImageView fragmentInfractionsGraphicDriversRankingIcon,
      @NonNull TextView fragmentInfractionsGraphicDriversRankingLabel,
      @NonNull RecyclerView fragmentInfractionsGraphicDriversRankingRecyclerView,
      @NonNull HorizontalBarChart fragmentInfractionsGraphicHorizontalBarChart,
      @NonNull EmptyList fragmentInfractionsGraphicHorizontalBarChartEmptyList,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutCommitted,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutDriversRanking,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutDriversRankingList,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutHorizontalBarChart,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutTotals,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutVehicleRanking,
      @NonNull ConstraintLayout fragmentInfractionsGraphicLayoutVehiclesRankingList,
      @NonNull TextView fragmentInfractionsGraphicPoints,
      @NonNull TextView fragmentInfractionsGraphicPointsValue,
      @NonNull ImageView fragmentInfractionsGraphicVehicleRankingArrow,
      @NonNull ImageView fragmentInfractionsGraphicVehicleRankingIcon,
      @NonNull TextView fragmentInfractionsGraphicVehicleRankingLabel,
      @NonNull EmptyList fragmentInfractionsGraphicVehiclesRankingEmptyList,
      @NonNull RecyclerView fragmentInfractionsGraphicVehiclesRankingRecyclerView) {
    // Plain assignments with no checks, since validation already happened in bind.
    this.rootView = rootView;
    this.fragmentInfractionsGraphicCommittedArrow = fragmentInfractionsGraphicCommittedArrow;
    this.fragmentInfractionsGraphicCommittedIcon = fragmentInfractionsGraphicCommittedIcon;
    this.fragmentInfractionsGraphicCommittedLabel = fragmentInfractionsGraphicCommittedLabel;
    this.fragmentInfractionsGraphicCount = fragmentInfractionsGraphicCount;
    this.fragmentInfractionsGraphicCountValue = fragmentInfractionsGraphicCountValue;
    this.fragmentInfractionsGraphicDividerFive = fragmentInfractionsGraphicDividerFive;
    this.fragmentInfractionsGraphicDividerFour = fragmentInfractionsGraphicDividerFour;
    this.fragmentInfractionsGraphicDividerGraphicHorizontalBarChart = fragmentInfractionsGraphicDividerGraphicHorizontalBarChart;
    this.fragmentInfractionsGraphicDividerOne = fragmentInfractionsGraphicDividerOne;
    this.fragmentInfractionsGraphicDividerThree = fragmentInfractionsGraphicDividerThree;
    this.fragmentInfractionsGraphicDividerTwo = fragmentInfractionsGraphicDividerTwo;
    this.fragmentInfractionsGraphicDriversRankingArrow = fragmentInfractionsGraphicDriversRankingArrow;
    this.fragmentInfractionsGraphicDriversRankingEmptyList = fragmentInfractionsGraphicDriversRankingEmptyList;
    this.fragmentInfractionsGraphicDriversRankingIcon = fragmentInfractionsGraphicDriversRankingIcon;
    this.fragmentInfractionsGraphicDriversRankingLabel = fragmentInfractionsGraphicDriversRankingLabel;
    this.fragmentInfractionsGraphicDriversRankingRecyclerView = fragmentInfractionsGraphicDriversRankingRecyclerView;
    this.fragmentInfractionsGraphicHorizontalBarChart = fragmentInfractionsGraphicHorizontalBarChart;
    this.fragmentInfractionsGraphicHorizontalBarChartEmptyList = fragmentInfractionsGraphicHorizontalBarChartEmptyList;
    this.fragmentInfractionsGraphicLayoutCommitted = fragmentInfractionsGraphicLayoutCommitted;
    this.fragmentInfractionsGraphicLayoutDriversRanking = fragmentInfractionsGraphicLayoutDriversRanking;
    this.fragmentInfractionsGraphicLayoutDriversRankingList = fragmentInfractionsGraphicLayoutDriversRankingList;
    this.fragmentInfractionsGraphicLayoutHorizontalBarChart = fragmentInfractionsGraphicLayoutHorizontalBarChart;
    this.fragmentInfractionsGraphicLayoutTotals = fragmentInfractionsGraphicLayoutTotals;
    this.fragmentInfractionsGraphicLayoutVehicleRanking = fragmentInfractionsGraphicLayoutVehicleRanking;
    this.fragmentInfractionsGraphicLayoutVehiclesRankingList = fragmentInfractionsGraphicLayoutVehiclesRankingList;
    this.fragmentInfractionsGraphicPoints = fragmentInfractionsGraphicPoints;
    this.fragmentInfractionsGraphicPointsValue = fragmentInfractionsGraphicPointsValue;
    this.fragmentInfractionsGraphicVehicleRankingArrow = fragmentInfractionsGraphicVehicleRankingArrow;
    this.fragmentInfractionsGraphicVehicleRankingIcon = fragmentInfractionsGraphicVehicleRankingIcon;
    this.fragmentInfractionsGraphicVehicleRankingLabel = fragmentInfractionsGraphicVehicleRankingLabel;
    this.fragmentInfractionsGraphicVehiclesRankingEmptyList = fragmentInfractionsGraphicVehiclesRankingEmptyList;
    this.fragmentInfractionsGraphicVehiclesRankingRecyclerView = fragmentInfractionsGraphicVehiclesRankingRecyclerView;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant NestedScrollView return type, so callers get
   * the scroll view without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same stored instance on each call; no view is created here.
    return rootView;
  }

  /**
   * Overload for a root with no parent: equivalent to inflate(inflater, null, false), so the root
   * gets no LayoutParams built from its layout_ attributes and is not attached anywhere.
   */
  @NonNull
  public static FragmentInfractionsGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating keeps a single inflation path, so a change to the layout resource or the bind
    // step is made only in the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfractionsGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, even when the caller asked to attach.
    // Passing parent still lets the root's layout_ attributes become LayoutParams for that parent,
    // and inflate returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_infractions_graphic, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView is called on null and throws NullPointerException. Example:
    // inflate(inflater, container, false) leaves the tree detached, while inflate(inflater,
    // container, true) adds it as the last child of container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the root is already attached to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves every id and constructs the binding; usable on a root inflated elsewhere as long as
   * it is a NestedScrollView containing all the ids.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentInfractionsGraphicBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is declared outside the labeled block so that after a break
    // it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the error code after
    // the block, while the success path returns from inside it, so that code runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several are missing. If both CommittedIcon and Points were absent, the break
      // happens at CommittedIcon and only that name appears in the message.
      id = R.id.fragmentInfractionsGraphicCommittedArrow;
      // findChildViewById has a generic return, so the result is cast to the declared local type
      // on assignment. A view with this id but a different class raises ClassCastException here
      // rather than a missing-id error.
      ImageView fragmentInfractionsGraphicCommittedArrow = ViewBindings.findChildViewById(rootView, id);
      // Null means no view below the root carries this id; nothing else is checked, so a view that
      // exists but is hidden still binds normally.
      if (fragmentInfractionsGraphicCommittedArrow == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicCommittedIcon;
      ImageView fragmentInfractionsGraphicCommittedIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicCommittedIcon == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicCommittedLabel;
      TextView fragmentInfractionsGraphicCommittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicCommittedLabel == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicCount;
      TextView fragmentInfractionsGraphicCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicCount == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicCountValue;
      TextView fragmentInfractionsGraphicCountValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicCountValue == null) {
        break missingId;
      }

      // Dividers are looked up as plain View, so a widget of any class with this id satisfies the
      // lookup.
      id = R.id.fragmentInfractionsGraphicDividerFive;
      View fragmentInfractionsGraphicDividerFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerFive == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDividerFour;
      View fragmentInfractionsGraphicDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerFour == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDividerGraphicHorizontalBarChart;
      View fragmentInfractionsGraphicDividerGraphicHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerGraphicHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDividerOne;
      View fragmentInfractionsGraphicDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerOne == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDividerThree;
      View fragmentInfractionsGraphicDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerThree == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDividerTwo;
      View fragmentInfractionsGraphicDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDividerTwo == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDriversRankingArrow;
      ImageView fragmentInfractionsGraphicDriversRankingArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDriversRankingArrow == null) {
        break missingId;
      }

      // Each EmptyList and its RecyclerView are looked up independently; one being present does
      // not excuse the other being absent.
      id = R.id.fragmentInfractionsGraphicDriversRankingEmptyList;
      EmptyList fragmentInfractionsGraphicDriversRankingEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDriversRankingEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDriversRankingIcon;
      ImageView fragmentInfractionsGraphicDriversRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDriversRankingIcon == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDriversRankingLabel;
      TextView fragmentInfractionsGraphicDriversRankingLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDriversRankingLabel == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicDriversRankingRecyclerView;
      RecyclerView fragmentInfractionsGraphicDriversRankingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicDriversRankingRecyclerView == null) {
        break missingId;
      }

      // The chart is located like any other view, with no chart setup, so it reaches callers
      // exactly as the layout inflated it.
      id = R.id.fragmentInfractionsGraphicHorizontalBarChart;
      HorizontalBarChart fragmentInfractionsGraphicHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicHorizontalBarChartEmptyList;
      EmptyList fragmentInfractionsGraphicHorizontalBarChartEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicHorizontalBarChartEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutCommitted;
      ConstraintLayout fragmentInfractionsGraphicLayoutCommitted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutCommitted == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutDriversRanking;
      ConstraintLayout fragmentInfractionsGraphicLayoutDriversRanking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutDriversRanking == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutDriversRankingList;
      ConstraintLayout fragmentInfractionsGraphicLayoutDriversRankingList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutDriversRankingList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutHorizontalBarChart;
      ConstraintLayout fragmentInfractionsGraphicLayoutHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutTotals;
      ConstraintLayout fragmentInfractionsGraphicLayoutTotals = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutTotals == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutVehicleRanking;
      ConstraintLayout fragmentInfractionsGraphicLayoutVehicleRanking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutVehicleRanking == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicLayoutVehiclesRankingList;
      ConstraintLayout fragmentInfractionsGraphicLayoutVehiclesRankingList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicLayoutVehiclesRankingList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicPoints;
      TextView fragmentInfractionsGraphicPoints = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicPoints == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicPointsValue;
      TextView fragmentInfractionsGraphicPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicPointsValue == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicVehicleRankingArrow;
      ImageView fragmentInfractionsGraphicVehicleRankingArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicVehicleRankingArrow == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicVehicleRankingIcon;
      ImageView fragmentInfractionsGraphicVehicleRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicVehicleRankingIcon == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicVehicleRankingLabel;
      TextView fragmentInfractionsGraphicVehicleRankingLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicVehicleRankingLabel == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicVehiclesRankingEmptyList;
      EmptyList fragmentInfractionsGraphicVehiclesRankingEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicVehiclesRankingEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsGraphicVehiclesRankingRecyclerView;
      RecyclerView fragmentInfractionsGraphicVehiclesRankingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsGraphicVehiclesRankingRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to NestedScrollView is the one
      // type check not done by a lookup, and it throws ClassCastException if the root is another
      // class. Argument order mirrors the constructor's parameter list exactly.
      return new FragmentInfractionsGraphicBinding((NestedScrollView) rootView,
          fragmentInfractionsGraphicCommittedArrow, fragmentInfractionsGraphicCommittedIcon,
          fragmentInfractionsGraphicCommittedLabel, fragmentInfractionsGraphicCount,
          fragmentInfractionsGraphicCountValue, fragmentInfractionsGraphicDividerFive,
          fragmentInfractionsGraphicDividerFour,
          fragmentInfractionsGraphicDividerGraphicHorizontalBarChart,
          fragmentInfractionsGraphicDividerOne, fragmentInfractionsGraphicDividerThree,
          fragmentInfractionsGraphicDividerTwo, fragmentInfractionsGraphicDriversRankingArrow,
          fragmentInfractionsGraphicDriversRankingEmptyList,
          fragmentInfractionsGraphicDriversRankingIcon, fragmentInfractionsGraphicDriversRankingLabel,
          fragmentInfractionsGraphicDriversRankingRecyclerView,
          fragmentInfractionsGraphicHorizontalBarChart,
          fragmentInfractionsGraphicHorizontalBarChartEmptyList,
          fragmentInfractionsGraphicLayoutCommitted, fragmentInfractionsGraphicLayoutDriversRanking,
          fragmentInfractionsGraphicLayoutDriversRankingList,
          fragmentInfractionsGraphicLayoutHorizontalBarChart,
          fragmentInfractionsGraphicLayoutTotals, fragmentInfractionsGraphicLayoutVehicleRanking,
          fragmentInfractionsGraphicLayoutVehiclesRankingList,
          fragmentInfractionsGraphicPoints, fragmentInfractionsGraphicPointsValue,
          fragmentInfractionsGraphicVehicleRankingArrow,
          fragmentInfractionsGraphicVehicleRankingIcon, fragmentInfractionsGraphicVehicleRankingLabel,
          fragmentInfractionsGraphicVehiclesRankingEmptyList,
          fragmentInfractionsGraphicVehiclesRankingRecyclerView);
    }
    // Runs only after a break. id still holds the value of the failed lookup, and getResourceName
    // turns it into the full resource name of package, type and entry, which says more in a crash
    // log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle a layout
    // that lacks a required view; the message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
