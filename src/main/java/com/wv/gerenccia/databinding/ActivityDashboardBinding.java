/*
 * Binds the dashboard layout's views to typed fields: five LinearLayout entries, a ScrollView, six
 * TextViews and four images, three of which are CircleImageView. inflate builds
 * R.layout.activity_dashboard and passes its root to bind. bind resolves all sixteen ids in a
 * fixed order and either returns a binding holding every one or throws, naming the first id it
 * could not find. getRoot returns the RelativeLayout root stored at construction.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and fixed for the life of the object.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final LinearLayout btnCheckList;

  @NonNull
  public final LinearLayout btnControleEPI;

  @NonNull
  public final LinearLayout btnPatrimonio;

  @NonNull
  public final LinearLayout btnSair;

  /**
   * The ScrollView is a descendant found by id; the root is a RelativeLayout.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * viewLink to viewLink3 are CircleImageView while viewLink4 is a plain ImageView. Each lookup
   * result is cast to its declared type, so swapping the widget class in the layout without
   * changing the field throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView viewLink;

  @NonNull
  public final CircleImageView viewLink2;

  @NonNull
  public final CircleImageView viewLink3;

  @NonNull
  public final ImageView viewLink4;

  /**
   * Stores the references in the order bind passes them; no checks happen here.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnChat,
      @NonNull LinearLayout btnCheckList, @NonNull LinearLayout btnControleEPI,
      @NonNull LinearLayout btnPatrimonio, @NonNull LinearLayout btnSair, @NonNull ScrollView scroll,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull CircleImageView viewLink, @NonNull CircleImageView viewLink2,
      @NonNull CircleImageView viewLink3, @NonNull ImageView viewLink4) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnCheckList = btnCheckList;
    this.btnControleEPI = btnControleEPI;
    this.btnPatrimonio = btnPatrimonio;
    this.btnSair = btnSair;
    this.scroll = scroll;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewLink = viewLink;
    this.viewLink2 = viewLink2;
    this.viewLink3 = viewLink3;
    this.viewLink4 = viewLink4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built detached, without a parent for
   * root layout params.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only supplies layout params to the inflater. Attachment is done by
   * addView so that bind receives the layout's root, and attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen lookups run from btnChat to viewLink4 in the order below. If both textView3 and
   * viewLink2 are absent, the block exits at textView3, viewLink2 is never searched, and the error
   * names only textView3.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnChat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCheckList;
      LinearLayout btnCheckList = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckList == null) {
        break missingId;
      }

      id = R.id.btnControleEPI;
      LinearLayout btnControleEPI = ViewBindings.findChildViewById(rootView, id);
      if (btnControleEPI == null) {
        break missingId;
      }

      id = R.id.btnPatrimonio;
      LinearLayout btnPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (btnPatrimonio == null) {
        break missingId;
      }

      id = R.id.btnSair;
      LinearLayout btnSair = ViewBindings.findChildViewById(rootView, id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.viewLink;
      CircleImageView viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      id = R.id.viewLink2;
      CircleImageView viewLink2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLink2 == null) {
        break missingId;
      }

      id = R.id.viewLink3;
      CircleImageView viewLink3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLink3 == null) {
        break missingId;
      }

      id = R.id.viewLink4;
      ImageView viewLink4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLink4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root must be a RelativeLayout
      // or this cast throws ClassCastException.
      return new ActivityDashboardBinding((RelativeLayout) rootView, btnChat, btnCheckList,
          btnControleEPI, btnPatrimonio, btnSair, scroll, textView, textView2, textView3, textView4,
          textView5, textView6, viewLink, viewLink2, viewLink3, viewLink4);
    }
    // id still holds the value assigned before the failed lookup, so the message carries the full
    // resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
