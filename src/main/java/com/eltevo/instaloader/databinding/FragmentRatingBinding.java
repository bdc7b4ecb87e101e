/*
 * Holds typed references to the views of the rating layout so callers reach each one without
 * repeated lookups. Callers get an instance from an inflate overload, which builds the view tree
 * and hands it to bind, or call bind on an existing tree. bind searches the required ids in a
 * fixed order and constructs the object only when every one is found. Three fields are nested
 * bindings built around included sub-layouts, and rootLayout is the root itself rather than a
 * looked-up child. All fields are final and set once, so an instance is a read-only map over views
 * that belong to the inflated tree.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same cast root here as it does for rootLayout, so
   * both hold one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animationRating and currentRating are two independent bindings of the same nested type, each
   * wrapping the view found at its own id.
   */
  @NonNull
  public final ItemRatingBinding animationRating;

  @NonNull
  public final LottieAnimationView arrowView;

  @NonNull
  public final ImageCloseRatingBinding closeRatingBtn;

  @NonNull
  public final ItemRatingBinding currentRating;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LottieAnimationView impulseView;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final ConstraintLayout mainCardLayout;

  @NonNull
  public final TextView mainCardTitle;

  @NonNull
  public final TextView mainRatingDesc1;

  @NonNull
  public final TextView mainRatingDesc2;

  @NonNull
  public final TextView mainSmileText;

  @NonNull
  public final MaterialButton noBtnStart;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final MaterialCardView rateCard;

  @NonNull
  public final ConstraintLayout rateLayout;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutStarsBinding starsMainLayout;

  @NonNull
  public final MaterialCardView startCard;

  @NonNull
  public final TextView startCardTitle;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final LottieAnimationView startRatingView;

  @NonNull
  public final LottieAnimationView threeStarsView;

  @NonNull
  public final LottieAnimationView wavesView;

  @NonNull
  public final MaterialButton yesBtnStart;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without any checks of its own.
   */
  private FragmentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRatingBinding animationRating, @NonNull LottieAnimationView arrowView,
      @NonNull ImageCloseRatingBinding closeRatingBtn, @NonNull ItemRatingBinding currentRating,
      @NonNull ConstraintLayout emptyLayout, @NonNull LottieAnimationView impulseView,
      @NonNull MaterialCardView mainCard, @NonNull ConstraintLayout mainCardLayout,
      @NonNull TextView mainCardTitle, @NonNull TextView mainRatingDesc1,
      @NonNull TextView mainRatingDesc2, @NonNull TextView mainSmileText,
      @NonNull MaterialButton noBtnStart, @NonNull MaterialButton rateBtn,
      @NonNull MaterialCardView rateCard, @NonNull ConstraintLayout rateLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LayoutStarsBinding starsMainLayout,
      @NonNull MaterialCardView startCard, @NonNull TextView startCardTitle,
      @NonNull ConstraintLayout startLayout, @NonNull LottieAnimationView startRatingView,
      @NonNull LottieAnimationView threeStarsView, @NonNull LottieAnimationView wavesView,
      @NonNull MaterialButton yesBtnStart) {
    this.rootView = rootView;
    this.animationRating = animationRating;
    this.arrowView = arrowView;
    this.closeRatingBtn = closeRatingBtn;
    this.currentRating = currentRating;
    this.emptyLayout = emptyLayout;
    this.impulseView = impulseView;
    this.mainCard = mainCard;
    this.mainCardLayout = mainCardLayout;
    this.mainCardTitle = mainCardTitle;
    this.mainRatingDesc1 = mainRatingDesc1;
    this.mainRatingDesc2 = mainRatingDesc2;
    this.mainSmileText = mainSmileText;
    this.noBtnStart = noBtnStart;
    this.rateBtn = rateBtn;
    this.rateCard = rateCard;
    this.rateLayout = rateLayout;
    this.rootLayout = rootLayout;
    this.starsMainLayout = starsMainLayout;
    this.startCard = startCard;
    this.startCardTitle = startCardTitle;
    this.startLayout = startLayout;
    this.startRatingView = startRatingView;
    this.threeStarsView = threeStarsView;
    this.wavesView = wavesView;
    this.yesBtnStart = yesBtnStart;
  }

  /**
   * Returns the outermost view of the bound tree, the one that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the layout file are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only as a source of layout parameters, because the attach flag passed to the
   * inflater is false; the root is then added by hand when asked. parent must be non-null when
   * attachToParent is true, since addView is called on it. The new tree always goes through bind,
   * so a layout missing a required id throws here.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout and returns a fully populated binding or
   * throws, never a partial one.
   */
  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching and breaks out of this labeled block when the
    // view is absent, so afterwards id names the first missing view in lookup order. For example,
    // if animation_rating exists but arrow_view does not, the search stops at arrow_view, later
    // ids are never searched, and the message ends with arrow_view's full resource name.
    missingId: {
      id = R.id.animation_rating;
      View animationRating = ViewBindings.findChildViewById(rootView, id);
      if (animationRating == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so it runs before any later search
      // here, and any exception it throws surfaces ahead of a missing id further down.
      ItemRatingBinding binding_animationRating = ItemRatingBinding.bind(animationRating);

      id = R.id.arrow_view;
      LottieAnimationView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.close_rating_btn;
      View closeRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeRatingBtn == null) {
        break missingId;
      }
      ImageCloseRatingBinding binding_closeRatingBtn = ImageCloseRatingBinding.bind(closeRatingBtn);

      id = R.id.current_rating;
      View currentRating = ViewBindings.findChildViewById(rootView, id);
      if (currentRating == null) {
        break missingId;
      }
      ItemRatingBinding binding_currentRating = ItemRatingBinding.bind(currentRating);

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.impulse_view;
      LottieAnimationView impulseView = ViewBindings.findChildViewById(rootView, id);
      if (impulseView == null) {
        break missingId;
      }

      id = R.id.main_card;
      MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.main_card_layout;
      ConstraintLayout mainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
        break missingId;
      }

      id = R.id.main_card_title;
      TextView mainCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainCardTitle == null) {
        break missingId;
      }

      id = R.id.main_rating_desc_1;
      TextView mainRatingDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingDesc1 == null) {
        break missingId;
      }

      id = R.id.main_rating_desc_2;
      TextView mainRatingDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingDesc2 == null) {
        break missingId;
      }

      id = R.id.main_smile_text;
      TextView mainSmileText = ViewBindings.findChildViewById(rootView, id);
      if (mainSmileText == null) {
        break missingId;
      }

      id = R.id.no_btn_start;
      MaterialButton noBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (noBtnStart == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rate_card;
      MaterialCardView rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      // The cast happens before stars_main_layout and the remaining ids are searched, so a root of
      // another type throws ClassCastException even if later ids are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stars_main_layout;
      View starsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsMainLayout == null) {
        break missingId;
      }
      LayoutStarsBinding binding_starsMainLayout = LayoutStarsBinding.bind(starsMainLayout);

      id = R.id.start_card;
      MaterialCardView startCard = ViewBindings.findChildViewById(rootView, id);
      if (startCard == null) {
        break missingId;
      }

      id = R.id.start_card_title;
      TextView startCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (startCardTitle == null) {
        break missingId;
      }

      id = R.id.start_layout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_rating_view;
      LottieAnimationView startRatingView = ViewBindings.findChildViewById(rootView, id);
      if (startRatingView == null) {
        break missingId;
      }

      id = R.id.three_stars_view;
      LottieAnimationView threeStarsView = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsView == null) {
        break missingId;
      }

      id = R.id.waves_view;
      LottieAnimationView wavesView = ViewBindings.findChildViewById(rootView, id);
      if (wavesView == null) {
        break missingId;
      }

      id = R.id.yes_btn_start;
      MaterialButton yesBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (yesBtnStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, which gives
      // rootView and rootLayout the same reference.
      return new FragmentRatingBinding((ConstraintLayout) rootView, binding_animationRating,
          arrowView, binding_closeRatingBtn, binding_currentRating, emptyLayout, impulseView,
          mainCard, mainCardLayout, mainCardTitle, mainRatingDesc1, mainRatingDesc2, mainSmileText,
          noBtnStart, rateBtn, rateCard, rateLayout, rootLayout, binding_starsMainLayout, startCard,
          startCardTitle, startLayout, startRatingView, threeStarsView, wavesView, yesBtnStart);
    }
    // id still holds the value set just before the failing search. getResourceName turns it into
    // package:type/name form for the message, and it throws Resources.NotFoundException itself if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
