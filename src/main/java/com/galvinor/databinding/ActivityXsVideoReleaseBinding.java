/*
 * Binds the views of the activity_xs_video_release layout to typed public fields, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree from the layout and
 * hand it to bind. bind finds each required child by id under the root and casts it to its field
 * type. It stops at the first absent one and throws with that id's resource name. Only when every
 * lookup succeeds does bind call the private constructor, so any binding it returns has no null
 * field. The root must itself be a ConstraintLayout, because bind casts it and getRoot hands it
 * back.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

/**
 * Every field is final, so the references are fixed once bind returns; the views they point to can
 * still change state, and a newly inflated tree needs a new binding.
 */
public final class ActivityXsVideoReleaseBinding implements ViewBinding {
    /**
     * The same object as the view given to bind, cast to ConstraintLayout; it is private and read
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound to R.id.xs_release_iv_active_agreement. This field and the three icon fields below it
     * are named differently from their ids (clear_active, cover, effects), so search by id, not by
     * field name, when editing the layout.
     */
    @NonNull
    public final ImageView activeAgreementIcon;
    @NonNull
    public final ImageView clearActiveIcon;
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final ImageView effectsIcon;
    /**
     * The numbered image and text fields map to ids in lower case, for example imageView10 to
     * R.id.imageview10, except textView1, whose id keeps a capital V.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * Bound to R.id.imateview11, a different id from imageview11, so it and imageView11 hold two
     * distinct views.
     */
    @NonNull
    public final ImageView imateView11;

    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView xsReleaseTvActive;
    @NonNull
    public final TextView xsReleaseTvActiveAgreement;
    @NonNull
    public final TextView xsReleaseTvClassify;
    @NonNull
    public final TextView xsReleaseTvDrafts;
    @NonNull
    public final TextView xsReleaseTvEffects;
    @NonNull
    public final TextView xsReleaseTvRelease;
    @NonNull
    public final TextView xsReleaseTvVisibleRange;

    /**
     * Typed as plain View, so any widget class under R.id.view_line is accepted without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ConstraintLayout xsReleaseClActive;
    @NonNull
    public final ConstraintLayout xsReleaseClClassify;
    @NonNull
    public final ConstraintLayout xsReleaseClDrafts;
    @NonNull
    public final ConstraintLayout xsReleaseClIsdownload;
    @NonNull
    public final ConstraintLayout xsReleaseClOriginal;
    @NonNull
    public final ConstraintLayout xsReleaseClRelease;
    @NonNull
    public final ConstraintLayout xsReleaseClSave;
    @NonNull
    public final ConstraintLayout xsReleaseClSponsor;
    @NonNull
    public final ConstraintLayout xsReleaseClVisibleRange;

    /**
     * Holds the RecyclerView under R.id.xs_release_rl_sponsor; this class sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView xsReleaseRlSponsor;
    /**
     * Both switches are android.widget.Switch, so the layout must use that class or a subclass of
     * it, or the cast in bind fails.
     */
    @NonNull
    public final Switch xsReleaseSwitchIsdownload;
    @NonNull
    public final Switch xsReleaseSwitchOriginal;
    /**
     * Typed AppCompatEditText although its id is xs_release_tv_des, so it takes typed input.
     */
    @NonNull
    public final AppCompatEditText xsReleaseTvDes;

