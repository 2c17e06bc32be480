/*
 * Lists track gauges from 500 to 3000 mm in 250 mm steps. Each one pairs a display label with its
 * width in metres.
 */
package net.valnelix.row.track.enumeration;

public enum EnumGauge {

    G500    ("500mm", 0.5f),
    G750    ("750mm", 0.75f),
    G1000   ("1000mm", 1.0f),
    G1250   ("1250mm", 1.25f),
    G1500   ("1500mm", 1.5f),
    G1750   ("1750mm", 1.75f),
    G2000   ("2000mm", 2.0f),
    G2250   ("2250mm", 2.25f),
    G2500   ("2500mm", 2.5f),
    G2750   ("2750mm", 2.75f),
    G3000   ("3000mm", 3.0f);

    private final String name;
    private final float gauge;

    EnumGauge(String name, float gauge) {
        this.name = name;
        this.gauge = gauge;
    }

    public String getName() { return name; }

    /**
     * Returns the width in metres, so G750 gives 0.75.
     */
    public float getWidth() { return gauge; }
}
