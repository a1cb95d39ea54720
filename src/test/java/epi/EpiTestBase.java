package epi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The EPI module as the manager reaches it, and the steps its screens share. */
abstract class EpiTestBase extends AppTestBase {

    static final String DONE = "Atualização realizada com sucesso!";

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
        Dashboard dashboard = open(Dashboard.class);
        dashboard.findViewById(R.id.btnControleEPI).performClick();
        MainActivity main = next(dashboard, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        return main;
    }

    /** Opens the screen that from started last, checking it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** João's EPI card (idColaboradorEpi 501). */
    static EpiActivity card() {
        return open(EpiActivity.class, new Intent(app(), EpiActivity.class).putExtra("ID", 501));
    }

    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.listarDados);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.listarDados)).getAdapter().getItemCount();
    }

    /** What the capture screen (ScanActivity's CaptureManager) hands back to its caller for a read code. */
    static Intent scanned(String code) {
        return CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null), null);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The text of the last toast, the app's custom toasts included. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.texto);
        return custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen's last camera request with a 64x48 thumbnail in "data", as camera apps do. */
    static Intent takePhoto(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        return camera;
    }

    static Bitmap shown(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
