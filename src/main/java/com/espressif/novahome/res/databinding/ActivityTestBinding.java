/*
 * Binds views for activity_test, whose root is a LinearLayout rather than a ConstraintLayout: bind
 * finds startBtn, stopBtn and testBtn in that order and throws a NullPointerException naming the
 * first one absent. inflate creates the layout, adds it to a parent if asked, then calls bind.
 */
package com.espressif.novahome.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.espressif.novahome.res.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final Button testBtn;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button startBtn,
      @NonNull Button stopBtn, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.startBtn = startBtn;
    this.stopBtn = stopBtn;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving attachment to the check
    // below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that button's id and jumps past the constructor.
    missingId: {
      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind fails with ClassCastException when given a root of
      // another type.
      return new ActivityTestBinding((LinearLayout) rootView, startBtn, stopBtn, testBtn);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
