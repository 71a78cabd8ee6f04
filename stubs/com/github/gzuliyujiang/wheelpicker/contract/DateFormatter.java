// Stand-in for AndroidPicker WheelPicker's com.github.gzuliyujiang.wheelpicker.contract.DateFormatter (library not
// served by Maven Central): how a date wheel shows its year, month and day numbers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
