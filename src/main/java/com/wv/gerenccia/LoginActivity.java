/*
 * Signs a user in by e-mail and password or, when the CPF field is filled, as an employee by CPF
 * and password, and stores the result locally before moving on. logar makes the choice. On the
 * e-mail path it checks the reply's "situacao" field, saves a tabelalogin row with the module
 * flags and opens Dashboard. On the CPF path it checks account status and expense access, saves
 * rows to tabelaapp and tabelalogin, then starts two more requests. carregarTipoLancamento
 * replaces the stored entry types, and carregarLancamento appends the stored entries and opens
 * MainColaborador.
 */
package com.wv.gerenccia;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import colaborador.MainColaborador;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.db.DbHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    EditText editTextLogin;
    /**
     * The CPF field carries the CPF mask. When it is not blank, logar takes the employee path, and
     * the later load requests read the CPF from it.
     */
    EditText editTextLogin2;
    EditText editTextSenha;
    Button btnEntrar;
    CheckBox checkBox;
    private ProgressBar LoadingBar;
    /**
     * Recomputed from the CPF field on every logar call and saved in the tabelalogin row written
     * on success.
     */
    String tipoAcesso = "COLABORADOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        editTextLogin = findViewById(R.id.editTextLogin);
        editTextLogin2 = findViewById(R.id.editTextLogin2);
        editTextSenha = findViewById(R.id.editTextSenha);
        btnEntrar = findViewById(R.id.btnEntrar);
        LoadingBar = findViewById(R.id.progressBar);

        btnEntrar.setOnClickListener(v ->  logar());

        // The mask reformats the text as digits are typed, so the field holds dots and a dash,
        // e.g. "123.456.789-01".
        editTextLogin2.addTextChangedListener(MascaraCpfCnpj.insert("###.###.###-##", editTextLogin2));
    }

    public void logar(){

        // Example: a CPF field of "  " trims to empty and gives "COLABORADOR". A field of "123.4"
        // gives "EMPREGADO", even if the e-mail field is also filled.
        tipoAcesso = editTextLogin2.getText().toString().trim().isEmpty() ? "COLABORADOR" : "EMPREGADO";
        // The two branches are exclusive because tipoAcesso holds one value. The first branch does
        // not return, so the second check still runs but matches nothing.
        if(Objects.equals(tipoAcesso, "COLABORADOR")){
            if (!editTextLogin.getText().toString().isEmpty() && !editTextSenha.getText().toString().isEmpty()){
                loadExibe();
                RequestQueue queue = Volley.newRequestQueue(LoginActivity.this);
                // Uri.encode escapes characters such as '@' and '&' so they cannot split the query
                // string.
                String url = "https://api.exemplo.example/appOffline/buscarDadosLogin?email="+Uri.encode(editTextLogin.getText().toString())+"&senha="+Uri.encode(editTextSenha.getText().toString());
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Only the first element of the reply array is read. An empty array throws
                        // JSONException and lands in the generic error toast.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        // These values are gathered before situacao is checked, so every key read
                        // here must exist even in a refusal reply. Otherwise JSONException
                        // replaces the specific message with the generic one.
                        ContentValues valores = new ContentValues();//Matriz do Usuário
                        valores.put("idMatriz", jsonObject.getString("id_fk"));
                        valores.put("idColaborador", jsonObject.getString("id_usuario"));
                        valores.put("nomeLoja", jsonObject.getString("nome_loja"));
                        valores.put("nivelAcesso", jsonObject.getString("nivel_acesso"));
                        valores.put("nome", jsonObject.getString("nome"));
                        valores.put("sobreNome", jsonObject.getString("sobrenome"));
                        valores.put("email", jsonObject.getString("email"));
                        valores.put("funcao_epi", jsonObject.getString("f_controle_epi"));
                        valores.put("funcao_checklist", jsonObject.getString("f_checklist"));
                        valores.put("funcao_patrimonio", jsonObject.getString("f_patrimonio"));
                        valores.put("tipoAcesso", tipoAcesso);
                        valores.put("statusSincronizar", 1);
                        valores.put("statusChecklist", 1);
                        valores.put("statusPatrimonio", 1);//Finaliza matriz do Usuário

                        // The checks run in this order: emailInvalido, loginBloqueado,
                        // senhaInvalida, naoAutorizado. Any other value counts as success.
                        if(!jsonObject.getString("situacao").equals("emailInvalido")){
                            if(!jsonObject.getString("situacao").equals("loginBloqueado")){
                                if(!jsonObject.getString("situacao").equals("senhaInvalida")){
                                    if (!jsonObject.getString("situacao").equals("naoAutorizado")){

                                        DbHelper dbHelper = new DbHelper(LoginActivity.this);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // Dashboard reads funcao_epi, funcao_checklist,
                                        // funcao_patrimonio and idColaborador from this row to
                                        // decide which buttons to show.
                                        db.insert("tabelalogin", null, valores);
                                        dbHelper.close();

                                        Intent intent = new Intent(LoginActivity.this, Dashboard.class);
                                        startActivity(intent);
                                        // finish takes the login screen off the back stack, so
                                        // Back from the dashboard does not return to it.
                                        finish();

                                    }else {
                                        loadOculta();
                                        Toast.makeText(LoginActivity.this, "Somente o perfil colaborador pode acessar!", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    loadOculta();
                                    Toast.makeText(LoginActivity.this, "Senha inválida!", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                loadOculta();
                                Toast.makeText(LoginActivity.this, "Sem permissão para acessar!", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            loadOculta();
                            Toast.makeText(LoginActivity.this, "E-mail inválido!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        loadOculta();
                        // Reached when the reply is not a JSON array or a field read above is
                        // missing.
                        Toast.makeText(this, "E-mail ou Senha inválidos2!", Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
                    loadOculta();
                    Toast.makeText(LoginActivity.this, "Erro! Verifique se você está conectado a internet.", Toast.LENGTH_SHORT).show();
                });
                queue.add(stringRequest);

            } else {
                // Reached when the e-mail or the password is empty; no request is sent.
                loadOculta();
                Toast.makeText(LoginActivity.this, "Os campos E-mail e Senha são obrigatórios!", Toast.LENGTH_SHORT).show();
            }
        }

        if(Objects.equals(tipoAcesso, "EMPREGADO")){

            // The CPF keeps its mask characters; only the surrounding spaces are removed.
            String cpf = editTextLogin2.getText().toString().trim();
            String senha = editTextSenha.getText().toString().trim();

            if (!cpf.isEmpty() && !senha.isEmpty()) {

                loadExibe();

                // The query string uses the untrimmed field text, while getParams below sends the
                // trimmed values in the POST body.
                String url = "https://api.exemplo.example/appDespesa/loginEmpregado?cpf="+Uri.encode(editTextLogin2.getText().toString())+"&senha="+Uri.encode(editTextSenha.getText().toString());

                RequestQueue requestQueue = Volley.newRequestQueue(this);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // The employee reply is an object whose dadosLogin array holds the account
                        // rows, unlike the e-mail path, which expects a bare array.
                        JSONArray dadosLogin = jsonResponse.getJSONArray("dadosLogin");



                        if (dadosLogin.length() == 0) {
                            loadOculta();
                            Toast.makeText(LoginActivity.this, "Não foi possível efetuar login!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONObject dadosColaborador = dadosLogin.getJSONObject(0);

                        String status = dadosColaborador.getString("status");
                        String funcao_despesa = dadosColaborador.getString("funcao_despesa");

                        // Only status "0" lets the login continue; any other value, e.g. "1", is
                        // reported as a blocked account.
                        if (!"0".equals(status)) {
                            loadOculta();
                            Toast.makeText(LoginActivity.this, "Conta bloqueada!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Only funcao_despesa "1" grants access on this path.
                        if (!"1".equals(funcao_despesa)) {
                            loadOculta();
                            Toast.makeText(LoginActivity.this, "Sem acesso!", Toast.LENGTH_SHORT).show();
                            return;
                        }


                        DbHelper dbHelper = new DbHelper(LoginActivity.this);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();

                        ContentValues dadosColaboradorDB = new ContentValues();
                        // Server fields map to local columns as written here, e.g.
                        // descricao_produto to nome_colaborador and codigo_ean to
                        // matricula_colaborador.
                        dadosColaboradorDB.put("idColaborador", dadosColaborador.getString("id_colaborador"));
                        dadosColaboradorDB.put("nome_colaborador", dadosColaborador.getString("descricao_produto"));
                        dadosColaboradorDB.put("matricula_colaborador", dadosColaborador.getString("codigo_ean"));
                        dadosColaboradorDB.put("data_registro", dadosColaborador.getString("data_registro"));
                        dadosColaboradorDB.put("id_matriz", dadosColaborador.getString("id_usuario"));
                        dadosColaboradorDB.put("local", dadosColaborador.getString("loja"));
                        dadosColaboradorDB.put("funcao", dadosColaborador.getString("funcao"));
                        dadosColaboradorDB.put("identificador", dadosColaborador.getString("identificador"));
                        dadosColaboradorDB.put("idColaboradorEpi", dadosColaborador.getString("id_estoque"));
                        dadosColaboradorDB.put("foto", dadosColaborador.getString("foto"));
                        dadosColaboradorDB.put("cpf", dadosColaborador.getString("cpf_colaborador"));

                        ContentValues dadosLoginDB = new ContentValues();
                        // The employee's login row gets a fixed idMatriz of 1 and no module flags.
                        dadosLoginDB.put("idMatriz", 1);
                        dadosLoginDB.put("tipoAcesso", tipoAcesso);

                        db.insert("tabelaapp", null, dadosColaboradorDB);

                        db.insert("tabelalogin", null, dadosLoginDB);
                        db.close();

                        // The two loads go on separate queues, and their replies can arrive in
                        // either order. Only carregarLancamento opens the next screen, and the
                        // progress bar stays visible until then.
                        carregarTipoLancamento();
                        carregarLancamento();

                        // This toast appears as soon as the rows are saved, before either load
                        // finishes.
                        Toast.makeText(LoginActivity.this, "Login realizado com sucesso!", Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        loadOculta();
                        Toast.makeText(LoginActivity.this, "Erro ao processar resposta do servidor.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }, error -> {
                    loadOculta();
                    // Volley calls this for network failures and for non-success HTTP status
                    // codes.
                    Toast.makeText(LoginActivity.this, "Erro de conexão: " + error.getMessage(), Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley sends these values as a form-encoded body because the request
                        // uses POST.
                        Map<String, String> params = new HashMap<>();
                        params.put("cpf", cpf);
                        params.put("senha", senha);
                        return params;
                    }
                };

                requestQueue.add(stringRequest);
            }else {
                loadOculta();
                // Reached when the CPF or the password is blank after trimming.
                Toast.makeText(LoginActivity.this, "CPF ou senha inválidos!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void carregarTipoLancamento(){
        // The CPF is read from the field again when this runs and appended without trimming or
        // encoding, mask characters included.
        String cpf = editTextLogin2.getText().toString();

        String url = "https://api.exemplo.example/appDespesa/tipoLancamento?cpf=" + cpf;

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        JSONArray tiposLancamento = jsonResponse.getJSONArray("dadosTiposLancamentos");

                        DbHelper dbHelper = new DbHelper(LoginActivity.this);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();

                        // All old entry types are deleted before the loop, so after a full pass
                        // the table holds only this reply's types.
                        db.delete("tabelaTipoLancamentos", null, null);
                        boolean salvou = false;

                        for (int i = 0; i < tiposLancamento.length(); i++) {
                            JSONObject lancamento = tiposLancamento.getJSONObject(i);
                            String tipoLancamento = lancamento.getString("tipoLancamento");

                            // Blank types are skipped. Example: a reply of "A", "", "B" stores two
                            // rows and sets salvou.
                            if (!tipoLancamento.isEmpty()) {
                                ContentValues values = new ContentValues();
                                values.put("tipoLancamento", tipoLancamento);

                                db.insert("tabelaTipoLancamentos", null, values);
                                salvou = true;
                            }
                        }

                        db.close();

                        // salvou is true when at least one row was stored, and it picks between
                        // the two messages.
                        if (salvou) {
                            Toast.makeText(LoginActivity.this, "Tipos de lançamentos carregados com sucesso!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "Nenhum tipo de lançamento encontrado.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Reached when the reply is not an object with a dadosTiposLancamentos
                        // array or an element lacks tipoLancamento.
                        Toast.makeText(LoginActivity.this, "Erro ao processar dados do servidor.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                },
                error -> {
                    // Erro na requisição
                    Toast.makeText(LoginActivity.this, "Erro ao carregar tipos de lançamentos: " + error.getMessage(), Toast.LENGTH_LONG).show();
                    // No screen change happens here, so the user stays on the login screen.
                    error.printStackTrace();
                });

        requestQueue.add(stringRequest);
    }

    public void carregarLancamento(){
        String cpf = editTextLogin2.getText().toString();

        String url = "https://api.exemplo.example/appDespesa/lancamentos?cpf=" + cpf;

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Existing rows in tabelaLancamentos are not deleted first, so every kept
                        // reply row is appended.
                        JSONArray dadosLancamentos = jsonResponse.getJSONArray("dadosLancamentos");

                        DbHelper dbHelper = new DbHelper(LoginActivity.this);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();

                        boolean salvou = false;

                        // The database is opened before this check but closed only inside it, when
                        // the array has rows.
                        if (dadosLancamentos.length() > 0) {
                            for (int i = 0; i < dadosLancamentos.length(); i++) {
                                JSONObject lancamento = dadosLancamentos.getJSONObject(i);
                                // Entries with a blank tipoLancamento are skipped. Each kept entry
                                // must still have every field read below, or the JSONException
                                // branch runs.
                                String tipoLancamento = lancamento.getString("tipoLancamento");

                                if (!tipoLancamento.isEmpty()) {
                                    ContentValues values = new ContentValues();

                                    values.put("idGerente", lancamento.getString("idGerente"));
                                    values.put("nomeColaborador", lancamento.getString("nomeColaborador"));
                                    values.put("cpfColaborador", lancamento.getString("cpfColaborador"));
                                    values.put("numero", lancamento.getString("numero"));
                                    values.put("unidade", lancamento.getString("unidade"));
                                    values.put("tipoLancamento", lancamento.getString("tipoLancamento"));
                                    values.put("dataLancamento", lancamento.getString("dataLancamento"));
                                    values.put("dataDocumento", lancamento.getString("dataDocumento"));
                                    values.put("valorDocumento", lancamento.getString("valorDocumento"));
                                    values.put("outrasInformacoes", lancamento.getString("outrasInformacoes"));
                                    values.put("identificador", lancamento.getString("identificador"));
                                    values.put("endereco", lancamento.getString("endereco"));
                                    values.put("municipio", lancamento.getString("municipio"));
                                    values.put("regiao", lancamento.getString("regiao"));
                                    values.put("estado", lancamento.getString("estado"));
                                    values.put("valorPrevisto", lancamento.getString("valorPrevisto"));
                                    values.put("documento", lancamento.getString("documento"));
                                    values.put("documento2", lancamento.getString("documento2"));
                                    values.put("assinatura", lancamento.getString("assinatura"));
                                    values.put("cnpj", lancamento.getString("cnpj"));
                                    values.put("cep", lancamento.getString("cep"));
                                    values.put("fornecedor", lancamento.getString("fornecedor"));
                                    // The server key qtd_despesa is stored in the qtdDespesa
                                    // column.
                                    values.put("qtdDespesa", lancamento.getString("qtd_despesa"));
                                    // Rows loaded from the server get sincronizado 2.
                                    values.put("sincronizado", 2);

                                    db.insert("tabelaLancamentos", null, values);
                                    salvou = true;
                                }
                            }
                            db.close();
                        }

                        // The next screen opens whether or not any entry was stored, and the
                        // message below then reports which case happened.
                        Intent intent = new Intent(LoginActivity.this, MainColaborador.class);
                        startActivity(intent);
                        finish();

                        if (salvou) {
                            Toast.makeText(LoginActivity.this, "Lançamentos carregados com sucesso!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "Sem dados para carregar!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Logs the raw reply so the unparsed response can be inspected, then still
                        // moves on to MainColaborador.
                        Log.d("DEBUG_RESPONSE", "Resposta do servidor: " + response);

                        Toast.makeText(LoginActivity.this, "Erro!", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(LoginActivity.this, MainColaborador.class);
                        startActivity(intent);
                        finish();
                    }
                },
                error -> error.printStackTrace());

        requestQueue.add(stringRequest);
    }
    /**
     * Paired with loadOculta, which the failure branches in logar call so the bar is hidden after
     * a refusal.
     */
    public void loadExibe(){
        LoadingBar.setVisibility(View.VISIBLE);
    }

    public void loadOculta(){
        LoadingBar.setVisibility(View.GONE);
    }


}
