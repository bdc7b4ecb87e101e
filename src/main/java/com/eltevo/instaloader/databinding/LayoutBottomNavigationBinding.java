/*
 * Wraps the layout_bottom_navigation layout: four ConstraintLayout buttons (main, downloads, info,
 * settings), four icons and four labels, giving twelve typed fields. Both inflate overloads
 * inflate the layout detached, optionally attach it to a parent, and pass the root to bind. bind
 * resolves the twelve children in alphabetical order by id name and throws a NullPointerException
 * naming the first one absent, so a binding exists only when the layout is complete. Fields are
 * final and set once in the private constructor.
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

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadsBtn;

  @NonNull
  public final TextView downloadsText;

  @NonNull
  public final ImageView icDownloads;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icMain;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ConstraintLayout infoBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout mainBtn;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ConstraintLayout settingsBtn;

  @NonNull
  public final TextView settingsText;

  /**
   * The twelve view parameters come in the same order bind supplies them. Mismatched types fail to
   * compile, but swapping two views of the same type, such as two icons, would compile and
   * silently assign them to the wrong fields.
   */
  private LayoutBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadsBtn, @NonNull TextView downloadsText,
      @NonNull ImageView icDownloads, @NonNull ImageView icInfo, @NonNull ImageView icMain,
      @NonNull ImageView icSettings, @NonNull ConstraintLayout infoBtn,
      @NonNull TextView infoText, @NonNull ConstraintLayout mainBtn, @NonNull TextView mainText,
      @NonNull ConstraintLayout settingsBtn, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.downloadsBtn = downloadsBtn;
    this.downloadsText = downloadsText;
    this.icDownloads = icDownloads;
    this.icInfo = icInfo;
    this.icMain = icMain;
    this.icSettings = icSettings;
    this.infoBtn = infoBtn;
    this.infoText = infoText;
    this.mainBtn = mainBtn;
    this.mainText = mainText;
    this.settingsBtn = settingsBtn;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the layout root; when parent is
    // non-null, it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The twelve lookups run in a fixed order; each success moves id forward, so at any break it
      // holds the first id that was not found.
      id = R.id.downloads_btn;
      ConstraintLayout downloadsBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadsBtn == null) {
        break missingId;
      }

      id = R.id.downloads_text;
      TextView downloadsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsText == null) {
        break missingId;
      }

      id = R.id.ic_downloads;
      ImageView icDownloads = ViewBindings.findChildViewById(rootView, id);
      if (icDownloads == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      // Example: with downloads_btn, downloads_text, ic_downloads and ic_info present but ic_main
      // absent, four views are found and this lookup breaks out. The exception names ic_main, and
      // the remaining seven ids are never searched for.
      id = R.id.ic_main;
      ImageView icMain = ViewBindings.findChildViewById(rootView, id);
      if (icMain == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ConstraintLayout infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.main_btn;
      ConstraintLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ConstraintLayout settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above was checked before reaching
      // this line.
      return new LayoutBottomNavigationBinding((ConstraintLayout) rootView, downloadsBtn,
          downloadsText, icDownloads, icInfo, icMain, icSettings, infoBtn, infoText, mainBtn,
          mainText, settingsBtn, settingsText);
    }
    // Converts the failing numeric id into its resource name, so the message reads like
    // package:id/main_btn instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
