/*
 * Binds the layout_approve layout, exposing its no and ok buttons as typed fields. Inflating hands
 * the root to bind, which looks up both buttons in turn and throws, naming the first one that is
 * absent.
 */
package com.eltevo.instaloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevo.instaloader.R;

public final class LayoutApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button okBtn;

  /**
   * Invoked only from bind, once both buttons are known to exist.
   */
  private LayoutApproveBinding(@NonNull ConstraintLayout rootView, @NonNull Button noBtn,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, which is the view to place in a hierarchy when inflate was called
    // without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static LayoutApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApproveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // no_btn is checked before ok_btn, so if both are missing the error names no_btn.
      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutApproveBinding((ConstraintLayout) rootView, noBtn, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
