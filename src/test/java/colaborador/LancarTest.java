/*
 * Drives the expense form, opened from the employee dashboard after a real login. Text goes in
 * through type(), which appends one key at a time so the money, CNPJ and CEP formatting reacts as
 * it would to a keyboard, and dates go in through the date picker dialog. Camera and gallery
 * results and the signature are fed in through Robolectric shadows before Save, and each test then
 * reads the toast and what tabelaLancamentos holds.
 */
package colaborador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** J22: recording an expense, its money fields (MonetaryMask) and its required fields. */
public class LancarTest extends EmployeeTestBase {

    private static Lancar openFromDashboard() {
        MainColaborador main = login();
        main.findViewById(R.id.btnLancar).performClick();
        return open(Lancar.class, started(main));
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Types the characters one by one, as the keyboard does. */
    private static void type(EditText e, String keys) {
        // Each append is a separate edit, so the field's watchers see the text grow one key at a
        // time, as the cents reading needs.
        for (char k : keys.toCharArray()) e.getText().append(k);
    }

    private static void backspace(EditText e) {
        // Removes the last character; the field must not be empty, since a start of -1 makes
        // delete throw.
        e.getText().delete(e.length() - 1, e.length());
    }

    private static void pickDate(Lancar lancar, int year, int month, int day) {
        field(lancar, R.id.editTextData).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is the third month of the year.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle(0) lets the positive click's listener fill the date field before the caller reads
        // or saves it.
        settle(0);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void recordsExpenseWithPhotosAndSignature() {
        Lancar lancar = openFromDashboard();
        ((SearchableSpinner) lancar.findViewById(R.id.tipoDespesa)).setSelection(3);
        settle(50);
        assertEquals("PEDÁGIO", field(lancar, R.id.editTextTipoLancamento).getText().toString());
        // Only digits are typed: 1234 and 1500 are read as cents and stored as 12,34 and 15,00,
        // and the CNPJ and CEP digits come back punctuated.
        type(field(lancar, R.id.editTextValorDespesa), "1234");
        type(field(lancar, R.id.editTextValorPrevisto), "1500");
        pickDate(lancar, 2024, 2, 5);
        type(field(lancar, R.id.editTextCnpj), "45678901000123");
        type(field(lancar, R.id.editTextCep), "01310100");
        field(lancar, R.id.editTextFornecedor).setText("PEDÁGIO SUL");
        field(lancar, R.id.editTextNumero).setText("12");
        field(lancar, R.id.editTextQtd).setText("2");

        // With both permissions granted first, the photo button goes straight to the camera, so
        // takePhoto finds the capture intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        lancar.findViewById(R.id.btnFoto).performClick();
        takePhoto(lancar);
        lancar.findViewById(R.id.btnSelecionarFoto2).performClick();
        Intent gallery = shadowOf(lancar).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // The size hint makes the picked PNG decode as a 4000x3000 photo.
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 4000, 3000); // a phone camera's full size
        shadowOf(lancar).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        sign(lancar.findViewById(R.id.signaturePad));

        lancar.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Lançamento realizado com sucesso!", toast());
        // Besides the typed fields, the row carries the logged-in employee's CPF, name and unit,
        // and sincronizado 1.
        assertEquals("PEDÁGIO|12,34|15,00|05/03/2024|45.678.901/0001-23|01310-100|PEDÁGIO SUL|2|123.456.789-09|"
                        + "JOÃO PEREIRA DA SILVA|MATRIZ SÃO PAULO|1",
                value("SELECT tipoLancamento||'|'||valorDocumento||'|'||valorPrevisto||'|'||dataDocumento||'|'||cnpj"
                        + "||'|'||cep||'|'||fornecedor||'|'||qtdDespesa||'|'||cpfColaborador||'|'||nomeColaborador"
                        + "||'|'||unidade||'|'||sincronizado FROM tabelaLancamentos WHERE fornecedor = ?", "PEDÁGIO SUL"));
        // Both photos and the signature are stored as text; a length above 20 only shows that
        // something was encoded.
        assertTrue(value("SELECT documento FROM tabelaLancamentos WHERE fornecedor = ?", "PEDÁGIO SUL").length() > 20);
        assertTrue(value("SELECT documento2 FROM tabelaLancamentos WHERE fornecedor = ?", "PEDÁGIO SUL").length() > 20);
        assertTrue(value("SELECT assinatura FROM tabelaLancamentos WHERE fornecedor = ?", "PEDÁGIO SUL").length() > 20);
        // The emptied value field shows that the form resets after a successful save.
        assertEquals("", field(lancar, R.id.editTextValorDespesa).getText().toString());
    }

    @Test
    public void allowingTheCameraOpensTheCamera() {
        Lancar lancar = openFromDashboard();
        lancar.findViewById(R.id.btnFoto).performClick();
        // No permission is granted here, so the click asks for CAMERA instead of starting the
        // camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(lancar).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue lets the next read find the camera intent.
        shadowOf(lancar).getNextStartedActivityForResult();

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        lancar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(lancar).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void valueReadsDigitsAsCentsAndEmptiesWithoutDigits() {
        Lancar lancar = openFromDashboard();
        EditText valor = field(lancar, R.id.editTextValorDespesa);
        type(valor, "1");
        assertEquals("0,01", valor.getText().toString());
        // New keys shift the digits left as cents: 12345 reads 123,45, and 12345678 reads
        // 123.456,78, with a dot grouping the thousands.
        type(valor, "2345");
        assertEquals("123,45", valor.getText().toString());
        type(valor, "678");
        assertEquals("123.456,78", valor.getText().toString());
        valor.setText("1.234,56");
        assertEquals("1.234,56", valor.getText().toString());
        valor.setText("R$ ,");
        assertEquals("", valor.getText().toString());
        type(valor, "5");
        // Removing the last key of 0,05 leaves 0,0, whose digits make zero, and the field empties
        // as well.
        backspace(valor);
        assertEquals("", valor.getText().toString());
    }

    @Test
    public void missingValueDateOrSignatureOnlyWarns() {
        Lancar lancar = openFromDashboard();
        SignaturePad pad = lancar.findViewById(R.id.signaturePad);
        EditText valor = field(lancar, R.id.editTextValorDespesa);
        type(field(lancar, R.id.editTextCep), "01310100");
        type(valor, "990");
        pickDate(lancar, 2024, 2, 5);
        // Value, date and CEP are set but the pad is blank, so the missing signature alone brings
        // the warning.
        lancar.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Os campos: Valor, Data, CEP e Assinatura são obrigatórios!", toast());

        sign(pad);
        field(lancar, R.id.editTextData).setText("");
        lancar.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Os campos: Valor, Data, CEP e Assinatura são obrigatórios!", toast());

        pickDate(lancar, 2024, 2, 5);
        // Each backspace reformats what is left: 9,90 becomes 0,99, then 0,09, then zero, which
        // empties the field.
        for (int i = 0; i < 3; i++) backspace(valor);
        assertEquals("", valor.getText().toString());
        lancar.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Os campos: Valor, Data, CEP e Assinatura são obrigatórios!", toast());
        // None of the refused saves stored anything, so no row has sincronizado 1.
        assertNull(value("SELECT id FROM tabelaLancamentos WHERE sincronizado = 1"));
    }
}
