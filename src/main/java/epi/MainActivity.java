/*
 * Keeps the locally stored EPI records for the logged-in matriz in a list, refreshes the local
 * SQLite tables from the server and sends locally pending rows back. The login fields read from
 * tabelalogin in onCreate feed every request URL. Loading runs as a chain of Volley callbacks:
 * carregarDadosLocais fills tabelaapp, carregarListaEpis fills tabelalistaepi, and then either
 * carregarEpisColaborador with verificarEPIs or carregarEpisColaboradorStatus2 fills tabelaepi.
 * Sending runs as a second chain: sincronizarOnline, sincronizarServidorOnline,
 * sincronizarFotoColaborador, sincronizarFotoOnline. Rows written from the server get sincronizado
 * 2, uploads pick rows with sincronizado 1, and a successful upload sets them to 2.
 */
package epi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.SearchView;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListaRegistroAdapter;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single activity holds the login data, the list adapter and the mode flag tipo. Every network
 * callback runs on the main thread and reads these fields when the reply arrives, not when the
 * request was made.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The login fields are set once in onCreate from the first row of tabelalogin. If that table
     * is empty they stay null, and Java string concatenation then puts the text "null" into the
     * URLs and the account toast.
     */
    String idMatriz;
    String idColaborador;
    String nomeLoja;
    String nivelAcesso;
    String nome;
    String sobreNome;
    String email;
    int id_2 = 0;
    /**
     * This is a shared handle that many methods reassign: each one opens "bancoapp", uses it and
     * closes it. The field never holds a database that stays open between calls.
     */
    private SQLiteDatabase bancoDados;

    /**
     * One bar is shared by both chains. Whichever callback calls loadOculta first hides it for all
     * of them.
     */
    private ProgressBar LoadingBar;

    /**
     * Base URL for the GET endpoints, with the endpoint name and query string appended directly.
     * The two POST endpoints come from string resources instead.
     */
    String URL = "https://server.example/appOffline/";

    RecyclerView listarDados;
    ArrayList<Dados> listaArrayDados;
    ListaRegistroAdapter adapter;

    /**
     * Starts as "1" and becomes "2" after the reload menu item. carregarListaEpis uses it to pick
     * the next download, the tabelaepi writers use it to choose between update-or-insert and plain
     * insert, and verificarEPIs sends it to the server.
     */
    String tipo = "1"; //CARREGAR DADOS LOCAL E ONLINE

    /**
     * One queue for every download and upload of this screen, so its dispatcher threads are
     * started once per process and not again on each call.
     */
    static RequestQueue filaRequisicoes;

    /**
     * Order matters here. The login row must be read before the adapter, verificaSituacaoLogin and
     * any later request use idMatriz or idColaborador.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (filaRequisicoes == null) filaRequisicoes = Volley.newRequestQueue(getApplicationContext());

// Define a cor da barra de navegação do sistema
        getWindow().setNavigationBarColor(Color.parseColor("#0C5375"));

        LoadingBar = findViewById(R.id.progressBar);
        listarDados = findViewById(R.id.listarDados);

        // On an empty tabelalogin, moveToFirst returns false and getString throws. The catch
        // leaves every login field null and startup continues.
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            Cursor cursor = bancoDados.rawQuery("SELECT idMatriz, idColaborador, nomeLoja, nivelAcesso, nome, sobreNome, email FROM tabelalogin", null);

            cursor.moveToFirst();

            idMatriz = cursor.getString(0);
            idColaborador = cursor.getString(1);
            nomeLoja = cursor.getString(2);
            nivelAcesso = cursor.getString(3);
            nome = cursor.getString(4);
            sobreNome = cursor.getString(5);
            email = cursor.getString(6);

            //fechar banco de dados
            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list shows whatever DbRegistros.exibirDados returns for idMatriz, so it reflects
        // only local data until a download finishes and listarTudo rebuilds it.
        listarDados.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros dbRegistros = new DbRegistros(MainActivity.this);

        listaArrayDados = new ArrayList<>();

        adapter = new ListaRegistroAdapter(dbRegistros.exibirDados(idMatriz));
        listarDados.setAdapter(adapter);

        // Starts an asynchronous status check that can log the user out after the screen is
        // already shown.
        verificaSituacaoLogin();

        // Schedules the repeating broadcast on every creation of this activity, not only the first
        // one.
        initAlarm();


        // Waits 2000 ms on the main looper and then decides whether to download automatically.
        // This happens only when statusSincronizar is 1 and neither tabelaepi nor tabelalistaepi
        // has rows with sincronizado = 1, so pending local changes are never overwritten by this
        // automatic path.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            try {

                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                Cursor c = bancoDados.rawQuery("SELECT statusSincronizar FROM tabelalogin", null);
                c.moveToFirst();
                bancoDados.close();
                // statusSincronizar is 1 before the first automatic load. verificarEPIs and
                // isOnline3 set it to 2, which switches this delayed load off for later starts.
                int okSync = c.getInt(0);

                if (okSync == 1) {
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    Cursor cE = bancoDados.rawQuery("SELECT idEpi FROM tabelaepi WHERE sincronizado = 1", null);
                    cE.moveToFirst();
                    // getCount is the number of pending rows, for example 3 unsent deliveries. Any
                    // value above 0 blocks the automatic download.
                    int cAppEpi = cE.getCount();

                    Cursor cLE = bancoDados.rawQuery("SELECT idListaEpi FROM tabelalistaepi WHERE sincronizado = 1", null);
                    cLE.moveToFirst();
                    int cAppEpiList = cLE.getCount();
                    bancoDados.close();

                    // SEM REGISTROS PENDENTES: CARREGAR DADOS DO SERVIDOR
                    if (cAppEpi <= 0 && cAppEpiList <= 0 && okSync != 2) {
                        // The network probe and the start of the download chain run here on the
                        // main thread, because the handler posts to the main looper.
                        isOnline3();
                    }
                }

            } catch (Exception e) {
                // Any failure is swallowed, for example when tabelalogin has no row. The automatic
                // load is then simply skipped.
                e.toString();
            }
        }, 2000);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Turning off decor fitting lets the layout draw behind the system bars. The inset
        // listener below then has to size the top bar and the bottom padding itself.
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // Returning CONSUMED stops the insets at rootLayout, so child views never receive them and
        // only the two adjustments below apply.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, windowInsets) -> {
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Ajusta a altura da barra topo igual à altura da barra de status do sistema
            ViewGroup.LayoutParams layoutParams = statusBarBackground.getLayoutParams();
            // The top view takes the status bar inset as its height in pixels. For example, an
            // inset of 63 px makes statusBarBackground 63 px tall, and the bottom padding likewise
            // equals the navigation bar inset.
            layoutParams.height = statusBars.top;
            statusBarBackground.setLayoutParams(layoutParams);

            // Ajusta o padding da barra de navegação (inferior)
            v.setPadding(0, 0, 0, navigationBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Starts a new Dashboard without finishing this activity, so this activity stays on the back
     * stack below it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Retornar para a activity "Dashboard"
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
        return true;
    }


    //INICIAR O ALARME AO CAREGAR A ACTIVITY MAIN
    private void initAlarm() {
        //CRIANDO CALENDÁRIO COM DATA E HORA DE AGORA
        Calendar calendar = Calendar.getInstance();
        // The first trigger is 5000 ms from now and it then repeats every 5000 ms with RTC_WAKEUP.
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // target, so a recreated activity replaces the previous broadcast instead of adding
        // another one. The platform may deliver repeating alarms this short later or less often
        // than asked.
        calendar.setTimeInMillis(System.currentTimeMillis());

        //CALENDÁRIO ATRIBUIDO A DATA E HORA FINAL
        calendar.add(Calendar.MILLISECOND, 5000);

        //CRIANDO O ALARME
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        //PENDING INTENT (QUAL RECEIVER IREMOS UTILIZAR
        PendingIntent pi = PendingIntent.getBroadcast(this, 2023, new Intent(this, MyBroadcastReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        //ALARME ABORDA MODO RTC, INFORMA DATA E HORA,
        // DEFINE O TEMPO DE REPETIÇÃO DE 5 SEGUNDOS, E O PONTER DE INTENT CRIADO (O RECEIVER)
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 5000, pi);
    }

    /**
     * Builds a new adapter from the database each time, so any search filter applied to the old
     * adapter is lost. The search listener reads the adapter field on every keystroke, so it
     * filters the new adapter.
     */
    public void listarTudo() {
        DbRegistros dbRegistros = new DbRegistros(MainActivity.this);
        listaArrayDados = new ArrayList<>();

        adapter = new ListaRegistroAdapter(dbRegistros.exibirDados(idMatriz));
        listarDados.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Pegar o menu
        getMenuInflater().inflate(R.menu.menu_principal, menu);

        // Procurar o item "busca" do menu
        MenuItem menuItem = menu.findItem(R.id.busca);
        SearchView searchView = (SearchView) menuItem.getActionView();

        // The listener passes every change in the query text, including an empty string after
        // clearing, straight to adapter.filtrado.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.filtrado(s);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The result of super is returned even for handled items, so no branch reports the click as
     * consumed by this method.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // tabelaepi is cleared only when the user answers "Sim" in the confirmation dialog. Setting
        // tipo to "2" right after the dialog is shown still takes effect before any reply, because
        // the download starts only from the dialog's button.
        if (id == R.id.btnCarregar) {
            carregarDadosLocal();
            tipo = "2";
        } else if (id == R.id.btnSync) {
            sincronizar();
        } else if (id == R.id.btnConta) {
            conta();
        } else if (id == R.id.btnLogout) {
            confirmarLogout();
        } else if (id == R.id.btnAddEpi) {
            adicionarNovoEpi();
        } else if (id == R.id.btnDashboard) {
            voltarParaDashboard();
        } else if (id == R.id.versao) {
            versao();
        }
        return super.onOptionsItemSelected(item);
    }

    public void voltarParaDashboard() {
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
    }

    /**
     * The new screen receives the logged-in idColaborador as "ID" and the matriz as "IDMatriz".
     */
    public void adicionarNovoEpi() {
        Intent intent = new Intent(this, AdicionarEpiLista.class);
        intent.putExtra("ID", idColaborador);
        intent.putExtra("IDMatriz", idMatriz);

        startActivity(intent);
    }


    /**
     * The empty string at the front forces string concatenation, so null name parts print as
     * "null".
     */
    public void conta() {
        CharSequence texto = "" + nome + " " + sobreNome + "\n" + email;
        int duracao = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(this, texto, duracao);
        toast.show();
    }

    /**
     * The login row is removed first, then every data table, so LoginActivity finds no stored
     * session. finish() keeps Back from returning to this screen.
     */
    public void deslogarDoApp() {
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        bancoDados.execSQL("DELETE FROM tabelalogin");
        deletarDadosLocalDeslogar();

        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The network counts as absent only when Wi-Fi and mobile both report not connected and there
     * is no usable active network. Otherwise a TCP connect to port 53 on a fixed public host, with
     * a 2000 ms timeout, must succeed before the download chain starts.
     */
    public boolean isOnline1() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // getNetworkInfo can return null, for example for TYPE_WIFI on hardware without Wi-Fi.
            // The resulting NullPointerException is caught below and also treated as offline.
            if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && !connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() && (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected())) {
                semConexao();
                return false;
            } else {

                try {
                    if (android.os.Build.VERSION.SDK_INT > 9) {
                        // permitAll lets the socket connect run on the calling thread, here the
                        // main thread, without StrictMode rejecting network access there.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }

                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();


                    // true means only that the first request was queued. Success or failure of the
                    // download is reported later by the Volley callbacks.
                    carregarDadosLocais();
                    return true;


                } catch (IOException e) {
                    semConexao();

                }
                return false;
            }
        } catch (NullPointerException e) {
            semConexao();
        }
        return false;
    }

    /**
     * Uses the same two-step connectivity probe as isOnline1, but on success it starts the upload
     * chain.
     */
    public boolean isOnline2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && !connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() && (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected())) {
                semConexao();
                return false;
            } else {

                try {
                    if (android.os.Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }

                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();


                    sincronizarOnline();
                    return true;


                } catch (IOException e) {
                    semConexao();

                }
                return false;
            }
        } catch (NullPointerException e) {
            semConexao();
        }
        return false;
    }

    /**
     * Used by the automatic start-up load. When offline it shows no dialog and sets
     * statusSincronizar to 2, so the delayed check in onCreate will not try again on later starts.
     */
    public boolean isOnline3() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && !connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() && (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected())) {

                //SEM CONEXÃO ATUALIZAR TABELA LOGIN PARA STATUS 2
                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                bancoDados.execSQL("UPDATE tabelalogin SET statusSincronizar = 2 ");
                bancoDados.close();


                return false;


            } else {

                try {
                    if (android.os.Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }

                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();

                    //COM CONEXÃO CARREGAR DADOS DO SERVIDOR
                    carregarDadosLocais();

                    return true;


                } catch (IOException e) {

                    //SEM CONEXÃO ATUALIZAR TABELA LOGIN PARA STATUS 2
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    bancoDados.execSQL("UPDATE tabelalogin SET statusSincronizar = 2 ");
                    bancoDados.close();

                }
                // Reached only after an IOException from the probe socket, once the status has
                // already been set to 2.
                return false;
            }
        } catch (NullPointerException e) {
            //SEM CONEXÃO ATUALIZAR TABELA LOGIN PARA STATUS 2
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            bancoDados.execSQL("UPDATE tabelalogin SET statusSincronizar = 2 ");
            bancoDados.close();
        }
        return false;
    }

    /**
     * The button has an empty listener. The dialog closes by itself when the button is tapped, and
     * nothing else is retried.
     */
    public void semConexao() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Sem conexão!");
        builder.setIcon(R.drawable.sem_conexao);
        builder.setMessage("Verifique a conexão com a internet e tente novamente.");

        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Asks before reloading. Only "Sim" clears tabelaepi and runs the probe in isOnline1, which
     * then starts carregarDadosLocais.
     */
    public void carregarDadosLocal() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Atualizar aplicativo");
        builder.setIcon(R.drawable.sincronizado);
        builder.setMessage("Deseja atualizar o aplicativo com informações do servidor? Certifique-se de está conectado a internet.");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                limparTabelaEPI();
                isOnline1();

            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    //CARREGAR TODOS OS DADOS PARA O APLICATIVO
    public void carregarDadosLocais() {
        // idMatriz is appended without URL encoding, so a null login gives "idGerente=null".
        String urlCarregar = URL + "sincronizarOffline?idGerente=" + idMatriz;

        // The bar shown here is hidden only by the error listener below or at the end of the
        // download chain.
        loadExibe();
        RequestQueue fila = filaRequisicoes;

        // tabelaapp is replaced as a whole inside one transaction. If parsing fails after the
        // delete, endTransaction runs without setTransactionSuccessful, which rolls back the
        // delete and keeps the old rows. If the reply is not a JSON object, db is still null and
        // nothing is touched.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlCarregar, response -> {
            SQLiteDatabase db = null;

            try {
                // Converte a resposta para JSONObject
                JSONObject responseObject = new JSONObject(response);
                JSONArray dadosOnline = responseObject.getJSONArray("dadosOnline");

                // Abre o banco de dados uma vez
                db = new DbHelper(MainActivity.this).getWritableDatabase();

                // Inicia uma transação
                db.beginTransaction();

                // Limpar a tabela antes de inserir novos dados
                db.delete("tabelaapp", null, null);

                // Itera sobre os dados recebidos
                for (int i = 0; i < dadosOnline.length(); i++) {
                    JSONObject dado = dadosOnline.getJSONObject(i);

                    ContentValues values = new ContentValues();
                    // optString returns "" for a missing key, so an incomplete object still
                    // inserts a row with empty text. The JSON keys do not match the column names,
                    // for example "codigo_ean" goes into matricula_colaborador, so both sides must
                    // change together.
                    values.put("idColaborador", dado.optString("id_colaborador"));
                    values.put("nome_colaborador", dado.optString("descricao_produto"));
                    values.put("matricula_colaborador", dado.optString("codigo_ean"));
                    values.put("data_registro", dado.optString("data_registro"));
                    values.put("id_matriz", dado.optString("id_usuario"));
                    values.put("local", dado.optString("loja"));
                    values.put("funcao", dado.optString("funcao"));
                    values.put("identificador", dado.optString("identificador"));
                    values.put("idColaboradorEpi", dado.optString("id_estoque"));
                    values.put("foto", dado.optString("foto"));
                    values.put("cpf", dado.optString("cpf_colaborador")); // Adiciona o campo CPF

                    db.insert("tabelaapp", null, values);
                }

                // Sucesso! Comita a transação
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Finaliza a transação e fecha o banco de dados
                if (db != null) {
                    try {
                        // endTransaction commits only if setTransactionSuccessful was reached.
                        // Otherwise it rolls back everything since beginTransaction.
                        db.endTransaction();
                    } catch (Exception ignored) {
                    }
                    db.close();
                }
            }

            // Executa a próxima etapa fora do bloco try/catch
            carregarListaEpis();
        }, error -> {
            // A network error ends the chain here, and the bar is hidden.
            loadOculta();
            Toast.makeText(MainActivity.this, "Erro ao carregar dados", Toast.LENGTH_SHORT).show();
        });

        fila.add(stringRequest);
    }

    //CARREGAR NOVOS ITENS DA LISTA DE EPI
    public void carregarListaEpis() {
        // Note the lowercase "idmatriz" query key here, while the other endpoints use idGerente.
        String urlCarregarListaEpi = URL + "sincronizarListaEpiOffline?idmatriz=" + idMatriz;

        RequestQueue fila = filaRequisicoes;

        // Uses the same transactional replace as tabelaapp. Each row gets sincronizado 2, so the
        // pending count in onCreate ignores rows that came from the server. A network error only
        // prints the trace and the chain stops there.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlCarregarListaEpi, response -> {

            SQLiteDatabase db = null;


            try {
                JSONObject responseObject = new JSONObject(response);
                JSONArray dadosOnline = responseObject.getJSONArray("dadosOnline");
                db = new DbHelper(MainActivity.this).getWritableDatabase();
                db.beginTransaction();

                //LIMPAR A TABELA ANTES DE COLOCAR AS NOVAS INFOS DA LISTA DE EPI
                db.delete("tabelalistaepi", null, null);

                for (int i = 0; i < dadosOnline.length(); i++) {
                    JSONObject dado = dadosOnline.getJSONObject(i);


                    ContentValues values = new ContentValues();
                    values.put("id_matriz", dado.optString("id_matriz"));
                    values.put("equipamento", dado.optString("equipamento"));
                    values.put("validade", dado.optString("validade"));
                    values.put("numero_ca", dado.optString("numero_ca"));
                    values.put("tamanho", dado.optString("tamanho"));
                    values.put("variacaoEpi", dado.optString("variacao"));
                    values.put("codigoEpi", dado.optString("codigoEpi"));
                    values.put("descricao", dado.optString("descricao"));
                    values.put("numero_processo", dado.optString("numero_processo"));
                    values.put("cnpj_fabricante", dado.optString("cnpj_fabricante"));
                    values.put("fabricante", dado.optString("fabricante"));
                    values.put("natureza", dado.optString("natureza"));
                    values.put("marcacao", dado.optString("marcacao"));
                    values.put("referencia", dado.optString("referencia"));
                    values.put("cor", dado.optString("cor"));
                    values.put("laudo", dado.optString("laudo"));
                    values.put("restricao", dado.optString("restricao"));
                    values.put("observacao", dado.optString("observacao"));
                    values.put("cnpj_laboratorio", dado.optString("cnpj_laboratorio"));
                    values.put("laboratorio", dado.optString("laboratorio"));
                    values.put("numero_laudo", dado.optString("numero_laudo"));
                    values.put("norma_tecnica", dado.optString("norma_tecnica"));
                    values.put("identificador", dado.optString("identificador"));
                    values.put("sincronizado", 2);

                    db.insert("tabelalistaepi", null, values);

                }
                db.setTransactionSuccessful();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    try {
                        db.endTransaction();
                    } catch (Exception ignored) {
                    }
                    db.close();
                }
            }
            // With tipo "1", the next step is the update-or-insert load followed by verificarEPIs.
            // Any other tipo goes straight to the tipo=2 download, which ends the chain.
            if ("1".equals(tipo)) {
                carregarEpisColaborador();
            } else {
                carregarEpisColaboradorStatus2();
            }

        }, error -> error.printStackTrace());

        fila.add(stringRequest);
    }

    //LIMPAR A TABELAEPI
    public void limparTabelaEPI() {
        // Empties tabelaepi and removes its sqlite_sequence entry, so an AUTOINCREMENT key starts
        // again from 1. Both deletes share one transaction: if the second one throws, the first is
        // rolled back as well.
        SQLiteDatabase db = null;
        try {
            DbHelper dbHelper = new DbHelper(MainActivity.this);
            db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            db.delete("tabelaepi", null, null);
            db.delete("sqlite_sequence", "name=?", new String[]{"tabelaepi"});
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // Checking the transaction and open state keeps endTransaction and close from
                // being called on a handle that getWritableDatabase never fully delivered.
                if (db.inTransaction()) {
                    try {
                        db.endTransaction();
                    } catch (Exception handlerEx) {
                        handlerEx.printStackTrace();
                    }
                }
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }


    //CARREGAR DADOS DE EPI E INSERIR NO BANCO
    public void carregarEpisColaborador() {
        // Unlike the earlier loaders, it uses getString. A missing key throws JSONException and
        // ends the loop, and rows written before that stay because no transaction wraps the
        // inserts. verificarEPIs is then never called.
        String urlCarregarEpis = URL + "sincronizarEpiOffline?idGerente=" + idMatriz + "&tipo=1";

        RequestQueue fila = filaRequisicoes;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlCarregarEpis, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                SQLiteDatabase db = null;

                try {
                    JSONObject resposta = new JSONObject(response);
                    JSONArray jsonArray = resposta.getJSONArray("dadosOnline");
                    DbHelper dbHelper = new DbHelper(MainActivity.this);
                    db = dbHelper.getWritableDatabase();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        ContentValues valores = new ContentValues();
                        valores.put("idColaborador", jsonObject.getString("id_colaborador"));
                        valores.put("idColaboradorEntrega", jsonObject.getString("id_colaborador_entrega"));
                        valores.put("nomeColaborador", jsonObject.getString("nome_colaborador"));
                        valores.put("descricaoEpi", jsonObject.getString("descricao_epi"));
                        valores.put("qtdEpi", jsonObject.getString("quantidade_epi"));
                        valores.put("tamanhoEpi", jsonObject.getString("tamanho_epi"));
                        valores.put("caEpi", jsonObject.getString("ca"));
                        valores.put("matricula", jsonObject.getString("matricula_colaborador"));
                        valores.put("assinatura", jsonObject.getString("assinatura"));
                        valores.put("assinaturaTecnico", jsonObject.getString("assinaturaTecnico"));
                        valores.put("assinaturaUnidade", jsonObject.getString("assinaturaUnidade"));
                        valores.put("assinaturaDevolucao", jsonObject.getString("assinaturaDevolucao"));
                        valores.put("dataAssDevolucao", jsonObject.getString("dataAssDevolucao"));
                        valores.put("colaboradorDevolucao", jsonObject.getString("colaboradorDevolucao"));
                        valores.put("cpfColaboradorDevolucao", jsonObject.getString("cpfColaboradorDevolucao"));
                        valores.put("dataEntrega", jsonObject.getString("data_entrega"));
                        valores.put("idMatriz", jsonObject.getString("id_matriz"));
                        valores.put("identificadorEpi", jsonObject.getString("identificadorEpi"));
                        valores.put("validadeEpi", jsonObject.getString("validade_epi"));
                        valores.put("observacao", jsonObject.getString("observacao"));
                        valores.put("dataTroca", jsonObject.getString("data_devolucao"));
                        valores.put("local", jsonObject.getString("loja"));
                        valores.put("identificador", jsonObject.getString("identificador"));
                        valores.put("idColaboradorEpi", jsonObject.getString("idColaboradorEpi"));
                        valores.put("periodicidade", jsonObject.getString("periodicidade"));
                        valores.put("fotoEpi", jsonObject.getString("fotoEpi"));
                        valores.put("fotoEpiDevolucao", jsonObject.getString("fotoEpiDevolucao"));
                        valores.put("dataAssinatura", jsonObject.getString("dataAssinatura"));
                        valores.put("dataAssTecnico", jsonObject.getString("dataAssTecnico"));
                        valores.put("dataAssUnidade", jsonObject.getString("dataAssUnidade"));
                        valores.put("descartavel", jsonObject.getString("descartavel"));

                        valores.put("codigoEpi", jsonObject.getString("codigoEpi"));

                        // Every row from the server is stored as already synchronised (2) with
                        // qtdStatus 1, so only rows created on the device are picked up by
                        // sincronizarOnline.
                        valores.put("qtdStatus", 1);
                        valores.put("sincronizado", 2);

                        // With tipo "1", rows are matched by identificadorEpi: all matching rows
                        // are updated, and only when none match is a new row inserted. For
                        // example, two objects with the same identificadorEpi and no local match
                        // insert one row and then update it. With another tipo every object is
                        // inserted, which relies on tabelaepi having been emptied by
                        // limparTabelaEPI.
                        if (Objects.equals(tipo, "1")) {
                            String identificadorEpi = jsonObject.getString("identificadorEpi");
                            int linhasAfetadas = db.update("tabelaepi", valores, "identificadorEpi = ?", new String[]{identificadorEpi});

                            if (linhasAfetadas == 0) {
                                db.insert("tabelaepi", null, valores);
                            }
                        } else {
                            db.insert("tabelaepi", null, valores);
                        }
                    }

                    // The database is closed before verificarEPIs, because that step opens its own
                    // handles.
                    db.close();
                    verificarEPIs();

                } catch (JSONException ignored) {
                    // Exception ignorada
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
            }
        }, new Response.ErrorListener() {

            // Errors are ignored, so a failed request ends the chain silently.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        fila.add(stringRequest);
    }

    /**
     * Fetches the tipo=2 set and is the last step of a reload. It runs after carregarListaEpis
     * when tipo is not "1", or from verificarEPIs when the reply is "33".
     */
    public void carregarEpisColaboradorStatus2() {

        String urlCarregarEpis = URL + "sincronizarEpiOffline?idGerente=" + idMatriz + "&tipo=2";

        RequestQueue fila = filaRequisicoes;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlCarregarEpis, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                SQLiteDatabase db = null;

                try {
                    JSONObject resposta = new JSONObject(response);

                    JSONArray jsonArray = resposta.getJSONArray("dadosOnline");

                    DbHelper dbHelper = new DbHelper(MainActivity.this);
                    db = dbHelper.getWritableDatabase();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        ContentValues valores = new ContentValues();
                        valores.put("idColaborador", jsonObject.getString("id_colaborador"));
                        valores.put("idColaboradorEntrega", jsonObject.getString("id_colaborador_entrega"));
                        valores.put("nomeColaborador", jsonObject.getString("nome_colaborador"));
                        valores.put("descricaoEpi", jsonObject.getString("descricao_epi"));
                        valores.put("qtdEpi", jsonObject.getString("quantidade_epi"));
                        valores.put("tamanhoEpi", jsonObject.getString("tamanho_epi"));
                        valores.put("caEpi", jsonObject.getString("ca"));
                        valores.put("matricula", jsonObject.getString("matricula_colaborador"));
                        valores.put("assinatura", jsonObject.getString("assinatura"));
                        valores.put("assinaturaTecnico", jsonObject.getString("assinaturaTecnico"));
                        valores.put("assinaturaUnidade", jsonObject.getString("assinaturaUnidade"));
                        valores.put("assinaturaDevolucao", jsonObject.getString("assinaturaDevolucao"));
                        valores.put("dataAssDevolucao", jsonObject.getString("dataAssDevolucao"));
                        valores.put("colaboradorDevolucao", jsonObject.getString("colaboradorDevolucao"));
                        valores.put("cpfColaboradorDevolucao", jsonObject.getString("cpfColaboradorDevolucao"));
                        valores.put("dataEntrega", jsonObject.getString("data_entrega"));
                        valores.put("idMatriz", jsonObject.getString("id_matriz"));
                        valores.put("identificadorEpi", jsonObject.getString("identificadorEpi"));
                        valores.put("validadeEpi", jsonObject.getString("validade_epi"));
                        valores.put("observacao", jsonObject.getString("observacao"));
                        valores.put("dataTroca", jsonObject.getString("data_devolucao"));
                        valores.put("local", jsonObject.getString("loja"));
                        valores.put("identificador", jsonObject.getString("identificador"));
                        valores.put("idColaboradorEpi", jsonObject.getString("idColaboradorEpi"));
                        valores.put("periodicidade", jsonObject.getString("periodicidade"));
                        valores.put("fotoEpi", jsonObject.getString("fotoEpi"));
                        valores.put("fotoEpiDevolucao", jsonObject.getString("fotoEpiDevolucao"));
                        valores.put("dataAssinatura", jsonObject.getString("dataAssinatura"));
                        valores.put("dataAssTecnico", jsonObject.getString("dataAssTecnico"));
                        valores.put("dataAssUnidade", jsonObject.getString("dataAssUnidade"));
                        valores.put("descartavel", jsonObject.getString("descartavel"));

                        valores.put("codigoEpi", jsonObject.getString("codigoEpi"));
                        valores.put("qtdStatus", 1);
                        valores.put("sincronizado", 2);

                        // Even here the choice follows the current tipo. When called from
                        // verificarEPIs with tipo "1", existing rows with the same
                        // identificadorEpi are updated instead of duplicated.
                        if (Objects.equals(tipo, "1")) {
                            String identificadorEpi = jsonObject.getString("identificadorEpi");
                            int linhasAfetadas = db.update("tabelaepi", valores, "identificadorEpi = ?", new String[]{identificadorEpi});
                            if (linhasAfetadas == 0) {
                                db.insert("tabelaepi", null, valores);
                            }
                        } else {
                            db.insert("tabelaepi", null, valores);
                        }
                    }
                    db.close();

                    // Refreshing the list, hiding the bar and showing the toast happen only after
                    // every object parsed. A JSONException skips all three.
                    listarTudo();
                    loadOculta();
                    Toast.makeText(MainActivity.this, "Atualização realizada com sucesso!", Toast.LENGTH_SHORT).show();

                } catch (JSONException ignored) {
                    // Exception ignorada
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        fila.add(stringRequest);
    }

    public void verificarEPIs() {
        // tipo is sent as it stands when the reply arrives, "1" on this path.
        String urlVerificarEpis = URL + "verificarEPIs?idGerente=" + idMatriz + "&tipo=" + tipo;

        RequestQueue fila = filaRequisicoes;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlVerificarEpis, response -> {
            // A null body becomes "0", which takes the success branch below.
            String res = (response != null) ? response.trim() : "0";

            // The exact trimmed text "33" asks for the second download. Any other reply counts as
            // finished: statusSincronizar becomes 2 and the list is refreshed.
            if (("33").equals(res)) {
                carregarEpisColaboradorStatus2();
            } else {
                Toast.makeText(MainActivity.this, "Atualização realizada com sucesso!", Toast.LENGTH_SHORT).show();
                SQLiteDatabase db = null;
                try {
                    db = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    db.execSQL("UPDATE tabelalogin SET statusSincronizar = 2");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
                listarTudo();
                loadOculta();
            }
        }, error -> {
            // Only a toast is shown, and statusSincronizar keeps its value, so the automatic load
            // can run again on the next start.
            Toast.makeText(MainActivity.this, "Erro ao verificar EPIs. Sem conexão.", Toast.LENGTH_SHORT).show();
        });

        fila.add(stringRequest);
    }


    /**
     * Asks before uploading. "Sim" runs the probe in isOnline2, which starts sincronizarOnline.
     */
    public void sincronizar() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Sincronizar dados online");
        builder.setIcon(R.drawable.icon_sincronizar);
        builder.setMessage("Deseja sincronizar os registros com o servidor online? Certifique-se de está conectado a internet.");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOnline2();

            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    //SINCRONIZAR DADOS APENAS DO banco APP PARA O SERVIDOR
    public void sincronizarOnline() {
        // Collects every tabelaepi row with sincronizado = 1 into {"dadosApp":[...]}. Column
        // indexes 0 to 48 follow the SELECT list, so adding or moving a column means changing both
        // the query and the index. An empty result still sends an empty array.
        Cursor c = null;
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        try {
            c = bancoDados.rawQuery("SELECT idColaborador, idColaboradorEntrega, nomeColaborador, descricaoEpi, qtdEpi, tamanhoEpi, caEpi, matricula, assinatura, dataEntrega, idMatriz, identificadorEpi, validadeEpi, observacao, dataTroca, local, identificador, idColaboradorEpi, epi_numero_processo, epi_cnpj_fabricante, epi_fabricante, epi_natureza, epi_descricao, epi_marcacao, epi_referencia, epi_cor, epi_laudo, epi_restricao, epi_observacao, epi_cnpj_laboratorio, epi_laboratorio, epi_numero_laudo, epi_norma_tecnica, assinaturaTecnico, assinaturaUnidade, periodicidade, fotoEpi, dataAssinatura, dataAssTecnico, dataAssUnidade, descartavel, nomeTecnico, cpfTecnico, nomeUnidade, cpfUnidade, nomeColaboradorAss, cpfColaboradorAss, identificadorEpiLista, qtdStatus FROM tabelaepi WHERE sincronizado = 1", null);

            JSONArray dadosAppArray = new JSONArray();
            if (c != null && c.moveToFirst()) {
                do {
                    JSONObject obj = new JSONObject();
                    // JSONObject.put with a null value removes the key, so columns that are NULL
                    // in the database are left out of the object instead of being sent as null.
                    obj.put("idColaborador", c.getString(0));
                    obj.put("idColaboradorEntrega", c.getString(1));
                    obj.put("nomeColaborador", c.getString(2));
                    obj.put("descricaoEpi", c.getString(3));
                    obj.put("qtdEpi", c.getString(4));
                    obj.put("tamanhoEpi", c.getString(5));
                    obj.put("caEpi", c.getString(6));
                    obj.put("matricula", c.getString(7));
                    obj.put("assinatura", c.getString(8));
                    obj.put("dataEntrega", c.getString(9));
                    obj.put("idMatriz", c.getString(10));
                    obj.put("identificadorEpi", c.getString(11));
                    obj.put("validadeEpi", c.getString(12));
                    obj.put("observacao", c.getString(13));
                    obj.put("dataTroca", c.getString(14));
                    // The local column is sent under the key "lojaEpi", not "local".
                    obj.put("lojaEpi", c.getString(15));
                    obj.put("identificador", c.getString(16));
                    obj.put("idColaboradorEpi", c.getString(17));

                    obj.put("epi_numero_processo", c.getString(18));
                    obj.put("epi_cnpj_fabricante", c.getString(19));
                    obj.put("epi_fabricante", c.getString(20));
                    obj.put("epi_natureza", c.getString(21));
                    obj.put("epi_descricao", c.getString(22));
                    obj.put("epi_marcacao", c.getString(23));
                    obj.put("epi_referencia", c.getString(24));
                    obj.put("epi_cor", c.getString(25));
                    obj.put("epi_laudo", c.getString(26));
                    obj.put("epi_restricao", c.getString(27));
                    obj.put("epi_observacao", c.getString(28));
                    obj.put("epi_cnpj_laboratorio", c.getString(29));
                    obj.put("epi_laboratorio", c.getString(30));
                    obj.put("epi_numero_laudo", c.getString(31));
                    obj.put("epi_norma_tecnica", c.getString(32));
                    obj.put("assinaturaTecnico", c.getString(33));
                    obj.put("assinaturaUnidade", c.getString(34));
                    obj.put("periodicidade", c.getString(35));
                    obj.put("fotoEpi", c.getString(36));
                    obj.put("dataAssinatura", c.getString(37));
                    obj.put("dataAssTecnico", c.getString(38));
                    obj.put("dataAssUnidade", c.getString(39));
                    obj.put("descartavel", c.getString(40));

                    obj.put("nomeTecnico", c.getString(41));
                    obj.put("cpfTecnico", c.getString(42));
                    obj.put("nomeUnidade", c.getString(43));
                    obj.put("cpfUnidade", c.getString(44));
                    obj.put("nomeColaboradorAss", c.getString(45));
                    obj.put("cpfColaboradorAss", c.getString(46));
                    obj.put("identificadorEpiLista", c.getString(47));

                    obj.put("qtdStatus", c.getString(48));
                    dadosAppArray.put(obj);

                } while (c.moveToNext());
            }

            JSONObject objt = new JSONObject();
            objt.put("dadosApp", dadosAppArray);
            // This only queues the POST, so closing the cursor and database in finally does not
            // affect the request.
            sincronizarServidorOnline(objt.toString());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }
    }

    /**
     * The whole payload goes as one form field named "json". The trimmed reply "1" means saved,
     * "2" means server error and "3" means nothing to save. Any other text only hides the bar.
     */
    public void sincronizarServidorOnline(final String json) {


        loadExibe();
        RequestQueue fila = filaRequisicoes;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.URL_SINCRONIZAR_ONLINE), response -> {

            loadOculta();

            String res = (response != null) ? response.trim() : "";

            if (("1").equals(res)) {
                Toast.makeText(MainActivity.this, "Dados sincronizados com sucesso!", Toast.LENGTH_SHORT).show();
                SQLiteDatabase db = null;
                try {
                    db = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // Only the deliveries in the payload are set to 2, by their identificadorEpi, so a
                    // delivery saved while the request was in flight stays at 1.
                    JSONArray enviados = new JSONObject(json).getJSONArray("dadosApp");
                    for (int i = 0; i < enviados.length(); i++) {
                        db.execSQL("UPDATE tabelaepi SET sincronizado = 2 WHERE identificadorEpi = ?", new Object[]{enviados.getJSONObject(i).optString("identificadorEpi")});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
                // Photos are sent only after "1" or "3", so a failed record upload never sends
                // photos.
                sincronizarFotoColaborador();

            } else if (("2").equals(res)) {
                Toast.makeText(MainActivity.this, "Erro ao tentar sincronizar os dados!", Toast.LENGTH_SHORT).show();

            } else if (("3").equals(res)) {
                Toast.makeText(MainActivity.this, "Sem registros para sincronizar!", Toast.LENGTH_SHORT).show();
                sincronizarFotoColaborador();
                listarTudo();
            }

        }, error -> {

            loadOculta();
            Toast.makeText(MainActivity.this, "Erro ao tentar sincronizar os dados.", Toast.LENGTH_SHORT).show();

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("json", json);
                return params;
            }
        };

        fila.add(stringRequest);
    }

    //SINCRONIZAR FOTO DO COLABORADOR
    public void sincronizarFotoColaborador() {
        // Gathers every tabelaapp row with sincronizado = 1 as foto plus idColaboradorEpi under
        // "fotoColaborador". The POST is sent even when the array is empty.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            cursor = db.rawQuery("SELECT foto, idColaboradorEpi FROM tabelaapp WHERE sincronizado = 1", null);

            JSONArray dadosArray = new JSONArray();

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("foto", cursor.getString(0));
                        obj.put("idColaboradorEpi", cursor.getString(1));
                        dadosArray.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }

            JSONObject root = new JSONObject();
            root.put("fotoColaborador", dadosArray);
            sincronizarFotoOnline(root.toString());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Shows the bar again, because sincronizarServidorOnline hid it before calling this chain.
     * Only reply "1" changes data; "2" and "3" are accepted without effect.
     */
    public void sincronizarFotoOnline(final String foto) {


        loadExibe();
        RequestQueue fila = filaRequisicoes;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.URL_SINCRONIZAR_FOTO), response -> {

            loadOculta();

            String res = (response != null) ? response.trim() : "";

            if (("1").equals(res)) {
                SQLiteDatabase db = null;
                try {
                    db = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // Like the record upload, it marks only the rows in the payload, by their
                    // idColaboradorEpi.
                    JSONArray enviados = new JSONObject(foto).getJSONArray("fotoColaborador");
                    for (int i = 0; i < enviados.length(); i++) {
                        db.execSQL("UPDATE tabelaapp SET sincronizado = 2 WHERE idColaboradorEpi = ?", new Object[]{enviados.getJSONObject(i).optString("idColaboradorEpi")});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
            } else if (("2").equals(res)) {
            } else if (("3").equals(res)) {
            }

        }, error -> {
            loadOculta();
            Toast.makeText(MainActivity.this, "Erro ao tentar sincronizar os dados.", Toast.LENGTH_SHORT).show();

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("foto", foto);
                return params;
            }
        };

        fila.add(stringRequest);
    }

    /**
     * Asks for confirmation. Only "Sim" wipes the local tables through deletarDadosLocal.
     */
    public void confirmaExcluirTodos() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Excluir todos os registros");
        builder.setIcon(android.R.drawable.ic_menu_delete);
        builder.setMessage("Você realmente deseja excluir todos os registro?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletarDadosLocal();

            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    //METODO DE DELETAR REGISTROS//
    public void deletarDadosLocal() {
        // The eight DELETEs are not in a transaction and there is no catch. If one throws, for
        // example because a table is missing, the earlier deletes stay done, the exception
        // propagates and the list is not refreshed.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        try {
            //DELETAR DADOS DA TABELA APP
            bancoDados.execSQL("DELETE FROM tabelaapp");
            //DELETAR DADOS DA TABELA EPI
            bancoDados.execSQL("DELETE FROM tabelaepi");
            //DELETAR DADOS DA TABELA LISTA EPI
            bancoDados.execSQL("DELETE FROM tabelalistaepi");
            //DELETAR DADOS DA TABELA EQUIPAMENTO
            bancoDados.execSQL("DELETE FROM tabelaEquipamento");
            //DELETAR DADOS DA TABELA ITEM
            bancoDados.execSQL("DELETE FROM tabelaItem");
            //DELETAR DADOS DA TABELA CHECKLIST
            bancoDados.execSQL("DELETE FROM tabelachecklist");
            //DELETAR DADOS DA TABELA ASSINATURA
            bancoDados.execSQL("DELETE FROM tabelaAssinatura");
            //DELETAR DADOS DA TABELA PATRIMONIO
            bancoDados.execSQL("DELETE FROM tabelaPatrimonio");

            Toast.makeText(this, "Dados excluídos com sucesso!", Toast.LENGTH_SHORT).show();
        } finally {
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }
        // The rebuilt adapter reads the now empty tables, so the list shows nothing.
        listarTudo();
    }
    //MÉTODO DE DELETAR REGISTROS AO DESLOGAR O USUÁRIO DO APP
    public void deletarDadosLocalDeslogar() {
        // Uses the same eight deletes as deletarDadosLocal, without a toast or list refresh.
        // tabelalogin is not touched here, so callers must remove the login row themselves.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        try {
            //DELETAR DADOS DA TABELA APP
            bancoDados.execSQL("DELETE FROM tabelaapp");
            //DELETAR DADOS DA TABELA EPI
            bancoDados.execSQL("DELETE FROM tabelaepi");
            //DELETAR DADOS DA TABELA LISTA EPI
            bancoDados.execSQL("DELETE FROM tabelalistaepi");
            //DELETAR DADOS DA TABELA EQUIPAMENTO
            bancoDados.execSQL("DELETE FROM tabelaEquipamento");
            //DELETAR DADOS DA TABELA ITEM
            bancoDados.execSQL("DELETE FROM tabelaItem");
            //DELETAR DADOS DA TABELA CHECKLIST
            bancoDados.execSQL("DELETE FROM tabelachecklist");
            //DELETAR DADOS DA TABELA ASSINATURA
            bancoDados.execSQL("DELETE FROM tabelaAssinatura");
            //DELETAR DADOS DA TABELA PATRIMONIO
            bancoDados.execSQL("DELETE FROM tabelaPatrimonio");

        } finally {
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }

    }

    //ATIVAR LOADING BAR
    public void loadExibe() {
        // The bar is only toggled, never counted, so overlapping requests share one visible state.
        LoadingBar.setVisibility(View.VISIBLE);
    }

    //DESATIVAR LOADING BAR
    public void loadOculta() {
        LoadingBar.setVisibility(View.GONE);
    }

    //VERIFICA SITUAÇÃO DE COLABORADOR PARA LIBERAR O LOGIN
    public void verificaSituacaoLogin() {
        // Asks the server for the collaborator's status. A reply that is not a JSON array, an
        // empty array or a network error leaves the user logged in, because all of them are
        // ignored.
        RequestQueue fila = filaRequisicoes;
        String urlVerificarStatus = URL + "verificarStatus?idColaborador=" + idColaborador;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlVerificarStatus, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String situacao = jsonObject.getString("situacao");
                    //SE FOR IGUAL A 1 O COLABORADOR ESTÁ BLOQUEADO E É DESLOGADO
                    if (situacao.equals("1")) {
                        //LIMPAR DADOS // FAZER LOGOUT
                        DbHelper dbHelper = new DbHelper(MainActivity.this);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        db.delete("tabelalogin", null, null);

                        deletarDadosLocalDeslogar();

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                } catch (JSONException ignored) {
                    // Exception ignorada
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        fila.add(stringRequest);
    }

    /**
     * Asks before logging out. "Sim" runs deslogarDoApp, which clears all local data, including
     * unsent rows.
     */
    public void confirmarLogout() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Sair do aplicativo");
        builder.setIcon(R.drawable.logout);
        builder.setMessage("Você realmente deseja sair do aplicativo?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deslogarDoApp();

            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    public void versao() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            // The app queries its own package, so the lookup is expected to succeed. If it failed,
            // the checked exception is rethrown unchecked and the activity would crash.
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // A missing versionName makes the toast end in "null".
        CharSequence texto = "Você está usando a versão: " + packageInfo.versionName;
        int duracao = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(this, texto, duracao);
        toast.show();
    }
}
