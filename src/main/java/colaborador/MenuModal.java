/*
 * Lets the user replace the stored profile photo from a bottom sheet. Four buttons lead either to
 * the camera path, which first asks for the CAMERA permission and resumes in
 * onRequestPermissionsResult, or to the gallery path. Both paths come back through
 * onActivityResult, which turns the result into a Bitmap. salvarFoto then compresses and encodes
 * it, writes it to the database, pushes the bitmap onto any PerfilColaborador held by the parent
 * fragment manager and closes the sheet. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package colaborador;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wv.gerenccia.databinding.ActivityMenuModalBinding;
import com.wv.gerenccia.db.DbHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bottom sheet of the profile: takes a photo with the camera or picks one from the gallery, saves it
 * as tabelaapp.foto (JPEG, Base64 NO_WRAP, sincronizado = 1) and shows it on PerfilColaborador.
 */
public class MenuModal extends BottomSheetDialogFragment {

    /**
     * Request codes keep the camera and gallery results apart in onActivityResult; the permission
     * code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_PICK = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * Set in onCreateView and set to null in onDestroyView, so it may only be used while the view
     * exists.
     */
    private ActivityMenuModalBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = ActivityMenuModalBinding.inflate(inflater, container, false);

        // Each action has two views bound to it (tiraFoto and tirarFoto, selecionaFoto and
        // selecionarFoto), so tapping either one starts the same flow.
        binding.tiraFoto.setOnClickListener(v -> abrirCamera());
        binding.tirarFoto.setOnClickListener(v -> abrirCamera());
        binding.selecionaFoto.setOnClickListener(v -> abrirGaleria());
        binding.selecionarFoto.setOnClickListener(v -> abrirGaleria());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be freed while the fragment instance may
        // still live on.
        binding = null;
    }

    /**
     * With the permission missing, the camera starts only after onRequestPermissionsResult reports
     * a grant; otherwise it starts at once.
     */
    private void abrirCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Fragment.requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult, not to the activity's.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            abrirCameraIntent();
        }
    }

    private void abrirCameraIntent() {
        // No output Uri is passed, so the result arrives in onActivityResult with
        // REQUEST_IMAGE_CAPTURE and only a small bitmap.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Nenhum app de câmera encontrado", Toast.LENGTH_SHORT).show();
        }
    }

    private void abrirGaleria() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_IMAGE_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Nenhum app de galeria encontrado", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                abrirCameraIntent();
            } else {
                Toast.makeText(getContext(), "Permissão da câmera negada", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and picks end here silently, as do results that come back without an
        // intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        Bitmap foto = null;
        // Each branch requires both its own request code and its payload; a camera result without
        // extras leaves foto null.
        if (requestCode == REQUEST_IMAGE_CAPTURE && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail in "data".
            foto = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_IMAGE_PICK && data.getData() != null) {
            foto = lerImagem(data.getData());
        }

        // A failed camera result ends silently, while a failed gallery read shows a toast.
        if (foto != null) {
            salvarFoto(foto);
        } else if (requestCode == REQUEST_IMAGE_PICK) {
            Toast.makeText(getContext(), "Não foi possível ler a imagem.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the full-size image through the content resolver; an IOException is logged and
     * turned into null, which onActivityResult reports as unreadable.
     */
    private Bitmap lerImagem(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void salvarFoto(Bitmap foto) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 80 trades size for detail; NO_WRAP keeps the Base64 text on one line, with no
        // newlines.
        foto.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        String sImage = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);

        SQLiteDatabase db = new DbHelper(requireContext()).getWritableDatabase();
        try {
            // The UPDATE has no WHERE clause, so every tabelaapp row receives the photo; the
            // finally closes the database even if execSQL throws.
            db.execSQL("UPDATE tabelaapp SET foto = ?, sincronizado = 1", new Object[]{sImage});
        } finally {
            db.close();
        }

        // The open profile is updated in place instead of being reloaded from the database.
        mostrarNoPerfil(foto);
        Toast.makeText(getContext(), "Foto alterada com sucesso!", Toast.LENGTH_SHORT).show();
        // dismissAllowingStateLoss avoids the exception plain dismiss throws when the result
        // arrives after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Puts the new photo on the open PerfilColaborador, which shows this sheet from its activity.
     */
    private void mostrarNoPerfil(Bitmap foto) {
        // Sets the image on each PerfilColaborador in the parent manager whose fotoPerfil is not
        // null; when none is present, nothing on screen changes.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof PerfilColaborador && ((PerfilColaborador) fragment).fotoPerfil != null) {
                ((PerfilColaborador) fragment).fotoPerfil.setImageBitmap(foto);
            }
        }
    }
}
