/*
 * Carries two required strings, a title and a text, between screens, converting them to and from a
 * Bundle or a SavedStateHandle under the keys "title" and "text". Each from-method checks title
 * before text and throws IllegalArgumentException if a key is absent or maps to null, so a bundle
 * holding only "text" fails on title. An empty string passes, since only null is rejected.
 */
package com.eltevo.instaloader.screens.info

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoDetailFragmentArgs(
  val title: String,
  val text: String
) : NavArgs {
  /**
   * Round trip: InfoDetailFragmentArgs("A", "B").toBundle() passed to fromBundle gives an equal
   * instance, because data-class equality compares both fields.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("text", this.text)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("text", this.text)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InfoDetailFragmentArgs {
      // The class loader is set before any read so the bundle's contents are unpacked with this
      // app's classes.
      bundle.setClassLoader(InfoDetailFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        // Bundle.getString yields null for a stored value that is not a String, so a wrongly typed
        // value is caught by the null check below.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Presence and nullness are checked separately so the message tells a missing key apart
        // from a null value.
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return InfoDetailFragmentArgs(__title, __text)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoDetailFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __text : String?
      if (savedStateHandle.contains("text")) {
        __text = savedStateHandle["text"]
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return InfoDetailFragmentArgs(__title, __text)
    }
  }
}
