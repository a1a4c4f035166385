/*
 * Assembles immutable Result objects through a fluent builder. create() returns a builder, each
 * setter assigns one field and returns the same builder for chaining, and build() copies the
 * current fields into a ResultImpl.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Result 接口的构建类
 */
public class ResultBuilder {
    /**
     * Defaults when no setter is called: build() yields an unsuccessful result with code -1 and a
     * null message.
     */
    public boolean success = false;
    public int code = -1;
    public String message = null;
    public ValueSet values = null;

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Result build() {
        // A null values field is replaced by ValueSetProvider.create().build(), so a builder with
        // no setValues call still hands a value set to the result.
        return new ResultImpl(success, code, message, values == null ? ValueSetProvider.create().build() : values);
    };

    /**
     * Fields are set once in the constructor, and each Result method returns its field unchanged.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int code;
        public final String message;
        public final ValueSet values;

        @Override
        public final int code() {
            return code;
        }

        @Override
        public final boolean isSuccess() {
            return success;
        }

        @Override
        public final String message() {
            return message;
        }

        @Override
        public final ValueSet values() {
            return values;
        }

        public ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
