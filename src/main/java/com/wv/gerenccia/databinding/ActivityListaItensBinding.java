/*
 * Binds the activity_lista_itens layout: a RelativeLayout root holding two required children, the
 * ImageView sincronizado and the TextView viewDescricao. inflate builds the tree and passes its
 * root to bind, which finds both children and then either constructs the binding or throws.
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

public final class ActivityListaItensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sincronizado;

  @NonNull
  public final TextView viewDescricao;

  private ActivityListaItensBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityListaItensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, since attaching during inflation would return the
    // parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.activity_lista_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaItensBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a root that has sincronizado but lacks viewDescricao leaves the block with id set
    // to R.id.viewDescricao. The exception message then ends with that id's resource name, such as
    // package:id/viewDescricao.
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

      // Throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityListaItensBinding((RelativeLayout) rootView, sincronizado, viewDescricao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
