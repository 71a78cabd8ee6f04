// Stand-in for AndroidPicker WheelPicker's com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener (library
// not served by Maven Central): told the date picked when the picker's OK is tapped.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
