package com.wv.gerenccia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.db.DbHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server for a test class and drives the app's main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The toast a module shows when its download or upload went through. */
    protected static final String DONE = "Atualização realizada com sucesso!";

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper, where Volley delivers, until done holds (15 s at most). */
    protected static void waitFor(BooleanSupplier done) {
        if (!idleUntil(done, 15000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Lets pending requests finish and their answers reach the main looper. */
    protected static void settle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Idles the main looper every 20 ms until done holds or millis pass; tells whether done held. */
    private static boolean idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() <= end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        return held;
    }

    protected static SQLiteDatabase db() {
        return new DbHelper(app()).getWritableDatabase();
    }

    /** The first column of the first row, or null when there is none. */
    protected static String value(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A stored session, as LoginActivity stores one. */
    protected static void storeSession(String tipoAcesso, int idMatriz, int idColaborador) {
        ContentValues v = new ContentValues();
        v.put("idMatriz", idMatriz);
        v.put("idColaborador", idColaborador);
        v.put("tipoAcesso", tipoAcesso);
        v.put("funcao_epi", "1");
        v.put("funcao_checklist", "1");
        v.put("funcao_patrimonio", "1");
        v.put("statusSincronizar", 1);
        v.put("statusChecklist", 1);
        v.put("statusPatrimonio", 1);
        db().insert("tabelalogin", null, v);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The next activity that the given one started. */
    protected static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    /** Opens the screen that from started last, checking it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Clicks a Dashboard tile and opens the screen it starts, once its automatic first download is done. */
    protected static <T extends Activity> T fromDashboardTile(int tile, Class<T> type) {
        Dashboard dashboard = open(Dashboard.class);
        dashboard.findViewById(tile).performClick();
        T screen = next(dashboard, type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    /** How many requests to the stand-in server named the call. */
    protected static long asked(String call) {
        return server.requests().stream().filter(r -> r.contains(call)).count();
    }

    /** The row at position of a list, laid out as the screen shows it. */
    protected static View row(Activity screen, int list, int position) {
        RecyclerView view = screen.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the holder of the row at from to the record at to, as scrolling recycles it; gives its view. */
    protected static View rebind(Activity screen, int list, int from, int to) {
        RecyclerView view = screen.findViewById(list);
        RecyclerView.ViewHolder holder = view.getChildViewHolder(row(screen, list, from));
        view.getAdapter().onBindViewHolder(holder, to);
        return holder.itemView;
    }

    /** The drawable resource an ImageView inside parent shows (not one for a decoded photo). */
    protected static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A small PNG as Base64 text, as photos are stored. */
    protected static String photo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Types each text in turn into the search field of the screen's menu item, as a user edits it. */
    protected static void search(Activity screen, int item, String... texts) {
        SearchView field = (SearchView) shadowOf(screen).getOptionsMenu().findItem(item).getActionView();
        for (String text : texts) field.setQuery(text, false);
    }

    /** How many rows a list's adapter holds. */
    protected static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** The text of a TextView inside parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a TextView on the screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Sets the text of an EditText on the screen. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view of the screen and idles the main looper. */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the dialog shown last with the given button. */
    protected static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the dialog shown last with its positive button. */
    protected static void yes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** The title of the dialog shown last. */
    protected static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The text of the last toast, the app's custom toasts included. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.texto);
        return custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen's last camera request with a 64x48 thumbnail in "data", as camera apps do. */
    protected static Intent takePhoto(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        return camera;
    }

    /** Draws a stroke on the pad as a finger would. */
    protected static void sign(SignaturePad pad) {
        pad.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        float[][] points = {{40, 40}, {120, 150}, {220, 60}, {330, 140}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, points[i][0], points[i][1], 0));
        }
    }
}
