package net.valnelix.row.track.enumeration;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public enum EnumRailway {

    /**
     * The second argument is the index. Indices must be unique and run from 0 to the constant
     * count minus one. A duplicate overwrites a VALUES slot and leaves another null, and one out
     * of range makes class initialisation fail.
     */
    RW750IDEAL1000      ("750-ideal-1000", 0, EnumGauge.G750, EnumRailProfile.RP750REGULAR,
            0.0625f, 1000, 24, 0f, 0f, 0f),
    RW750IDEAL2000      ("750-ideal-2000", 1, EnumGauge.G750, EnumRailProfile.RP750REGULAR,
            0.0625f, 2000, 24, 0f, 0f, 0f),
    RW750REGULAR        ("750-regular", 2, EnumGauge.G750, EnumRailProfile.RP750REGULAR,
            0.0625f, 1840, 24, 0.0375f, 0.0375f, 2.0f),
    RW750STAGGERED      ("750-staggered", 3, EnumGauge.G750, EnumRailProfile.RP750REGULAR,
            0.0625f, 1440, 24, 0.0625f, 0.09375f, 5.0f),
    RW750MINING         ("750-mining", 4, EnumGauge.G750, EnumRailProfile.RP750REGULAR,
            0.0625f, 800, 24, 0.09375f, 0.1015625f, 9.0f),
    RW500REGULAR        ("500-regular", 5, EnumGauge.G500, EnumRailProfile.RP750REGULAR,
            0.0625f, 1440, 20, 0.0375f, 0.0375f, 2.0f),
    RW1000REGULAR       ("1000-regular", 6, EnumGauge.G1000, EnumRailProfile.RP750REGULAR,
            0.0625f, 1440, 30, 0.0375f, 0.0375f, 2.0f),
    RW1500REGULAR       ("1500-regular", 7, EnumGauge.G1500, EnumRailProfile.RP750REGULAR,
            0.0625f, 1200, 40, 0.0375f, 0.0375f, 2.0f),
    RW2000REGULAR       ("2000-regular", 8, EnumGauge.G2000, EnumRailProfile.RP750REGULAR,
            0.0625f, 1200, 48, 0.0375f, 0.0375f, 2.0f),
    RW3000REGULAR       ("3000-regular", 9, EnumGauge.G3000, EnumRailProfile.RP750REGULAR,
            0.0625f, 1200, 64, 0.0375f, 0.0375f, 2.0f);

    private final String name;
    private final int index;
    private final EnumGauge gauge;
    private final EnumRailProfile railProfile;
    private final float railFootRaise;
    private final int density;
    private final int sleeperWidth;
    private final float tolAxial;
    private final float tolTransverse;
    private final float tolAngular;

    private static final EnumRailway[] VALUES = new EnumRailway[EnumRailway.values().length];

    private static final Map<String, EnumRailway> NAME_LOOKUP = Maps.newHashMap();

    static {
        for (EnumRailway railway : values()) {
            VALUES[railway.index] = railway;
            // Names are stored lower-cased, so they must differ ignoring case or a later railway
            // replaces an earlier one.
            NAME_LOOKUP.put(railway.getName().toLowerCase(), railway);
        }
    }

    EnumRailway(String name, int index, EnumGauge gauge, EnumRailProfile railProfile,
                float railFootRaise, int density, int sleeperWidth, float tolAxial, float tolTransverse, float tolAngular)
    {
        this.name = name;
        this.index = index;
        this.gauge = gauge;
        this.railProfile = railProfile;
        this.railFootRaise = railFootRaise;
        this.density = density;
        this.sleeperWidth = sleeperWidth;
        this.tolAxial = tolAxial;
        this.tolTransverse = tolTransverse;
        this.tolAngular = tolAngular;
    }

    public String getName() { return name; }

    public int getIndex() { return index; }

    /**
     * Gets gauge for the desired railway
     * @return gauge
     */
    public EnumGauge getGauge() {
        return gauge;
    }

    /**
     * Gets the rail profile used by this railway
     * @return rail profile
     */
    public EnumRailProfile getRailProfile() {
        return railProfile;
    }

    /**
     * Sleeper density of this railway
     * @return sleeper density
     */
    public int getDensity() {
        return density;
    }

    /**
     * Maximum axial (long direction) misalignment when connecting two pieces
     * @return Max axial misalignment
     */
    public float getTolAxial() {
        return tolAxial;
    }

    /**
     * Maximum transverse (cross direction) misalignment when connecting two pieces
     * @return Max transverse misalignment
     */
    public float getTolTransverse() {
        return tolTransverse;
    }

    /**
     * Maximum angular misalignment when connecting two pieces
     * @return Max angular misalignment
     */
    public float getTolAngular() {
        return tolAngular;
    }

    /**
     * Returns the sleeper width of this particular rail
     * @return sleeper width
     */
    public int getSleeperWidth() {
        return sleeperWidth;
    }

    /**
     * Returns the elevation of the top of rail for this particular rail
     * @return the elevation of the top of rail as a height above sleeper in metres
     */
    public float getTopOfRail() {
        // For RW750REGULAR this is 0.0625 + 0.25 = 0.3125.
        return railFootRaise + railProfile.getWorkingHeight();
    }

    /**
     * Gets the railway for the given index.
     * Indexes past the last railway wrap around.
     * @param index the index of the railway to fetch
     * @return the railway with the given index
     */
    public static EnumRailway byIndex(int index) {
        // For example, index 12 wraps to 2, giving RW750REGULAR. The index must not be negative,
        // since -1 % 10 is -1.
        return VALUES[index % values().length];
    }

    /**
     * Gets the Railway type given the rail name
     * @param name The rail name
     * @return EnumRailway object with the given name, or null if not found
     */
    @Nullable
    public static EnumRailway byName(@Nullable String name) {
        // Matching ignores case, so "750-REGULAR" finds RW750REGULAR.
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    /**
     * Safe method for finding railway type based on type name.
     * @param name the name of the railway type to find
     * @return the railway listed with the given name, or RW750REGULAR if not found
     */
    public static EnumRailway byNameSafely(@Nullable String name) {
        // Null and unknown names both fall back to RW750REGULAR, so this never returns null.
        return name == null ? RW750REGULAR : NAME_LOOKUP.getOrDefault(name.toLowerCase(), RW750REGULAR);
    }
}
