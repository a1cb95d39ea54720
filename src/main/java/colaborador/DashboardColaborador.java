/*
 * Fragment with two image buttons. One opens Lancar with the string extra tipoTela set to
 * DASHBOARD. The other swaps a fresh dashboard into R.id.container and then opens Lancamentos.
 * Each time the view is created, it also schedules a repeating broadcast to MyBroadcastReceiver.
 */
package colaborador;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wv.gerenccia.R;

import epi.MyBroadcastReceiver;

import java.util.Calendar;

public class DashboardColaborador extends Fragment {

    ImageView btnLancar;
    ImageView btnLancamentos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_colaborador, container, false);
        btnLancar = view.findViewById(R.id.btnLancar);
        btnLancamentos = view.findViewById(R.id.btnLancamentos);
        btnLancar.setOnClickListener(v -> lancar());
        // The fragment replacement is committed, with a back-stack entry, before Lancamentos
        // starts, so the container already holds a new dashboard underneath the activity.
        btnLancamentos.setOnClickListener(v -> {
            openFragment(DashboardColaborador.newInstance());
            Intent intent = new Intent(getActivity(), Lancamentos.class);
            startActivity(intent);
        });
        initAlarm();
        return view;
    }
    public static DashboardColaborador newInstance() {
        return new DashboardColaborador();
    }
    public void lancar(){

        Intent intent = new Intent(getActivity(), Lancar.class);
        intent.putExtra("tipoTela", "DASHBOARD");
        startActivity(intent);
    }
    /**
     * The alarm first fires 5000 ms from now and then every 5000 ms on wall-clock time, and it may
     * wake the device. Because the request code 2023 and the intent are the same on every call,
     * getBroadcast matches the earlier PendingIntent, so setRepeating replaces the existing alarm
     * rather than adding another each time the view is created. getActivity() must be non-null
     * here, which holds while onCreateView runs. FLAG_MUTABLE states the mutability that newer
     * Android versions require.
     */
    private void initAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MILLISECOND, 5000);

        AlarmManager alarmManager = (AlarmManager) this.getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent broadcastIntent = new Intent(this.getActivity(), MyBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getActivity(), 2023, broadcastIntent, PendingIntent.FLAG_MUTABLE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 5000, pendingIntent);
    }
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
