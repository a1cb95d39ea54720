package epi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.R;

import org.junit.Before;

/** The EPI module as the manager reaches it, and the steps its screens share. */
abstract class EpiTestBase extends AppTestBase {

    @Before
    public void reseed() {
        server.reset();
    }

    static void session() {
        storeSession("COLABORADOR", 1, 10);
        db().execSQL("UPDATE tabelalogin SET nome = 'Carlos', sobreNome = 'Souza', email = 'carlos.souza@exemplo.com.br',"
                + " nomeLoja = 'MATRIZ SÃO PAULO'");
    }

    /** The EPI screen opened from the Dashboard tile, once its automatic first download is done. */
    static MainActivity epiScreen() {
        session();
        return fromDashboardTile(R.id.btnControleEPI, MainActivity.class);
    }

    /** João's EPI card (idColaboradorEpi 501). */
    static EpiActivity card() {
        return open(EpiActivity.class, new Intent(app(), EpiActivity.class).putExtra("ID", 501));
    }

    /** What the capture screen (ScanActivity's CaptureManager) hands back to its caller for a read code. */
    static Intent scanned(String code) {
        return CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null), null);
    }

    static Bitmap shown(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
