/*
 * Binds the fragment_language layout, which holds an English row and a Russian row plus a back
 * arrow and toolbar views. Each row has a layout, a title and a check box image. Both inflation
 * and an existing root go through bind, which finds all nine children by ID and then hands them to
 * the private constructor in one call. The fields are final and set together, so a binding either
 * has every view or is never created.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkBoxEn and checkBoxRu are plain ImageViews, and ImageView has no checked state of its own,
   * so any checked look has to come from the image shown.
   */
  @NonNull
  public final ImageView checkBoxEn;

  @NonNull
  public final ImageView checkBoxRu;

  @NonNull
  public final ImageView icArrowBack;

  /**
   * Found independently of titleEn and checkBoxEn; bind does not check that those views are nested
   * inside this row.
   */
  @NonNull
  public final ConstraintLayout languageEnLayout;

  @NonNull
  public final ConstraintLayout languageRuLayout;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final TextView titleRu;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxEn, @NonNull ImageView checkBoxRu, @NonNull ImageView icArrowBack,
      @NonNull ConstraintLayout languageEnLayout, @NonNull ConstraintLayout languageRuLayout,
      @NonNull TextView titleEn, @NonNull TextView titleRu, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.checkBoxEn = checkBoxEn;
    this.checkBoxRu = checkBoxRu;
    this.icArrowBack = icArrowBack;
    this.languageEnLayout = languageEnLayout;
    this.languageRuLayout = languageRuLayout;
    this.titleEn = titleEn;
    this.titleRu = titleRu;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which is what bind
    // expects; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.check_box_en;
      ImageView checkBoxEn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEn == null) {
        break missingId;
      }

      id = R.id.check_box_ru;
      ImageView checkBoxRu = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRu == null) {
        break missingId;
      }

      id = R.id.ic_arrow_back;
      ImageView icArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBack == null) {
        break missingId;
      }

      // Each check assigns id before its lookup, and the value left in id at the break is the one
      // the error message names.
      id = R.id.language_en_layout;
      ConstraintLayout languageEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageEnLayout == null) {
        break missingId;
      }

      id = R.id.language_ru_layout;
      ConstraintLayout languageRuLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageRuLayout == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.title_ru;
      TextView titleRu = ViewBindings.findChildViewById(rootView, id);
      if (titleRu == null) {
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

      // The root itself is not looked up by ID. It is cast, which throws ClassCastException for
      // any other root type.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, checkBoxEn, checkBoxRu,
          icArrowBack, languageEnLayout, languageRuLayout, titleEn, titleRu, toolbar,
          toolbarContainer);
    }
    // Example: with both check boxes present but ic_arrow_back absent, the block exits on the
    // third lookup. The message names ic_arrow_back even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
