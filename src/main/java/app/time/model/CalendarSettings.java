/*
 * Wraps a FormatStructure that each new instance builds around the shared
 * CalendarDescriptor.INSTANCE.
 */
package app.time.model;

import siya.format.structure.FormatStructure;

public final class CalendarSettings {

    public final FormatStructure structure;

    public CalendarSettings() {
        this.structure = new FormatStructure(CalendarDescriptor.INSTANCE);
    }
}
