/*
 * Lists the checklist items to check for one equipment, taking the equipment id from the
 * "IDEquipamento" int extra and a code kept in the "CODIGO" shared preferences. Both go to
 * DbRegistros.listar_itens_checar, whose result feeds a CheckListAdapter shown in a vertical
 * RecyclerView. The search field in the action bar filters that adapter on every text change. The
 * close button returns to ListaCheckList with the same equipment id.
 */
package com.wv.gerenccia.checklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.CheckListAdapter;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;

public class CheckList extends AppCompatActivity {
    RecyclerView listaItens;
    FloatingActionButton btnFecharTela;
    int idEquipamento;
    ArrayList<Dados> listaArrayItens;
    CheckListAdapter adapter;
    String codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);

        listaItens = findViewById(R.id.listarDados);

        btnFecharTela = findViewById(R.id.btnFecharTela);

        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // The listener sits on the decor view, so the bottom padding applies to the whole window
        // content while the status bar background view takes the top inset as its height.
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (view, windowInsets) -> {
            Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Ajustar altura do View com fundo para a status bar
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBarInsets.top;
            statusBarBackground.setLayoutParams(params);

            // Ajustar padding para navigation bar
            view.setPadding(0, 0, 0, navigationBarInsets.bottom);

            // Consuming the insets keeps inner views from adding the same padding again.
            return WindowInsetsCompat.CONSUMED;
        });


        listaItens.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros dbRegistros = new DbRegistros(CheckList.this);

        listaArrayItens = new ArrayList<>();

        // Obtendo o ID do equipamento recebido pelo intent
        Bundle extra = getIntent().getExtras();
        if (extra == null) {
            idEquipamento = Integer.parseInt(null);
        } else {
            // getInt returns 0 when the key is absent from a non-null bundle.
            idEquipamento = extra.getInt("IDEquipamento"); // recebendo o ID do equipamento da outra tela
        }

        // O Método SharedPreferences
        android.content.SharedPreferences p = getSharedPreferences("CODIGO", Context.MODE_PRIVATE);
        // An empty string is used when no code has been stored.
        codigo = p.getString("CODIGO", "");

        // The list is queried once, here in onCreate; the search only filters this loaded list.
        adapter = new CheckListAdapter(dbRegistros.listar_itens_checar(idEquipamento, codigo));
        listaItens.setAdapter(adapter);

        btnFecharTela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fecharTela();
            }
        });

    }

    // Método para inserir o menu no topo do aplicativo (BUSCA)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Expandir o menu xml
        getMenuInflater().inflate(R.menu.menu_lista_itens, menu);
        // capturar search view para filtrar a lista
        MenuItem menuItem = menu.findItem(R.id.buscaItens);
        // The cast requires the menu item's action view to be android.widget.SearchView.
        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() { // realiza a busca
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happened on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, including clearing the field, which passes an empty
                // string.
                adapter.filtrado(newText); // chamar gerar lista filtrada
                return false;
            }
        });

        // Método Padrão Normal
        return super.onCreateOptionsMenu(menu);

    }

    public void fecharTela() {
        // voltar para a lista de checklists do equipamento
        Intent it = new Intent(CheckList.this, ListaCheckList.class);
        it.putExtra("IDEquipamento", idEquipamento);
        startActivity(it);
        // Finishing removes this list from the back stack, so back from ListaCheckList does not
        // return here.
        finish();
    }
}
