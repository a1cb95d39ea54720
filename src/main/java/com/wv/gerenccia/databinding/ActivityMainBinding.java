/*
 * Binds the activity_main layout, whose LinearLayout root holds a RecyclerView, a ProgressBar and
 * a plain View, all required. inflate produces the tree and hands its root to bind. bind checks
 * each child and then either builds the binding or throws with the name of the first missing id.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as getRoot(), since bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View statusBarBackground;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listarDados,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.listarDados = listarDados;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation because attaching would return the parent instead of the
    // root. A true attachToParent with a null parent then throws NullPointerException on the
    // addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before statusBarBackground is looked up, so a root that is not a
      // LinearLayout throws ClassCastException here even if that view is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, listarDados, progressBar, rootLayout,
          statusBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
