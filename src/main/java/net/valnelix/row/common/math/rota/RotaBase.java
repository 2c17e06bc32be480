/*
 * Shared source lookup for rotated vectors. Each getOrg method returns the first source that is
 * set, in the order explicit origin or angles, entity, parent RotaVec, and falls back to 0.
 * Position and angles are looked up separately, so an origin without angles takes its angles from
 * the next source. Subclasses set these package-private fields in their constructors and implement
 * the update pair.
 */
package net.valnelix.row.common.math.rota;

import net.minecraft.entity.Entity;

public abstract class RotaBase {
    IRotaOrigin origin;
    IRotaAngles angles;
    Entity entity;
    RotaVec vec;
    boolean ignoreOrigin;

    float getOrgX(){
        if (origin != null) return origin.getX();
        if (entity != null) return (float) entity.field_70165_t;
        if (vec != null) return vec.getX();
        return 0.0f;
    }

    float getOrgY(){
        if (origin != null) return origin.getY();
        if (entity != null) return (float) entity.field_70163_u;
        if (vec != null) return vec.getY();
        return 0.0f;
    }

    float getOrgZ(){
        if (origin != null) return origin.getZ();
        if (entity != null) return (float) entity.field_70161_v;
        if (vec != null) return vec.getZ();
        return 0.0f;
    }

    float getOrgAzimuth(){
        if (angles != null) return angles.getRotaAzimuth();
        if (entity != null) return entity.field_70177_z;
        // From a parent vector the angles come from that parent's own sources, not from its turned
        // output.
        if (vec != null) return vec.getOrgAzimuth();
        return 0.0f;
    }

    float getOrgZenith(){
        if (angles != null) return angles.getRotaZenith();
        if (entity != null) return entity.field_70125_A;
        if (vec != null) return vec.getOrgZenith();
        return 0.0f;
    }

    public abstract void onUpdate();

    abstract void bufferValues();
}
