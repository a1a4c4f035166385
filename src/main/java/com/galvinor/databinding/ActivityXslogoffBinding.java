/*
 * Binds the views of the activity_xslogoff layout to typed public fields. inflate builds the tree
 * from the layout and passes it to bind. bind looks up each required child by id and stops at the
 * first absent one with an exception that names it; only when all are found does it call the
 * private constructor. Every field of a returned binding is therefore non-null, and the root must
 * be a ConstraintLayout because bind casts it.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXslogoffBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound to R.id.xs_logoff_iv_consent; agreementText and confirmText likewise come from
     * xs_logoff_tv_agreement and xs_logoff_tv_confirm, so these three names do not match their
     * ids.
     */
    @NonNull
    public final ImageView consentIcon;

    /**
     * imageView and textView map to the lower-case ids imageview and textview.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView textView;

    /**
     * The L1 to L5 and R1 to R5 fields map to ids textviewl1 to textviewl5 and textviewr1 to
     * textviewr5; each is a separate view.
     */
    @NonNull
    public final TextView textViewL1;

    @NonNull
    public final TextView textViewL2;

    @NonNull
    public final TextView textViewL3;

    @NonNull
    public final TextView textViewL4;

    @NonNull
    public final TextView textViewL5;

    @NonNull
    public final TextView textViewR1;

    @NonNull
    public final TextView textViewR2;

    @NonNull
    public final TextView textViewR3;

    @NonNull
    public final TextView textViewR4;

    @NonNull
    public final TextView textViewR5;

    /**
     * Stores its arguments unchecked; being private, it is reached only from bind after every
     * lookup has succeeded.
     */
    private ActivityXslogoffBinding(@NonNull ConstraintLayout root,
                                    @NonNull ImageView consentIcon,
                                    @NonNull ImageView imageView,
                                    @NonNull TextView agreementText,
                                    @NonNull TextView confirmText,
                                    @NonNull TextView textView,
                                    @NonNull TextView textViewL1,
                                    @NonNull TextView textViewL2,
                                    @NonNull TextView textViewL3,
                                    @NonNull TextView textViewL4,
                                    @NonNull TextView textViewL5,
                                    @NonNull TextView textViewR1,
                                    @NonNull TextView textViewR2,
                                    @NonNull TextView textViewR3,
                                    @NonNull TextView textViewR4,
                                    @NonNull TextView textViewR5) {
        this.root = root;
        this.consentIcon = consentIcon;
        this.imageView = imageView;
        this.agreementText = agreementText;
        this.confirmText = confirmText;
        this.textView = textView;
        this.textViewL1 = textViewL1;
        this.textViewL2 = textViewL2;
        this.textViewL3 = textViewL3;
        this.textViewL4 = textViewL4;
        this.textViewL5 = textViewL5;
        this.textViewR1 = textViewR1;
        this.textViewR2 = textViewR2;
        this.textViewR3 = textViewR3;
        this.textViewR4 = textViewR4;
        this.textViewR5 = textViewR5;
    }

    @NonNull
    public static ActivityXslogoffBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivityXslogoffBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false stops the inflater from attaching and makes it return the layout root rather than
        // parent, while parent still supplies the root's LayoutParams.
        View view = inflater.inflate(R.layout.activity_xslogoff, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Called after any addView, so a missing child throws with the view already in parent.
        return bind(view);
    }

    /**
     * Works on a tree inflated elsewhere too. A view of the wrong class under a required id throws
     * ClassCastException rather than the missing-view exception. A root that is not a
     * ConstraintLayout fails only at the constructor call below.
     */
    @NonNull
    public static ActivityXslogoffBinding bind(@NonNull View view) {
        // Kept outside the block so the throw below can name the last id tried; every break
        // follows an assignment, so it is always set there.
        int id;

        // Each lookup leaves the block on the first missing view; id then names it.
        missing: {
            // Lookups run in id-name order; if textviewl3 and xs_logoff_tv_confirm are both
            // missing, only textviewl3 is reported.
            id = R.id.imageview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) break missing;

            id = R.id.textview;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) break missing;

            id = R.id.textviewl1;
            TextView textViewL1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewL1 == null) break missing;

            id = R.id.textviewl2;
            TextView textViewL2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewL2 == null) break missing;

            id = R.id.textviewl3;
            TextView textViewL3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewL3 == null) break missing;

            id = R.id.textviewl4;
            TextView textViewL4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewL4 == null) break missing;

            id = R.id.textviewl5;
            TextView textViewL5 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewL5 == null) break missing;

            id = R.id.textviewr1;
            TextView textViewR1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewR1 == null) break missing;

            id = R.id.textviewr2;
            TextView textViewR2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewR2 == null) break missing;

            id = R.id.textviewr3;
            TextView textViewR3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewR3 == null) break missing;

            id = R.id.textviewr4;
            TextView textViewR4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewR4 == null) break missing;

            id = R.id.textviewr5;
            TextView textViewR5 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewR5 == null) break missing;

            id = R.id.xs_logoff_iv_consent;
            ImageView consentIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (consentIcon == null) break missing;

            id = R.id.xs_logoff_tv_agreement;
            TextView agreementText = (TextView) ViewBindings.findChildViewById(view, id);
            if (agreementText == null) break missing;

            id = R.id.xs_logoff_tv_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(view, id);
            if (confirmText == null) break missing;

            // Arguments follow the constructor's parameter order. Thirteen of the fifteen child
            // views are TextView, so swapping two of them still compiles but binds the wrong
            // views.
            return new ActivityXslogoffBinding(
                    (ConstraintLayout) view,
                    consentIcon,
                    imageView,
                    agreementText,
                    confirmText,
                    textView,
                    textViewL1,
                    textViewL2,
                    textViewL3,
                    textViewL4,
                    textViewL5,
                    textViewR1,
                    textViewR2,
                    textViewR3,
                    textViewR4,
                    textViewR5
            );
        }

        // Reached only by a break. The message gives the full resource name, for example
        // "com.galvinor:id/xs_logoff_tv_confirm".
        String missingId = view.getResources().getResourceName(id);
        // id holds one of the R.id values set above, so getResourceName has a real resource to
        // name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the view passed to bind, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
