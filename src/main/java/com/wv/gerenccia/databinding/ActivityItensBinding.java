/*
 * Binds the activity_itens layout, a LinearLayout root containing the RecyclerView listarDados and
 * two FloatingActionButtons, to typed fields. inflate creates the tree and passes it to bind. Bind
 * checks the three children in order and builds the binding only if all exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public final class ActivityItensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final FloatingActionButton novoItem;

  private ActivityItensBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnFecharTela, @NonNull RecyclerView listarDados,
      @NonNull FloatingActionButton novoItem) {
    this.rootView = rootView;
    this.btnFecharTela = btnFecharTela;
    this.listarDados = listarDados;
    this.novoItem = novoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItensBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and the caller must add it or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItensBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup jumps past the constructor to the throw, and later ids are not
    // checked.
    missingId: {
      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      id = R.id.novoItem;
      FloatingActionButton novoItem = ViewBindings.findChildViewById(rootView, id);
      if (novoItem == null) {
        break missingId;
      }

      // Unlike the other views, the root is not looked up but cast directly, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new ActivityItensBinding((LinearLayout) rootView, btnFecharTela, listarDados,
          novoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
