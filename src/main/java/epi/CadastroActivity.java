/*
 * Records the handover of a protective-equipment item to one employee, loading both from local
 * SQLite tables and saving the result as a new row. The employee row is picked by the "ID" extra:
 * consultaColaborador fills the name and registration fields and stores the ids that cadastrar
 * later passes to DbRegistros.insereEpi, so it must run before any save. The item is chosen in one
 * of two ways. It can come from the searchable list, whose labels carry the item id after a colon
 * for onItemSelected to read back. It can also come from a barcode scan handled in
 * onActivityResult. Either way the same item fields are filled, and the save button validates
 * three fields and inserts, then returns to EpiActivity with the same id.
 */
package epi;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CadastroActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Taken from the "ID" intent extra and used both to pick the employee row in tabelaapp and as
     * the "ID" extra sent back to EpiActivity; stays 0 when the activity is started without
     * extras.
     */
    int idRegistro = 0;
    EditText editTextQtd;
    EditText editTextidEpi;
    ImageView btnScanner;
    EditText editTextTamanho;
    private Switch descartavel;
    EditText editTextCa;
    EditText editTextCodigo;
    EditText editTextVariacao;
    String idGerente, idMatriz;
    /**
     * Filled by consultaColaborador from the idColaborador and id_matriz columns of the employee
     * row and passed unchanged to insereEpi.
     */
    EditText editTextdescricao;
    EditText editTextData;
    String idColaboradorEntrega;
    String idColaboradorEpi;
    String identificador;
    EditText editTextMatricula;
    EditText editTextNome;
    EditText editTextObservacao;
    EditText editTextValidade;
    EditText editTextPeriodicidade;
    SearchableSpinner descricao;
    FloatingActionButton btnCancelar;
    DatePickerDialog datePickerDialog;
    FloatingActionButton btnEntregarEpi;
    /**
     * Holds "Descartável" while the switch is on and an empty string otherwise; this text, not a
     * boolean, is what gets stored.
     */
    String valorSwitchDescartavel;
    /**
     * Reopened and closed inside each method that queries "bancoapp", so no connection outlives a
     * single method call.
     */
    private SQLiteDatabase bancoDados;
    /**
     * Compared with requestCode in onActivityResult; on a match a toast shows the code before the
     * scan result is parsed.
     */
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;
    Date dataHoraAtual = new Date();
    /**
     * Computed once when the activity object is built, as 14 digits: two each for day, month,
     * hour, minute and second plus four for the year. Every save from this screen instance
     * therefore sends the same value.
     */
    String identificadorEpi = new SimpleDateFormat("ddMMyyyyHHmmss").format(dataHoraAtual);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro);


        new DbRegistros(this);

        Bundle extras = getIntent().getExtras();

        // Bundle.getInt returns 0 when the key is missing, so a bundle without "ID" gives the same
        // result as no bundle.
        if(extras == null) {
            idRegistro = 0;
        } else {
            idRegistro = extras.getInt("ID");
        }

        editTextidEpi = findViewById(R.id.editTextidEpi);
        editTextdescricao = findViewById(R.id.editTextdescricao);
        descricao = findViewById(R.id.descricao);
        editTextQtd = findViewById(R.id.editTextQtd);
        editTextTamanho = findViewById(R.id.editTextTamanho);
        editTextCa = findViewById(R.id.editTextCa);
        editTextCodigo = findViewById(R.id.editTextCodigo);
        editTextVariacao = findViewById(R.id.editTextVariacao);
        //////campos colaboradore
        editTextMatricula = findViewById(R.id.editTextMatricula);
        //////campos colaboradore
        editTextNome = findViewById(R.id.editTextNome);
        //////campos colaboradore
        editTextObservacao = findViewById(R.id.editTextObservacao);
        //////campos de botões
        btnEntregarEpi = findViewById(R.id.btnEntregarEpi);
        //////campos de botões
        btnCancelar = findViewById(R.id.btnCancelar);
        descartavel = findViewById(R.id.descartavel);
        //////campo imagem scanner
         btnScanner  = findViewById(R.id.btnScanner);
        // Starts an external scan; the scanned text comes back later through onActivityResult, not
        // from this call.
        btnScanner.setOnClickListener(v -> {
            chamarScan();
        });

        editTextData = findViewById(R.id.editTextData);

        editTextValidade = findViewById(R.id.editTextValidade);

        editTextPeriodicidade = findViewById(R.id.editTextPeriodicidade);

        // Opens on today's date. DatePickerDialog and Calendar both number months from 0, so
        // monthOfYear is passed to calendar1.set without adjustment and only the day, month and
        // year are formatted. For example, picking the 3rd day of the 11th month of year 2030
        // produces "03/11/2030".
        editTextData.setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            int ano = calendar.get(Calendar.YEAR);
            int mes = calendar.get(Calendar.MONTH);
            int dia = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(CadastroActivity.this,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String dataFormatada = sdf.format(calendar1.getTime());
                        editTextData.setText(dataFormatada);
                    }, ano, mes, dia);
            datePickerDialog.show();
        });

        // Same picker pattern as the delivery date, writing into the validity field.
        editTextValidade.setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            int ano = calendar.get(Calendar.YEAR);
            int mes = calendar.get(Calendar.MONTH);
            int dia = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(CadastroActivity.this,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String dataFormatada = sdf.format(calendar1.getTime());
                        editTextValidade.setText(dataFormatada);
                    }, ano, mes, dia);
            datePickerDialog.show();
        });

        // The periodicity field is also filled with a full dd/MM/yyyy date, not a number of days.
        editTextPeriodicidade.setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            int ano = calendar.get(Calendar.YEAR);
            int mes = calendar.get(Calendar.MONTH);
            int dia = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(CadastroActivity.this,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String dataFormatada = sdf.format(calendar1.getTime());
                        editTextPeriodicidade.setText(dataFormatada);
                    }, ano, mes, dia);
            datePickerDialog.show();
        });

        btnEntregarEpi.setOnClickListener(v -> {

            cadastrar();

        });

        btnCancelar.setOnClickListener(v -> {

            voltarTelaEpi();

        });

        // spinner and descricao refer to the same view, R.id.descricao, so the adapter and the
        // listener end up on one widget. Spinner usually reports its first selection once the
        // adapter is set, which loads the first item's fields as soon as the list is not empty.
        Spinner spinner = findViewById(R.id.descricao);
        descricao.setOnItemSelectedListener(this);
        ArrayList<String> listaepi = exibirSpinnerEpi();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listaepi);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);


        descricao.setTitle("Selecione um C.A");
        descricao.setPositiveButton("Fechar");

        // Has to run after the EditTexts above are looked up, because it writes registration and
        // name straight into them.
        consultaColaborador();

        valorSwitchDescartavel = "";
        descartavel.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {valorSwitchDescartavel = "Descartável";}
            else {
                valorSwitchDescartavel = "";
            }
        });

        // The up arrow is routed to onSupportNavigateUp, which goes back through voltarTelaEpi.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /////Navigation bar com a mesma cor do fundo da aplicação

        Window window = getWindow();
        // With the decor no longer fitting system windows, content is drawn under the status and
        // navigation bars, which is why the inset listener below reserves that space by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        /////Status bar inserida no meio do Layout

        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);


        // The status-bar background view is given the status bar's height, and the root gets
        // bottom padding equal to the navigation bar's height. For example, a 63 px status bar and
        // a 126 px navigation bar give a 63 px strip at the top and 126 px of padding at the
        // bottom. Returning CONSUMED stops child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets systemNavigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            ViewGroup.LayoutParams layoutParams = statusBarBackground.getLayoutParams();
            layoutParams.height = statusBars.top;
            statusBarBackground.setLayoutParams(layoutParams);

            v.setPadding(0, 0, 0, systemNavigationBars.bottom);

            return WindowInsetsCompat.CONSUMED;
        });

    }

    @Override
    public boolean onSupportNavigateUp() {voltarTelaEpi(); return true;}

    /**
     * Builds one label per row of tabelalistaepi, sorted by equipment name, in the form "EQUIPMENT
     * size variation ca  :id". Only the equipment name is uppercased. Null columns become the text
     * "null" through string concatenation. For example, equipment "luva", size "G", variation
     * "nitrílica", CA "123" and id 7 give "LUVA G nitrílica 123  :7".
     */
    public ArrayList<String> exibirSpinnerEpi() {

        DbHelper mDbHelper = new DbHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String item = "";
        ArrayList<String> labels = new ArrayList<String>();
        String selectQuery = "SELECT UPPER(equipamento), numero_ca, idListaEpi, variacaoEpi, tamanho FROM tabelalistaepi ORDER BY equipamento ASC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    item = "";
                    item = (cursor.getString(0));
                    item = item + " " + (cursor.getString(4));
                    item = item + " " + (cursor.getString(3));
                    item = item + " " + (cursor.getString(1)) + "  ";
                    // The item id is appended last, after a colon, so onItemSelected can split it
                    // back out of the label.
                    item = item + ":" + (cursor.getString(2));
                    labels.add(item);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        db.close();
        return labels;
    }

    /**
     * Reads the first tabelaapp row whose idColaboradorEpi equals idRegistro, then the first
     * tabelalogin row. If no employee row matches, moveToFirst leaves the cursor before the first
     * row and getString throws. The catch prints the error, so the fields stay empty and the ids
     * stay null until a save sends them.
     */
    public void consultaColaborador()  {
        try {

            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            Cursor cursor = bancoDados.rawQuery("SELECT matricula_colaborador, nome_colaborador, idColaborador, id_matriz, identificador, idColaboradorEpi FROM tabelaapp WHERE idColaboradorEpi" + " = " + idRegistro + "" + " LIMIT 1", null);

            cursor.moveToFirst();
            editTextMatricula.setText(cursor.getString(0));
            editTextNome.setText(cursor.getString(1));
            idGerente = cursor.getString(2);
            idMatriz = cursor.getString(3);
            identificador = cursor.getString(4);
            idColaboradorEpi = cursor.getString(5);

            Cursor cursor2 = bancoDados.rawQuery("SELECT idColaborador FROM tabelalogin", null);
            cursor2.moveToFirst();
            idColaboradorEntrega = cursor2.getString(0);

            cursor.close();
            cursor2.close();
            bancoDados.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads the store name in upper case and the logged-in user's id from the first tabelalogin
     * row before validating, so the database is opened even when the form is rejected.
     */
    public void cadastrar() {

        bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
        Cursor cursor = bancoDados.rawQuery("SELECT UPPER(nomeLoja), idColaborador FROM tabelalogin", null);
        cursor.moveToFirst();
        String nomeLoja = cursor.getString(0);
        String idLogin = cursor.getString(1);
        bancoDados.close();

        // Only an exactly empty string fails the check; a field holding spaces counts as filled.
        // Size, CA, validity and the other fields are optional.
        if (editTextdescricao.getText().toString().equals("") || editTextData.getText().toString().equals("") || editTextQtd.getText().toString().equals("")) {

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast_warning, findViewById(R.id.custom_toast_container));

            TextView text = layout.findViewById(R.id.texto);
            text.setText("Os campos Descrição EPI, Quantidade e Data da entrega são obrigatórios!");

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();

        } else {

            DbRegistros oBd = new DbRegistros(this);

            // insereEpi takes twenty String arguments in a fixed order. Swapping two of them still
            // compiles, so this order must match the method's parameter list exactly.
            long id = oBd.insereEpi(editTextQtd.getText().toString(), editTextTamanho.getText().toString(), editTextCa.getText().toString(), editTextNome.getText().toString(), editTextMatricula.getText().toString(), editTextData.getText().toString(), idGerente, idLogin, idMatriz, identificadorEpi, editTextObservacao.getText().toString(), nomeLoja, identificador, idColaboradorEpi, editTextValidade.getText().toString(),editTextidEpi.getText().toString(),editTextPeriodicidade.getText().toString(),valorSwitchDescartavel,editTextVariacao.getText().toString(),editTextCodigo.getText().toString());

            // Any id above zero counts as a saved row; zero or a negative value shows the error
            // toast and keeps the form open.
            if (id > 0) {

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast_success, findViewById(R.id.custom_toast_container));

                TextView text = layout.findViewById(R.id.texto);
                text.setText("EPI entregue ao colaborador.");

                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();


                // Finishing after starting EpiActivity removes this form from the back stack, so
                // Back does not return to a form that was already submitted.
                voltarTelaEpi();
                finish();

            } else {

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast_error, findViewById(R.id.custom_toast_container));

                TextView text = layout.findViewById(R.id.texto);
                text.setText("Erro ao tentar entregar o EPI ao colaborador!");

                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }

        }
    }

    /**
     * Passes idRegistro back under the same "ID" key it arrived with, so the employee context is
     * kept in both directions.
     */
    public void voltarTelaEpi() {
        Intent intent = new Intent(CadastroActivity.this, EpiActivity.class);
        intent.putExtra("ID", idRegistro);
        startActivity(intent);

    }

    /**
     * Reverses the label format from exibirSpinnerEpi: "LUVA G nitrílica 123  :7" splits into the
     * label text and "7", and "7" is then used as idListaEpi. The equipment column goes into the
     * description field, and the query's id_matriz and descricao columns are not read. Any query
     * failure is printed and leaves the fields as they were.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();

        String substringsEpi[] = item.split(":");
        String tvid = substringsEpi[1];
        editTextidEpi.setText(tvid);
        try {
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            Cursor cursor = bancoDados.rawQuery("SELECT numero_ca, equipamento, validade, tamanho, id_matriz, descricao, variacaoEpi, codigoEpi FROM tabelalistaepi WHERE idListaEpi" + " = " + tvid + "" + " LIMIT 1", null);
            cursor.moveToFirst();
            editTextCa.setText(cursor.getString(0));
            editTextdescricao.setText(cursor.getString(1));
            editTextValidade.setText(cursor.getString(2));
            editTextTamanho.setText(cursor.getString(3));
            editTextVariacao.setText(cursor.getString(6));
            editTextCodigo.setText(cursor.getString(7));
            bancoDados.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * Holds the text of the most recent scan; it is set only in onActivityResult.
     */
    String tvresult;

    /**
     * Uses the ZXing IntentIntegrator with ScanActivity as the capture screen and orientation
     * unlocked; the result returns to onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    @JavascriptInterface
    public void chamarScan() {
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setCaptureActivity(com.wv.gerenccia.ScanActivity.class)
                .initiateScan();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if( requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            if(requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {

                if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                    Toast.makeText(this, "REQUEST_CODE = " + requestCode, Toast.LENGTH_LONG).show();
                }
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                // Contents are null when the scan screen is closed without reading a code, so only
                // a cancellation toast is shown.
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show();
                } else {
                    // The raw scan is written to the code field first, then looked up through a
                    // bound parameter. When a row matches, the stored item, including its id,
                    // replaces the form's item fields even if the list shows another item. When
                    // none matches, getString throws and only the code field changes.
                    tvresult = result.getContents();
                    editTextCodigo.setText(tvresult);
                    try {

                        bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
                        Cursor cursor = bancoDados.rawQuery("SELECT numero_ca, equipamento, validade, tamanho, id_matriz, descricao, variacaoEpi, codigoEpi, idListaEpi FROM tabelalistaepi WHERE codigoEpi = ? LIMIT 1", new String[]{tvresult});
                        cursor.moveToFirst();

                        editTextCa.setText(cursor.getString(0));
                        editTextdescricao.setText(cursor.getString(1));
                        editTextValidade.setText(cursor.getString(2));
                        editTextTamanho.setText(cursor.getString(3));
                        editTextVariacao.setText(cursor.getString(6));
                        editTextCodigo.setText(cursor.getString(7));
                        editTextidEpi.setText(cursor.getString(8));

                        bancoDados.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
    }
    }


}
