/*
 * Gives typed access to every view of the activity_transferir_patrimonio layout, so callers read
 * fields instead of repeating findViewById. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent), then to bind(root), then to the private constructor.
 * The layout is inflated, added to a parent only when asked, and each required child is looked up
 * by id in a fixed order. The first lookup that returns null stops bind with a
 * NullPointerException naming that id, so a returned binding has no null field. The root must be a
 * LinearLayout, because bind casts it for both rootView and rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the tree through
 * getRoot(). Every field is final and set once by the private constructor, so instances exist only
 * through inflate or bind.
 */
public final class ActivityTransferirPatrimonioBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as rootLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assinatura;

  @NonNull
  public final TextView assinaturaTecnico;

  @NonNull
  public final TextView assinaturaUnidade;

  /**
   * The assinar, cancelar, foto, salvar and transferir buttons are FloatingActionButtons, while
   * btnColaborador, btnTecnico and btnUnidade below are plain TextViews, so only View-level click
   * handling is shared across them.
   */
  @NonNull
  public final FloatingActionButton btnAssinar;

  @NonNull
  public final FloatingActionButton btnAssinarTecnico;

  @NonNull
  public final FloatingActionButton btnAssinarUnidade;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final TextView btnColaborador;

  @NonNull
  public final FloatingActionButton btnFotoPatrimonio;

  @NonNull
  public final FloatingActionButton btnSalvar;

  @NonNull
  public final TextView btnTecnico;

  @NonNull
  public final FloatingActionButton btnTransferir;

  @NonNull
  public final TextView btnUnidade;

  @NonNull
  public final EditText editTextCodigo;

  @NonNull
  public final EditText editTextDescricao;

  @NonNull
  public final EditText editTextIdLoja;

  @NonNull
  public final EditText editTextModelo;

  @NonNull
  public final EditText editTextObservacao;

  @NonNull
  public final EditText editTextidLojaDestino;

  @NonNull
  public final ImageView fotoPatrimonio;

  @NonNull
  public final TextView historico;

  @NonNull
  public final ImageView imageAssinatura;

  @NonNull
  public final ImageView imageAssinaturaTecnico;

  @NonNull
  public final ImageView imageAssinaturaUnidade;

  /**
   * The binding only finds this RecyclerView; it shows nothing until a caller gives it an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView listaHistoricoPatrimonio;

  /**
   * Same LinearLayout as rootView. bind casts the root itself instead of searching for it, so this
   * field has no missing-view check of its own.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as the SearchableSpinner class from the third-party library, so the layout element must
   * be of that class or bind fails with a cast error.
   */
  @NonNull
  public final SearchableSpinner spinnerDescricao;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView textFotoPatrimonio;

  /**
   * This is the platform android.widget.Switch; its on/off state comes from isChecked().
   */
  @NonNull
  public final Switch tipoPatrimonio;

  @NonNull
  public final TextView tituloCodigo;

  @NonNull
  public final TextView tituloDescricao;

  @NonNull
  public final TextView tituloModelo;

  @NonNull
  public final TextView tituloObs;

  @NonNull
  public final TextView tituloSalvar;

  @NonNull
  public final TextView tituloTransferir;

  @NonNull
  public final TextView tituloVoltar;

  /**
   * Private and unchecked: it only stores references that bind has already verified as non-null.
   * Many parameters share a type, so the argument order in bind must match this list exactly;
   * swapping two TextView arguments would still compile but would put the wrong view in each
   * field.
   */
  private ActivityTransferirPatrimonioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assinatura, @NonNull TextView assinaturaTecnico,
      @NonNull TextView assinaturaUnidade, @NonNull FloatingActionButton btnAssinar,
      @NonNull FloatingActionButton btnAssinarTecnico,
      @NonNull FloatingActionButton btnAssinarUnidade, @NonNull FloatingActionButton btnCancelar,
      @NonNull TextView btnColaborador, @NonNull FloatingActionButton btnFotoPatrimonio,
      @NonNull FloatingActionButton btnSalvar, @NonNull TextView btnTecnico,
      @NonNull FloatingActionButton btnTransferir, @NonNull TextView btnUnidade,
      @NonNull EditText editTextCodigo, @NonNull EditText editTextDescricao,
      @NonNull EditText editTextIdLoja, @NonNull EditText editTextModelo,
      @NonNull EditText editTextObservacao, @NonNull EditText editTextidLojaDestino,
      @NonNull ImageView fotoPatrimonio, @NonNull TextView historico,
      @NonNull ImageView imageAssinatura, @NonNull ImageView imageAssinaturaTecnico,
      @NonNull ImageView imageAssinaturaUnidade, @NonNull RecyclerView listaHistoricoPatrimonio,
      @NonNull LinearLayout rootLayout, @NonNull SearchableSpinner spinnerDescricao,
      @NonNull View statusBarBackground, @NonNull TextView textFotoPatrimonio,
      @NonNull Switch tipoPatrimonio, @NonNull TextView tituloCodigo,
      @NonNull TextView tituloDescricao, @NonNull TextView tituloModelo,
      @NonNull TextView tituloObs, @NonNull TextView tituloSalvar,
      @NonNull TextView tituloTransferir, @NonNull TextView tituloVoltar) {
    this.rootView = rootView;
    this.assinatura = assinatura;
    this.assinaturaTecnico = assinaturaTecnico;
    this.assinaturaUnidade = assinaturaUnidade;
    this.btnAssinar = btnAssinar;
    this.btnAssinarTecnico = btnAssinarTecnico;
    this.btnAssinarUnidade = btnAssinarUnidade;
    this.btnCancelar = btnCancelar;
    this.btnColaborador = btnColaborador;
    this.btnFotoPatrimonio = btnFotoPatrimonio;
    this.btnSalvar = btnSalvar;
    this.btnTecnico = btnTecnico;
    this.btnTransferir = btnTransferir;
    this.btnUnidade = btnUnidade;
    this.editTextCodigo = editTextCodigo;
    this.editTextDescricao = editTextDescricao;
    this.editTextIdLoja = editTextIdLoja;
    this.editTextModelo = editTextModelo;
    this.editTextObservacao = editTextObservacao;
    this.editTextidLojaDestino = editTextidLojaDestino;
    this.fotoPatrimonio = fotoPatrimonio;
    this.historico = historico;
    this.imageAssinatura = imageAssinatura;
    this.imageAssinaturaTecnico = imageAssinaturaTecnico;
    this.imageAssinaturaUnidade = imageAssinaturaUnidade;
    this.listaHistoricoPatrimonio = listaHistoricoPatrimonio;
    this.rootLayout = rootLayout;
    this.spinnerDescricao = spinnerDescricao;
    this.statusBarBackground = statusBarBackground;
    this.textFotoPatrimonio = textFotoPatrimonio;
    this.tipoPatrimonio = tipoPatrimonio;
    this.tituloCodigo = tituloCodigo;
    this.tituloDescricao = tituloDescricao;
    this.tituloModelo = tituloModelo;
    this.tituloObs = tituloObs;
    this.tituloSalvar = tituloSalvar;
    this.tituloTransferir = tituloTransferir;
    this.tituloVoltar = tituloVoltar;
  }

  /**
   * The covariant LinearLayout return lets callers use the root's layout methods without a cast;
   * this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no LayoutParams derived from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityTransferirPatrimonioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTransferirPatrimonioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind needs. A non-null parent is still passed so that the root's LayoutParams
    // are built for that container.
    View root = inflater.inflate(R.layout.activity_transferir_patrimonio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so if bind throws, the inflated view stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree that already holds this layout, not only on a freshly inflated one. Each
   * generic findChildViewById result is assigned to its declared type, so a view whose class
   * differs from the field type fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityTransferirPatrimonioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in 'id'.
    int id;
    // Every failed lookup breaks to the single error path below, skipping the constructor. The
    // lookup order decides which id is reported: if btnSalvar and tituloVoltar are both absent,
    // the message names btnSalvar, because it is checked first.
    missingId: {
      id = R.id.assinatura;
      TextView assinatura = ViewBindings.findChildViewById(rootView, id);
      if (assinatura == null) {
        break missingId;
      }

      id = R.id.assinaturaTecnico;
      TextView assinaturaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (assinaturaTecnico == null) {
        break missingId;
      }

      id = R.id.assinaturaUnidade;
      TextView assinaturaUnidade = ViewBindings.findChildViewById(rootView, id);
      if (assinaturaUnidade == null) {
        break missingId;
      }

      id = R.id.btnAssinar;
      FloatingActionButton btnAssinar = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinar == null) {
        break missingId;
      }

      id = R.id.btnAssinarTecnico;
      FloatingActionButton btnAssinarTecnico = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinarTecnico == null) {
        break missingId;
      }

      id = R.id.btnAssinarUnidade;
      FloatingActionButton btnAssinarUnidade = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinarUnidade == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnColaborador;
      TextView btnColaborador = ViewBindings.findChildViewById(rootView, id);
      if (btnColaborador == null) {
        break missingId;
      }

      id = R.id.btnFotoPatrimonio;
      FloatingActionButton btnFotoPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoPatrimonio == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      FloatingActionButton btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.btnTecnico;
      TextView btnTecnico = ViewBindings.findChildViewById(rootView, id);
      if (btnTecnico == null) {
        break missingId;
      }

      id = R.id.btnTransferir;
      FloatingActionButton btnTransferir = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferir == null) {
        break missingId;
      }

      id = R.id.btnUnidade;
      TextView btnUnidade = ViewBindings.findChildViewById(rootView, id);
      if (btnUnidade == null) {
        break missingId;
      }

      id = R.id.editTextCodigo;
      EditText editTextCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodigo == null) {
        break missingId;
      }

      id = R.id.editTextDescricao;
      EditText editTextDescricao = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescricao == null) {
        break missingId;
      }

      id = R.id.editTextIdLoja;
      EditText editTextIdLoja = ViewBindings.findChildViewById(rootView, id);
      if (editTextIdLoja == null) {
        break missingId;
      }

      id = R.id.editTextModelo;
      EditText editTextModelo = ViewBindings.findChildViewById(rootView, id);
      if (editTextModelo == null) {
        break missingId;
      }

      id = R.id.editTextObservacao;
      EditText editTextObservacao = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservacao == null) {
        break missingId;
      }

      id = R.id.editTextidLojaDestino;
      EditText editTextidLojaDestino = ViewBindings.findChildViewById(rootView, id);
      if (editTextidLojaDestino == null) {
        break missingId;
      }

      id = R.id.fotoPatrimonio;
      ImageView fotoPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (fotoPatrimonio == null) {
        break missingId;
      }

      id = R.id.historico;
      TextView historico = ViewBindings.findChildViewById(rootView, id);
      if (historico == null) {
        break missingId;
      }

      id = R.id.imageAssinatura;
      ImageView imageAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (imageAssinatura == null) {
        break missingId;
      }

      id = R.id.imageAssinaturaTecnico;
      ImageView imageAssinaturaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (imageAssinaturaTecnico == null) {
        break missingId;
      }

      id = R.id.imageAssinaturaUnidade;
      ImageView imageAssinaturaUnidade = ViewBindings.findChildViewById(rootView, id);
      if (imageAssinaturaUnidade == null) {
        break missingId;
      }

      id = R.id.listaHistoricoPatrimonio;
      RecyclerView listaHistoricoPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (listaHistoricoPatrimonio == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, once the lookups above have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.spinnerDescricao;
      SearchableSpinner spinnerDescricao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDescricao == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.textFotoPatrimonio;
      TextView textFotoPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (textFotoPatrimonio == null) {
        break missingId;
      }

      id = R.id.tipoPatrimonio;
      Switch tipoPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (tipoPatrimonio == null) {
        break missingId;
      }

      id = R.id.tituloCodigo;
      TextView tituloCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tituloCodigo == null) {
        break missingId;
      }

      id = R.id.tituloDescricao;
      TextView tituloDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricao == null) {
        break missingId;
      }

      id = R.id.tituloModelo;
      TextView tituloModelo = ViewBindings.findChildViewById(rootView, id);
      if (tituloModelo == null) {
        break missingId;
      }

      id = R.id.tituloObs;
      TextView tituloObs = ViewBindings.findChildViewById(rootView, id);
      if (tituloObs == null) {
        break missingId;
      }

      id = R.id.tituloSalvar;
      TextView tituloSalvar = ViewBindings.findChildViewById(rootView, id);
      if (tituloSalvar == null) {
        break missingId;
      }

      id = R.id.tituloTransferir;
      TextView tituloTransferir = ViewBindings.findChildViewById(rootView, id);
      if (tituloTransferir == null) {
        break missingId;
      }

      id = R.id.tituloVoltar;
      TextView tituloVoltar = ViewBindings.findChildViewById(rootView, id);
      if (tituloVoltar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The second cast of rootView yields the same
      // object already held as rootLayout.
      return new ActivityTransferirPatrimonioBinding((LinearLayout) rootView, assinatura,
          assinaturaTecnico, assinaturaUnidade, btnAssinar, btnAssinarTecnico, btnAssinarUnidade,
          btnCancelar, btnColaborador, btnFotoPatrimonio, btnSalvar, btnTecnico, btnTransferir,
          btnUnidade, editTextCodigo, editTextDescricao, editTextIdLoja, editTextModelo,
          editTextObservacao, editTextidLojaDestino, fotoPatrimonio, historico, imageAssinatura,
          imageAssinaturaTecnico, imageAssinaturaUnidade, listaHistoricoPatrimonio, rootLayout,
          spinnerDescricao, statusBarBackground, textFotoPatrimonio, tipoPatrimonio, tituloCodigo,
          tituloDescricao, tituloModelo, tituloObs, tituloSalvar, tituloTransferir, tituloVoltar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never returns a partly filled binding or
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
