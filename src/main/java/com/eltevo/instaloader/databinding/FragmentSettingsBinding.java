/*
 * Collects the views of the settings layout into final typed fields so callers reach each one
 * directly. The inflate overloads create the tree and pass it to bind. bind searches twenty-two
 * ids in field order and builds the object only after all are found; otherwise it throws and names
 * the first one missing. One field, bottomNavView, wraps an included layout in its own binding
 * instead of holding a raw view. The root's type is checked only when the object is constructed,
 * after every id has been found.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The tree's root, cast to ConstraintLayout only at the point where bind constructs the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A nested binding, not a view: bind finds the included layout's root by id and wraps it through
   * LayoutBottomNavigationBinding.bind.
   */
  @NonNull
  public final LayoutBottomNavigationBinding bottomNavView;

  @NonNull
  public final ConstraintLayout bottomNavViewContainer;

  @NonNull
  public final ImageView denialOfResponsibilityArrow;

  /**
   * Each row is a layout plus its text, title and sometimes arrow views, and bind searches all of
   * them independently from the root without checking that a text lies inside its row.
   */
  @NonNull
  public final ConstraintLayout denialOfResponsibilityLayout;

  @NonNull
  public final TextView denialOfResponsibilityText;

  @NonNull
  public final TextView denialOfResponsibilityTitle;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView languageArrow;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ImageView savePathArrow;

  @NonNull
  public final ConstraintLayout savePathLayout;

  @NonNull
  public final TextView savePathText;

  @NonNull
  public final TextView savePathTitle;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView versionText;

  /**
   * Only bind calls this, after all twenty-two searches succeeded; it assigns the references
   * without checks, in parameter order.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LayoutBottomNavigationBinding bottomNavView,
      @NonNull ConstraintLayout bottomNavViewContainer,
      @NonNull ImageView denialOfResponsibilityArrow,
      @NonNull ConstraintLayout denialOfResponsibilityLayout,
      @NonNull TextView denialOfResponsibilityText,
      @NonNull TextView denialOfResponsibilityTitle, @NonNull ImageView icShare,
      @NonNull ImageView languageArrow, @NonNull ConstraintLayout languageLayout,
      @NonNull TextView languageText, @NonNull TextView languageTitle,
      @NonNull TextView privacyPolicyText, @NonNull ImageView savePathArrow,
      @NonNull ConstraintLayout savePathLayout, @NonNull TextView savePathText,
      @NonNull TextView savePathTitle, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView termsOfUseText, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomNavView = bottomNavView;
    this.bottomNavViewContainer = bottomNavViewContainer;
    this.denialOfResponsibilityArrow = denialOfResponsibilityArrow;
    this.denialOfResponsibilityLayout = denialOfResponsibilityLayout;
    this.denialOfResponsibilityText = denialOfResponsibilityText;
    this.denialOfResponsibilityTitle = denialOfResponsibilityTitle;
    this.icShare = icShare;
    this.languageArrow = languageArrow;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.languageTitle = languageTitle;
    this.privacyPolicyText = privacyPolicyText;
    this.savePathArrow = savePathArrow;
    this.savePathLayout = savePathLayout;
    this.savePathText = savePathText;
    this.savePathTitle = savePathTitle;
    this.shareLayout = shareLayout;
    this.termsOfUseText = termsOfUseText;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.versionText = versionText;
  }

  /**
   * Returns the outermost view, the same object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, and the root is added by hand
   * afterwards when asked. parent must therefore be non-null when attachToParent is true. A layout
   * lacking any required id makes bind throw before anything is returned.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree rooted in a ConstraintLayout and returns a complete binding or throws; no
   * partially filled object is ever produced.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming the first absent view. For
    // example, if the first nineteen ids are found but toolbar is not, id holds toolbar's id,
    // toolbar_container and version_text are never searched, and the message reports toolbar.
    missingId: {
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
      // The nested bind runs immediately after its lookup, so any exception it throws comes before
      // a missing id later in this block.
      LayoutBottomNavigationBinding binding_bottomNavView = LayoutBottomNavigationBinding.bind(bottomNavView);

      id = R.id.bottom_nav_view_container;
      ConstraintLayout bottomNavViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewContainer == null) {
        break missingId;
      }

      id = R.id.denial_of_responsibility_arrow;
      ImageView denialOfResponsibilityArrow = ViewBindings.findChildViewById(rootView, id);
      if (denialOfResponsibilityArrow == null) {
        break missingId;
      }

      id = R.id.denial_of_responsibility_layout;
      ConstraintLayout denialOfResponsibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (denialOfResponsibilityLayout == null) {
        break missingId;
      }

      id = R.id.denial_of_responsibility_text;
      TextView denialOfResponsibilityText = ViewBindings.findChildViewById(rootView, id);
      if (denialOfResponsibilityText == null) {
        break missingId;
      }

      id = R.id.denial_of_responsibility_title;
      TextView denialOfResponsibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (denialOfResponsibilityTitle == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.language_arrow;
      ImageView languageArrow = ViewBindings.findChildViewById(rootView, id);
      if (languageArrow == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.save_path_arrow;
      ImageView savePathArrow = ViewBindings.findChildViewById(rootView, id);
      if (savePathArrow == null) {
        break missingId;
      }

      id = R.id.save_path_layout;
      ConstraintLayout savePathLayout = ViewBindings.findChildViewById(rootView, id);
      if (savePathLayout == null) {
        break missingId;
      }

      id = R.id.save_path_text;
      TextView savePathText = ViewBindings.findChildViewById(rootView, id);
      if (savePathText == null) {
        break missingId;
      }

      id = R.id.save_path_title;
      TextView savePathTitle = ViewBindings.findChildViewById(rootView, id);
      if (savePathTitle == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_text;
      TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseText == null) {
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

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every id was found rather than before.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, adViewContainer,
          binding_bottomNavView, bottomNavViewContainer, denialOfResponsibilityArrow,
          denialOfResponsibilityLayout, denialOfResponsibilityText, denialOfResponsibilityTitle,
          icShare, languageArrow, languageLayout, languageText, languageTitle, privacyPolicyText,
          savePathArrow, savePathLayout, savePathText, savePathTitle, shareLayout, termsOfUseText,
          toolbar, toolbarContainer, versionText);
    }
    // getResourceName gives the package:type/name form of the last assigned id, and it throws
    // Resources.NotFoundException itself if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
