// Stand-in for unpeek-livedata's MutableResult (not served): a LiveData whose new observers get only
// values set after they subscribe (no replay of the last value), posted or set as usual.
package com.kunminx.architecture.domain.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MutableResult<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int seen = version;
        super.observe(owner, new Observer<T>() {
            private int last = seen;

            @Override
            public void onChanged(T value) {
                if (version == last) return;
                last = version;
                observer.onChanged(value);
            }
        });
    }
}