    /**
     * Only stores its arguments and checks none of them; it is private, so bind is the only caller
     * and the non-null guarantee comes from bind's lookups.
     */
    private ActivityXsVideoReleaseBinding(@NonNull ConstraintLayout root,
                                          @NonNull ImageView activeAgreementIcon,
                                          @NonNull ImageView clearActiveIcon,
                                          @NonNull ImageView coverIcon,
                                          @NonNull ImageView effectsIcon,
                                          @NonNull ImageView imageView1,
                                          @NonNull ImageView imageView10,
                                          @NonNull ImageView imageView11,
                                          @NonNull ImageView imageView2,
                                          @NonNull ImageView imageView3,
                                          @NonNull ImageView imageView4,
                                          @NonNull ImageView imageView5,
                                          @NonNull ImageView imageView6,
                                          @NonNull ImageView imageView7,
                                          @NonNull ImageView imageView8,
                                          @NonNull ImageView imageView9,
                                          @NonNull ImageView imateView11,
                                          @NonNull TextView textView1,
                                          @NonNull TextView textView2,
                                          @NonNull TextView xsReleaseTvActive,
                                          @NonNull TextView xsReleaseTvActiveAgreement,
                                          @NonNull TextView xsReleaseTvClassify,
                                          @NonNull TextView xsReleaseTvDrafts,
                                          @NonNull TextView xsReleaseTvEffects,
                                          @NonNull TextView xsReleaseTvRelease,
                                          @NonNull TextView xsReleaseTvVisibleRange,
                                          @NonNull View viewLine,
                                          @NonNull ConstraintLayout xsReleaseClActive,
                                          @NonNull ConstraintLayout xsReleaseClClassify,
                                          @NonNull ConstraintLayout xsReleaseClDrafts,
                                          @NonNull ConstraintLayout xsReleaseClIsdownload,
                                          @NonNull ConstraintLayout xsReleaseClOriginal,
                                          @NonNull ConstraintLayout xsReleaseClRelease,
                                          @NonNull ConstraintLayout xsReleaseClSave,
                                          @NonNull ConstraintLayout xsReleaseClSponsor,
                                          @NonNull ConstraintLayout xsReleaseClVisibleRange,
                                          @NonNull RecyclerView xsReleaseRlSponsor,
                                          @NonNull Switch xsReleaseSwitchIsdownload,
                                          @NonNull Switch xsReleaseSwitchOriginal,
                                          @NonNull AppCompatEditText xsReleaseTvDes) {
        this.root = root;
        this.activeAgreementIcon = activeAgreementIcon;
        this.clearActiveIcon = clearActiveIcon;
        this.coverIcon = coverIcon;
        this.effectsIcon = effectsIcon;
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imateView11 = imateView11;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.xsReleaseTvActive = xsReleaseTvActive;
        this.xsReleaseTvActiveAgreement = xsReleaseTvActiveAgreement;
        this.xsReleaseTvClassify = xsReleaseTvClassify;
        this.xsReleaseTvDrafts = xsReleaseTvDrafts;
        this.xsReleaseTvEffects = xsReleaseTvEffects;
        this.xsReleaseTvRelease = xsReleaseTvRelease;
        this.xsReleaseTvVisibleRange = xsReleaseTvVisibleRange;
        this.viewLine = viewLine;
        this.xsReleaseClActive = xsReleaseClActive;
        this.xsReleaseClClassify = xsReleaseClClassify;
        this.xsReleaseClDrafts = xsReleaseClDrafts;
        this.xsReleaseClIsdownload = xsReleaseClIsdownload;
        this.xsReleaseClOriginal = xsReleaseClOriginal;
        this.xsReleaseClRelease = xsReleaseClRelease;
        this.xsReleaseClSave = xsReleaseClSave;
        this.xsReleaseClSponsor = xsReleaseClSponsor;
        this.xsReleaseClVisibleRange = xsReleaseClVisibleRange;
        this.xsReleaseRlSponsor = xsReleaseRlSponsor;
        this.xsReleaseSwitchIsdownload = xsReleaseSwitchIsdownload;
        this.xsReleaseSwitchOriginal = xsReleaseSwitchOriginal;
        this.xsReleaseTvDes = xsReleaseTvDes;
    }

