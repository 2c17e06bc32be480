package net.valnelix.row.track.enumeration;

/*
 * Describes the bases for diagonal tracks.
 * */
public enum EnumDiagonal {

    DIAGONAL_INF(-5), DIAGONAL_14(-4), DIAGONAL_13(-3),
    DIAGONAL_12(-2), DIAGONAL_1(1),
    DIAGONAL_2(2), DIAGONAL_3(3), DIAGONAL_4(4), DIAGONAL_ZERO(0);

    private final int base;
    private final float radian;
    private final float degree;

    EnumDiagonal(int base) {
        this.base = base;
        // Beyond -4 the angle is π/2 and zero gives 0. A positive base uses atan(1/base), so 2
        // gives about 26.57°. A negative base uses atan(-base), so -2 gives atan(2), about
        // 63.43°, the complement of 2.
        radian = base < -4 ? (float) Math.PI/2 : base == 0 ? 0.0f : (float) Math.atan(base > 0 ? 1f / base : -base);
        degree = (float) Math.toDegrees(radian);
    }

    /**
     * Gets diagonal by ordinal
     * @param ordinal The ordinal, 1 through 7
     * @return diagonal properties for the given ordinal, or DIAGONAL_1 if out of range
     */
    public static EnumDiagonal byOrdinal(int ordinal) {
        // This indexes by declaration order, so byOrdinal(4) is DIAGONAL_1. Ordinals 0 and 8 are
        // unreachable, so DIAGONAL_INF and DIAGONAL_ZERO are never returned.
        return ordinal > 0 && ordinal < 8 ? EnumDiagonal.values()[ordinal] : DIAGONAL_1;
    }

    public int getBase() {
        return base;
    }
    public float getRadian() {
        return radian;
    }
    public float getDegree() {
        return degree;
    }
}
