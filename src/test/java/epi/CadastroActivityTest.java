/*
 * Covers the delivery form opened from an employee card: required fields, choosing a C.A. from the
 * list dialog or by a scanned code, and the delivery row written on save. form() and deliver()
 * wrap the opening and finishing steps. Each delivery lands back on a new card whose list has
 * grown by one.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9: delivering an EPI to an employee, from the searchable C.A. list or by a scanned code. */
public class CadastroActivityTest extends EpiTestBase {

    /**
     * Opens the delivery form from the card's new button, with the employee name already filled
     * in.
     */
    static CadastroActivity form(EpiActivity card) {
        click(card, R.id.novoEpi);
        CadastroActivity form = next(card, CadastroActivity.class);
        assertEquals("JOÃO PEREIRA DA SILVA", text(form, R.id.editTextNome));
        return form;
    }

    /** Fills what the spinner or scan leaves open and delivers; back on the employee's card. */
    static EpiActivity deliver(CadastroActivity form) {
        // Quantity 2 and this date are the values the saved row is later checked against. The form
        // must finish and hand over to the card.
        type(form, R.id.editTextData, "20/05/2024");
        type(form, R.id.editTextQtd, "2");
        click(form, R.id.btnEntregarEpi);
        assertEquals("EPI entregue ao colaborador.", toast());
        assertTrue(form.isFinishing());
        return next(form, EpiActivity.class);
    }

    /**
     * Forces a measure and layout of the whole window at 1080 by 1920, then drains the main
     * looper. Any work waiting for a layout pass runs before the fields of the chosen item are
     * read.
     */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void caFromTheSearchableListOrAScanIsDelivered() {
        epiScreen();
        // Opened without an employee ID, the form leaves the name field empty.
        assertEquals("", text(open(CadastroActivity.class), R.id.editTextNome));
        CadastroActivity form = form(card());
        click(form, R.id.btnEntregarEpi);
        assertEquals("Os campos Descrição EPI, Quantidade e Data da entrega são obrigatórios!", toast());

        click(form, R.id.descricao);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list of three catalog types is taken as the second child of its view.
        // Picking position 1 fills C.A. 12345.
        ListView options = (ListView) ((ViewGroup) shadowOf(choose).getView()).getChildAt(1);
        assertEquals(3, options.getCount());
        options.performItemClick(null, 1, 1);
        layout(form);
        assertEquals("12345", text(form, R.id.editTextCa));
        ((Switch) form.findViewById(R.id.descartavel)).setChecked(true);
        EpiActivity card = deliver(form);
        assertEquals(3, rows(card, R.id.listarDados));
        assertEquals("LUVA DE VAQUETA CANO CURTO 12345", text(row(card, R.id.listarDados, 2), R.id.viewDescricao));
        // The new delivery row, idEpi 4, holds quantity, code, employee 101, delivering user 10,
        // branch 1, flag 1, manufacturer, the catalog entry's identifier and the disposable text.
        assertEquals("2|7891234567901|101|10|1|1|MÃOS FORTES IND.|01012024080100|Descartável",
                value("SELECT qtdEpi||'|'||codigoEpi||'|'||idColaborador||'|'||idColaboradorEntrega||'|'||idMatriz||'|'||"
                        + "sincronizado||'|'||epi_fabricante||'|'||identificadorEpiLista||'|'||descartavel"
                        + " FROM tabelaepi WHERE idEpi = 4"));

        form = form(card);
        click(form, R.id.btnScanner);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        // A scanned EAN-13 code that matches a catalog entry fills its C.A., here 10346, and the
        // delivery becomes the card's fourth row.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, scanned("7891234567918"));
        assertEquals("10346", text(form, R.id.editTextCa));
        card = deliver(form);
        assertEquals(4, rows(card, R.id.listarDados));
        assertEquals("ÓCULOS DE PROTEÇÃO INCOLOR 10346", text(row(card, R.id.listarDados, 3), R.id.viewDescricao));
    }
}
