// Stand-in for AndroidPicker's DateFormatter contract: how the date wheels label their values.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);
    String formatMonth(int month);
    String formatDay(int day);
}
