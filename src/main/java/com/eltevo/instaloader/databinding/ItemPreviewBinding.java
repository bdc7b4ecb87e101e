/*
 * Wraps the item_preview layout: a download card with its text, a play icon and a preview image.
 * Every construction path goes through bind, which resolves the four children in a fixed order and
 * stops at the first absent one. In that case it throws with that child's resource name; otherwise
 * it returns a binding whose fields never change.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView downloadCard;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView preview;

  /**
   * Argument order matches the field order, and bind passes the views in exactly this order, so
   * adding a view means updating both together.
   */
  private ItemPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView downloadCard, @NonNull TextView downloadText,
      @NonNull ImageView icPlay, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.downloadCard = downloadCard;
    this.downloadText = downloadText;
    this.icPlay = icPlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root keeps any layout parameters derived from parent
    // while staying detached until addView below.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Example: for a root holding download_card and download_text but no ic_play, two lookups
      // succeed, the third breaks out, and preview is never searched for.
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

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ItemPreviewBinding((ConstraintLayout) rootView, downloadCard, downloadText, icPlay,
          preview);
    }
    // getResourceName turns the numeric id into a package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
