/*
 * Manages the equipment list screen of a checklist app, which works offline against the local
 * SQLite database "bancoapp" and exchanges data with a web service. On start it reads the
 * signed-in user from tabelalogin, fills the RecyclerView from DbRegistros, checks with the server
 * whether the account must be logged out, and schedules a repeating broadcast. Two seconds later
 * it may run an automatic download. Downloading clears and refills the equipment, signature and
 * checklist tables through a chain of Volley requests, each started from the previous one's
 * success callback. Uploading sends checklists, then signatures, then equipment, each as one JSON
 * string in a POST form field, and the next step runs only after an accepted reply.
 */
package com.wv.gerenccia.checklist;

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
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;
import com.wv.gerenccia.ScanActivity;
import com.wv.gerenccia.adaptadores.ListarEquipamentoAdapter;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import epi.MyBroadcastReceiver;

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
 * Activity behind the equipment list. Most work runs on the UI thread: database calls, the socket
 * probes in the isOnline methods, and every Volley callback. The field bancoDados is shared by all
 * methods and is reopened and closed for almost every statement.
 */
public class MainEquipamentos extends AppCompatActivity {
    RecyclerView listaEquipamentos;
    FloatingActionButton novoEquipamento;
    /**
     * Copied from the first row of tabelalogin in onCreate and used afterwards to build request
     * URLs, to add "email" to uploaded checklist rows and for the account toast. If the table has
     * no row, the exception is caught and these fields stay null.
     */
    String idMatriz, idColaborador, nomeLoja, nivelAcesso, nome, sobreNome, email;
    /**
     * Holds the contents of the last barcode or QR scan, which is also passed to the adapter as a
     * filter.
     */
    String tvresult;
    /**
     * 0x0000ffff is 65535; onActivityResult accepts this code as well as the scanner library's own
     * request code.
     */
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;
    /**
     * Handle to "bancoapp" opened with openOrCreateDatabase. It is reassigned on every use, so no
     * method may count on it staying open between calls.
     */
    private SQLiteDatabase bancoDados;

    /**
     * Replaced by listarTudo each time the list is reloaded. The search box and the scanner both
     * call filtrado on whatever adapter is current at that moment.
     */
    ListarEquipamentoAdapter adapter;
    /**
     * Set to a fresh empty list whenever the adapter is rebuilt; the adapter takes its rows from
     * DbRegistros, not from this list.
     */
    ArrayList<Dados> listaArrayDados;
    private ProgressBar LoadingBar;

    /**
     * Base address for the checklist download endpoints; carregarDadosLocais, carregarAsinaturas
     * and carregarCheckList append a path and a query parameter to it. The upload URLs come from
     * string resources.
     */
    String URL = "https://app.example/appOfflineCheckList/";
    /**
     * Base address for the account status check in verificaSituacaoLogin.
     */
    String URLLogin = "https://app.example/appOffline/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_equipamentos);

        Window window = getWindow();
        // Lets the layout draw behind the system bars, so the insets listener below must supply
        // the spacing by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        int colorNavigationBar = Color.parseColor("#0C5375");
        window.setNavigationBarColor(colorNavigationBar);

        View rootView = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // Sizes the statusBarBackground view to the status bar inset and pads the root layout's
        // bottom by the navigation bar inset. For example, a 24 px status bar and a 48 px
        // navigation bar give the view a height of 24 and the root a bottom padding of 48.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBars.top;
            statusBarBackground.setLayoutParams(params);

            v.setPadding(0, 0, 0, navBar.bottom);

