package net.valnelix.row.track.enumeration;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public enum EnumTrackState {

    MARKUP("markup", 0),
    SLEEPERS("sleepers", 1),
    RAILS("rails", 2),
    WORKING("working", 3),
    DAMAGED("damaged", 4);

    private final String name;
    private final int index;

    /**
     * The fixed size 5 must match the number of states and their indices 0 to 4. Adding a state
     * without raising it fails at class initialisation.
     */
    private static final EnumTrackState[] VALUES = new EnumTrackState[5];

    private static final Map<String, EnumTrackState> NAME_LOOKUP = Maps.newHashMap();

    static {
        for (EnumTrackState trackState : values()) {
            VALUES[trackState.index] = trackState;
            NAME_LOOKUP.put(trackState.getName().toLowerCase(), trackState);
        }
    }

    EnumTrackState(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() { return name; }

    public int getIndex() { return index; }

    /**
     * Wraps by the state count, so 7 gives 2, which is RAILS.
     */
    public static EnumTrackState byIndex(int index) { return VALUES[index % EnumTrackState.values().length]; }


    /**
     * Gets the Track State given the name
     * @param name The track state name
     * @return EnumTrackState object with the given name, or null if not found
     */
    @Nullable
    public static EnumTrackState byName(@Nullable String name) {
        // Unlike byNameSafely, this returns null for an unknown name.
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    /**
     * Safe method for finding track state based on state name.
     * @param name the name of the track state to find
     * @return the track state listed with the given name, or MARKUP if not found
     */
    public static EnumTrackState byNameSafely(@Nullable String name) {
        // Null and unknown names both fall back to MARKUP.
        return name == null ? MARKUP : NAME_LOOKUP.getOrDefault(name.toLowerCase(), MARKUP);
    }
}
