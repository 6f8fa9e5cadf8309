/*
 * Holds typed references to the views of the fragment_tracked layout, so callers can reach them
 * without their own lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * all of them to the private constructor. bind is the only path to that constructor, and it stops
 * at the first id it cannot find, so every binding that exists has all 36 view fields set. The
 * root must also be a ConstraintLayout, because bind casts it to one before building the object.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.SearchBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final, so a binding stays tied to the one view tree it was built from; inflating
 * the layout again means creating a new binding.
 */
public final class FragmentTrackedBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept with its concrete ConstraintLayout type so
   * getRoot can return it without a cast; unlike the child fields it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null because bind never calls the constructor
   * unless this lookup and all the others returned a view.
   */
  @NonNull
  public final CardView buttonContact;

  @NonNull
  public final ConstraintLayout fragmentConstraintFilterCliente;

  @NonNull
  public final ConstraintLayout fragmentConstraintFilterMotorista;

  @NonNull
  public final ConstraintLayout fragmentConstraintFilterPlaca;

  @NonNull
  public final ConstraintLayout fragmentConstraintFilterRastreado;

  @NonNull
  public final ImageView fragmentTrackedArrowUp;

  @NonNull
  public final ImageView fragmentTrackedBackgroundStatusNoCommunication;

  @NonNull
  public final ImageView fragmentTrackedBackgroundStatusOff;

  @NonNull
  public final ImageView fragmentTrackedBackgroundStatusOn;

  @NonNull
  public final ConstraintLayout fragmentTrackedConstraintFilters;

  @NonNull
  public final ImageView fragmentTrackedDeactivateStatus;

  /**
   * Declared as the app's own EmptyList class, so the view carrying this id in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final EmptyList fragmentTrackedEmptyList;

  @NonNull
  public final ImageView fragmentTrackedImageFilterCliente;

  @NonNull
  public final ImageView fragmentTrackedImageFilterMotorista;

  @NonNull
  public final ImageView fragmentTrackedImageFilterPlaca;

  @NonNull
  public final ImageView fragmentTrackedImageFilterRastreado;

  @NonNull
  public final FrameLayout fragmentTrackedLoadingIndicator;

  @NonNull
  public final RecyclerView fragmentTrackedRecyclerView;

  @NonNull
  public final ImageView fragmentTrackedResultEmptyImage;

  @NonNull
  public final ConstraintLayout fragmentTrackedResultEmptyLayout;

  @NonNull
  public final TextView fragmentTrackedResultEmptyText;

  @NonNull
  public final SearchBar fragmentTrackedSearchBar;

  @NonNull
  public final CardView fragmentTrackedStatusNoCommunication;

  @NonNull
  public final CardView fragmentTrackedStatusOff;

  @NonNull
  public final CardView fragmentTrackedStatusOn;

  @NonNull
  public final SwipeRefreshLayout fragmentTrackedSwipeRefreshLayout;

  @NonNull
  public final TabLayout fragmentTrackedTabLayout;

  @NonNull
  public final TextView fragmentTrackedTextFilterCliente;

  @NonNull
  public final TextView fragmentTrackedTextFilterMotorista;

  @NonNull
  public final TextView fragmentTrackedTextFilterPlaca;

  @NonNull
  public final TextView fragmentTrackedTextFilterRastreado;

  @NonNull
  public final TextView fragmentTrackedTextStatusNoCommunication;

  @NonNull
  public final TextView fragmentTrackedTextStatusOff;

  @NonNull
  public final TextView fragmentTrackedTextStatusOn;

  @NonNull
  public final FrameLayout frozenLayoutGuideTour;

  /**
   * This is the last id that bind looks up, so finding it means every other lookup has already
   * succeeded.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so instances come only from bind; the parameters arrive in the same order as the
   * lookups in bind, and each one is stored unchanged in the field of the same name.
   */
  private FragmentTrackedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView buttonContact,
      @NonNull ConstraintLayout fragmentConstraintFilterCliente,
      @NonNull ConstraintLayout fragmentConstraintFilterMotorista,
      @NonNull ConstraintLayout fragmentConstraintFilterPlaca,
      @NonNull ConstraintLayout fragmentConstraintFilterRastreado, @NonNull ImageView fragmentTrackedArrowUp,
      @NonNull ImageView fragmentTrackedBackgroundStatusNoCommunication,
      @NonNull ImageView fragmentTrackedBackgroundStatusOff,
      @NonNull ImageView fragmentTrackedBackgroundStatusOn,
      @NonNull ConstraintLayout fragmentTrackedConstraintFilters,
      @NonNull ImageView fragmentTrackedDeactivateStatus,
      @NonNull EmptyList fragmentTrackedEmptyList, @NonNull ImageView fragmentTrackedImageFilterCliente,
      @NonNull ImageView fragmentTrackedImageFilterMotorista,
      @NonNull ImageView fragmentTrackedImageFilterPlaca,
      @NonNull ImageView fragmentTrackedImageFilterRastreado,
      @NonNull FrameLayout fragmentTrackedLoadingIndicator, @NonNull RecyclerView fragmentTrackedRecyclerView,
      @NonNull ImageView fragmentTrackedResultEmptyImage,
      @NonNull ConstraintLayout fragmentTrackedResultEmptyLayout,
      @NonNull TextView fragmentTrackedResultEmptyText, @NonNull SearchBar fragmentTrackedSearchBar,
      @NonNull CardView fragmentTrackedStatusNoCommunication, @NonNull CardView fragmentTrackedStatusOff,
      @NonNull CardView fragmentTrackedStatusOn,
      @NonNull SwipeRefreshLayout fragmentTrackedSwipeRefreshLayout,
      @NonNull TabLayout fragmentTrackedTabLayout,
      @NonNull TextView fragmentTrackedTextFilterCliente,
      @NonNull TextView fragmentTrackedTextFilterMotorista,
      @NonNull TextView fragmentTrackedTextFilterPlaca,
      @NonNull TextView fragmentTrackedTextFilterRastreado,
      @NonNull TextView fragmentTrackedTextStatusNoCommunication,
      @NonNull TextView fragmentTrackedTextStatusOff, @NonNull TextView fragmentTrackedTextStatusOn,
      @NonNull FrameLayout frozenLayoutGuideTour, @NonNull ProgressBar pbLoading) {
    // bind passes the very view it searched, so getRoot returns exactly the view in which every
    // child field was found.
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.fragmentConstraintFilterCliente = fragmentConstraintFilterCliente;
    this.fragmentConstraintFilterMotorista = fragmentConstraintFilterMotorista;
    this.fragmentConstraintFilterPlaca = fragmentConstraintFilterPlaca;
    this.fragmentConstraintFilterRastreado = fragmentConstraintFilterRastreado;
    this.fragmentTrackedArrowUp = fragmentTrackedArrowUp;
    this.fragmentTrackedBackgroundStatusNoCommunication = fragmentTrackedBackgroundStatusNoCommunication;
    this.fragmentTrackedBackgroundStatusOff = fragmentTrackedBackgroundStatusOff;
    this.fragmentTrackedBackgroundStatusOn = fragmentTrackedBackgroundStatusOn;
    this.fragmentTrackedConstraintFilters = fragmentTrackedConstraintFilters;
    this.fragmentTrackedDeactivateStatus = fragmentTrackedDeactivateStatus;
    this.fragmentTrackedEmptyList = fragmentTrackedEmptyList;
    this.fragmentTrackedImageFilterCliente = fragmentTrackedImageFilterCliente;
    this.fragmentTrackedImageFilterMotorista = fragmentTrackedImageFilterMotorista;
    this.fragmentTrackedImageFilterPlaca = fragmentTrackedImageFilterPlaca;
    this.fragmentTrackedImageFilterRastreado = fragmentTrackedImageFilterRastreado;
    this.fragmentTrackedLoadingIndicator = fragmentTrackedLoadingIndicator;
    this.fragmentTrackedRecyclerView = fragmentTrackedRecyclerView;
    this.fragmentTrackedResultEmptyImage = fragmentTrackedResultEmptyImage;
    this.fragmentTrackedResultEmptyLayout = fragmentTrackedResultEmptyLayout;
    this.fragmentTrackedResultEmptyText = fragmentTrackedResultEmptyText;
    this.fragmentTrackedSearchBar = fragmentTrackedSearchBar;
    this.fragmentTrackedStatusNoCommunication = fragmentTrackedStatusNoCommunication;
    this.fragmentTrackedStatusOff = fragmentTrackedStatusOff;
    this.fragmentTrackedStatusOn = fragmentTrackedStatusOn;
    this.fragmentTrackedSwipeRefreshLayout = fragmentTrackedSwipeRefreshLayout;
    this.fragmentTrackedTabLayout = fragmentTrackedTabLayout;
    this.fragmentTrackedTextFilterCliente = fragmentTrackedTextFilterCliente;
    this.fragmentTrackedTextFilterMotorista = fragmentTrackedTextFilterMotorista;
    this.fragmentTrackedTextFilterPlaca = fragmentTrackedTextFilterPlaca;
    this.fragmentTrackedTextFilterRastreado = fragmentTrackedTextFilterRastreado;
    this.fragmentTrackedTextStatusNoCommunication = fragmentTrackedTextStatusNoCommunication;
    this.fragmentTrackedTextStatusOff = fragmentTrackedTextStatusOff;
    this.fragmentTrackedTextStatusOn = fragmentTrackedTextStatusOn;
    this.frozenLayoutGuideTour = frozenLayoutGuideTour;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create layout params that suit it. The flag is
    // always false, which makes inflate return the layout's own root rather than the parent, and
    // that root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_tracked, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the view remains in parent.
      parent.addView(root);
    }
    // Any failure comes from here, when the inflated layout lacks a required id or its root is not
    // a ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static FragmentTrackedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw after the block only after a miss.
    missingId: {
      // The id is stored before each lookup rather than after it, so that at a break it still
      // names the view that was not found.
      id = R.id.buttonContact;
      // findChildViewById returns its result through a generic cast, so a view that has this id
      // but the wrong class fails with ClassCastException at this assignment, not at the null
      // check.
      CardView buttonContact = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view beneath rootView carries this id; the views found so far are
      // simply dropped.
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.fragmentConstraintFilterCliente;
      ConstraintLayout fragmentConstraintFilterCliente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConstraintFilterCliente == null) {
        break missingId;
      }

      id = R.id.fragmentConstraintFilterMotorista;
      ConstraintLayout fragmentConstraintFilterMotorista = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConstraintFilterMotorista == null) {
        break missingId;
      }

      id = R.id.fragmentConstraintFilterPlaca;
      ConstraintLayout fragmentConstraintFilterPlaca = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConstraintFilterPlaca == null) {
        break missingId;
      }

      id = R.id.fragmentConstraintFilterRastreado;
      ConstraintLayout fragmentConstraintFilterRastreado = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConstraintFilterRastreado == null) {
        break missingId;
      }

      // Example: a layout that lacks only fragmentTrackedArrowUp passes the five lookups above,
      // sets id to R.id.fragmentTrackedArrowUp here, breaks at the null check, and the exception
      // names that resource.
      id = R.id.fragmentTrackedArrowUp;
      ImageView fragmentTrackedArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedArrowUp == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedBackgroundStatusNoCommunication;
      ImageView fragmentTrackedBackgroundStatusNoCommunication = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedBackgroundStatusNoCommunication == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedBackgroundStatusOff;
      ImageView fragmentTrackedBackgroundStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedBackgroundStatusOff == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedBackgroundStatusOn;
      ImageView fragmentTrackedBackgroundStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedBackgroundStatusOn == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedConstraintFilters;
      ConstraintLayout fragmentTrackedConstraintFilters = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedConstraintFilters == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedDeactivateStatus;
      ImageView fragmentTrackedDeactivateStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedDeactivateStatus == null) {
        break missingId;
      }

      // Same required-view rule as the other ids; the declared type only changes which class the
      // found view must have.
      id = R.id.fragmentTrackedEmptyList;
      EmptyList fragmentTrackedEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedImageFilterCliente;
      ImageView fragmentTrackedImageFilterCliente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedImageFilterCliente == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedImageFilterMotorista;
      ImageView fragmentTrackedImageFilterMotorista = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedImageFilterMotorista == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedImageFilterPlaca;
      ImageView fragmentTrackedImageFilterPlaca = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedImageFilterPlaca == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedImageFilterRastreado;
      ImageView fragmentTrackedImageFilterRastreado = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedImageFilterRastreado == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedLoadingIndicator;
      FrameLayout fragmentTrackedLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedRecyclerView;
      RecyclerView fragmentTrackedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedResultEmptyImage;
      ImageView fragmentTrackedResultEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedResultEmptyImage == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedResultEmptyLayout;
      ConstraintLayout fragmentTrackedResultEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedResultEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedResultEmptyText;
      TextView fragmentTrackedResultEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedResultEmptyText == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedSearchBar;
      SearchBar fragmentTrackedSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedSearchBar == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedStatusNoCommunication;
      CardView fragmentTrackedStatusNoCommunication = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedStatusNoCommunication == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedStatusOff;
      CardView fragmentTrackedStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedStatusOff == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedStatusOn;
      CardView fragmentTrackedStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedStatusOn == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedSwipeRefreshLayout;
      SwipeRefreshLayout fragmentTrackedSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTabLayout;
      TabLayout fragmentTrackedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextFilterCliente;
      TextView fragmentTrackedTextFilterCliente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextFilterCliente == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextFilterMotorista;
      TextView fragmentTrackedTextFilterMotorista = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextFilterMotorista == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextFilterPlaca;
      TextView fragmentTrackedTextFilterPlaca = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextFilterPlaca == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextFilterRastreado;
      TextView fragmentTrackedTextFilterRastreado = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextFilterRastreado == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextStatusNoCommunication;
      TextView fragmentTrackedTextStatusNoCommunication = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextStatusNoCommunication == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextStatusOff;
      TextView fragmentTrackedTextStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextStatusOff == null) {
        break missingId;
      }

      id = R.id.fragmentTrackedTextStatusOn;
      TextView fragmentTrackedTextStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrackedTextStatusOn == null) {
        break missingId;
      }

      id = R.id.frozenLayoutGuideTour;
      FrameLayout frozenLayoutGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (frozenLayoutGuideTour == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a tree that has every id but a
      // different root class fails here with ClassCastException instead of the
      // NullPointerException below.
      return new FragmentTrackedBinding((ConstraintLayout) rootView, buttonContact,
          fragmentConstraintFilterCliente, fragmentConstraintFilterMotorista,
          fragmentConstraintFilterPlaca, fragmentConstraintFilterRastreado, fragmentTrackedArrowUp,
          fragmentTrackedBackgroundStatusNoCommunication, fragmentTrackedBackgroundStatusOff,
          fragmentTrackedBackgroundStatusOn, fragmentTrackedConstraintFilters,
          fragmentTrackedDeactivateStatus, fragmentTrackedEmptyList, fragmentTrackedImageFilterCliente,
          fragmentTrackedImageFilterMotorista, fragmentTrackedImageFilterPlaca,
          fragmentTrackedImageFilterRastreado, fragmentTrackedLoadingIndicator, fragmentTrackedRecyclerView,
          fragmentTrackedResultEmptyImage, fragmentTrackedResultEmptyLayout,
          fragmentTrackedResultEmptyText, fragmentTrackedSearchBar,
          fragmentTrackedStatusNoCommunication, fragmentTrackedStatusOff, fragmentTrackedStatusOn,
          fragmentTrackedSwipeRefreshLayout, fragmentTrackedTabLayout, fragmentTrackedTextFilterCliente,
          fragmentTrackedTextFilterMotorista, fragmentTrackedTextFilterPlaca,
          fragmentTrackedTextFilterRastreado, fragmentTrackedTextStatusNoCommunication,
          fragmentTrackedTextStatusOff, fragmentTrackedTextStatusOn, frozenLayoutGuideTour, pbLoading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never get a partly bound object. When several
    // ids are missing, only the first in lookup order is named, and that order follows the ids
    // alphabetically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
