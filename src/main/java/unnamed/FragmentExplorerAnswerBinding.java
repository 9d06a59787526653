/*
 * Holds the answer screen's views as typed fields, so the fragment can reach each control without
 * looking it up again. bind takes the inflated root view and finds each child by its id. It passes
 * the root and those seven children to the constructor, which stores them one field each. getRoot
 * returns the same root view that bind received. The root must be a ConstraintLayout, or the cast
 * in bind throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornenex.toxx.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_explorer_answer (the answer book): back, open and save controls, the book
 * animation, the lock indicator, the message and the answer.
 */
public final class FragmentExplorerAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LottieAnimationView animation;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final MaterialButton btnOpen;
  @NonNull
  public final ImageView btnSave;
  @NonNull
  public final ImageView imageLockIndicator;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textMessage;

  /**
   * Arguments are stored in the order given, so a caller building the binding directly must pass
   * views in this order. The two ImageViews btnBack and btnSave, and the two TextViews, share a
   * type and would compile if swapped.
   */
  public FragmentExplorerAnswerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animation, @NonNull ImageView btnBack, @NonNull MaterialButton btnOpen,
      @NonNull ImageView btnSave, @NonNull ImageView imageLockIndicator, @NonNull TextView textContent,
      @NonNull TextView textMessage) {
    this.rootLayout = rootLayout;
    this.animation = animation;
    this.btnBack = btnBack;
    this.btnOpen = btnOpen;
    this.btnSave = btnSave;
    this.imageLockIndicator = imageLockIndicator;
    this.textContent = textContent;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the ConstraintLayout passed first to the constructor, which bind takes from its
    // rootView argument.
    return rootLayout;
  }

  @NonNull
  public static FragmentExplorerAnswerBinding bind(@NonNull View rootView) {
    // Each child is found by id under rootView. findViewById returns null for an id it does not
    // find under that root, and bind stores the result without checking it.
    return new FragmentExplorerAnswerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.animation), rootView.findViewById(R.id.btnBack),
        rootView.findViewById(R.id.btnOpen), rootView.findViewById(R.id.btnSave),
        rootView.findViewById(R.id.imageLockIndicator), rootView.findViewById(R.id.textContent),
        rootView.findViewById(R.id.textMessage));
  }
}
