/*
 * Shows one stored checklist, identified by the NUMERO_CHECK_LIST extra, together with its
 * equipment, its item rows and the state of its two signatures. onCreate reads the checklist
 * number first. It then queries the local "bancoapp" SQLite database for the title, the equipment
 * header and which signature buttons to show, and last fills the RecyclerView through DbRegistros
 * and the adapter. numeroCheckList is the key that every later action reuses: the signature
 * screens, the observation dialog and deletion all pass it on or bind it. Leaving the screen
 * through its buttons or after deletion always finishes this activity.
 */
package com.wv.gerenccia.checklist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.CheckListExibirAdapter;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.Objects;

public class CheckListExibir extends AppCompatActivity {
    /**
     * Reopened by each block that touches the database and closed at the end of that block on the
     * normal path, so no handle is meant to span two steps.
     */
    private SQLiteDatabase bancoDados;
    CheckListExibirAdapter adapter;
    /**
     * textoObservacao holds the last observation loaded into or typed in the dialog;
     * numeroCheckList is the checklist key from the intent and is used in every query and
     * navigation below.
     */
    String textoObservacao ="", numeroCheckList;
    RecyclerView checkListExibir;
    ArrayList<Dados> listaArrayItens;
    FloatingActionButton btnFecharTela, btnAssinatura1, btnAssinatura1_1, btnAssinatura3, btnAssinatura3_3, btnObservacao;
    TextView viewDescricao, viewTipo ,viewNumero;
    /**
     * Equipment of this checklist; it is sent back as the IDEquipamento extra when returning to
     * ListaCheckList.
     */
    int idEquipamento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_exibir);

        checkListExibir = findViewById(R.id.listarDados);
        btnFecharTela = findViewById(R.id.btnFecharTela);
        btnAssinatura1 = findViewById(R.id.btnAssinatura1);
        btnAssinatura1_1 = findViewById(R.id.btnAssinatura1_1);
        btnAssinatura3 = (findViewById(R.id.btnAssinatura3));
        btnAssinatura3_3 = findViewById(R.id.btnAssinatura3_3);
        viewDescricao = findViewById(R.id.viewDescricao);
        viewTipo = findViewById(R.id.viewTipo);
        viewNumero = findViewById(R.id.viewNumero);
        btnObservacao = findViewById(R.id.btnObservacao);
        btnObservacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModal();
            }
        });
        //lista os dados no RecyclerView
        checkListExibir.setLayoutManager(new LinearLayoutManager(this));
        DbRegistros dbRegistros = new DbRegistros(CheckListExibir.this);
        listaArrayItens = new ArrayList<>();
        // The number arrives under NUMERO_CHECK_LIST, the same key the sign methods below use when
        // passing it on.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            numeroCheckList = null;
        } else {
            numeroCheckList = extras.getString("NUMERO_CHECK_LIST");
        }
        try {
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);

            // String.valueOf turns a null number into the text "null", which then finds no row;
            // moveToFirst fails and the getInt below throws, which the catch absorbs.
            Cursor modalidade = bancoDados.rawQuery("SELECT modalidade FROM tabelaCheckList WHERE numeroCheckList = ? LIMIT 1 ", new String[]{String.valueOf(numeroCheckList)});
            modalidade.moveToFirst();
            // The modalidade value lands in idEquipamento here, but the next block overwrites it,
            // so only the title survives from this step.
            idEquipamento = modalidade.getInt(0);
            // The title changes only when the modality text is non-empty; otherwise the activity
            // keeps its default title.
            if (!Objects.equals(modalidade.getString(0), "")){
                setTitle("CHECKLIST - " + modalidade.getString(0));
            }
            modalidade.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }
        try {
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);

            // The checklist's own idEquipamento is read first because it keys the equipment query
            // that fills the three header texts.
            Cursor equipamento = bancoDados.rawQuery("SELECT idEquipamento FROM tabelaCheckList WHERE numeroCheckList = ? LIMIT 1 ", new String[]{String.valueOf(numeroCheckList)});
            equipamento.moveToFirst();
            idEquipamento = equipamento.getInt(0);
            equipamento.close();

            Cursor visualizaEquip = bancoDados.rawQuery("SELECT descricao, tipo, numero FROM tabelaEquipamento WHERE idEquipamento = " + idEquipamento + " LIMIT 1 ", null);
            visualizaEquip.moveToFirst();
            viewDescricao.setText(visualizaEquip.getString(0));
            viewTipo.setText("TIPO: " + visualizaEquip.getString(1));
            viewNumero.setText("Nº: " + visualizaEquip.getString(2));
            visualizaEquip.close();

            // Only a non-empty assinaturaSeguranca counts, and LIMIT 1 makes getCount either 0 or
            // 1.
            Cursor cursorAssinatura = bancoDados.rawQuery("SELECT assinaturaSeguranca FROM tabelaAssinatura WHERE assinaturaSeguranca !='' AND numeroCheckList = ? LIMIT 1 ", new String[]{String.valueOf(numeroCheckList)});
            cursorAssinatura.moveToFirst();
            // While unsigned, btnAssinatura1 shows and opens the signing screen; once signed,
            // btnAssinatura1_1 replaces it, and this class sets no click listener on it.
            if (cursorAssinatura.getCount() < 1) {
                btnAssinatura1.setVisibility(View.VISIBLE);
                btnAssinatura1_1.setVisibility(View.GONE);
            } else {
                btnAssinatura1.setVisibility(View.GONE);
                btnAssinatura1_1.setVisibility(View.VISIBLE);
            }
            cursorAssinatura.close();

            // Same rule for the operator signature, switching between btnAssinatura3 and
            // btnAssinatura3_3.
            Cursor cursorAssinatura3 = bancoDados.rawQuery("SELECT assinaturaOperador FROM tabelaAssinatura WHERE assinaturaOperador !='' AND numeroCheckList = ? LIMIT 1 ", new String[]{String.valueOf(numeroCheckList)});
            cursorAssinatura3.moveToFirst();
            if (cursorAssinatura3.getCount() < 1) {
                btnAssinatura3.setVisibility(View.VISIBLE);
                btnAssinatura3_3.setVisibility(View.GONE);
            } else {
                btnAssinatura3.setVisibility(View.GONE);
                btnAssinatura3_3.setVisibility(View.VISIBLE);
            }
            cursorAssinatura3.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }

        //pesquisa na lista e carrega na RecyclerView
        adapter = new CheckListExibirAdapter((dbRegistros.listar_check_list_exibir(numeroCheckList)));
        checkListExibir.setAdapter(adapter);

        btnFecharTela.setOnClickListener(view -> fecharTela());
        // Only the unsigned-state buttons get listeners; assinarLider is wired to no button in
        // this class.
        btnAssinatura1.setOnClickListener(view -> assinarSeguranca());
        btnAssinatura3.setOnClickListener(view -> assinarOperador());

        // Garante que o app encaixe corretamente
        Window window = getWindow();
        // Drawing behind the system bars means the screen must pad itself, which the insets
        // listener below does.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View content = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // Example: a 24 px status inset and a 48 px navigation inset give a 24 px tall status
        // strip and 48 px of bottom padding. Returning CONSUMED keeps child views from applying
        // the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Atualiza a altura do fundo da barra de status
            ViewGroup.LayoutParams layoutParams = statusBarBackground.getLayoutParams();
            layoutParams.height = statusInsets.top;
            statusBarBackground.setLayoutParams(layoutParams);

            // Aplica padding embaixo para a navigation bar e safe area
            v.setPadding(0, 0, 0, navInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exibir_check_list, menu);

        MenuItem searchMenu = menu.findItem(R.id.buscaItens);
        SearchView searchView = (SearchView) searchMenu.getActionView();
        // Each change of the query text goes to adapter.filtrado, so the list narrows as the user
        // types; submit returns false and leaves the default SearchView handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String texto) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String texto) {
                adapter.filtrado(texto);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the delete item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.btnExcluir) {
            excluir_check_list();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns to the list of checklists for the same equipment and finishes, so this screen does
     * not stay on the back stack.
     */
    public void fecharTela() {
        Intent intent = new Intent(this, ListaCheckList.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
        finish();
    }

    /**
     * Each sign method passes the checklist number under the key this screen reads and then
     * finishes, so the signature buttons are recomputed only when this screen is started again.
     */
    public void assinarLider() {
        Intent intent = new Intent(this, AssinaturaLider.class);
        intent.putExtra("NUMERO_CHECK_LIST", numeroCheckList);
        startActivity(intent);
        finish();
    }

    public void assinarOperador() {
        Intent intent = new Intent(this, AssinaturaOperador.class);
        intent.putExtra("NUMERO_CHECK_LIST", numeroCheckList);
        startActivity(intent);
        finish();
    }

    public void assinarSeguranca() {
        Intent intent = new Intent(this, AssinaturaSeguranca.class);
        intent.putExtra("NUMERO_CHECK_LIST", numeroCheckList);
        startActivity(intent);
        finish();
    }

    public void excluir_check_list() {
        AlertDialog.Builder msgBox = new AlertDialog.Builder(CheckListExibir.this);
        msgBox.setTitle("Excluir check list");
        msgBox.setIcon(android.R.drawable.ic_menu_delete);
        msgBox.setMessage("Você realmente deseja excluir este check list?");
        // The delete runs only on "Sim"; "Não" does nothing except close the dialog.
        msgBox.setPositiveButton("Sim", (dialog, which) -> {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            // The checklist row goes first, then its signatures; SQLite matches table names
            // without regard to case.
            bancoDados.execSQL("DELETE FROM tabelachecklist WHERE numeroCheckList = ? ", new String[]{String.valueOf(numeroCheckList)});
            bancoDados.execSQL("DELETE FROM tabelaAssinatura WHERE numeroCheckList = ? ", new String[]{String.valueOf(numeroCheckList)});

            Toast.makeText(CheckListExibir.this, "Excluído com sucesso!", Toast.LENGTH_LONG).show();
            bancoDados.close();

            // After deletion the list screen is opened for the same equipment, and this screen
            // finishes because its checklist no longer exists.
            startActivity(new Intent(CheckListExibir.this, ListaCheckList.class).putExtra("IDEquipamento", idEquipamento));
            finish();
        });
        msgBox.setNegativeButton("Não", (dialog, which) -> {
        });
        msgBox.show();
    }

    /**
     * Builds the observation dialog, pre-fills it from the database and saves on "Salvar"; the
     * load happens before the dialog is shown.
     */
    private void showModal() {
        View view = getLayoutInflater().inflate(R.layout.modal_observacao, null);
        EditText edtArea = view.findViewById(R.id.textArea);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Observações Gerais");
        dialog.setView(view);

        dialog.setNegativeButton("Cancelar", (dialogInterface, i) -> dialogInterface.dismiss());
        try {
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);

            // Only a non-empty observation is selected. When none exists the cursor is empty,
            // getString throws, the catch absorbs it, and the dialog still opens with a blank
            // area.
            Cursor cursorObservacao = bancoDados.rawQuery("SELECT observacao FROM tabelachecklist WHERE numeroCheckList = ? AND observacao !='' LIMIT 1 ", new String[]{String.valueOf(numeroCheckList)});
            cursorObservacao.moveToFirst();
            if (!Objects.equals(cursorObservacao.getString(0), "")) {
                textoObservacao = cursorObservacao.getString(0);
                edtArea.setText(cursorObservacao.getString(0));
            }

            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saving writes whatever the text area holds, empty text included, and sets sincronizado
        // to 1 on every row with this number.
        dialog.setPositiveButton("Salvar", (dialogInterface, i) -> {
            textoObservacao = edtArea.getText().toString();
            try {
                // Dados para serem salvos no banco de dados Sqlite
                bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
                String sql = "UPDATE tabelachecklist SET observacao=?, sincronizado = 1 WHERE numeroCheckList=?";
                // bindString rejects null, so a null numeroCheckList throws
                // IllegalArgumentException here, which the catch absorbs without saving or showing
                // the toast.
                SQLiteStatement stmt = bancoDados.compileStatement(sql);
                stmt.bindString(1, textoObservacao);
                stmt.bindString(2, numeroCheckList);
                stmt.executeUpdateDelete();
                bancoDados.close();
                Toast.makeText(CheckListExibir.this, "Salvo com sucesso!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        AlertDialog alert = dialog.create();
        alert.show();
    }
}
