/*
 * Holds the factor and label for speed and altitude in the chosen units, with knots and feet as
 * the base at factor 1. applyUnits sets them; an unlisted or null unit leaves the previous value,
 * which starts as knots and feet. The factors convert from the base: 100 kts × 1.852 = 185.2 km/h,
 * and 1000 ft × 0.3048 = 304.8 m.
 */
package unnamed;

import com.dalrevio.sdk.FR24SettingsAltitudeUnit;
import com.dalrevio.sdk.FR24SettingsSpeedUnit;

public final class UnitConverter {
    public double speedFactor = 1.0D;
    public String speedUnitLabel = "kts";
    public double altitudeFactor = 1.0D;
    public String altitudeUnitLabel = "ft";

    public UnitConverter(FR24SettingsSpeedUnit speedUnit, FR24SettingsAltitudeUnit altitudeUnit) {
        applyUnits(speedUnit, altitudeUnit);
    }

    public final void applyUnits(FR24SettingsSpeedUnit speedUnit, FR24SettingsAltitudeUnit altitudeUnit) {
        if (speedUnit == FR24SettingsSpeedUnit.KNOTS) {
            speedFactor = 1.0D;
            speedUnitLabel = "kts";
        } else if (speedUnit == FR24SettingsSpeedUnit.KPH) {
            speedFactor = 1.852D;
            speedUnitLabel = "km/h";
        } else if (speedUnit == FR24SettingsSpeedUnit.MPH) {
            speedFactor = 1.15077945D;
            speedUnitLabel = "mph";
        }

        if (altitudeUnit == FR24SettingsAltitudeUnit.FEET) {
            altitudeUnitLabel = "ft";
            altitudeFactor = 1.0D;
        } else if (altitudeUnit == FR24SettingsAltitudeUnit.METERS) {
            altitudeUnitLabel = "m";
            altitudeFactor = 0.3048D;
        }
    }
}
