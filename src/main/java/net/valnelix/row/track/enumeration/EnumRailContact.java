package net.valnelix.row.track.enumeration;

/**
 * describes the ways profiles can make the desired contact
 */
public enum EnumRailContact {

    /**
     * RC_EXTENDED adds web and head to getWorkingHeight. RC_INNER counts only the foot.
     */
    RC_EXTENDED,
    RC_INNER
}
