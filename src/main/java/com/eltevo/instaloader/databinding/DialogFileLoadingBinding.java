/*
 * View binding for the file loading dialog layout. inflate builds the tree and calls bind, which
 * looks up the progress indicator and then the text view, throwing a NullPointerException that
 * names the first one absent. The root must be a ConstraintLayout or the final cast fails.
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

import com.eltevo.instaloader.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of the file loading dialog: the progress indicator and its percent text.
 */
public final class DialogFileLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final TextView progressText;

  private DialogFileLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator indicator, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent adds it afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_file_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches beneath the root, not the root itself, and returns null rather
      // than throwing when nothing matches.
      CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Lookups run in field order, so with both views absent the error names indicator, because
      // the break comes before progress_text is tried.
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new DialogFileLoadingBinding((ConstraintLayout) rootView, indicator, progressText);
    }
    // id still holds the resource of the failed lookup, so the message ends with its full name,
    // for example com.eltevo.instaloader:id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
