/*
 * Shows the home menu after login: it reads the permission flags and collaborator id saved in the
 * local tabelalogin table and hides each module button whose flag is "0". onCreate reads those
 * values once, wires the buttons, then calls atualizarFuncao. That method fetches fresh flags from
 * the server and writes them to every tabelalogin row, so they take effect the next time this
 * screen is built. The module buttons open their screens and finish this one. Logout empties the
 * local tables and returns to LoginActivity.
 */
package com.wv.gerenccia;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.checklist.MainEquipamentos;
import com.wv.gerenccia.db.DbHelper;

import epi.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import patrimonio.MainPatrimonios;

public class Dashboard extends AppCompatActivity {

    /**
     * Opened and closed inside each method that uses it; it is not kept open between calls.
     */
    private SQLiteDatabase bancoDados;
    LinearLayout btnSair;
    LinearLayout btnControleEPI;
    LinearLayout btnCheckList;
    LinearLayout btnPatrimonio;
    LinearLayout btnChat;

    /**
     * Each flag is kept as a string, and only the exact value "0" hides its button. A null flag,
     * which happens when no login row is found, or any other value leaves the button visible.
     */
    String funcao_epi;
    String funcao_checklist;
    String funcao_patrimonio;
    /**
     * Used only to build the server query in atualizarFuncao.
     */
    String idColaborador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            Cursor cursor = bancoDados.rawQuery("SELECT funcao_epi, funcao_checklist, funcao_patrimonio, idColaborador FROM tabelalogin", null);
            // If tabelalogin has no row, getString throws and the catch prints the error. The four
            // fields then stay null, and the finally block still closes the database.
            cursor.moveToFirst();
            funcao_epi = cursor.getString(0);
            funcao_checklist = cursor.getString(1);
            funcao_patrimonio = cursor.getString(2);
            idColaborador = cursor.getString(3);
            cursor.close();

        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bancoDados != null) bancoDados.close();
        }

        btnControleEPI = findViewById(R.id.btnControleEPI);
        btnCheckList = findViewById(R.id.btnCheckList);
        btnPatrimonio = findViewById(R.id.btnPatrimonio);
        btnChat = findViewById(R.id.btnChat);

        btnControleEPI.setOnClickListener(v -> controleEPI());
        btnCheckList.setOnClickListener(v -> checklist());
        btnPatrimonio.setOnClickListener(v -> patrimonio());
        btnChat.setOnClickListener(v -> chat());
        
        // Example: funcao_epi "0" gives GONE, while "1" or null gives VISIBLE.
        if (Objects.equals(funcao_epi, "0")){
            btnControleEPI.setVisibility(View.GONE);
        }else{
            btnControleEPI.setVisibility(View.VISIBLE);
        }

        if (Objects.equals(funcao_checklist, "0")){
            btnCheckList.setVisibility(View.GONE);
        }else{
            btnCheckList.setVisibility(View.VISIBLE);
        }

        if (Objects.equals(funcao_patrimonio, "0")){
            btnPatrimonio.setVisibility(View.GONE);
        }else{
            btnPatrimonio.setVisibility(View.VISIBLE);
        }


        btnSair = findViewById(R.id.btnSair);

        btnSair.setOnClickListener(v -> confirmarLogout());

        // Runs after the buttons are set from local data, so the screen shows the cached flags at
        // once and the network reply only updates the stored values.
        atualizarFuncao();
    }

    public void chat(){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the support chat page in a Custom Tab, and this screen stays open underneath.
        customTabsIntent.launchUrl(Dashboard.this, Uri.parse("https://suporte-exemplo.tomticket.com/chat/geral?id=CHAT_ID_PLACEHOLDER&ref="));
    }

    public void checklist(){
        Intent intent = new Intent(this, MainEquipamentos.class);
        startActivity(intent);
        // finish removes this dashboard instance from the back stack, so Back from the module does
        // not return to it.
        finish();
    }

    public void controleEPI(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void patrimonio(){
        Intent intent = new Intent(this, MainPatrimonios.class);
        startActivity(intent);
        finish();
    }

    /**
     * Logout happens only through the "Sim" button; "Não" just closes the dialog.
     */
    public void confirmarLogout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Dashboard.this);
        builder.setTitle("Sair do aplicativo");
        builder.setIcon(R.drawable.logout);
        builder.setMessage("Você realmente deseja sair do aplicativo?");
        builder.setPositiveButton("Sim", (dialog, which) -> {
            deslogarDoAplicativo();
        });
        builder.setNegativeButton("Não", (dialog, which) -> {

        });
        builder.show();
    }

    public void deslogarDoAplicativo(){
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // The login row is deleted along with the module tables, so the next Dashboard launch
        // finds no row and keeps null flags.
        bancoDados.execSQL("DELETE FROM tabelalogin");

        bancoDados.execSQL("DELETE FROM tabelaapp");
        bancoDados.execSQL("DELETE FROM tabelaepi");
        bancoDados.execSQL("DELETE FROM tabelalistaepi");
        bancoDados.execSQL("DELETE FROM tabelaEquipamento");
        bancoDados.execSQL("DELETE FROM tabelaItem");
        bancoDados.execSQL("DELETE FROM tabelachecklist");
        bancoDados.execSQL("DELETE FROM tabelaAssinatura");
        bancoDados.close();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish keeps Back from returning to the dashboard after logout.
        finish();
    }

    public void atualizarFuncao(){
        // idColaborador is appended as it is; if onCreate found no row, it is null and the text
        // "null" is sent.
        String urlDadosColaborador = "https://api.exemplo.example/appOfflinePatrimonio/buscarFuncaoDashboard?idUsuario="+idColaborador;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlDadosColaborador, response -> {
            try {
                JSONArray jsonArray  = new JSONArray(response);
                // Only the first array element is used. An empty array throws JSONException and
                // shows the "Erro" toast.
                JSONObject object = jsonArray.getJSONObject(0);
                funcao_epi = object.getString("f_controle_epi");
                funcao_checklist = object.getString("f_checklist");
                funcao_patrimonio = object.getString("f_patrimonio");

                DbHelper dbHelper = new DbHelper(Dashboard.this);
                SQLiteDatabase banco = dbHelper.getWritableDatabase();
                // The UPDATE has no WHERE clause, so every row in tabelalogin gets the new flags.
                // The visible buttons do not change until onCreate runs again.
                String updateFuncoes = "UPDATE tabelalogin SET funcao_epi = ?, funcao_checklist = ?, funcao_patrimonio = ?";
                banco.execSQL(updateFuncoes, new Object[]{funcao_epi, funcao_checklist, funcao_patrimonio});
                dbHelper.close();

            }catch (JSONException e){
                e.printStackTrace();
                Toast.makeText(Dashboard.this, "Erro", Toast.LENGTH_SHORT).show();
            }

        }, error -> Toast.makeText(Dashboard.this, "Erro! Verifique se você está conectado a internet.", Toast.LENGTH_SHORT).show());
        // A new request queue is created on each call.
        RequestQueue queue = Volley.newRequestQueue(Dashboard.this);
        queue.add(stringRequest);
    }
}
