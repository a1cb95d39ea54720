/*
 * Signs checklist 1 first as Segurança and then as Operador, checking the stored signature rows
 * and which signature buttons CheckListExibir shows after each step. sign draws on the pad, which
 * must enable the save button, then types the name and CPF and saves. buttons encodes the
 * visibility of four buttons as a string of 1s and 0s. signature reads a column expression from
 * the signature row of checklist 1 that the given role filled.
 */
package com.wv.gerenccia.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J16: a checklist signed by Segurança and by the Operador. */
public class AssinaturasCheckListTest extends ChecklistTestBase {

    /** Draws on the pad, fills name and CPF and saves. */
    static void sign(Activity screen, String nome, String cpf) {
        // Save stays disabled until the pad has a stroke, so the checks on either side of the
        // drawing prove that drawing is what enables it.
        assertFalse(screen.findViewById(R.id.saveButton).isEnabled());
        sign(screen.findViewById(R.id.signaturePad));
        assertTrue(screen.findViewById(R.id.saveButton).isEnabled());
        type(screen, R.id.editTextNome, nome);
        type(screen, R.id.editTextCpf, cpf);
        click(screen, R.id.saveButton);
    }

    static String buttons(CheckListExibir screen) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.btnAssinatura1, R.id.btnAssinatura1_1, R.id.btnAssinatura3, R.id.btnAssinatura3_3}) {
            // The order is btnAssinatura1, 1_1, 3, 3_3, so 1010 means the first button of each
            // pair is shown.
            shown.append(screen.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return shown.toString();
    }

    static String signature(String role, String column) {
        // Only the row a role signed has that role's column non-empty, which is how the row is
        // picked.
        return value("SELECT " + column + " FROM tabelaAssinatura WHERE numeroCheckList = '1' AND " + role + " != ''");
    }

    @Test
    public void safetyThenOperatorSignAndTheirButtonsChange() {
        MainEquipamentos main = equipmentScreen();
        row(main, R.id.listaEquipamentos, 1).performClick();
        ListaCheckList list = next(main, ListaCheckList.class);
        row(list, R.id.listarDados, 0).performClick();
        CheckListExibir screen = next(list, CheckListExibir.class);
        // Before any signature the first button of each pair is visible, giving 1010.
        assertEquals("1010", buttons(screen));

        click(screen, R.id.btnAssinatura1);
        AssinaturaSeguranca safety = next(screen, AssinaturaSeguranca.class);
        sign(safety, "ANA BEATRIZ COSTA", "987.654.321-00");
        assertEquals("Assinado!", ShadowToast.getTextOfLatestToast());
        // The Segurança signature is marked for sync with finalizado 0, and it stores the signer's
        // name and CPF together with user id 10 from the session.
        assertEquals("1 0 ANA BEATRIZ COSTA 987.654.321-00 10",
                signature("assinaturaSeguranca", "sincronizado || ' ' || finalizado || ' ' || nome || ' ' || cpf || ' ' || idColaborador"));
        // The date is stored as dd/MM/yyyy and the identificador as fourteen digits, so their
        // concatenation must match this pattern.
        assertTrue(signature("assinaturaSeguranca", "data || identificador").matches("\\d\\d/\\d\\d/\\d{4}\\d{14}"));
        screen = next(safety, CheckListExibir.class);
        // 0110 means the Segurança pair has switched to its second button while the Operador pair
        // is unchanged.
        assertEquals("0110", buttons(screen));

        click(screen, R.id.btnAssinatura3);
        AssinaturaOperador operator = next(screen, AssinaturaOperador.class);
        sign(operator, "PAULO MENDES", "111.444.777-35");
        // The Operador signature is stored with finalizado 1, unlike the 0 stored for Segurança.
        assertEquals("1 1 PAULO MENDES", signature("assinaturaOperador", "sincronizado || ' ' || finalizado || ' ' || nome"));
        screen = next(operator, CheckListExibir.class);
        // 0101 means both pairs now show their second button.
        assertEquals("0101", buttons(screen));
    }
}
