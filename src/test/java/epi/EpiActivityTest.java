/*
 * Checks the EPI main list search, the employee card it opens, and the employee photo flow. Rows
 * are inspected through the base helpers. Each delivery's sync state is read from the resource id
 * its icon drawable was created from.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J6 and J7: finding an employee, the employee's EPI card, and the employee's photo. */
public class EpiActivityTest extends EpiTestBase {

    /**
     * Resource id from which the row's sync icon drawable was built, read through Robolectric's
     * drawable shadow.
     */
    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.sincronizado)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchOpensTheCardWithTheEmployeesDeliveries() {
        MainActivity main = epiScreen();
        // Marks the first delivery as signed and waiting for upload, so the card shows both
        // states.
        db().execSQL("UPDATE tabelaepi SET assinatura = 'QUJD', sincronizado = 1 WHERE identificadorEpi = '10012024100000'");
        // The search view comes from a menu built by hand and passed to onCreateOptionsMenu. A
        // lowercase query with an accent still matches the uppercase name.
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.busca).getActionView()).setQuery("joão", false);
        assertEquals(1, rows(main, R.id.listarDados));
        assertEquals("JOÃO PEREIRA DA SILVA", text(row(main, R.id.listarDados, 0), R.id.viewNome));

        row(main, R.id.listarDados, 0).performClick();
        Intent opened = started(main);
        assertEquals(EpiActivity.class.getName(), opened.getComponent().getClassName());
        // recreated, as after a rotation
        EpiActivity card = Robolectric.buildActivity(EpiActivity.class, opened).setup().recreate().get();
        // After recreation both deliveries are listed. The signed one reads Assinado with the
        // pending icon; the returned one has no signature text and shows its exchange date and the
        // synced icon.
        assertEquals(2, rows(card, R.id.listarDados));
        View signed = row(card, R.id.listarDados, 0), returned = row(card, R.id.listarDados, 1);
        assertEquals("CAPACETE DE SEGURANÇA BRANCO 31469", text(signed, R.id.viewDescricao));
        assertEquals("Assinado", text(signed, R.id.statusAssinatura));
        assertEquals(R.drawable.nao_sincronizado, icon(signed));
        assertEquals("LUVA DE VAQUETA CANO CURTO 12345", text(returned, R.id.viewDescricao));
        assertEquals("", text(returned, R.id.statusAssinatura));
        assertEquals("Troca: 05/03/2024", text(returned, R.id.viewDataTroca));
        assertEquals(R.drawable.sincronizado, icon(returned));
    }

    @Test
    public void cameraPhotoBecomesTheEmployeesPhotoShownFullSize() {
        epiScreen();
        // Registering a camera activity lets the capture intent resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        EpiActivity card = card();
        // No photo has been taken yet, so no bitmap is shown.
        assertNull(shown(card, R.id.fotoView));

        // The button first asks for the camera permission. The grant is delivered by hand with
        // request code 100, and then the capture result comes back.
        click(card, R.id.btnFoto);
        assertEquals(Manifest.permission.CAMERA, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        card.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhoto(card).getAction());
        assertEquals(64, shown(card, R.id.fotoView).getWidth());
        // The photo is stored in tabelaapp as Base64 text without line breaks, flagged 1 for
        // upload.
        assertEquals("1", value("SELECT sincronizado FROM tabelaapp WHERE idColaboradorEpi = '501'"));
        String foto = value("SELECT foto FROM tabelaapp WHERE idColaboradorEpi = '501'");
        assertFalse(foto.isEmpty() || foto.contains("\n"));

        // Tapping the photo opens the profile screen with the photo, name and registration number.
        click(card, R.id.fotoView);
        fotoPerfilActivity perfil = next(card, fotoPerfilActivity.class);
        assertEquals(64, shown(perfil, R.id.fotoPerfil).getWidth());
        assertEquals("JOÃO PEREIRA DA SILVA", text(perfil, R.id.nome));
        assertEquals("1045", text(perfil, R.id.matricula));
    }

    @Test
    public void aRecycledRowDropsThePhotoAndAShortenedSearchWidens() {
        epiScreen();
        // Only one delivery gets a photo; the CASE without ELSE sets NULL for the rest. A row view
        // reused for another position must therefore show the camera placeholder.
        db().execSQL("UPDATE tabelaepi SET fotoEpi = CASE identificadorEpi WHEN '10012024100000' THEN ? END", new Object[]{photo()});
        EpiActivity card = card();
        assertEquals(R.drawable.cameraepi, image(rebind(card, R.id.listarDados, 0, 1), R.id.viewFotos));
        // Typing cap and then shortening it to ca must filter again from the full list, bringing
        // back both deliveries.
        search(card, R.id.buscaEpi, "cap", "ca");
        assertEquals(2, rows(card, R.id.listarDados));
    }
}
