/*
 * Shows the completed checklist records of one equipment, whose id arrives as the "IDEquipamento"
 * intent extra and is kept in idEquipamento for every later step. onCreate fills the list from
 * DbRegistros, reads the equipment's stored photo and description from tabelaEquipamento, and lays
 * the screen out edge to edge. The photo button first checks camera permission: when access is
 * missing the request goes through onRequestPermissionsResult, and either path ends in
 * abrirCamera. The camera result arrives in onActivityResult, which shows the picture and writes
 * it back as Base64 PNG text. The remaining methods open the item list, a new checklist or the
 * photo screen, each passing the same equipment id.
 */
package com.wv.gerenccia.checklist;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListaCheckListAdapter;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ListaCheckList extends AppCompatActivity {

    /**
     * Built in onCreate and also reached from the search box in onCreateOptionsMenu, which filters
     * it as the user types.
     */
    ListaCheckListAdapter adapter;
    RecyclerView listaCheckList;
    ArrayList<Dados> listaArrayCheckList;
    /**
     * Request code passed to startActivityForResult in abrirCamera and matched in
     * onActivityResult.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    ImageView fotoView;
    /**
     * Base64 text of the last captured photo, the same value written to the foto column.
     */
    String sImage;
    TextView viewNomeEquipamento;

    /**
     * Request code matched in onRequestPermissionsResult so the camera opens once access is
     * granted.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    FloatingActionButton btnFoto;
    /**
     * Equipment whose records this screen shows; set from the intent extras in onCreate, forwarded
     * by every navigation method and used as the key of the photo update.
     */
    int idEquipamento = 0;

    /**
     * Opened and closed within onCreate only, to read the equipment's photo and description.
     */
    private SQLiteDatabase bancoDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_check_list);

        listaCheckList = findViewById(R.id.listarDados);
        btnFoto = findViewById(R.id.btnFoto);
        fotoView = findViewById(R.id.fotoView);
        viewNomeEquipamento = findViewById(R.id.viewNomeEquipamento);

        listaCheckList.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros dbRegistros = new DbRegistros(ListaCheckList.this);

        listaArrayCheckList = new ArrayList<>();

        btnFoto.setOnClickListener(view -> {
            // Camera access is checked on each tap; when it is missing, the request is made and
            // the camera is opened later from onRequestPermissionsResult instead of here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                abrirCamera();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idEquipamento = Integer.parseInt(null);
        } else {
            // getInt returns 0 when the extras exist but lack this key.
            idEquipamento = extras.getInt("IDEquipamento");
        }

        // The adapter is given the finished checklists for this equipment, queried once here.
        adapter = new ListaCheckListAdapter(dbRegistros.listar_check_list_finalizado(idEquipamento));
        listaCheckList.setAdapter(adapter);


        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            // Expects one row for the id: column 0 holds the Base64 photo and column 1 the
            // description shown as the name.
            Cursor cursor = bancoDados.rawQuery("SELECT foto, descricao FROM tabelaEquipamento WHERE idEquipamento = " + idEquipamento, null);
            // If no row matches, the getString calls below throw, and the catch leaves the photo
            // and name as the layout defines them.
            cursor.moveToFirst();

            // An empty or NULL foto column skips decoding, so the image view keeps its layout
            // default.
            if (!TextUtils.isEmpty(cursor.getString(0))) {
                // DEFAULT flags match the encoding used in onActivityResult, so photos taken on
                // this screen decode here.
                byte[] decodificarBase64 = Base64.decode(cursor.getString(0), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodificarBase64, 0, decodificarBase64.length);
                fotoView.setImageBitmap(bitmap);
            }
            viewNomeEquipamento.setText(cursor.getString(1));
            cursor.close();
            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();

        // Faz o conteúdo ocupar a tela toda
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Define cor da barra de navegação
        int cor = Color.parseColor("#0C5375");
        window.setNavigationBarColor(cor);

        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // Because the decor no longer fits system windows, content would sit under the bars. This
        // listener sizes statusBarBackground to the status bar height and pads the root by the
        // navigation bar height. For example, a 63 px status bar and a 126 px navigation bar give
        // a 63 px tall background and 126 px of bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Ajusta a altura do fundo para cobrir o status bar
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBars.top;
            statusBarBackground.setLayoutParams(params);

            // Espaço na parte inferior (navigation bar)
            v.setPadding(0, 0, 0, navBars.bottom);

            // Returning CONSUMED stops the insets from reaching child views, so they do not add
            // their own padding on top of this.
            return WindowInsetsCompat.CONSUMED;
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_list, menu);

        MenuItem search = menu.findItem(R.id.buscaCheckList);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the adapter; returning false leaves the SearchView's
                // default handling in place.
                adapter.filtrado(s);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the item list for the same equipment while this activity stays on the back stack.
     */
    public void abrirTelaAdicionarItem() {
        Intent intent = new Intent(this, ListaItens.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
    }

    /**
     * Before opening the checklist form, saves a 14-digit day-month-year-hour-minute-second
     * timestamp under "CODIGO" in the preferences file of the same name. apply writes to disk
     * asynchronously, but readers in this process see the new value at once.
     */
    public void abrirTelaAdicionarCheckList() {

        Date agora = new Date();
        // SimpleDateFormat uses the device's default time zone and locale.
        SimpleDateFormat formatador = new SimpleDateFormat("ddMMyyyyHHmmss");
        String dataHoraFormatada = formatador.format(agora);
        SharedPreferences preferences = getSharedPreferences("CODIGO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CODIGO", dataHoraFormatada);
        editor.apply();

        Intent intent = new Intent(this, CheckList.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
    }

    private void abrirCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // The request code ties the camera result to the branch in onActivityResult.
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // Nenhum app de câmera disponível; ignora
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // Without EXTRA_OUTPUT on the intent, the camera returns only a small thumbnail
                // bitmap in the "data" extra, and that thumbnail is what gets shown and stored.
                Bitmap imagem = (Bitmap) data.getExtras().get("data");
                fotoView.setImageBitmap(imagem);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                imagem.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                byte[] byteArray = byteArrayOutputStream.toByteArray();
                sImage = android.util.Base64.encodeToString(byteArray, Base64.DEFAULT);
                DbHelper dbHelper = new DbHelper(ListaCheckList.this);

                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                try {
                    // Sets sincronizado to 1 alongside the new photo for the row keyed by
                    // idEquipamento; the database is closed in finally whether or not the update
                    // succeeds.
                    sqLiteDatabase.execSQL("UPDATE tabelaEquipamento SET foto ='" + sImage + "', sincronizado = 1 WHERE idEquipamento='" + idEquipamento + "' ");
                } catch (Exception e) {
                    e.toString();
                } finally {
                    sqLiteDatabase.close();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array means the request was interrupted, and it is handled the
            // same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                abrirCamera();
            } else {
                Toast.makeText(this, "Permissão da câmera foi negada.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens FotoEquipamento for the current equipment, leaving this screen on the back stack.
     */
    public void clickFoto(View view) {
        Intent intent = new Intent(this, FotoEquipamento.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
    }
}
