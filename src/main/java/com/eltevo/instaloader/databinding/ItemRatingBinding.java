/*
 * Gives typed access to the item_rating layout: four Lottie animation views (top star, bottom
 * star, confetti and rating) and two text views for a title and a description. The inflate
 * overloads and bind share one path. bind checks all six children in alphabetical order by id name
 * and returns a binding only when none is missing. Every field is final and set once in the
 * private constructor.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eltevo.instaloader.R;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bottomStarView;

  @NonNull
  public final LottieAnimationView confettiView;

  @NonNull
  public final TextView ratingDesc;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final LottieAnimationView ratingView;

  @NonNull
  public final LottieAnimationView topStarView;

  /**
   * Private; bind is the only caller and passes the six children it has already checked against
   * null.
   */
  private ItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bottomStarView, @NonNull LottieAnimationView confettiView,
      @NonNull TextView ratingDesc, @NonNull TextView ratingTitle,
      @NonNull LottieAnimationView ratingView, @NonNull LottieAnimationView topStarView) {
    this.rootView = rootView;
    this.bottomStarView = bottomStarView;
    this.confettiView = confettiView;
    this.ratingDesc = ratingDesc;
    this.ratingTitle = ratingTitle;
    this.ratingView = ratingView;
    this.topStarView = topStarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; attaching through addView keeps
    // the return value equal to the layout's root.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Both the Lottie and the text lookups use the generic findChildViewById, whose result type is
    // inferred from the assigned variable; a child of a different type with the same id fails with
    // a ClassCastException instead of returning null.
    missingId: {
      id = R.id.bottom_star_view;
      LottieAnimationView bottomStarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarView == null) {
        break missingId;
      }

      id = R.id.confetti_view;
      LottieAnimationView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.rating_desc;
      TextView ratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesc == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.rating_view;
      LottieAnimationView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.top_star_view;
      LottieAnimationView topStarView = ViewBindings.findChildViewById(rootView, id);
      if (topStarView == null) {
        break missingId;
      }

      return new ItemRatingBinding((ConstraintLayout) rootView, bottomStarView, confettiView,
          ratingDesc, ratingTitle, ratingView, topStarView);
    }
    // Reached only through a break, so id names whichever of the six lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
