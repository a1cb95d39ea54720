/*
 * Binds the item-deletion layout's two FloatingActionButtons and description EditText to typed
 * fields under a ScrollView root. inflate builds R.layout.activity_deleta_item and passes its root
 * to bind. bind looks up the three ids in order and either returns a binding holding all of them
 * or throws, naming the first missing one.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public final class ActivityDeletaItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final FloatingActionButton btnExluir;

  @NonNull
  public final EditText editTextDescricao;

  private ActivityDeletaItemBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton btnCancelar, @NonNull FloatingActionButton btnExluir,
      @NonNull EditText editTextDescricao) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnExluir = btnExluir;
    this.editTextDescricao = editTextDescricao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeletaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for root layout params; attachment is done by addView, so
   * attachToParent requires a non-null parent or throws NullPointerException.
   */
  @NonNull
  public static ActivityDeletaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deleta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run btnCancelar, btnExluir, editTextDescricao; if btnExluir is absent, the block
   * exits there and editTextDescricao is never searched.
   */
  @NonNull
  public static ActivityDeletaItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnExluir;
      FloatingActionButton btnExluir = ViewBindings.findChildViewById(rootView, id);
      if (btnExluir == null) {
        break missingId;
      }

      id = R.id.editTextDescricao;
      EditText editTextDescricao = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescricao == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ScrollView or this cast
      // throws ClassCastException.
      return new ActivityDeletaItemBinding((ScrollView) rootView, btnCancelar, btnExluir,
          editTextDescricao);
    }
    // id holds the id whose lookup returned null, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
