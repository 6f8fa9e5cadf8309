/*
 * Binds the FAQ screen layout to typed fields for a search bar, a toolbar and a recycler view.
 * Both inflate overloads build the tree from R.layout.activity_faq and pass its root to bind. bind
 * finds each child by id and returns a binding holding all three, or throws naming the first one
 * it could not find.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SearchBar;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBar faqSearchBar;

  @NonNull
  public final Toolbar faqToolbar;

  @NonNull
  public final RecyclerView recyclerViewFAQ;

  /**
   * Private, so every instance comes from bind with each field set to a view that was found.
   */
  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull SearchBar faqSearchBar,
      @NonNull Toolbar faqToolbar, @NonNull RecyclerView recyclerViewFAQ) {
    this.rootView = rootView;
    this.faqSearchBar = faqSearchBar;
    this.faqToolbar = faqToolbar;
    this.recyclerViewFAQ = recyclerViewFAQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, so
    // bind gets the right view. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in this order and only the first missing one is named, e.g. "Missing
    // required view with ID: com.garvatro.fmobile:id/faqToolbar".
    missingId: {
      id = R.id.faqSearchBar;
      SearchBar faqSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchBar == null) {
        break missingId;
      }

      id = R.id.faqToolbar;
      Toolbar faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewFAQ;
      RecyclerView recyclerViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFAQ == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all three
      // children were found.
      return new ActivityFaqBinding((ConstraintLayout) rootView, faqSearchBar, faqToolbar,
          recyclerViewFAQ);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
