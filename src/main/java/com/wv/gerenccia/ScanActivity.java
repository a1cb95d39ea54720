/*
 * Hosts a barcode scanner view and passes the activity lifecycle to a CaptureManager, which runs
 * the camera and hands back the decoded code. onCreate must bind the view and call
 * initializeFromIntent before decode. The resume, pause, destroy, state-saving and permission
 * callbacks are each forwarded so the capture can stop, restart and ask for the camera. The torch
 * button only asks the view to switch; the label and lanternaLigada change in the TorchListener
 * callbacks, so they follow what the view reports.
 */
package com.wv.gerenccia;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.wv.gerenccia.databinding.ActivityCustomScannerBinding;

/**
 * Capture screen handed to IntentIntegrator.setCaptureActivity. The CaptureManager returns the scan
 * to the caller as the library's activity result; the button switches the torch.
 */
public class ScanActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    private ActivityCustomScannerBinding binding;
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Kept in step by onTorchOn and onTorchOff, not by switchFlashlight.
     */
    boolean lanternaLigada = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        barcodeScannerView = binding.zxingBarcodeScanner;
        // Registers this activity for the torch callbacks that update the button label and the
        // flag.
        barcodeScannerView.setTorchListener(this);

        binding.switchFlashlight.setOnClickListener(v -> switchFlashlight());

        capture = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options from the launching intent and restores state after recreation;
        // this must run before decode.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera preview each time the activity returns to the front.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in front.
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager asks for the camera permission itself, so the answer must be forwarded to
        // it.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys and the like go to the scanner view first.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the direction from lanternaLigada; the flag and the label only change later, when
     * the view calls onTorchOn or onTorchOff.
     */
    public void switchFlashlight() {
        if (lanternaLigada) {
            barcodeScannerView.setTorchOff();
        } else {
            barcodeScannerView.setTorchOn();
        }
    }

    @Override
    public void onTorchOn() {
        lanternaLigada = true;
        binding.switchFlashlight.setText(R.string.turn_off_flashlight);
    }

    @Override
    public void onTorchOff() {
        lanternaLigada = false;
        binding.switchFlashlight.setText(R.string.turn_on_flashlight);
    }
}
