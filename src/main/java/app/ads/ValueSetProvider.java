package app.ads;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builds a ValueSet; nothing is put into it, so the set built holds no values (ResultBuilder's
 * default when the caller set none).
 */
public class ValueSetProvider {
    public static ValueSetProvider create() {
        return new ValueSetProvider();
    }

    public ValueSet build() {
        return new ValueSet() {
            @Override
            public <T> T objectValue(String key, Class<T> type) {
                return null;
            }
        };
    }
}
