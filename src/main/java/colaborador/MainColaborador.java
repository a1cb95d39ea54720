/*
 * Hosts the collaborator's main screen: a bottom navigation bar swaps the dashboard and profile
 * fragments in one container, and the launches tab also opens the Lancamentos activity. On
 * creation it reads the saved cpf from the first row of tabelaapp. When one exists, it schedules a
 * single GET for that cpf 60 seconds later. The reply's statusLancamentos array is written into
 * tabelaLancamentos by identificador. The shared handler holds that pending request, and onDestroy
 * cancels it.
 */
package colaborador;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainColaborador extends AppCompatActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept so its listener can be registered in onCreate; this activity is its own listener.
     */
    private BottomNavigationView navigationView;
    /**
     * Null until read from tabelaapp; it stays null when the table is empty or the read throws,
     * and then no sync is scheduled.
     */
    String cpf;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_colaborador);

        navigationView = findViewById(R.id.navigationView);
        navigationView.setOnNavigationItemSelectedListener(this);
        openFragment(DashboardColaborador.newInstance());


        try{
            SQLiteDatabase bancoapp;
            DbHelper dbHelper = new DbHelper(MainColaborador.this);
            bancoapp = dbHelper.getWritableDatabase();

            // Only the first returned row is used if the table holds several.
            Cursor c = bancoapp.rawQuery("SELECT cpf FROM tabelaapp",null);
            c.moveToFirst();

            // Checked before reading because moveToFirst on an empty cursor leaves no row to read.
            if(c.getCount() > 0){
                cpf = c.getString(0);
            }

            c.close();
        }catch(Exception e){
            // Sem CPF salvo: cpf stays null and no status request is made
        }
        if (cpf == null) {
            return;
        }

        // The cpf travels as a query parameter, exactly as stored.
        String link = "https://api.example/appDespesa/statusLancamentoOffiline?cpf=" + cpf;

        // Sincroniza o status dos lançamentos após 60 segundos
        handler.postDelayed(() -> {
            // A new request queue is built for this one request.
            RequestQueue queue = Volley.newRequestQueue(MainColaborador.this);

            StringRequest request = new StringRequest(Request.Method.GET, link,
                    response -> {
                        SQLiteDatabase bancoapp = null;
                        try {
                            DbHelper dbHelper = new DbHelper(MainColaborador.this);
                            bancoapp = dbHelper.getWritableDatabase();

                            Log.d("Response", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without this key throws JSONException, which is caught
                            // below, so nothing is updated and no toast appears.
                            JSONArray statusLancamentos = jsonObject.getJSONArray("statusLancamentos");

                            int rowsAffected = 0;

                            for (int i = 0; i < statusLancamentos.length(); i++) {
                                JSONObject lancamento = statusLancamentos.getJSONObject(i);

                                String identificador = lancamento.getString("identificador");
                                String status = lancamento.getString("status");

                                // Atualiza o banco de dados
                                ContentValues values = new ContentValues();
                                values.put("status", status);
                                values.put("identificador", identificador);

                                // Writes the status (and the same identificador) into every local
                                // row with that identificador, adding the count of changed rows.
                                // Example: three entries where only two identificadores exist
                                // locally gives rowsAffected 2.
                                rowsAffected += bancoapp.update("tabelaLancamentos", values, "identificador = ?", new String[]{identificador});
                            }

                            // An empty array or no matching identificadores leaves 0, so no toast
                            // is shown.
                            if (rowsAffected > 0) {
                                Toast.makeText(MainColaborador.this, "Sincronizado!", Toast.LENGTH_LONG).show();
                            }

                            bancoapp.close();
                        } catch (JSONException e) {
                            if (bancoapp != null && bancoapp.isOpen()) {
                                bancoapp.close();
                            }
                        } finally {
                            // On success the database was already closed above; the isOpen check
                            // keeps this from closing it twice.
                            if (bancoapp != null && bancoapp.isOpen()) {
                                bancoapp.close();
                            }
                        }
                    },
                    error -> {
                    });

            // Sent once, with no retry; the empty error listener drops network failures silently.
            queue.add(request);
        }, 60000);
    }

    @Override
    protected void onDestroy() {
        // A status request still waiting for its 60 s is dropped with the screen
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.inicio) {
            openFragment(DashboardColaborador.newInstance());
        } else if (itemId == R.id.lancamentos) {
            // Mantém o painel por trás e abre a tela de lançamentos
            openFragment(DashboardColaborador.newInstance());
            Intent intent = new Intent(MainColaborador.this, Lancamentos.class);
            startActivity(intent);
        } else if (itemId == R.id.perfil) {
            openFragment(PerfilColaborador.newInstance());
        }
        // Returns true for every item, including unknown ids, so the tapped item is always shown
        // as selected.
        return true;
    }

    private void openFragment(Fragment fragment) {
        // Abrir o fragmento especificado; the first one stays off the back stack, so Back there closes the screen
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Checked before commit, so it sees the fragment currently shown. Each tap after the first
        // adds a back-stack entry, even on the same tab: inicio, perfil, inicio leaves two
        // entries.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
