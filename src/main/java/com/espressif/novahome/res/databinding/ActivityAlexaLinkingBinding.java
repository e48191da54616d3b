/*
 * Binds views for the activity_alexa_linking layout: inflate creates the layout and hands it to
 * bind, which looks up two WebViews, four Buttons, a LinearLayout and a ProgressBar by id and
 * wraps them with the root ConstraintLayout. Lookups run in a fixed order and stop at the first
 * missing view, whose resource name goes into a NullPointerException.
 */
package com.espressif.novahome.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.espressif.novahome.res.R;

/**
 * Every field is final, set once from bind, and holds the view found under the id of the same
 * name.
 */
public final class ActivityAlexaLinkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView alexaLoginView;

  @NonNull
  public final Button enableSkillBtn;

  @NonNull
  public final LinearLayout funcForm;

  @NonNull
  public final Button getLinkingStatusBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView telvariaLoginView;

  @NonNull
  public final Button refreshTokenBtn;

  @NonNull
  public final Button removeLinkingBtn;

  private ActivityAlexaLinkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView alexaLoginView, @NonNull Button enableSkillBtn,
      @NonNull LinearLayout funcForm, @NonNull Button getLinkingStatusBtn,
      @NonNull ProgressBar progressBar, @NonNull WebView telvariaLoginView,
      @NonNull Button refreshTokenBtn, @NonNull Button removeLinkingBtn) {
    this.rootView = rootView;
    this.alexaLoginView = alexaLoginView;
    this.enableSkillBtn = enableSkillBtn;
    this.funcForm = funcForm;
    this.getLinkingStatusBtn = getLinkingStatusBtn;
    this.progressBar = progressBar;
    this.telvariaLoginView = telvariaLoginView;
    this.refreshTokenBtn = refreshTokenBtn;
    this.removeLinkingBtn = removeLinkingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlexaLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent, so the root is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlexaLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets the parent supply layout params while the view
    // is added separately below.
    View root = inflater.inflate(R.layout.activity_alexa_linking, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlexaLinkingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, which the error path after the block uses.
    missingId: {
      id = R.id.alexaLoginView;
      // findChildViewById returns null when no child has this id, which sends control to the error
      // path.
      WebView alexaLoginView = ViewBindings.findChildViewById(rootView, id);
      if (alexaLoginView == null) {
        break missingId;
      }

      id = R.id.enableSkillBtn;
      Button enableSkillBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableSkillBtn == null) {
        break missingId;
      }

      id = R.id.funcForm;
      LinearLayout funcForm = ViewBindings.findChildViewById(rootView, id);
      if (funcForm == null) {
        break missingId;
      }

      id = R.id.getLinkingStatusBtn;
      Button getLinkingStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (getLinkingStatusBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.telvariaLoginView;
      WebView telvariaLoginView = ViewBindings.findChildViewById(rootView, id);
      if (telvariaLoginView == null) {
        break missingId;
      }

      id = R.id.refreshTokenBtn;
      Button refreshTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshTokenBtn == null) {
        break missingId;
      }

      id = R.id.removeLinkingBtn;
      Button removeLinkingBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLinkingBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new ActivityAlexaLinkingBinding((ConstraintLayout) rootView, alexaLoginView,
          enableSkillBtn, funcForm, getLinkingStatusBtn, progressBar, telvariaLoginView,
          refreshTokenBtn, removeLinkingBtn);
    }
    // getResourceName turns the numeric id into a readable name, such as
    // package:id/alexaLoginView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
