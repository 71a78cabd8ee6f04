/*
 * Declares get and set pairs for hour, minute, second and an afternoon flag, all boxed so null is
 * representable.
 */
package app.time.model;

public interface ClockState {

    void setClockSecond(Integer value);

    Integer getClockHour();

    Integer getClockMinute();

    Integer getClockSecond();

    Boolean isAfternoon();

    void setAfternoon(Boolean value);

    void setClockHour(Integer value);

    void setClockMinute(Integer value);
}
