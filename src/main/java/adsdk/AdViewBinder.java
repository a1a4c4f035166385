/*
 * Captures the view ids a native-ad layout uses: they are set step by step on the mutable Builder
 * and copied into final fields by the AdViewBinder constructor through the Builder's static
 * accessors. build() may be called more than once. Each call makes a new binder whose int ids are
 * fixed at that moment, while every binder from one builder shares that builder's extras map.
 */
package adsdk;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable snapshot of a Builder: the view ids of an ad layout, one per MediationViewBinder slot.
 * Fields never set on the builder are 0, so callers must treat 0 as "not configured".
 */
public class AdViewBinder {
    /**
     * The layout resource, the one id passed to the Builder constructor rather than through a
     * setter.
     */
    public final int layoutId;
    public final int descriptionTextId;
    public final int titleId;
    public final int callToActionId;
    public final int iconImageId;
    public final int mainImageId;
    public final int mediaViewId;
    public final int sourceId;
    /**
     * Named extra view ids; the Builder constructor starts this as a mutable HashMap that callers
     * fill through the builder's public extras field.
     */
    @NonNull
    public final Map<String, Integer> extras;
    public final int groupImage1Id;
    public final int groupImage2Id;
    public final int groupImage3Id;
    public final int logoLayoutId;

    /**
     * The int fields are copied here, so setter calls made on the builder after build() do not
     * reach this instance.
     */
    public AdViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.descriptionTextId = Builder.getDescriptionTextId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.iconImageId = Builder.getIconImageId(builder);
        this.mainImageId = Builder.getMainImageId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.sourceId = Builder.getSourceId(builder);
        // The builder's map instance is kept as is, so later changes to the builder's extras also
        // show up here.
        this.extras = Builder.getExtras(builder);
        this.groupImage1Id = Builder.getGroupImage1Id(builder);
        this.groupImage2Id = Builder.getGroupImage2Id(builder);
        this.groupImage3Id = Builder.getGroupImage3Id(builder);
        this.logoLayoutId = Builder.getLogoLayoutId(builder);
    }

    /**
     * Collects the layout's view ids before build(). layoutId is fixed in the constructor; all other
     * int fields default to 0.
     */
    public static final class Builder {
        public final int layoutId;
        public int descriptionTextId;
        public int titleId;
        public int callToActionId;
        public int iconImageId;
        public int mainImageId;
        public int mediaViewId;
        public int sourceId;
        @NonNull
        public Map<String, Integer> extras = Collections.emptyMap();
        /**
         * The three group image ids have no setter; callers assign these public fields directly
         * before build().
         */
        public int groupImage1Id;
        public int groupImage2Id;
        public int groupImage3Id;
        public int logoLayoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
            extras = new HashMap<>();
        }

        /**
         * Static accessors let AdViewBinder read builder fields in one place. Each is a plain field
         * read.
         */
        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getDescriptionTextId(Builder builder) {
            return builder.descriptionTextId;
        }


        public static int getGroupImage2Id(Builder builder) {
            return builder.groupImage2Id;
        }

        public static int getGroupImage3Id(Builder builder) {
            return builder.groupImage3Id;
        }

        public static int getLogoLayoutId(Builder builder) {
            return builder.logoLayoutId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getIconImageId(Builder builder) {
            return builder.iconImageId;
        }


        public static int getMainImageId(Builder builder) {
            return builder.mainImageId;
        }

        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }


        public static int getSourceId(Builder builder) {
            return builder.sourceId;
        }


        /**
         * Returns the raw map with no copy.
         */
        public static Map getExtras(Builder builder) {
            return builder.extras;
        }

        public static int getGroupImage1Id(Builder builder) {
            return builder.groupImage1Id;
        }

        @NonNull
        public final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final AdViewBinder build() {
            return new AdViewBinder(this);
        }

        @NonNull
        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder setIconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        @NonNull
        public final Builder setLogoLayoutId(int logoLayoutId) {
            this.logoLayoutId = logoLayoutId;
            return this;
        }

        @NonNull
        public final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }


        @NonNull
        public final Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        @NonNull
        public final Builder setDescriptionTextId(int descriptionTextId) {
            this.descriptionTextId = descriptionTextId;
            return this;
        }


    }
}
