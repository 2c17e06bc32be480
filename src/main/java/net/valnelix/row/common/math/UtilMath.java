/*
 * Numeric helpers: boxes around a RotaVec's current absolute position, distances, the nearest
 * point on a line through o along d, a segment test, angle conversions and float trig, and
 * blending between a previous and a current value by a partial tick. Each generic overload reads
 * its Number argument as a float or double first, so integers, floats and doubles are accepted
 * alike.
 */
package net.valnelix.row.common.math;

import javax.vecmath.Vector3f;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.valnelix.row.common.math.rota.RotaVec;

public class UtilMath {

    //Exact Coord
    public static AxisAlignedBB getAABB(RotaVec o, double r) {
        // A cube with half-width r around o's current absolute values; r of 0.5 gives a box 1 wide
        // on each axis.
        return new AxisAlignedBB(o.getX() - r, o.getY() - r, o.getZ() - r,
                o.getX() + r, o.getY() + r, o.getZ() + r);
    }

    //Displacement
    public static AxisAlignedBB getAABB(RotaVec o, double offX, double offY, double offZ, double r) {
        return new AxisAlignedBB(o.getX() + offX - r, o.getY() + offY - r, o.getZ() + offZ - r,
                o.getX() + offX + r, o.getY() + offY + r, o.getZ() + offZ + r);
    }

    public static float clamp(float val, float min, float max) {
        // NaN passes through unchanged, and when min exceeds max the result is always min.
        return Math.max(min, Math.min(max, val));
    }

    public static <N extends Number> double hyp(N x, N y, N z) {
        return Math.sqrt(Math.pow(x.doubleValue(), 2.0) + Math.pow(y.doubleValue(), 2.0)
                + Math.pow(z.doubleValue(), 2.0));
    }

    public static <N extends Number> float sqrt(N subradical) {
        // The argument is narrowed to float before the root is taken; a negative argument yields
        // NaN.
        return (float) Math.sqrt(subradical.floatValue());
    }

    public static float sqr(float base) {
        return base * base;
    }

    public static float dist(Vector3f a, Vector3f b) {
        return sqrt(sqr(a.x - b.x) + sqr(a.y - b.y) + sqr(a.z - b.z));
    }

    public static float dist(RotaVec a, RotaVec b) {
        return sqrt(sqr(a.getX() - b.getX()) + sqr(a.getY() - b.getY()) + sqr(a.getZ() - b.getZ()));
    }

    public static double dist(double px, double py, double pz, Vec3d o, Vec3d d) {
        Vec3d m01 = new Vec3d(px - o.field_72450_a, py - o.field_72448_b, pz - o.field_72449_c);
        Vec3d cross = m01.func_72431_c(d);
        return cross.func_72433_c() / d.func_72433_c();
    }

    public static double getProjT(double px, double py, double pz, Vec3d o, Vec3d d) {
        // dis is minus the dot product of d and o, so the returned t is d·(o − p) / |d|², negative
        // when the point lies ahead of o along d. With o at zero, d = (1, 0, 0) and the point (3,
        // 5, 0), t is −3.
        double dis = -d.field_72450_a * o.field_72450_a - d.field_72448_b * o.field_72448_b - d.field_72449_c * o.field_72449_c;
        return (-dis - d.field_72450_a * px - d.field_72448_b * py - d.field_72449_c * pz)
                / (d.field_72450_a * d.field_72450_a + d.field_72448_b * d.field_72448_b
                + d.field_72449_c * d.field_72449_c);
    }

    /**
     * o − d·t is the foot of the perpendicular from the point to the line; continuing the example,
     * 0 − 1·(−3) gives 3, so the nearest point is (3, 0, 0). A zero-length d makes getProjT divide
     * 0 by 0 and return NaN.
     */
    public static double getProjX(double t, Vec3d o, Vec3d d) {
        return o.field_72450_a - d.field_72450_a * t;
    }

    public static double getProjY(double t, Vec3d o, Vec3d d) {
        return o.field_72448_b - d.field_72448_b * t;
    }

    public static double getProjZ(double t, Vec3d o, Vec3d d) {
        return o.field_72449_c - d.field_72449_c * t;
    }

    public static boolean isInVec(Vec3d p, Vec3d o, Vec3d e) {
        // t is where p falls along o to e: 0 at o, 1 at e, negative behind o.
        double t = ((p.field_72450_a - o.field_72450_a) * (e.field_72450_a - o.field_72450_a)
                + (p.field_72448_b - o.field_72448_b) * (e.field_72448_b - o.field_72448_b)
                + (p.field_72449_c - o.field_72449_c) * (e.field_72449_c - o.field_72449_c)) / (o.func_72438_d(e) * o.func_72438_d(e));
        // Both ends count as inside; only the position along the line is checked, not the distance
        // from it.
        return t >= 0.0 && t <= 1.0;
    }

    public static <N extends Number> float toRadians(N degree) {
        return degree.floatValue() * (float) Math.PI / 180;
    }

    public static <N extends Number> float toDegrees(N radian) {
        return radian.floatValue() * 180 / (float) Math.PI;
    }

    public static <N extends Number> float toRevolutions(N radian) {
        // Full turns per angle: π gives 0.5 and 2π gives 1.
        return 0.5f * radian.floatValue() / (float) Math.PI;
    }

    public static <N extends Number> float sin(N radian) {
        return (float) Math.sin(radian.floatValue());
    }

    public static <N extends Number> float sind(N degree) {
        // The degrees become radians in float before Math.sin, so results carry float precision;
        // sind(180) comes out near, but not exactly, zero.
        return (float) Math.sin(toRadians(degree.floatValue()));
    }

    public static <N extends Number> float cos(N radian) {
        return (float) Math.cos(radian.floatValue());
    }

    public static <N extends Number> float cosd(N degree) {
        return (float) Math.cos(toRadians(degree.floatValue()));
    }

    public static <N extends Number> float tan(N radian) {
        return (float) Math.tan(radian.floatValue());
    }

    public static <N extends Number> float tand(N degree) {
        return (float) Math.tan(toRadians(degree.floatValue()));
    }

    //Linear Interpolator
    public static float inp(float current, float previous, float partial) {
        // Newer value first: partial 0 returns previous and partial 1 returns current. Values outside 0..1
        // extrapolate.
        return previous + (current - previous) * partial;
    }

    public static float inpDeg(float current, float previous, float partial) {
        // Same argument order as inp. Only the difference current - previous passes through func_76142_g; previous
        // is used as given.
        return previous + MathHelper.func_76142_g(current - previous) * partial;
    }

    public static float inpEX(Entity e, float partial) {
        // Passes field_70165_t as the current value and field_70169_q as the previous one,
        // following inp's order; the Y and Z versions pair their fields the same way.
        return inp((float) e.field_70165_t, (float) e.field_70169_q, partial);
    }

    public static float inpEY(Entity e, float partial) {
        return inp((float) e.field_70163_u, (float) e.field_70167_r, partial);
    }

    public static float inpEZ(Entity e, float partial) {
        return inp((float) e.field_70161_v, (float) e.field_70166_s, partial);
    }

}
