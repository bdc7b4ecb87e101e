/*
 * View binding for the downloads layout: it inflates the tree, finds six required views under the
 * root in a fixed order, and keeps them as fields. The included bottom navigation is found as a
 * plain View and bound through its own binding class, so that field holds the nested binding
 * rather than the view. The first view that cannot be found ends the lookup with a
 * NullPointerException carrying its resource name, and a root that is not a ConstraintLayout fails
 * the final cast.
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

/**
 * Holds the views of the downloads layout, with the included bottom navigation bound in turn.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LayoutBottomNavigationBinding bottomNavView;

  @NonNull
  public final ConstraintLayout bottomNavViewContainer;

  @NonNull
  public final ConstraintLayout noDownloadsLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LayoutBottomNavigationBinding bottomNavView,
      @NonNull ConstraintLayout bottomNavViewContainer, @NonNull ConstraintLayout noDownloadsLayout,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomNavView = bottomNavView;
    this.bottomNavViewContainer = bottomNavViewContainer;
    this.noDownloadsLayout = noDownloadsLayout;
    this.recycler = recycler;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent serves only for layout params, and addView attaches
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so the code after the labeled block knows which view
      // was missing.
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
      // The include is bound as soon as it is found, ahead of the four lookups that follow.
      LayoutBottomNavigationBinding binding_bottomNavView = LayoutBottomNavigationBinding.bind(bottomNavView);

      id = R.id.bottom_nav_view_container;
      ConstraintLayout bottomNavViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewContainer == null) {
        break missingId;
      }

      id = R.id.no_downloads_layout;
      ConstraintLayout noDownloadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDownloadsLayout == null) {
        break missingId;
      }

      // If both recycler and toolbar_container are absent, the break here reports recycler and
      // toolbar_container is never looked up.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FragmentDownloadsBinding((ConstraintLayout) rootView, adViewContainer,
          binding_bottomNavView, bottomNavViewContainer, noDownloadsLayout, recycler,
          toolbarContainer);
    }
    // The message ends with the full resource name, such as com.eltevo.instaloader:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
