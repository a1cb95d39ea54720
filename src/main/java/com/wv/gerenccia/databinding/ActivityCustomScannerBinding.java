/*
 * Binds the custom scanner layout's image, flashlight button and ZXing DecoratedBarcodeView to
 * typed fields. inflate builds R.layout.activity_custom_scanner and passes its root to bind. bind
 * looks up the three ids in order and either returns a binding holding all of them or throws,
 * naming the first missing one.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.wv.gerenccia.R;

public final class ActivityCustomScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button switchFlashlight;

  /**
   * switchFlashlight is found under id switch_flashlight and zxingBarcodeScanner under
   * zxing_barcode_scanner; the field names drop the underscores.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityCustomScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull Button switchFlashlight,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchFlashlight = switchFlashlight;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left false in the inflate call and done by addView, so bind gets the layout's
   * own RelativeLayout even when a parent is given; attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run imageView, switchFlashlight, zxingBarcodeScanner; with two of them missing,
   * only the earlier one is reported.
   */
  @NonNull
  public static ActivityCustomScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      Button switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ActivityCustomScannerBinding((RelativeLayout) rootView, imageView,
          switchFlashlight, zxingBarcodeScanner);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
