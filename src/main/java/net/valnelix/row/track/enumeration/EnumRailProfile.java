package net.valnelix.row.track.enumeration;

/**
 * Measurements in metres
 * */
public enum EnumRailProfile {

    /**
     * Arguments run foot width, foot height, web width, web height, head width, head height, all
     * in metres.
     */
    RP750REGULAR(EnumRailContact.RC_EXTENDED, 0.1875f, 0.0625f, 0.0625f, 0.125f, 0.125f, 0.0625f);


    private final EnumRailContact contact;
    private final float footWidth;
    private final float footHeight;
    private final float webWidth;
    private final float webHeight;
    private final float headWidth;
    private final float headHeight;

    /**
     * Swapping any width and height pair would silently change getWorkingHeight.
     */
    EnumRailProfile(EnumRailContact contact, float footWidth, float footHeight, float webWidth, float webHeight, float headWidth, float headHeight) {
        this.contact = contact;
        this.footWidth = footWidth;
        this.footHeight = footHeight;
        this.webWidth = webWidth;
        this.webHeight = webHeight;
        this.headWidth = headWidth;
        this.headHeight = headHeight;
    }

    /**
     * How does this kind of rail connect to the wheel.
     * @return  Contact Extended or Contact Inner
     */
    public EnumRailContact getContact() {
        return contact;
    }

    /**
     * The width of the foot as a rail profile part
     * @return the width of the foot as a rail profile part
     */
    public float getFootWidth() {
        return footWidth;
    }

    /**
     * The thickness of the foot as a rail profile part
     * @return the thickness of the foot as a rail profile part
     */
    public float getFootHeight() {
        return footHeight;
    }

    /**
     * The width of the web as a rail profile part
     * @return the width of the web as a rail profile part
     */
    public float getWebWidth() {
        return webWidth;
    }

    /**
     * The height of the web as a rail profile part
     * @return the height of the web as a rail profile part
     */
    public float getWebHeight() {
        return webHeight;
    }

    /**
     * The width of the head as a rail profile part
     * @return the width of the head as a rail profile part
     */
    public float getHeadWidth() {
        return headWidth;
    }

    /**
     * The height of the head as a rail profile part
     * @return the height of the head as a rail profile part
     */
    public float getHeadHeight() {
        return headHeight;
    }

    /**
     * Returns top of rail elevation above rail model origin
     * @return the distance between the rail model origin and the top of the rail
     */
    public float getWorkingHeight() {
        // For RP750REGULAR this is 0.0625 + 0.125 + 0.0625 = 0.25.
        return footHeight + (contact == EnumRailContact.RC_EXTENDED ? webHeight + headHeight : 0);
    }
}
