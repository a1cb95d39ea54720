/*
 * Registers a new EPI in the local database from a form. onCreate reads the collaborator and
 * matrix ids sent by the calling screen, binds the form, and wires the scanner, date picker, save
 * and close actions. A scan goes out through the ZXing IntentIntegrator to ScanActivity and comes
 * back in onActivityResult, which writes the scanned text into the code field. Saving builds a
 * time-based identifier, reads the logged-in matrix id from tabelalogin and passes everything to
 * DbRegistros.adicionarNovoEpi, then clears the form on success. Closing or pressing Up reopens
 * MainActivity and finishes this screen.
 */
package epi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.wv.gerenccia.R;
import com.wv.gerenccia.ScanActivity;
import com.wv.gerenccia.db.DbRegistros;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AdicionarEpiLista extends AppCompatActivity {

    /*Criar variaveis globais*/
    EditText editTextdescricao,
            editTextCa, editTextTamanho, editTextValidade, editTextObservacao, editTextVariacao;
    FloatingActionButton btnAddEpi, btnCancelar;
    /**
     * Both are empty strings when the screen starts without extras; when extras exist but a key is
     * missing, Bundle.getString gives null. idmatriz is passed to the insert together with the
     * matrix id read from the login table.
     */
    String idColaborador, idmatriz;
    EditText editTextCodigo;
    /**
     * Set by tempo() just before each insert and read as an argument to it.
     */
    String identificadorEpi;
    ImageView btnScanner;
    DatePickerDialog datePickerDialog;
    String tvresult;
    private SQLiteDatabase bancoDados;
    /**
     * Accepted by onActivityResult in addition to IntentIntegrator.REQUEST_CODE; a result with
     * this code also shows a toast with the code.
     */
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_epi_lista);

        Bundle extras = getIntent().getExtras(); //busca os dados enviandos por outra activity
        if (extras == null) {
            idColaborador = "";
            idmatriz = "";
        } else {
            idColaborador = extras.getString("ID");
            idmatriz = extras.getString("IDMatriz");

        }

        /*Buscar no form os campos da interface e guardar*/
        editTextdescricao = findViewById(R.id.editTextdescricao);
        editTextTamanho = findViewById(R.id.editTextTamanho);
        editTextCa = findViewById(R.id.editTextCa);
        editTextObservacao = findViewById(R.id.editTextObservacao);
        editTextCodigo = findViewById(R.id.editTextCodigo);
        editTextVariacao = findViewById(R.id.editTextVariacao);
        btnAddEpi = findViewById(R.id.btnAddEpi);
        btnCancelar = findViewById(R.id.btnFecharTela);
        btnScanner = findViewById(R.id.btnScanner);
        btnScanner.setOnClickListener(view -> chamarScan());
        editTextValidade = findViewById(R.id.editTextValidade);
        // Tapping the validity field opens a date picker preset to today, and the chosen date
        // replaces the field text.
        editTextValidade.setOnClickListener(v -> {
            final Calendar calendario = Calendar.getInstance();
            int ano = calendario.get(Calendar.YEAR);
            int mes = calendario.get(Calendar.MONTH);
            int dia = calendario.get(Calendar.DAY_OF_MONTH);

            datePickerDialog = new DatePickerDialog(AdicionarEpiLista.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    Calendar calendario = Calendar.getInstance();
                    // DatePicker months are zero-based like Calendar's, so i1 goes in unchanged;
                    // picking the third month gives i1 = 2, which prints as 03.
                    calendario.set(i, i1, i2);
                    // Day and month are zero-padded to two digits, so day 4 prints as 04.
                    SimpleDateFormat formatoBr = new SimpleDateFormat("dd/MM/yyyy");
                    String dataConvertida = formatoBr.format(calendario.getTime());
                    editTextValidade.setText(dataConvertida);
                }
            }, ano, mes, dia);
            datePickerDialog.show();
        });

        btnAddEpi.setOnClickListener(view -> {
            adicionarNovoEPI();
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voltarTelaEpi();
            }
        });

        // Configurar o ActionBar para exibir o botão de voltar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {

        voltarTelaEpi();
        return true;
    }

    //PEGAR TEMPO E GERAR O IDENTIFICADOR DO EPI A PARTIR DE DATA E HORA
    public void tempo() {
        // The pattern stops at seconds, so two saves within the same second give the same
        // identifier; it uses the device clock and time zone.
        Calendar calendario = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss");
        identificadorEpi = df.format(calendario.getTime());
    }

    /**
     * Saves one EPI from the form. tempo() and the login-table read run before the description
     * check, so they run even when the form is rejected. Only the description is required, and a
     * description of spaces is not equal to "" and passes.
     */
    public void adicionarNovoEPI() {

        //gerar IdEpi
        tempo();

        //Buscar a loja matriz
        bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
        // Reads idMatriz from the first row of tabelalogin in the bancoapp database. The cursor
        // and database are closed before DbRegistros does the insert through its own access.
        Cursor cursorNovosEpi = bancoDados.rawQuery("SELECT idMatriz FROM tabelalogin", null);
        cursorNovosEpi.moveToFirst();
        String idMatrizLogin = cursorNovosEpi.getString(0);
        cursorNovosEpi.close();
        bancoDados.close();


        if (!editTextdescricao.getText().toString().equals("")) {

            //inicia a classe de banco de dados do registro
            DbRegistros dbRegistros = new DbRegistros(this);

            // Description, size and variation are upper-cased before storage, while CA, validity,
            // observation and code are stored as typed. Nearly every argument is a plain String,
            // so the order must match adicionarNovoEpi's parameters exactly.
            long retorno = dbRegistros.adicionarNovoEpi(editTextdescricao.getText().toString().toUpperCase(),
                    editTextCa.getText().toString(),
                    editTextTamanho.getText().toString().toUpperCase(),
                    editTextValidade.getText().toString(),
                    editTextObservacao.getText().toString(), idmatriz, idMatrizLogin, identificadorEpi,
                    editTextCodigo.getText().toString(),
                    editTextVariacao.getText().toString().toUpperCase());

            // Only a positive return counts as success; zero or a negative value shows the error
            // toast and leaves the form filled so the user can retry.
            if (retorno > 0) {
                //Setando icone success no Toast customizado
                View itemToast = getLayoutInflater().inflate(R.layout.custom_toast_success, findViewById(R.id.custom_toast_container));
                //Setando Text
                TextView tvToast = itemToast.findViewById(R.id.texto);
                tvToast.setText("EPI adicionado com sucesso!");

                //Setando Toast para exibir icone customizado
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG); //marca o tempo de exibição da mensagem
                toast.setView(itemToast);
                toast.show();

                //Limpa os campos do Epi
                editTextdescricao.setText("");
                // Validity is not among the cleared fields, so the chosen date carries over to the
                // next EPI.
                editTextTamanho.setText("");
                editTextCa.setText("");
                editTextObservacao.setText("");
                editTextVariacao.setText("");
                editTextCodigo.setText("");
                // Focus returns to the code field, ready for the next scan or typed code.
                editTextCodigo.requestFocus();

            } else {
                View itemToast = getLayoutInflater().inflate(R.layout.custom_toast_error, findViewById(R.id.custom_toast_container));
                //Setando Text
                TextView tvToast = itemToast.findViewById(R.id.texto);
                tvToast.setText("Erro ao adicionar o EPI!");

                //Setando Toast para exibir icone customizado
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG); //marca o tempo de exibição da mensagem
                toast.setView(itemToast);
                toast.show();
            }

        } else {
            // Warning path for an empty description; nothing is written.
            View itemToast = getLayoutInflater().inflate(R.layout.custom_toast_warning, findViewById(R.id.custom_toast_container));
            //Setando Text
            TextView tvToast = itemToast.findViewById(R.id.texto);
            tvToast.setText("O campo Descrição do EPI é obrigatório!");

            //Setando Toast para exibir icone customizado
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG); //marca o tempo de exibição da mensagem
            toast.setView(itemToast);
            toast.show();
        }
    }


    public void voltarTelaEpi() {

        // Opens MainActivity from this epi package and finishes this screen, so Back from there
        // does not return to the form.
        Intent chamaTela = new Intent(this, MainActivity.class);
        startActivity(chamaTela);
        finish();
    }





    /**
     * The annotation matters only if this activity is registered on a WebView as a JavaScript
     * interface; here the scanner button calls the method.
     */
    @JavascriptInterface
    public void chamarScan() {
        // Unlocking the orientation lets the scanner follow device rotation; the result arrives in
        // onActivityResult.
        new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setCaptureActivity(ScanActivity.class)
                .initiateScan();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only the two scan request codes are handled here.
        if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {

                if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                    Toast.makeText(this, "REQUEST_CODE = " + requestCode, Toast.LENGTH_LONG).show();
                }

                // parseActivityResult reads the scanned text from the returned Intent; the
                // contents are null when the user backs out of the scanner.
                IntentResult result = IntentIntegrator.parseActivityResult(
                        resultCode, data);
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show();
                } else {
                    String resultscan = result.getContents();
                    this.tvresult = resultscan;
                    // The scan replaces any code already typed, and tvresult keeps a copy of the
                    // same text.
                    editTextCodigo.setText(resultscan);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    ;


}
