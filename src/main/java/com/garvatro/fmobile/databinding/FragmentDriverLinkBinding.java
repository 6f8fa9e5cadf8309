/*
 * Binds the fragment_driver_link layout, whose root is a SwipeRefreshLayout, to an object exposing
 * 24 named views. These are action cards with their labels, an all-day checkbox, a code input,
 * info texts and an image, three ConstraintLayout sections, a skeleton layout, a loading frame, a
 * camera PreviewView with a placeholder view, and a custom Toolbar. Both inflate overloads build
 * the tree and hand it to bind. bind resolves 23 children by id in field order and takes the swipe
 * layout straight from the root. It calls the private constructor only after every lookup
 * succeeds, so each field of a returned instance refers to a view in that one tree.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class FragmentDriverLinkBinding implements ViewBinding {
  /**
   * Same object as fragmentDriverLinkSwipeLayout; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView fragmentDriverLinkCancel;

  @NonNull
  public final TextView fragmentDriverLinkCancelLabel;

  @NonNull
  public final CheckBox fragmentDriverLinkCheckedAllDay;

  @NonNull
  public final CardView fragmentDriverLinkGenerateLink;

  @NonNull
  public final TextView fragmentDriverLinkGenerateLinkLabel;

  @NonNull
  public final CardView fragmentDriverLinkInfoButton;

  @NonNull
  public final TextView fragmentDriverLinkInfoButtonLabel;

  @NonNull
  public final TextView fragmentDriverLinkInfoConfirmLink;

  @NonNull
  public final TextView fragmentDriverLinkInfoDriver;

  @NonNull
  public final ImageView fragmentDriverLinkInfoImage;

  @NonNull
  public final TextView fragmentDriverLinkInfoLinkWith;

  @NonNull
  public final TextView fragmentDriverLinkInfoTracked;

  @NonNull
  public final EditText fragmentDriverLinkInputCode;

  @NonNull
  public final TextView fragmentDriverLinkLabelInputCode;

  @NonNull
  public final TextView fragmentDriverLinkLabelTheBridge;

  @NonNull
  public final ConstraintLayout fragmentDriverLinkLayoutInfo;

  @NonNull
  public final ConstraintLayout fragmentDriverLinkLayoutMain;

  @NonNull
  public final ConstraintLayout fragmentDriverLinkLayoutScanner;

  /**
   * A SkeletonLayout from the skeletonlayout library; the binding only stores it and sets no
   * skeleton state.
   */
  @NonNull
  public final SkeletonLayout fragmentDriverLinkLayoutSkeleton;

  @NonNull
  public final FrameLayout fragmentDriverLinkLoadingIndicator;

  /**
   * The binding only stores this CameraX preview surface; connecting it to a camera is left to the
   * code that uses the binding.
   */
  @NonNull
  public final PreviewView fragmentDriverLinkPreview;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View fragmentDriverLinkPreviewSkeleton;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentDriverLinkSwipeLayout;

  @NonNull
  public final Toolbar fragmentDriverLinkToolbar;

  /**
   * Private and called only from bind with checked, non-null views, in the same order as the field
   * declarations; adding a view means updating the field, this parameter list, the assignments and
   * the bind call together.
   */
  private FragmentDriverLinkBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView fragmentDriverLinkCancel,
      @NonNull TextView fragmentDriverLinkCancelLabel,
      @NonNull CheckBox fragmentDriverLinkCheckedAllDay,
      @NonNull CardView fragmentDriverLinkGenerateLink,
      @NonNull TextView fragmentDriverLinkGenerateLinkLabel,
      @NonNull CardView fragmentDriverLinkInfoButton,
      @NonNull TextView fragmentDriverLinkInfoButtonLabel,
      @NonNull TextView fragmentDriverLinkInfoConfirmLink,
      @NonNull TextView fragmentDriverLinkInfoDriver, @NonNull ImageView fragmentDriverLinkInfoImage,
      @NonNull TextView fragmentDriverLinkInfoLinkWith,
      @NonNull TextView fragmentDriverLinkInfoTracked,
      @NonNull EditText fragmentDriverLinkInputCode,
      @NonNull TextView fragmentDriverLinkLabelInputCode,
      @NonNull TextView fragmentDriverLinkLabelTheBridge,
      @NonNull ConstraintLayout fragmentDriverLinkLayoutInfo,
      @NonNull ConstraintLayout fragmentDriverLinkLayoutMain,
      @NonNull ConstraintLayout fragmentDriverLinkLayoutScanner,
      @NonNull SkeletonLayout fragmentDriverLinkLayoutSkeleton,
      @NonNull FrameLayout fragmentDriverLinkLoadingIndicator,
      @NonNull PreviewView fragmentDriverLinkPreview, @NonNull View fragmentDriverLinkPreviewSkeleton,
      @NonNull SwipeRefreshLayout fragmentDriverLinkSwipeLayout,
      @NonNull Toolbar fragmentDriverLinkToolbar) {
    this.rootView = rootView;
    this.fragmentDriverLinkCancel = fragmentDriverLinkCancel;
    this.fragmentDriverLinkCancelLabel = fragmentDriverLinkCancelLabel;
    this.fragmentDriverLinkCheckedAllDay = fragmentDriverLinkCheckedAllDay;
    this.fragmentDriverLinkGenerateLink = fragmentDriverLinkGenerateLink;
    this.fragmentDriverLinkGenerateLinkLabel = fragmentDriverLinkGenerateLinkLabel;
    this.fragmentDriverLinkInfoButton = fragmentDriverLinkInfoButton;
    this.fragmentDriverLinkInfoButtonLabel = fragmentDriverLinkInfoButtonLabel;
    this.fragmentDriverLinkInfoConfirmLink = fragmentDriverLinkInfoConfirmLink;
    this.fragmentDriverLinkInfoDriver = fragmentDriverLinkInfoDriver;
    this.fragmentDriverLinkInfoImage = fragmentDriverLinkInfoImage;
    this.fragmentDriverLinkInfoLinkWith = fragmentDriverLinkInfoLinkWith;
    this.fragmentDriverLinkInfoTracked = fragmentDriverLinkInfoTracked;
    this.fragmentDriverLinkInputCode = fragmentDriverLinkInputCode;
    this.fragmentDriverLinkLabelInputCode = fragmentDriverLinkLabelInputCode;
    this.fragmentDriverLinkLabelTheBridge = fragmentDriverLinkLabelTheBridge;
    this.fragmentDriverLinkLayoutInfo = fragmentDriverLinkLayoutInfo;
    this.fragmentDriverLinkLayoutMain = fragmentDriverLinkLayoutMain;
    this.fragmentDriverLinkLayoutScanner = fragmentDriverLinkLayoutScanner;
    this.fragmentDriverLinkLayoutSkeleton = fragmentDriverLinkLayoutSkeleton;
    this.fragmentDriverLinkLoadingIndicator = fragmentDriverLinkLoadingIndicator;
    this.fragmentDriverLinkPreview = fragmentDriverLinkPreview;
    this.fragmentDriverLinkPreviewSkeleton = fragmentDriverLinkPreviewSkeleton;
    this.fragmentDriverLinkSwipeLayout = fragmentDriverLinkSwipeLayout;
    this.fragmentDriverLinkToolbar = fragmentDriverLinkToolbar;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get SwipeRefreshLayout methods such as
   * setOnRefreshListener without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself; attaching happens below
    // only on request, and attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverLinkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    // The 23 id lookups run in declaration order, and each null jumps past the return with id set
    // to that view's id. Example: if every lookup succeeds up to fragmentDriverLinkLayoutSkeleton
    // and that view is absent, the four later ids are never looked up and the exception names
    // fragmentDriverLinkLayoutSkeleton.
    missingId: {
      id = R.id.fragmentDriverLinkCancel;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and if two views share an id it takes the first one found in child order.
      CardView fragmentDriverLinkCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkCancel == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkCancelLabel;
      TextView fragmentDriverLinkCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkCancelLabel == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkCheckedAllDay;
      CheckBox fragmentDriverLinkCheckedAllDay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkCheckedAllDay == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkGenerateLink;
      CardView fragmentDriverLinkGenerateLink = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkGenerateLink == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkGenerateLinkLabel;
      TextView fragmentDriverLinkGenerateLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkGenerateLinkLabel == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoButton;
      CardView fragmentDriverLinkInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoButton == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoButtonLabel;
      TextView fragmentDriverLinkInfoButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoButtonLabel == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoConfirmLink;
      TextView fragmentDriverLinkInfoConfirmLink = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoConfirmLink == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoDriver;
      TextView fragmentDriverLinkInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoDriver == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoImage;
      ImageView fragmentDriverLinkInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoImage == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoLinkWith;
      TextView fragmentDriverLinkInfoLinkWith = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoLinkWith == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInfoTracked;
      TextView fragmentDriverLinkInfoTracked = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInfoTracked == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkInputCode;
      // This must be an EditText or a subclass; the cast at the assignment runs before the null
      // check, so a wrong type throws ClassCastException rather than breaking out.
      EditText fragmentDriverLinkInputCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkInputCode == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLabelInputCode;
      TextView fragmentDriverLinkLabelInputCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLabelInputCode == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLabelTheBridge;
      TextView fragmentDriverLinkLabelTheBridge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLabelTheBridge == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLayoutInfo;
      // The three section layouts are found the same way as the views inside them, because the
      // search reaches any depth below the root.
      ConstraintLayout fragmentDriverLinkLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLayoutInfo == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLayoutMain;
      ConstraintLayout fragmentDriverLinkLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLayoutMain == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLayoutScanner;
      ConstraintLayout fragmentDriverLinkLayoutScanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLayoutScanner == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLayoutSkeleton;
      SkeletonLayout fragmentDriverLinkLayoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLayoutSkeleton == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkLoadingIndicator;
      FrameLayout fragmentDriverLinkLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkPreview;
      PreviewView fragmentDriverLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkPreview == null) {
        break missingId;
      }

      id = R.id.fragmentDriverLinkPreviewSkeleton;
      // Any view class passes this lookup, so it can fail only when no view has this id.
      View fragmentDriverLinkPreviewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkPreviewSkeleton == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it can never trigger the break and leaves id
      // unchanged; if the layout root is another class, this cast fails with ClassCastException.
      SwipeRefreshLayout fragmentDriverLinkSwipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.fragmentDriverLinkToolbar;
      // The view under this id must be com.garvatro.fmobile.ui.component.Toolbar; another class
      // passes the null check only to fail with ClassCastException at this assignment.
      Toolbar fragmentDriverLinkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverLinkToolbar == null) {
        break missingId;
      }

      // The root is cast again for the first argument and is the same object as
      // fragmentDriverLinkSwipeLayout.
      return new FragmentDriverLinkBinding((SwipeRefreshLayout) rootView,
          fragmentDriverLinkCancel, fragmentDriverLinkCancelLabel, fragmentDriverLinkCheckedAllDay,
          fragmentDriverLinkGenerateLink, fragmentDriverLinkGenerateLinkLabel,
          fragmentDriverLinkInfoButton, fragmentDriverLinkInfoButtonLabel,
          fragmentDriverLinkInfoConfirmLink, fragmentDriverLinkInfoDriver,
          fragmentDriverLinkInfoImage, fragmentDriverLinkInfoLinkWith,
          fragmentDriverLinkInfoTracked, fragmentDriverLinkInputCode,
          fragmentDriverLinkLabelInputCode, fragmentDriverLinkLabelTheBridge,
          fragmentDriverLinkLayoutInfo, fragmentDriverLinkLayoutMain,
          fragmentDriverLinkLayoutScanner, fragmentDriverLinkLayoutSkeleton,
          fragmentDriverLinkLoadingIndicator, fragmentDriverLinkPreview,
          fragmentDriverLinkPreviewSkeleton, fragmentDriverLinkSwipeLayout,
          fragmentDriverLinkToolbar);
    }
    // getResourceName gives the id's full package:id/name string, so the message shows which entry
    // of the layout has no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
