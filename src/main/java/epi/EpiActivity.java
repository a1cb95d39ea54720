/*
 * Shows the EPI records of one collaborator and that collaborator's photo, and lets the user
 * replace the photo with a camera shot. The integer id arrives under "ID" in the launching intent
 * or the saved bundle. It keys the list query, the photo read and write on tabelaapp, and every
 * intent sent to CadastroActivity, fotoPerfilActivity or a new EpiActivity. The camera path runs
 * abrirCamera, then either the permission request and onRequestPermissionsResult or
 * abrirCameraIntent directly, then onActivityResult, which shows the picture and saves it as
 * Base64 text. Typing in the menu's search field filters the adapter built in onCreate.
 */
package epi;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.wv.gerenccia.adaptadores.ListaEpiAdapter;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class EpiActivity extends AppCompatActivity {

    ListaEpiAdapter adapter;
    FloatingActionButton novoEpi;
    FloatingActionButton btnFoto;
    RecyclerView listaEpi;
    ArrayList<Dados> listaArrayEpi;
    /**
     * Stays 0 until onCreate reads the extra or saved state, so every query, update and outgoing
     * intent must run after that point.
     */
    int idColaborador = 0;
    ImageView fotoView;
    private SQLiteDatabase bancoDados;
    /**
     * Set only in onActivityResult, to the Base64 JPEG text last written to the foto column.
     */
    String sImage;
    /**
     * These request codes tell the two async callbacks apart and must match the checks in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epi);

        listaEpi = findViewById(R.id.listarDados);
        novoEpi = findViewById(R.id.novoEpi);
        btnFoto = findViewById(R.id.btnFoto);
        fotoView = findViewById(R.id.fotoView);

        listaEpi.setLayoutManager(new LinearLayoutManager(this));
        DbRegistros dbRegistros = new DbRegistros(EpiActivity.this);
        listaArrayEpi = new ArrayList<>();

        novoEpi.setOnClickListener(v -> abrirTelaAdicionarEpi());
        btnFoto.setOnClickListener(v -> abrirCamera());

        // A fresh start takes the id from the intent extras; a recreated activity reads the same
        // "ID" key from its saved bundle.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                idColaborador = 0;
            } else {
                idColaborador = extras.getInt("ID");
            }
        } else {
            idColaborador = savedInstanceState.getInt("ID");
        }

        // The adapter is built only after the id is known because exibirEpi receives it, and it
        // must exist before the search listener calls filtrado.
        adapter = new ListaEpiAdapter(dbRegistros.exibirEpi(idColaborador));
        listaEpi.setAdapter(adapter);

        // Any failure here, such as a cursor with no row, undecodable Base64 or a database error,
        // is caught and printed, and the ImageView keeps its layout image.
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            // Criando a consulta para buscar a imagem na tabela
            String query = "SELECT foto FROM tabelaapp WHERE idColaboradorEpi = " + idColaborador;

            Cursor cursor = bancoDados.rawQuery(query, null);
            cursor.moveToFirst();
            // isEmpty treats both null and "" as no photo, leaving the default image; when several
            // rows share the id, only the first is read.
            if (!TextUtils.isEmpty(cursor.getString(0))) {
                byte[] imageBytes = Base64.decode(cursor.getString(0), Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode, and
                // setImageBitmap(null) then clears the view.
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                fotoView.setImageBitmap(decodedImage);
            }
            cursor.close();
            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = getWindow();
        // Permitir que o app desenhe atrás das barras do sistema (status/navigation bar)
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Define a cor da navigation bar via código
        window.setNavigationBarColor(Color.parseColor("#0C5375"));
        // ✅ Ajustar paddings
        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // The status-bar strip's height is set to the top status inset, and the root gets only a
        // bottom padding equal to the navigation-bar height. For example, insets of 24 px top and
        // 48 px bottom give a 24 px strip and 48 px padding. Returning CONSUMED stops the insets
        // from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // ✅ Ajustar altura do fundo da barra de status
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBars.top;
            statusBarBackground.setLayoutParams(params);

            // ✅ Só ajustar o padding inferior para navegação
            v.setPadding(0, 0, 0, navBars.bottom);

            return WindowInsetsCompat.CONSUMED;
        });

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ID", idColaborador);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lista_epi, menu);
        MenuItem itemBusca = menu.findItem(R.id.buscaEpi);

        SearchView txtBusca = (SearchView) itemBusca.getActionView();

        // Submit returns false so the SearchView keeps its default handling; filtering happens on
        // every change, including when the text is cleared to "".
        txtBusca.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filtrado(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The checks are separate ifs and both fall through to super, which returns false for
        // items this activity does not handle.
        if (id == R.id.btnNovoRegistro){
            abrirTelaAdicionarEpi();
        }

        if (id == R.id.btnAtualizar){
            atualizarTela();
        }

        return super.onOptionsItemSelected(item);
    }

    public void abrirTelaAdicionarEpi(){
        Intent intent = new Intent(this, CadastroActivity.class);
        intent.putExtra("ID", idColaborador);
        startActivity(intent);
    }

    /**
     * Refreshing starts a new instance with the same id instead of reloading the list; this
     * instance is not finished, so it stays on the back stack.
     */
    public void atualizarTela(){
        Intent intent = new Intent(this, EpiActivity.class);
        intent.putExtra("ID", idColaborador);
        startActivity(intent);
    }

    // Verificar se a permissão da câmera foi concedida
    private void abrirCamera() {
        // Without the permission, the request is asynchronous and the camera opens later, from
        // onRequestPermissionsResult, only if it is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Solicitar permissão
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            // Abrir a câmera
            abrirCameraIntent();
        }
    }

    // Intent para abrir a câmera
    private void abrirCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no activity handles ACTION_IMAGE_CAPTURE, so the user
        // sees a toast instead.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            Toast.makeText(this, "Nenhum app de câmera encontrado", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, from an interrupted request, is handled the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permissão concedida, abrir a câmera
                abrirCameraIntent();
            } else {
                Toast.makeText(this, "Permissão da câmera negada", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail Bitmap in the
            // "data" extra, and that thumbnail is what gets stored.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                Bitmap fotoBitMap = (Bitmap) data.getExtras().get("data");

                // Recuperando o Bitmap da imagem capturada, não da ImageView
                if (fotoBitMap != null) {
                    // Atualiza a ImageView com a imagem
                    fotoView.setImageBitmap(fotoBitMap);

                    // Converter Bitmap para Base64 para salvar no banco
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The image is saved as JPEG at quality 80 and encoded with NO_WRAP so the
                    // text has no line breaks; onCreate decodes it with DEFAULT, which accepts
                    // that form.
                    fotoBitMap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    byte[] byteArray = stream.toByteArray();
                    sImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);

                    // Atualizar o banco de dados com a imagem em base64
                    SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
                    // The finally block closes the connection even when execSQL throws.
                    try {
                        // Every row with this collaborator id gets the new photo and sincronizado
                        // set to 1 in the same statement.
                        db.execSQL("UPDATE tabelaapp SET foto='" + sImage + "', sincronizado=1 WHERE idColaboradorEpi='" + idColaborador + "'");
                    } finally {
                        db.close();
                    }
                }
            }
        }
    }

    /**
     * The public void method taking a View matches the signature an XML android:onClick handler
     * needs; it opens the profile screen for the same id.
     */
    public void clickFoto(View view){
        Intent intent = new Intent(this, fotoPerfilActivity.class);
        intent.putExtra("ID", idColaborador);
        startActivity(intent);
    }
}
