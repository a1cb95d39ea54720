/*
 * Shows one row of tabelaPatrimonio, chosen by the IDPatrimonio extra, and lets the user save its
 * observation and owned/rented type, move it to another store, take a photo of it and open three
 * signature screens. onCreate loads the row's fields, photo, signatures, type and history. Each
 * read runs in its own try block on the shared bancoDados field, which is opened and closed every
 * time. The store spinner's selection fills the destination id that transferir compares with the
 * origin id that consultaPatrimonio loaded. Saving and transferring go through DbRegistros, while
 * onActivityResult writes the captured photo to the row itself.
 */
package patrimonio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;
import com.wv.gerenccia.adaptadores.ListarHistoricoPatrimonioAdapter;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;
import com.wv.gerenccia.entidades.Dados;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements OnItemSelectedListener so the activity itself receives the store spinner's
 * selections, registered in onCreate.
 */
public class TransferirPatrimonio extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    //Arrays de dados
    ArrayList<Dados> listaArrayDados;

    //Componentes da tela
    EditText editTextDescricao, editTextModelo, editTextCodigo, editTextObservacao, editTextIdLoja, editTextidLojaDestino;
    FloatingActionButton btnSalvar, btnTransferir, btnCancelar, btnAssinar,btnFotoPatrimonio, btnAssinarUnidade, btnAssinarTecnico;
    ImageView fotoPatrimonio, imageAssinatura, imageAssinaturaUnidade, imageAssinaturaTecnico;
    SearchableSpinner spinnerDescricao;


    /**
     * identificadorItem is the key used to load the history list; tipoPatrimonio holds "LOCADO" or
     * "PRÓPRIO" and is passed to both save and transfer; sImage keeps the Base64 text of the last
     * captured photo.
     */
    String identificadorItem, tipoPatrimonio, sImage;

    /**
     * Shared by every read block: each one reopens it and closes it in its finally. No method can
     * rely on it still being open after another one returns.
     */
    private SQLiteDatabase bancoDados;

    ListarHistoricoPatrimonioAdapter adapterHistorico;
    RecyclerView listaHistoricoPatrimonio;

    /**
     * These hold the last boolean returned by DbRegistros for a transfer or a save.
     */
    boolean transferirPatrimonio = false;
    boolean salvarPatrimonio = false;

    /**
     * Row key for every query here. It is also sent as the IDPatrimonio extra to the signature
     * screens, so they act on the same row.
     */
    int idPatrimonio = 0;

    //Camera
    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferir_patrimonio);

        Bundle extras = getIntent().getExtras();

        if(extras == null) {
            idPatrimonio= Integer.parseInt(null);
        }else{
            // getInt returns 0 when the key is absent, so idPatrimonio is 0 in that case and the
            // queries below match no asset.
            idPatrimonio = extras.getInt("IDPatrimonio");
        }

        //Componentes da tela
        editTextDescricao = findViewById(R.id.editTextDescricao);
        editTextModelo = findViewById(R.id.editTextModelo);
        editTextCodigo = findViewById(R.id.editTextCodigo);
        btnSalvar = findViewById(R.id.btnSalvar);
        btnAssinar = findViewById(R.id.btnAssinar);
        btnTransferir = findViewById(R.id.btnTransferir);
        btnAssinarUnidade = findViewById(R.id.btnAssinarUnidade);
        btnAssinarTecnico = findViewById(R.id.btnAssinarTecnico);
        btnCancelar = findViewById(R.id.btnCancelar);
        imageAssinatura = findViewById(R.id.imageAssinatura);
        imageAssinaturaUnidade = findViewById(R.id.imageAssinaturaUnidade);
        imageAssinaturaTecnico = findViewById(R.id.imageAssinaturaTecnico);
        editTextObservacao = findViewById(R.id.editTextObservacao);
        fotoPatrimonio = findViewById(R.id.fotoPatrimonio);
        btnFotoPatrimonio = findViewById(R.id.btnFotoPatrimonio);
        spinnerDescricao = findViewById(R.id.spinnerDescricao);
        editTextidLojaDestino = findViewById(R.id.editTextidLojaDestino);
        editTextIdLoja = findViewById(R.id.editTextIdLoja);
        Switch tipoSwitch = findViewById(R.id.tipoPatrimonio);

        btnCancelar.setOnClickListener(v -> voltarTelaPatrimonio());
        btnSalvar.setOnClickListener(v -> salvar());
        btnTransferir.setOnClickListener(v -> transferir());
        btnAssinar.setOnClickListener(v -> assinarColaborador());
        btnAssinarTecnico.setOnClickListener(v -> assinarTecnico());
        btnAssinarUnidade.setOnClickListener(v -> assinarUnidade());
        btnFotoPatrimonio.setOnClickListener(v -> abrirCamera());

        // These calls must come after the findViewById block, since they write straight into the
        // text fields and image views.
        consultaPatrimonio();
        exibirAssinatura();

        // The isEmpty check skips decoding when the photo column is null or empty. If no row
        // matches, getString on the unmoved cursor throws, the catch absorbs it, and the layout's
        // default image stays.
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor camImagem = bancoDados.rawQuery("SELECT imgPatrimonio FROM tabelaPatrimonio WHERE idPatrimonio = "+ idPatrimonio,null);
            camImagem.moveToFirst();

            if(!TextUtils.isEmpty(camImagem.getString(0))){
                byte[] decodeString = Base64.decode(camImagem.getString(0), Base64.DEFAULT);
                Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
                fotoPatrimonio.setImageBitmap(decodebitmap);
            }
            camImagem.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }

        // Each signature has its own try block. Base64.decode throws on a null column, so a
        // missing signature leaves only that one image unset instead of aborting the rest of
        // onCreate.
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor camImagemColaborador = bancoDados.rawQuery("SELECT assinaturaColaborador FROM tabelaPatrimonio WHERE idPatrimonio = "+ idPatrimonio,null);
            camImagemColaborador.moveToFirst();

            byte[] decodeString = Base64.decode(camImagemColaborador.getString(0), Base64.DEFAULT);
            Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
            imageAssinatura.setImageBitmap(decodebitmap);
            camImagemColaborador.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor camImagemTecnico = bancoDados.rawQuery("SELECT assinaturaTecnico FROM tabelaPatrimonio WHERE idPatrimonio = "+ idPatrimonio,null);
            camImagemTecnico.moveToFirst();

            byte[] decodeString = Base64.decode(camImagemTecnico.getString(0), Base64.DEFAULT);
            Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
            imageAssinaturaTecnico.setImageBitmap(decodebitmap);
            camImagemTecnico.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor camImagemUnidade = bancoDados.rawQuery("SELECT assinaturaUnidade FROM tabelaPatrimonio WHERE idPatrimonio = "+ idPatrimonio,null);
            camImagemUnidade.moveToFirst();

            byte[] decodeString = Base64.decode(camImagemUnidade.getString(0), Base64.DEFAULT);
            Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
            imageAssinaturaUnidade.setImageBitmap(decodebitmap);
            camImagemUnidade.close();

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }

        //Spinner de listagem de unidades
        Spinner spinner = findViewById(R.id.spinnerDescricao);
        spinnerDescricao.setOnItemSelectedListener(this);

        // Each entry has the form "nomeLoja :idLoja". onItemSelected depends on that colon to pull
        // out the id.
        ArrayList<String> list = exibirSpinnerPatrimonio();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransferirPatrimonio.this,
                R.layout.item_spinner,
                list);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(adapter);

        spinnerDescricao.setTitle("Selecione uma unidade");
        spinnerDescricao.setPositiveButton("Fechar");

        // This is a click listener, not a checked-change listener, so the setChecked calls below
        // set the switch without firing it or showing a toast.
        tipoSwitch.setOnClickListener(v -> {
            if (tipoSwitch.isChecked()) {
                tipoPatrimonio = "LOCADO";
                Toast.makeText(getApplicationContext(), "Patrimônio " + tipoPatrimonio, Toast.LENGTH_LONG).show();
            } else {
                tipoPatrimonio = "PRÓPRIO";
                Toast.makeText(getApplicationContext(), "Patrimônio " + tipoPatrimonio, Toast.LENGTH_LONG).show();
            }
        });




        //Identificar se é LOCADO ou PRÓPRIO
        try{
            // Runs after the listener above is attached. Any stored type other than exactly
            // "LOCADO", null included, shows as PRÓPRIO. If a query throws, identificadorItem and
            // tipoPatrimonio stay null until the switch is tapped.
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor buscarIdentificador = bancoDados.rawQuery("SELECT identificador FROM tabelaPatrimonio WHERE idPatrimonio = "+idPatrimonio+" LIMIT 1", null);
            buscarIdentificador.moveToFirst();
            identificadorItem = buscarIdentificador.getString(0);

            Cursor buscarTipoPatrimonio = bancoDados.rawQuery("SELECT tipoPatrimonio FROM tabelaPatrimonio WHERE idPatrimonio = "+idPatrimonio+" LIMIT 1", null);
            buscarTipoPatrimonio.moveToFirst();

            if(Objects.equals(buscarTipoPatrimonio.getString(0), "LOCADO")){
                tipoSwitch.setChecked(true);
                tipoPatrimonio = "LOCADO";
            }else{
                tipoSwitch.setChecked(false);
                tipoPatrimonio = "PRÓPRIO";
            }
            buscarIdentificador.close();
            buscarTipoPatrimonio.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }



        listaHistoricoPatrimonio = findViewById(R.id.listaHistoricoPatrimonio);
        listaHistoricoPatrimonio.setLayoutManager(new LinearLayoutManager(this));

        DbRegistros registros = new DbRegistros(TransferirPatrimonio.this);
        listaArrayDados = new ArrayList<>();

        // Must run after identificadorItem is read above. If that read failed, null is passed as
        // the key.
        adapterHistorico = new ListarHistoricoPatrimonioAdapter(registros.listar_historico_patrimonio(identificadorItem));
        listaHistoricoPatrimonio.setAdapter(adapterHistorico);

        //Seta a toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Window window = getWindow();
        // Lets content draw behind the status and navigation bars. The insets listener below
        // supplies the space they cover.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);
        // Sizes the statusBarBackground view to the status bar height and pads the root's bottom
        // by the navigation bar height. For example, a 24px top inset makes that view 24px tall.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBarInsets.top;
            statusBarBackground.setLayoutParams(params);
            //Empurra o conteúdo para cima e consome o inset
            v.setPadding(0, 0, 0, navBarInsets.bottom);
            // Returning CONSUMED stops the insets from reaching child views, so they don't add the
            // same padding again.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        voltarTelaPatrimonio();
        return true;
    }

    /**
     * Builds the store list in name order from tabelaLojas. An empty table gives an empty list and
     * an empty spinner.
     */
    public ArrayList<String> exibirSpinnerPatrimonio(){
        SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
        ArrayList<String> lista = new ArrayList<>();

        String query = "SELECT nomeLoja, idLoja FROM tabelaLojas ORDER BY nomeLoja ASC";
        Cursor cursor = db.rawQuery(query, null);

        if(cursor != null && cursor.moveToFirst()){
            do{
                // A store named Centro with id 12 becomes "Centro :12".
                lista.add(cursor.getString(0) + " :" + cursor.getString(1));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return lista;
    }

    /**
     * Fills the form from the row. editTextIdLoja receives the store id the asset currently
     * belongs to, which transferir uses as the origin.
     */
    public void consultaPatrimonio(){
        try{
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor listarPatrimonio = bancoDados.rawQuery("SELECT codigo, descricao, modelo, outrasInformacoes, idLoja FROM tabelaPatrimonio WHERE idPatrimonio = "+idPatrimonio+" LIMIT 1" ,null);
            listarPatrimonio.moveToFirst();

            editTextCodigo.setText(listarPatrimonio.getString(0));
            editTextDescricao.setText(listarPatrimonio.getString(1));
            editTextModelo.setText(listarPatrimonio.getString(2));
            editTextObservacao.setText(listarPatrimonio.getString(3));
            editTextIdLoja.setText(listarPatrimonio.getString(4));
            listarPatrimonio.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }
    }

    /**
     * Requires a non-empty description and a destination that differs from the origin before
     * asking DbRegistros to move the asset along with its observation and type.
     */
    public void transferir(){
        if(!editTextDescricao.getText().toString().equals("")) {

            // The comparison is on text, so "12" against "12" is refused, while "12" against "012"
            // would go through.
            if(!editTextIdLoja.getText().toString().equals(editTextidLojaDestino.getText().toString())){
                DbRegistros dbTransferePatrim = new DbRegistros(TransferirPatrimonio.this);
                transferirPatrimonio = dbTransferePatrim.transferePatrimonio(
                        editTextObservacao.getText().toString(),
                        editTextidLojaDestino.getText().toString(),
                        editTextIdLoja.getText().toString(),
                        idPatrimonio,
                        tipoPatrimonio);
                if(transferirPatrimonio){
                    Toast.makeText(this, "Transferência realizada com sucesso.", Toast.LENGTH_LONG).show();
                    voltarTelaPatrimonio();
                    // On success and on failure alike, finish runs after the list screen starts,
                    // so Back does not return to this form.
                    finish();
                }else{
                    Toast.makeText(this, "Erro ao transferir.", Toast.LENGTH_LONG).show();
                    voltarTelaPatrimonio();
                    finish();
                }
            }else{
                Toast.makeText(this, "Não é permitido transferir para a mesma unidade.", Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "O campo descrição é obrigatório.", Toast.LENGTH_LONG).show();
            voltarTelaPatrimonio();
            finish();
        }
    }

    /**
     * Saves the observation text and tipoPatrimonio for idPatrimonio. Unlike transferir, it opens the list
     * screen but never calls finish, so this activity stays on the back stack.
     */
    public void salvar(){
        if(!editTextDescricao.getText().toString().equals("")) {
            DbRegistros dbSalvaPatrim = new DbRegistros(TransferirPatrimonio.this);
            salvarPatrimonio = dbSalvaPatrim.salvarPatrimonio(
                    editTextObservacao.getText().toString(),
                    idPatrimonio,
                    tipoPatrimonio);

            if(salvarPatrimonio){
                Toast.makeText(this, "Salvo com sucesso.", Toast.LENGTH_LONG).show();
                voltarTelaPatrimonio();
            }else{
                Toast.makeText(this, "Erro ao salvar.", Toast.LENGTH_LONG).show();
                voltarTelaPatrimonio();
            }

        }else {
            Toast.makeText(this, "O campo descrição é obrigatório.", Toast.LENGTH_LONG).show();
            voltarTelaPatrimonio();
        }
    }

    /**
     * Starts a new MainPatrimonios every time and never finishes this activity itself. Each caller
     * decides whether to call finish.
     */
    public void voltarTelaPatrimonio(){
        startActivity(new Intent(this, MainPatrimonios.class));
    }

    public void assinarColaborador(){
        // All three signature launchers follow one pattern: start the signature screen with this
        // row's id as the IDPatrimonio extra.
        Intent assinarColaborador = new Intent(this, AssinaturaColaborador.class);
        assinarColaborador.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(assinarColaborador);
    }

    public void assinarTecnico(){
        Intent assinarTecnico = new Intent(this, AssinaturaT.class);
        assinarTecnico.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(assinarTecnico);
    }

    public void assinarUnidade(){
        Intent assinarUnidade = new Intent(this, AssinaturaU.class);
        assinarUnidade.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(assinarUnidade);
    }

    /**
     * Reads all three signature columns in one query and decodes them in order. If the
     * collaborator column is null, the decode throws and the technician and unit images are not
     * set here.
     */
    public void exibirAssinatura(){
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor camAssinaturas = bancoDados.rawQuery("SELECT assinaturaColaborador, assinaturaTecnico, assinaturaUnidade FROM tabelaPatrimonio WHERE idPatrimonio = "+ idPatrimonio,null);
            camAssinaturas.moveToFirst();

            byte[] decodeString1 = Base64.decode(camAssinaturas.getString(0), Base64.DEFAULT);
            Bitmap decodebitmap1 = BitmapFactory.decodeByteArray(decodeString1, 0, decodeString1.length);
            imageAssinatura.setImageBitmap(decodebitmap1);

            byte[] decodeString2 = Base64.decode(camAssinaturas.getString(1), Base64.DEFAULT);
            Bitmap decodebitmap2 = BitmapFactory.decodeByteArray(decodeString2, 0, decodeString2.length);
            imageAssinaturaTecnico.setImageBitmap(decodebitmap2);

            byte[] decodeString3 = Base64.decode(camAssinaturas.getString(2), Base64.DEFAULT);
            Bitmap decodebitmap3 = BitmapFactory.decodeByteArray(decodeString3, 0, decodeString3.length);
            imageAssinaturaUnidade.setImageBitmap(decodebitmap3);
            camAssinaturas.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            bancoDados.close();
        }
    }

    /**
     * Starts the camera for REQUEST_IMAGE_CAPTURE. If no app handles the intent, the exception is
     * caught and the tap does nothing.
     */
    private void abrirCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            //Nenhum aplicativo de câmera disponível
        }
    }

    @Override
    protected void onActivityResult(int request, int retorno, Intent resultadoDaIntent) {
        super.onActivityResult(request, retorno, resultadoDaIntent);
        // With no output URI set, the camera returns only a small thumbnail bitmap in the "data"
        // extra.
        if ((request == REQUEST_IMAGE_CAPTURE) && (retorno == RESULT_OK) ) {
            Bundle bundle = resultadoDaIntent.getExtras();
            // The "data" extra holds the thumbnail bitmap described above. It is shown right away,
            // before being stored.
            Bitmap fotoCapturada = (Bitmap) bundle.get("data");
            fotoPatrimonio.setImageBitmap(fotoCapturada);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            fotoCapturada.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();

            // Base64.DEFAULT inserts line breaks. onCreate decodes the column with the same flag
            // when it shows the photo.
            sImage = Base64.encodeToString(imageBytes,Base64.DEFAULT );

            SQLiteDatabase db = new DbHelper(this).getWritableDatabase();

            try{
                // Writes the photo straight to the row and sets sincronizado to 1, without going
                // through salvar. The Base64 text is also kept in sImage.
                db.execSQL("UPDATE tabelaPatrimonio SET imgPatrimonio ='"+sImage+"', sincronizado = 1 WHERE idPatrimonio='"+ idPatrimonio +"' ");
            }catch (Exception e){
                e.toString();
            }finally {
                db.close();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Splitting "Centro :12" on ":" gives ["Centro ", "12"]. The space sits before the colon,
        // so index 1 is the bare id "12", and that becomes the destination.
        String produto = parent.getItemAtPosition(position).toString();
        String[] nomeSeparado = produto.split(":");
        editTextidLojaDestino.setText(nomeSeparado[1]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
