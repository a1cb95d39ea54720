/*
 * Follows one EPI delivery through its edit screen. Dates are picked from a calendar dialog, and
 * the note, disposable switch and two photos are saved to the delivery row before the delivery is
 * deleted. It also covers the four signature screens, each writing image, date, name and CPF to
 * its own columns. Each save or delete returns to the employee card, which is checked through the
 * ID extra of the started intent.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J10 and J11: changing, photographing, signing and deleting a delivery. */
public class AlterarEpiActivityTest extends EpiTestBase {

    /**
     * Opens the edit screen straight on a delivery by its idEpi, passed in the ID extra the way
     * the card does.
     */
    static AlterarEpiActivity delivery(int idEpi) {
        return open(AlterarEpiActivity.class, new Intent(app(), AlterarEpiActivity.class).putExtra("ID", idEpi));
    }

    /**
     * Opens a field's date picker and confirms a date. DatePickerDialog months are zero-based, so
     * 2027, 0, 15 is stored as 15/01/2027.
     */
    static void pickDate(Activity screen, int field, int year, int month, int day) {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void datesNotePhotosAndDisposableAreSavedThenTheDeliveryDeleted() {
        epiScreen();
        EpiActivity card = card();
        row(card, R.id.listarDados, 0).performClick();
        AlterarEpiActivity edit = next(card, AlterarEpiActivity.class);
        assertEquals("CAPACETE DE SEGURANÇA BRANCO", text(edit, R.id.editTextDescricao));
        assertEquals("1045 ELETRICISTA", text(edit, R.id.editTextMatricula));

        pickDate(edit, R.id.editTextValidade, 2027, 0, 15);
        type(edit, R.id.editTextObservacao, "Jugular trocada");
        ((Switch) edit.findViewById(R.id.descartavel)).setChecked(true);
        click(edit, R.id.btnFotoEpi);
        takePhoto(edit);
        click(edit, R.id.btnFotoEpi2);
        takePhoto(edit);
        // The return photo needs the return date first. Taken before that date is set, the photo
        // is refused with a toast and the column stays empty; after the exchange date is picked,
        // the same steps succeed.
        assertEquals("A imagem não pode ser coletada sem a data da devolução do EPI!", toast());
        assertEquals("", value("SELECT fotoEpiDevolucao FROM tabelaepi WHERE idEpi = 1"));
        pickDate(edit, R.id.editTextDataTroca, 2024, 5, 20);
        click(edit, R.id.btnFotoEpi2);
        takePhoto(edit);
        // Saving flags the row 1 for upload, stores the logged-in technician's email as the last
        // editor, and opens the card of employee 501.
        click(edit, R.id.btnSalvar);
        assertEquals("EPI atualizado.", toast());
        assertEquals(501, started(edit).getIntExtra("ID", 0));
        assertEquals("15/01/2027|20/06/2024|Jugular trocada|Descartável|carlos.souza@exemplo.com.br|1|1",
                value("SELECT validadeEpi||'|'||dataTroca||'|'||observacao||'|'||descartavel||'|'||ultAlteracaoTecnico"
                        + "||'|'||qtdStatus||'|'||sincronizado FROM tabelaepi WHERE idEpi = 1"));

        // Reopening the delivery shows what was saved, including both photos as 64-pixel-wide
        // bitmaps.
        edit = delivery(1);
        assertEquals("20/06/2024", text(edit, R.id.editTextDataTroca));
        assertTrue(((Switch) edit.findViewById(R.id.descartavel)).isChecked());
        assertEquals(64, shown(edit, R.id.fotoEpi).getWidth());
        assertEquals(64, shown(edit, R.id.fotoEpi2).getWidth());

        // Delete asks first. After yes the row is gone, the screen finishes and the card is opened
        // again.
        click(edit, R.id.btnExluir);
        yes();
        assertEquals("Registro excluído com sucesso.", toast());
        assertTrue(edit.isFinishing());
        assertEquals(501, started(edit).getIntExtra("ID", 0));
        assertEquals("0", value("SELECT COUNT(*) FROM tabelaepi WHERE idEpi = 1"));
    }

    @Test
    public void eachSignatureIsStoredOnTheDeliveryAndShown() {
        epiScreen();
        // Buttons, screens, columns, images and dates are parallel arrays, read at the same index
        // for each signature kind.
        int[] buttons = {R.id.btnAssinar, R.id.btnAssinarTecnico, R.id.btnAssinarUnidade, R.id.btnAssinarDevolucao};
        Class<?>[] screens = {Assinatura.class, AssinaturaTecnico.class, AssinaturaUnidade.class, AssinaturaDevolucaoEpi.class};
        // image, date, name and CPF of each signature
        String[] columns = {"assinatura, dataAssinatura, nomeColaboradorAss, cpfColaboradorAss",
                "assinaturaTecnico, dataAssTecnico, nomeTecnico, cpfTecnico",
                "assinaturaUnidade, dataAssUnidade, nomeUnidade, cpfUnidade",
                "assinaturaDevolucao, dataAssDevolucao, colaboradorDevolucao, cpfColaboradorDevolucao"};
        int[] images = {R.id.imageAssinatura, R.id.imageAssinaturaTecnico, R.id.imageAssinaturaUnidade, R.id.imageAssinaturaDevolucao};
        int[] dates = {R.id.dataAssinatura, R.id.dataAssTecnico, R.id.dataUnidade, R.id.dataAssDevolucao};
        AlterarEpiActivity edit = delivery(1);
        for (int i = 0; i < buttons.length; i++) {
            // Resetting the flag to 2 before each signature proves that this save, not an earlier
            // one, set it back to 1.
            db().execSQL("UPDATE tabelaepi SET sincronizado = 2 WHERE idEpi = 1");
            click(edit, buttons[i]);
            Activity sign = next(edit, screens[i].asSubclass(Activity.class));
            View save = sign.findViewById(R.id.saveButton);
            // Save stays disabled until something is drawn on the pad.
            assertFalse(save.isEnabled());
            sign(sign.findViewById(R.id.signaturePad));
            assertTrue(save.isEnabled());
            type(sign, R.id.nome, "Assinante " + i);
            type(sign, R.id.cpf, "123.456.789-09");
            save.performClick();

            // The column list is turned into one concatenation joined by '|' with the flag last,
            // then split into image, date, name, CPF and flag.
            String[] row = value("SELECT " + columns[i].replace(", ", "||'|'||") + "||'|'||sincronizado FROM tabelaepi WHERE idEpi = 1")
                    .split("\\|");
            assertFalse(row[0].isEmpty());
            // Date and time are stored as dd/MM/yyyy HH:mm.
            assertTrue(row[1], row[1].matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
            assertEquals("Assinante " + i + "|123.456.789-09|1", row[2] + "|" + row[3] + "|" + row[4]);
            // Saving returns to a new edit screen, which shows the signature image at 400 pixels
            // wide with the same date text. edit is replaced so the next signature kind starts
            // from that screen.
            edit = next(sign, AlterarEpiActivity.class);
            assertEquals(400, shown(edit, images[i]).getWidth());
            assertEquals(row[1], text(edit, dates[i]));
        }
        // The return signer's name also fills the return collaborator field.
        assertEquals("Assinante 3", text(edit, R.id.colaboradorDevolucao));
    }
}
