/*
 * Binds the fragment_main layout. It holds a link input with paste and clear controls, a set of
 * button containers, and a download card with a progress indicator and a loading layout. It also
 * holds an app bar inside a coordinator, a recycler, an ad container and a nested bottom
 * navigation binding. inflate builds the tree from the layout resource; bind resolves twenty-three
 * child IDs, wraps the bottom navigation view in its own binding and passes everything to the
 * private constructor. Every field is final, so the views a caller sees are fixed for the
 * binding's lifetime.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout that bind only checks for existence; filling it is left to the caller.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout appBarChild;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding over the bottom_nav_view subtree, not the view itself; its children are reached
   * through it.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavView;

  @NonNull
  public final ConstraintLayout bottomNavViewContainer;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ImageView clearBtn;

  /**
   * coordinator and appBarLayout are found independently, and bind does not check that the app bar
   * sits inside the coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView downloadCard;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView downloadTitle;

  /**
   * indicator, loadingLayout and downloadCard are separate lookups. This class sets no visibility
   * on them, so showing or hiding them is up to the caller.
   */
  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final MaterialCardView inputCard;

  /**
   * The EditText is exposed directly, so callers read and change the entered link through this
   * field.
   */
  @NonNull
  public final EditText linkInput;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * A MaterialButton, unlike postBtn, profileBtn, reelsBtn and storiesBtn, which are
   * ConstraintLayout containers used as buttons.
   */
  @NonNull
  public final MaterialButton pasteBtn;

  @NonNull
  public final ConstraintLayout postBtn;

  @NonNull
  public final ConstraintLayout profileBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout reelsBtn;

  /**
   * Not found by ID: bind fills it with the cast root, so root and getRoot refer to the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout storiesBtn;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout appBarChild,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutBottomNavigationBinding bottomNavView,
      @NonNull ConstraintLayout bottomNavViewContainer, @NonNull ConstraintLayout btnContainer,
      @NonNull ImageView clearBtn, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialCardView downloadCard, @NonNull TextView downloadText,
      @NonNull TextView downloadTitle, @NonNull CircularProgressIndicator indicator,
      @NonNull MaterialCardView inputCard, @NonNull EditText linkInput,
      @NonNull ConstraintLayout loadingLayout, @NonNull MaterialButton pasteBtn,
      @NonNull ConstraintLayout postBtn, @NonNull ConstraintLayout profileBtn,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout reelsBtn,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout storiesBtn,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBarChild = appBarChild;
    this.appBarLayout = appBarLayout;
    this.bottomNavView = bottomNavView;
    this.bottomNavViewContainer = bottomNavViewContainer;
    this.btnContainer = btnContainer;
    this.clearBtn = clearBtn;
    this.coordinator = coordinator;
    this.downloadCard = downloadCard;
    this.downloadText = downloadText;
    this.downloadTitle = downloadTitle;
    this.indicator = indicator;
    this.inputCard = inputCard;
    this.linkInput = linkInput;
    this.loadingLayout = loadingLayout;
    this.pasteBtn = pasteBtn;
    this.postBtn = postBtn;
    this.profileBtn = profileBtn;
    this.recycler = recycler;
    this.reelsBtn = reelsBtn;
    this.root = root;
    this.storiesBtn = storiesBtn;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent,
    // and bind can search from that root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Requires a non-null parent when attachToParent is true. addView is then called once, after
    // inflation and before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_child;
      ConstraintLayout appBarChild = ViewBindings.findChildViewById(rootView, id);
      if (appBarChild == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Looked up as a plain View and handed straight to LayoutBottomNavigationBinding.bind once
      // the null check passes.
      id = R.id.bottom_nav_view;
      View bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding bindingBottomNavView = LayoutBottomNavigationBinding.bind(bottomNavView);

      id = R.id.bottom_nav_view_container;
      ConstraintLayout bottomNavViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_container;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.download_card;
      MaterialCardView downloadCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadCard == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.input_card;
      MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.link_input;
      EditText linkInput = ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.paste_btn;
      MaterialButton pasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtn == null) {
        break missingId;
      }

      id = R.id.post_btn;
      ConstraintLayout postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.profile_btn;
      ConstraintLayout profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reels_btn;
      ConstraintLayout reelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (reelsBtn == null) {
        break missingId;
      }

      // The cast happens here, between reels_btn and stories_btn. A root of another type therefore
      // throws ClassCastException before stories_btn, toolbar and toolbar_container are checked,
      // even if one of them is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stories_btn;
      ConstraintLayout storiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (storiesBtn == null) {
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

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share the ConstraintLayout type, so a swap would still compile but bind the
      // wrong views to fields.
      return new FragmentMainBinding((ConstraintLayout) rootView, adViewContainer, appBarChild,
          appBarLayout, bindingBottomNavView, bottomNavViewContainer, btnContainer, clearBtn,
          coordinator, downloadCard, downloadText, downloadTitle, indicator, inputCard, linkInput,
          loadingLayout, pasteBtn, postBtn, profileBtn, recycler, reelsBtn, root, storiesBtn,
          toolbar, toolbarContainer);
    }
    // Example: if the layout lacks paste_btn, the fifteen checks before it pass and id is
    // R.id.paste_btn at the break. getResourceName turns that into the full name shown after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
