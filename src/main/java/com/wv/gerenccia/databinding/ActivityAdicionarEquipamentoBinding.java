/*
 * Holds typed references to the twelve child views of the activity_adicionar_equipamento layout
 * plus its ScrollView root. inflate creates the layout and hands it to bind. bind checks the
 * required ids one after another and throws a NullPointerException that names the first missing
 * id, so no binding is ever built with a null field.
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

/**
 * Fields are public and final, assigned only in the private constructor after bind has verified
 * each view.
 */
public final class ActivityAdicionarEquipamentoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  @NonNull
  public final FloatingActionButton btnSalvar;

  @NonNull
  public final EditText editTextNumero;

  @NonNull
  public final EditText editTextObservacao;

  @NonNull
  public final EditText editTextPeriodo;

  @NonNull
  public final EditText editTextTipo;

  @NonNull
  public final EditText editTextdescricao;

  @NonNull
  public final TextView tituloDescricao;

  @NonNull
  public final TextView tituloNumero;

  @NonNull
  public final TextView tituloObs;

  @NonNull
  public final TextView tituloPeriodo;

  @NonNull
  public final TextView tituloTipo;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ActivityAdicionarEquipamentoBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton btnFecharTela, @NonNull FloatingActionButton btnSalvar,
      @NonNull EditText editTextNumero, @NonNull EditText editTextObservacao,
      @NonNull EditText editTextPeriodo, @NonNull EditText editTextTipo,
      @NonNull EditText editTextdescricao, @NonNull TextView tituloDescricao,
      @NonNull TextView tituloNumero, @NonNull TextView tituloObs, @NonNull TextView tituloPeriodo,
      @NonNull TextView tituloTipo) {
    this.rootView = rootView;
    this.btnFecharTela = btnFecharTela;
    this.btnSalvar = btnSalvar;
    this.editTextNumero = editTextNumero;
    this.editTextObservacao = editTextObservacao;
    this.editTextPeriodo = editTextPeriodo;
    this.editTextTipo = editTextTipo;
    this.editTextdescricao = editTextdescricao;
    this.tituloDescricao = tituloDescricao;
    this.tituloNumero = tituloNumero;
    this.tituloObs = tituloObs;
    this.tituloPeriodo = tituloPeriodo;
    this.tituloTipo = tituloTipo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdicionarEquipamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdicionarEquipamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adicionar_equipamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same null and type checks as a view bound
    // directly.
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several are missing: only the
   * first absent one in this sequence appears in the message.
   */
  @NonNull
  public static ActivityAdicionarEquipamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check skips the constructor call and lands on the error path after the
    // block, with id still set to the failing lookup.
    missingId: {
      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      FloatingActionButton btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.editTextNumero;
      EditText editTextNumero = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumero == null) {
        break missingId;
      }

      id = R.id.editTextObservacao;
      EditText editTextObservacao = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservacao == null) {
        break missingId;
      }

      id = R.id.editTextPeriodo;
      EditText editTextPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (editTextPeriodo == null) {
        break missingId;
      }

      id = R.id.editTextTipo;
      EditText editTextTipo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTipo == null) {
        break missingId;
      }

      id = R.id.editTextdescricao;
      EditText editTextdescricao = ViewBindings.findChildViewById(rootView, id);
      if (editTextdescricao == null) {
        break missingId;
      }

      id = R.id.tituloDescricao;
      TextView tituloDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricao == null) {
        break missingId;
      }

      id = R.id.tituloNumero;
      TextView tituloNumero = ViewBindings.findChildViewById(rootView, id);
      if (tituloNumero == null) {
        break missingId;
      }

      id = R.id.tituloObs;
      TextView tituloObs = ViewBindings.findChildViewById(rootView, id);
      if (tituloObs == null) {
        break missingId;
      }

      id = R.id.tituloPeriodo;
      TextView tituloPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (tituloPeriodo == null) {
        break missingId;
      }

      id = R.id.tituloTipo;
      TextView tituloTipo = ViewBindings.findChildViewById(rootView, id);
      if (tituloTipo == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout root is not a ScrollView.
      return new ActivityAdicionarEquipamentoBinding((ScrollView) rootView, btnFecharTela, btnSalvar,
          editTextNumero, editTextObservacao, editTextPeriodo, editTextTipo, editTextdescricao,
          tituloDescricao, tituloNumero, tituloObs, tituloPeriodo, tituloTipo);
    }
    // For example, if btnFecharTela and btnSalvar are found but editTextNumero is not, id is
    // R.id.editTextNumero here and the message ends with "com.wv.gerenccia:id/editTextNumero".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
