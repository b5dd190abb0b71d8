/*
 * Binds the views of the custom_dialogue_box layout to typed fields, so callers reach the dialog's
 * title, message text, two button labels and three RelativeLayouts without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each of the seven required children by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first id that was absent. The layout's top view must be a CardView, because bind casts the root
 * to that type.
 */
package com.bradebex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradebex.vpn.R;

public final class CustomDialogueBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogueButtonText;

  @NonNull
  public final TextView dialogueButtonText2;

  @NonNull
  public final TextView dialogueText;

  @NonNull
  public final TextView dialogueTitle;

  @NonNull
  public final RelativeLayout relCard;

  @NonNull
  public final RelativeLayout relUpdateLater;

  @NonNull
  public final RelativeLayout relUpdateNow;

  private CustomDialogueBoxBinding(@NonNull CardView rootView,
      @NonNull TextView dialogueButtonText, @NonNull TextView dialogueButtonText2,
      @NonNull TextView dialogueText, @NonNull TextView dialogueTitle,
      @NonNull RelativeLayout relCard, @NonNull RelativeLayout relUpdateLater,
      @NonNull RelativeLayout relUpdateNow) {
    this.rootView = rootView;
    this.dialogueButtonText = dialogueButtonText;
    this.dialogueButtonText2 = dialogueButtonText2;
    this.dialogueText = dialogueText;
    this.dialogueTitle = dialogueTitle;
    this.relCard = relCard;
    this.relUpdateLater = relUpdateLater;
    this.relUpdateNow = relUpdateNow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogueBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogueBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and the
    // view is added explicitly afterwards.
    View root = inflater.inflate(R.layout.custom_dialogue_box, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogueBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before testing its lookup, so breaking out of this block leaves id
    // holding the lookup that failed. The first absent view stops the search, and later ids are
    // never checked.
    missingId: {
      id = R.id.dialogueButtonText;
      TextView dialogueButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dialogueButtonText == null) {
        break missingId;
      }

      id = R.id.dialogueButtonText2;
      TextView dialogueButtonText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogueButtonText2 == null) {
        break missingId;
      }

      id = R.id.dialogueText;
      TextView dialogueText = ViewBindings.findChildViewById(rootView, id);
      if (dialogueText == null) {
        break missingId;
      }

      id = R.id.dialogueTitle;
      TextView dialogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueTitle == null) {
        break missingId;
      }

      id = R.id.relCard;
      RelativeLayout relCard = ViewBindings.findChildViewById(rootView, id);
      if (relCard == null) {
        break missingId;
      }

      id = R.id.relUpdateLater;
      RelativeLayout relUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (relUpdateLater == null) {
        break missingId;
      }

      id = R.id.relUpdateNow;
      RelativeLayout relUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (relUpdateNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even after all seven
      // children were found.
      return new CustomDialogueBoxBinding((CardView) rootView, dialogueButtonText,
          dialogueButtonText2, dialogueText, dialogueTitle, relCard, relUpdateLater, relUpdateNow);
    }
    // Converts the failing integer id into its resource name for the message, in the
    // package:type/entry form, e.g. com.bradebex.vpn:id/relUpdateNow when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
