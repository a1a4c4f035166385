// Stand-in for AndroidPicker's UnitDateFormatter (no registry serves it): numbers with the units 年/月/日.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class UnitDateFormatter implements DateFormatter {
    public String formatYear(int year) { return year + "年"; }
    public String formatMonth(int month) { return month + "月"; }
    public String formatDay(int day) { return day + "日"; }
}
