/*
 * Binds the activity_box_check_list layout, a RelativeLayout root holding an ImageView
 * sincronizado and a TextView viewDescricao. The inflate overloads create the tree and call bind,
 * which finds both children by id before building the instance. If either child is absent, bind
 * throws a NullPointerException naming it.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityBoxCheckListBinding implements ViewBinding {
  /**
   * RelativeLayout root that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sincronizado;

  @NonNull
  public final TextView viewDescricao;

  private ActivityBoxCheckListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sincronizado, @NonNull TextView viewDescricao) {
    this.rootView = rootView;
    this.sincronizado = sincronizado;
    this.viewDescricao = viewDescricao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxCheckListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.sincronizado;
      ImageView sincronizado = ViewBindings.findChildViewById(rootView, id);
      if (sincronizado == null) {
        break missingId;
      }

      id = R.id.viewDescricao;
      TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
      if (viewDescricao == null) {
        break missingId;
      }

      return new ActivityBoxCheckListBinding((RelativeLayout) rootView, sincronizado, viewDescricao);
    }
    // Example: a tree with sincronizado but no viewDescricao breaks out at the second check, so
    // the message names viewDescricao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
