/*
 * Covers ListaCheckList: one row per checklist number with a finished or pending icon, the
 * equipment photo taken with the camera and shown full size in FotoEquipamento, the camera
 * permission flow and the search box. Most tests reach the list through the equipment screen. The
 * permission test opens the list directly for equipment 1 without granting CAMERA.
 */
package com.wv.gerenccia.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J14: an equipment's checklists, its photo from the camera and the full-size photo screen. */
public class ListaCheckListTest extends ChecklistTestBase {

    @Test
    public void checklistsGroupedByNumberAndTheEquipmentPhoto() {
        MainEquipamentos main = equipmentScreen();
        // The two lines of checklist 2 collapse into one row, and since that checklist is finished
        // the row shows the check icon.
        row(main, R.id.listaEquipamentos, 0).performClick();                 // CB-07: checklist 2, two lines
        ListaCheckList finished = next(main, ListaCheckList.class);
        assertEquals(1, rows(finished, R.id.listarDados));
        assertEquals(R.drawable.check, icon(row(finished, R.id.listarDados, 0)));

        row(main, R.id.listaEquipamentos, 1).performClick();                 // EH-01: checklist 1, three lines
        ListaCheckList screen = next(main, ListaCheckList.class);
        assertEquals("ESCAVADEIRA HIDRÁULICA", text(screen, R.id.viewNomeEquipamento));
        // The three lines of checklist 1 also make a single row, which shows nocheck because the
        // checklist is not finished.
        assertEquals(1, rows(screen, R.id.listarDados));
        View checklist = row(screen, R.id.listarDados, 0);
        assertEquals("1", text(checklist, R.id.numeroChecklist));
        assertEquals(R.drawable.nocheck, icon(checklist));

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, R.id.btnFoto);
        // The photo is saved in tabelaEquipamento with sincronizado 1 and a non-empty foto, and it
        // is shown on the screen.
        takePhoto(screen);
        assertEquals("1 1", value("SELECT sincronizado || ' ' || (length(foto) > 0) FROM tabelaEquipamento WHERE idEquipamento = 1"));
        assertNotNull(((ImageView) screen.findViewById(R.id.fotoView)).getDrawable());

        click(screen, R.id.fotoView);
        FotoEquipamento photo = next(screen, FotoEquipamento.class);
        assertEquals("ESCAVADEIRA HIDRÁULICA EH-01", text(photo, R.id.descricao) + " " + text(photo, R.id.numero));
        assertNotNull(((BitmapDrawable) ((ImageView) photo.findViewById(R.id.fotoEquipamento)).getDrawable()).getBitmap());
    }

    @Test
    public void theCameraOpensOnlyOncePermitted() {
        ListaCheckList screen = open(ListaCheckList.class, new Intent(app(), ListaCheckList.class).putExtra("IDEquipamento", 1));
        click(screen, R.id.btnFoto);
        // Without the permission, the photo button asks for CAMERA instead of opening the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Taking the permission dialog's started activity off the queue leaves only what follows
        // each answer for the checks below.
        shadowOf(screen).getNextStartedActivityForResult();                  // the system's permission dialog

        // A denial shows the toast and starts nothing.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permissão da câmera foi negada.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A later grant starts the image capture intent.
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aShortenedSearchBringsBackChecklistsAndLines() {
        MainEquipamentos main = equipmentScreen();
        // The added line gives equipment 1 a second checklist, number 3, which the search must
        // bring back.
        db().execSQL("INSERT INTO tabelachecklist (idEquipamento, data, numeroCheckList, descricaoItem) VALUES (1, '14/03/2024', '3', 'Freio')");
        row(main, R.id.listaEquipamentos, 1).performClick();
        ListaCheckList list = next(main, ListaCheckList.class);
        // The search types the longer text and then the shorter one, and two rows afterwards show
        // that the shorter text brings results back.
        search(list, R.id.buscaCheckList, "04/", "4/");
        assertEquals(2, rows(list, R.id.listarDados));

        CheckListExibir lines = CheckListExibirTest.checklist("1");
        // The same shortening in the item search of checklist 1 gives back two of its lines.
        search(lines, R.id.buscaItens, "alar", "al");
        assertEquals(2, rows(lines, R.id.listarDados));
    }
}
