/*
 * Get and set pairs for a picker's hour, minute, second and millisecond, each boxed as Integer so
 * implementations can hold null.
 */
package app.time.model;

public interface TimePickerState {

    void setPickerHour(Integer value);

    Integer getPickerHour();

    void setPickerMinute(Integer value);

    Integer getPickerMinute();

    void setPickerSecond(Integer value);

    Integer getPickerSecond();

    Integer getPickerMillisecond();

    void setPickerMillisecond(Integer value);
}
