/*
 * Checks which screen SplashActivity starts for no session, a COLABORADOR session and an EMPREGADO
 * session, by moving the main looper's clock past the delay and reading the intent it started.
 */
package com.wv.gerenccia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import colaborador.MainColaborador;
import epi.SplashActivity;

/** J1: the launcher opens the screen that the stored session calls for, after its 2 s. */
public class SplashActivityTest extends AppTestBase {

    private String reached() {
        SplashActivity splash = open(SplashActivity.class);
        // Advancing the main looper's clock by 2000 ms runs the delayed navigation without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = started(splash);
        System.out.println("SplashActivity reached " + next.getComponent().getClassName());
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutSessionOpensLogin() {
        assertEquals(LoginActivity.class.getName(), reached());
    }

    @Test
    public void managerSessionOpensDashboard() {
        storeSession("COLABORADOR", 1, 10);
        assertEquals(Dashboard.class.getName(), reached());
    }

    @Test
    public void employeeSessionOpensExpenses() {
        storeSession("EMPREGADO", 1, 10);
        assertEquals(MainColaborador.class.getName(), reached());
    }
}
