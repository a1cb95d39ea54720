/*
 * Opens TransferirPatrimonio by clicking rows of the downloaded asset list and checks the screen's
 * edits in tabelaPatrimonio. The edits covered are a note and type, a transfer to a store picked
 * in the searchable spinner, a photo, and three signatures taken on separate screens. Each result
 * is read back as one "|"-joined SQL value. Each following screen is opened from the intent the
 * previous one started.
 */
package patrimonio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 and J20: one asset's note, type, transfer, history, photo and signatures. */
public class TransferirPatrimonioTest extends PatrimonioTestBase {

    /** Picks a store in the SearchableSpinner's dialog, by its text. */
    private static void escolherLoja(TransferirPatrimonio t, String loja) {
        t.findViewById(R.id.spinnerDescricao).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog view holds the search field and then the list, so child 1 is the store list.
        ListView lojas = (ListView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
        for (int i = 0; i < lojas.getAdapter().getCount(); i++) {
            // startsWith lets the caller give only the start of an item's text. Every matching
            // item is clicked, not just the first.
            if (lojas.getAdapter().getItem(i).toString().startsWith(loja)) {
                shadowOf(lojas).performItemClick(i);
            }
        }
        settle(100);
    }

    @Test
    public void saveTransferHistoryAndPhoto() {
        TransferirPatrimonio t = abrir(baixado(), 1);
        assertEquals("PAT-0002", text(t, R.id.editTextCodigo));
        RecyclerView historico = t.findViewById(R.id.listaHistoricoPatrimonio);
        // MeasureSpec 0 means UNSPECIFIED; the fixed layout then makes the RecyclerView create
        // children for getChildAt.
        historico.measure(0, 0);
        historico.layout(0, 0, 480, 800);
        assertEquals(1, historico.getAdapter().getItemCount());
        assertEquals("MATRIZ SÃO PAULO", ((TextView) historico.getChildAt(0).findViewById(R.id.viewLojaOrigem)).getText().toString());
        assertEquals("FILIAL CAMPINAS", ((TextView) historico.getChildAt(0).findViewById(R.id.viewLojaDestino)).getText().toString());

        ((EditText) t.findViewById(R.id.editTextObservacao)).setText("Toner novo");
        // One click on tipoPatrimonio gives PRÓPRIO in the saved row, along with the note and
        // sincronizado 1.
        t.findViewById(R.id.tipoPatrimonio).performClick();
        t.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Salvo com sucesso.", ShadowToast.getTextOfLatestToast());
        assertEquals("Toner novo|PRÓPRIO|1", value("SELECT outrasInformacoes||'|'||tipoPatrimonio||'|'||sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 2"));
        MainPatrimonios m = open(MainPatrimonios.class, started(t));

        // The row query below shows that row 2 of the reopened list is asset 1.
        t = abrir(m, 2);
        escolherLoja(t, "FILIAL SANTOS");
        // Picking FILIAL SANTOS fills the destination id with 3.
        assertEquals("3", text(t, R.id.editTextidLojaDestino));
        t.findViewById(R.id.btnTransferir).performClick();
        assertEquals("Transferência realizada com sucesso.", ShadowToast.getTextOfLatestToast());
        assertTrue(t.isFinishing());
        // idLojaOrigem takes the old store 1 while idLoja takes the chosen 3, and both transferido
        // and sincronizado become 1.
        assertEquals("3|1|FILIAL SANTOS|MATRIZ SÃO PAULO|13|1|1", value("SELECT idLoja||'|'||idLojaOrigem||'|'||nomeLoja||'|'"
                + "||nomeLojaOrigem||'|'||idGerente||'|'||transferido||'|'||sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 1"));
        m = open(MainPatrimonios.class, started(t));
        // The transferred asset sits at position 2 and shows "Transferido" as its status.
        assertEquals("Transferido", ((TextView) lista(m).getChildAt(2).findViewById(R.id.viewStatus)).getText().toString());

        t = abrir(m, 0);
        t.findViewById(R.id.btnFotoPatrimonio).performClick();
        takePhoto(t);
        assertNotNull(((ImageView) t.findViewById(R.id.fotoPatrimonio)).getDrawable());
        // The photo lands in imgPatrimonio and marks asset 3 pending.
        assertFalse(value("SELECT imgPatrimonio FROM tabelaPatrimonio WHERE idPatrimonio = 3").isEmpty());
        assertEquals("1", value("SELECT sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 3"));
    }

    @Test
    public void noTransferToTheSameStore() {
        TransferirPatrimonio t = abrir(baixado(), 1);
        escolherLoja(t, "FILIAL CAMPINAS");
        t.findViewById(R.id.btnTransferir).performClick();
        // The refused transfer leaves the screen open and the row untouched: idLoja 2, still at
        // sincronizado 2.
        assertEquals("Não é permitido transferir para a mesma unidade.", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        assertEquals("2|2", value("SELECT idLoja||'|'||sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 2"));
    }

    @Test
    public void threeSignaturesAreStoredAndShown() {
        TransferirPatrimonio t = abrir(baixado(), 2);
        int[] botoes = {R.id.btnAssinar, R.id.btnAssinarTecnico, R.id.btnAssinarUnidade};
        // Buttons and screens pair by index, each signed, named and saved in turn.
        Class<?>[] telas = {AssinaturaColaborador.class, AssinaturaT.class, AssinaturaU.class};
        for (int i = 0; i < 3; i++) {
            t.findViewById(botoes[i]).performClick();
            Activity s = next(t, telas[i].asSubclass(Activity.class));
            // Save is disabled on a blank pad.
            assertFalse(s.findViewById(R.id.saveButton).isEnabled());
            sign(s.findViewById(R.id.signaturePad));
            type(s, R.id.nome, "Pessoa " + i);
            type(s, R.id.cpf, "123.456.789-0" + i);
            s.findViewById(R.id.saveButton).performClick();
            // Each save starts TransferirPatrimonio again, and the next round clicks on that new
            // instance.
            t = open(TransferirPatrimonio.class, started(s));
        }
        // Only the last CPF is checked; it ends in 2, from i = 2.
        assertEquals("Pessoa 0|Pessoa 1|Pessoa 2|123.456.789-02|1", value("SELECT nomeColaborador||'|'||nomeTecnico||'|'"
                + "||nomeUnidade||'|'||cpfUnidade||'|'||sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 1"));
        // The technician signature is stored as text with the asserted prefix.
        assertTrue(value("SELECT assinaturaTecnico FROM tabelaPatrimonio WHERE idPatrimonio = 1").startsWith("iVBOR"));
        for (int id : new int[]{R.id.imageAssinatura, R.id.imageAssinaturaTecnico, R.id.imageAssinaturaUnidade}) {
            // Each of the three image views shows a 400-pixel-wide bitmap from its stored
            // signature.
            assertEquals(400, ((BitmapDrawable) ((ImageView) t.findViewById(id)).getDrawable()).getBitmap().getWidth());
        }
    }
}
