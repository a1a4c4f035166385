// Stand-in for AndroidPicker's OnDateSelectedListener: called with the wheels' date after each change.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