    /**
     * Convenience overload that passes no parent, so the inflated root gets no LayoutParams from a
     * container and is attached to nothing.
     */
    @NonNull
    public static ActivityXsVideoReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides whether the new view is added to parent; otherwise parent only shapes
     * the root's LayoutParams.
     */
    @NonNull
    public static ActivityXsVideoReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With false, the inflater does not attach the view and returns the layout root itself
        // rather than parent, while a non-null parent still supplies LayoutParams for that root.
        View view = inflater.inflate(R.layout.activity_xs_video_release, parent, false);
        if (attachToParent) {
            // parent is dereferenced directly here, so attachToParent true requires a non-null
            // parent.
            parent.addView(view);
        }
        // Runs after addView, so when a required child is missing the exception is thrown with the
        // view already attached to parent.
        return bind(view);
    }

    /**
     * Accepts a tree inflated elsewhere as well as one from inflate. Each found view is cast to
     * its field type, so a view of another class under a required id throws ClassCastException
     * instead of the missing-view exception. A root that is not a ConstraintLayout fails only
     * after every child has been found.
     */
    @NonNull
    public static ActivityXsVideoReleaseBinding bind(@NonNull View view) {
        // Declared outside the labeled block so the code after it can read the last id tried; Java
        // accepts it as assigned there because each break follows an assignment.
        int id;

        // Each lookup leaves the block on the first missing view; id then names it.
        missing: {
            // Lookups run in id-name order, not field order, and only the first absent id is
            // reported. If both xs_release_cl_save and xs_release_tv_des are missing, the message
            // names xs_release_cl_save, and xs_release_tv_des shows up only on the next run.
            id = R.id.imageview1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView1 == null) break missing;

            id = R.id.imageview10;
            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView10 == null) break missing;

            id = R.id.imageview11;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView11 == null) break missing;

            id = R.id.imageview2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) break missing;

            id = R.id.imageview3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView3 == null) break missing;

            id = R.id.imageview4;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView4 == null) break missing;

            id = R.id.imageview5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView5 == null) break missing;

            id = R.id.imageview6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView6 == null) break missing;

            id = R.id.imageview7;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView7 == null) break missing;

            id = R.id.imageview8;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView8 == null) break missing;

            id = R.id.imageview9;
            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView9 == null) break missing;

            id = R.id.imateview11;
            ImageView imateView11 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imateView11 == null) break missing;

            // The id is textView1 with a capital V while its neighbours are lower case; R.id names
            // are case-sensitive, so the layout id must match exactly.
            id = R.id.textView1;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView1 == null) break missing;

            id = R.id.textview2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 == null) break missing;

            // No cast here, so only absence can make this lookup fail.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(view, id);
            if (viewLine == null) break missing;

            id = R.id.xs_release_cl_active;
            ConstraintLayout xsReleaseClActive = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClActive == null) break missing;

            id = R.id.xs_release_cl_classify;
            ConstraintLayout xsReleaseClClassify = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClClassify == null) break missing;

            id = R.id.xs_release_cl_drafts;
            ConstraintLayout xsReleaseClDrafts = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClDrafts == null) break missing;

            id = R.id.xs_release_cl_isdownload;
            ConstraintLayout xsReleaseClIsdownload = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClIsdownload == null) break missing;

            id = R.id.xs_release_cl_original;
            ConstraintLayout xsReleaseClOriginal = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClOriginal == null) break missing;

            id = R.id.xs_release_cl_release;
            ConstraintLayout xsReleaseClRelease = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClRelease == null) break missing;

            id = R.id.xs_release_cl_save;
            ConstraintLayout xsReleaseClSave = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClSave == null) break missing;

            id = R.id.xs_release_cl_sponsor;
            ConstraintLayout xsReleaseClSponsor = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClSponsor == null) break missing;

            id = R.id.xs_release_cl_visible_range;
            ConstraintLayout xsReleaseClVisibleRange = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (xsReleaseClVisibleRange == null) break missing;

            // The next four lookups feed the icon fields whose names differ from their ids, for
            // example xs_release_iv_cover into coverIcon.
            id = R.id.xs_release_iv_active_agreement;
            ImageView activeAgreementIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (activeAgreementIcon == null) break missing;

            id = R.id.xs_release_iv_clear_active;
            ImageView clearActiveIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (clearActiveIcon == null) break missing;

            id = R.id.xs_release_iv_cover;
            ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverIcon == null) break missing;

            id = R.id.xs_release_iv_effects;
            ImageView effectsIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (effectsIcon == null) break missing;

            id = R.id.xs_release_rl_sponsor;
            RecyclerView xsReleaseRlSponsor = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseRlSponsor == null) break missing;

            // The androidx SwitchCompat does not extend android.widget.Switch, so using it under
            // this id would fail the cast.
            id = R.id.xs_release_switch_isdownload;
            Switch xsReleaseSwitchIsdownload = (Switch) ViewBindings.findChildViewById(view, id);
            if (xsReleaseSwitchIsdownload == null) break missing;

            id = R.id.xs_release_switch_original;
            Switch xsReleaseSwitchOriginal = (Switch) ViewBindings.findChildViewById(view, id);
            if (xsReleaseSwitchOriginal == null) break missing;

            id = R.id.xs_release_tv_active;
            TextView xsReleaseTvActive = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvActive == null) break missing;

            id = R.id.xs_release_tv_active_agreement;
            TextView xsReleaseTvActiveAgreement = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvActiveAgreement == null) break missing;

            id = R.id.xs_release_tv_classify;
            TextView xsReleaseTvClassify = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvClassify == null) break missing;

            // A view under this id that is a TextView but not an AppCompatEditText fails this cast
            // with ClassCastException before the null check is reached.
            id = R.id.xs_release_tv_des;
            AppCompatEditText xsReleaseTvDes = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvDes == null) break missing;

            id = R.id.xs_release_tv_drafts;
            TextView xsReleaseTvDrafts = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvDrafts == null) break missing;

            id = R.id.xs_release_tv_effects;
            TextView xsReleaseTvEffects = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvEffects == null) break missing;

            id = R.id.xs_release_tv_release;
            TextView xsReleaseTvRelease = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvRelease == null) break missing;

            // The last lookup; reaching the return below means every required id was found.
            id = R.id.xs_release_tv_visible_range;
            TextView xsReleaseTvVisibleRange = (TextView) ViewBindings.findChildViewById(view, id);
            if (xsReleaseTvVisibleRange == null) break missing;

            // Arguments follow the constructor's parameter order, not the lookup order. Many
            // neighbours share a type, so swapping two ImageView or TextView arguments still
            // compiles but binds the wrong views. The root cast happens here, after all lookups.
            return new ActivityXsVideoReleaseBinding(
                    (ConstraintLayout) view,
                    activeAgreementIcon,
                    clearActiveIcon,
                    coverIcon,
                    effectsIcon,
                    imageView1,
                    imageView10,
                    imageView11,
                    imageView2,
                    imageView3,
                    imageView4,
                    imageView5,
                    imageView6,
                    imageView7,
                    imageView8,
                    imageView9,
                    imateView11,
                    textView1,
                    textView2,
                    xsReleaseTvActive,
                    xsReleaseTvActiveAgreement,
                    xsReleaseTvClassify,
                    xsReleaseTvDrafts,
                    xsReleaseTvEffects,
                    xsReleaseTvRelease,
                    xsReleaseTvVisibleRange,
                    viewLine,
                    xsReleaseClActive,
                    xsReleaseClClassify,
                    xsReleaseClDrafts,
                    xsReleaseClIsdownload,
                    xsReleaseClOriginal,
                    xsReleaseClRelease,
                    xsReleaseClSave,
                    xsReleaseClSponsor,
                    xsReleaseClVisibleRange,
                    xsReleaseRlSponsor,
                    xsReleaseSwitchIsdownload,
                    xsReleaseSwitchOriginal,
                    xsReleaseTvDes
            );
        }

        // Reached only through a break. getResourceName gives the full name, for example
        // "com.galvinor:id/xs_release_cl_save", so the message names the layout id rather than a
        // raw integer. The exception type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = view.getResources().getResourceName(id);
        // id always holds one of the R.id values assigned above, so getResourceName has a real
        // resource to name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
