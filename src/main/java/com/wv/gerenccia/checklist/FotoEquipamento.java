/*
 * Shows one equipment's stored photo, description and number, keyed by the IDEquipamento extra.
 * onCreate reads the row through DbHelper and decodes the photo from Base64 into a Bitmap when one
 * is stored. It then fills the two texts. The cancel button and the action bar's up arrow both
 * call voltarTelaEpi, which opens ListaCheckList with the same id. The layout is drawn behind the
 * system bars and applies the bar insets itself.
 */
package com.wv.gerenccia.checklist;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;

import java.util.Objects;

public class FotoEquipamento extends AppCompatActivity {
    private SQLiteDatabase bancoDados;
    int idEquipamento;
    ImageView fotoEquipamento;
    TextView descricao, numero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_equipamento);

        fotoEquipamento = findViewById(R.id.fotoEquipamento);
        descricao = findViewById(R.id.descricao);
        numero = findViewById(R.id.numero);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idEquipamento = Integer.parseInt(null);
        } else {
            // getInt returns 0 when the key is missing, and that 0 is then used in the query.
            idEquipamento = extras.getInt("IDEquipamento");
        }
        try {
            DbHelper dbHelper = new DbHelper(FotoEquipamento.this);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The database here comes from DbHelper rather than openOrCreateDatabase, and the
            // handle stays local to this block instead of going into bancoDados.
            Cursor cursor = db.rawQuery("SELECT foto, descricao, numero FROM tabelaEquipamento WHERE idEquipamento = " + idEquipamento, null);
            cursor.moveToFirst();
            String img = "";
            // A null or empty foto leaves the ImageView with its layout image. Malformed Base64
            // makes decode throw, and the catch then leaves descricao and numero unset. Bytes that
            // are not an image make decodeByteArray return null, which clears the ImageView.
            if (!TextUtils.isEmpty(cursor.getString(0))) {
                // a foto fica salva em Base64 no banco
                img = cursor.getString(0);
                byte[] imageAsBytes = Base64.decode(img, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                fotoEquipamento.setImageBitmap(bmp);
            }
            descricao.setText(cursor.getString(1));
            numero.setText(cursor.getString(2));
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatingActionButton btnCancelar = findViewById(R.id.btnCancelar);

        btnCancelar.setOnClickListener(view -> voltarTelaEpi());

        // requireNonNull throws when the theme supplies no action bar; the up arrow enabled here
        // is handled by onSupportNavigateUp.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Garante que o app encaixe corretamente
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        View content = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // The status strip takes the status bar height and the root takes the navigation bar
        // height as bottom padding; CONSUMED stops children from reapplying them.
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // Atualiza a altura do fundo da barra de status
            ViewGroup.LayoutParams layoutParams = statusBarBackground.getLayoutParams();
            layoutParams.height = statusInsets.top;
            statusBarBackground.setLayoutParams(layoutParams);

            // Aplica padding embaixo para a navigation bar e safe area
            v.setPadding(0, 0, 0, navInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    // cria botao voltar na barra superior e define seu comportamento.
    @Override
    public boolean onSupportNavigateUp() {
        voltarTelaEpi();
        // Returning true marks up navigation as handled, so the default parent navigation does not
        // also run.
        return true;
    }

    public void voltarTelaEpi() {
        Intent intent = new Intent(this, ListaCheckList.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        // This screen is not finished, so it remains on the back stack under the list.
        startActivity(intent);
    }
}
