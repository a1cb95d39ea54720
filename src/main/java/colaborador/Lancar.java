/*
 * Records one expense entry. It fills the collaborator fields from the first row of a local
 * database and offers expense types from a second table. It also collects a date, up to two
 * document photos from the camera or gallery, and a drawn signature, then stores them all through
 * DbRegistros. tipoFoto records which button started a camera or gallery request, so
 * onActivityResult can place the returned bitmap in the first or second ImageView. Permission
 * requests return through onRequestPermissionsResult, which retries the action. tipoTela, read
 * from the starting intent, decides which screen the back controls open.
 */
package colaborador;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.MonetaryMask;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class Lancar extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText editTextTipoLancamento, editTextValorDespesa, editTextColaborador, editTextObservacao, statusAssinatura, editTextidCpf, editTextIdGerente;
    EditText editTextUnidade, editTextQtd, editTextCnpj, editTextCep, editTextNumero, editTextFornecedor, editTextEndereco, editTextMunicipio, editTextRegiao, editTextEstado, editTextValorPrevisto;
    EditText editTextData;
    FloatingActionButton btnVoltar, btnFoto, btnSalvar, btnFoto2, btnSelecionarFoto, btnSelecionarFoto2;
    ImageView fotoDocumento, fotoDocumento2, setaVoltar;
    SearchableSpinner tipoDespesa;
    SignaturePad signaturePad;
    Button btnLimpar;
    /**
     * cadastrar overwrites this only when the first ImageView holds a picture, so limpar resets it
     * to keep one entry's photo out of the next entry.
     */
    String sImage = "";
    String sImage2 = "";
    /**
     * Rebuilt from the pad on every call to cadastrar, whether or not anything was drawn.
     */
    String assinatura = "";
    DatePickerDialog datePickerDialog;
    /**
     * tipoTela is "DASHBOARD" or "LANCAMENTOS" for btnVoltar. tipoFoto "1" and "2" mean camera
     * into the first or second view, and "3" and "4" mean gallery into the first or second view.
     */
    String tipoTela, tipoFoto;
    private SQLiteDatabase bancoDados;

    /**
     * Serves as both the camera permission request code and the camera activity request code, so
     * both callbacks test the same value.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtendo o valor fornecido pela extra com a chave "tipoTela"
        Bundle extras = getIntent().getExtras();
        // If extras exist but lack the key, tipoTela is null and matches neither destination in
        // btnVoltar.
        if (extras != null) {
            tipoTela = extras.getString("tipoTela");
        } else { // Atribui o valor padrão "DASHBOARD" caso não haja extras
            tipoTela = "DASHBOARD";
        }

        setContentView(R.layout.activity_lancar);
        editTextTipoLancamento = findViewById(R.id.editTextTipoLancamento);
        editTextUnidade = findViewById(R.id.editTextUnidade);
        this.editTextColaborador = findViewById(R.id.editTextColaborador);
        this.editTextValorDespesa = findViewById(R.id.editTextValorDespesa);
        this.editTextObservacao = findViewById(R.id.editTextObservacao);
        this.editTextidCpf = findViewById(R.id.editTextidCpf);
        this.editTextIdGerente = findViewById(R.id.editTextIdGerente);
        this.tipoDespesa = findViewById(R.id.tipoDespesa);
        this.signaturePad = findViewById(R.id.signaturePad);
        this.btnSalvar = findViewById(R.id.btnSalvar);
        this.btnLimpar = findViewById(R.id.btnLimpar);
        this.btnVoltar = findViewById(R.id.btnVoltar);
        this.setaVoltar = findViewById(R.id.setaVoltar);
        this.fotoDocumento = findViewById(R.id.fotoDocumento);
        this.fotoDocumento2 = findViewById(R.id.fotoDocumento2);
        this.btnFoto = findViewById(R.id.btnFoto);
        this.btnSelecionarFoto = findViewById(R.id.btnSelecionarFoto);
        this.btnFoto2 = findViewById(R.id.btnFoto2);
        this.btnSelecionarFoto2 = findViewById(R.id.btnSelecionarFoto2);
        this.statusAssinatura = findViewById(R.id.statusAssinatura);
        this.editTextQtd = findViewById(R.id.editTextQtd);
        this.editTextCnpj = findViewById(R.id.editTextCnpj);
        this.editTextCep = findViewById(R.id.editTextCep);
        this.editTextNumero = findViewById(R.id.editTextNumero);
        this.editTextFornecedor = findViewById(R.id.editTextFornecedor);
        this.editTextEndereco = findViewById(R.id.editTextEndereco);
        this.editTextMunicipio = findViewById(R.id.editTextMunicipio);
        this.editTextRegiao = findViewById(R.id.editTextRegiao);
        this.editTextEstado = findViewById(R.id.editTextEstado);
        this.editTextValorPrevisto = findViewById(R.id.editTextValorPrevisto);

        editTextValorDespesa.addTextChangedListener(new MonetaryMask(editTextValorDespesa));
        editTextValorPrevisto.addTextChangedListener(new MonetaryMask(editTextValorPrevisto));

        // Starts disabled; the signature listener enables it once something is drawn and disables
        // it again on clear.
        btnLimpar.setEnabled(false);

        this.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                btnLimpar.setEnabled(true);
                // cadastrar requires the text "OK" in this field before saving, and onClear
                // empties it, so a cleared pad blocks the save again.
                statusAssinatura.setText("OK");
            }

            @Override
            public void onClear() {
                btnLimpar.setEnabled(false);
                statusAssinatura.setText("");
            }
        });


        this.setaVoltar.setOnClickListener(v -> btnVoltar());

        this.btnVoltar.setOnClickListener(v -> btnVoltar());

        this.btnLimpar.setOnClickListener(v -> signaturePad.clear());

        //Rotina ao clicar no botao cadastrar
        this.btnSalvar.setOnClickListener(v -> cadastrar());

        //Iniciando campoData, para ao clicar nele, abrir calendario
        editTextData = findViewById(R.id.editTextData);

        editTextData.setOnClickListener(v -> {
            final Calendar mCalendar = Calendar.getInstance();
            int mYear, mMonth, mDay;
            mYear = mCalendar.get(Calendar.YEAR);
            mMonth = mCalendar.get(Calendar.MONTH);
            mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

            // The dialog always opens on the current day, not on a date already in the field.
            datePickerDialog = new DatePickerDialog(Lancar.this,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        Calendar c = Calendar.getInstance();
                        // monthOfYear is zero-based like Calendar's month, so it passes straight
                        // through; the "dd/MM/yyyy" pattern then pads day and month to two digits.
                        c.set(year, monthOfYear, dayOfMonth);

                        // Formatar a data no formato desejado
                        String formato = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(formato);
                        String dataFormatada = sdf.format(c.getTime());

                        editTextData.setText(dataFormatada);
                    }, mYear, mMonth, mDay);

            datePickerDialog.show();
        });

        //Spinner
        Spinner spinner = findViewById(R.id.tipoDespesa);
        tipoDespesa.setOnItemSelectedListener(this);
        ArrayList<String> tiposDespesa;
        // Each item is an upper-cased type name; onItemSelected copies the chosen one into
        // editTextTipoLancamento, which is the value cadastrar saves.
        tiposDespesa = this.exibirSpinnerTipoDespesa();
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tiposDespesa);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        tipoDespesa.setTitle("Selecione um tipo de despesa");
        tipoDespesa.setPositiveButton("Fechar");

        // Runs once per creation, filling the identity fields that every saved entry carries.
        consultaColaborador();

        btnFoto.setOnClickListener(view -> {
            tipoFoto = "1";
            abrirCamera();
        });

        btnFoto2.setOnClickListener(view -> {
            tipoFoto = "2";
            abrirCamera();
        });

        btnSelecionarFoto.setOnClickListener(view -> {
            tipoFoto = "3";
            selecionarImagem();
        });

        btnSelecionarFoto2.setOnClickListener(view -> {
            tipoFoto = "4";
            selecionarImagem();
        });

        // Typing digits inserts the mask's punctuation; for example, typing 12345678 into the CEP
        // field displays 12345-678.
        editTextCnpj.addTextChangedListener(GenericMask.insert(editTextCnpj, "##.###.###/####-##"));
        editTextCep.addTextChangedListener(GenericMask.insert(editTextCep, "#####-###"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super drops everything the superclass stored, including view
        // state, so nothing is restored from it if the activity is recreated.
        outState.clear();
    }

    /**
     * Resets the per-entry fields and images but keeps the collaborator fields and the expense
     * type, so consecutive entries reuse them. Clearing the pad also empties statusAssinatura
     * through the listener's onClear.
     */
    public void limpar() {
        signaturePad.clear();
        editTextValorDespesa.setText("");
        editTextObservacao.setText("");
        editTextData.setText("");
        editTextQtd.setText("");
        editTextCnpj.setText("");
        editTextCep.setText("");
        editTextFornecedor.setText("");
        editTextNumero.setText("");
        editTextEndereco.setText("");
        editTextMunicipio.setText("");
        editTextRegiao.setText("");
        editTextEstado.setText("");
        editTextValorPrevisto.setText("");
        fotoDocumento.setImageDrawable(null);
        fotoDocumento2.setImageDrawable(null);
        sImage = "";
        sImage2 = "";
    }

    public void btnVoltar() {
        // Two independent checks: any other tipoTela value starts nothing. This activity is not
        // finished, so the target is started as a new instance on top of it.
        if (Objects.equals(tipoTela, "DASHBOARD")) {
            Intent intent = new Intent(this, MainColaborador.class);
            startActivity(intent);
        }

        if (Objects.equals(tipoTela, "LANCAMENTOS")) {
            Intent intent = new Intent(this, Lancamentos.class);
            startActivity(intent);
        }
    }

    //Popular o spinner
    public ArrayList<String> exibirSpinnerTipoDespesa() {
        // Names are upper-cased in the SELECT but sorted by their stored text, so mixed-case names
        // may not appear in the order of their upper-cased form. An empty table yields an empty
        // list.
        DbHelper dbHelper = new DbHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<String> lista = new ArrayList<>();
        String atual;
        Cursor cursor = db.rawQuery("SELECT UPPER(tipoLancamento) FROM tabelaTipoLancamentos ORDER BY tipoLancamento ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                atual = cursor.getString(0);
                lista.add(atual);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return lista;
    }

    public void consultaColaborador() {
        // Opens "bancoapp" directly instead of through DbHelper and reads only the first row of
        // tabelaapp. If there is no row, moveToFirst fails, getString throws, the catch logs it,
        // and the fields keep their layout values.
        try {
            //Abrindo a conexão:
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);

            //Efetuando o select
            Cursor c = bancoDados.rawQuery("SELECT cpf, nome_colaborador, local, idColaborador FROM tabelaapp LIMIT 1", null);

            //Ir para o primeiro e retornando o texto:
            c.moveToFirst();
            editTextidCpf.setText(c.getString(0));
            editTextColaborador.setText(c.getString(1));
            editTextUnidade.setText(c.getString(2));
            // The idColaborador column fills editTextIdGerente, which cadastrar passes on as the
            // manager id.
            editTextIdGerente.setText(c.getString(3));
            c.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //Fechando o banco:
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }
    }

    public void cadastrar() {
        Drawable drawable = fotoDocumento.getDrawable();
        if (drawable != null) {
            // The cast relies on the images having been set with setImageBitmap, which is the only
            // way this class fills these views.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] bytesArray = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into the stored text.
                sImage = Base64.encodeToString(bytesArray, Base64.DEFAULT);
            }
        }

        Drawable drawable2 = fotoDocumento2.getDrawable();
        if (drawable2 != null) {
            Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
            if (bitmap2 != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] bytesArray = byteArrayOutputStream.toByteArray();
                sImage2 = Base64.encodeToString(bytesArray, Base64.DEFAULT);
            }
        }

        // Encoded even when the pad is empty; such a signature is kept out of the database by the
        // statusAssinatura check below rather than here.
        Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArrayImageAssinatura = byteArrayOutputStream.toByteArray();
        assinatura = Base64.encodeToString(byteArrayImageAssinatura, Base64.DEFAULT);

        // All photo and signature encoding happens before this check, so a rejected save still
        // refreshes sImage, sImage2 and assinatura. The type field is filled by the spinner, not
        // typed.
        if (!editTextCep.getText().toString().equals("") &&
                !editTextTipoLancamento.getText().toString().equals("") &&
                !editTextValorDespesa.getText().toString().equals("") &&
                !editTextData.getText().toString().equals("") &&
                statusAssinatura.getText().toString().equals("OK")) {

            DbRegistros dbHandler = new DbRegistros(this);

            long result = dbHandler.insereLancamento(
                    editTextTipoLancamento.getText().toString(),
                    editTextValorDespesa.getText().toString(),
                    editTextData.getText().toString(),
                    editTextColaborador.getText().toString(),
                    editTextObservacao.getText().toString(),
                    editTextidCpf.getText().toString(),
                    editTextIdGerente.getText().toString(),
                    editTextUnidade.getText().toString(),
                    String.valueOf(sImage),
                    String.valueOf(sImage2),
                    String.valueOf(assinatura),
                    editTextQtd.getText().toString(),
                    editTextCnpj.getText().toString(),
                    editTextCep.getText().toString(),
                    editTextNumero.getText().toString(),
                    editTextFornecedor.getText().toString(),
                    editTextEndereco.getText().toString(),
                    editTextMunicipio.getText().toString(),
                    editTextRegiao.getText().toString(),
                    editTextEstado.getText().toString(),
                    editTextValorPrevisto.getText().toString());

            // Any positive return counts as success; zero or below shows the error toast and
            // leaves the form filled so the user can retry.
            if (result > 0) {
                limpar();
                // Each of the three outcomes builds the same centred, long toast from its own
                // layout and message.
                View layout = getLayoutInflater().inflate(R.layout.custom_toast_success,
                        findViewById(R.id.custom_toast_container));
                TextView texto = layout.findViewById(R.id.texto);
                texto.setText("Lan\u00e7amento realizado com sucesso!");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            } else {
                View layout = getLayoutInflater().inflate(R.layout.custom_toast_error,
                        findViewById(R.id.custom_toast_container));
                TextView texto = layout.findViewById(R.id.texto);
                texto.setText("Erro!");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        } else {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast_warning,
                    findViewById(R.id.custom_toast_container));
            TextView texto = layout.findViewById(R.id.texto);
            texto.setText("Os campos: Valor, Data, CEP e Assinatura s\u00e3o obrigat\u00f3rios!");
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinners also report the initial selection once laid out, so when the type list is not
        // empty the type field holds the first type before the user picks one.
        String text = adapterView.getItemAtPosition(position).toString();
        editTextTipoLancamento.setText(text);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * In the mask, each '#' takes the next typed digit, and every other character is a separator
     * copied into the text.
     */
    public class GenericMask {

        public static TextWatcher insert(final EditText editText, final String mask) {
            return new TextWatcher() {

                // old holds the digits from the last masked update; comparing lengths tells typing
                // from deleting.
                String old = "";
                boolean isUpdating;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String str = GenericMask.unmask(s.toString());
                    String mascara = "";
                    // setText below triggers onTextChanged again; this flag makes that nested call
                    // only record the digits and return, which stops the mask from reapplying
                    // itself endlessly.
                    if (isUpdating) {
                        old = str;
                        isUpdating = false;
                        return;
                    }
                    int i = 0;
                    for (char m : mask.toCharArray()) {
                        // Separators are added only while the digit count grows; with "#####-###",
                        // typing a sixth digit after 12345 gives 12345-6.
                        if (m != '#' && str.length() > old.length()) {
                            mascara += m;
                            continue;
                        }
                        try {
                            mascara += str.charAt(i);
                        } catch (Exception e) {
                            // charAt throws once the digits run out, so the output ends at the
                            // last digit with no trailing separator. Digits beyond the mask's '#'
                            // count are dropped.
                            break;
                        }
                        i++;
                    }
                    isUpdating = true;
                    editText.setText(mascara);
                    // Moves the cursor to the end, because replacing the text resets the
                    // selection.
                    editText.setSelection(mascara.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        public static String unmask(String s) {
            // Strips every non-digit, so the punctuation the mask inserted is never counted as
            // input.
            return s.replaceAll("[^0-9]*", "");
        }
    }

    private void abrirCamera() {
        // Verificar, e pedir permissão para a câmera, caso seja negada
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for permission; the grant callback opens the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_IMAGE_CAPTURE);
        } else {
            // Without an output location, the camera app returns a small bitmap in the "data"
            // extra, which onActivityResult reads.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // Aplicativo da câmera não encontrado
            }
        }
    }

    private void selecionarImagem() {
        // Verificar, e pedir permissão caso seja negada
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 100 routes the grant back to selectImage in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            selectImage();
        }
    }

    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Code 100 is also the storage permission's request code; onActivityResult matches it for
        // gallery picks.
        startActivityForResult(Intent.createChooser(intent, "Selecione a imagem"), 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, a cancelled request with empty grantResults, or any other request code shows
        // the image-access toast, including for the camera.
        if (requestCode == REQUEST_IMAGE_CAPTURE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            abrirCamera();
        } else if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        } else {
            Toast.makeText(this, "Permiss\u00e3o para acessar imagens foi negada", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As PNG text a full-size photo outgrows the 2 MB that one row read can hold (up to 4 bytes a
     * pixel, a third more as Base64), so a larger picture is brought down to 640x480's worth.
     */
    static Bitmap reduzirFoto(Bitmap bitmap) {
        // Scales by the square root of the area ratio, which keeps the aspect ratio. For example,
        // 4000x3000 gives sqrt(307200/12000000) = 0.16, so the result is 640x480. A 320x240 image
        // gives 2 and is left unchanged, and null gives 1 and is returned as null.
        double escala = bitmap == null ? 1 : Math.sqrt(640 * 480.0 / (bitmap.getWidth() * bitmap.getHeight()));
        if (escala < 1) {
            // The int casts truncate, and true turns on bilinear filtering for a smoother
            // reduction.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * escala), (int) (bitmap.getHeight() * escala), true);
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // This camera bitmap is placed as returned, without going through reduzirFoto.
            Bitmap imageBitmap = (Bitmap) extras.get("data");

            if (Objects.equals(tipoFoto, "1")) {
                fotoDocumento.setImageBitmap(imageBitmap);
            }

            if (Objects.equals(tipoFoto, "2")) {
                fotoDocumento2.setImageBitmap(imageBitmap);
            }
        }

        // Gallery results use code 100; the null check covers a picker that returns no intent.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try {
                // getBitmap decodes the full image first, and reduzirFoto then shrinks it before
                // display, so cadastrar later encodes the smaller bitmap.
                Bitmap bitmap = reduzirFoto(MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri));
                if (Objects.equals(tipoFoto, "3")) {
                    fotoDocumento.setImageBitmap(bitmap);
                }
                if (Objects.equals(tipoFoto, "4")) {
                    fotoDocumento2.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                // On a read failure the stack trace is printed and both ImageViews keep their
                // previous pictures.
                e.printStackTrace();
            }
        }
    }
}
