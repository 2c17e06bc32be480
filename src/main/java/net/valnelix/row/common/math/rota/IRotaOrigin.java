/*
 * Position a RotaVec adds to its turned offset unless origin is disabled.
 */
package net.valnelix.row.common.math.rota;

public interface IRotaOrigin {

    float getX();

    float getY();

    float getZ();

}
