/*
 * Lists rail model lengths. RML1 to RML16 rise in steps of 0.0625, so RMLn has length n/16, and
 * RML128 and RML256 follow the same rule, giving 8 and 16.
 */
package net.valnelix.row.track.enumeration;

/**
 * describes the available lengths of rail models
 */
public enum EnumRailModelLength {

    RML1(0.0625f), RML2(0.125f), RML3(0.1875f),
    RML4(0.25f), RML5(0.3125f), RML6(0.375f),
    RML7(0.4375f), RML8(0.5f), RML9(0.5625f),
    RML10(0.625f), RML11(0.6875f), RML12(0.75f),
    RML13(0.8125f), RML14(0.875f), RML15(0.9375f),
    RML16(1.0f), RML128(8.0f), RML256(16.0f);

    private final float length;

    EnumRailModelLength(float length) {
        this.length = length;
    }

    public float getLength() { return length; }
}
