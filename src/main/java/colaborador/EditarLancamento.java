/*
 * Activity that loads one expense entry from tabelaLancamentos by the int extra ID, shows it in an
 * editable form, and lets the user save changes or delete the row. onCreate wires the views,
 * builds the expense-type spinner from the database, then fills the form through
 * consultaLancamentos, which also records statusDespesa; atualizar refuses to save while that
 * status is "1". Two document photos can come from the camera or the gallery. The shared field
 * tipoFoto is set by each button before launching and tells onActivityResult which ImageView
 * receives the bitmap. Saving re-encodes the bitmaps the ImageViews hold as Base64 PNG and passes
 * every field positionally to DbRegistros.alterarLancamento.
 */
package colaborador;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

/**
 * Registers itself as the spinner's selection listener, so onItemSelected is the path from the
 * spinner into editTextTipoLancamento.
 */
public class EditarLancamento extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    FloatingActionButton btnSalvar;
    FloatingActionButton btnDeletar;
    FloatingActionButton btnFoto;
    FloatingActionButton btnFoto2;
    FloatingActionButton btnSelecionarFoto;
    FloatingActionButton btnSelecionarFoto2;
    SearchableSpinner tipoDespesa;
    EditText editTextTipoLancamento;
    EditText editTextUnidade;
    EditText editTextColaborador;
    EditText editTextValorDespesa;
    EditText editTextData;
    EditText editTextObservacao;
    EditText editTextFornecedor;
    EditText editTextCnpj;
    EditText editTextCep;
    EditText editTextNumero;
    EditText editTextQtd;
    EditText editTextEndereco;
    EditText editTextMunicipio;
    EditText editTextRegiao;
    EditText editTextEstado;
    EditText editTextValorPrevisto;
    ImageView voltar;
    ImageView fotoDocumento;
    ImageView fotoDocumento2;
    ImageView assinatura;
    DatePickerDialog datePickerDialog;
    /**
     * Base64 PNG text of the first and second document photo, filled by atualizar just before
     * saving. Both start empty, and an ImageView without a drawable leaves its string at the
     * previous value.
     */
    String sImage = "";
    String sImage2 = "";
    /**
     * Status column of the loaded row; "1" blocks atualizar. It stays null if consultaLancamentos
     * stops before reading it.
     */
    String statusDespesa;
    /**
     * Serves as the request code for both the camera permission request and the camera intent,
     * which lets the two callbacks recognise it.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Opened with openOrCreateDatabase in consultaLancamentos and in excluir, and closed by each
     * of them, so no handle is held between calls.
     */
    private SQLiteDatabase bancoDados;
    /**
     * Row id of the entry. It is set once in onCreate and used by every query, the update and the
     * delete.
     */
    int idLancamento = 0;
    /**
     * Pending photo action: "1" and "2" send a camera picture to the first and second photo, and
     * "3" and "4" send a gallery picture to the first and second photo.
     */
    String tipoFoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_lancamento);
        String idStr = null;
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            idStr= null;
        } else {
            // getInt returns 0 when the ID key is absent, so a Bundle without that key yields the
            // string "0" here.
            idStr= extras.getInt("ID") + "";
        }
            idLancamento = Integer.parseInt(idStr);
        editTextTipoLancamento = findViewById(R.id.editTextTipoLancamento);
        editTextUnidade = findViewById(R.id.editTextUnidade);
        editTextColaborador = findViewById(R.id.editTextColaborador);
        editTextValorDespesa = findViewById(R.id.editTextValorDespesa);
        editTextObservacao = findViewById(R.id.editTextObservacao);
        tipoDespesa = findViewById(R.id.tipoDespesa);
        btnSalvar = findViewById(R.id.btnSalvar);
        btnDeletar = findViewById(R.id.btnDeletar);
        voltar = findViewById(R.id.voltar);
        fotoDocumento = findViewById(R.id.fotoDocumento);
        fotoDocumento2 = findViewById(R.id.fotoDocumento2);
        btnFoto = findViewById(R.id.btnFoto);
        btnFoto2 = findViewById(R.id.btnFoto2);
        btnSelecionarFoto = findViewById(R.id.btnSelecionarFoto);
        btnSelecionarFoto2 = findViewById(R.id.btnSelecionarFoto2);
        assinatura = findViewById(R.id.assinatura);
        editTextQtd = findViewById(R.id.editTextQtd);
        editTextFornecedor = findViewById(R.id.editTextFornecedor);
        editTextCnpj = findViewById(R.id.editTextCnpj);
        editTextCep = findViewById(R.id.editTextCep);
        editTextNumero = findViewById(R.id.editTextNumero);
        editTextEndereco = findViewById(R.id.editTextEndereco);
        editTextMunicipio = findViewById(R.id.editTextMunicipio);
        editTextRegiao = findViewById(R.id.editTextRegiao);
        editTextEstado = findViewById(R.id.editTextEstado);
        editTextValorPrevisto = findViewById(R.id.editTextValorPrevisto);
        editTextValorDespesa.addTextChangedListener(new MonetaryMask(editTextValorDespesa));
        editTextValorPrevisto.addTextChangedListener(new MonetaryMask(editTextValorPrevisto));
        voltar.setOnClickListener(v -> btnVoltar());
        btnSalvar.setOnClickListener(v -> atualizar());
        btnDeletar.setOnClickListener(v -> confirmaExcluir());
        editTextData = findViewById(R.id.editTextData);
        //Date picker
        editTextData.setOnClickListener(view -> {
            // The picker opens on today's date, not on the date already shown in the field.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            datePickerDialog = new DatePickerDialog(EditarLancamento.this,
                    (view1, year1, monthOfYear, dayOfMonth) -> {

                        Calendar cal = Calendar.getInstance();
                        // monthOfYear is zero-based, as Calendar.set expects, and MM prints it
                        // one-based. For example, monthOfYear 0 with dayOfMonth 5 is written as
                        // 05/01/ followed by the year.
                        cal.set(year1, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        editTextData.setText(sdf.format(cal.getTime()));

                    }, year, month, day);
            datePickerDialog.show();
        });
        //Tipo de despesa
        Spinner tDespesa = findViewById(R.id.tipoDespesa);
        tipoDespesa.setOnItemSelectedListener(this);
        // exibirSpinnerTipoDespesa reads idLancamento, so it must run after idLancamento is parsed above.
        ArrayList<String> tiposDespesa = exibirSpinnerTipoDespesa();
        // Position 0 of this list is the entry's own type, and it is what the spinner shows first.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tiposDespesa);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tDespesa.setAdapter(dataAdapter);
        tipoDespesa.setTitle("Selecione um tipo de despesa");
        tipoDespesa.setPositiveButton("Fechar");

        // Runs after the spinner is set up. The spinner's initial selection callback later writes
        // list item 0, the stored type in upper case, back into editTextTipoLancamento.
        consultaLancamentos();

        //Image picker
        btnFoto.setOnClickListener(v -> {
            // tipoFoto must be set before launching, because the result arrives later in
            // onActivityResult, which reads only this field to choose the target view.
            tipoFoto = "1";
            abrirCamera();
        });
        btnFoto2.setOnClickListener(v -> {
            tipoFoto = "2";
            abrirCamera();
        });

        btnSelecionarFoto.setOnClickListener(v -> {
            tipoFoto = "3";
            selecionarImagem();
        });
        btnSelecionarFoto2.setOnClickListener(v -> {
            tipoFoto = "4";
            selecionarImagem();
        });

        //Mask
        editTextCnpj.addTextChangedListener(Lancar.GenericMask.insert(editTextCnpj , "##.###.###/####-##"));
        editTextCep.addTextChangedListener(Lancar.GenericMask.insert(editTextCep , "#####-###"));

    }
    /**
     * Formats digits into a pattern as the user types. Each # takes the next digit, and any other
     * pattern character is inserted as a literal.
     */
    public class GenericMask {

        //Insere a máscara no campo
        public static TextWatcher insert(final EditText editText, final  String mask) {
            return new TextWatcher() {
                // isUpdating marks the callback caused by this watcher's own setText. old holds
                // the digits seen at that callback, so comparing lengths tells typing apart from
                // deleting.
                boolean isUpdating;
                String old = "";
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only the digits count; the formatted text is rebuilt from them on every
                    // change.
                    String str = Lancar.GenericMask.unmask(s.toString());
                    String mascara = "";
                    // setText below re-enters onTextChanged. This branch records the digits and
                    // returns, so the watcher does not reformat its own output again.
                    if (isUpdating) {
                        old = str;
                        isUpdating = false;
                        return;
                    }

                    int i = 0;
                    for (char m : mask.toCharArray()) {
                        // Literals are inserted only while the digit count grows. With pattern
                        // #####-### and old "1234", typing 5 gives str "12345": five # copy 1 to
                        // 5, the dash is added, and the next # runs out, giving "12345-".
                        // Backspacing then gives str "12345", shorter than old "123456" after
                        // "12345-6"; the dash is not a shortcut, charAt(5) fails, and the result
                        // is "12345".
                        if (m != '#' && str.length() > old.length()) {
                            mascara += m;
                            continue;
                        }
                        try {
                            mascara += str.charAt(i);
                        } catch (Exception e) {
                            // Running out of digits ends the loop, so no trailing pattern
                            // characters are emitted beyond the digits typed.
                            break;
                        }
                        i++;
                    }

                    // Set before setText so that the nested callback is recognised. The cursor is
                    // then placed at the end of the formatted text.
                    isUpdating = true;
                    editText.setText(mascara);
                    editText.setSelection(mascara.length());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void afterTextChanged(Editable s) { }

            };
        }
        //Desmascara o texto
        public static String unmask(String s) {
            // Removes every non-digit; for example "12.345-6" becomes "123456".
            return s.replaceAll("[^0-9]*", "");
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the state the superclass just stored, including field
        // contents. A recreated activity therefore shows only what onCreate reloads from the
        // database.
        outState.clear();
    }
    /**
     * Opens Lancamentos with a new intent. This activity is not finished, so it stays below it on
     * the back stack.
     */
    public void btnVoltar() {
        Intent intent = new Intent(this, Lancamentos.class);
        startActivity(intent);
    }
    /**
     * Returns the entry's current type first, then every type from tabelaTipoLancamentos in
     * ascending order, all in upper case. The current type is added only inside the types branch,
     * so an empty types table gives an empty list even when the entry has a type. A type present
     * in both queries appears twice, for example [X, A, X].
     */
    public ArrayList<String> exibirSpinnerTipoDespesa(){
        DbHelper helper = new DbHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        ArrayList<String> arrayDespesa = new ArrayList<>();

        // idLancamento is an int, so concatenating it yields only a numeric literal. If no row matches,
        // cursorToLancamento is empty and no current type heads the list.
        Cursor cursorToLancamento = db.rawQuery("SELECT UPPER(tipoLancamento) FROM tabelaLancamentos WHERE id = " +
                idLancamento + " LIMIT 1", null);
        cursorToLancamento.moveToFirst();

        Cursor cursor = db.rawQuery("SELECT UPPER(tipoLancamento)  FROM tabelaTipoLancamentos ORDER BY tipoLancamento ASC",null);
        if(cursor != null && cursor.moveToFirst()) {
            if (cursorToLancamento.getCount() > 0) arrayDespesa.add(cursorToLancamento.getString(0));
            do {
                arrayDespesa.add( cursor.getString(0));
            } while (cursor.moveToNext());;
        }
        cursorToLancamento.close();
        cursor.close();
        // Closes this helper's database; consultaLancamentos later opens its own handle.
        db.close();
        return arrayDespesa;
    }
    /**
     * Fills the form from the row with id = idLancamento. Column indexes follow the SELECT order, and 11
     * (assinatura) and 12 (status) are read out of field order. Any exception, for example a
     * missing row, is printed and leaves the form partly filled.
     */
    public void consultaLancamentos(){
        try{
            // Each call opens a new handle on the private database bancoapp, and the finally block
            // closes it.
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            Cursor cursor = bancoDados.rawQuery("SELECT nomeColaborador, unidade, tipoLancamento, valorDocumento, " +
                                                    "dataDocumento, outrasInformacoes, fornecedor, cnpj, cep, numero, qtdDespesa," +
                                                    " assinatura, status, endereco, municipio, regiao, estado, valorPrevisto FROM" +
                                                    " tabelaLancamentos " +
                                                    " WHERE id = ? LIMIT 1", new String[]{String.valueOf(idLancamento)});
            cursor.moveToFirst();
            editTextColaborador.setText(cursor.getString(0));
            editTextUnidade.setText(cursor.getString(1));
            editTextTipoLancamento.setText(cursor.getString(2));
            editTextValorDespesa.setText(cursor.getString(3));
            editTextData.setText(cursor.getString(4));
            editTextObservacao.setText(cursor.getString(5));
            editTextFornecedor.setText(cursor.getString(6));
            editTextCnpj.setText(cursor.getString(7));
            editTextCep.setText(cursor.getString(8));
            editTextNumero.setText(cursor.getString(9));
            editTextQtd.setText(cursor.getString(10));
            editTextEndereco.setText(cursor.getString(13));
            editTextMunicipio.setText(cursor.getString(14));
            editTextRegiao.setText(cursor.getString(15));
            editTextEstado.setText(cursor.getString(16));
            editTextValorPrevisto.setText(cursor.getString(17));
            // The signature is stored as Base64 text. When it is null or empty nothing is decoded
            // and the ImageView keeps its layout image. When the bytes are not an image,
            // decodeByteArray returns null and the view is cleared.
            if(!TextUtils.isEmpty(cursor.getString(11))) {
                byte[] decodeVal = Base64.decode(cursor.getString(11), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodeVal, 0, decodeVal.length);
                assinatura.setImageBitmap(decodedByte);
            }
            // Each photo column is read by its own one-row query bound to the same id. An empty
            // value leaves the view as it was.
            Cursor cursorDocumento = bancoDados.rawQuery("SELECT documento FROM tabelaLancamentos WHERE id = ? LIMIT 1", new String[]{String.valueOf(idLancamento)});
            cursorDocumento.moveToFirst();
            if(!TextUtils.isEmpty(cursorDocumento.getString(0))) {
                byte[] byteArrayFoto = Base64.decode(cursorDocumento.getString(0), Base64.DEFAULT);
                Bitmap fotoDecodificada = BitmapFactory.decodeByteArray(byteArrayFoto, 0, byteArrayFoto.length);
                fotoDocumento.setImageBitmap(fotoDecodificada);
            }
            cursorDocumento.close();
            Cursor cursorDocumento2 = bancoDados.rawQuery("SELECT documento2 FROM tabelaLancamentos WHERE id = ? LIMIT 1", new String[]{String.valueOf(idLancamento)});
            cursorDocumento2.moveToFirst();
            if(!TextUtils.isEmpty(cursorDocumento2.getString(0))) {
                byte[] byteArrayFoto = Base64.decode(cursorDocumento2.getString(0), Base64.DEFAULT);
                Bitmap fotoDecodificada = BitmapFactory.decodeByteArray(byteArrayFoto, 0, byteArrayFoto.length);
                fotoDocumento2.setImageBitmap(fotoDecodificada);
            }
            cursorDocumento2.close();
            // Read after the photos are decoded, so a failure in that decoding leaves
            // statusDespesa null, and atualizar then accepts the edit.
            statusDespesa = cursor.getString(12);
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether the load succeeded or threw.
            if (bancoDados != null && bancoDados.isOpen()) {
                bancoDados.close();
            }
        }
    }
    public void atualizar() {
        // Objects.equals tolerates a null status, and null counts as not "1".
        if(Objects.equals(statusDespesa, "1")) {
            mostrarToast("Não é possível alterar despesa aprovada.", R.layout.custom_toast_warning);
        } else {
            // Encodes whatever bitmap the view currently shows, whether it was loaded, captured or
            // picked, so unchanged photos are written again. PNG is lossless, and the quality
            // value 100 has no effect on it.
            Drawable drawableFoto = fotoDocumento.getDrawable();
            if (drawableFoto != null) {
                // setImageBitmap installs a BitmapDrawable, which is the type this cast expects.
                Bitmap bitmapFoto = ((BitmapDrawable) drawableFoto).getBitmap();

                if (bitmapFoto != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmapFoto.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArrayFoto = stream.toByteArray();
                    sImage = Base64.encodeToString(byteArrayFoto, Base64.DEFAULT);
                }
            }

            Drawable drawableFoto2 = fotoDocumento2.getDrawable();
            if (drawableFoto2 != null) {
                Bitmap bitmapFoto = ((BitmapDrawable) drawableFoto2).getBitmap();

                if (bitmapFoto != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmapFoto.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArrayFoto = stream.toByteArray();
                    sImage2 = Base64.encodeToString(byteArrayFoto, Base64.DEFAULT);
                }
            }
            // Only the type, value and date are checked; every other field may be saved empty.
            if (TextUtils.isEmpty(editTextTipoLancamento.getText()) || TextUtils.isEmpty(editTextValorDespesa.getText())
                    || TextUtils.isEmpty(editTextData.getText())) {

                mostrarToast("Os campos: Valor, Data e Assinatura são obrigatórios!", R.layout.custom_toast_warning);
            } else {
                DbRegistros crud = new DbRegistros(EditarLancamento.this);
                // The arguments are positional strings and must follow alterarLancamento's
                // parameter order. The id is the seventh argument, between the second photo and
                // the supplier.
                long resultado = crud.alterarLancamento(editTextTipoLancamento.getText().toString(),
                        editTextValorDespesa.getText().toString(),
                        editTextData.getText().toString(),
                        editTextObservacao.getText().toString(),
                        String.valueOf(sImage),
                        String.valueOf(sImage2),
                        String.valueOf(idLancamento),
                        editTextFornecedor.getText().toString(),
                        editTextCnpj.getText().toString(),
                        editTextCep.getText().toString(),
                        editTextNumero.getText().toString(),
                        editTextQtd.getText().toString(),
                        editTextEndereco.getText().toString(),
                        editTextMunicipio.getText().toString(),
                        editTextRegiao.getText().toString(),
                        editTextEstado.getText().toString(),
                        editTextValorPrevisto.getText().toString());

                // A result above zero is reported as success, and zero or a negative value as an
                // error.
                if (resultado > 0) {
                    mostrarToast("Lançamento atualizado com sucesso!", R.layout.custom_toast_success);
                } else {
                    mostrarToast("Erro!", R.layout.custom_toast_error);
                }
            }
        }
    }
    /**
     * resId selects the warning, success or error layout, and each must contain a TextView with
     * the id texto. The toast is centred vertically and uses the long duration.
     */
    private void mostrarToast(String message, int resId) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(resId, findViewById(R.id.custom_toast_container));
        TextView textView = layout.findViewById(R.id.texto);
        textView.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Writes the chosen label into the field that atualizar saves. This also fires for the
        // spinner's initial selection, not only for user picks.
        String item = parent.getItemAtPosition(position).toString();
        editTextTipoLancamento.setText(item);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Without the camera permission it only asks, and onRequestPermissionsResult calls this method
     * again once permission is granted. With the permission, ACTION_IMAGE_CAPTURE without an
     * output URI returns a small bitmap in the data extra. If no app handles the intent, the
     * exception is caught and nothing happens.
     */
    private void abrirCamera(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permissão não concedida, solicitar ao usuário
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_IMAGE_CAPTURE);
        } else {
            // Permissão já concedida, acessar a câmera

            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                startActivityForResult(openCameraIntent, REQUEST_IMAGE_CAPTURE);
            } catch (ActivityNotFoundException ex) {
            }
        }


    }
    /**
     * The storage permission is requested with code 100, the same code the gallery chooser uses
     * for its result.
     */
    private void selecionarImagem() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permissão não concedida, solicitar ao usuário
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        } else {
            // Permissão já concedida, acessar a galeria
            selectImage();
        }
    }
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 100 is shared with the storage permission request. onActivityResult uses
        // it to tell gallery results apart from camera results.
        startActivityForResult(Intent.createChooser(intent, "Selecione a imagem"), 100);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled dialog gives an empty grantResults array, which counts as a denial.
        if (requestCode == REQUEST_IMAGE_CAPTURE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Re-enters abrirCamera, which now finds the permission granted and launches the
            // camera.
            abrirCamera();
        } else if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permissão concedida
            selectImage();
        } else {
            // Permissão negada
            Toast.makeText(this, "Permissão para acessar imagens foi negada", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A camera result carries its bitmap in the data extra. tipoFoto "1" or "2" picks the
        // target view, and any other value leaves both views untouched.
        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK){
            Bundle extras = imageReturnedIntent.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            if(Objects.equals(tipoFoto, "1")) {
                fotoDocumento.setImageBitmap(imageBitmap);
            }
            if(Objects.equals(tipoFoto, "2")) {
                fotoDocumento2.setImageBitmap(imageBitmap);
            }
        }
        // A gallery result returns a content URI. The loaded bitmap passes through
        // Lancar.reduzirFoto before it is displayed. A read failure is printed, and both views
        // keep their images.
        if (requestCode == 100 && resultCode == RESULT_OK && imageReturnedIntent != null) {
            Uri imageUri = imageReturnedIntent.getData();
            try {
                // Obter o bitmap a partir da URI
                Bitmap bitmap = Lancar.reduzirFoto(MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri));
                if(Objects.equals(tipoFoto, "3")) {
                    fotoDocumento.setImageBitmap(bitmap);
                }
                if(Objects.equals(tipoFoto, "4")) {
                    fotoDocumento2.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only the Sim button reaches excluir; Não does nothing.
     */
    public void confirmaExcluir() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Excluir registro");
        dialog.setIcon(android.R.drawable.ic_menu_delete);
        dialog.setMessage("Você realmente deseja excluir este registro?");
        dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                excluir();
            }
        });
        dialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Não faz nada
            }
        });
        dialog.show();
    }
    /**
     * Deletes the row with id = idLancamento and goes back to the list. The toast only appears if the
     * delete and close did not throw.
     */
    public void excluir() {
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            String sql = "DELETE FROM tabelaLancamentos WHERE id =?";

            // The id is bound as a parameter rather than concatenated into the SQL text.
            SQLiteStatement stmt = bancoDados.compileStatement(sql);
            stmt.bindLong(1, idLancamento);
            stmt.executeUpdateDelete();

            // Lancamentos is started before the database is closed. This activity is not finished,
            // so it remains on the back stack.
            btnVoltar();

            bancoDados.close();
            Toast.makeText(EditarLancamento.this, "Registro excluído com sucesso.", Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
