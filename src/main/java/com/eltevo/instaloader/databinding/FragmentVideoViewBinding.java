/*
 * Gives typed access to the fragment_video_view layout: a delete button, back arrow, toolbar,
 * toolbar container and a VideoView. Callers get an instance from either inflate overload or by
 * passing an existing root to bind. Every path ends in bind, which checks the five children in a
 * fixed order and throws on the first absent one. Fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentVideoViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the single entry point to the whole tree under the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final ImageView icArrowBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final VideoView videoView;

  private FragmentVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteBtn, @NonNull ImageView icArrowBack,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarContainer,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.icArrowBack = icArrowBack;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate: a null parent and no attaching, so the root gets no layout
   * parameters from any parent.
   */
  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in the order delete_btn, ic_arrow_back, toolbar, toolbar_container,
      // video_view; if two are missing, only the first in this order is reported.
      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ic_arrow_back;
      ImageView icArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBack == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoViewBinding((ConstraintLayout) rootView, deleteBtn, icArrowBack,
          toolbar, toolbarContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
