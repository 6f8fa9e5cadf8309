/*
 * Binds the fragment_menu layout to typed fields covering an action list, a contact card with
 * image, shimmer and name, a phone number text, and a bottom view. The inflate overloads create
 * the tree and pass its root to bind, which finds all seven views by id in a fixed order. It
 * builds the binding only when none of them is missing; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvatro.fmobile.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuActionList;

  @NonNull
  public final CardView menuCardContactImage;

  @NonNull
  public final ImageView menuContactImage;

  @NonNull
  public final ShimmerFrameLayout menuContactImageShimmer;

  @NonNull
  public final TextView menuContactName;

  @NonNull
  public final TextView menuContactNumberCellphone;

  @NonNull
  public final View menuLayoutBottom;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuActionList, @NonNull CardView menuCardContactImage,
      @NonNull ImageView menuContactImage, @NonNull ShimmerFrameLayout menuContactImageShimmer,
      @NonNull TextView menuContactName, @NonNull TextView menuContactNumberCellphone,
      @NonNull View menuLayoutBottom) {
    this.rootView = rootView;
    this.menuActionList = menuActionList;
    this.menuCardContactImage = menuCardContactImage;
    this.menuContactImage = menuContactImage;
    this.menuContactImageShimmer = menuContactImageShimmer;
    this.menuContactName = menuContactName;
    this.menuContactNumberCellphone = menuContactNumberCellphone;
    this.menuLayoutBottom = menuLayoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and takes no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; adding it to parent is a
    // separate step, which makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result jumps past the constructor to the throw below with id still on the failed
    // lookup. If menuContactImage were missing, the list and card would already be found, id would
    // hold R.id.menuContactImage, and the last four lookups would not run.
    missingId: {
      id = R.id.menuActionList;
      RecyclerView menuActionList = ViewBindings.findChildViewById(rootView, id);
      if (menuActionList == null) {
        break missingId;
      }

      id = R.id.menuCardContactImage;
      CardView menuCardContactImage = ViewBindings.findChildViewById(rootView, id);
      if (menuCardContactImage == null) {
        break missingId;
      }

      id = R.id.menuContactImage;
      ImageView menuContactImage = ViewBindings.findChildViewById(rootView, id);
      if (menuContactImage == null) {
        break missingId;
      }

      id = R.id.menuContactImageShimmer;
      // ShimmerFrameLayout is a library view type, so the view declared under this id must be that
      // class or a subclass; any other type fails the assignment with ClassCastException.
      ShimmerFrameLayout menuContactImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (menuContactImageShimmer == null) {
        break missingId;
      }

      id = R.id.menuContactName;
      TextView menuContactName = ViewBindings.findChildViewById(rootView, id);
      if (menuContactName == null) {
        break missingId;
      }

      id = R.id.menuContactNumberCellphone;
      TextView menuContactNumberCellphone = ViewBindings.findChildViewById(rootView, id);
      if (menuContactNumberCellphone == null) {
        break missingId;
      }

      id = R.id.menuLayoutBottom;
      View menuLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only works on a root of that type.
      return new FragmentMenuBinding((ConstraintLayout) rootView, menuActionList,
          menuCardContactImage, menuContactImage, menuContactImageShimmer, menuContactName,
          menuContactNumberCellphone, menuLayoutBottom);
    }
    // getResourceName converts the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
