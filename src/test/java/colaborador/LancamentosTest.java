/*
 * Exercises the employee's expense list and its edit screen through the real activities, each test
 * starting from a login of the seeded employee. list() logs in, waits for the status pull and
 * opens the list from the dashboard; edit() then clicks the row of one type and opens the editor
 * it starts. Each test acts on the screen, then checks the toast, the stored row in
 * tabelaLancamentos read back with SQL, and, where the screen moves on, the next activity started.
 */
package colaborador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/** J23: the expense list, editing and deleting an entry, and the lock on approved entries. */
public class LancamentosTest extends EmployeeTestBase {

    /** Opens the list from the dashboard button, after the statuses have arrived. */
    private static Lancamentos list() {
        MainColaborador main = login();
        // Statuses arrive only from the delayed pull, so without it no row would read Aprovado or
        // Reprovado and the approved and rejected cases could not be found.
        pullStatuses();
        main.findViewById(R.id.btnLancamentos).performClick();
        return open(Lancamentos.class, started(main));
    }

    /** Clicks the row of this type and opens the EditarLancamento it starts. */
    private static EditarLancamento edit(Lancamentos list, String tipo) {
        // Every row whose type matches is clicked; started() then takes only the first activity
        // started, and fails when no row matched.
        for (View row : rowViews(list.findViewById(R.id.listarDados))) {
            if (((TextView) row.findViewById(R.id.tipoLancamento)).getText().toString().equals(tipo)) row.performClick();
        }
        Intent next = started(list);
        assertEquals(EditarLancamento.class.getName(), next.getComponent().getClassName());
        return open(EditarLancamento.class, next);
    }

    private static EditText field(EditarLancamento e, int id) {
        return e.findViewById(id);
    }

    @Test
    public void editsRejectedEntryBackToPending() {
        Lancamentos list = list();
        assertTrue(rows(list.findViewById(R.id.listarDados)).contains("HOSPEDAGEM|380,00|Reprovado|sincronizado"));
        EditarLancamento edit = edit(list, "HOSPEDAGEM");
        assertEquals("380,00", field(edit, R.id.editTextValorDespesa).getText().toString());
        assertEquals("HOTEL CENTRAL", field(edit, R.id.editTextFornecedor).getText().toString());

        // The field is emptied and the digits appended one at a time, so the money mask reads
        // 41250 as cents and shows 412,50.
        EditText valor = field(edit, R.id.editTextValorDespesa);
        valor.setText("");
        for (char k : "41250".toCharArray()) valor.getText().append(k);
        field(edit, R.id.editTextObservacao).setText("Nota fiscal anexada");
        edit.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Lançamento atualizado com sucesso!", toast());
        // Saving a rejected entry resets its status to 0 and sets sincronizado to 1, the value the
        // list shows with the pendente mark; the observation goes to outrasInformacoes.
        assertEquals("HOSPEDAGEM|412,50|Nota fiscal anexada|0|1", value("SELECT tipoLancamento||'|'||valorDocumento||'|'"
                + "||outrasInformacoes||'|'||status||'|'||sincronizado FROM tabelaLancamentos WHERE identificador = '06032024210000'"));

        edit.findViewById(R.id.voltar).performClick();
        // Voltar starts a new list, opened here so its rows show the edited entry.
        Lancamentos again = open(Lancamentos.class, started(edit));
        assertTrue(rows(again.findViewById(R.id.listarDados)).contains("HOSPEDAGEM|412,50|Pendente|pendente"));
    }

    @Test
    public void deletesEntryAfterConfirming() {
        EditarLancamento edit = edit(list(), "COMBUSTÍVEL");
        edit.findViewById(R.id.btnDeletar).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle(0) still idles the main looper at least once, so the work posted by the confirm
        // click runs before the checks.
        settle(0);
        assertEquals("Registro excluído com sucesso.", toast());
        assertNull(value("SELECT id FROM tabelaLancamentos WHERE identificador = '05032024081000'"));
        // Three entries are seeded, so two remain after the delete.
        assertEquals("2", value("SELECT COUNT(*) FROM tabelaLancamentos"));
        assertEquals(Lancamentos.class.getName(), started(edit).getComponent().getClassName());
    }

    @Test
    public void approvedEntryCannotBeChanged() {
        EditarLancamento edit = edit(list(), "ALIMENTAÇÃO");
        field(edit, R.id.editTextValorDespesa).setText("9999");
        edit.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Não é possível alterar despesa aprovada.", toast());
        // The approved entry keeps its value, status 1 and sincronizado 2, the value the list
        // shows with the sincronizado mark.
        assertEquals("45,90|1|2", value("SELECT valorDocumento||'|'||status||'|'||sincronizado FROM tabelaLancamentos"
                + " WHERE identificador = '04032024124000'"));
    }

    @Test
    public void cancelledPermissionWarnsAndGalleryPhotoIsStoredAt640x480() {
        EditarLancamento edit = edit(list(), "HOSPEDAGEM");
        // Empty permission and result arrays are what a cancelled request delivers, and the editor
        // answers with the denial toast.
        edit.onRequestPermissionsResult(EditarLancamento.REQUEST_IMAGE_CAPTURE, new String[0], new int[0]);
        assertEquals("Permissão para acessar imagens foi negada", toast());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.btnSelecionarFoto).performClick();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/8");
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 4000, 3000); // a phone camera's full size
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        edit.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Lançamento atualizado com sucesso!", toast());
        byte[] stored = Base64.decode(value("SELECT documento FROM tabelaLancamentos WHERE identificador = '06032024210000'"), Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The hint made the picked image decode as 4000x3000; it is stored as 640x480, the same
        // 4:3 shape scaled down.
        assertEquals("640x480", photo.getWidth() + "x" + photo.getHeight());
    }

    @Test
    public void latestUpdateFirstRecycledRowDropsTheDocumentAndAShortenedSearchWidens() {
        login();
        // HOSPEDAGEM loses its document and gets the later update time, ALIMENTAÇÃO gets a photo
        // and the earlier one, so latest-update order puts HOSPEDAGEM first.
        db().execSQL("UPDATE tabelaLancamentos SET documento = NULL, dataAtualizacao = '15/01/2025 09:00:00' WHERE tipoLancamento = 'HOSPEDAGEM'");
        db().execSQL("UPDATE tabelaLancamentos SET documento = ?, dataAtualizacao = '20/12/2024 09:00:00' WHERE tipoLancamento = 'ALIMENTAÇÃO'",
                new Object[]{photo()});
        Lancamentos list = open(Lancamentos.class);
        assertEquals("HOSPEDAGEM ALIMENTAÇÃO", text(row(list, R.id.listarDados, 0), R.id.tipoLancamento) + " "
                + text(row(list, R.id.listarDados, 1), R.id.tipoLancamento));
        // Binding the holder last bound to the entry with a photo to HOSPEDAGEM must show the
        // cameraepi drawable rather than keep the old image.
        assertEquals(R.drawable.cameraepi, image(rebind(list, R.id.listarDados, 1, 0), R.id.imgDocumento));
        // Narrowing to "me" and then shortening to "m" ends with all three entries, so a shorter
        // query widens the result again.
        search(list, R.id.buscar, "me", "m");
        assertEquals(3, rows(list, R.id.listarDados));
    }
}
