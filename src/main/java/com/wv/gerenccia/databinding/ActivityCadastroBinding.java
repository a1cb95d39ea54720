/*
 * Wraps the inflated activity_cadastro layout in one object whose final fields hold direct
 * references to its buttons, switch, searchable spinner, text inputs and labels, so callers can
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root view straight
 * to bind. bind resolves every child by resource ID in a fixed order and constructs the binding
 * only when all of them are found. Otherwise it throws, naming the first ID it could not find. The
 * layout's top element must be a LinearLayout, since bind casts the root to that type.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;

/**
 * Instances never change after construction: every field is assigned once in the private
 * constructor, and only bind calls it after checking each lookup, so a binding obtained from
 * inflate or bind has no null field.
 */
public final class ActivityCadastroBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object that bind also
   * stores in rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final FloatingActionButton btnEntregarEpi;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final Switch descartavel;

  /**
   * Typed as the third-party SearchableSpinner rather than a platform Spinner, so callers can use
   * that widget's own methods without casting.
   */
  @NonNull
  public final SearchableSpinner descricao;

  @NonNull
  public final EditText editTextCa;

  @NonNull
  public final EditText editTextCodigo;

  @NonNull
  public final EditText editTextData;

  @NonNull
  public final EditText editTextMatricula;

  @NonNull
  public final EditText editTextNome;

  @NonNull
  public final EditText editTextObservacao;

  @NonNull
  public final EditText editTextPeriodicidade;

  @NonNull
  public final EditText editTextQtd;

  @NonNull
  public final EditText editTextTamanho;

  @NonNull
  public final EditText editTextValidade;

  @NonNull
  public final EditText editTextVariacao;

  @NonNull
  public final EditText editTextdescricao;

  @NonNull
  public final EditText editTextidEpi;

  /**
   * Not found by an ID lookup: bind fills this with the root view itself cast to LinearLayout, so
   * it refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as a plain View with no narrower type, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tituloCodigoEpi;

  @NonNull
  public final TextView tituloData;

  @NonNull
  public final TextView tituloDescricao;

  @NonNull
  public final TextView tituloDescricaoEpi;

  @NonNull
  public final TextView tituloINome;

  @NonNull
  public final TextView tituloMatricula;

  @NonNull
  public final TextView tituloObs;

  @NonNull
  public final TextView tituloPeriodicidade;

  @NonNull
  public final TextView tituloTamanho;

  @NonNull
  public final TextView tituloValidade;

  @NonNull
  public final TextView tituloVariacao;

  @NonNull
  public final TextView titulotCa;

  @NonNull
  public final TextView titulotQtd;

  /**
   * Stores the references exactly as bind resolved them and performs no checks of its own, which
   * is why it stays private and bind is the only way to build an instance.
   */
  private ActivityCadastroBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCancelar, @NonNull FloatingActionButton btnEntregarEpi,
      @NonNull ImageView btnScanner, @NonNull Switch descartavel,
      @NonNull SearchableSpinner descricao, @NonNull EditText editTextCa,
      @NonNull EditText editTextCodigo, @NonNull EditText editTextData,
      @NonNull EditText editTextMatricula, @NonNull EditText editTextNome,
      @NonNull EditText editTextObservacao, @NonNull EditText editTextPeriodicidade,
      @NonNull EditText editTextQtd, @NonNull EditText editTextTamanho,
      @NonNull EditText editTextValidade, @NonNull EditText editTextVariacao,
      @NonNull EditText editTextdescricao, @NonNull EditText editTextidEpi,
      @NonNull LinearLayout rootLayout, @NonNull View statusBarBackground,
      @NonNull TextView tituloCodigoEpi, @NonNull TextView tituloData,
      @NonNull TextView tituloDescricao, @NonNull TextView tituloDescricaoEpi,
      @NonNull TextView tituloINome, @NonNull TextView tituloMatricula,
      @NonNull TextView tituloObs, @NonNull TextView tituloPeriodicidade,
      @NonNull TextView tituloTamanho, @NonNull TextView tituloValidade,
      @NonNull TextView tituloVariacao, @NonNull TextView titulotCa, @NonNull TextView titulotQtd) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEntregarEpi = btnEntregarEpi;
    this.btnScanner = btnScanner;
    this.descartavel = descartavel;
    this.descricao = descricao;
    this.editTextCa = editTextCa;
    this.editTextCodigo = editTextCodigo;
    this.editTextData = editTextData;
    this.editTextMatricula = editTextMatricula;
    this.editTextNome = editTextNome;
    this.editTextObservacao = editTextObservacao;
    this.editTextPeriodicidade = editTextPeriodicidade;
    this.editTextQtd = editTextQtd;
    this.editTextTamanho = editTextTamanho;
    this.editTextValidade = editTextValidade;
    this.editTextVariacao = editTextVariacao;
    this.editTextdescricao = editTextdescricao;
    this.editTextidEpi = editTextidEpi;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
    this.tituloCodigoEpi = tituloCodigoEpi;
    this.tituloData = tituloData;
    this.tituloDescricao = tituloDescricao;
    this.tituloDescricaoEpi = tituloDescricaoEpi;
    this.tituloINome = tituloINome;
    this.tituloMatricula = tituloMatricula;
    this.tituloObs = tituloObs;
    this.tituloPeriodicidade = tituloPeriodicidade;
    this.tituloTamanho = tituloTamanho;
    this.tituloValidade = tituloValidade;
    this.tituloVariacao = tituloVariacao;
    this.titulotCa = titulotCa;
    this.titulotQtd = titulotQtd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to LinearLayout, so callers get the
    // concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated on its own. LayoutInflater then ignores the
    // root element's layout parameters that need a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true and a non-null parent, LayoutInflater
    // would return the parent instead of the layout's own top view, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_cadastro, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, or the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing ID still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCadastroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // The labeled block works as a forward jump: each lookup failure breaks out to the throw after
    // the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.btnCancelar;
      // findChildViewById returns null rather than throwing when nothing below rootView has this
      // ID. Its generic result is cast to the declared widget type, so an ID that belongs to a
      // view of another class throws ClassCastException instead.
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEntregarEpi;
      FloatingActionButton btnEntregarEpi = ViewBindings.findChildViewById(rootView, id);
      if (btnEntregarEpi == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.descartavel;
      Switch descartavel = ViewBindings.findChildViewById(rootView, id);
      if (descartavel == null) {
        break missingId;
      }

      id = R.id.descricao;
      SearchableSpinner descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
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

      id = R.id.editTextData;
      EditText editTextData = ViewBindings.findChildViewById(rootView, id);
      if (editTextData == null) {
        break missingId;
      }

      id = R.id.editTextMatricula;
      EditText editTextMatricula = ViewBindings.findChildViewById(rootView, id);
      if (editTextMatricula == null) {
        break missingId;
      }

      id = R.id.editTextNome;
      EditText editTextNome = ViewBindings.findChildViewById(rootView, id);
      if (editTextNome == null) {
        break missingId;
      }

      id = R.id.editTextObservacao;
      EditText editTextObservacao = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservacao == null) {
        break missingId;
      }

      id = R.id.editTextPeriodicidade;
      EditText editTextPeriodicidade = ViewBindings.findChildViewById(rootView, id);
      if (editTextPeriodicidade == null) {
        break missingId;
      }

      id = R.id.editTextQtd;
      EditText editTextQtd = ViewBindings.findChildViewById(rootView, id);
      if (editTextQtd == null) {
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

      id = R.id.editTextidEpi;
      EditText editTextidEpi = ViewBindings.findChildViewById(rootView, id);
      if (editTextidEpi == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, so this step has no missing-view case. The cast
      // runs only after the earlier lookups succeed: a layout missing editTextCa reports that ID,
      // while a complete layout whose top element is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tituloCodigoEpi;
      TextView tituloCodigoEpi = ViewBindings.findChildViewById(rootView, id);
      if (tituloCodigoEpi == null) {
        break missingId;
      }

      id = R.id.tituloData;
      TextView tituloData = ViewBindings.findChildViewById(rootView, id);
      if (tituloData == null) {
        break missingId;
      }

      id = R.id.tituloDescricao;
      TextView tituloDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricao == null) {
        break missingId;
      }

      id = R.id.tituloDescricaoEpi;
      TextView tituloDescricaoEpi = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricaoEpi == null) {
        break missingId;
      }

      id = R.id.tituloINome;
      TextView tituloINome = ViewBindings.findChildViewById(rootView, id);
      if (tituloINome == null) {
        break missingId;
      }

      id = R.id.tituloMatricula;
      TextView tituloMatricula = ViewBindings.findChildViewById(rootView, id);
      if (tituloMatricula == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tituloObs but holds every view checked before it, id
      // equals R.id.tituloObs at the break and the message names that resource. Views missing
      // later in the order, such as titulotQtd, go unreported.
      id = R.id.tituloObs;
      TextView tituloObs = ViewBindings.findChildViewById(rootView, id);
      if (tituloObs == null) {
        break missingId;
      }

      id = R.id.tituloPeriodicidade;
      TextView tituloPeriodicidade = ViewBindings.findChildViewById(rootView, id);
      if (tituloPeriodicidade == null) {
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

      id = R.id.titulotQtd;
      TextView titulotQtd = ViewBindings.findChildViewById(rootView, id);
      if (titulotQtd == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, which is why both
      // fields hold the same reference.
      return new ActivityCadastroBinding((LinearLayout) rootView, btnCancelar, btnEntregarEpi,
          btnScanner, descartavel, descricao, editTextCa, editTextCodigo, editTextData,
          editTextMatricula, editTextNome, editTextObservacao, editTextPeriodicidade, editTextQtd,
          editTextTamanho, editTextValidade, editTextVariacao, editTextdescricao, editTextidEpi,
          rootLayout, statusBarBackground, tituloCodigoEpi, tituloData, tituloDescricao,
          tituloDescricaoEpi, tituloINome, tituloMatricula, tituloObs, tituloPeriodicidade,
          tituloTamanho, tituloValidade, tituloVariacao, titulotCa, titulotQtd);
    }
    // getResourceName turns the integer ID into its full package:type/name form. It throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, so a caller that
    // wants to handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
