// Stand-in for AndroidPicker's BirthdayFormatter: labels the wheels with 年/月/日 units, two-digit month and day.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class BirthdayFormatter implements DateFormatter {
    @Override public String formatYear(int year) { return year + "年"; }
    @Override public String formatMonth(int month) { return (month < 10 ? "0" : "") + month + "月"; }
    @Override public String formatDay(int day) { return (day < 10 ? "0" : "") + day + "日"; }
}
