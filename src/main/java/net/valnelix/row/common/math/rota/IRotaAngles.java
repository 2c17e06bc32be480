/*
 * Angles in degrees that a RotaVec turns its relative offset by.
 */
package net.valnelix.row.common.math.rota;

public interface IRotaAngles {
    float getRotaAzimuth();

    float getRotaZenith();
}