            // Returning CONSUMED stops the insets from reaching child views, so this listener
            // alone handles the spacing.
            return WindowInsetsCompat.CONSUMED;
        });

        LoadingBar = findViewById(R.id.progressBarEquipamento);
        listaEquipamentos = findViewById(R.id.listaEquipamentos);

        try {
            // Only the first row of tabelalogin is read, because moveToFirst is called and nothing
            // steps further. An empty table makes getString throw, and the catch below swallows
            // it.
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

            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // **INICIA A LISTA DO APP**
        listaEquipamentos.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros dbRegistros = new DbRegistros(this);

        listaArrayDados = new ArrayList<>();

        // Builds the first adapter straight from the local equipment table, so the screen works
        // with no network. listarTudo repeats these steps after a download or a local wipe.
        adapter = new ListarEquipamentoAdapter(dbRegistros.listar_equipamentos());
        listaEquipamentos.setAdapter(adapter);

        // Needs idColaborador, so it must come after the login row has been read above.
        verificaSituacaoLogin();

        // Sets the repeating alarm every time the activity is created; FLAG_CANCEL_CURRENT in
        // initAlarm replaces the earlier PendingIntent instead of adding another.
        initAlarm();

        // ** SINCRONIZA OS DADOS DE FORMA OFFLINE ENVIADO PARA O SERVIDOR***
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper 2000 ms after onCreate. A download starts only when
        // tabelalogin.statusChecklist is 1 and none of the four tables has a row with sincronizado
        // = 1. Rows with sincronizado = 1 have not been uploaded yet, and carregarDadosLocais
        // deletes the equipment, signature and checklist tables, so this check keeps pending rows
        // from being erased.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    Cursor cursor = bancoDados.rawQuery("SELECT statusChecklist FROM tabelalogin", null);
                    cursor.moveToFirst();
                    bancoDados.close();

                    int statusChecklist = cursor.getInt(0);

                    if (statusChecklist == 1) {
                        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                        // Counts the unsent rows in each table. A download proceeds only if all
                        // four counts are zero; for example, counts of 0, 0, 2 and 0 leave the
                        // local data as it is.
                        Cursor cursorEquipamento = bancoDados.rawQuery("SELECT idEquipamento FROM tabelaEquipamento WHERE sincronizado = 1", null);
                        cursorEquipamento.moveToFirst();
                        int numLinhasEquipamento = cursorEquipamento.getCount();

                        Cursor cursorItem = bancoDados.rawQuery("SELECT idItem FROM tabelaItem WHERE sincronizado = 1", null);
                        cursorItem.moveToFirst();
                        int numLinhasItem = cursorItem.getCount();

                        Cursor cursorCheckList = bancoDados.rawQuery("SELECT idCheckList FROM tabelachecklist WHERE sincronizado = 1", null);
                        cursorCheckList.moveToFirst();
                        int numLinhasCheckList = cursorCheckList.getCount();

                        Cursor cursorAssinatura = bancoDados.rawQuery("SELECT idAssinatura FROM tabelaAssinatura WHERE sincronizado = 1", null);
                        cursorAssinatura.moveToFirst();
                        int numLinhasAssinatura = cursorAssinatura.getCount();
                        cursorEquipamento.close();
                        cursorItem.close();
                        cursorCheckList.close();
                        cursorAssinatura.close();

                        bancoDados.close();

                        if (numLinhasEquipamento <= 0 && numLinhasItem <= 0 && numLinhasCheckList <= 0 && numLinhasAssinatura <= 0) {
                            if (statusChecklist != 2) {
                                Toast.makeText(MainEquipamentos.this, "Sincronizando os dados...", Toast.LENGTH_SHORT).show();
                                // Checks connectivity and starts carregarDadosLocais when the
                                // probe succeeds. On failure it sets statusChecklist to 2, which
                                // stops this automatic download until the column is set back to 1.
                                isOnline3();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a missing login row or a missing table, cancels
                    // the automatic download without any message to the user.
                    String erro = e.toString();
                }
            }
        }, 2000);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Opens the dashboard as a new activity; this screen is not finished, so it stays on the
        // back stack.
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
        return true;
    }

    private void initAlarm() {
        // The first alarm fires 5000 ms from now, and then again every 5000 ms.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MILLISECOND, 5000);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        // Request code 2024 identifies this PendingIntent. FLAG_CANCEL_CURRENT discards any
        // earlier one with the same code before this one is created, and FLAG_MUTABLE is one of
        // the mutability flags that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2024, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        // RTC_WAKEUP uses wall-clock time and can wake the device. setRepeating takes the start
        // time and the interval, both from above.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 5000, pendingIntent);
    }

    /**
     * Rebuilds the adapter from the current contents of the equipment table. It is called after a
     * finished download and after deletarDadosLocal, so the list shows the new table contents. Any
     * filter typed before is not kept, because a new adapter replaces the old one.
     */
    public void listarTudo() {
        DbRegistros dbRegistros = new DbRegistros(this);

        listaArrayDados = new ArrayList<>();

        adapter = new ListarEquipamentoAdapter(dbRegistros.listar_equipamentos());
        listaEquipamentos.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_equipamentos, menu);

        MenuItem menuItem = menu.findItem(R.id.busca);
        SearchView searchView = (SearchView) menuItem.getActionView();

        // Filters on every keystroke. Returning false leaves the SearchView's default handling in
        // place, and submitting does nothing extra because the filter already matches the typed
        // text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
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


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Routes each menu entry to its handler. Every branch falls through to super, whose result
        // is what gets returned.
        int i = item.getItemId();

        if (i == R.id.btnCarregar) {
            carregarDadosLocal();

        } else if (i == R.id.btnSync) {
            sincronizar();

        } else if (i == R.id.btnConta) {
            conta();

        } else if (i == R.id.btnLogout) {
            confirmarLogout();

        } else if (i == R.id.btnDashboard) {
            voltarParaDashboard();

        } else if (i == R.id.scanner) {
            chamarScan();

        } else if (i == R.id.versao) {
            versao();

        }
        return super.onOptionsItemSelected(item);
    }

    public void voltarParaDashboard() {
        Intent intent = new Intent(MainEquipamentos.this, Dashboard.class);
        startActivity(intent);
    }

    public void adicionarNovoEquipamento() {
        Intent intent = new Intent(MainEquipamentos.this, AdicionarEquipamento.class);
        startActivity(intent);
    }

    public void conta() {
        // Shows the name, surname and email cached from tabelalogin in onCreate.
        Toast.makeText(MainEquipamentos.this, nome + " " + sobreNome + "\n" + email, Toast.LENGTH_SHORT).show();

    }

    public void deslogarDoApp() {
        // Deletes the login row first, then all data tables, and then opens LoginActivity.
        // finish() removes this screen, so Back cannot return to it after logging out.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // rawQuery compiles the DELETE, and moveToFirst steps the cursor, which is what makes
        // SQLite run the statement.
        Cursor cursor = bancoDados.rawQuery("DELETE FROM tabelalogin", null);
        cursor.moveToFirst();
        deletarDadosLocalDeslogar();
        Intent intent = new Intent(MainEquipamentos.this, com.wv.gerenccia.LoginActivity.class);
        startActivity(intent);
        finish();
    }

    // VERIFICA SE TEM CONEXÃO ANTES DE SINCRONIZAR OS DADOS DO SERVIDOR PARA O USUÁRIO NO APP
    public boolean isOnline1() {
        // Used by the manual download. It first checks that Android reports a network, then opens
        // a real TCP connection. Only if both succeed does it call carregarDadosLocais and return
        // true. On any failure it shows the no-connection dialog and returns false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWIFI = wifiInfo.isConnected();
            // a rede móvel só é consultada quando o Wi-Fi não está conectado
            boolean isMOBILE = !isWIFI && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();

            // Also accepts any active network that is available and connected, which covers
            // connection types other than Wi-Fi and mobile.
            if (isWIFI || isMOBILE || (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())) {
                try {
                    // permitAll lets the probe socket below connect on the UI thread, which the
                    // default thread policy would reject. The relaxed policy stays in place for
                    // this thread afterwards.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    Socket socket = new Socket();
                    // A TCP connect to port 53 with a 2000 ms timeout, which can block the UI for
                    // up to two seconds. A refused or timed-out connect throws IOException and
                    // counts as offline.
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();
                    carregarDadosLocais();
                    return true;

                } catch (IOException e) {
                    semConexao();
                    return false;
                }
            } else {
                semConexao();
                return false;
            }

        } catch (NullPointerException e) {
            semConexao();
        }
        return false;
    }

    // VERIFICA SE TEM CONEXÃO ANTES DE SINCRONIZAR OS DADOS DO USUÁRIO NO APP COM O SERVIDOR
    public boolean isOnline2() {
        // Same checks as isOnline1, but a successful probe starts the upload chain through
        // sincronizarOnline instead of the download.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWIFI = wifiInfo.isConnected();
            // a rede móvel só é consultada quando o Wi-Fi não está conectado
            boolean isMOBILE = !isWIFI && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();

            if (isWIFI || isMOBILE || (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())) {
                try {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();
                    sincronizarOnline();
                    return true;

                } catch (IOException e) {
                    semConexao();
                    return false;
                }
            } else {
                semConexao();
                return false;
            }

        } catch (NullPointerException e) {
            semConexao();
        }
        return false;
    }

    public boolean isOnline3() {
        // Same checks as isOnline1, used only by the automatic download in onCreate. The only
        // difference is the failure path: instead of showing a dialog, every failure writes
        // statusChecklist = 2, so the user is not interrupted and the automatic attempt is not
        // repeated.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWIFI = wifiInfo.isConnected();
            // a rede móvel só é consultada quando o Wi-Fi não está conectado
            boolean isMOBILE = !isWIFI && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();

            if (isWIFI || isMOBILE || (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())) {
                try {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("gerenccia.probe.host", "8.8.8.8"), 53);
                    socket.connect(socketAddress, 2000);
                    socket.close();
                    carregarDadosLocais();
                    return true;

                } catch (IOException e) {
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // The UPDATE has no WHERE clause, so it changes every row of tabelalogin.
                    bancoDados.execSQL("UPDATE tabelalogin SET statusChecklist = 2 ");
                    bancoDados.close();
                    return false;
                }
            } else {
                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                bancoDados.execSQL("UPDATE tabelalogin SET statusChecklist = 2 ");
                bancoDados.close();
                return false;
            }

        } catch (NullPointerException e) {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            bancoDados.execSQL("UPDATE tabelalogin SET statusChecklist = 2 ");
            bancoDados.close();
        }
        return false;

    }

    public void semConexao() {
        // Informs the user only. The "Ok" button just closes the dialog and nothing is retried.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Sem conexão!");
        alert.setIcon(R.drawable.sem_conexao);
        alert.setMessage("Verifique a conexão com a internet e tente novamente.");

        alert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }

    // CARREGA OS DADOS DO SERVIDOR PARA O USUÁRIO NO APP APAGANDO TODOS OS REGISTROS
    public void carregarDadosLocal() {
        // Asks before downloading, because the download replaces the local equipment, signature
        // and checklist tables. Only "Sim" goes on, through isOnline1.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Atualizar aplicativo");
        alert.setIcon(R.drawable.sincronizado);
        alert.setMessage("Deseja atualizar o aplicativo com informações do servidor? Certifique-se de está conectado a internet.");

        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOnline1();
            }
        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }

    public void carregarDadosLocais() {
        // First step of the download chain: equipment, then signatures, then checklists. Each step
        // starts the next one from its success callback, so a network or JSON failure at any step
        // ends the chain at that point.
        String URLCarregarLocatlConsultaOnline = URL + "sincronizarEquipamentoOffline?idGerente=" + idMatriz;

        // The progress bar is hidden only at the end of carregarCheckList's success path.
        loadExibe();

        // A new Volley queue is built for every request, here and in the other network methods.
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLCarregarLocatlConsultaOnline, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objeto = new JSONObject(response);

                    // The reply must be a JSON object with a "dadosOnline" array; if it is
                    // missing, getJSONArray throws and the catch below ends the chain.
                    JSONArray array = objeto.getJSONArray("dadosOnline");

                    DbHelper dbHelper = new DbHelper(MainEquipamentos.this);
                    SQLiteDatabase bancoDadosEquipamento = dbHelper.getWritableDatabase();

                    // Deleta todos os dados da tabela tabelaEquipamento
                    bancoDadosEquipamento.delete("tabelaEquipamento", null, null);

                    // Reseta o contador autoincrement da tabela tabelaEquipamento
                    bancoDadosEquipamento.delete("sqlite_sequence", "name='tabelaEquipamento'", null);
                    // An empty array still leaves the table cleared and still moves on to the
                    // signatures. Clearing sqlite_sequence above restarts the table's
                    // autoincrement counter.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject produto = array.getJSONObject(i);
                            String idEquipamento = produto.getString("idEquipamento");
                            String idColaborador = produto.getString("idColaborador");
                            String idMatriz = produto.getString("idMatriz");
                            String descricao = produto.getString("descricao");
                            String tipo = produto.getString("tipo");
                            String numero = produto.getString("numero");
                            String foto = produto.getString("foto");
                            String identificador = produto.getString("identificador");
                            String idGerente = produto.getString("idGerente");

                            ContentValues values = new ContentValues();
                            values.put("idEquipamento", idEquipamento);
                            values.put("idColaborador", idColaborador);
                            values.put("idMatriz", idMatriz);
                            values.put("descricao", descricao);
                            values.put("tipo", tipo);
                            values.put("numero", numero);
                            values.put("foto", foto);
                            values.put("identificador", identificador);
                            values.put("idGerente", idGerente);
                            // Rows that come from the server are stored with sincronizado = 2, so
                            // the pending-row checks in onCreate and the upload query in
                            // sincronizarEquipamentos, which both look for 1, leave them out.
                            values.put("sincronizado", 2);

                            bancoDadosEquipamento.insert("tabelaEquipamento", null, values);

                        }

                        bancoDadosEquipamento.close();
                        // Signatures are downloaded only after all equipment rows have been
                        // written.
                        carregarAsinaturas();

                    } else {
                        carregarAsinaturas();
                    }

                } catch (JSONException e) {
                    // A malformed reply, or a record missing one of the keys read above, ends the
                    // download here. Any rows inserted before the failure stay, and the progress
                    // bar stays visible.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, so the user gets no message and the chain stops.
                error.printStackTrace();
            }

        });

        queue.add(stringRequest);
    }

    public void carregarAsinaturas() {
        // Second step: clears tabelaAssinatura, inserts every returned record with sincronizado =
        // 2, then calls carregarCheckList.
        String URLCarregarAssinaturas = URL + "sincronizarAssinaturasOffline?idColaborador=" + idMatriz;

        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLCarregarAssinaturas, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objeto = new JSONObject(response);

                    JSONArray array = objeto.getJSONArray("dadosOnline");

                    DbHelper dbHelper = new DbHelper(MainEquipamentos.this);
                    SQLiteDatabase bancoDadosAssinaturas = dbHelper.getWritableDatabase();

                    // Deleta todos os dados da tabela tabelaAssinatura
                    bancoDadosAssinaturas.delete("tabelaAssinatura", null, null);

                    // Reseta o contador autoincrement da tabela tabelaAssinatura
                    bancoDadosAssinaturas.delete("sqlite_sequence", "name='tabelaAssinatura'", null);

                    // Unlike the equipment step, there is no length check, because the loop simply
                    // does not run for an empty array and the chain continues anyway.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject produto = array.getJSONObject(i);
                        String idAssinatura = produto.getString("idAssinatura");
                        String assinaturaLider = produto.getString("assinaturaLider");
                        String assinaturaOperador = produto.getString("assinaturaOperador");
                        String assinaturaSeguranca = produto.getString("assinaturaSeguranca");
                        String data = produto.getString("data");
                        String numeroCheckList = produto.getString("numeroCheckList");
                        String identificador = produto.getString("identificador");
                        String idColaborador = produto.getString("idColaborador");
                        String nome = produto.getString("nome");
                        String cpf = produto.getString("cpf");

                        ContentValues values = new ContentValues();
                        values.put("idAssinatura", idAssinatura);
                        values.put("assinaturaLider", assinaturaLider);
                        values.put("assinaturaOperador", assinaturaOperador);
                        values.put("assinaturaSeguranca", assinaturaSeguranca);
                        values.put("data", data);
                        values.put("numeroCheckList", numeroCheckList);
                        values.put("identificador", identificador);
                        values.put("idColaborador", idColaborador);
                        values.put("nome", nome);
                        values.put("cpf", cpf);
                        values.put("sincronizado", 2);

                        bancoDadosAssinaturas.insert("tabelaAssinatura", null, values);
                    }

                    bancoDadosAssinaturas.close();
                    // Runs only after every signature insert, keeping the step order.
                    carregarCheckList();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }

        });
        queue.add(stringRequest);
    }

    public void carregarCheckList() {
        // Last step of the download. Besides refilling tabelachecklist, its success path refreshes
        // the list, hides the progress bar and resets statusChecklist.
        String URLCarregarCheckList = URL + "sincronizarCheckListOffline?idGerente=" + idMatriz;

        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLCarregarCheckList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objeto = new JSONObject(response);

                    JSONArray array = objeto.getJSONArray("dadosOnline");

                    DbHelper dbHelper = new DbHelper(MainEquipamentos.this);
                    SQLiteDatabase bancoDadosCheckList = dbHelper.getWritableDatabase();

                    // Deleta todos os dados da tabela tabelachecklist
                    bancoDadosCheckList.delete("tabelachecklist", null, null);

                    // Reseta o contador autoincrement da tabela tabelachecklist
                    bancoDadosCheckList.delete("sqlite_sequence", "name='tabelachecklist'", null);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject produto = array.getJSONObject(i);
                        String idCheckList = produto.getString("idCheckList");
                        String idColaborador = produto.getString("idColaborador");
                        String idMatriz = produto.getString("idMatriz");
                        String idEquipamento = produto.getString("idEquipamento");
                        String data = produto.getString("data");
                        String descricaoItem = produto.getString("descricaoItem");
                        String situacao = produto.getString("situacao");
                        String numeroCheckList = produto.getString("numeroCheckList");
                        String identificador = produto.getString("identificador");
                        String identificadorEquipamento = produto.getString("identificadorEquipamento");
                        String equipamento = produto.getString("equipamento");
                        String tipo = produto.getString("tipo");
                        String numero = produto.getString("numero");
                        String periodo = produto.getString("periodo");
                        String finalizado = produto.getString("finalizado");
                        String dataConferencia = produto.getString("dataConferencia");
                        // The server key is "segmento_item", but the value is stored in the column
                        // named segmentoItem.
                        String segmentoItem = produto.getString("segmento_item");
                        String data2 = produto.getString("data2");
                        String observacao = produto.getString("observacao");
                        String modalidade = produto.getString("modalidade");
                        String obra = produto.getString("obra");

                        ContentValues values = new ContentValues();
                        values.put("idCheckList", idCheckList);
                        values.put("idColaborador", idColaborador);
                        values.put("idMatriz", idMatriz);
                        values.put("idEquipamento", idEquipamento);
                        values.put("data", data);
                        values.put("descricaoItem", descricaoItem);
                        values.put("situacao", situacao);
                        values.put("numeroCheckList", numeroCheckList);
                        values.put("identificador", identificador);
                        values.put("identificadorEquipamento", identificadorEquipamento);
                        values.put("equipamento", equipamento);
                        values.put("tipo", tipo);
                        values.put("numero", numero);
                        values.put("periodo", periodo);
                        values.put("finalizado", finalizado);
                        values.put("dataConferencia", dataConferencia);
                        values.put("segmentoItem", segmentoItem);
                        values.put("data2", data2);
                        values.put("observacao", observacao);
                        values.put("modalidade", modalidade);
                        values.put("obra", obra);
                        // Marked as already matching the server, so sincronizarOnline does not
                        // send these rows back.
                        values.put("sincronizado", 2);

                        bancoDadosCheckList.insert("tabelachecklist", null, values);

                    }

                    bancoDadosCheckList.close();
                    // Refreshes the RecyclerView from the equipment table, which was filled two
                    // steps earlier.
                    listarTudo();
                    loadOculta();

                    Toast.makeText(MainEquipamentos.this, "Atualização realizada com sucesso!", Toast.LENGTH_SHORT).show();

                    // Setting statusChecklist to 2 in every login row stops the automatic download
                    // in onCreate from running again on the next start.
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    bancoDados.execSQL("UPDATE tabelalogin SET statusChecklist = 2 ");
                    bancoDados.close();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }

        });
        queue.add(stringRequest);
    }

    // SINCRONIZA OS DADOS DO APP PARA O SERVIDOR
    public void sincronizar() {
        // Confirms before uploading; "Sim" goes through isOnline2, which calls sincronizarOnline
        // only after the connection probe succeeds.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Sincronizar dados online");
        alert.setIcon(R.drawable.icon_sincronizar);
        alert.setMessage("Deseja sincronizar os registros com o servidor online? Certifique-se de está conectado a internet.");

        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isOnline2();
            }
        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }

    public void sincronizarOnline() {
        // Gathers every checklist row with sincronizado = 1, meaning created or changed locally
        // and not yet sent. Each row becomes a JSON object, and all of them are wrapped as
        // {"dadosCheckList": [...]} and handed to sincronizarServidorOnline.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        Cursor cursor = bancoDados.rawQuery("SELECT idColaborador, idMatriz, idEquipamento, data, descricaoItem, situacao, numeroCheckList, identificador, identificadorEquipamento, equipamento, numero, tipo, periodo, finalizado, dataConferencia, idGerente, foto, observacao, modalidade FROM tabelachecklist WHERE sincronizado = 1", null);
        // With no matching rows the cursor is already past the end, so the loop does not run and
        // an empty array is sent.
        cursor.moveToFirst();

        JSONArray jsonArray = new JSONArray();

        // cursor.moveToNext is the only thing that moves the loop forward, and it sits inside the
        // try after all the puts.
        while (!cursor.isAfterLast()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("idColaborador", cursor.getString(0));
                jsonObject.put("idMatriz", cursor.getString(1));
                jsonObject.put("idEquipamento", cursor.getString(2));
                jsonObject.put("data", cursor.getString(3));
                jsonObject.put("descricaoItem", cursor.getString(4));
                jsonObject.put("situacao", cursor.getString(5));
                jsonObject.put("numeroCheckList", cursor.getString(6));
                jsonObject.put("identificador", cursor.getString(7));
                jsonObject.put("identificadorEquipamento", cursor.getString(8));
                jsonObject.put("equipamento", cursor.getString(9));
                jsonObject.put("numero", cursor.getString(10));
                jsonObject.put("tipo", cursor.getString(11));
                jsonObject.put("periodo", cursor.getString(12));
                jsonObject.put("finalizado", cursor.getString(13));
                jsonObject.put("dataConferencia", cursor.getString(14));
                jsonObject.put("idGerente", cursor.getString(15));
                jsonObject.put("foto", cursor.getString(16));
                jsonObject.put("observacao", cursor.getString(17));
                jsonObject.put("modalidade", cursor.getString(18));
                // Every row also carries the signed-in user's email, taken from the field cached
                // in onCreate.
                jsonObject.put("email", email);
                cursor.moveToNext();

            } catch (JSONException e) {
                e.printStackTrace();

            }
            jsonArray.put(jsonObject);
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("dadosCheckList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String listaCheckListSinc = jsonObject.toString();
        sincronizarServidorOnline(listaCheckListSinc);
    }

    public void sincronizarServidorOnline(final String listaCheckListSinc) {
        // Posts the checklist JSON and branches on the plain-text reply. "1" means accepted: all
        // checklist rows are marked 2, then signatures go next. "3" means nothing to sync:
        // signatures still go next. "2" shows an error and stops the chain.
        loadExibe();

        RequestQueue queue = Volley.newRequestQueue(this);
        // The endpoint URL comes from the string resource URL_SINCRONIZAR_ONLINE_CHECK_LIST, not
        // from the URL field.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.getResources().getString(R.string.URL_SINCRONIZAR_ONLINE_CHECK_LIST), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadOculta();
                // Objects.equals compares the whole body, so a reply with extra whitespace or any
                // other text matches none of the branches, and nothing further happens.
                if (Objects.equals(response, "1")) {
                    Toast.makeText(MainEquipamentos.this, "Dados sincronizados com sucesso!", Toast.LENGTH_SHORT).show();
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // Marks every checklist row as sent, not only the ones included in the
                    // payload. moveToFirst forces the UPDATE to execute.
                    Cursor cursor = bancoDados.rawQuery("UPDATE tabelachecklist SET sincronizado = 2", null);
                    cursor.moveToFirst();
                    bancoDados.close();

                    sincronizarAssinaturas();
                }
                if (Objects.equals(response, "2")) {
                    Toast.makeText(MainEquipamentos.this, "Erro ao tentar sincronizar os dados!", Toast.LENGTH_SHORT).show();
                }

                if (Objects.equals(response, "3")) {
                    Toast.makeText(MainEquipamentos.this, "Sem registros para sincronizar!", Toast.LENGTH_SHORT).show();
                    sincronizarAssinaturas();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(MainEquipamentos.this, "Erro ao tentar sincronizar os dados.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("json", listaCheckListSinc);
                return parametros;
            }
        };
        queue.add(stringRequest);
    }

    //------SINCRONIZA DADOS ASSINATURAS -----------------------------------------------------------------------
    public void sincronizarAssinaturas() {
        // Second upload step. It reads the signature rows with sincronizado = 1, builds
        // {"dadosAssinatura": [...]} the same way as the checklist step, and passes the string to
        // sincronizarAssinatura.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // Ten columns are read in this order, and each getString index below must match its place
        // in this SELECT.
        Cursor cursor = bancoDados.rawQuery("SELECT data, assinaturaLider, assinaturaOperador, assinaturaSeguranca, numeroCheckList, identificador, idColaborador, nome, cpf, finalizado FROM tabelaAssinatura WHERE sincronizado = 1", null);
        cursor.moveToFirst();

        JSONArray jsonArray = new JSONArray();

        while (!cursor.isAfterLast()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("data", cursor.getString(0));
                jsonObject.put("assinaturaLider", cursor.getString(1));
                jsonObject.put("assinaturaOperador", cursor.getString(2));
                jsonObject.put("assinaturaSeguranca", cursor.getString(3));
                jsonObject.put("numeroCheckList", cursor.getString(4));
                jsonObject.put("identificador", cursor.getString(5));
                jsonObject.put("idColaborador", cursor.getString(6));
                jsonObject.put("nome", cursor.getString(7));
                jsonObject.put("cpf", cursor.getString(8));
                jsonObject.put("finalizado", cursor.getString(9));
                cursor.moveToNext();

            } catch (JSONException e) {
                e.printStackTrace();

            }
            jsonArray.put(jsonObject);
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("dadosAssinatura", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String listaAssinaturaSinc = jsonObject.toString();
        sincronizarAssinatura(listaAssinaturaSinc);
    }

    public void sincronizarAssinatura(final String listaAssinaturaSinc) {
        // On "1" every signature row is set to sincronizado = 2, and then equipment goes next. "3"
        // goes straight to equipment. "2" stops the chain with no message. A network error shows a
        // toast and also stops it.
        loadExibe();

        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.getResources().getString(R.string.URL_SINCRONIZAR_ASSINATURA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadOculta();
                if (Objects.equals(response, "1")) {
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // The UPDATE has no WHERE clause, so it reaches every row of tabelaAssinatura;
                    // moveToFirst is what runs it.
                    Cursor cursor = bancoDados.rawQuery("UPDATE tabelaAssinatura SET sincronizado = 2", null);
                    cursor.moveToFirst();
                    bancoDados.close();

                    sincronizarEquipamentos();
                }
                if (Objects.equals(response, "2")) {

                }
                if (Objects.equals(response, "3")) {
                    sincronizarEquipamentos();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(MainEquipamentos.this, "Erro ao tentar sincronizar os dados.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("json", listaAssinaturaSinc);
                return parametros;
            }
        };
        queue.add(stringRequest);
    }

    //-------- SINCRONIZA EQUIPAMENTO---------------------------------------------------------------------
    public void sincronizarEquipamentos() {
        // Last upload step. It sends every equipment row with sincronizado = 1, using the same
        // wrapper key, "dadosCheckList", as the checklist step, to the URL_SINCRONIZAR_EQUIPAMENTO
        // endpoint.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        Cursor cursor = bancoDados.rawQuery("SELECT idEquipamento, idColaborador, idMatriz, descricao, tipo, numero, foto, identificador, idGerente FROM tabelaEquipamento WHERE sincronizado = 1", null);
        cursor.moveToFirst();

        JSONArray jsonArray = new JSONArray();

        while (!cursor.isAfterLast()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("idEquipamento", cursor.getString(0));
                jsonObject.put("idColaborador", cursor.getString(1));
                jsonObject.put("idMatriz", cursor.getString(2));
                jsonObject.put("descricao", cursor.getString(3));
                jsonObject.put("tipo", cursor.getString(4));
                jsonObject.put("numero", cursor.getString(5));
                jsonObject.put("foto", cursor.getString(6));
                jsonObject.put("identificador", cursor.getString(7));
                jsonObject.put("idGerente", cursor.getString(8));
                cursor.moveToNext();

            } catch (JSONException e) {
                e.printStackTrace();

            }
            jsonArray.put(jsonObject);
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("dadosCheckList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        String listaEquipamentoSinc = jsonObject.toString();
        sincronizaEquipamento(listaEquipamentoSinc);
    }

    public void sincronizaEquipamento(String listaEquipamentoSinc) {
        // Only a "1" reply changes local data, marking all equipment rows 2 so they are no longer
        // counted as pending. Replies "2" and "3" just hide the progress bar. Nothing follows this
        // step.
        loadExibe();
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.getResources().getString(R.string.URL_SINCRONIZAR_EQUIPAMENTO), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadOculta();

                if (Objects.equals(response, "1")) {
                    bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
                    // After this update, the pending count for tabelaEquipamento in onCreate drops
                    // to zero.
                    Cursor cursor = bancoDados.rawQuery("UPDATE tabelaEquipamento SET sincronizado = 2", null);
                    cursor.moveToFirst();
                    bancoDados.close();
                }
                if (Objects.equals(response, "2")) {

                }
                if (Objects.equals(response, "3")) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(MainEquipamentos.this, "Erro ao tentar sincronizar os Equipamentos.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put("json", listaEquipamentoSinc);
                return parametros;
            }
        };
        queue.add(stringRequest);
    }

    public void confirmaExcluirTodos() {
        // Confirmation dialog in front of deletarDadosLocal; "Não" closes it and nothing is
        // deleted.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Excluir todos os registros");
        alert.setIcon(android.R.drawable.ic_menu_delete);
        alert.setMessage("Você realmente deseja excluir todos os registro?");

        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletarDadosLocal();
            }
        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }

    public void deletarDadosLocal() {
        // Empties eight tables in one pass. Unsent rows are lost as well, because nothing here
        // checks sincronizado. tabelalogin is not touched, so the user stays signed in.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // Each DELETE goes through rawQuery, so moveToFirst is needed on every cursor to make the
        // statement run.
        Cursor cursor = bancoDados.rawQuery("DELETE FROM tabelaapp", null);
        cursor.moveToFirst();
        Cursor cursor2 = bancoDados.rawQuery("DELETE FROM tabelaepi", null);
        cursor2.moveToFirst();
        Cursor cursor3 = bancoDados.rawQuery("DELETE FROM tabelalistaepi", null);
        cursor3.moveToFirst();
        Cursor cursor4 = bancoDados.rawQuery("DELETE FROM tabelaEquipamento", null);
        cursor4.moveToFirst();
        Cursor cursor5 = bancoDados.rawQuery("DELETE FROM tabelaItem", null);
        cursor5.moveToFirst();
        Cursor cursor6 = bancoDados.rawQuery("DELETE FROM tabelachecklist", null);
        cursor6.moveToFirst();
        Cursor cursor7 = bancoDados.rawQuery("DELETE FROM tabelaAssinatura", null);
        cursor7.moveToFirst();
        Cursor cursor8 = bancoDados.rawQuery("DELETE FROM tabelaPatrimonio", null);
        cursor8.moveToFirst();

        Toast.makeText(this, "Dados excluídos com sucesso!", Toast.LENGTH_SHORT).show();

        bancoDados.close();
        // Rebuilds the adapter so the emptied equipment table shows at once.
        listarTudo();
    }

    public void deletarDadosLocalDeslogar() {
        // Same eight deletes as deletarDadosLocal, but without the toast or the list refresh. This
        // lets logout paths clear the data just before leaving the screen.
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        Cursor cursor = bancoDados.rawQuery("DELETE FROM tabelaapp", null);
        cursor.moveToFirst();
        Cursor cursor2 = bancoDados.rawQuery("DELETE FROM tabelaepi", null);
        cursor2.moveToFirst();
        Cursor cursor3 = bancoDados.rawQuery("DELETE FROM tabelalistaepi", null);
        cursor3.moveToFirst();
        Cursor cursor4 = bancoDados.rawQuery("DELETE FROM tabelaEquipamento", null);
        cursor4.moveToFirst();
        Cursor cursor5 = bancoDados.rawQuery("DELETE FROM tabelaItem", null);
        cursor5.moveToFirst();
        Cursor cursor6 = bancoDados.rawQuery("DELETE FROM tabelachecklist", null);
        cursor6.moveToFirst();
        Cursor cursor7 = bancoDados.rawQuery("DELETE FROM tabelaAssinatura", null);
        cursor7.moveToFirst();
        Cursor cursor8 = bancoDados.rawQuery("DELETE FROM tabelaPatrimonio", null);
        cursor8.moveToFirst();
        bancoDados.close();
    }

    public void loadExibe() {
        // Shared by the download and upload chains; the network callbacks call loadOculta to hide
        // it again.
        LoadingBar.setVisibility(View.VISIBLE);
    }

    public void loadOculta() {
        LoadingBar.setVisibility(View.GONE);
    }

    // ------- VERIFICA STATUS DE LOGIN DO USUÁRIO-------------------------------------------------------------------------------------------------------
    public void verificaSituacaoLogin() {
        // Asks the server whether this collaborator's account must be signed out. The reply is
        // expected to be a JSON array whose first object has a "situacao" field.
        RequestQueue queue = Volley.newRequestQueue(this);
        String URLVerificaStatus = URLLogin + "verificarStatus?idColaborador=" + idColaborador;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLVerificaStatus, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty array makes getJSONObject(0) throw, and that is caught below, so
                    // the user stays signed in.
                    JSONArray array = new JSONArray(response);

                    JSONObject usuario = array.getJSONObject(0);
                    String situacao = usuario.getString("situacao");


                    // Only "1" forces a logout: the login row and every data table are cleared,
                    // and LoginActivity replaces this screen. Any other value leaves everything as
                    // it is.
                    if (situacao.equals("1")) {
                        DbHelper dbHelper = new DbHelper(MainEquipamentos.this);
                        // This local handle comes from DbHelper and hides the bancoDados field
                        // within this block.
                        SQLiteDatabase bancoDados = dbHelper.getWritableDatabase();
                        bancoDados.delete("tabelalogin", null, null);

                        deletarDadosLocalDeslogar();
                        Intent intent = new Intent(MainEquipamentos.this, LoginActivity.class);
                        startActivity(intent);
                        MainEquipamentos.this.finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so without a connection the user stays signed in.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        queue.add(stringRequest);
    }

    public void confirmarLogout() {
        // Confirms before deslogarDoApp, which erases the login row and all local tables.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Sair do aplicativo");
        alert.setIcon(R.drawable.logout);
        alert.setMessage("Você realmente deseja sair do aplicativo?");

        alert.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deslogarDoApp();
            }
        });

        alert.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }

    // ------- SCANNER QRCODE BARRA-------------------------------------------------------------------------------------------------------------------------
    @JavascriptInterface
    public void chamarScan() {
        // Starts the ZXing scanner with ScanActivity as the capture screen and orientation
        // unlocked. The result comes back through onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setCaptureActivity(ScanActivity.class);
        intentIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the two request codes known to this screen; results for any other code are
        // not passed on from here.
        if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            if (requestCode != CUSTOMIZED_REQUEST_CODE && requestCode != IntentIntegrator.REQUEST_CODE) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                Toast.makeText(MainEquipamentos.this, "REQUEST_CODE = " + requestCode, Toast.LENGTH_LONG).show();
            }
            // parseActivityResult reads the scan from the returned Intent. Null contents mean the
            // scan was cancelled.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() == null) {
                Toast.makeText(MainEquipamentos.this, "Cancelado", Toast.LENGTH_LONG).show();
            } else {
                tvresult = result.getContents();
                // Filters the list by the scanned text, as if it had been typed into the search
                // box.
                adapter.filtrado(tvresult);

            }
        }
    }

    public void versao() {
        // Reads the installed package's versionName and shows it in a long toast.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name; if it still fails, the checked
            // exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
        Toast.makeText(MainEquipamentos.this, "Você está usando a versão: " + packageInfo.versionName, Toast.LENGTH_LONG).show();

    }
}
