/*
 * Binds the contact-us screen: inflate builds the tree from activity_contact_us and bind resolves
 * four required children (a loading frame, a recycler view, a swipe-refresh container and a
 * toolbar) along with the root, which is exposed both through getRoot and the main field. Binding
 * either returns a fully populated holder or throws a NullPointerException naming the first
 * missing id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contactUsLoading;

  @NonNull
  public final RecyclerView contactUsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout contactUsSwipeRefreshLayout;

  @NonNull
  public final Toolbar contactUsToolbar;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contactUsLoading, @NonNull RecyclerView contactUsRecyclerView,
      @NonNull SwipeRefreshLayout contactUsSwipeRefreshLayout, @NonNull Toolbar contactUsToolbar,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.contactUsLoading = contactUsLoading;
    this.contactUsRecyclerView = contactUsRecyclerView;
    this.contactUsSwipeRefreshLayout = contactUsSwipeRefreshLayout;
    this.contactUsToolbar = contactUsToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported; e.g. if both contactUsRecyclerView and
    // contactUsToolbar are absent, only contactUsRecyclerView is named, because the first break
    // skips the rest.
    missingId: {
      id = R.id.contactUsLoading;
      FrameLayout contactUsLoading = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLoading == null) {
        break missingId;
      }

      id = R.id.contactUsRecyclerView;
      RecyclerView contactUsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactUsSwipeRefreshLayout;
      SwipeRefreshLayout contactUsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contactUsToolbar;
      Toolbar contactUsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactUsToolbar == null) {
        break missingId;
      }

      // findChildViewById never matches the view it is given, so the root is obtained by cast;
      // this throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityContactUsBinding((ConstraintLayout) rootView, contactUsLoading,
          contactUsRecyclerView, contactUsSwipeRefreshLayout, contactUsToolbar, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource entry name, e.g. id/contactUsToolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
