/*
 * Four horizontal directions numbered 0 to 3 in the order south, west, north, east, each carrying
 * the number of its opposite and a lowercase name. The static block files every constant into an
 * array by number and into a map by name. getFront reads the array and wraps any integer into
 * 0..3, which lets the clockwise, counter-clockwise and opposite steps move around the ring, while
 * byName and byNameSafely read the map. fromAngle turns a yaw in degrees into one of the four, and
 * ort gives an axis step of a chosen length.
 */
package net.valnelix.row.common.enumerate;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.vecmath.Vector3f;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public enum EnumDirectionSWNE {
    SOUTH(0, 2, "south"),
    WEST(1, 3, "west"),
    NORTH(2, 0, "north"),
    EAST(3, 1, "east");

    private final int index;
    private final int opposite;
    private final String name;
    /**
     * Filled by the static block so that slot i holds the constant whose index is i; the four
     * indices are distinct, so every slot is set.
     */
    private static final EnumDirectionSWNE[] VALUES = new EnumDirectionSWNE[4];
    private static final Map<String, EnumDirectionSWNE> NAME_LOOKUP = Maps.<String, EnumDirectionSWNE>newHashMap();

    static
    {
        for (EnumDirectionSWNE direction : values())
        {
            VALUES[direction.index] = direction;
            // Keys are lowercased here and byName lowercases its argument too, so lookups ignore
            // case.
            NAME_LOOKUP.put(direction.getName().toLowerCase(), direction);
        }
    }

    private EnumDirectionSWNE(int indexIn, int oppositeIn, String nameIn)
    {
        this.index = indexIn;
        this.opposite = oppositeIn;
        this.name = nameIn;
    }

    public String toString()
    {
        return this.name;
    }

    public String getName()
    {
        return this.name;
    }

    public int getIndex()
    {
        return this.index;
    }

    public float getAzimuth(){
        // SOUTH gives 0, WEST 90, NORTH 180 and EAST 270 degrees.
        return this.index * 90f;
    }

    /**
     * SOUTH steps along +z, WEST along -x, NORTH along -z and EAST along +x; a negative l flips
     * the step.
     */
    public Vec3i ort(int l){
        switch (this){
            case SOUTH: default:
                return new BlockPos(0, 0, l);
            case WEST:
                return new BlockPos(-l, 0, 0);
            case NORTH:
                return new BlockPos(0, 0, -l);
            case EAST:
                return new BlockPos(l, 0, 0);
        }
    }

    public Vector3f ort(float l){
        switch (this){
            case SOUTH: default:
                return new Vector3f(0, 0, l);
            case WEST:
                return new Vector3f(-l, 0, 0);
            case NORTH:
                return new Vector3f(0, 0, -l);
            case EAST:
                return new Vector3f(l, 0, 0);
        }
    }

    public static EnumDirectionSWNE getFront(int index)
    {
        // Java's % keeps the sign of the dividend, so -1 stays -1 and the correction adds 4,
        // selecting 3 (EAST); 5 gives 1 (WEST).
        int i = index % values().length;
        return VALUES[i < 0 ? i + values().length : i];
    }

    /**
     * From SOUTH, getCCW wraps index -1 to EAST and getCW gives WEST; from EAST, getCW wraps 4
     * back to SOUTH.
     */
    public EnumDirectionSWNE getCCW() {return getFront(this.index - 1);}
    public EnumDirectionSWNE getCW() {return getFront(this.index + 1);}
    public EnumDirectionSWNE getOpposite() {return getFront(this.opposite);}

    public static EnumDirectionSWNE fromAngle(double angle)
    {
        // Normalises into 0 up to 360 first, so -100 becomes 260.
        angle = angle % 360.0D;
        if (angle < 0.0D)
        {
            angle += 360.0D;
        }

        // The argument is angle / 90 plus 0.5, about 3.39 for 260, and the & 3 mask keeps whatever
        // integer comes back within 0..3.
        return getFront((MathHelper.func_76128_c((angle * 4.0D / 360.0D) + 0.5D) & 3));
    }

    /**
     * Gets the named Facing
     */
    @Nullable
    public static EnumDirectionSWNE byName(@Nullable String name)
    {
        return name == null ? null : NAME_LOOKUP.get(name.toLowerCase());
    }

    /**
     * Gets the named Facing, falling back to SOUTH
     */
    public static EnumDirectionSWNE byNameSafely(@Nullable String name)
    {
        // Unlike byName, both null and an unknown name yield SOUTH, so callers never receive null.
        return name == null ? EnumDirectionSWNE.SOUTH : NAME_LOOKUP.getOrDefault(name.toLowerCase(), EnumDirectionSWNE.SOUTH);
    }
}
