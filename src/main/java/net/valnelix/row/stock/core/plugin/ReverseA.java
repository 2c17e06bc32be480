/*
 * Integer reverser in the range minus max to plus max, with clamped steps and a signed fraction of
 * max.
 */
package net.valnelix.row.stock.core.plugin;

public interface ReverseA {
    int getReverseMax();
    int getReverse();
    void setReverse(int value);
    boolean getIsReverseZeroed();
    void setIsReverseZeroed(boolean zeroed);

    default boolean canReverseGoUp() {
        return getReverse() < getReverseMax();
    }

    default boolean canReverseGoDown() {
        return getReverse() > -getReverseMax();
    }

    default void reverseGoUp(int dr) {
        if (getReverse() + dr < getReverseMax())
            setReverse(getReverse() + dr);
        else
            setReverse(getReverseMax());
    }

    /**
     * Clamps at the negative end, e.g. reverse -2, max 4, dr 5 gives -4.
     */
    default void reverseGoDown(int dr) {
        if (getReverse() - dr > -getReverseMax())
            setReverse(getReverse() - dr);
        else
            setReverse(-getReverseMax());
    }
    
    /**
     * Signed fraction, e.g. -2 of 4 gives -0.5 and the absolute form gives 0.5.
     */
    default float getReverseMult() {return 1f*getReverse()/getReverseMax();}
	default float getReverseMultAbs() {return Math.abs(getReverseMult());}

}
