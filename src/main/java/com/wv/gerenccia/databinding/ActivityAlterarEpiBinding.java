/*
 * Binds the views of the activity_alterar_epi layout to 51 public final fields plus a private
 * ScrollView root. inflate builds the view tree and hands its root to bind, which looks up each
 * child by id in a fixed order inside a labeled block. The first lookup that finds nothing breaks
 * out to a throw naming that id, and only a complete set reaches the private constructor. Because
 * every field is final and set once, an instance refers to exactly one view tree for its whole
 * life. The flow matches ActivityAdicionarItemBinding, with a far longer view list.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot; the child views are reached only through the typed public fields.
 */
public final class ActivityAlterarEpiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the layout's top-level view, which bind casts
   * to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this holds the view that bind found in the tree, so changes
   * made through it act on the view in that tree.
   */
  @NonNull
  public final TextView assinatura;

  @NonNull
  public final TextView assinaturaDevolucao;

  @NonNull
  public final TextView assinaturaTecnico;

  @NonNull
  public final TextView assinaturaUnidade;

  /**
   * The eight FloatingActionButton fields come from the Material Components library; bind's
   * generic lookup casts to this type, so each matching layout view must be a FloatingActionButton
   * or a subclass, or binding fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FloatingActionButton btnAssinar;

  @NonNull
  public final FloatingActionButton btnAssinarDevolucao;

  @NonNull
  public final FloatingActionButton btnAssinarTecnico;

  @NonNull
  public final FloatingActionButton btnAssinarUnidade;

  /**
   * btnColaborador, btnColaboradorDevolucao, btnTecnico and btnUnidade are typed TextView despite
   * the btn prefix, so changing them to a button type here also needs the layout views and the
   * matching lookups in bind changed, or the casts no longer line up.
   */
  @NonNull
  public final TextView btnColaborador;

  @NonNull
  public final TextView btnColaboradorDevolucao;

  @NonNull
  public final FloatingActionButton btnExluir;

  @NonNull
  public final FloatingActionButton btnFotoEpi;

  @NonNull
  public final FloatingActionButton btnFotoEpi2;

  @NonNull
  public final FloatingActionButton btnSalvar;

  @NonNull
  public final TextView btnTecnico;

  @NonNull
  public final TextView btnUnidade;

  @NonNull
  public final TextView colaboradorDevolucao;

  @NonNull
  public final TextView dataAssDevolucao;

  @NonNull
  public final TextView dataAssTecnico;

  @NonNull
  public final TextView dataAssinatura;

  @NonNull
  public final TextView dataUnidade;

  /**
   * Typed as the framework android.widget.Switch, so the layout view with this id must be that
   * class or a subclass. A SwitchCompat-based view would be found by id but fail the cast in bind
   * with ClassCastException, since SwitchCompat does not extend Switch.
   */
  @NonNull
  public final Switch descartavel;

  /**
   * The eleven EditText fields from here to editTextValidade are only handed out; nothing in this
   * class reads their text, sets input types or checks what the user types.
   */
  @NonNull
  public final EditText editTextCa;

  @NonNull
  public final EditText editTextData;

  @NonNull
  public final EditText editTextDataTroca;

  @NonNull
  public final EditText editTextDescricao;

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

  /**
   * fotoEpi, fotoEpi2 and the four imageAssinatura fields are plain ImageViews; this class sets no
   * drawable or bitmap on them, so they show what the layout gives until other code changes them.
   */
  @NonNull
  public final ImageView fotoEpi;

  @NonNull
  public final ImageView fotoEpi2;

  @NonNull
  public final ImageView imageAssinatura;

  @NonNull
  public final ImageView imageAssinaturaDevolucao;

  @NonNull
  public final ImageView imageAssinaturaTecnico;

  @NonNull
  public final ImageView imageAssinaturaUnidade;

  @NonNull
  public final TextView textFotoEpi;

  @NonNull
  public final TextView textFotoEpi2;

  /**
   * The titulo and titulot fields are TextViews bound the same way; their spellings must match the
   * layout ids exactly, as R.id names are generated from those ids.
   */
  @NonNull
  public final TextView tituloData;

  @NonNull
  public final TextView tituloDataTroca;

  @NonNull
  public final TextView tituloDescricao;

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
  public final TextView titulotCa;

  @NonNull
  public final TextView titulotQtd;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument. Arguments are positional and many neighbours share a type, so swapping two TextView
   * or EditText arguments here or in the call in bind still compiles but wires a field to the
   * wrong view; keep this list, the field list and that call in the same order.
   */
  private ActivityAlterarEpiBinding(@NonNull ScrollView rootView, @NonNull TextView assinatura,
      @NonNull TextView assinaturaDevolucao, @NonNull TextView assinaturaTecnico,
      @NonNull TextView assinaturaUnidade, @NonNull FloatingActionButton btnAssinar,
      @NonNull FloatingActionButton btnAssinarDevolucao,
      @NonNull FloatingActionButton btnAssinarTecnico,
      @NonNull FloatingActionButton btnAssinarUnidade, @NonNull TextView btnColaborador,
      @NonNull TextView btnColaboradorDevolucao, @NonNull FloatingActionButton btnExluir,
      @NonNull FloatingActionButton btnFotoEpi, @NonNull FloatingActionButton btnFotoEpi2,
      @NonNull FloatingActionButton btnSalvar, @NonNull TextView btnTecnico,
      @NonNull TextView btnUnidade, @NonNull TextView colaboradorDevolucao,
      @NonNull TextView dataAssDevolucao, @NonNull TextView dataAssTecnico,
      @NonNull TextView dataAssinatura, @NonNull TextView dataUnidade,
      @NonNull Switch descartavel, @NonNull EditText editTextCa, @NonNull EditText editTextData,
      @NonNull EditText editTextDataTroca, @NonNull EditText editTextDescricao,
      @NonNull EditText editTextMatricula, @NonNull EditText editTextNome,
      @NonNull EditText editTextObservacao, @NonNull EditText editTextPeriodicidade,
      @NonNull EditText editTextQtd, @NonNull EditText editTextTamanho,
      @NonNull EditText editTextValidade, @NonNull ImageView fotoEpi,
      @NonNull ImageView fotoEpi2, @NonNull ImageView imageAssinatura,
      @NonNull ImageView imageAssinaturaDevolucao, @NonNull ImageView imageAssinaturaTecnico,
      @NonNull ImageView imageAssinaturaUnidade, @NonNull TextView textFotoEpi,
      @NonNull TextView textFotoEpi2, @NonNull TextView tituloData,
      @NonNull TextView tituloDataTroca, @NonNull TextView tituloDescricao,
      @NonNull TextView tituloINome, @NonNull TextView tituloMatricula, @NonNull TextView tituloObs,
      @NonNull TextView tituloPeriodicidade, @NonNull TextView tituloTamanho,
      @NonNull TextView titulotCa, @NonNull TextView titulotQtd) {
    // No null checks happen here: @NonNull is an annotation for tools and is not enforced at
    // runtime, so the non-null guarantee comes solely from bind breaking out on any missing view.
    this.rootView = rootView;
    this.assinatura = assinatura;
    this.assinaturaDevolucao = assinaturaDevolucao;
    this.assinaturaTecnico = assinaturaTecnico;
    this.assinaturaUnidade = assinaturaUnidade;
    this.btnAssinar = btnAssinar;
    this.btnAssinarDevolucao = btnAssinarDevolucao;
    this.btnAssinarTecnico = btnAssinarTecnico;
    this.btnAssinarUnidade = btnAssinarUnidade;
    this.btnColaborador = btnColaborador;
    this.btnColaboradorDevolucao = btnColaboradorDevolucao;
    this.btnExluir = btnExluir;
    this.btnFotoEpi = btnFotoEpi;
    this.btnFotoEpi2 = btnFotoEpi2;
    this.btnSalvar = btnSalvar;
    this.btnTecnico = btnTecnico;
    this.btnUnidade = btnUnidade;
    this.colaboradorDevolucao = colaboradorDevolucao;
    this.dataAssDevolucao = dataAssDevolucao;
    this.dataAssTecnico = dataAssTecnico;
    this.dataAssinatura = dataAssinatura;
    this.dataUnidade = dataUnidade;
    this.descartavel = descartavel;
    this.editTextCa = editTextCa;
    this.editTextData = editTextData;
    this.editTextDataTroca = editTextDataTroca;
    this.editTextDescricao = editTextDescricao;
    this.editTextMatricula = editTextMatricula;
    this.editTextNome = editTextNome;
    this.editTextObservacao = editTextObservacao;
    this.editTextPeriodicidade = editTextPeriodicidade;
    this.editTextQtd = editTextQtd;
    this.editTextTamanho = editTextTamanho;
    this.editTextValidade = editTextValidade;
    this.fotoEpi = fotoEpi;
    this.fotoEpi2 = fotoEpi2;
    this.imageAssinatura = imageAssinatura;
    this.imageAssinaturaDevolucao = imageAssinaturaDevolucao;
    this.imageAssinaturaTecnico = imageAssinaturaTecnico;
    this.imageAssinaturaUnidade = imageAssinaturaUnidade;
    this.textFotoEpi = textFotoEpi;
    this.textFotoEpi2 = textFotoEpi2;
    this.tituloData = tituloData;
    this.tituloDataTroca = tituloDataTroca;
    this.tituloDescricao = tituloDescricao;
    this.tituloINome = tituloINome;
    this.tituloMatricula = tituloMatricula;
    this.tituloObs = tituloObs;
    this.tituloPeriodicidade = tituloPeriodicidade;
    this.tituloTamanho = tituloTamanho;
    this.titulotCa = titulotCa;
    this.titulotQtd = titulotQtd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterarEpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterarEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind needs to cast to ScrollView; parent, when given, still supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alterar_epi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true and a lookup fails, the
    // exception is thrown while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlterarEpiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order listed, so when several ids are absent the error names the
      // earliest one; a layout lacking both assinatura and titulotQtd reports assinatura.
      id = R.id.assinatura;
      TextView assinatura = ViewBindings.findChildViewById(rootView, id);
      if (assinatura == null) {
        break missingId;
      }

      id = R.id.assinaturaDevolucao;
      TextView assinaturaDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (assinaturaDevolucao == null) {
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

      id = R.id.btnAssinarDevolucao;
      FloatingActionButton btnAssinarDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinarDevolucao == null) {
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

      // Looked up as TextView to match its field type; a layout view declared as a Button still
      // passes the cast, since Button extends TextView.
      id = R.id.btnColaborador;
      TextView btnColaborador = ViewBindings.findChildViewById(rootView, id);
      if (btnColaborador == null) {
        break missingId;
      }

      id = R.id.btnColaboradorDevolucao;
      TextView btnColaboradorDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (btnColaboradorDevolucao == null) {
        break missingId;
      }

      // The id constant must match the layout id character for character; renaming the id in the
      // layout regenerates R.id and breaks this reference at compile time.
      id = R.id.btnExluir;
      FloatingActionButton btnExluir = ViewBindings.findChildViewById(rootView, id);
      if (btnExluir == null) {
        break missingId;
      }

      id = R.id.btnFotoEpi;
      FloatingActionButton btnFotoEpi = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoEpi == null) {
        break missingId;
      }

      id = R.id.btnFotoEpi2;
      FloatingActionButton btnFotoEpi2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoEpi2 == null) {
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

      id = R.id.btnUnidade;
      TextView btnUnidade = ViewBindings.findChildViewById(rootView, id);
      if (btnUnidade == null) {
        break missingId;
      }

      id = R.id.colaboradorDevolucao;
      TextView colaboradorDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (colaboradorDevolucao == null) {
        break missingId;
      }

      id = R.id.dataAssDevolucao;
      TextView dataAssDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (dataAssDevolucao == null) {
        break missingId;
      }

      id = R.id.dataAssTecnico;
      TextView dataAssTecnico = ViewBindings.findChildViewById(rootView, id);
      if (dataAssTecnico == null) {
        break missingId;
      }

      id = R.id.dataAssinatura;
      TextView dataAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (dataAssinatura == null) {
        break missingId;
      }

      id = R.id.dataUnidade;
      TextView dataUnidade = ViewBindings.findChildViewById(rootView, id);
      if (dataUnidade == null) {
        break missingId;
      }

      // The typed assignment inserts the cast to Switch here, so a view of the wrong type fails on
      // this line rather than at the null check.
      id = R.id.descartavel;
      Switch descartavel = ViewBindings.findChildViewById(rootView, id);
      if (descartavel == null) {
        break missingId;
      }

      id = R.id.editTextCa;
      EditText editTextCa = ViewBindings.findChildViewById(rootView, id);
      if (editTextCa == null) {
        break missingId;
      }

      id = R.id.editTextData;
      EditText editTextData = ViewBindings.findChildViewById(rootView, id);
      if (editTextData == null) {
        break missingId;
      }

      id = R.id.editTextDataTroca;
      EditText editTextDataTroca = ViewBindings.findChildViewById(rootView, id);
      if (editTextDataTroca == null) {
        break missingId;
      }

      id = R.id.editTextDescricao;
      EditText editTextDescricao = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescricao == null) {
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

      // Worked case: if the layout has no editTextQtd, every lookup through editTextPeriodicidade
      // succeeds, id is set to R.id.editTextQtd, the lookup returns null, and the break skips all
      // remaining lookups and the return, so the error names editTextQtd.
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

      // ImageView lookups accept any ImageView subclass in the layout, such as an ImageButton,
      // because the cast is only to ImageView.
      id = R.id.fotoEpi;
      ImageView fotoEpi = ViewBindings.findChildViewById(rootView, id);
      if (fotoEpi == null) {
        break missingId;
      }

      id = R.id.fotoEpi2;
      ImageView fotoEpi2 = ViewBindings.findChildViewById(rootView, id);
      if (fotoEpi2 == null) {
        break missingId;
      }

      id = R.id.imageAssinatura;
      ImageView imageAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (imageAssinatura == null) {
        break missingId;
      }

      id = R.id.imageAssinaturaDevolucao;
      ImageView imageAssinaturaDevolucao = ViewBindings.findChildViewById(rootView, id);
      if (imageAssinaturaDevolucao == null) {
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

      id = R.id.textFotoEpi;
      TextView textFotoEpi = ViewBindings.findChildViewById(rootView, id);
      if (textFotoEpi == null) {
        break missingId;
      }

      id = R.id.textFotoEpi2;
      TextView textFotoEpi2 = ViewBindings.findChildViewById(rootView, id);
      if (textFotoEpi2 == null) {
        break missingId;
      }

      id = R.id.tituloData;
      TextView tituloData = ViewBindings.findChildViewById(rootView, id);
      if (tituloData == null) {
        break missingId;
      }

      id = R.id.tituloDataTroca;
      TextView tituloDataTroca = ViewBindings.findChildViewById(rootView, id);
      if (tituloDataTroca == null) {
        break missingId;
      }

      id = R.id.tituloDescricao;
      TextView tituloDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricao == null) {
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

      id = R.id.titulotCa;
      TextView titulotCa = ViewBindings.findChildViewById(rootView, id);
      if (titulotCa == null) {
        break missingId;
      }

      // Last lookup; passing its null check means all 51 child views were found, which is the only
      // way to reach the return below.
      id = R.id.titulotQtd;
      TextView titulotQtd = ViewBindings.findChildViewById(rootView, id);
      if (titulotQtd == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a root that is not a ScrollView
      // fails with ClassCastException and never with the missing-view error.
      return new ActivityAlterarEpiBinding((ScrollView) rootView, assinatura, assinaturaDevolucao,
          assinaturaTecnico, assinaturaUnidade, btnAssinar, btnAssinarDevolucao, btnAssinarTecnico,
          btnAssinarUnidade, btnColaborador, btnColaboradorDevolucao, btnExluir, btnFotoEpi,
          btnFotoEpi2, btnSalvar, btnTecnico, btnUnidade, colaboradorDevolucao, dataAssDevolucao,
          dataAssTecnico, dataAssinatura, dataUnidade, descartavel, editTextCa, editTextData,
          editTextDataTroca, editTextDescricao, editTextMatricula, editTextNome, editTextObservacao,
          editTextPeriodicidade, editTextQtd, editTextTamanho, editTextValidade, fotoEpi, fotoEpi2,
          imageAssinatura, imageAssinaturaDevolucao, imageAssinaturaTecnico, imageAssinaturaUnidade,
          textFotoEpi, textFotoEpi2, tituloData, tituloDataTroca, tituloDescricao, tituloINome,
          tituloMatricula, tituloObs, tituloPeriodicidade, tituloTamanho, titulotCa, titulotQtd);
    }
    // Reached only by a break, with id still holding the failed lookup's constant; getResourceName
    // yields a name of the form package:id/entry, which is easier to trace to the layout than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view; both inflate methods pass it on uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
