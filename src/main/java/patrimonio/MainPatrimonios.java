/*
 * Asset list of the Patrimônio module. Lists tabelaPatrimonio, filters it from the search box,
 * downloads assets, stores and transfer history from the server (each table cleared and refilled
 * with sincronizado = 2) and uploads the assets changed here (sincronizado = 1).
 */
package patrimonio;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListarPatrimonioAdapter;
import com.wv.gerenccia.databinding.ActivityMainPatrimoniosBinding;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Opens and closes bancoapp around each step instead of holding a connection. The bancoDados field
 * is shared by every method, so each open is closed before the method returns. Each network call
 * builds its own Volley queue.
 */
public class MainPatrimonios extends AppCompatActivity {

    private ActivityMainPatrimoniosBinding binding;
    /**
     * Replaced on each listarTudo call, so the search filter always acts on the newest list.
     */
    ListarPatrimonioAdapter adapter;
    private SQLiteDatabase bancoDados;

    /**
     * From the first row of tabelalogin; idMatriz is the idGerente of every download, idColaborador
     * the colaboradorAtualizacao of every upload (0 without a login, as in the receiver).
     */
    String idMatriz;
    Integer idColaborador = 0;

    /**
     * Base of the three download paths; the upload instead posts to the URL in
     * R.string.URL_SINCRONIZAR_PATRIMONIO.
     */
    String URL = "https://api.exemplo.example/appOfflinePatrimonio/";

