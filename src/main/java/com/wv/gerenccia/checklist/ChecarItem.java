/*
 * Shows one checklist item read from the local "bancoapp" database by the "ID" extra and lets the
 * user record its situation. On open it reads the item's description and keys, then restores the
 * saved photo and selects the radio button for the saved situation. A camera thumbnail is written
 * to the row as Base64 PNG as soon as it is taken. Confirming writes the situation and date to the
 * row and flags the whole checklist finished once no item in it has an empty situation, then
 * returns to CheckListExibir.
 */
package com.wv.gerenccia.checklist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class ChecarItem extends AppCompatActivity {
    FloatingActionButton btnConfirmar, btnCancelar;
    TextView descricao;
    ImageView fotoView;
    /**
     * idCheckList picks the row for every query here; numeroCheckList is read from that row and is
     * what the return screen receives.
     */
    String idCheckList, descricaoItem, sImage, numeroCheckList;
    /**
     * Default used by confirmar when no radio button is ever selected; the group listener replaces
     * it with the checked button's visible text, so those labels decide which UPDATE branch runs.
     */
    String situacao = "OK";
    /**
     * The two request codes tell the permission callback apart from the camera result.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 200;
    private static final int REQUEST_IMAGE_CAPTURE = 201;
    private SQLiteDatabase bancoDados;
    int idColaborador, idMatriz, idEquipamento;
    Date dataDMY = new Date();
    /**
     * Computed once when the activity is built, as two-digit day, two-digit month and four-digit
     * year in the device's default time zone; confirmar stores it as dataConferencia.
     */
    String dataConferencia = new SimpleDateFormat("dd/MM/yyyy").format(dataDMY);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checar_item);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idCheckList = "";
        } else {
            idCheckList = extras.getString("ID");
        }

        descricao = findViewById(R.id.descricao);
        btnConfirmar = findViewById(R.id.btnConfirmar);
        btnCancelar = findViewById(R.id.btnCancelar);
        fotoView = findViewById(R.id.fotoView);

        btnCancelar.setOnClickListener(view -> voltarTelaEpi());
        btnConfirmar.setOnClickListener(view -> confirmar());

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            // moveToFirst is not checked, so when no row matches, getInt throws and the catch only
            // logs it, leaving the ids at 0 and the strings null.
            @SuppressLint("Recycle") Cursor cursor = bancoDados.rawQuery("SELECT idColaborador, idMatriz, descricaoItem, idEquipamento, numeroCheckList " +
                    "FROM tabelachecklist WHERE idCheckList = ?", new String[]{String.valueOf(idCheckList)});

            cursor.moveToFirst();
            idColaborador = cursor.getInt(0);
            idMatriz = cursor.getInt(1);
            descricao.setText(cursor.getString(2));
            descricaoItem = cursor.getString(2);
            idEquipamento = cursor.getInt(3);
            numeroCheckList = cursor.getString(4);
            cursor.close();
            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        RadioGroup rbGrupo = findViewById(R.id.opcao);
        rbGrupo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Only the button label is kept; confirmar and the restore switch compare that text
            // literally.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = group.findViewById(checkedId);
                situacao = btn.getText().toString();

            }
        });

        RadioButton nao_ok = findViewById(R.id.nao_ok);
        RadioButton naoSim = findViewById(R.id.naoSim);
        RadioButton qhse_plano_acao = findViewById(R.id.qhse_plano_acao);
        RadioButton ok = findViewById(R.id.ok);
        RadioButton nao_aplicavel = findViewById(R.id.nao_aplicavel);

        // OK and not-applicable hide the photo, while the three action situations show it,
        // matching confirmar, which keeps the photo only for those three.
        ok.setOnCheckedChangeListener((buttom, isChecked) -> {
            if (isChecked) {
                fotoView.setVisibility(View.INVISIBLE);
            }
        });

        nao_aplicavel.setOnCheckedChangeListener((buttom, isChecked) -> {
            if (isChecked) {
                fotoView.setVisibility(View.INVISIBLE);
            }
        });

        nao_ok.setOnCheckedChangeListener((buttom, isChecked) -> {
            if (isChecked) {
                fotoView.setVisibility(View.VISIBLE);
            }
        });

        naoSim.setOnCheckedChangeListener((buttom, isChecked) -> {
            if (isChecked) {
                fotoView.setVisibility(View.VISIBLE);
            }
        });

        qhse_plano_acao.setOnCheckedChangeListener((buttom, isChecked) -> {
            if (isChecked) {
                fotoView.setVisibility(View.VISIBLE);
            }
        });

        fotoView.setOnClickListener(view -> {
            // Without the camera permission the request goes out and the camera is opened later
            // from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                abrirCamera();
            }
        });

        // recuperar foto
        try {
            // Second read, after all listeners are attached, so checking the restored button fires
            // them too.
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            @SuppressLint("Recycle") Cursor cursor = bancoDados.rawQuery("SELECT foto, situacao FROM tabelachecklist WHERE idCheckList = ?",
                    new String[]{String.valueOf(idCheckList)});

            if (cursor != null && cursor.moveToFirst()) {
                // Recuperar foto
                String base64Imagem = cursor.getString(0);
                // A null or empty photo leaves whatever image the layout sets.
                if (!TextUtils.isEmpty(base64Imagem)) {
                    byte[] imageBytes = Base64.decode(base64Imagem, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    fotoView.setImageBitmap(bitmap);
                }

                // Recuperar e marcar situação
                String situacao = cursor.getString(1);
                if (situacao == null) {
                    situacao = "";
                } else {
                    // This local variable hides the field; trimming and upper-casing let a stored
                    // " ok " still match "OK".
                    situacao = situacao.trim().toUpperCase();
                }

                RadioButton radioSelecionado = null;
                // An unknown or empty value selects nothing, so the field stays "OK".
                switch (situacao) {
                    case "OK":
                        radioSelecionado = findViewById(R.id.ok);
                        break;
                    case "NÃO APLICÁVEL":
                        radioSelecionado = findViewById(R.id.nao_aplicavel);
                        break;
                    case "NÃO OK":
                        radioSelecionado = findViewById(R.id.nao_ok);
                        break;
                    case "NÃO/SIM (P. AÇÃO)":
                        radioSelecionado = findViewById(R.id.naoSim);
                        break;
                    case "QHSE (P. AÇÃO)":
                        radioSelecionado = findViewById(R.id.qhse_plano_acao);
                        break;
                }

                if (radioSelecionado != null) {
                    // Checking the button fires the group listener, which copies the label into
                    // the situacao field, and the button's own listener, which sets the photo's
                    // visibility.
                    radioSelecionado.setChecked(true);
                }
            }

            if (cursor != null) {
                cursor.close();
            }
            bancoDados.close();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Erro ao carregar situação: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        Window window = getWindow();
        // Edge-to-edge drawing: the insets listener below sizes the status bar background and pads
        // the bottom for the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (view, windowInsets) -> {
            Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Ajustar altura do View com fundo para a status bar
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBarInsets.top;
            statusBarBackground.setLayoutParams(params);

            // Ajustar padding para navigation bar
            view.setPadding(0, 0, 0, navigationBarInsets.bottom);

            // Consuming the insets keeps child views from applying them a second time.
            return WindowInsetsCompat.CONSUMED;
        });
    }


    /**
     * Starts the checklist screen without finishing this one; confirmar finishes it afterwards,
     * the cancel button does not.
     */
    public void voltarTelaEpi() {
        Intent it = new Intent(this, CheckListExibir.class);
        it.putExtra("NUMERO_CHECK_LIST", numeroCheckList);
        startActivity(it);
    }


    public void confirmar() {
        // A missing or empty id (no ID extra) matches no row, so it goes to the error branch.
        if (!TextUtils.isEmpty(idCheckList)) {
            Toast.makeText(this, "Sucesso!", Toast.LENGTH_SHORT).show();
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            // The three action situations keep the stored photo; every other value also blanks
            // foto. Both branches set sincronizado to 1 and the conference date.
            if (Objects.equals(situacao, "NÃO OK") || Objects.equals(situacao, "NÃO/SIM (P. AÇÃO)") || Objects.equals(situacao, "QHSE (P. AÇÃO)")) {
                bancoDados.execSQL("UPDATE tabelachecklist SET situacao = ?, sincronizado = 1, dataConferencia = ? " +
                        " WHERE idCheckList = ?", new String[]{situacao, dataConferencia, String.valueOf(idCheckList)});

            } else {
                bancoDados.execSQL("UPDATE tabelachecklist SET situacao = ?, foto ='', sincronizado = 1, " +
                        "dataConferencia = ? WHERE idCheckList = ?", new String[]{String.valueOf(situacao), dataConferencia, String.valueOf(idCheckList)});
            }

            // Counts items of the same checklist still holding an empty situation. With 5 items
            // and 4 answered, confirming the last one leaves 0, so all 5 rows get finalizado = 1.
            // Rows whose situacao is NULL do not match = '' and never hold this back.
            Cursor cursor = bancoDados.rawQuery("SELECT idCheckList FROM tabelachecklist WHERE numeroCheckList = ? AND situacao =''",
                    new String[]{String.valueOf(numeroCheckList)});
            if (cursor.getCount() == 0) {
                // Atualizar o status finalizado //
                bancoDados.execSQL("UPDATE tabelachecklist SET finalizado = 1 WHERE numeroCheckList = ?",
                        new String[]{String.valueOf(numeroCheckList)});
            }
            cursor.close();

            bancoDados.close();

            voltarTelaEpi();
            finish();
        } else {
            Toast.makeText(this, "Erro!", Toast.LENGTH_LONG).show();
        }
    }

    private void abrirCamera() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data" extra,
        // which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // With no camera app installed the exception is swallowed and nothing happens.
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // sem aplicativo de câmera disponível
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or any other request code leaves the row untouched.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            fotoView.setImageBitmap(imageBitmap);

            ByteArrayOutputStream img = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, img);
            byte[] imgByte = img.toByteArray();

            // PNG is lossless, so the quality value 100 has no effect; DEFAULT Base64 inserts line
            // breaks, which the Base64.decode call in onCreate accepts.
            sImage = Base64.encodeToString(imgByte, Base64.DEFAULT);

            // Gravar imagem no banco
            DbHelper helper = new DbHelper(this);
            SQLiteDatabase bdGravar = helper.getWritableDatabase(); // método para abrir uma conexão no banco de dados
            try {
                // The photo is saved right away, before confirmar, so it stays in the row even if
                // the user cancels; confirmar later blanks it unless an action situation is
                // chosen.
                String sql = "UPDATE tabelachecklist SET foto = ?, sincronizado = 1 WHERE idCheckList = ?";
                bdGravar.execSQL(sql, new Object[]{sImage, String.valueOf(idCheckList)});
            } catch (Exception e) {
                e.toString();
            } finally {
                bdGravar.close();
            }

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                abrirCamera();
            } else {
                Toast.makeText(this, "Permissão da câmera negada.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void clickFoto(View v) {
        Intent intent = new Intent(this, FotoEquipamento.class);
        // The equipment id goes as an int extra under "IDEquipamento".
        intent.putExtra("IDEquipamento", idEquipamento);
        startActivity(intent);
    }

}
