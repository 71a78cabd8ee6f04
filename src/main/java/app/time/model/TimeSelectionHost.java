/*
 * Exposes a whole TimeSelection along with a DayPeriod and boxed hour, minute, second and
 * millisecond values. Each can be read and set on its own, and the boxed ones can hold null.
 */
package app.time.model;

import clock.DayPeriod;

public interface TimeSelectionHost {

    TimeSelection getSelection();

    void setSelection(TimeSelection newState);

    void setHour(Integer value);

    Integer getHour();

    Integer getMinute();

    void setMinute(Integer value);

    DayPeriod getPeriod();

    Integer getSecond();

    void setPeriod(DayPeriod value);

    void setSecond(Integer value);

    Integer getMillisecond();

    void setMillisecond(Integer value);
}
