/*
 * Interface through which a Dagger component injects members into a RatingFragment.
 */
package com.eltevo.instaloader.screens.rating;

public interface RatingFragment_GeneratedInjector {
  void injectRatingFragment(RatingFragment ratingFragment);
}
