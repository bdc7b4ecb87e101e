/*
 * Binds the star-rating layout: five star ImageViews and the LinearLayout that holds them, under a
 * ConstraintLayout root, exposed as final fields. inflate builds the view tree and passes it to
 * bind, which looks up each view by id in a fixed order and constructs the binding only when all
 * six are present.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class LayoutStarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMainStar1;

  @NonNull
  public final ImageView icMainStar2;

  @NonNull
  public final ImageView icMainStar3;

  @NonNull
  public final ImageView icMainStar4;

  @NonNull
  public final ImageView icMainStar5;

  @NonNull
  public final LinearLayout starsLayout;

  private LayoutStarsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icMainStar1,
      @NonNull ImageView icMainStar2, @NonNull ImageView icMainStar3,
      @NonNull ImageView icMainStar4, @NonNull ImageView icMainStar5,
      @NonNull LinearLayout starsLayout) {
    this.rootView = rootView;
    this.icMainStar1 = icMainStar1;
    this.icMainStar2 = icMainStar2;
    this.icMainStar3 = icMainStar3;
    this.icMainStar4 = icMainStar4;
    this.icMainStar5 = icMainStar5;
    this.starsLayout = starsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching is done by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarsBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the missing view and later
    // ids are not tried; if ic_main_star_3 is absent, stars 4, 5 and stars_layout are skipped and
    // the message names ic_main_star_3.
    int id;
    missingId: {
      id = R.id.ic_main_star_1;
      ImageView icMainStar1 = ViewBindings.findChildViewById(rootView, id);
      if (icMainStar1 == null) {
        break missingId;
      }

      id = R.id.ic_main_star_2;
      ImageView icMainStar2 = ViewBindings.findChildViewById(rootView, id);
      if (icMainStar2 == null) {
        break missingId;
      }

      id = R.id.ic_main_star_3;
      ImageView icMainStar3 = ViewBindings.findChildViewById(rootView, id);
      if (icMainStar3 == null) {
        break missingId;
      }

      id = R.id.ic_main_star_4;
      ImageView icMainStar4 = ViewBindings.findChildViewById(rootView, id);
      if (icMainStar4 == null) {
        break missingId;
      }

      id = R.id.ic_main_star_5;
      ImageView icMainStar5 = ViewBindings.findChildViewById(rootView, id);
      if (icMainStar5 == null) {
        break missingId;
      }

      id = R.id.stars_layout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when all six children were found.
      return new LayoutStarsBinding((ConstraintLayout) rootView, icMainStar1, icMainStar2,
          icMainStar3, icMainStar4, icMainStar5, starsLayout);
    }
    // getResourceName returns the full package:type/entry name, so the exception text names the
    // exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
