/*
 * Builds a view binding for a dialog by inflating one layout and collecting its required child
 * views into public final fields. inflate is the entry point: it looks the children up one after
 * another, then either returns a binding holding the button, close image, amount text and
 * background view, or throws naming the first child it could not find. getRoot returns the
 * layout's root view.
 */
package com.dornenex.toxx.app.bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the dialog's ad button, close button, amount text and background views. rootView must be a ConstraintLayout.
 */
public final class DialogBonusReceivedBinding implements ViewBinding {
  public final MaterialButton btnAds;

  public final ImageView closeButton;

  public final View viewBackground;

  public final ConstraintLayout rootView;

  public final TextView amountText;

  public DialogBonusReceivedBinding(ConstraintLayout rootView, MaterialButton btnAds,
      ImageView closeButton, TextView amountText, View viewBackground) {
    this.rootView = rootView;
    this.btnAds = btnAds;
    this.closeButton = closeButton;
    this.amountText = amountText;
    this.viewBackground = viewBackground;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes. The
   * six lookups run in a fixed order, and the first one that comes back null ends the search.
   */
  public static DialogBonusReceivedBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131493063, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131296663;
      MaterialButton btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = 2131296680;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296797;
      // This card and the next image are looked up only to require that they exist; neither one is
      // kept in the binding.
      MaterialCardView imageViewBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBonus == null) {
        break missingId;
      }

      id = 2131297018;
      ImageView imageViewLight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLight == null) {
        break missingId;
      }

      id = 2131298174;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131298407;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new DialogBonusReceivedBinding((ConstraintLayout) rootView, btnAds, closeButton,
          amountText, viewOverlay);
    }
    // Reached only through a break, so id names the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
