/*
 * Holds typed references to the views of the activity_adicionar_epi_lista layout, whose root must
 * be a ScrollView. Callers either inflate the layout, which goes through bind, or call bind on a
 * view that is already inflated. bind resolves each required child id in a fixed order. At the
 * first one absent it throws a NullPointerException naming that id, so a binding object exists
 * only when every view was found.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

/**
 * Every public field is final and set once by the private constructor, so the references stay
 * fixed for the binding's lifetime and are non-null per the checks in bind.
 */
public final class ActivityAdicionarEpiListaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the constructor's parameter type keeps it a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton btnAddEpi;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final EditText editTextCa;

  @NonNull
  public final EditText editTextCodigo;

  @NonNull
  public final EditText editTextObservacao;

  @NonNull
  public final EditText editTextTamanho;

  @NonNull
  public final EditText editTextValidade;

  @NonNull
  public final EditText editTextVariacao;

  @NonNull
  public final EditText editTextdescricao;

  @NonNull
  public final TextView tituloCodigoEpi;

  @NonNull
  public final TextView tituloDescricaoEpi;

  @NonNull
  public final TextView tituloObs;

  @NonNull
  public final TextView tituloTamanho;

  @NonNull
  public final TextView tituloValidade;

  @NonNull
  public final TextView tituloVariacao;

  @NonNull
  public final TextView titulotCa;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAdicionarEpiListaBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton btnAddEpi, @NonNull FloatingActionButton btnFecharTela,
      @NonNull ImageView btnScanner, @NonNull EditText editTextCa, @NonNull EditText editTextCodigo,
      @NonNull EditText editTextObservacao, @NonNull EditText editTextTamanho,
      @NonNull EditText editTextValidade, @NonNull EditText editTextVariacao,
      @NonNull EditText editTextdescricao, @NonNull TextView tituloCodigoEpi,
      @NonNull TextView tituloDescricaoEpi, @NonNull TextView tituloObs,
      @NonNull TextView tituloTamanho, @NonNull TextView tituloValidade,
      @NonNull TextView tituloVariacao, @NonNull TextView titulotCa) {
    this.rootView = rootView;
    this.btnAddEpi = btnAddEpi;
    this.btnFecharTela = btnFecharTela;
    this.btnScanner = btnScanner;
    this.editTextCa = editTextCa;
    this.editTextCodigo = editTextCodigo;
    this.editTextObservacao = editTextObservacao;
    this.editTextTamanho = editTextTamanho;
    this.editTextValidade = editTextValidade;
    this.editTextVariacao = editTextVariacao;
    this.editTextdescricao = editTextdescricao;
    this.tituloCodigoEpi = tituloCodigoEpi;
    this.tituloDescricaoEpi = tituloDescricaoEpi;
    this.tituloObs = tituloObs;
    this.tituloTamanho = tituloTamanho;
    this.tituloValidade = tituloValidade;
    this.tituloVariacao = tituloVariacao;
    this.titulotCa = titulotCa;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdicionarEpiListaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdicionarEpiListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view manually lets the parent supply
    // layout parameters while attachment depends only on attachToParent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adicionar_epi_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seventeen required ids under rootView, so a layout lacking any of them fails here
   * rather than later with a null field.
   */
  @NonNull
  public static ActivityAdicionarEpiListaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block
    // cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.btnAddEpi;
      FloatingActionButton btnAddEpi = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEpi == null) {
        break missingId;
      }

      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.editTextCa;
      EditText editTextCa = ViewBindings.findChildViewById(rootView, id);
      if (editTextCa == null) {
        break missingId;
      }

      id = R.id.editTextCodigo;
      EditText editTextCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodigo == null) {
        break missingId;
      }

      id = R.id.editTextObservacao;
      EditText editTextObservacao = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservacao == null) {
        break missingId;
      }

      id = R.id.editTextTamanho;
      EditText editTextTamanho = ViewBindings.findChildViewById(rootView, id);
      if (editTextTamanho == null) {
        break missingId;
      }

      id = R.id.editTextValidade;
      EditText editTextValidade = ViewBindings.findChildViewById(rootView, id);
      if (editTextValidade == null) {
        break missingId;
      }

      id = R.id.editTextVariacao;
      EditText editTextVariacao = ViewBindings.findChildViewById(rootView, id);
      if (editTextVariacao == null) {
        break missingId;
      }

      id = R.id.editTextdescricao;
      EditText editTextdescricao = ViewBindings.findChildViewById(rootView, id);
      if (editTextdescricao == null) {
        break missingId;
      }

      id = R.id.tituloCodigoEpi;
      TextView tituloCodigoEpi = ViewBindings.findChildViewById(rootView, id);
      if (tituloCodigoEpi == null) {
        break missingId;
      }

      id = R.id.tituloDescricaoEpi;
      TextView tituloDescricaoEpi = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricaoEpi == null) {
        break missingId;
      }

      id = R.id.tituloObs;
      TextView tituloObs = ViewBindings.findChildViewById(rootView, id);
      if (tituloObs == null) {
        break missingId;
      }

      id = R.id.tituloTamanho;
      TextView tituloTamanho = ViewBindings.findChildViewById(rootView, id);
      if (tituloTamanho == null) {
        break missingId;
      }

      id = R.id.tituloValidade;
      TextView tituloValidade = ViewBindings.findChildViewById(rootView, id);
      if (tituloValidade == null) {
        break missingId;
      }

      id = R.id.tituloVariacao;
      TextView tituloVariacao = ViewBindings.findChildViewById(rootView, id);
      if (tituloVariacao == null) {
        break missingId;
      }

      id = R.id.titulotCa;
      TextView titulotCa = ViewBindings.findChildViewById(rootView, id);
      if (titulotCa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all children
      // were found.
      return new ActivityAdicionarEpiListaBinding((ScrollView) rootView, btnAddEpi, btnFecharTela,
          btnScanner, editTextCa, editTextCodigo, editTextObservacao, editTextTamanho,
          editTextValidade, editTextVariacao, editTextdescricao, tituloCodigoEpi,
          tituloDescricaoEpi, tituloObs, tituloTamanho, tituloValidade, tituloVariacao, titulotCa);
    }
    // getResourceName gives the package:type/entry form. For example, if the first three lookups
    // succeed and editTextCa is missing, the message ends with "com.wv.gerenccia:id/editTextCa".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
