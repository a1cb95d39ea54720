/*
 * Binds the views of the activity_adicionar_item layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up four child views by id and returns an instance
 * holding them, or throws naming the first id it could not find. Callers reach the ScrollView
 * itself through getRoot and its children through the public final fields, which are set once and
 * never change.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public final class ActivityAdicionarItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton btnAdicionar;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  @NonNull
  public final EditText editTextdescricaoItem;

  @NonNull
  public final TextView tituloDescricaoItem;

  private ActivityAdicionarItemBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton btnAdicionar, @NonNull FloatingActionButton btnFecharTela,
      @NonNull EditText editTextdescricaoItem, @NonNull TextView tituloDescricaoItem) {
    this.rootView = rootView;
    this.btnAdicionar = btnAdicionar;
    this.btnFecharTela = btnFecharTela;
    this.editTextdescricaoItem = editTextdescricaoItem;
    this.tituloDescricaoItem = tituloDescricaoItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdicionarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places getRoot in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdicionarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the layout's own root rather
    // than parent, which bind needs to cast. When parent is given, it still supplies layout
    // params. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_adicionar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdicionarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnAdicionar;
      FloatingActionButton btnAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdicionar == null) {
        break missingId;
      }

      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      id = R.id.editTextdescricaoItem;
      EditText editTextdescricaoItem = ViewBindings.findChildViewById(rootView, id);
      if (editTextdescricaoItem == null) {
        break missingId;
      }

      id = R.id.tituloDescricaoItem;
      TextView tituloDescricaoItem = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricaoItem == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ActivityAdicionarItemBinding((ScrollView) rootView, btnAdicionar, btnFecharTela,
          editTextdescricaoItem, tituloDescricaoItem);
    }
    // Reached only through a break, with id holding the first lookup that failed; getResourceName
    // turns that integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
