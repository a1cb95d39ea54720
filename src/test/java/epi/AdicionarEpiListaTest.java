/*
 * Exercises the form that adds EPI types to the local catalog table: the required description, the
 * uppercasing and flags of a saved entry, filling the code from a scan, and the time-based
 * identifier.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wv.gerenccia.R;
import com.wv.gerenccia.ScanActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** J8: adding EPI types to the catalog, with the code typed or scanned. */
public class AdicionarEpiListaTest extends EpiTestBase {

    /**
     * Reads one column, or any SQL expression passed as the column, from the catalog row with that
     * code. The code is bound as a parameter, but the column text is pasted into the query.
     */
    static String saved(String column, String codigo) {
        return value("SELECT " + column + " FROM tabelalistaepi WHERE codigoEpi = ?", codigo);
    }

    @Test
    public void typedAndScannedCodesAddEpiTypes() {
        MainActivity main = epiScreen();
        shadowOf(main).clickMenuItem(R.id.btnAddEpi);
        AdicionarEpiLista form = next(main, AdicionarEpiLista.class);

        // With an empty description the save is refused, and the catalog keeps its three seeded
        // types.
        click(form, R.id.btnAddEpi);
        assertEquals("O campo Descrição do EPI é obrigatório!", toast());
        assertEquals("3", value("SELECT COUNT(*) FROM tabelalistaepi"));

        type(form, R.id.editTextdescricao, "protetor auricular");
        type(form, R.id.editTextCa, "5745");
        type(form, R.id.editTextTamanho, "único");
        type(form, R.id.editTextVariacao, "plug");
        type(form, R.id.editTextCodigo, "7890000000017");
        click(form, R.id.btnAddEpi);
        assertEquals("EPI adicionado com sucesso!", toast());
        // Text fields are stored in uppercase, with id_matriz 1 and flag 1 for upload. The form is
        // cleared after saving.
        assertEquals("PROTETOR AURICULAR|5745|ÚNICO|PLUG|1|1", saved("equipamento||'|'||numero_ca||'|'||tamanho||'|'||variacaoEpi"
                + "||'|'||id_matriz||'|'||sincronizado", "7890000000017"));
        assertEquals("", text(form, R.id.editTextdescricao));

        click(form, R.id.btnScanner);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        open(ScanActivity.class, scan);
        // A cancelled scan only shows a toast. A code that was read lands in the code field and is
        // saved with the next entry.
        shadowOf(form).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelado", toast());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, scanned("7890000000024"));
        assertEquals("7890000000024", text(form, R.id.editTextCodigo));
        type(form, R.id.editTextdescricao, "luva nitrílica");
        click(form, R.id.btnAddEpi);
        assertEquals("LUVA NITRÍLICA", saved("equipamento", "7890000000024"));
    }

    @Test
    public void identifierIsTheSaveTimeWithTwoDigitsEach() {
        TimeZone zone = TimeZone.getDefault();
        // the local clock reads about 01:02:03 now
        TimeZone.setDefault(new SimpleTimeZone((int) (3723000 - System.currentTimeMillis() % 86400000), "T"));
        try {
            session();
            AdicionarEpiLista form = open(AdicionarEpiLista.class);
            type(form, R.id.editTextdescricao, "bota");
            type(form, R.id.editTextCodigo, "1");
            click(form, R.id.btnAddEpi);
            // The identifier must be today's date as ddMMyyyy followed by hour 01, minute 02 and
            // any two-digit second, which shows each time part is zero-padded.
            assertTrue(saved("identificador", "1").matches(new SimpleDateFormat("ddMMyyyy").format(new Date()) + "0102\\d\\d"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
