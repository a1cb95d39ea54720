/*
 * Shows saved entries in a vertical list that is loaded from DbRegistros when the screen is
 * created. A search box in the options menu filters the list, and a floating button opens the
 * entry form. onCreate must build the adapter before onCreateOptionsMenu wires the search box to
 * it, because each change of the search text calls adapter.filtrado. The floating button starts
 * Lancar with tipoTela "LANCAMENTOS", which Lancar's back controls use to return to this list.
 */
package colaborador;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListaLancamentosAdapter;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;

public class Lancamentos extends AppCompatActivity {
    RecyclerView listaLancamentos;
    ArrayList<Dados> listaArray;
    ListaLancamentosAdapter adapter;
    FloatingActionButton novoLancamento;
    int id_2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lancamentos);

        listaLancamentos = findViewById(R.id.listarDados);
        novoLancamento = findViewById(R.id.novoLancamento);

        listaLancamentos.setLayoutManager(new LinearLayoutManager(this));
        DbRegistros dbDados = new DbRegistros(Lancamentos.this);
        listaArray = new ArrayList<>();

        novoLancamento.setOnClickListener(view -> adicionar());
        // The rows are read only here, so entries saved in Lancar show up when Lancar's back
        // action starts a new instance of this activity.
        adapter = new ListaLancamentosAdapter(dbDados.exibirLancamentos());
        listaLancamentos.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lancamentos, menu);

        MenuItem item = menu.findItem(R.id.buscar);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every change of the text, including when it is cleared, so
                // submitting the query adds nothing and onQueryTextSubmit only returns false.
                adapter.filtrado(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    public void adicionar(){
        Intent intent = new Intent(this, Lancar.class);
        intent.putExtra("tipoTela", "LANCAMENTOS");
        startActivity(intent);
    }
}
