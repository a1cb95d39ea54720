/*
 * Binds the activity_editar_lancamento layout, whose root is a ScrollView, to typed references for
 * its child views, so callers reach each widget without looking it up themselves. inflate inflates
 * the layout and passes the new root to bind. Callers can also call bind directly with a root they
 * already have. bind looks up each child by id in a fixed order. It then either builds the binding
 * from all the results or throws an exception naming the first id it could not find. A built
 * binding keeps its views in final fields and never changes, and getRoot returns the root those
 * views were found under.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so if
 * views are later replaced in the hierarchy, the fields still point to the ones bind found.
 */
public final class ActivityEditarLancamentoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the root given to bind, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView assinatura;

  @NonNull
  public final TextView assinaturas;

  @NonNull
  public final TextView btnColaborador;

  @NonNull
  public final FloatingActionButton btnDeletar;

  @NonNull
  public final FloatingActionButton btnFoto;

  @NonNull
  public final FloatingActionButton btnFoto2;

  @NonNull
  public final TextView btnLancar;

  @NonNull
  public final FloatingActionButton btnSalvar;

  @NonNull
  public final FloatingActionButton btnSelecionarFoto;

  @NonNull
  public final FloatingActionButton btnSelecionarFoto2;

  @NonNull
  public final EditText editTextCep;

  @NonNull
  public final EditText editTextCnpj;

  @NonNull
  public final EditText editTextColaborador;

  @NonNull
  public final EditText editTextData;

  @NonNull
  public final EditText editTextEndereco;

  @NonNull
  public final EditText editTextEstado;

  @NonNull
  public final EditText editTextFornecedor;

  @NonNull
  public final EditText editTextMunicipio;

  @NonNull
  public final EditText editTextNumero;

  @NonNull
  public final EditText editTextObservacao;

  @NonNull
  public final EditText editTextQtd;

  @NonNull
  public final EditText editTextRegiao;

  @NonNull
  public final EditText editTextTipoLancamento;

  @NonNull
  public final EditText editTextUnidade;

  @NonNull
  public final EditText editTextValorDespesa;

  @NonNull
  public final EditText editTextValorPrevisto;

  @NonNull
  public final ImageView fotoDocumento;

  @NonNull
  public final ImageView fotoDocumento2;

  @NonNull
  public final TextView selecionarFoto;

  @NonNull
  public final TextView selecionarFoto2;

  @NonNull
  public final SearchableSpinner tipoDespesa;

  @NonNull
  public final TextView tirarFoto;

  @NonNull
  public final TextView tirarFoto2;

  @NonNull
  public final TextView tituloCep;

  @NonNull
  public final TextView tituloCnpj;

  @NonNull
  public final TextView tituloData;

  @NonNull
  public final TextView tituloEndereco;

  @NonNull
  public final TextView tituloEstado;

  @NonNull
  public final TextView tituloFornecedor;

  @NonNull
  public final TextView tituloFoto;

  @NonNull
  public final TextView tituloMunicipio;

  @NonNull
  public final TextView tituloNumero;

  @NonNull
  public final TextView tituloObs;

  @NonNull
  public final TextView tituloQtd;

  @NonNull
  public final TextView tituloRegiao;

  @NonNull
  public final TextView tituloTipoDespesa;

  @NonNull
  public final TextView topo;

  @NonNull
  public final TextView valorDespesa;

  @NonNull
  public final TextView valorPrevisto;

  @NonNull
  public final TextView valorRealizado;

  @NonNull
  public final ImageView voltar;

  /**
   * Takes the found views in field order and stores them unchanged. It does no lookup or null
   * check of its own, so it is only sound when called from bind after every lookup succeeded.
   */
  private ActivityEditarLancamentoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView assinatura, @NonNull TextView assinaturas, @NonNull TextView btnColaborador,
      @NonNull FloatingActionButton btnDeletar, @NonNull FloatingActionButton btnFoto,
      @NonNull FloatingActionButton btnFoto2, @NonNull TextView btnLancar,
      @NonNull FloatingActionButton btnSalvar, @NonNull FloatingActionButton btnSelecionarFoto,
      @NonNull FloatingActionButton btnSelecionarFoto2, @NonNull EditText editTextCep,
      @NonNull EditText editTextCnpj, @NonNull EditText editTextColaborador,
      @NonNull EditText editTextData, @NonNull EditText editTextEndereco,
      @NonNull EditText editTextEstado, @NonNull EditText editTextFornecedor,
      @NonNull EditText editTextMunicipio, @NonNull EditText editTextNumero,
      @NonNull EditText editTextObservacao, @NonNull EditText editTextQtd,
      @NonNull EditText editTextRegiao, @NonNull EditText editTextTipoLancamento,
      @NonNull EditText editTextUnidade, @NonNull EditText editTextValorDespesa,
      @NonNull EditText editTextValorPrevisto, @NonNull ImageView fotoDocumento,
      @NonNull ImageView fotoDocumento2, @NonNull TextView selecionarFoto,
      @NonNull TextView selecionarFoto2, @NonNull SearchableSpinner tipoDespesa,
      @NonNull TextView tirarFoto, @NonNull TextView tirarFoto2, @NonNull TextView tituloCep,
      @NonNull TextView tituloCnpj, @NonNull TextView tituloData, @NonNull TextView tituloEndereco,
      @NonNull TextView tituloEstado, @NonNull TextView tituloFornecedor,
      @NonNull TextView tituloFoto, @NonNull TextView tituloMunicipio,
      @NonNull TextView tituloNumero, @NonNull TextView tituloObs, @NonNull TextView tituloQtd,
      @NonNull TextView tituloRegiao, @NonNull TextView tituloTipoDespesa, @NonNull TextView topo,
      @NonNull TextView valorDespesa, @NonNull TextView valorPrevisto,
      @NonNull TextView valorRealizado, @NonNull ImageView voltar) {
    // Plain assignments only; the parameter order here matches the order in which bind passes its
    // locals.
    this.rootView = rootView;
    this.assinatura = assinatura;
    this.assinaturas = assinaturas;
    this.btnColaborador = btnColaborador;
    this.btnDeletar = btnDeletar;
    this.btnFoto = btnFoto;
    this.btnFoto2 = btnFoto2;
    this.btnLancar = btnLancar;
    this.btnSalvar = btnSalvar;
    this.btnSelecionarFoto = btnSelecionarFoto;
    this.btnSelecionarFoto2 = btnSelecionarFoto2;
    this.editTextCep = editTextCep;
    this.editTextCnpj = editTextCnpj;
    this.editTextColaborador = editTextColaborador;
    this.editTextData = editTextData;
    this.editTextEndereco = editTextEndereco;
    this.editTextEstado = editTextEstado;
    this.editTextFornecedor = editTextFornecedor;
    this.editTextMunicipio = editTextMunicipio;
    this.editTextNumero = editTextNumero;
    this.editTextObservacao = editTextObservacao;
    this.editTextQtd = editTextQtd;
    this.editTextRegiao = editTextRegiao;
    this.editTextTipoLancamento = editTextTipoLancamento;
    this.editTextUnidade = editTextUnidade;
    this.editTextValorDespesa = editTextValorDespesa;
    this.editTextValorPrevisto = editTextValorPrevisto;
    this.fotoDocumento = fotoDocumento;
    this.fotoDocumento2 = fotoDocumento2;
    this.selecionarFoto = selecionarFoto;
    this.selecionarFoto2 = selecionarFoto2;
    this.tipoDespesa = tipoDespesa;
    this.tirarFoto = tirarFoto;
    this.tirarFoto2 = tirarFoto2;
    this.tituloCep = tituloCep;
    this.tituloCnpj = tituloCnpj;
    this.tituloData = tituloData;
    this.tituloEndereco = tituloEndereco;
    this.tituloEstado = tituloEstado;
    this.tituloFornecedor = tituloFornecedor;
    this.tituloFoto = tituloFoto;
    this.tituloMunicipio = tituloMunicipio;
    this.tituloNumero = tituloNumero;
    this.tituloObs = tituloObs;
    this.tituloQtd = tituloQtd;
    this.tituloRegiao = tituloRegiao;
    this.tituloTipoDespesa = tituloTipoDespesa;
    this.topo = topo;
    this.valorDespesa = valorDespesa;
    this.valorPrevisto = valorPrevisto;
    this.valorRealizado = valorRealizado;
    this.voltar = voltar;
  }

  /**
   * Returns the root as a ScrollView rather than a plain View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout attributes on the root element that depend on
   * a parent therefore get no parent to apply to.
   */
  @NonNull
  public static ActivityEditarLancamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarLancamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // instead of the new view. Passing parent still lets the root take its layout parameters from
    // that parent.
    View root = inflater.inflate(R.layout.activity_editar_lancamento, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. With attachToParent true, a null
    // parent makes this call throw NullPointerException, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is only reported once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The lookups search among the descendants
   * of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityEditarLancamentoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labelled block replaces nested ifs. Each failed lookup breaks out of it, skipping the
    // return and landing on the throw below, with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup rather than passed inline, so that after a break it
      // names exactly the lookup that failed. Lookups run in field order, so if both assinatura
      // and voltar were absent, the error names only assinatura.
      id = R.id.assinatura;
      // findChildViewById returns null when no descendant has this id. A view that has the id but
      // a different class is not caught by the null check; it fails the implicit cast to ImageView
      // with ClassCastException instead.
      ImageView assinatura = ViewBindings.findChildViewById(rootView, id);
      if (assinatura == null) {
        break missingId;
      }

      id = R.id.assinaturas;
      TextView assinaturas = ViewBindings.findChildViewById(rootView, id);
      if (assinaturas == null) {
        break missingId;
      }

      id = R.id.btnColaborador;
      TextView btnColaborador = ViewBindings.findChildViewById(rootView, id);
      if (btnColaborador == null) {
        break missingId;
      }

      id = R.id.btnDeletar;
      FloatingActionButton btnDeletar = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletar == null) {
        break missingId;
      }

      id = R.id.btnFoto;
      FloatingActionButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.btnFoto2;
      FloatingActionButton btnFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto2 == null) {
        break missingId;
      }

      id = R.id.btnLancar;
      TextView btnLancar = ViewBindings.findChildViewById(rootView, id);
      if (btnLancar == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      FloatingActionButton btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.btnSelecionarFoto;
      FloatingActionButton btnSelecionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelecionarFoto == null) {
        break missingId;
      }

      id = R.id.btnSelecionarFoto2;
      FloatingActionButton btnSelecionarFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelecionarFoto2 == null) {
        break missingId;
      }

      id = R.id.editTextCep;
      EditText editTextCep = ViewBindings.findChildViewById(rootView, id);
      // The same find-then-check step repeats for every field. None is optional, so dropping or
      // renaming any one of these ids in the layout makes bind fail for the whole screen.
      if (editTextCep == null) {
        break missingId;
      }

      id = R.id.editTextCnpj;
      EditText editTextCnpj = ViewBindings.findChildViewById(rootView, id);
      if (editTextCnpj == null) {
        break missingId;
      }

      id = R.id.editTextColaborador;
      EditText editTextColaborador = ViewBindings.findChildViewById(rootView, id);
      if (editTextColaborador == null) {
        break missingId;
      }

      id = R.id.editTextData;
      EditText editTextData = ViewBindings.findChildViewById(rootView, id);
      if (editTextData == null) {
        break missingId;
      }

      id = R.id.editTextEndereco;
      EditText editTextEndereco = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndereco == null) {
        break missingId;
      }

      id = R.id.editTextEstado;
      EditText editTextEstado = ViewBindings.findChildViewById(rootView, id);
      if (editTextEstado == null) {
        break missingId;
      }

      id = R.id.editTextFornecedor;
      EditText editTextFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (editTextFornecedor == null) {
        break missingId;
      }

      id = R.id.editTextMunicipio;
      EditText editTextMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (editTextMunicipio == null) {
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

      id = R.id.editTextQtd;
      EditText editTextQtd = ViewBindings.findChildViewById(rootView, id);
      if (editTextQtd == null) {
        break missingId;
      }

      id = R.id.editTextRegiao;
      EditText editTextRegiao = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegiao == null) {
        break missingId;
      }

      id = R.id.editTextTipoLancamento;
      EditText editTextTipoLancamento = ViewBindings.findChildViewById(rootView, id);
      if (editTextTipoLancamento == null) {
        break missingId;
      }

      id = R.id.editTextUnidade;
      EditText editTextUnidade = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnidade == null) {
        break missingId;
      }

      id = R.id.editTextValorDespesa;
      EditText editTextValorDespesa = ViewBindings.findChildViewById(rootView, id);
      if (editTextValorDespesa == null) {
        break missingId;
      }

      id = R.id.editTextValorPrevisto;
      EditText editTextValorPrevisto = ViewBindings.findChildViewById(rootView, id);
      if (editTextValorPrevisto == null) {
        break missingId;
      }

      id = R.id.fotoDocumento;
      ImageView fotoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (fotoDocumento == null) {
        break missingId;
      }

      id = R.id.fotoDocumento2;
      ImageView fotoDocumento2 = ViewBindings.findChildViewById(rootView, id);
      if (fotoDocumento2 == null) {
        break missingId;
      }

      id = R.id.selecionarFoto;
      TextView selecionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (selecionarFoto == null) {
        break missingId;
      }

      id = R.id.selecionarFoto2;
      TextView selecionarFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (selecionarFoto2 == null) {
        break missingId;
      }

      id = R.id.tipoDespesa;
      // The layout must declare this id with SearchableSpinner or a subclass of it. This
      // assignment's cast is the only type check, and it throws ClassCastException rather than
      // breaking to the missing-id path.
      SearchableSpinner tipoDespesa = ViewBindings.findChildViewById(rootView, id);
      if (tipoDespesa == null) {
        break missingId;
      }

      id = R.id.tirarFoto;
      TextView tirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (tirarFoto == null) {
        break missingId;
      }

      id = R.id.tirarFoto2;
      TextView tirarFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tirarFoto2 == null) {
        break missingId;
      }

      id = R.id.tituloCep;
      TextView tituloCep = ViewBindings.findChildViewById(rootView, id);
      if (tituloCep == null) {
        break missingId;
      }

      id = R.id.tituloCnpj;
      TextView tituloCnpj = ViewBindings.findChildViewById(rootView, id);
      if (tituloCnpj == null) {
        break missingId;
      }

      id = R.id.tituloData;
      TextView tituloData = ViewBindings.findChildViewById(rootView, id);
      if (tituloData == null) {
        break missingId;
      }

      id = R.id.tituloEndereco;
      TextView tituloEndereco = ViewBindings.findChildViewById(rootView, id);
      if (tituloEndereco == null) {
        break missingId;
      }

      id = R.id.tituloEstado;
      TextView tituloEstado = ViewBindings.findChildViewById(rootView, id);
      if (tituloEstado == null) {
        break missingId;
      }

      id = R.id.tituloFornecedor;
      TextView tituloFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (tituloFornecedor == null) {
        break missingId;
      }

      id = R.id.tituloFoto;
      TextView tituloFoto = ViewBindings.findChildViewById(rootView, id);
      if (tituloFoto == null) {
        break missingId;
      }

      id = R.id.tituloMunicipio;
      TextView tituloMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tituloMunicipio == null) {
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

      id = R.id.tituloQtd;
      TextView tituloQtd = ViewBindings.findChildViewById(rootView, id);
      if (tituloQtd == null) {
        break missingId;
      }

      id = R.id.tituloRegiao;
      TextView tituloRegiao = ViewBindings.findChildViewById(rootView, id);
      if (tituloRegiao == null) {
        break missingId;
      }

      id = R.id.tituloTipoDespesa;
      TextView tituloTipoDespesa = ViewBindings.findChildViewById(rootView, id);
      if (tituloTipoDespesa == null) {
        break missingId;
      }

      id = R.id.topo;
      TextView topo = ViewBindings.findChildViewById(rootView, id);
      if (topo == null) {
        break missingId;
      }

      id = R.id.valorDespesa;
      TextView valorDespesa = ViewBindings.findChildViewById(rootView, id);
      if (valorDespesa == null) {
        break missingId;
      }

      id = R.id.valorPrevisto;
      TextView valorPrevisto = ViewBindings.findChildViewById(rootView, id);
      if (valorPrevisto == null) {
        break missingId;
      }

      id = R.id.valorRealizado;
      TextView valorRealizado = ViewBindings.findChildViewById(rootView, id);
      if (valorRealizado == null) {
        break missingId;
      }

      id = R.id.voltar;
      ImageView voltar = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. Past it every local is non-null, which is the only state in which
      // the constructor gets called.
      if (voltar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes the root is a
      // ScrollView, so a root of another type with the same child ids throws ClassCastException
      // here.
      return new ActivityEditarLancamentoBinding((ScrollView) rootView, assinatura, assinaturas,
          btnColaborador, btnDeletar, btnFoto, btnFoto2, btnLancar, btnSalvar, btnSelecionarFoto,
          btnSelecionarFoto2, editTextCep, editTextCnpj, editTextColaborador, editTextData,
          editTextEndereco, editTextEstado, editTextFornecedor, editTextMunicipio, editTextNumero,
          editTextObservacao, editTextQtd, editTextRegiao, editTextTipoLancamento, editTextUnidade,
          editTextValorDespesa, editTextValorPrevisto, fotoDocumento, fotoDocumento2,
          selecionarFoto, selecionarFoto2, tipoDespesa, tirarFoto, tirarFoto2, tituloCep,
          tituloCnpj, tituloData, tituloEndereco, tituloEstado, tituloFornecedor, tituloFoto,
          tituloMunicipio, tituloNumero, tituloObs, tituloQtd, tituloRegiao, tituloTipoDespesa,
          topo, valorDespesa, valorPrevisto, valorRealizado, voltar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is not in the resources at all, it throws Resources.NotFoundException instead of
    // the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. A layout missing a
    // required id therefore fails at bind time, not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
