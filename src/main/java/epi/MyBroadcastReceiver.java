/*
 * Sends every locally saved record still flagged sincronizado = 1 to the server each time the
 * broadcast arrives, with one POST per table, and sets the sent rows to 2 once the server answers
 * "1". onReceive first reads the login row to get the e-mail, collaborator id and access type. It
 * then sends pending photos from tabelaapp whatever the access type. "COLABORADOR" adds the EPI,
 * EPI list, equipment, signature, checklist and asset tables, and "EMPREGADO" adds the expense
 * entries, whose document images go in a second request only after the first is accepted. Every
 * request goes through the one static Volley queue, and each marking step opens its own database
 * handle and updates only the ids its request carried; rows whose request fails or gets any other
 * reply keep flag 1 and are sent again on the next broadcast.
 */
package epi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.db.DbHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields below carry state between the steps of one onReceive call: the login values
 * read first are later written into the checklist and asset payloads, and the request fields are
 * reassigned by the blocks that build each table's upload.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Base URL for each module. The endpoint fields below are built from these by field
     * initializers, which run in declaration order, so the bases must stay declared above them;
     * Java rejects a simple-name use of a field before its declaration.
     */
    String URLs_CHECKLIST = "https://app-servidor.example/appOfflineCheckList/";
    String URLs_EPI = "https://app-servidor.example/appOffline/";
    String URLs_PATRIMONIO = "https://app-servidor.example/appOfflinePatrimonio/";
    String URLs_DESPESA = "https://app-servidor.example/appDespesa/";
    //EPI
    String urlSincronizarEpi = URLs_EPI + "sincronizarEpiOnline";
    /**
     * EPI list endpoint; its block sends the payload in the form field json2 rather than json.
     */
    String urlSincronizarListaEpi = URLs_EPI + "sincronizarListaEpiOnline";
    /**
     * Photo endpoint. The photo block runs for every access type, so this is the only upload made
     * when tipoAcesso is neither COLABORADOR nor EMPREGADO, as with the default value tipo.
     */
    String urlSincronizarFoto = URLs_EPI + "sincronizarFoto";
    //Checklist
    String urlSincronizarEquipamento = URLs_CHECKLIST + "sincronizarEquipamentoOnline";
    /**
     * Checklist module endpoints. The equipment, signature and checklist blocks each post to one
     * of these and each marks only its own table on success.
     */
    String urlSincronizarItens = URLs_CHECKLIST + "sincronizarItensOnline";
    String urlSincronizarAssinatura = URLs_CHECKLIST + "sincronizarAssinaturaOnline";
    String urlSincronizarCheckList = URLs_CHECKLIST + "sincronizarCheckListOnline";
    //Patrimônio
    String urlSincronizarPatrimonio = URLs_PATRIMONIO + "sincronizarPatrimonioOnline";
    //Despesa
    String urlSincronizarLancamentos = URLs_DESPESA + "sincronizarLancamentosOnline";
    /**
     * Image endpoint for expense documents. It is called only from inside the reply callback of
     * the expense-entry request, never directly from onReceive.
     */
    String urlSincronizarImg = URLs_DESPESA + "sincronizarImgOnline";
    /**
     * Shared request and queue references, reassigned by the EPI, equipment, signature, checklist,
     * asset and expense blocks in turn.
     */
    StringRequest stringRequest;
    RequestQueue requestQueue;
    /**
     * Request and queue pair used only by the EPI list block; the queue is set to fila like all
     * the others.
     */
    StringRequest stringRequestListaEpi;
    RequestQueue requestQueueListaEpi;
    /**
     * Request and queue pair used only by the photo block.
     */
    StringRequest stringRequestFoto;
    RequestQueue requestQueueFoto;
    /**
     * One queue for every broadcast, so its dispatcher threads are started once per process and
     * not again on each broadcast.
     */
    static RequestQueue fila;

    /**
     * E-mail from the login row, copied into every checklist record sent.
     */
    String email;
    /**
     * Collaborator id from the login row, sent as colaboradorAtualizacao in each asset record; it
     * stays at its earlier value, 0 by default, if the login read throws before reaching it.
     */
    Integer idColaborador = 0;
    /**
     * Access type that picks which table groups are sent after the photos. Only "COLABORADOR" and
     * "EMPREGADO" start extra blocks, so the default "tipo", which is also forced when the stored
     * value is an empty string, sends photos alone.
     */
    String tipoAcesso = "tipo";

    /**
     * Runs the whole upload for one broadcast: reads the login row, builds and queues the POSTs
     * for each table with pending rows, and returns without waiting; every flag update happens
     * later in the Volley callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context is passed to Volley so the static queue, which outlives this
        // broadcast, holds the application context rather than the receiver's context.
        if (fila == null) fila = Volley.newRequestQueue(context.getApplicationContext());
        // Reads only the first row of tabelalogin. With no rows, moveToFirst returns false and
        // getString throws, which the catch below absorbs, leaving email, idColaborador and
        // tipoAcesso at their previous values.
        try {
            SQLiteOpenHelper sqLiteOpenHelper = new DbHelper(context);
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT email, idColaborador, tipoAcesso FROM tabelalogin", null);
            cursor.moveToFirst();
                email = cursor.getString(0);
                idColaborador = cursor.getInt(1);
                // equals is called on the stored value itself, so a NULL tipoAcesso column throws
                // here and is caught, keeping the earlier tipoAcesso. An empty string is mapped to
                // "tipo", which matches neither branch below.
                if (cursor.getString(2).equals("")) {
                    tipoAcesso = "tipo";
                } else {
                    tipoAcesso = cursor.getString(2);
                }
            // Only this handle is closed. dbPendentes below is a separate handle and stays in use
            // after onReceive returns, because the expense callback queries it again.
            db.close();
        }catch (Exception e){
            // A failure in the login read is only printed; the uploads below still run with
            // whatever values the three fields hold.
            e.printStackTrace();
        }
        //Pegando as informações da Tabela App
        SQLiteOpenHelper sqLiteOpenHelperPendentes = new DbHelper(context);
        // Second handle, opened outside the try, used for every pending-row query in this method
        // and again later by the expense reply callback.
        SQLiteDatabase dbPendentes = sqLiteOpenHelperPendentes.getWritableDatabase();
        // Pending photos, rows with sincronizado = 1. Column 3, id, is not put in the payload; it
        // only feeds the list used to mark rows afterwards.
        Cursor cursorFotos = dbPendentes.rawQuery("SELECT foto, idColaboradorEpi, senha, id FROM tabelaapp WHERE sincronizado = 1", null);
        cursorFotos.moveToFirst();
        // On an empty result moveToFirst returns false and getCount is 0, so no request is built
        // when nothing is pending. The same guard precedes each table's block below.
        if (cursorFotos.getCount() > 0){
            JSONArray jsonArray = new JSONArray();
            // The ids of the rows sent, as ",1,2,": only these are marked once the server accepts.
            StringBuilder enviados = new StringBuilder(",");
            // Walks the rows from the first until past the last; each row becomes one JSON object
            // whose values are the column contents read as strings.
            while (!cursorFotos.isAfterLast()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("foto",cursorFotos.getString(0));
                    jsonObject.put("idColaboradorEpi",cursorFotos.getString(1));
                    jsonObject.put("senha",cursorFotos.getString(2));
                    // Each id is followed by a comma, so with ids 3 and 12 the list grows from ","
                    // to ",3," and then to ",3,12,"; the commas on both sides let the UPDATE match
                    // whole ids only.
                    enviados.append(cursorFotos.getString(3)).append(",");
                    cursorFotos.moveToNext();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            JSONObject mainObject =new JSONObject();
            try {
                // The array is wrapped under fotoColaborador, giving one object whose single key
                // holds one entry per pending photo row.
                mainObject.put("fotoColaborador", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Serialized here, so the request body is fixed when the request is built; rows
            // written after this point are not part of it.
            final String jsonStr = mainObject.toString();
            // Alias of the static queue; requestQueueFoto and fila refer to the same object.
            requestQueueFoto = fila;
            // POST whose form body comes from getParams below. The listener and error listener run
            // later on the main thread, Volley's default delivery thread, which is why they can
            // show a Toast.
            stringRequestFoto = new StringRequest(Request.Method.POST, urlSincronizarFoto,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Objects.equals accepts a null body and needs an exact match: "1"
                            // marks rows, "2" shows an error toast, and "3" or any other text,
                            // such as "1 " with a space, does nothing, leaving the rows at 1 for
                            // the next broadcast.
                            if (Objects.equals(response, "1")){
                                SQLiteOpenHelper sqLiteOpenHelper4 = new DbHelper(context);
                                SQLiteDatabase db4 = sqLiteOpenHelper4.getWritableDatabase();
                                // rawQuery only compiles the statement. The following moveToFirst
                                // makes SQLite actually execute it, and removing that call would
                                // leave the flags unchanged. Only the rows sent are set to 2, so a
                                // row saved while the request was in flight stays at 1.
                                Cursor cursor4 = db4.rawQuery("UPDATE tabelaapp SET sincronizado = 2 WHERE instr(?, ',' || id || ',') > 0", new String[]{enviados.toString()});
                                cursor4.moveToFirst();
                                db4.close();
                            }if (Objects.equals(response, "2")){
                                // The error is only reported; the rows stay at 1, so the same
                                // photos are sent again on the next broadcast.
                                Toast.makeText(context,"Erro ao tentar sincronizar a foto!", Toast.LENGTH_SHORT).show();
                            }if(Objects.equals(response, "3")){
                            }
                        }
                    },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network and HTTP errors are only printed here; no flag changes, so the rows
                    // are retried on the next broadcast.
                    volleyError.printStackTrace();
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // The whole JSON document travels as one form field named foto, which Volley
                    // URL-encodes into the POST body.
                    params.put("foto",jsonStr);
                    return params;
                }
            };
            // Queued without waiting; the blocks below do not depend on this request's outcome and
            // run whether it later succeeds or fails.
            requestQueueFoto.add(stringRequestFoto);
        }
        //Pegando as informações do EPI entregue
        if (tipoAcesso.equals("COLABORADOR")) {
            // Reached only for COLABORADOR. Delivered EPIs: the 57 payload values map to cursor
            // indexes 0 to 56 in SELECT order, and idEpi at index 57 is kept only for marking, so
            // adding or moving a column means shifting these indexes to match.
            Cursor cursor = dbPendentes.rawQuery("SELECT idColaborador, idColaboradorEntrega, nomeColaborador, descricaoEpi, qtdEpi, tamanhoEpi, caEpi, matricula, assinatura, dataEntrega, idMatriz, identificadorEpi, validadeEpi, observacao, dataTroca, local, identificador, idColaboradorEpi, epi_numero_processo,  epi_cnpj_fabricante, epi_fabricante, epi_natureza, epi_descricao, epi_marcacao, epi_referencia, epi_cor, epi_laudo, epi_restricao, epi_observacao,  epi_cnpj_laboratorio, epi_laboratorio, epi_numero_laudo, epi_norma_tecnica, assinaturaTecnico, assinaturaUnidade, periodicidade, fotoEpi, dataAssinatura, dataAssTecnico, dataAssUnidade, descartavel, nomeTecnico, cpfTecnico, nomeUnidade, cpfUnidade, nomeColaboradorAss, cpfColaboradorAss, identificadorEpiLista, qtdStatus, fotoEpiDevolucao, codigoEpi, ultAlteracaoTecnico, ultAlteracaoData, assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao, cpfColaboradorDevolucao, idEpi FROM tabelaepi WHERE sincronizado = 1", null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("idColaborador", cursor.getString(0));
                        jsonObject.put("idColaboradorEntrega", cursor.getString(1));
                        jsonObject.put("nomeColaborador", cursor.getString(2));
                        jsonObject.put("descricaoEpi", cursor.getString(3));
                        jsonObject.put("qtdEpi", cursor.getString(4));
                        jsonObject.put("tamanhoEpi", cursor.getString(5));
                        jsonObject.put("caEpi", cursor.getString(6));
                        jsonObject.put("matricula", cursor.getString(7));
                        jsonObject.put("assinatura", cursor.getString(8));
                        jsonObject.put("dataEntrega", cursor.getString(9));
                        jsonObject.put("idMatriz", cursor.getString(10));
                        jsonObject.put("identificadorEpi", cursor.getString(11));
                        jsonObject.put("validadeEpi", cursor.getString(12));
                        jsonObject.put("observacao", cursor.getString(13));
                        jsonObject.put("dataTroca", cursor.getString(14));
                        // The local column is sent under the key lojaEpi; every other key in this
                        // object keeps its column name.
                        jsonObject.put("lojaEpi", cursor.getString(15));
                        jsonObject.put("identificador", cursor.getString(16));
                        jsonObject.put("idColaboradorEpi", cursor.getString(17));
                        jsonObject.put("epi_numero_processo", cursor.getString(18));
                        jsonObject.put("epi_cnpj_fabricante", cursor.getString(19));
                        jsonObject.put("epi_fabricante", cursor.getString(20));
                        jsonObject.put("epi_natureza", cursor.getString(21));
                        jsonObject.put("epi_descricao", cursor.getString(22));
                        jsonObject.put("epi_marcacao", cursor.getString(23));
                        jsonObject.put("epi_referencia", cursor.getString(24));
                        jsonObject.put("epi_cor", cursor.getString(25));
                        jsonObject.put("epi_laudo", cursor.getString(26));
                        jsonObject.put("epi_restricao", cursor.getString(27));
                        jsonObject.put("epi_observacao", cursor.getString(28));
                        jsonObject.put("epi_cnpj_laboratorio", cursor.getString(29));
                        jsonObject.put("epi_laboratorio", cursor.getString(30));
                        jsonObject.put("epi_numero_laudo", cursor.getString(31));
                        jsonObject.put("epi_norma_tecnica", cursor.getString(32));
                        jsonObject.put("assinaturaTecnico", cursor.getString(33));
                        jsonObject.put("assinaturaUnidade", cursor.getString(34));
                        jsonObject.put("periodicidade", cursor.getString(35));
                        jsonObject.put("fotoEpi", cursor.getString(36));
                        jsonObject.put("dataAssinatura", cursor.getString(37));
                        jsonObject.put("dataAssTecnico", cursor.getString(38));
                        jsonObject.put("dataAssUnidade", cursor.getString(39));
                        jsonObject.put("descartavel", cursor.getString(40));
                        jsonObject.put("nomeTecnico", cursor.getString(41));
                        jsonObject.put("cpfTecnico", cursor.getString(42));
                        jsonObject.put("nomeUnidade", cursor.getString(43));
                        jsonObject.put("cpfUnidade", cursor.getString(44));
                        jsonObject.put("nomeColaboradorAss", cursor.getString(45));
                        jsonObject.put("cpfColaboradorAss", cursor.getString(46));
                        jsonObject.put("identificadorEpiLista", cursor.getString(47));
                        jsonObject.put("qtdStatus", cursor.getString(48));
                        jsonObject.put("fotoEpiDevolucao", cursor.getString(49));
                        jsonObject.put("codigoEpi", cursor.getString(50));
                        jsonObject.put("ultAlteracaoTecnico", cursor.getString(51));
                        jsonObject.put("ultAlteracaoData", cursor.getString(52));
                        jsonObject.put("assinaturaDevolucao", cursor.getString(53));
                        jsonObject.put("dataAssDevolucao", cursor.getString(54));
                        jsonObject.put("colaboradorDevolucao", cursor.getString(55));
                        jsonObject.put("cpfColaboradorDevolucao", cursor.getString(56));
                        // idEpi is the key used for marking this table, so the UPDATE in the reply
                        // callback matches on idEpi rather than on an id column.
                        enviados.append(cursor.getString(57)).append(",");
                        cursor.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    // Payload top key dadosApp, sent in the form field json.
                    mainObject.put("dadosApp", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // requestQueue and stringRequest are fields that several blocks reassign. Each
                // block adds its request to the shared queue right away, so overwriting the
                // reference later does not cancel requests that are already queued.
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarEpi,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // instr returns the 1-based position of the match or 0. With
                                // enviados ",3,12," a row with idEpi 2 looks for ",2," and gets 0,
                                // so it stays at 1, while idEpi 12 finds ",12," at position 3 and
                                // moves to 2.
                                if (Objects.equals(response, "1")){
                                    SQLiteOpenHelper sqLiteOpenHelper2 = new DbHelper(context);
                                    SQLiteDatabase db2 = sqLiteOpenHelper2.getWritableDatabase();
                                    Cursor cursor2 = db2.rawQuery("UPDATE tabelaepi SET sincronizado = 2 WHERE instr(?, ',' || idEpi || ',') > 0", new String[]{enviados.toString()});
                                    cursor2.moveToFirst();
                                    db2.close();
                                }if (Objects.equals(response, "2")){
                                    Toast.makeText(context,"Erro ao tentar sincronizar os EPIs entregue!", Toast.LENGTH_SHORT).show();
                                }if(Objects.equals(response, "3")){
                                }
                            }
                        },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A transport failure for this table is only printed, with no toast,
                        // unlike the equipment, signature, checklist and asset blocks.
                        volleyError.printStackTrace();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json",jsonStr);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }

            //Pegando as informações da lista de EPI
            Cursor cursor2 = dbPendentes.rawQuery("SELECT id_colaborador, id_matriz, validade, tamanho, numero_ca, equipamento, observacao, identificador, codigoEpi, variacaoEpi, idListaEpi FROM tabelalistaepi WHERE sincronizado = 1", null);
            // EPI list rows; idListaEpi, the last column, stays out of the payload and is used
            // only for marking.
            cursor2.moveToFirst();
            if (cursor2.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor2.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id_colaborador", cursor2.getString(0));
                        jsonObject.put("id_matriz", cursor2.getString(1));
                        jsonObject.put("validade", cursor2.getString(2));
                        jsonObject.put("tamanho", cursor2.getString(3));
                        jsonObject.put("numero_ca", cursor2.getString(4));
                        jsonObject.put("equipamento", cursor2.getString(5));
                        jsonObject.put("observacao", cursor2.getString(6));
                        jsonObject.put("identificador", cursor2.getString(7));
                        jsonObject.put("codigoEpi", cursor2.getString(8));
                        jsonObject.put("variacaoEpi", cursor2.getString(9));
                        enviados.append(cursor2.getString(10)).append(",");
                        cursor2.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("dadosListaEpi", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent as form field json2 with top key dadosListaEpi, where the other COLABORADOR
                // blocks use the field json.
                final String jsonStr2 = mainObject.toString();
                requestQueueListaEpi = fila;
                stringRequestListaEpi = new StringRequest(Request.Method.POST, urlSincronizarListaEpi,
                        response -> {
                            if (Objects.equals(response, "1")){
                                SQLiteOpenHelper sqLiteOpenHelper3 = new DbHelper(context);
                                SQLiteDatabase db3 = sqLiteOpenHelper3.getWritableDatabase();
                                // Matches on idListaEpi against the ids this request carried; list
                                // rows added after the request was built keep flag 1.
                                Cursor cursor3 = db3.rawQuery("UPDATE tabelalistaepi SET sincronizado = 2 WHERE instr(?, ',' || idListaEpi || ',') > 0", new String[]{enviados.toString()});
                                cursor3.moveToFirst();
                                db3.close();
                            }if (Objects.equals(response, "2")){
                                Toast.makeText(context,"Erro ao tentar sincronizar os dados da lista de EPI!", Toast.LENGTH_SHORT).show();
                            }if(Objects.equals(response, "3")){
                            }
                        },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json2",jsonStr2);
                        return params;
                    }
                };
                // Uses its own field pair, but the queue behind it is still fila.
                requestQueueListaEpi.add(stringRequestListaEpi);
            }
            //Pegando as informações do Equipamento
            Cursor cursor4 = dbPendentes.rawQuery("SELECT idEquipamento, idColaborador, idMatriz, descricao, tipo, numero, foto, identificador, idGerente FROM tabelaEquipamento WHERE sincronizado = 1", null);
            // Equipment rows. Unlike the other tables, the marking key is also part of the
            // payload: idEquipamento at index 0 is both sent and appended to enviados.
            cursor4.moveToFirst();
            if (cursor4.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor4.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("idEquipamento", cursor4.getString(0));
                        jsonObject.put("idColaborador", cursor4.getString(1));
                        jsonObject.put("idMatriz", cursor4.getString(2));
                        jsonObject.put("descricao", cursor4.getString(3));
                        jsonObject.put("tipo", cursor4.getString(4));
                        jsonObject.put("numero", cursor4.getString(5));
                        jsonObject.put("foto", cursor4.getString(6));
                        jsonObject.put("identificador", cursor4.getString(7));
                        jsonObject.put("idGerente", cursor4.getString(8));
                        enviados.append(cursor4.getString(0)).append(",");
                        cursor4.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    // The top key dadosCheckList is the same one the checklist block uses; the two
                    // payloads go to different endpoint URLs.
                    mainObject.put("dadosCheckList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarEquipamento,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Objects.equals(response, "1")){
                                    SQLiteOpenHelper sqLiteOpenHelper2 = new DbHelper(context);
                                    SQLiteDatabase db2 = sqLiteOpenHelper2.getWritableDatabase();
                                    // Marks by idEquipamento, the same value that was sent as the
                                    // first key of each record.
                                    Cursor cursor2 = db2.rawQuery("UPDATE tabelaEquipamento SET sincronizado = 2 WHERE instr(?, ',' || idEquipamento || ',') > 0", new String[]{enviados.toString()});
                                    cursor2.moveToFirst();
                                    db2.close();
                                }if (Objects.equals(response, "2")){
                                    Toast.makeText(context,"Erro ao tentar sincronizar os equipamentos!", Toast.LENGTH_LONG).show();
                                }if(Objects.equals(response, "3")){
                                }
                            }
                        },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        // A transport failure here also shows a long toast; equipment, signature,
                        // checklist and asset failures all show this same generic text.
                        Toast.makeText(context,"Erro ao tentar sincronizar os dados.", Toast.LENGTH_LONG).show();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json",jsonStr);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }
            //Pegando as informações do Assinatura
            Cursor cursor5 = dbPendentes.rawQuery("SELECT data, assinaturaLider, assinaturaOperador, assinaturaSeguranca, numeroCheckList, identificador, idColaborador, nome, cpf, finalizado, idAssinatura FROM tabelaAssinatura WHERE sincronizado = 1", null);
            // Signature rows; finalizado is sent as stored, and idAssinatura at index 10 is used
            // only for marking.
            cursor5.moveToFirst();
            if (cursor5.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor5.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("data", cursor5.getString(0));
                        jsonObject.put("assinaturaLider", cursor5.getString(1));
                        jsonObject.put("assinaturaOperador", cursor5.getString(2));
                        jsonObject.put("assinaturaSeguranca", cursor5.getString(3));
                        jsonObject.put("numeroCheckList", cursor5.getString(4));
                        jsonObject.put("identificador", cursor5.getString(5));
                        jsonObject.put("idColaborador", cursor5.getString(6));
                        jsonObject.put("nome", cursor5.getString(7));
                        jsonObject.put("cpf", cursor5.getString(8));
                        jsonObject.put("finalizado", cursor5.getString(9));
                        enviados.append(cursor5.getString(10)).append(",");
                        cursor5.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("dadosAssinatura", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarAssinatura,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Objects.equals(response, "1")){
                                    SQLiteOpenHelper sqLiteOpenHelper2 = new DbHelper(context);
                                    SQLiteDatabase db2 = sqLiteOpenHelper2.getWritableDatabase();
                                    // Marks by idAssinatura; signature rows added after the
                                    // request was built are not in enviados and keep flag 1.
                                    Cursor cursor2 = db2.rawQuery("UPDATE tabelaAssinatura SET sincronizado = 2 WHERE instr(?, ',' || idAssinatura || ',') > 0", new String[]{enviados.toString()});
                                    cursor2.moveToFirst();
                                    db2.close();
                                }if (Objects.equals(response, "2")){
                                    Toast.makeText(context,"Erro ao tentar sincronizar!", Toast.LENGTH_LONG).show();
                                }if(Objects.equals(response, "3")){
                                }
                            }
                        },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        Toast.makeText(context,"Erro ao tentar sincronizar os dados.", Toast.LENGTH_LONG).show();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json",jsonStr);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }
            //Pegando as informações do CheckList
            Cursor cursor6 = dbPendentes.rawQuery("SELECT idColaborador, idMatriz, idEquipamento, data, descricaoItem, situacao, numeroCheckList, identificador, identificadorEquipamento, equipamento, numero, tipo, periodo, finalizado, dataConferencia, idGerente, foto, observacao, modalidade, idCheckList FROM tabelachecklist WHERE sincronizado = 1", null);
            // Checklist rows: 19 stored columns, indexes 0 to 18, are sent, plus the login e-mail
            // added below, and idCheckList at index 19 is kept for marking.
            cursor6.moveToFirst();
            if (cursor6.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor6.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("idColaborador", cursor6.getString(0));
                        jsonObject.put("idMatriz", cursor6.getString(1));
                        jsonObject.put("idEquipamento", cursor6.getString(2));
                        jsonObject.put("data", cursor6.getString(3));
                        jsonObject.put("descricaoItem", cursor6.getString(4));
                        jsonObject.put("situacao", cursor6.getString(5));
                        jsonObject.put("numeroCheckList", cursor6.getString(6));
                        jsonObject.put("identificador", cursor6.getString(7));
                        jsonObject.put("identificadorEquipamento", cursor6.getString(8));
                        jsonObject.put("equipamento", cursor6.getString(9));
                        jsonObject.put("numero", cursor6.getString(10));
                        jsonObject.put("tipo", cursor6.getString(11));
                        jsonObject.put("periodo", cursor6.getString(12));
                        jsonObject.put("finalizado", cursor6.getString(13));
                        jsonObject.put("dataConferencia", cursor6.getString(14));
                        jsonObject.put("idGerente", cursor6.getString(15));
                        jsonObject.put("foto", cursor6.getString(16));
                        jsonObject.put("observacao", cursor6.getString(17));
                        jsonObject.put("modalidade", cursor6.getString(18));
                        // The same login e-mail goes into every record. If email is still null,
                        // Android's org.json put removes the key instead of storing a value, so
                        // the records then carry no email entry.
                        jsonObject.put("email", email);
                        enviados.append(cursor6.getString(19)).append(",");
                        cursor6.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("dadosCheckList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarCheckList,
                        response -> {
                            if (Objects.equals(response, "1")){
                                SQLiteOpenHelper sqLiteOpenHelper2 = new DbHelper(context);
                                SQLiteDatabase db2 = sqLiteOpenHelper2.getWritableDatabase();
                                // idCheckList decides which checklist rows move to 2.
                                Cursor cursor3 = db2.rawQuery("UPDATE tabelachecklist SET sincronizado = 2 WHERE instr(?, ',' || idCheckList || ',') > 0", new String[]{enviados.toString()});
                                cursor3.moveToFirst();
                                db2.close();
                            }if (Objects.equals(response, "2")){
                                Toast.makeText(context,"Erro ao tentar sincronizar!", Toast.LENGTH_LONG).show();
                            }if(Objects.equals(response, "3")){
                            }
                        },error -> {
                    error.printStackTrace();
                    Toast.makeText(context,"Erro ao tentar sincronizar os dados.", Toast.LENGTH_LONG).show();
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json",jsonStr);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }
            //Pegando as informações do Patrimônio
            Cursor cursor7 = dbPendentes.rawQuery("SELECT idLoja, idLojaOrigem, outrasInformacoes, imgPatrimonio, dataTransferencia, assinaturaColaborador, assinaturaTecnico, assinaturaUnidade, nomeLoja, nomeLojaOrigem, idGerente, cpfColaborador, nomeColaborador, cpfTecnico, nomeTecnico, cpfUnidade, nomeUnidade, tipoPatrimonio, codigo, descricao, modelo, idMatriz, dataRegistro, validade, setor, transferido, identificador, idPatrimonio FROM tabelaPatrimonio WHERE sincronizado = 1", null);
            // Asset rows: 27 columns, indexes 0 to 26, are sent, and idPatrimonio at index 27
            // marks them.
            cursor7.moveToFirst();
            if (cursor7.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor7.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Column idLoja goes out as idLojaDestino and, further down, idGerente as
                        // idGerenteDestino; all other keys keep the column names.
                        jsonObject.put("idLojaDestino", cursor7.getString(0));
                        jsonObject.put("idLojaOrigem", cursor7.getString(1));
                        jsonObject.put("outrasInformacoes", cursor7.getString(2));
                        jsonObject.put("imgPatrimonio", cursor7.getString(3));
                        jsonObject.put("dataTransferencia", cursor7.getString(4));
                        jsonObject.put("assinaturaColaborador", cursor7.getString(5));
                        jsonObject.put("assinaturaTecnico", cursor7.getString(6));
                        jsonObject.put("assinaturaUnidade", cursor7.getString(7));
                        jsonObject.put("nomeLoja", cursor7.getString(8));
                        jsonObject.put("nomeLojaOrigem", cursor7.getString(9));
                        jsonObject.put("idGerenteDestino", cursor7.getString(10));
                        jsonObject.put("cpfColaborador", cursor7.getString(11));
                        jsonObject.put("nomeColaborador", cursor7.getString(12));
                        jsonObject.put("cpfTecnico", cursor7.getString(13));
                        jsonObject.put("nomeTecnico", cursor7.getString(14));
                        jsonObject.put("cpfUnidade", cursor7.getString(15));
                        jsonObject.put("nomeUnidade", cursor7.getString(16));
                        jsonObject.put("tipoPatrimonio", cursor7.getString(17));
                        jsonObject.put("codigo", cursor7.getString(18));
                        jsonObject.put("descricao", cursor7.getString(19));
                        jsonObject.put("modelo", cursor7.getString(20));
                        jsonObject.put("idMatriz", cursor7.getString(21));
                        jsonObject.put("dataRegistro", cursor7.getString(22));
                        jsonObject.put("validade", cursor7.getString(23));
                        jsonObject.put("setor", cursor7.getString(24));
                        jsonObject.put("transferido", cursor7.getString(25));
                        jsonObject.put("identificador", cursor7.getString(26));
                        // Taken from the login row rather than from a column, so every record in
                        // this batch carries the same value, stored as a number rather than a
                        // string.
                        jsonObject.put("colaboradorAtualizacao", idColaborador);
                        enviados.append(cursor7.getString(27)).append(",");
                        cursor7.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("dadosPatrimonio", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarPatrimonio,
                        response -> {
                            if (Objects.equals(response, "1")){
                                SQLiteOpenHelper sqLiteOpenHelper2 = new DbHelper(context);
                                SQLiteDatabase db2 = sqLiteOpenHelper2.getWritableDatabase();
                                // Marks by idPatrimonio against the ids this request carried.
                                Cursor cursor3 = db2.rawQuery("UPDATE tabelaPatrimonio SET sincronizado = 2 WHERE instr(?, ',' || idPatrimonio || ',') > 0", new String[]{enviados.toString()});
                                cursor3.moveToFirst();
                                db2.close();
                            }if (Objects.equals(response, "2")){
                                Toast.makeText(context,"Erro ao tentar sincronizar!", Toast.LENGTH_LONG).show();
                            }if(Objects.equals(response, "3")){
                                // Among the COLABORADOR blocks, only this one shows a toast for
                                // reply "3"; the rows still stay at 1.
                                Toast.makeText(context,"Sem registros para sincronizar!", Toast.LENGTH_LONG).show();
                            }
                        },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        Toast.makeText(context,"Erro ao tentar sincronizar os dados.", Toast.LENGTH_LONG).show();
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("json",jsonStr);
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            }
        }
        //Pegando as informações do Lançamento de Despesa
        if (tipoAcesso.equals("EMPREGADO")) {
            // Reached only for EMPREGADO, so it never runs in the same call as the COLABORADOR
            // blocks. Expense entries: 23 columns are sent, id at index 23 is kept for marking,
            // and documento2 is left out here and sent by the second request.
            Cursor cursor9 = dbPendentes.rawQuery("SELECT idGerente, nomeColaborador, cpfColaborador, unidade, tipoLancamento, dataLancamento, dataDocumento, valorDocumento, documento, outrasInformacoes, identificador, assinatura, fornecedor, cnpj, cep, numero, qtdDespesa, status, endereco, municipio, regiao, estado, valorPrevisto, id FROM tabelaLancamentos WHERE sincronizado = 1", null);
            cursor9.moveToFirst();
            if (cursor9.getCount() > 0) {
                JSONArray jsonArray = new JSONArray();
                StringBuilder enviados = new StringBuilder(",");
                while (!cursor9.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("idGerente", cursor9.getString(0));
                        jsonObject.put("nomeColaborador", cursor9.getString(1));
                        jsonObject.put("cpfColaborador", cursor9.getString(2));
                        jsonObject.put("unidade", cursor9.getString(3));
                        jsonObject.put("tipoLancamento", cursor9.getString(4));
                        jsonObject.put("dataLancamento", cursor9.getString(5));
                        jsonObject.put("dataDocumento", cursor9.getString(6));
                        jsonObject.put("valorDocumento", cursor9.getString(7));
                        jsonObject.put("documento", cursor9.getString(8));
                        jsonObject.put("outrasInformacoes", cursor9.getString(9));
                        jsonObject.put("identificador", cursor9.getString(10));
                        jsonObject.put("assinatura", cursor9.getString(11));
                        jsonObject.put("fornecedor", cursor9.getString(12));
                        jsonObject.put("cnpj", cursor9.getString(13));
                        jsonObject.put("cep", cursor9.getString(14));
                        jsonObject.put("numero", cursor9.getString(15));
                        jsonObject.put("qtdDespesa", cursor9.getString(16));
                        jsonObject.put("status", cursor9.getString(17));
                        jsonObject.put("endereco", cursor9.getString(18));
                        jsonObject.put("municipio", cursor9.getString(19));
                        jsonObject.put("regiao", cursor9.getString(20));
                        jsonObject.put("estado", cursor9.getString(21));
                        jsonObject.put("valorPrevisto", cursor9.getString(22));
                        // enviados is read again two callbacks later, when the image request
                        // succeeds, so it must hold exactly the entries of this first request.
                        enviados.append(cursor9.getString(23)).append(",");
                        cursor9.moveToNext();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                JSONObject mainObject = new JSONObject();
                try {
                    mainObject.put("dadosLancamentos", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String jsonStr = mainObject.toString();
                requestQueue = fila;
                stringRequest = new StringRequest(Request.Method.POST, urlSincronizarLancamentos,
                        response -> {
                            // A "1" here marks nothing yet; it starts the image upload, and only
                            // that request's "1" moves rows to 2. Until then the entries stay at
                            // 1, which is why the query below still finds them.
                            if (Objects.equals(response, "1")) {
                                // Lançamentos enviados: envia em seguida as imagens dos documentos
                                Cursor cursor2 = dbPendentes.rawQuery("SELECT identificador, documento2 FROM tabelaLancamentos WHERE sincronizado = 1", null);
                                // Runs on dbPendentes and selects every row still at 1 at reply
                                // time, so an entry saved after the first request was built also
                                // has its image sent, though its id is not in enviados and it
                                // keeps flag 1.
                                cursor2.moveToFirst();
                                // If no rows are pending by now, no image request is sent and
                                // nothing is marked.
                                if (cursor2.getCount() > 0) {
                                    JSONArray jsonArray2 = new JSONArray();
                                    while (!cursor2.isAfterLast()) {
                                        JSONObject jsonObject2 = new JSONObject();
                                        try {
                                            jsonObject2.put("identificador", cursor2.getString(0));
                                            jsonObject2.put("documento2", cursor2.getString(1));
                                            cursor2.moveToNext();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        jsonArray2.put(jsonObject2);
                                    }
                                    JSONObject mainObject2 = new JSONObject();
                                    try {
                                        mainObject2.put("dadosImagem", jsonArray2);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Images are keyed by identificador, not id, and go out under
                                    // the top key dadosImagem in the form field jsonImagem.
                                    final String jsonStr2 = mainObject2.toString();

                                    // Reassigns the shared fields from inside a callback; the
                                    // entry request was already queued, so replacing the
                                    // references has no effect on it.
                                    requestQueue = fila;
                                    stringRequest = new StringRequest(Request.Method.POST, urlSincronizarImg,
                                            response2 -> {
                                                if (Objects.equals(response2, "1")) {
                                                    // The success toast is shown before the rows are
                                                    // marked.
                                                    Toast.makeText(context, "Dados sincronizados com sucesso!", Toast.LENGTH_SHORT).show();
                                                    SQLiteOpenHelper sqLiteOpenHelper3 = new DbHelper(context);
                                                    SQLiteDatabase db3 = sqLiteOpenHelper3.getWritableDatabase();
                                                    // Once the images are accepted, the rows of the
                                                    // first request are set to 2; rows saved since
                                                    // then stay at 1.
                                                    Cursor cursor3 = db3.rawQuery("UPDATE tabelaLancamentos SET sincronizado = 2 WHERE instr(?, ',' || id || ',') > 0", new String[]{enviados.toString()});
                                                    cursor3.moveToFirst();
                                                    db3.close();
                                                }
                                                if (Objects.equals(response2, "2")) {
                                                    Toast.makeText(context, "Erro ao tentar sincronizar!", Toast.LENGTH_LONG).show();
                                                }
                                                // Reply "3" only shows a toast; entries stay at 1.
                                                if (Objects.equals(response2, "3")) {
                                                    Toast.makeText(context, "Sem registros para sincronizar!", Toast.LENGTH_SHORT).show();
                                                }
                                            }, volleyError -> {
                                        // An image failure is only printed; the entries stay at 1
                                        // and the whole two-step upload, entries first and images
                                        // second, runs again on the next broadcast.
                                        volleyError.printStackTrace();
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("jsonImagem", jsonStr2);
                                            return params;
                                        }
                                    };
                                    requestQueue.add(stringRequest);
                                }
                            }
                            // Replies "2" and "3" to the entry upload are ignored: no toast, no
                            // flag change and no image request.
                            if (Objects.equals(response, "2")) {
                            }
                            if (Objects.equals(response, "3")) {
                            }
                        }, volleyError -> {
                    // A failed entry upload also leaves every row at 1 and sends no image request.
                    volleyError.printStackTrace();
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        // Entries go in the form field jsonDespesa under the top key
                        // dadosLancamentos.
                        params.put("jsonDespesa", jsonStr);
                        return params;
                    }
                };
                // Last request queued directly by onReceive; the image request can only be queued
                // later, from this request's reply callback.
                requestQueue.add(stringRequest);
            }
        }
    }
}