    /**
     * Columns copied from each downloaded object, keyed by the same names.
     */
    static final String[] COLUNAS_PATRIMONIO = {"idPatrimonio", "idGerente", "idLoja", "idLojaOrigem",
            "nomeLoja", "nomeLojaOrigem", "idMatriz", "dataRegistro", "codigo", "descricao", "modelo",
            "validade", "setor", "outrasInformacoes", "imgPatrimonio", "identificador",
            "dataTransferencia", "cpfColaborador", "nomeColaborador", "cpfTecnico", "nomeTecnico",
            "cpfUnidade", "nomeUnidade", "tipoPatrimonio", "assinaturaColaborador",
            "assinaturaTecnico", "assinaturaUnidade", "transferido"};
    /**
     * Stores and history are downloaded with temSincronizado false, so their rows get no
     * sincronizado value.
     */
    static final String[] COLUNAS_LOJAS = {"id", "idLoja", "idGerente", "nomeLoja"};
    static final String[] COLUNAS_HISTORICO = {"id", "nomeLojaDestino", "nomeLojaOrigem", "codigo",
            "descricao", "dataTransferencia", "identificador", "transferido"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainPatrimoniosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Drawing behind the system bars requires the insets listener below to pad the layout by
        // hand.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        // Status bar strip gets the top inset, the root a bottom padding for the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            ViewGroup.LayoutParams params = binding.statusBarBackground.getLayoutParams();
            params.height = statusBars.top;
            binding.statusBarBackground.setLayoutParams(params);

            v.setPadding(0, 0, 0, navBar.bottom);
            // Returning CONSUMED stops child views from applying the same insets again.
            return WindowInsetsCompat.CONSUMED;
        });

        // The progress bar starts hidden; only downloads and uploads show it.
        loadOculta();

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            // Only the first login row is read; without one, idMatriz stays null and the download
            // URLs carry idGerente=null.
            Cursor cursor = bancoDados.rawQuery("SELECT idMatriz, idColaborador FROM tabelalogin", null);
            if (cursor.moveToFirst()) {
                idMatriz = cursor.getString(0);
                idColaborador = cursor.getInt(1);
            }
            cursor.close();
            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.listaPatrimonio.setLayoutManager(new LinearLayoutManager(this));
        // Shows the local table right away, before any download.
        listarTudo();

        // First open of the module: download once, unless assets are waiting to be sent.
        Handler handler = new Handler(Looper.getMainLooper());
        // The 2000 ms delay runs after onCreate returns, so the list is on screen before
        // statusPatrimonio is read fresh from tabelalogin.
        handler.postDelayed(() -> {
            try {
                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                Cursor cursor = bancoDados.rawQuery("SELECT statusPatrimonio FROM tabelalogin", null);
                // A missing login row counts as status 0, which skips the automatic download.
                int statusPatrimonio = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                cursor.close();
                bancoDados.close();

                // Only status 1 triggers the download, and any pending asset blocks it, because
                // baixarTabela deletes and rewrites tabelaPatrimonio and would drop unsent
                // changes.
                if (statusPatrimonio == 1 && contarPendentes() <= 0) {
                    Toast.makeText(MainPatrimonios.this, "Sincronizando os dados...", Toast.LENGTH_SHORT).show();
                    carregarDadosLocais();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 2000);
    }

    @Override
    public boolean onSupportNavigateUp() {
        voltarParaDashboard();
        return true;
    }

    public void listarTudo() {
        adapter = new ListarPatrimonioAdapter(new DbRegistros(this).listar_patrimonio());
        binding.listaPatrimonio.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_patrimonios, menu);

        MenuItem menuItem = menu.findItem(R.id.busca);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on each keystroke; submit adds nothing and returns false, so the
                // SearchView keeps its default handling.
                adapter.filtrado(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.btnCarregar) {
            carregarDadosLocal();
        } else if (i == R.id.btnSync) {
            sincronizar();
        } else if (i == R.id.btnDashboard) {
            voltarParaDashboard();
        }
        return super.onOptionsItemSelected(item);
    }

    public void voltarParaDashboard() {
        // Starts a new Dashboard without finishing this activity or clearing the back stack.
        startActivity(new Intent(MainPatrimonios.this, Dashboard.class));
    }

    /**
     * Assets changed here and not yet sent.
     */
    int contarPendentes() {
        // Counts rows with sincronizado = 1, the mark for local changes; downloaded rows carry 2.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        Cursor cursor = bancoDados.rawQuery("SELECT idPatrimonio FROM tabelaPatrimonio WHERE sincronizado = ?", new String[]{"1"});
        int pendentes = cursor.getCount();
        cursor.close();
        bancoDados.close();
        return pendentes;
    }

    // CARREGA OS DADOS DO SERVIDOR, SUBSTITUINDO OS LOCAIS
    public void carregarDadosLocal() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Atualizar aplicativo");
        alert.setIcon(R.drawable.sincronizado);
        alert.setMessage("Deseja atualizar o aplicativo com informações do servidor? Certifique-se de está conectado a internet.");
        // Yes starts the same chain as the automatic download; No only closes the dialog.
        alert.setPositiveButton("Sim", (dialog, which) -> carregarDadosLocais());
        alert.setNegativeButton("Não", (dialog, which) -> {
        });
        alert.show();
    }

    /**
     * Download chain: assets, then stores, then transfer history; each step starts the next.
     */
    public void carregarDadosLocais() {
        // The progress bar stays visible across all three steps and is hidden by
        // finalizarCarregamento or by whichever step fails.
        loadExibe();
        // Only assets get sincronizado = 2. A failure at any step stops the chain, so the tables
        // of earlier steps are already replaced and later ones are untouched.
        baixarTabela("sincronizarPatrimonioOffline", "tabelaPatrimonio", COLUNAS_PATRIMONIO, true,
                this::carregarLojas);
    }

    public void carregarLojas() {
        baixarTabela("sincronizarLojasOffline", "tabelaLojas", COLUNAS_LOJAS, false,
                this::carregarHistorico);
    }

    public void carregarHistorico() {
        baixarTabela("sincronizarHistoricoOffline", "tabelaHistoricoPatrimonio", COLUNAS_HISTORICO, false,
                this::finalizarCarregamento);
    }

    public void finalizarCarregamento() {
        listarTudo();
        loadOculta();
        Toast.makeText(MainPatrimonios.this, "Atualização realizada com sucesso!", Toast.LENGTH_SHORT).show();

        // Stops the automatic download on later opens.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // Status 2 no longer matches the status 1 check in onCreate, so later opens skip the
        // automatic download.
        bancoDados.execSQL("UPDATE tabelalogin SET statusPatrimonio = ?", new Object[]{2});
        bancoDados.close();
    }

    /**
     * GETs {"dadosOnline":[...]} from the path, clears the table and inserts every object; a key
     * missing or null in the reply leaves its column NULL.
     */
    void baixarTabela(String caminho, String tabela, String[] colunas, boolean temSincronizado, Runnable proximo) {
        // For example, caminho sincronizarLojasOffline with idMatriz 7 gives URL +
        // "sincronizarLojasOffline?idGerente=7".
        String url = URL + caminho + "?idGerente=" + idMatriz;
        // Volley delivers both listeners on the main thread, so the database work below runs on
        // the UI thread.
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            SQLiteDatabase db = new DbHelper(MainPatrimonios.this).getWritableDatabase();
            try {
                // The reply is parsed before anything is deleted, so malformed JSON or a missing
                // dadosOnline key keeps the old rows.
                JSONArray array = new JSONObject(response).getJSONArray("dadosOnline");

                db.delete(tabela, null, null);
                // Removing the table's sqlite_sequence entry restarts its AUTOINCREMENT numbering;
                // with no matching entry nothing is deleted.
                db.delete("sqlite_sequence", "name = ?", new String[]{tabela});

                for (int i = 0; i < array.length(); i++) {
                    JSONObject objeto = array.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (String coluna : colunas) {
                        // getString stores every present value as text, so the number 12 is
                        // inserted as "12".
                        if (objeto.has(coluna) && !objeto.isNull(coluna)) {
                            values.put(coluna, objeto.getString(coluna));
                        }
                    }
                    if (temSincronizado) {
                        values.put("sincronizado", 2);
                    }
                    // The inserts run without a transaction, so each row commits on its own; a
                    // JSONException midway keeps the rows inserted so far, after the table was
                    // already cleared.
                    db.insert(tabela, null, values);
                }
                db.close();
                // The database is closed before the next step opens its own connection.
                proximo.run();

            } catch (JSONException e) {
                e.printStackTrace();
                db.close();
                // On failure the chain ends here, and statusPatrimonio is not set to 2.
                loadOculta();
                Toast.makeText(MainPatrimonios.this, "Erro ao tentar carregar os dados.", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            error.printStackTrace();
            // A network error also ends the chain with nothing deleted for this table.
            loadOculta();
            Toast.makeText(MainPatrimonios.this, "Erro ao tentar carregar os dados.", Toast.LENGTH_SHORT).show();
        });
        queue.add(stringRequest);
    }

    // SINCRONIZA OS DADOS DO APP PARA O SERVIDOR
    public void sincronizar() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Sincronizar dados online");
        alert.setIcon(R.drawable.icon_sincronizar);
        alert.setMessage("Deseja sincronizar os registros com o servidor online? Certifique-se de está conectado a internet.");
        alert.setPositiveButton("Sim", (dialog, which) -> sincronizarOnline());
        alert.setNegativeButton("Não", (dialog, which) -> {
        });
        alert.show();
    }

    /**
     * Builds {"dadosPatrimonio":[...]} from the pending assets, with the keys the receiver uses. With
     * nothing pending the array is empty and the server answers "3".
     */
    public void sincronizarOnline() {
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // The column order fixes the getString indices below, so adding a column means shifting
        // both lists.
        Cursor cursor = bancoDados.rawQuery("SELECT idLoja, idLojaOrigem, outrasInformacoes, imgPatrimonio, dataTransferencia, assinaturaColaborador, assinaturaTecnico, assinaturaUnidade, nomeLoja, nomeLojaOrigem, idGerente, cpfColaborador, nomeColaborador, cpfTecnico, nomeTecnico, cpfUnidade, nomeUnidade, tipoPatrimonio, codigo, descricao, modelo, idMatriz, dataRegistro, validade, setor, transferido, identificador FROM tabelaPatrimonio WHERE sincronizado = ?", new String[]{"1"});

        JSONArray jsonArray = new JSONArray();
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Two keys differ from the column names: idLoja is sent as idLojaDestino and
                // idGerente as idGerenteDestino.
                jsonObject.put("idLojaDestino", cursor.getString(0));
                jsonObject.put("idLojaOrigem", cursor.getString(1));
                jsonObject.put("outrasInformacoes", cursor.getString(2));
                jsonObject.put("imgPatrimonio", cursor.getString(3));
                jsonObject.put("dataTransferencia", cursor.getString(4));
                jsonObject.put("assinaturaColaborador", cursor.getString(5));
                jsonObject.put("assinaturaTecnico", cursor.getString(6));
                jsonObject.put("assinaturaUnidade", cursor.getString(7));
                jsonObject.put("nomeLoja", cursor.getString(8));
                jsonObject.put("nomeLojaOrigem", cursor.getString(9));
                jsonObject.put("idGerenteDestino", cursor.getString(10));
                jsonObject.put("cpfColaborador", cursor.getString(11));
                jsonObject.put("nomeColaborador", cursor.getString(12));
                jsonObject.put("cpfTecnico", cursor.getString(13));
                jsonObject.put("nomeTecnico", cursor.getString(14));
                jsonObject.put("cpfUnidade", cursor.getString(15));
                jsonObject.put("nomeUnidade", cursor.getString(16));
                jsonObject.put("tipoPatrimonio", cursor.getString(17));
                jsonObject.put("codigo", cursor.getString(18));
                jsonObject.put("descricao", cursor.getString(19));
                jsonObject.put("modelo", cursor.getString(20));
                jsonObject.put("idMatriz", cursor.getString(21));
                jsonObject.put("dataRegistro", cursor.getString(22));
                jsonObject.put("validade", cursor.getString(23));
                jsonObject.put("setor", cursor.getString(24));
                jsonObject.put("transferido", cursor.getString(25));
                jsonObject.put("identificador", cursor.getString(26));
                // Every row carries the same colaboradorAtualizacao, the logged-in idColaborador.
                jsonObject.put("colaboradorAtualizacao", idColaborador);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        cursor.close();
        bancoDados.close();

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("dadosPatrimonio", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole payload, including Base64 images and signatures, travels as one string.
        sincronizarServidorOnline(mainObject.toString());
    }

    public void sincronizarServidorOnline(final String listaPatrimonioSinc) {
        loadExibe();
        RequestQueue queue = Volley.newRequestQueue(this);
        // The server answers in plain strings: "1" means success, "2" a server error and "3"
        // nothing to sync; any other text only hides the progress bar.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.URL_SINCRONIZAR_PATRIMONIO), response -> {
            loadOculta();
            if (Objects.equals(response, "1")) {
                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                // Sets every row of the table to 2, not only the rows that were sent.
                bancoDados.execSQL("UPDATE tabelaPatrimonio SET sincronizado = 2");
                bancoDados.close();
                listarTudo();
                Toast.makeText(MainPatrimonios.this, "Dados sincronizados com sucesso!", Toast.LENGTH_SHORT).show();
            }
            if (Objects.equals(response, "2")) {
                Toast.makeText(MainPatrimonios.this, "Erro ao tentar sincronizar os dados!", Toast.LENGTH_SHORT).show();
            }
            if (Objects.equals(response, "3")) {
                Toast.makeText(MainPatrimonios.this, "Sem registros para sincronizar!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            error.printStackTrace();
            loadOculta();
            Toast.makeText(MainPatrimonios.this, "Erro ao tentar sincronizar os dados.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("json", listaPatrimonioSinc);
                return parametros;
            }
        };
        queue.add(stringRequest);
    }

    public void loadExibe() {
        // Downloads and uploads share this one progress bar.
        binding.progressBarEquipamento.setVisibility(View.VISIBLE);
    }

    public void loadOculta() {
        binding.progressBarEquipamento.setVisibility(View.GONE);
    }
}
