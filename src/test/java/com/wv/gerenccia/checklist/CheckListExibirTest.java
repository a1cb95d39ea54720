/*
 * Exercises CheckListExibir for answering items through ChecarItem, saving one observation for the
 * whole checklist and deleting a checklist. The checklist helper opens the screen directly with a
 * NUMERO_CHECK_LIST extra. item finds a row by the end of its description and clicks through to
 * ChecarItem, and line reads one column of a tabelachecklist row by idCheckList. The tests first
 * open the equipment screen so that its download has filled the local tables.
 */
package com.wv.gerenccia.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J15: answering a checklist's items, its observation and deleting it. */
public class CheckListExibirTest extends ChecklistTestBase {

    static CheckListExibir checklist(String numero) {
        return open(CheckListExibir.class, new Intent(app(), CheckListExibir.class).putExtra("NUMERO_CHECK_LIST", numero));
    }

    /** Clicks the line whose text ends with the item and opens ChecarItem. */
    static ChecarItem item(CheckListExibir screen, String description) {
        for (int i = 0; i < rows(screen, R.id.listarDados); i++) {
            View row = row(screen, R.id.listarDados, i);
            // Matching on the end of the row text lets the row carry other text before the
            // description.
            if (text(row, R.id.viewDescricao).endsWith(description)) {
                row.performClick();
                return next(screen, ChecarItem.class);
            }
        }
        // Reaching this point means no row ended with the description, so the test fails and names
        // it.
        throw new AssertionError("no line " + description);
    }

    static String line(String column, int idCheckList) {
        return value("SELECT " + column + " FROM tabelachecklist WHERE idCheckList = ?", String.valueOf(idCheckList));
    }

    @Test
    public void eachAnswerIsStoredAndTheLastAnswerFinishesTheChecklist() {
        MainEquipamentos main = equipmentScreen();
        row(main, R.id.listaEquipamentos, 1).performClick();
        ListaCheckList list = next(main, ListaCheckList.class);
        row(list, R.id.listarDados, 0).performClick();
        CheckListExibir screen = next(list, CheckListExibir.class);
        assertEquals(3, rows(screen, R.id.listarDados));
        // Granting CAMERA in advance lets the photo view open the capture directly instead of
        // asking for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);

        int previous = 0;
        // The same item is answered five times in turn. Each reopening must show the previous
        // answer still checked, and each confirm stores the radio's text as situacao.
        for (int option : new int[]{R.id.nao_ok, R.id.ok, R.id.nao_aplicavel, R.id.naoSim, R.id.qhse_plano_acao}) {
            ChecarItem item = item(screen, "Nível do óleo hidráulico");
            if (previous != 0) {
                assertTrue(((RadioButton) item.findViewById(previous)).isChecked());
            }
            RadioButton answer = item.findViewById(option);
            answer.performClick();
            // Only nao_ok shows the photo view, and the foto check below expects a stored photo
            // for that answer alone.
            if (option == R.id.nao_ok) {
                assertEquals(View.VISIBLE, item.findViewById(R.id.fotoView).getVisibility());
                click(item, R.id.fotoView);
                takePhoto(item);
            }
            click(item, R.id.btnConfirmar);
            assertEquals(answer.getText().toString(), line("situacao", 1));
            assertEquals(option == R.id.nao_ok, !line("foto", 1).isEmpty());
            assertEquals("1", line("sincronizado", 1));
            // Confirming returns to a new CheckListExibir, so screen is replaced before the next
            // round.
            screen = next(item, CheckListExibir.class);
            previous = option;
        }
        // While the other item is still unanswered, no line of checklist 1 has finalizado set.
        assertEquals("0", value("SELECT MAX(finalizado) FROM tabelachecklist WHERE numeroCheckList = '1'"));

        // Confirming without choosing a radio stores OK with today's date, after which every line
        // of checklist 1 has finalizado 1.
        click(item(screen, "Extintor dentro da validade"), R.id.btnConfirmar);   // untouched radios answer OK
        assertEquals("OK", line("situacao", 2));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), line("dataConferencia", 2));
        assertEquals("1", value("SELECT MIN(finalizado) FROM tabelachecklist WHERE numeroCheckList = '1'"));

        // Reopening and closing the screen shows that the list now draws the check icon for the
        // finished checklist.
        screen = checklist("1");
        click(screen, R.id.btnFecharTela);
        list = next(screen, ListaCheckList.class);
        assertEquals(R.drawable.check, icon(row(list, R.id.listarDados, 0)));
    }

    @Test
    public void theObservationDialogSavesItsTextForTheWholeChecklist() {
        equipmentScreen();
        CheckListExibir screen = checklist("1");
        click(screen, R.id.btnObservacao);
        // The text area starts empty because no observation has been stored yet.
        EditText area = ShadowDialog.getLatestDialog().findViewById(R.id.textArea);
        assertEquals("", area.getText().toString());
        area.setText("Vazamento leve no cilindro");
        yes();
        assertEquals("Salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        // The observation is written to all three lines of checklist 1, and each line is marked
        // for sync.
        assertEquals("3", value("SELECT COUNT(*) FROM tabelachecklist WHERE numeroCheckList = '1'"
                + " AND observacao = 'Vazamento leve no cilindro' AND sincronizado = 1"));

        click(screen, R.id.btnObservacao);
        EditText again = ShadowDialog.getLatestDialog().findViewById(R.id.textArea);
        // Reopening the dialog prefills it with the saved text.
        assertEquals("Vazamento leve no cilindro", again.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheLinesAndSignatures() {
        equipmentScreen();
        CheckListExibir screen = checklist("2");
        shadowOf(screen).clickMenuItem(R.id.btnExcluir);
        assertEquals("Excluir check list", dialogTitle());
        // Cancelling leaves both lines of checklist 2 in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", value("SELECT COUNT(*) FROM tabelachecklist WHERE numeroCheckList = '2'"));

        shadowOf(screen).clickMenuItem(R.id.btnExcluir);
        yes();
        assertEquals("Excluído com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", value("SELECT COUNT(*) FROM tabelachecklist WHERE numeroCheckList = '2'"));
        assertEquals("0", value("SELECT COUNT(*) FROM tabelaAssinatura WHERE numeroCheckList = '2'"));
        // Only the rows of checklist 2 are removed, and the three lines of checklist 1 remain.
        assertEquals("3", value("SELECT COUNT(*) FROM tabelachecklist"));
        Intent back = started(screen);
        assertEquals(ListaCheckList.class.getName(), back.getComponent().getClassName());
        // The screen goes back to the list for equipment 2, the equipment checklist 2 belongs to,
        // and finishes itself.
        assertEquals(2, back.getIntExtra("IDEquipamento", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void opensWithNoLinesWhenStartedWithoutAChecklistNumber() {
        // Without the extra the screen opens with an empty list rather than failing.
        assertEquals(0, rows(open(CheckListExibir.class), R.id.listarDados));
    }
}
