/*
 * Edits one row of tabelaepi, the EPI record whose idEpi arrives as the ID extra, in the local
 * SQLite database bancoapp. onCreate binds the views and reads the logged-in email. It then loads
 * the row into the form through consultaEpi and shows the stored signatures through
 * exibirAssinatura. Only the exchange date, expiry, observation and disposable flag are saved,
 * through DbRegistros.alterarEpi. The two photos are written straight to the table as Base64 PNG
 * as soon as the camera returns. The signing buttons open separate activities with the same id,
 * and save, Up and Back all end by reopening EpiActivity for the record's collaborator.
 */
package epi;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;
import com.wv.gerenccia.db.DbRegistros;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class AlterarEpiActivity extends AppCompatActivity {

    /**
     * Opened again by name in every method that reads or deletes, each open replacing the handle
     * kept here.
     */
    private SQLiteDatabase bancoDados;
    DatePickerDialog datePickerDialog;
    String identificadorEpi;
    /**
     * Base64 text of the most recent camera photo; either capture overwrites it before writing it
     * to its column in onActivityResult.
     */
    String sImage;
    /**
     * Email from the first row of tabelalogin, passed to alterarEpi on save; it stays null if that
     * query throws.
     */
    String email;
    boolean atualizarEpi = false;
    /**
     * idEpi of the record being edited; every query, update, delete and signing intent in this
     * screen is keyed on it.
     */
    int id = 0;
    /**
     * Collaborator id read from the record by consultaEpi; voltarTelaEpi sends it to EpiActivity,
     * so it is 0 when the record could not be read.
     */
    int idColaboradorEpi = 0;
    TextView dataAssinatura;
    TextView dataAssTecnico;
    TextView dataAssUnidade;
    TextView dataAssDevolucao;
    TextView colaboradorDevolucao;

    EditText editTextData;
    EditText editTextValidade;
    EditText editTextObservacao;
    EditText editTextPeriodicidade;

    EditText editTextDataTroca;
    EditText editTextDescricao;
    EditText editTextQtd;
    EditText editTextTamanho;
    EditText editTextCa;
    EditText editTextMatricula;
    EditText editTextNome;
    FloatingActionButton btnSalvar;
    FloatingActionButton btnExluir;
    FloatingActionButton btnAssinar;
    FloatingActionButton btnAssinarUnidade;
    FloatingActionButton btnAssinarTecnico;
    FloatingActionButton btnAssinarDevolucao;
    FloatingActionButton btnFotoEpi;
    FloatingActionButton btnFotoEpi2;
    ImageView imageAssinatura;
    ImageView imageAssinaturaUnidade;
    ImageView imageAssinaturaTecnico;
    ImageView imageAssinaturaDevolucao;
    ImageView fotoEpi;
    ImageView fotoEpi2;
    private Switch descartavel;
    /**
     * Holds either Descartável or the empty string, mirroring the switch; atualizar saves this
     * value, not the switch state itself.
     */
    String valorswitchdescartavel;

    /**
     * Request codes that let onActivityResult tell which photo slot, and so which table column, a
     * camera result belongs to.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_IMAGE_CAPTURE2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_epi);
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            id = 0;
        } else {
            // getInt returns 0 when the ID key is absent from the extras.
            id = extras.getInt("ID");
        }
        editTextDescricao = findViewById(R.id.editTextDescricao);
        editTextQtd = findViewById(R.id.editTextQtd);
        editTextTamanho = findViewById(R.id.editTextTamanho);
        editTextCa = findViewById(R.id.editTextCa);
        editTextMatricula = findViewById(R.id.editTextMatricula);
        editTextNome = findViewById(R.id.editTextNome);
        btnSalvar = findViewById(R.id.btnSalvar);
        btnExluir = findViewById(R.id.btnExluir);
        btnAssinar = findViewById(R.id.btnAssinar);
        btnAssinarUnidade = findViewById(R.id.btnAssinarUnidade);
        btnAssinarTecnico = findViewById(R.id.btnAssinarTecnico);
        imageAssinatura = findViewById(R.id.imageAssinatura);
        imageAssinaturaUnidade = findViewById(R.id.imageAssinaturaUnidade);
        imageAssinaturaTecnico = findViewById(R.id.imageAssinaturaTecnico);
        imageAssinaturaDevolucao = findViewById(R.id.imageAssinaturaDevolucao);

        editTextData = findViewById(R.id.editTextData);
        editTextValidade = findViewById(R.id.editTextValidade);
        editTextObservacao = findViewById(R.id.editTextObservacao);
        editTextPeriodicidade = findViewById(R.id.editTextPeriodicidade);
        fotoEpi = findViewById(R.id.fotoEpi);
        fotoEpi2 = findViewById(R.id.fotoEpi2);
        btnFotoEpi = findViewById(R.id.btnFotoEpi);
        btnFotoEpi2 = findViewById(R.id.btnFotoEpi2);
        dataAssinatura = findViewById(R.id.dataAssinatura);
        dataAssTecnico = findViewById(R.id.dataAssTecnico);
        dataAssUnidade = findViewById(R.id.dataUnidade);
        dataAssDevolucao = findViewById(R.id.dataAssDevolucao);
        colaboradorDevolucao = findViewById(R.id.colaboradorDevolucao);
        btnAssinarDevolucao = findViewById(R.id.btnAssinarDevolucao);
        descartavel = findViewById(R.id.descartavel);

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            //Recupera o e-mail do usuário logado
            Cursor cursor = bancoDados.rawQuery("SELECT email FROM tabelalogin", null);
            // Only the first login row is used; with an empty table email stays null.
            if (cursor.moveToFirst()) {
                email = cursor.getString(0);
            }

            cursor.close();
            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        editTextDataTroca = findViewById(R.id.editTextDataTroca);
        editTextDataTroca.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already in the field.
                final Calendar cal = Calendar.getInstance();
                int ano = cal.get(Calendar.YEAR);
                int mes = cal.get(Calendar.MONTH);
                int dia = cal.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(AlterarEpiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int anoSelecionado, int mesSelecionado, int diaSelecionado) {
                        Calendar calendario = Calendar.getInstance();
                        // mesSelecionado is zero-based like Calendar.MONTH, so a value of 2 comes
                        // out as 03 through the dd/MM/yyyy pattern below.
                        calendario.set(anoSelecionado, mesSelecionado, diaSelecionado);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        editTextDataTroca.setText(sdf.format(calendario.getTime()));
                    }
                }, ano, mes, dia);
                datePickerDialog.show();
            }
        });

        // Same picker for the expiry field; both listeners reuse the datePickerDialog field, which
        // only ever refers to the dialog opened last.
        editTextValidade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar cal = Calendar.getInstance();
                int ano = cal.get(Calendar.YEAR);
                int mes = cal.get(Calendar.MONTH);
                int dia = cal.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(AlterarEpiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int anoSelecionado, int mesSelecionado, int diaSelecionado) {
                        Calendar calendario = Calendar.getInstance();
                        calendario.set(anoSelecionado, mesSelecionado, diaSelecionado);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        editTextValidade.setText(sdf.format(calendario.getTime()));
                    }
                }, ano, mes, dia);
                datePickerDialog.show();
            }
        });

        // Save, Up and Back all go through atualizar, which always closes this screen.
        btnSalvar.setOnClickListener(i -> atualizar());

        btnAssinar.setOnClickListener(i -> assinarEpi());

        btnAssinarTecnico.setOnClickListener(i -> assinarEpiTecnico());

        btnAssinarUnidade.setOnClickListener(i -> assinarEpiUnidade());

        btnAssinarDevolucao.setOnClickListener(i -> assinarDevolucaoEpi());

        btnExluir.setOnClickListener(i -> confirmaExcluir());

        btnFotoEpi.setOnClickListener(i -> abrirCamera());

        btnFotoEpi2.setOnClickListener(i -> abrirCamera2());

        // consultaEpi has to run before any save or return, because it fills idColaboradorEpi,
        // which voltarTelaEpi sends back.
        consultaEpi();
        exibirAssinatura();

        //Recupera a foto do EPI e se ele é descartável
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            // This second read sets fotoEpi again and adds the descartavel column, the only source
            // of the switch's starting value.
            Cursor cursor = bancoDados.rawQuery("SELECT fotoEpi, descartavel FROM tabelaepi WHERE idEpi = " + id, null);

            cursor.moveToFirst();

            if (!TextUtils.isEmpty(cursor.getString(0))) {
                byte[] decodedString = Base64.decode(cursor.getString(0), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                fotoEpi.setImageBitmap(decodedByte);
            }

            // Any stored value other than an empty string counts as disposable and turns the
            // switch on; an empty string turns it off.
            if (!Objects.equals(cursor.getString(1), "")) {
                descartavel.setChecked(true);
                valorswitchdescartavel = "Descartável";
            } else {
                descartavel.setChecked(false);
                valorswitchdescartavel = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached after the starting state is set, so loading the record does not
        // fire it; later toggles only change valorswitchdescartavel, which is saved on the next
        // atualizar.
        descartavel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    valorswitchdescartavel = "Descartável";
                } else {
                    valorswitchdescartavel = "";
                }
            }
        });
        // Shows the Up arrow, which onSupportNavigateUp turns into a save.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The Up arrow saves through atualizar, which opens EpiActivity and finishes; super is not
     * called, so the default Up navigation never runs, and returning true reports it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        atualizar();

        return true;
    }

    /**
     * Fills the form from the record's row, adds the collaborator's job from tabelaapp to the
     * registration field, and shows both photos. An empty photo column falls back to the
     * R.drawable.foto placeholder.
     */
    public void consultaEpi() {

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            //Recupera as colunas
            Cursor cursor = bancoDados.rawQuery("SELECT descricaoEpi, qtdEpi, tamanhoEpi, caEpi, dataEntrega, nomeColaborador, matricula, idColaboradorEpi, identificadorEpi, dataTroca, observacao, validadeEpi, periodicidade, fotoEpi, fotoEpiDevolucao FROM tabelaepi WHERE idEpi = " + id + " LIMIT 1", null);

            // If no row has this idEpi, the first getter throws and the catch leaves the form
            // empty and idColaboradorEpi at 0.
            cursor.moveToFirst();

            editTextDescricao.setText(cursor.getString(0));
            editTextQtd.setText(cursor.getString(1));
            editTextTamanho.setText(cursor.getString(2));
            editTextCa.setText(cursor.getString(3));
            editTextData.setText(cursor.getString(4));
            editTextNome.setText(cursor.getString(5));
            idColaboradorEpi = cursor.getInt(7);
            identificadorEpi = cursor.getString(8);
            editTextDataTroca.setText(cursor.getString(9));
            editTextObservacao.setText(cursor.getString(10));
            editTextValidade.setText(cursor.getString(11));
            editTextPeriodicidade.setText(cursor.getString(12));

            String matricula = cursor.getString(6);

            // Segunda consulta para recuperar a função do colaborador
            Cursor cursor1 = bancoDados.rawQuery("SELECT funcao FROM tabelaapp WHERE matricula_colaborador = ? LIMIT 1", new String[]{matricula});

          // A found job is appended after a space, so registration 1045 with job Eletricista shows
          // as 1045 Eletricista; an empty job, or no match in tabelaapp, shows the registration
          // alone.
          if (cursor1.moveToFirst() && !TextUtils.isEmpty(cursor1.getString(0))) {
              String matriculaComFuncao = cursor.getString(6)+" "+cursor1.getString(0);
              editTextMatricula.setText(matriculaComFuncao);
          }else {
              String matriculaSemFuncao = cursor.getString(6);
              editTextMatricula.setText(matriculaSemFuncao);
          }

            // Photos are stored as Base64 text of the image bytes; an empty column resets the view
            // to the placeholder instead of leaving the layout's image.
            if (!TextUtils.isEmpty(cursor.getString(13))) {
                byte[] decodedString = Base64.decode(cursor.getString(13), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                fotoEpi.setImageBitmap(decodedByte);
            } else {
                fotoEpi.setImageResource(R.drawable.foto);
            }

            if (!TextUtils.isEmpty(cursor.getString(14))) {
                byte[] decodedString = Base64.decode(cursor.getString(14), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                fotoEpi2.setImageBitmap(decodedByte);
            } else {
                fotoEpi2.setImageResource(R.drawable.foto);
            }

            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the editable fields only when the description has text. Every branch, whether success,
     * failure or the missing-description warning, shows a custom toast, starts EpiActivity and
     * finishes this activity.
     */
    public void atualizar() {
        if (!editTextDescricao.getText().toString().equals("")) {
            // Only these three values plus the email, the id and the disposable flag reach
            // alterarEpi; the other form fields are display only on this screen.
            String dataTroca = editTextDataTroca.getText().toString();
            String validade = editTextValidade.getText().toString();
            String observacao = editTextObservacao.getText().toString();

            DbRegistros bd = new DbRegistros(AlterarEpiActivity.this);
            atualizarEpi = bd.alterarEpi(email, dataTroca, validade, observacao, id, valorswitchdescartavel);
            // Verifica os dados atualizados
            if (atualizarEpi) {
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.custom_toast_success, findViewById(R.id.custom_toast_container));
                TextView texto = view.findViewById(R.id.texto);
                texto.setText("EPI atualizado.");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
                // A new EpiActivity is started before finish, so the list is reopened with the
                // collaborator id rather than just uncovered.
                voltarTelaEpi();
                finish();
            } else {
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.custom_toast_error, findViewById(R.id.custom_toast_container));
                TextView texto = view.findViewById(R.id.texto);
                texto.setText("Erro ao atualizar o EPI!");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
                voltarTelaEpi();
                finish();
            }
        } else {
            // Even with an empty description the user is sent back, so nothing entered here is
            // kept.
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.custom_toast_warning, findViewById(R.id.custom_toast_container));
            TextView texto = view.findViewById(R.id.texto);
            texto.setText("O campo EPI é obrigatório!");
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            voltarTelaEpi();
            finish();
        }
    }

    /**
     * Sends the collaborator id, not the EPI id, under the same ID key that this activity reads as
     * an EPI id.
     */
    public void voltarTelaEpi() {
        Intent intent = new Intent(this, EpiActivity.class);
        intent.putExtra("ID", idColaboradorEpi);
        startActivity(intent);
    }

    /**
     * Each signing screen gets the EPI id under ID. exibirAssinatura runs only from onCreate, so a
     * signature captured there shows here only after this activity is created again.
     */
    public void assinarEpi() {

        Intent intent = new Intent(this, Assinatura.class);
        intent.putExtra("ID", id);
        startActivity(intent);

    }

    public void assinarEpiTecnico() {

        Intent intent = new Intent(this, AssinaturaTecnico.class);
        intent.putExtra("ID", id);
        startActivity(intent);

    }

    public void assinarEpiUnidade() {

        Intent intent = new Intent(this, AssinaturaUnidade.class);
        intent.putExtra("ID", id);
        startActivity(intent);

    }

    public void assinarDevolucaoEpi() {

        Intent intent = new Intent(this, AssinaturaDevolucaoEpi.class);
        intent.putExtra("ID", id);
        startActivity(intent);

    }

    /**
     * Asks for confirmation first: only Sim reaches excluir, and Não just dismisses the dialog.
     */
    public void confirmaExcluir() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle("Excluir registro");
        dialogo.setIcon(android.R.drawable.ic_menu_delete);
        dialogo.setMessage("Você realmente deseja excluir este registro?");

        dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                excluir();
            }
        });
        dialogo.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogo.show();
    }

    /**
     * Deletes the row with id bound as a statement parameter, then opens EpiActivity for the
     * collaborator and closes this screen. If anything throws, the trace is printed and no toast
     * is shown.
     */
    public void excluir() {
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            //Sql para Excluir o registro
            String sql = "DELETE FROM tabelaepi WHERE idEpi =?";
            SQLiteStatement stmt = bancoDados.compileStatement(sql);

            stmt.bindLong(1, id);
            stmt.executeUpdateDelete();

            voltarTelaEpi();
            finish();
            bancoDados.close();

            Toast.makeText(this, "Registro excluído com sucesso.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shows the four signatures with their dates, each read in its own try. A null or undecodable
     * value in one column throws before its date is set, and the separate blocks keep that from
     * hiding the others.
     */
    public void exibirAssinatura() {

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor cursor = bancoDados.rawQuery("SELECT assinatura, assinaturaTecnico, assinaturaUnidade, dataAssinatura, dataAssTecnico, dataAssUnidade, assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao FROM tabelaepi WHERE idEpi = " + id, null);
            cursor.moveToFirst();
            // The Base64 text becomes bytes and then a Bitmap; decodeByteArray returns null for
            // bytes that are not an image, which clears the view.
            byte[] decodedString = Base64.decode(cursor.getString(0), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageAssinatura.setImageBitmap(decodedByte);
            dataAssinatura.setText(cursor.getString(3));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor cursor = bancoDados.rawQuery("SELECT assinatura, assinaturaTecnico, assinaturaUnidade, dataAssinatura, dataAssTecnico, dataAssUnidade, assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao FROM tabelaepi WHERE idEpi = " + id, null);
            cursor.moveToFirst();
            // Same query again, this time taking the technician signature and its date.
            byte[] decodedString = Base64.decode(cursor.getString(1), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageAssinaturaTecnico.setImageBitmap(decodedByte);
            dataAssTecnico.setText(cursor.getString(4));


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor cursor = bancoDados.rawQuery("SELECT assinatura, assinaturaTecnico, assinaturaUnidade, dataAssinatura, dataAssTecnico, dataAssUnidade, assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao FROM tabelaepi WHERE idEpi = " + id, null);
            cursor.moveToFirst();
            // Same query again, taking the unit signature and its date.
            byte[] decodedString = Base64.decode(cursor.getString(2), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageAssinaturaUnidade.setImageBitmap(decodedByte);
            dataAssUnidade.setText(cursor.getString(5));


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

            Cursor cursor = bancoDados.rawQuery("SELECT assinatura, assinaturaTecnico, assinaturaUnidade, dataAssinatura, dataAssTecnico, dataAssUnidade, assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao FROM tabelaepi WHERE idEpi = " + id, null);
            cursor.moveToFirst();
            // The return signature also fills in the name stored for the collaborator who returned
            // the item.
            byte[] decodedString = Base64.decode(cursor.getString(6), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageAssinaturaDevolucao.setImageBitmap(decodedByte);
            dataAssDevolucao.setText(cursor.getString(7));
            colaboradorDevolucao.setText(cursor.getString(8));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks any camera app for a picture; without an output URI the result is the small thumbnail
     * in the data extra. If no app handles the intent, the exception is swallowed and nothing
     * happens.
     */
    private void abrirCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Same capture for the return photo, told apart only by REQUEST_IMAGE_CAPTURE2.
     */
    private void abrirCamera2() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE2);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            fotoEpi.setImageBitmap(imageBitmap);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the 100 quality argument has no effect; consultaEpi later
            // decodes the Base64 text of these bytes.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            sImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            // The photo is written at once through a DbHelper connection, independent of the save
            // button and of atualizar.
            SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
            try {
                db.execSQL("UPDATE tabelaepi SET fotoEpi ='" + sImage + "', sincronizado = 1 WHERE idEpi='" + id + "' ");
            } catch (Exception e) {
                e.toString();
            } finally {
                db.close();
            }
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE2 && resultCode == RESULT_OK) {

            // The return photo is accepted only once the exchange date field has text; otherwise
            // the picture is dropped and only a warning is shown.
            if (!editTextDataTroca.getText().toString().equals("")) {

                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                fotoEpi2.setImageBitmap(imageBitmap);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                sImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

                SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
                try {
                    db.execSQL("UPDATE tabelaepi SET fotoEpiDevolucao ='" + sImage + "', sincronizado = 1 WHERE idEpi='" + id + "' ");

                } catch (Exception e) {
                    e.toString();
                } finally {
                    db.close();
                }
            } else {
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.custom_toast_warning, findViewById(R.id.custom_toast_container));
                TextView texto = view.findViewById(R.id.texto);
                texto.setText("A imagem não pode ser coletada sem a data da devolução do EPI!");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        atualizar();
    }
}
