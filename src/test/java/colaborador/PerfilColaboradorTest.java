/*
 * Covers the employee profile fragment shown in the home activity's container: its details, the
 * password dialog, the photo sheet and logout. perfil() switches to the profile tab and modal()
 * opens the photo sheet from it, so tests call them in that order on one home activity. Permission
 * requests and camera or gallery results go through the home activity, and the checks read
 * tabelaapp and the other session tables directly.
 */
package colaborador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** J24: the employee's profile, password change, photo change (MenuModal) and logout. */
public class PerfilColaboradorTest extends EmployeeTestBase {

    private static PerfilColaborador perfil(MainColaborador main) {
        main.findViewById(R.id.perfil).performClick();
        // The tab switch is a fragment transaction; settle(0) lets it run so the container holds
        // the profile.
        settle(0);
        return (PerfilColaborador) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the photo sheet from the profile's edit icon. */
    private static MenuModal modal(MainColaborador main, PerfilColaborador p) {
        p.requireView().findViewById(R.id.iconEditar).performClick();
        settle(0);
        // The sheet is looked up by the tag it is shown with, so a null lookup later means it was
        // dismissed.
        return (MenuModal) main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /** The stored photo, checked to be one line of Base64 JPEG, flagged for upload. */
    private static void assertPhotoStored() {
        // value reads only the first matching row, so this expects the photo on a row with
        // sincronizado 1.
        String foto = value("SELECT foto FROM tabelaapp WHERE sincronizado = 1");
        assertNotNull(foto);
        // The stored text must be one line, so it is decoded here without line wrapping.
        assertFalse(foto.contains("\n"));
        byte[] jpeg = Base64.decode(foto, Base64.NO_WRAP);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the photo is stored as JPEG whatever
        // format it came in.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void showsEmployeeAndChangesPassword() {
        PerfilColaborador p = perfil(login());
        // A second tabelaapp row added after the profile is shown; the count at the end proves the
        // password change flags only one row.
        db().execSQL("INSERT INTO tabelaapp (nome_colaborador) VALUES ('ANA BEATRIZ COSTA')");
        assertEquals("JOÃO PEREIRA DA SILVA|ELETRICISTA|MATRIZ SÃO PAULO", text(p.requireView(), R.id.nomeColaborador) + "|"
                + text(p.requireView(), R.id.funcaoColaborador) + "|" + text(p.requireView(), R.id.unidade));

        p.requireView().findViewById(R.id.alterarSenha).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nova = dialog.findViewById(R.id.novaSenha);
        EditText repita = dialog.findViewById(R.id.repitaSenha);
        // Saving with both fields empty is refused with the same message as a mismatch.
        dialog.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Informe senhas iguais.", toast());
        nova.setText("nova123");
        repita.setText("nova124");
        dialog.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Informe senhas iguais.", toast());
        // A refused save keeps the dialog open and writes no password.
        assertTrue(dialog.isShowing());
        assertNull(value("SELECT senha FROM tabelaapp"));

        repita.setText("nova123");
        dialog.findViewById(R.id.btnSalvar).performClick();
        assertEquals("Senha alterada com sucesso!", toast());
        assertFalse(dialog.isShowing());
        // The first row holds the new password and sincronizado 1.
        assertEquals("nova123|1", value("SELECT senha||'|'||sincronizado FROM tabelaapp"));
        assertEquals("1", value("SELECT COUNT(*) FROM tabelaapp WHERE sincronizado = 1"));
    }

    @Test
    public void cameraPhotoAsksPermissionThenReplacesProfilePhoto() {
        MainColaborador main = login();
        PerfilColaborador p = perfil(main);
        modal(main, p).requireView().findViewById(R.id.tiraFoto).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; reading it here clears
        // the queue for the camera intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The result goes to the home activity, the one that made the request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap foto = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The camera answer carries the Bitmap in the data extra, and the profile view must show
        // that very instance.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", foto));
        settle(0);

        assertPhotoStored();
        assertSame(foto, ((BitmapDrawable) ((ImageView) p.requireView().findViewById(R.id.fotoPerfil)).getDrawable()).getBitmap());
        // Storing the photo dismisses the sheet.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        PerfilColaborador reopened = perfil(main);
        assertNotNull(((ImageView) reopened.requireView().findViewById(R.id.fotoPerfil)).getDrawable());
    }

    @Test
    public void galleryPhotoReplacesProfilePhoto() {
        MainColaborador main = login();
        PerfilColaborador p = perfil(main);
        modal(main, p).requireView().findViewById(R.id.selecionaFoto).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 1600x900 PNG served through the content resolver must still end up stored as JPEG.
        Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        settle(0);

        assertPhotoStored();
        assertNotNull(((ImageView) p.requireView().findViewById(R.id.fotoPerfil)).getDrawable());
    }

    @Test
    public void logoutAsksThenWipesSessionAndReturnsToLogin() {
        MainColaborador main = login();
        perfil(main).requireView().findViewById(R.id.btnSair).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Confirming logout starts the login screen, finishes this one and empties all four
        // tables.
        assertEquals("0|0|0|0", value("SELECT (SELECT COUNT(*) FROM tabelalogin)||'|'||(SELECT COUNT(*) FROM tabelaapp)"
                + "||'|'||(SELECT COUNT(*) FROM tabelaLancamentos)||'|'||(SELECT COUNT(*) FROM tabelaTipoLancamentos)"));
    }
}
