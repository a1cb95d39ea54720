/*
 * Gives typed access to the activity_box_check_list_exibir layout: a RelativeLayout root with two
 * ImageViews, check and sincronizado, and four TextViews, viewData, viewDescricao,
 * viewNumeroChecklist and viewSituacao. Both inflate overloads delegate to bind, which finds the
 * six children by id and creates the instance only when all of them are present. A missing child
 * stops bind with a NullPointerException naming its id, so every field of a built instance is
 * non-null and stays fixed.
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

public final class ActivityBoxCheckListExibirBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView sincronizado;

  @NonNull
  public final TextView viewData;

  @NonNull
  public final TextView viewDescricao;

  @NonNull
  public final TextView viewNumeroChecklist;

  @NonNull
  public final TextView viewSituacao;

  /**
   * Private, so bind's checks always run before construction.
   */
  private ActivityBoxCheckListExibirBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView check, @NonNull ImageView sincronizado, @NonNull TextView viewData,
      @NonNull TextView viewDescricao, @NonNull TextView viewNumeroChecklist,
      @NonNull TextView viewSituacao) {
    this.rootView = rootView;
    this.check = check;
    this.sincronizado = sincronizado;
    this.viewData = viewData;
    this.viewDescricao = viewDescricao;
    this.viewNumeroChecklist = viewNumeroChecklist;
    this.viewSituacao = viewSituacao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxCheckListExibirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxCheckListExibirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_check_list_exibir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxCheckListExibirBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.sincronizado;
      ImageView sincronizado = ViewBindings.findChildViewById(rootView, id);
      if (sincronizado == null) {
        break missingId;
      }

      id = R.id.viewData;
      TextView viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewDescricao;
      TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
      if (viewDescricao == null) {
        break missingId;
      }

      id = R.id.viewNumeroChecklist;
      TextView viewNumeroChecklist = ViewBindings.findChildViewById(rootView, id);
      if (viewNumeroChecklist == null) {
        break missingId;
      }

      id = R.id.viewSituacao;
      TextView viewSituacao = ViewBindings.findChildViewById(rootView, id);
      if (viewSituacao == null) {
        break missingId;
      }

      return new ActivityBoxCheckListExibirBinding((RelativeLayout) rootView, check, sincronizado,
          viewData, viewDescricao, viewNumeroChecklist, viewSituacao);
    }
    // Example: if viewNumeroChecklist is missing, the first four lookups succeed and the fifth
    // breaks out, so the message names viewNumeroChecklist in package:type/entry form and
    // viewSituacao is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
