/*
 * Names the track shapes and maps each constant to and from its ordinal and its lowercase name.
 * The static block fills VALUES and NAME_LOOKUP once, when the class loads, and byName and byIndex
 * only read them.
 */
package net.valnelix.row.track.enumeration;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public enum EnumTrackShape {

    STRAIGHT("straight"),
    DIAGONAL("diagonal"),
    CIRCULAR("circular"),
    PARALLEL("parallel"),
    DIAMOND_STRAIGHT("diamondStraight"),
    DIAMOND_DIAGONAL("diamondDiagonal"),
    DIAMOND_SHARP("diamondSharp"),
    SLOPE_STRAIGHT("slopeStraight"),
    SLOPE_DIAGONAL("slopeDiagonal"),
    SWITCH_CIRCULAR("switchCircular"),
    SWITCH_WYE("switchWye"),
    TURNTABLE("turntable");

    private static final EnumTrackShape[] VALUES = new EnumTrackShape[EnumTrackShape.values().length];
    private static final Map<String, EnumTrackShape> NAME_LOOKUP = Maps.newHashMap();

    static {
        for (EnumTrackShape trackShape : values()) {
            VALUES[trackShape.ordinal()] = trackShape;
            NAME_LOOKUP.put(trackShape.getName().toLowerCase(), trackShape);
        }
    }

    private final String name;

    EnumTrackShape(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * The lookup ignores case, so "SlopeStraight" finds SLOPE_STRAIGHT. A null or unknown name
     * gives STRAIGHT instead of null.
     */
    public static EnumTrackShape byName(@Nullable String name) {
        return (name == null || NAME_LOOKUP.get(name.toLowerCase()) == null)
                ? STRAIGHT
                : NAME_LOOKUP.get(name.toLowerCase());
    }

    /**
     * Expects a non-negative index and wraps it modulo the 12 shapes, so 13 gives DIAGONAL.
     */
    public static EnumTrackShape byIndex(int index) { return VALUES[index % EnumTrackShape.values().length]; }
}
