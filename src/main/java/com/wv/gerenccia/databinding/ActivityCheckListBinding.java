/*
 * Binds the activity_check_list layout, whose root is a FrameLayout, to fields for a floating
 * action button, a RecyclerView, a LinearLayout content area and a status bar background view.
 * inflate produces the root and passes it to bind. bind resolves the children by ID in order and
 * throws, naming the first ID it cannot find.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public final class ActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  /**
   * Not a separate child view: bind stores the root FrameLayout here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout decorContainer;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final View statusBarBackground;

  private ActivityCheckListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnFecharTela, @NonNull FrameLayout decorContainer,
      @NonNull RecyclerView listarDados, @NonNull LinearLayout mainContent,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.btnFecharTela = btnFecharTela;
    this.decorContainer = decorContainer;
    this.listarDados = listarDados;
    this.mainContent = mainContent;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own FrameLayout. When attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      // The cast runs only after btnFecharTela is found; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      FrameLayout decorContainer = (FrameLayout) rootView;

      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityCheckListBinding((FrameLayout) rootView, btnFecharTela, decorContainer,
          listarDados, mainContent, statusBarBackground);
    }
    // For example, a layout missing both listarDados and mainContent reports only listarDados,
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
