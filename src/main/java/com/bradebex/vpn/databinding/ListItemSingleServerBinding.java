/*
 * Holds typed references to the views of the list_item_single_server layout: a connect Button, a
 * flag ImageView, a LinearLayout and a server-name TextView. inflate creates the layout and hands
 * its root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a RelativeLayout,
 * since bind casts it.
 */
package com.bradebex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradebex.vpn.R;

public final class ListItemSingleServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView homeServerFlag;

  @NonNull
  public final LinearLayout linearHomeServer;

  @NonNull
  public final TextView txtHomeServerName;

  private ListItemSingleServerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button connectButton, @NonNull ImageView homeServerFlag,
      @NonNull LinearLayout linearHomeServer, @NonNull TextView txtHomeServerName) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.homeServerFlag = homeServerFlag;
    this.linearHomeServer = linearHomeServer;
    this.txtHomeServerName = txtHomeServerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated row has no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.list_item_single_server, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it names the first missing child. For
    // example, if homeServerFlag is absent, linearHomeServer and txtHomeServerName are never
    // looked up.
    missingId: {
      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.homeServerFlag;
      ImageView homeServerFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeServerFlag == null) {
        break missingId;
      }

      id = R.id.linearHomeServer;
      LinearLayout linearHomeServer = ViewBindings.findChildViewById(rootView, id);
      if (linearHomeServer == null) {
        break missingId;
      }

      id = R.id.txtHomeServerName;
      TextView txtHomeServerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeServerName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ListItemSingleServerBinding((RelativeLayout) rootView, connectButton, homeServerFlag,
          linearHomeServer, txtHomeServerName);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
