/*
 * Binds the small image_close_rating layout, whose only required child is the close-rating image.
 * inflate and bind follow a single path that ends in one lookup, which either yields the binding
 * or throws.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class ImageCloseRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeRatingBtn;

  /**
   * Both views are non-null whenever this runs, because bind throws before reaching the
   * constructor if the image is missing.
   */
  private ImageCloseRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeRatingBtn) {
    this.rootView = rootView;
    this.closeRatingBtn = closeRatingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCloseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent: the inflater uses parent for layout
   * parameters, but addView is what actually attaches.
   */
  @NonNull
  public static ImageCloseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_close_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCloseRatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // With just one lookup, any failure reported below always names close_rating_btn.
      id = R.id.close_rating_btn;
      ImageView closeRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeRatingBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ImageCloseRatingBinding((ConstraintLayout) rootView, closeRatingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
