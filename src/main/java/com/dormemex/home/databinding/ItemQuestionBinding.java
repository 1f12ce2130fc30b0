/*
 * Binds the item_question layout, a ConstraintLayout root with one LinearLayout and three text
 * views, to final public fields. The inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind fetches the four children in a fixed order and stops at the
 * first missing one. It then reports that child's resource name in a NullPointerException. A
 * binding is built only after every lookup succeeds.
 */
package com.dormemex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormemex.home.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout questionLay;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvShow;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout questionLay, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.questionLay = questionLay;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params stay unset until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root. The root must then be
    // added manually when attachToParent is set.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true attachToParent with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.questionLay;
      LinearLayout questionLay = rootView.findViewById(id);
      if (questionLay == null) {
        break missingId;
      }

      // Suppose questionLay is found but tvAnswer is not. The break leaves the block with id equal
      // to R.id.tvAnswer, and the lookups for tvQuestion and tvShow never run.
      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout root has a
      // different type.
      return new ItemQuestionBinding((ConstraintLayout) rootView, questionLay, tvAnswer, tvQuestion,
          tvShow);
    }
    // Turns the id into its "package:type/name" form for the message. For example, it ends in
    // ":id/tvAnswer" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
