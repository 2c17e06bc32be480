// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;

/**
 * Axis-aligned box; every operation gives a new box.
 */
public class AxisAlignedBB {
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		field_72340_a = Math.min(x1, x2);
		field_72338_b = Math.min(y1, y2);
		field_72339_c = Math.min(z1, z2);
		field_72336_d = Math.max(x1, x2);
		field_72337_e = Math.max(y1, y2);
		field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos) {
		return offset(pos.x, pos.y, pos.z);
	}

	public AxisAlignedBB offset(double dx, double dy, double dz) {
		return new AxisAlignedBB(field_72340_a + dx, field_72338_b + dy, field_72339_c + dz, field_72336_d + dx, field_72337_e + dy, field_72334_f + dz);
	}

	/** Grown by d on every side. */
	public AxisAlignedBB func_186662_g(double d) {
		return new AxisAlignedBB(field_72340_a - d, field_72338_b - d, field_72339_c - d, field_72336_d + d, field_72337_e + d, field_72334_f + d);
	}

	/** Average edge length. */
	public double func_72320_b() {
		return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0;
	}

	public boolean intersects(AxisAlignedBB b) {
		return b.field_72336_d > field_72340_a && b.field_72340_a < field_72336_d && b.field_72337_e > field_72338_b
				&& b.field_72338_b < field_72337_e && b.field_72334_f > field_72339_c && b.field_72339_c < field_72334_f;
	}

	/** How far box b may move by d along x before it touches this box. */
	public double clipX(AxisAlignedBB b, double d) {
		if (b.field_72337_e <= field_72338_b || b.field_72338_b >= field_72337_e || b.field_72334_f <= field_72339_c || b.field_72339_c >= field_72334_f) return d;
		if (d > 0 && b.field_72336_d <= field_72340_a) return Math.min(d, field_72340_a - b.field_72336_d);
		if (d < 0 && b.field_72340_a >= field_72336_d) return Math.max(d, field_72336_d - b.field_72340_a);
		return d;
	}

	/** How far box b may move by d along y before it touches this box. */
	public double clipY(AxisAlignedBB b, double d) {
		if (b.field_72336_d <= field_72340_a || b.field_72340_a >= field_72336_d || b.field_72334_f <= field_72339_c || b.field_72339_c >= field_72334_f) return d;
		if (d > 0 && b.field_72337_e <= field_72338_b) return Math.min(d, field_72338_b - b.field_72337_e);
		if (d < 0 && b.field_72338_b >= field_72337_e) return Math.max(d, field_72337_e - b.field_72338_b);
		return d;
	}

	/** How far box b may move by d along z before it touches this box. */
	public double clipZ(AxisAlignedBB b, double d) {
		if (b.field_72336_d <= field_72340_a || b.field_72340_a >= field_72336_d || b.field_72337_e <= field_72338_b || b.field_72338_b >= field_72337_e) return d;
		if (d > 0 && b.field_72334_f <= field_72339_c) return Math.min(d, field_72339_c - b.field_72334_f);
		if (d < 0 && b.field_72339_c >= field_72334_f) return Math.max(d, field_72334_f - b.field_72339_c);
		return d;
	}

	/** Where the segment from a to b first meets a face of this box, or null. */
	public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
		double[] lo = {field_72340_a, field_72338_b, field_72339_c};
		double[] hi = {field_72336_d, field_72337_e, field_72334_f};
		double[] from = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
		double[] d = {b.field_72450_a - from[0], b.field_72448_b - from[1], b.field_72449_c - from[2]};
		double best = 2;
		for (int axis = 0; axis < 3; axis++) {
			if (d[axis] == 0) continue;
			for (int end = 0; end < 2; end++) {
				double t = ((end == 0 ? lo[axis] : hi[axis]) - from[axis]) / d[axis];
				if (t < 0 || t > 1 || t >= best) continue;
				boolean inside = true;
				for (int o = 0; o < 3; o++) {
					double p = from[o] + d[o] * t;
					if (o != axis && (p < lo[o] || p > hi[o])) inside = false;
				}
				if (inside) best = t;
			}
		}
		if (best > 1) return null;
		return new RayTraceResult(new Vec3d(from[0] + d[0] * best, from[1] + d[1] * best, from[2] + d[2] * best), null);
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
