package com.wv.gerenccia.checklist;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.R;

import org.junit.Before;

/** The checklist module as the manager reaches it, with the steps its screens share. */
abstract class ChecklistTestBase extends AppTestBase {

    @Before
    public void reseed() {
        server.reset();
    }

    /** Dashboard's checklist tile, then the equipment screen once its first download is done. */
    static MainEquipamentos equipmentScreen() {
        storeSession("COLABORADOR", 1, 10);
        return fromDashboardTile(R.id.btnCheckList, MainEquipamentos.class);
    }

    /** The drawable resource a row's check icon shows. */
    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.check)).getDrawable()).getCreatedFromResId();
    }
}
