/*
 * Six-notch regulator from STOP to GO_V whose steps stop at each end and whose fraction follows
 * the ordinal.
 */
package net.valnelix.row.stock.core.plugin;

public interface RegulatorD5 {

    public enum EnumRegulatorP5{STOP, GO_I, GO_II, GO_III, GO_IV, GO_V;

        public boolean canGoUp() {
            return this != GO_V;
        }

        public boolean canGoDown() {
            return this != STOP;
        }

        /**
         * Returns the same notch at the last ordinal, so calling goUp on GO_V stays at GO_V.
         */
        public EnumRegulatorP5 goUp(){
            if(ordinal()==values().length-1)
                return this;
            return values()[ordinal()+1];
        }

        public EnumRegulatorP5 goDown(){
            if(ordinal()==0)
                return this;
            return values()[ordinal()-1];
        }

        }

    EnumRegulatorP5 getRegulator();
    void setRegulator(EnumRegulatorP5 value);
    default boolean doSound() {
        return false;
    }
    /**
     * Ordinal over 5: for example, GO_II gives 0.4 and GO_V gives 1.
     */
    default float getRegulatorMult(){
        return 1f*getRegulator().ordinal()/(EnumRegulatorP5.values().length-1);
    }
}
