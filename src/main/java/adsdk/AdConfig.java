package adsdk;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable snapshot of an AdConfigBuilder. Fields never set on the builder are 0, so callers must
 * treat 0 as "not configured".
 */
public class AdConfig {
    public final int adType;
    public final int index;
    public final int width;
    public final int height;
    public final int padding;
    public final int margin;
    public final int borderWidth;
    public final int cornerRadius;
    @NonNull
    public final Map<String, Integer> extras;
    public final int flags;
    public final int timeout;
    public final int maxCount;
    public final int textSize;

    public AdConfig(@NonNull AdConfigBuilder builder) {
        this.adType = AdConfigBuilder.getAdType(builder);
        this.index = AdConfigBuilder.getIndex(builder);
        this.width = AdConfigBuilder.getWidth(builder);
        this.height = AdConfigBuilder.getHeight(builder);
        this.padding = AdConfigBuilder.getPadding(builder);
        this.margin = AdConfigBuilder.getMargin(builder);
        this.borderWidth = AdConfigBuilder.getBorderWidth(builder);
        this.cornerRadius = AdConfigBuilder.getCornerRadius(builder);
        // The builder's map instance is kept as is, so later changes to the builder's extras also
        // show up here.
        this.extras = AdConfigBuilder.getExtras(builder);
        this.flags = AdConfigBuilder.getFlags(builder);
        this.timeout = AdConfigBuilder.getTimeout(builder);
        this.maxCount = AdConfigBuilder.getMaxCount(builder);
        this.textSize = AdConfigBuilder.getTextSize(builder);
    }

    /**
     * Collects ad layout settings before build(). adType is fixed in the constructor; all other
     * int fields default to 0.
     */
    public static final class AdConfigBuilder {
        public final int adType;
        public int index;
        public int width;
        public int height;
        public int padding;
        public int margin;
        public int borderWidth;
        public int cornerRadius;
        @NonNull
        public Map<String, Integer> extras = Collections.emptyMap();
        public int flags;
        public int timeout;
        public int maxCount;
        public int textSize;

        public AdConfigBuilder(int adType) {
            this.adType = adType;
            extras = new HashMap<>();
        }

        /**
         * Static accessors let AdConfig read builder fields in one place. Each is a plain field
         * read.
         */
        public static int getAdType(AdConfigBuilder builder) {
            return builder.adType;
        }

        public static int getIndex(AdConfigBuilder builder) {
            return builder.index;
        }


        public static int getTimeout(AdConfigBuilder builder) {
            return builder.timeout;
        }

        public static int getMaxCount(AdConfigBuilder builder) {
            return builder.maxCount;
        }

        public static int getTextSize(AdConfigBuilder builder) {
            return builder.textSize;
        }

        public static int getWidth(AdConfigBuilder builder) {
            return builder.width;
        }

        public static int getHeight(AdConfigBuilder builder) {
            return builder.height;
        }

        public static int getPadding(AdConfigBuilder builder) {
            return builder.padding;
        }


        public static int getMargin(AdConfigBuilder builder) {
            return builder.margin;
        }

        public static int getBorderWidth(AdConfigBuilder builder) {
            return builder.borderWidth;
        }


        public static int getCornerRadius(AdConfigBuilder builder) {
            return builder.cornerRadius;
        }


        /**
         * Returns the raw map with no copy.
         */
        public static Map getExtras(AdConfigBuilder builder) {
            return builder.extras;
        }

        public static int getFlags(AdConfigBuilder builder) {
            return builder.flags;
        }

        @NonNull
        public final AdConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public final AdConfig build() {
            return new AdConfig(this);
        }

        @NonNull
        public final AdConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public final AdConfigBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        @NonNull
        public final AdConfigBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        @NonNull
        public final AdConfigBuilder setMargin(int margin) {
            this.margin = margin;
            return this;
        }


        @NonNull
        public final AdConfigBuilder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        @NonNull
        public final AdConfigBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @NonNull
        public final AdConfigBuilder setIndex(int index) {
            this.index = index;
            return this;
        }


    }
}
