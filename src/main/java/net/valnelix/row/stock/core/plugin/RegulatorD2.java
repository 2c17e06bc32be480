/*
 * Three-notch regulator (STOP, GO_I, GO_II) stepped through the enum, with a fraction derived from
 * the notch's position.
 */
package net.valnelix.row.stock.core.plugin;

public interface RegulatorD2 {

    public enum EnumRegulatorP2{STOP, GO_I, GO_II;

        public boolean canGoUp() {
            return this != GO_II;
        }

        public boolean canGoDown() {
            return this != STOP;
        }

        /**
         * Steps by ordinal, so adding a constant changes the top notch; canGoUp names GO_II
         * directly.
         */
        public EnumRegulatorP2 goUp(){
            if(ordinal()==values().length-1)
                return this;
            return values()[ordinal()+1];
        }

        public EnumRegulatorP2 goDown(){
            if(ordinal()==0)
                return this;
            return values()[ordinal()-1];
        }

        }

    EnumRegulatorP2 getRegulator();
    void setRegulator(EnumRegulatorP2 value);
    default boolean doSound() {
        return false;
    }
    /**
     * Ordinal over the last index: STOP 0, GO_I 0.5, GO_II 1.
     */
    default float getRegulatorMult(){
        return 1f*getRegulator().ordinal()/(EnumRegulatorP2.values().length-1);
    }
}
