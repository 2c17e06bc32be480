/*
 * A relative offset that each onUpdate turns by its source's zenith and azimuth and then shifts by
 * the source's position, giving turned-relative and absolute results. Every update first copies
 * the current values into the Prev fields, so the Inp getters can blend last tick's results with
 * this tick's by a partial tick. The offset is set only by the constructors; outputs read zero
 * until onUpdate has run once, and Prev values until it has run twice. When chained to a parent
 * RotaVec, the parent must be updated first within a tick, because this one reads the parent's
 * stored absolute position.
 */
package net.valnelix.row.common.math.rota;

import javax.vecmath.Vector3f;

import net.minecraft.entity.Entity;
import net.valnelix.row.common.math.UtilMath;

public class RotaVec extends RotaBase {
    private float relXIn, relYIn, relZIn;
    private float relXOut, relYOut, relZOut;
    private float absX, absY, absZ;
    private float relXInPrev, relYInPrev, relZInPrev;
    private float relXOutPrev, relYOutPrev, relZOutPrev;
    private float absXPrev, absYPrev, absZPrev;

    public RotaVec(float relX, float relY, float relZ) {
        relXIn = relX;
        relYIn = relY;
        relZIn = relZ;
    }

    /**
     * One object serves as both origin and angles; a null org leaves every source unset, so the
     * offset turns by zero angles around zero.
     */
    public <T extends IRotaOrigin & IRotaAngles> RotaVec(T org, float relX, float relY, float relZ) {
        this(relX, relY, relZ);
        if (org != null) {
            this.origin = org;
            this.angles = org;
        }
    }

    public <T1 extends IRotaOrigin, T2 extends IRotaAngles> RotaVec(T1 org, T2 ang, float relX, float relY, float relZ) {
        this(relX, relY, relZ);
        // A null org also drops ang, because the two are only ever assigned together.
        if (org != null) {
            this.origin = org;
            this.angles = ang;
        }
    }


    public RotaVec(Entity ent, float relX, float relY, float relZ) {
        this(relX, relY, relZ);
        if (ent != null) {
            this.entity = ent;
        }
    }

    public RotaVec(RotaVec v, float relX, float relY, float relZ) {
        this(relX, relY, relZ);
        if (v != null) {
            this.vec = v;
        }
    }

    //Skip the origin offset, so the absolute values equal the rotated relative ones
    public RotaVec disableOrigin(){
        this.ignoreOrigin = true;
        return this;
    }

    public void onUpdate(){
        bufferValues();
        //Pitch by the zenith first, then yaw by the azimuth
        float cosPhi = UtilMath.cos(UtilMath.toRadians(getOrgAzimuth()));
        float sinPhi = UtilMath.sin(UtilMath.toRadians(getOrgAzimuth()));
        float cosTheta = UtilMath.cos(UtilMath.toRadians(getOrgZenith()));
        float sinTheta = UtilMath.sin(UtilMath.toRadians(getOrgZenith()));
        // With offset (0, 0, 1), azimuth 90 and zenith 0 the result is about (-1, 0, 0); with
        // azimuth 0 and zenith 90 it is about (0, -1, 0). Float trig leaves tiny residues where
        // exact values would be zero.
        relXOut = relXIn * cosPhi - relYIn * sinPhi * sinTheta - relZIn * sinPhi * cosTheta;
        relYOut = relYIn * cosTheta - relZIn * sinTheta;
        relZOut = relXIn * sinPhi + relYIn * cosPhi * sinTheta + relZIn * cosPhi * cosTheta;
        // The origin is added after turning, so only the offset rotates, never the source
        // position.
        absX = relXOut + (ignoreOrigin ? 0.0f : getOrgX());
        absY = relYOut + (ignoreOrigin ? 0.0f : getOrgY());
        absZ = relZOut + (ignoreOrigin ? 0.0f : getOrgZ());
    }

    void bufferValues(){
        // relIn never changes after construction, so after the first update the In and InPrev
        // values match.
        relXInPrev = relXIn;
        relYInPrev = relYIn;
        relZInPrev = relZIn;

        relXOutPrev = relXOut;
        relYOutPrev = relYOut;
        relZOutPrev = relZOut;

        absXPrev = absX;
        absYPrev = absY;
        absZPrev = absZ;
    }

    public float getRelXIn() {
        return this.relXIn;
    }

    public float getRelYIn() {
        return this.relYIn;
    }

    public float getRelZIn() {
        return this.relZIn;
    }

    public float getRelXOut() {
        return this.relXOut;
    }

    public float getRelYOut() {
        return this.relYOut;
    }

    public float getRelZOut() {
        return this.relZOut;
    }

    public float getX() {
        return this.absX;
    }

    public float getY() {
        return this.absY;
    }

    public float getZ() {
        return this.absZ;
    }

    public float getRelXInPrev() {
        return this.relXInPrev;
    }

    public float getRelYInPrev() {
        return this.relYInPrev;
    }

    public float getRelZInPrev() {
        return this.relZInPrev;
    }

    public float getRelXOutPrev() {
        return this.relXOutPrev;
    }

    public float getRelYOutPrev() {
        return this.relYOutPrev;
    }

    public float getRelZOutPrev() {
        return this.relZOutPrev;
    }

    public float getXPrev() {
        return this.absXPrev;
    }

    public float getYPrev() {
        return this.absYPrev;
    }

    public float getZPrev() {
        return this.absZPrev;
    }

    //Interpolated by partial tick
    public float getRelXInInp(float partial) {
        // Partial 0 gives last tick's value and 1 the current one; this is plain linear blending
        // with no angle wrapping.
        return UtilMath.inp(relXIn, relXInPrev, partial);
    }

    public float getRelYInInp(float partial) {
        return UtilMath.inp(relYIn, relYInPrev, partial);
    }

    public float getRelZInInp(float partial) {
        return UtilMath.inp(relZIn, relZInPrev, partial);
    }

    public float getRelXOutInp(float partial) {
        return UtilMath.inp(relXOut, relXOutPrev, partial);
    }

    public float getRelYOutInp(float partial) {
        return UtilMath.inp(relYOut, relYOutPrev, partial);
    }

    public float getRelZOutInp(float partial) {
        return UtilMath.inp(relZOut, relZOutPrev, partial);
    }

    public float getXInp(float partial) {
        return UtilMath.inp(absX, absXPrev, partial);
    }

    public float getYInp(float partial) {
        return UtilMath.inp(absY, absYPrev, partial);
    }

    public float getZInp(float partial) {
        return UtilMath.inp(absZ, absZPrev, partial);
    }

    public Vector3f getRelIn() {
        // Each call builds a new Vector3f, so callers may change the result without touching this
        // vector.
        return new Vector3f(relXIn, relYIn, relZIn);
    }

    public Vector3f getRelOut() {
        return new Vector3f(relXOut, relYOut, relZOut);
    }

    public Vector3f getAbs() {
        return new Vector3f(absX, absY, absZ);
    }

    public Vector3f getRelInInp(float partial) {
        return new Vector3f(getRelXInInp(partial), getRelYInInp(partial), getRelZInInp(partial));
    }

    public Vector3f getRelOutInp(float partial) {
        return new Vector3f(getRelXOutInp(partial), getRelYOutInp(partial), getRelZOutInp(partial));
    }

    public Vector3f getAbsInp(float partial) {
        return new Vector3f(getXInp(partial), getYInp(partial), getZInp(partial));
    }

}
