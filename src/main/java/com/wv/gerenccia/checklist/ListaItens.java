/*
 * Lists the items registered for one equipment, taken from DbRegistros by the "IDEquipamento"
 * intent extra, and filters them through the search box in the action bar. Both buttons leave this
 * screen by starting the next activity with the same equipment id and then calling finish, so this
 * list is not kept on the back stack. novoItem goes to AdicionarItem. btnFecharTela starts a new
 * ListaCheckList rather than returning to an existing one.
 */
package com.wv.gerenccia.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListaItensAdapter;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;

public class ListaItens extends AppCompatActivity {

    ListaItensAdapter adapter;
    RecyclerView listaItens;
    FloatingActionButton novoItem;
    FloatingActionButton btnFecharTela;
    ArrayList<Dados> listaArrayItens;
    int idEquipamento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itens);

        listaItens = findViewById(R.id.listarDados);
        novoItem = findViewById(R.id.novoItem);
        btnFecharTela = findViewById(R.id.btnFecharTela);

        listaItens.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros dbRegistros = new DbRegistros(ListaItens.this);

        listaArrayItens = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idEquipamento = Integer.parseInt(null);
        } else {
            // getInt yields 0 if the extras exist but lack this key.
            idEquipamento = extras.getInt("IDEquipamento");
        }

        // Items are queried once, when the screen is created.
        adapter = new ListaItensAdapter(dbRegistros.listar_itens(idEquipamento));
        listaItens.setAdapter(adapter);

        novoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adicionarItemParaChecar();
            }
        });

        btnFecharTela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fecharTela();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lista_itens, menu);

        MenuItem search = menu.findItem(R.id.buscaItens);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters the adapter on every change of the query; returning false keeps the
                // SearchView's default behaviour.
                adapter.filtrado(s);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Starts a fresh ListaCheckList for the same equipment instead of going back, then finishes so
     * that pressing back does not return here.
     */
    public void fecharTela() {
        Intent intent = new Intent(this, ListaCheckList.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
        finish();
    }

    /**
     * Same pattern as fecharTela: the id goes to AdicionarItem and this screen is finished.
     */
    public void adicionarItemParaChecar() {
        Intent intent = new Intent(this, AdicionarItem.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
        finish();
    }

}
