/*
 * Binds the views of the fragment_info layout to typed fields. inflate turns the layout resource
 * into a view tree, and bind looks up each required child by ID under its root. The private
 * constructor then stores the results, so callers reach the views without further lookups. All
 * fields are final, so a binding describes one view tree for its whole life. The bottom navigation
 * is kept as its own LayoutBottomNavigationBinding rather than as a raw view.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the root to ConstraintLayout, so the layout's top element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Holds a binding over the bottom_nav_view subtree rather than the view itself, so its children
   * are reached through that object.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavView;

  @NonNull
  public final ConstraintLayout bottomNavViewContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LayoutBottomNavigationBinding bottomNavView,
      @NonNull ConstraintLayout bottomNavViewContainer, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomNavView = bottomNavView;
    this.bottomNavViewContainer = bottomNavViewContainer;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break reports exactly the view that was
      // missing.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      View bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found; if a later lookup fails, it is
      // dropped along with the other locals.
      LayoutBottomNavigationBinding bindingBottomNavView = LayoutBottomNavigationBinding.bind(bottomNavView);

      id = R.id.bottom_nav_view_container;
      ConstraintLayout bottomNavViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FragmentInfoBinding((ConstraintLayout) rootView, adViewContainer,
          bindingBottomNavView, bottomNavViewContainer, recycler, toolbar, toolbarContainer);
    }
    // Example: if only the recycler is absent, the first three lookups pass and id is
    // R.id.recycler at the break. The message then ends with that ID's full resource name in
    // package:type/entry form, ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
