package net.valnelix.row.track.util;

import com.sun.javafx.geom.Vec3f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.valnelix.row.common.Config;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Generates the track geometries: sleepers, rails and spikes.
 */
public class UtilTrackGeometry
{
    /**
     * Generates a list of sleepers, from an entire tile.
     *
     * @param railway   the corresponding railway
     * @param shape     the corresponding tile shape
     * @param scalarA   either the tile length, circular distance or non-circular height
     * @param scalarB   circular height; only used in slopes and circular/switches
     * @param mirrored  the mirrored flag
     * @param generator the random generator
     */
    public static List<Pair<PieceProperty, Integer>> getSleepers(EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored, Random generator)
    {
        // Shapes not listed here yield Collections.emptyList(), which is immutable, so callers
        // must not add to the returned list. For CIRCULAR and the switches scalarB is read as an
        // EnumDiagonal ordinal, for SLOPE_STRAIGHT as the raise.
        switch (shape)
        {
            case STRAIGHT:
                return getSleepersStraight(railway, scalarA, generator);
            case DIAGONAL:
                return getSleepersDiagonal(railway, scalarA, generator);
            case CIRCULAR:
                return getSleepersCircular(railway, scalarA, scalarB, mirrored, generator);
            case SLOPE_STRAIGHT:
                return getSleepersSlopeStraight(railway, scalarA, scalarB, generator);
            case SWITCH_CIRCULAR:
                return getSleepersSwitchCircular(railway, scalarA, scalarB, mirrored, generator);
            case SWITCH_WYE:
                return getSleepersSwitchWye(railway, scalarA, scalarB, generator);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Generates a list of left/right rails, from an entire tile.
     *
     * @param railway  the corresponding railway
     * @param shape    the corresponding tile shape
     * @param scalarA  either the tile length, circular distance or non-circular height
     * @param scalarB  circular height; only used in slopes and circular/switches
     * @param mirrored the mirrored flag
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRails(EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored)
    {
        switch (shape)
        {
            case STRAIGHT:
                return getRailsStraight(railway, scalarA);
            case DIAGONAL:
                return getRailsDiagonal(railway, scalarA);
            case CIRCULAR:
                return getRailsCircular(railway, scalarA, scalarB, mirrored);
            case SLOPE_STRAIGHT:
                return getRailsSlopeStraight(railway, scalarA, scalarB, shape);
            case SWITCH_CIRCULAR:
                return getRailsSwitchCircular(railway, scalarA, scalarB, mirrored);
            case SWITCH_WYE:
                return getRailsSwitchWye(railway, scalarA, scalarB);
            default:
                // Both sides are immutable empty lists, so a caller that appends to either side of
                // an unhandled shape would throw.
                return Pair.of(Collections.emptyList(), Collections.emptyList());
        }
    }

    /**
     * Generates some spikes in the sleeper-rail junctions.
     */
    public static List<PieceProperty> generateSpikes(List<Pair<PieceProperty, Integer>> sleepers, Pair<List<PieceProperty>, List<PieceProperty>> rails)
    {
        ArrayList<PieceProperty> result = new ArrayList<>();

        // When spikes are disabled the result stays an empty, mutable list rather than null.
        if (!Config.generateSpikes)
            return result;

        // sleeper test
        ArrayList<PieceProperty> railsUnited = new ArrayList<>();
        railsUnited.addAll(rails.getLeft());
        railsUnited.addAll(rails.getRight());

        for (Pair<PieceProperty, Integer> pair : sleepers)
        {
            PieceProperty s = pair.getLeft();
            Vec3f raised = s.getNormal();
            raised.mul(0.1875f);
            raised.add(s.getPos());
        }

        // ray tracing
        for (PieceProperty r : railsUnited)
        {
            for (Pair<PieceProperty, Integer> pair : sleepers)
            {
                PieceProperty s = pair.getLeft();
                // The sleeper width is stored in sixteenths of a block; dividing by 16 gives its
                // length in blocks, e.g. 24 gives 1.5.
                float length = pair.getRight() / 16f;

                Vec3f offset = s.getPos();
                Vec3f crossSleeper = new Vec3f();
                Vec3f crossRail = new Vec3f();
                Vec3f numerator = new Vec3f();
                Vec3f denominator = new Vec3f();
                offset.sub(r.getPos());
                Vec3f railNormal = r.getNormal();
                Vec3f sleeperNormal = s.getNormal();

                // |sleeperNormal X (RP-SP)| / |sleeperNormal X railNormal|
                crossSleeper.cross(sleeperNormal, offset);
                crossRail.cross(sleeperNormal, railNormal);

                // A zero crossRail means rail and sleeper are parallel, so there is no crossing
                // point. A zero crossSleeper means the rail origin already lies on the sleeper
                // line. Both cases add no spike.
                if (crossSleeper.length() > 0 && crossRail.length() > 0)
                {
                    // geometrical normal projection
                    Vec3f pos = r.getPos();
                    numerator.cross(sleeperNormal, offset);
                    denominator.cross(sleeperNormal, railNormal);
                    // The rail direction is scaled by |S x (SP - RP)| / |S x R|, the distance
                    // along the rail from its origin to where it crosses the sleeper line.
                    railNormal.mul(numerator.length() / denominator.length());

                    // The distance is negative when the crossing lies behind the rail origin,
                    // that is when the two cross products point opposite ways.
                    if (crossSleeper.dot(crossRail) < 0)
                        railNormal.mul(-1);

                    pos.add(railNormal);

                    // Squared distances avoid a square root. The spike must lie within 0.25 of the
                    // rail piece origin (0.0625 = 0.25²) and within half the sleeper length of the
                    // sleeper centre; a 1.5-block sleeper gives limSS = 0.5625.
                    float distRSsq = (r.getPX() - pos.x) * (r.getPX() - pos.x) + (r.getPY() - pos.y) * (r.getPY() - pos.y) + (r.getPZ() - pos.z) * (r.getPZ() - pos.z);
                    float distSSsq = (s.getPX() - pos.x) * (s.getPX() - pos.x) + (s.getPY() - pos.y) * (s.getPY() - pos.y) + (s.getPZ() - pos.z) * (s.getPZ() - pos.z);
                    float limRS = 0.0625f;
                    float limSS = length * length / 4f;

                    if (distRSsq < limRS && distSSsq < limSS)
                    {
                        // TODO roll?
                        result.add(PieceProperty.byPosAndAngles(pos.x, pos.y, pos.z, r.getAzimuth(), r.getPitch(), 0));
                    }
                }
            }
        }

        return result;
    }

    /*
     * straight tiles
     */

    /**
     * Returns a list of sleepers, from an entire straight tile.
     *
     * @param railway the corresponding railway
     * @param length  the tile length
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersStraight(EnumRailway railway, int length, Random generator)
    {
        // The new list is filled and returned by addSleepersFromTo, covering the tile from 0 to
        // length.
        return addSleepersFromTo(new ArrayList<Pair<PieceProperty, Integer>>(), railway, 0f, length, generator);
    }

    /**
     * Returns a list of left/right rails, from an entire straight tile.
     *
     * @param railway the corresponding railway
     * @param length  the tile length
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsStraight(EnumRailway railway, float length)
    {
        float railLength = 0.5f;
        // rails counts 0.5-block pieces, rounded; the loop below places rails + 1 pieces so that
        // both ends get one.
        int rails = Math.round(length / railLength); // each 0.5f
        // Scale stretches each piece so that the pieces together span the length plus 2%. Length 3
        // gives 6 pieces at scale 1.02. Length 2.2 gives 4 pieces (4.4 rounds down) at 1.02 * 2.2
        // / 2 = 1.122.
        float scale = 1.02f * length / (rails * railLength);
        // Offset from the track axis to the rail core: half the gauge plus half the rail head. Arc
        // rails use the same offset.
        float g = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;

        ArrayList<PieceProperty> left = new ArrayList<>();
        ArrayList<PieceProperty> right = new ArrayList<>();
        for (int i = 0; i <= rails; i++)
        {
            float axial = -0.5f + i * railLength;
            left.add(new PieceProperty(g, 0, axial, 1, 1, scale, 0, 0, 0));
            right.add(new PieceProperty(-g, 0, axial, 1, 1, scale, 0, 0, 0));
        }

        return Pair.of(left, right);
    }

    /*
     * diagonal tiles
     */

    /**
     * Returns a list of sleepers, from an entire diagonal tile.
     *
     * @param railway the corresponding railway
     * @param scalar  the tile length
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersDiagonal(EnumRailway railway, int scalar, Random generator)
    {
        // A diagonal tile runs corner to corner, so its length is scalar * √2. The path starts at
        // -√2/2 (-0.707106).
        float length = scalar * 1.414213f;
        // getDensity() is per 1000 length units: density 1500 on 1 block gives round(1.5) = 2
        // sleepers. A result of 0 makes gap infinite, but the loop then never runs.
        int sleepers = Math.round(length * railway.getDensity() / 1000f);
        float gap = length / sleepers;

        List<Pair<PieceProperty, Integer>> result = new ArrayList<>();
        for (int i = 0; i < sleepers; i++)
        {
            // Each jitter is uniform in [-tol, tol). The generator is seeded from the block
            // position, so adding, removing or reordering nextFloat() calls shifts every later
            // sleeper of the tile.
            float transverse = railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float axial = -0.707106f + gap * (i + 0.5f) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float angular = -45f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            float m = (float) Math.cos(ANGLE45);
            // Rotates the (axial, transverse) pair by 45° into x/z. Diagonal sleepers use a fixed
            // width of 24, not railway.getSleeperWidth().
            result.add(Pair.of(PieceProperty.byPosAndAngles(-(axial + transverse) * m, 0, (axial - transverse) * m, angular, 0, 0), 24));
        }

        return result;
    }

    /**
     * Returns a list of left/right rails, from an entire diagonal tile.
     *
     * @param railway the corresponding railway
     * @param scalar  the tile length
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsDiagonal(EnumRailway railway, int scalar)
    {
        float length = scalar * 1.414213f;
        float railLength = 0.5f;
        int rails = Math.round(length / railLength); // each 0.5f
        float scale = 1.02f * length / (rails * railLength);
        float transverse = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;
        float m = (float) Math.cos(ANGLE45);

        ArrayList<PieceProperty> left = new ArrayList<>();
        ArrayList<PieceProperty> right = new ArrayList<>();
        for (int i = 0; i <= rails; i++)
        {
            // Unlike getRailsStraight, the piece spacing here is multiplied by scale.
            float axial = -0.707106f + i * railLength * scale;

            left.add(new PieceProperty(-(axial - transverse) * m, 0, (axial + transverse) * m, 1, 1, scale, 45, 0, 0));
            right.add(new PieceProperty(-(axial + transverse) * m, 0, (axial - transverse) * m, 1, 1, scale, 45, 0, 0));
        }

        return Pair.of(left, right);
    }

    /*
     * circular tiles
     */

    /**
     * Returns a list of sleepers, from an entire circular tile.
     *
     * @param railway  the corresponding railway
     * @param s        the block number
     * @param base     the EnumDiagonal ordinal of the tangential angle
     * @param mirrored the mirrored flag
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersCircular(EnumRailway railway, float s, int base, boolean mirrored, Random generator)
    {
        // take the radian
        float radian = EnumDiagonal.byOrdinal(base).getRadian();

        // arc with height compensation; 0.5 of road width and 0.5 gap between rails
        Pair<Float, Float> params = getCircularParams(s + 0.5f, radian);
        // Arc length is angle times radius. Example: height 1.5 at 45° gives R ≈ 5.1213 and an arc
        // of about 4.022.
        float length = radian * params.getLeft();

        // ceil keeps at least one arc sleeper for any positive arc, whereas the straight part
        // below uses round and may get none.
        int sleepers = (int) Math.ceil(length * railway.getDensity() / 1000f);
        float ang = 0.999999f * radian / sleepers;

        List<Pair<PieceProperty, Integer>> result = new ArrayList<>();
        for (int i = 0; i < sleepers; i++)
        {
            // The arc starts at x = 0 and, for positive angles, bends towards -x, or +x when
            // mirrored. Sleepers sit at the centre of each angular step.
            float sx = (float) (params.getLeft() * (Math.cos((i + 0.5f) * ang) - 1) * (mirrored ? -1 : 1)) + railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sz = -0.5f + params.getRight() + (float) (params.getLeft() * Math.sin((i + 0.5f) * ang)) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float sa = (float) Math.toDegrees((i + 0.5f) * ang) * (mirrored ? -1 : 1) + 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            result.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0f, sz, sa, 0f, 0f), railway.getSleeperWidth()));
        }

        // straight initial path
        length = params.getRight() - 0f;
        sleepers = Math.round(length * railway.getDensity() / 1000f);
        float gap = length / sleepers;
        for (int i = 0; i < sleepers; i++)
        {
            float sx = 0f + railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sz = -0.5f + gap * (i + 0.5f) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float sa = 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            result.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0f, sz, sa, 0f, 0f), railway.getSleeperWidth()));
        }

        return result;
    }

    /**
     * Returns a list of left/right rails, from an entire circular tile.
     *
     * @param railway  the corresponding railway
     * @param s        the block number
     * @param base     the EnumDiagonal ordinal of the tangential angle
     * @param mirrored the mirrored flag
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsCircular(EnumRailway railway, float s, int base, boolean mirrored)
    {
        // take the radian
        float radian = EnumDiagonal.byOrdinal(base).getRadian();

        return Pair.of(addArcRailLeft(new ArrayList<PieceProperty>(), railway, s, radian, mirrored), addArcRailRight(new ArrayList<PieceProperty>(), railway, s, radian, mirrored));
    }

    /*
     * slope tiles
     */

    /**
     * Returns a list of sleepers, from an entire straight slope tile.
     *
     * @param railway the corresponding railway
     * @param length  the tile length
     * @param raise   the bank height
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersSlopeStraight(EnumRailway railway, int length, float raise, Random generator)
    {
        List<Pair<PieceProperty, Integer>> result = new ArrayList<>();

        float c = 0.5f * length;
        float a = 0.5f * raise;
        // Radius of the circle tangent to the level track that passes through the half-length
        // point at half the raise. c = 2, a = 0.5 gives r = 4.25.
        float r = (c * c + a * a) / (2 * a);
        float chord = (float) Math.hypot(c, a);
        // Angle subtended by the chord from the start to the half-length point; it equals 2 *
        // atan(a / c).
        float angle = (float) (2 * Math.asin(chord / 2 / r));
        float arc = angle * r;
        int sleepers = Math.round(arc * railway.getDensity() / 1000f);
        float ang = angle / sleepers;

        // Rails use the same ±0.3125 radius offsets (r + 0.3125 rising, r - 0.3125 falling) in
        // getRailsSlopeStraightUpward/Downward.
        float rad = r + 0.3125f;
        float rad2 = r - 0.3125f;
        for (int i = 1; i <= sleepers; i++)
        {
            // jitter the angle by half of the axial tolerance
            float a2 = (float) (ang * i + Math.toRadians(0.5f * railway.getTolAxial() * (generator.nextFloat() * 2f - 1f)));
            float sx = railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sy = (float) (rad * (1 - Math.cos(a2)));
            float sz = (float) (-0.5 + rad * Math.sin(a2));
            float sa = 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            result.add(Pair.of(PieceProperty.byPosAndAngles(sx, sy, sz, sa, 0, (float) Math.toDegrees(a2)), 24));

            // Both copies of the last sleeper would land at the crest. The first half's last one
            // is kept and its mirror skipped.
            if (i < sleepers)
            {
                sx = railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
                sy = (float) (rad2 * (1 - Math.cos(a2)));
                sz = (float) (-0.5 + rad2 * Math.sin(a2));
                sa = 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
                // Point-mirror of the rising half about the tile centre: height 2a - sy and axial
                // length - sz - 1.
                result.add(Pair.of(PieceProperty.byPosAndAngles(sx, 2 * a - sy, length - sz - 1, sa, 0, (float) Math.toDegrees(a2)), 24));
            }
        }

        return result;
    }

    /**
     * Returns a list of left/right rails, from an entire straight slope tile.
     *
     * @param railway the corresponding railway
     * @param length  the tile length
     * @param raise   the bank height
     * @param shape   the corresponding tile shape
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsSlopeStraight(EnumRailway railway, int length, int raise, EnumTrackShape shape)
    {
        if (shape == EnumTrackShape.SLOPE_STRAIGHT)
        {
            // Each half spans half the length and half the raise. The first half rises from level
            // and the second half levels out at the full raise.
            Pair<List<PieceProperty>, List<PieceProperty>> before = getRailsSlopeStraightUpward(railway, length / 2f, 0.5f * raise, 0);
            Pair<List<PieceProperty>, List<PieceProperty>> after = getRailsSlopeStraightDownward(railway, length / 2f, 0.5f * raise, length / 2f);
            // The last upward piece and the first downward piece both sit at the crest, so one is
            // dropped before joining. This needs at least one piece in each half.
            before.getLeft().remove(before.getLeft().size() - 1);
            before.getRight().remove(before.getRight().size() - 1);
            before.getLeft().addAll(after.getLeft());
            before.getRight().addAll(after.getRight());

            return before;
        }

        // Any shape other than SLOPE_STRAIGHT gets two immutable empty lists.
        return Pair.of(Collections.emptyList(), Collections.emptyList());
    }

    /**
     * pre shifts the whole half along the axis. The pieces start level at height 0 and rise along
     * a circle of radius getSlopeRadius + 0.3125.
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsSlopeStraightUpward(EnumRailway railway, float length, float raise, float pre)
    {
        float r = getSlopeRadius(length, raise);
        // Angle swept by the tangent circle from (0, 0) to (length, raise). Example: length 2,
        // raise 0.5 gives about 0.490 rad.
        float angle = (float) (2 * Math.atan2(raise, length));
        int rails = Math.round(angle * r / 0.5f);
        float g = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;
        float a = angle / rails;
        // Same stretch idea as getRailsStraight, with a 9% overlap on the 0.5-block pieces.
        float scale = 1.09f * angle * r / (rails * 0.5f);

        ArrayList<PieceProperty> left = new ArrayList<>();
        ArrayList<PieceProperty> right = new ArrayList<>();
        r = r + 0.3125f;
        for (int i = 0; i <= rails; i++)
        {
            // The pitch is taken at the middle of each step ((i + 0.5) * a), so a piece lies along
            // its chord rather than at its start point.
            left.add(new PieceProperty(g, (float) (r * (1 - Math.cos(a * i))), (float) (pre - 0.5f + r * Math.sin(a * i)), 1, 1, scale, 0, -(float) Math.toDegrees(a * (i + 0.5f)), 0));
            right.add(new PieceProperty(-g, (float) (r * (1 - Math.cos(a * i))), (float) (pre - 0.5f + r * Math.sin(a * i)), 1, 1, scale, 0, -(float) Math.toDegrees(a * (i + 0.5f)), 0));
        }

        return Pair.of(left, right);
    }

    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsSlopeStraightDownward(EnumRailway railway, float length, float raise, float pre)
    {
        float r = getSlopeRadius(length, raise);
        // Chord form of the same angle: 2 * asin(hypot(L, R) / 2r) equals 2 * atan2(R, L) when r =
        // (L² + R²) / 2R.
        float angle = (float) (2 * Math.asin(Math.hypot(length, raise) / 2 / r));
        int rails = Math.round(angle * r / 0.5f);
        float g = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;
        float a = angle / rails;
        float scale = 1.09f * angle * r / (rails * 0.5f);

        ArrayList<PieceProperty> left = new ArrayList<>();
        ArrayList<PieceProperty> right = new ArrayList<>();
        r = r - 0.3125f;
        // Pieces are emitted from the crest down to i = 0. At i = 0 the piece sits at height 2 *
        // raise, which is the full bank since raise here is half of it, at the far end of the
        // tile.
        for (int i = rails; i >= 0; i--)
        {
            left.add(new PieceProperty(g, (float) (2 * raise + r * (Math.cos(a * i) - 1)), (float) (pre + length - 0.5f - r * Math.sin(a * i)), 1, 1, scale, 0, -(float) Math.toDegrees(a * (i - 0.5f)), 0));
            right.add(new PieceProperty(-g, (float) (2 * raise + r * (Math.cos(a * i) - 1)), (float) (pre + length - 0.5f - r * Math.sin(a * i)), 1, 1, scale, 0, -(float) Math.toDegrees(a * (i - 0.5f)), 0));
        }

        return Pair.of(left, right);
    }

    /*
     * loop tiles
     */

    /**
     * Returns a list of sleepers, from an entire loop tile.
     *
     * @param railway  the corresponding railway
     * @param s        the block number
     * @param base     the EnumDiagonal ordinal of the tangential angle
     * @param mirrored the mirrored flag
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersSwitchCircular(EnumRailway railway, float s, int base, boolean mirrored, Random generator)
    {
        ArrayList<Pair<PieceProperty, Integer>> result = new ArrayList<>();
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        // s + 0.5 is the height passed to every circular helper in this class, as in
        // getSleepersCircular.
        float pointer = getSwitchPointerSleeper(railway, s + 0.5f, radian);

        // The pointer sleeper is placed exactly, without jitter, and the straight run below stops
        // 0.25 before it.
        result.add(Pair.of(PieceProperty.byPosAndAngles(0, 0, -0.5f + pointer, 90, 0, 0), 24));
        addSleepersFromTo(result, railway, 0, pointer - 0.25f, generator);
        float x = getSwitchCrossSleeperHeight(railway, s + 0.5f, radian);
        float H = getSwitchCircularHeight(railway, s + 0.5f, radian);
        addSleepersFromTo(result, railway, x, H, generator);
        float r = getCircularRadius(s + 0.5f, radian);
        float h = getCircularGap(s + 0.5f, radian);
        float angx = getSwitchCrossSleeperAngle(railway, s + 0.5f, radian);
        // Plain arc sleepers run from angx up to the tile's full radian.
        addSleepersFromAngle(result, railway, s, base, angx, mirrored, generator);
        float angy = getSwitchCrossSleeperAngle2(railway, s + 0.5f, radian);
        float length = (angx - angy) * r;
        int sleepers = Math.round(length * railway.getDensity() / 1000f);
        // Between angy and angx one long sleeper carries both the straight and the curved track.
        // The 0.99 factor shrinks the step by 1% so the last one stays short of angx.
        float ang = 0.99f * (angx - angy) / sleepers;

        for (int i = 0; i < sleepers; i++)
        {
            float beta = (i + 0.5f) * ang + angy;
            float c = (float) (r * (1 - Math.cos(beta)));
            // c is the lateral gap between the arc and the straight track. c * 16 sixteenths is
            // rounded to an even count and added to the base 24: c = 0.3 gives round(2.4) * 2 + 24
            // = 28.
            int l = Math.round(c * 8f) * 2 + 24;

            // Adding c / 2 centres the long sleeper between the two tracks.
            float sx = (float) ((r *  (Math.cos(beta) - 1) + c / 2f) * (mirrored ? -1 : 1))  + railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sz = -0.5f + h + (float) (r * Math.sin(beta)) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float sa = (float) Math.toDegrees((i + 0.5f) * ang / 2f + angy) * (mirrored ? -1 : 1) + 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            result.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0, sz, sa, 0, 0), l));
        }

        return result;
    }

    /**
     * Returns a list of left/right rails, from an entire loop tile.
     *
     * @param railway  the corresponding railway
     * @param s        the block number
     * @param base     the EnumDiagonal ordinal of the tangential angle
     * @param mirrored the mirrored flag
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsSwitchCircular(EnumRailway railway, float s, int base, boolean mirrored)
    {
        ArrayList<PieceProperty> right = new ArrayList<>();
        ArrayList<PieceProperty> left = new ArrayList<>();
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        float railLength = 0.5f;

        float h = getCircularGap(s + 0.5f, radian);

        if (!mirrored)
        {
            // Unmirrored, the left rail runs straight through the whole switch height. The right
            // rail goes straight only from the crossing height x, then follows the full arc.
            int rails = Math.round(getSwitchCircularHeight(railway, s + 0.5f, radian) / railLength);
            float transverse = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;

            for (int i = 0; i < rails; i++)
                left.add(PieceProperty.byPosAndAngles(transverse, 0, -0.5f + i * railLength, 0, 0, 0));

            float H = getSwitchCircularHeight(railway, s + 0.5f, radian);
            float x = getSwitchCrossRailHeight(railway, s + 0.5f, radian) + h;
            rails = Math.round((H - x) / railLength);
            // sc stretches the unjittered 0.5 pieces so that they fill H - x exactly, without
            // overlap.
            float sc = (H - x) / (rails * railLength);

            for (int i = 0; i < rails; i++)
                right.add(new PieceProperty(-transverse, 0, x - 0.5f + i * railLength * sc, 1,1, sc,0, 0, 0));

            addArcRailRight(right, railway, s, radian, false);
            // The other rail's arc begins only past the crossing angle, where it clears the
            // straight rail.
            addArcRailLeftFromAngle(left, railway, s, base, getSwitchCrossRailAngle(railway, s + 0.5f, radian));
        }
        else
        {
            // Mirrored case: the same layout with left and right swapped and the arc bending the
            // other way.
            int rails = Math.round(getSwitchCircularHeight(railway, s + 0.5f, radian) / railLength);
            float transverse = railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth() / 2f;

            for (int i = 0; i < rails; i++)
                right.add(PieceProperty.byPosAndAngles(-transverse, 0, -0.5f + i * railLength, 0, 0, 0));

            float H = getSwitchCircularHeight(railway, s + 0.5f, radian);
            float x = getSwitchCrossRailHeight(railway, s + 0.5f, radian) + h;
            rails = Math.round((H - x) / railLength);
            float sc = (H - x) / (rails * railLength);

            for (int i = 0; i < rails; i++)
                left.add(new PieceProperty(transverse, 0, x - 0.5f + i * railLength * sc, 1,1, sc,0, 0, 0));

            addArcRailLeft(left, railway, s, radian, true);
            addArcRailRightFromAngle(right, railway, s, base, getSwitchCrossRailAngle(railway, s + 0.5f, radian));
        }

        return Pair.of(left, right);
    }

    /**
     * Returns a list of sleepers, from a wye switch tile.
     *
     * @param railway the corresponding railway
     * @param s       the block number
     * @param base    the EnumDiagonal ordinal of the tangential angle
     */
    public static List<Pair<PieceProperty, Integer>> getSleepersSwitchWye(EnumRailway railway, float s, int base, Random generator)
    {
        ArrayList<Pair<PieceProperty, Integer>> result = new ArrayList<>();
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        float pointer = getSwitchPointerSleeper(railway, s + 0.5f, radian);
        result.add(Pair.of(PieceProperty.byPosAndAngles(0, 0, -0.5f + pointer, 90, 0, 0), 24));
        addSleepersFromTo(result, railway, 0, pointer - 0.25f, generator);
        float angleSiding = getSwitchWyeCrossSleeperAngle(railway, s + 0.5f, radian);
        // Both branches start their arc sleepers 5% past the cross sleeper angle, one unmirrored
        // and one mirrored.
        addSleepersFromAngle(result, railway, s, base, angleSiding * 1.05f, false, generator);
        addSleepersFromAngle(result, railway, s, base, angleSiding * 1.05f, true, generator);
        float r = getCircularRadius(s + 0.5f, radian);
        float rs = r - railway.getSleeperWidth() / 2f / 16f;
        float h = getCircularGap(s + 0.5f, radian);
        float angleTo = getSwitchWyeCrossSleeperAngle2(railway, s + 0.5f, radian);
        float length = (r + 0 * railway.getSleeperWidth() / 2f / 16f) * (float) Math.sin(angleTo) - pointer + h;
        int sleepers = Math.round(length * railway.getDensity() / 1000f);
        float gap = length / sleepers;

        // straight path
        for (int i = 0; i < sleepers; i++)
        {
            float height = gap * (i + 0.5f) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            // asin needs (pointer - h + height) <= rs; otherwise angt and the width below are NaN.
            float angt = (float) Math.asin((pointer - h + height) / rs);
            float ct = rs * (float) Math.cos(angt);
            float c = rs - ct;
            // Both branches diverge by c, so the sleeper widens by 2c blocks, i.e. c * 32
            // sixteenths rounded to even: c = 0.25 gives 32.
            int l = Math.round(c * 16f) * 2 + 24;

            float sx = railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sz = -0.5f + pointer + 0.25f + height;
            float sa = 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            result.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0, sz, sa, 0, 0), l));
        }

        return result;
    }

    /**
     * Returns a list of left/right rails, from a wye switch tile.
     *
     * @param railway the corresponding railway
     * @param s       the block number
     * @param base    the EnumDiagonal ordinal of the tangential angle
     */
    public static Pair<List<PieceProperty>, List<PieceProperty>> getRailsSwitchWye(EnumRailway railway, float s, int base)
    {
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        ArrayList<PieceProperty> left = addArcRailLeft(new ArrayList<PieceProperty>(), railway, s, radian, true);
        ArrayList<PieceProperty> right = addArcRailRight(new ArrayList<PieceProperty>(), railway, s, radian, false);
        // The last piece of each full arc is dropped before the second arc, from the cross rail
        // angle, is appended to the same list.
        left.remove(left.size() - 1);
        right.remove(right.size() - 1);

        float angle = getSwitchWyeCrossRailAngle(railway, s + 0.5f, radian);
        addArcRailLeftFromAngle(left, railway, s, base, angle);
        addArcRailRightFromAngle(right, railway, s, base, angle);


        return Pair.of(left, right);
    }

    /*
     * sleeper and rail adders
     */

    /**
     * Add and return the given sleeper list adding sleepers from "from" to "to"
     * @param list  the given sleeper list
     * @param railway   the corresponding railway
     * @param from  the start of the straight path
     * @param to    the end of the straight path
     * @param generator the random generator for the tolerances
     * @return  the given sleeper list
     */
    public static ArrayList<Pair<PieceProperty, Integer>> addSleepersFromTo(ArrayList<Pair<PieceProperty, Integer>> list, EnumRailway railway, float from, float to, Random generator)
    {
        // Empty or reversed ranges leave the list untouched. Otherwise sleepers are appended in
        // place, centred in equal gaps from "from" to "to".
        if (from >= to)
            return list;

        float length = to - from;
        int sleepers = Math.round(length * railway.getDensity() / 1000f);
        float gap = length / sleepers;

        for (int i = 0; i < sleepers; i++)
        {
            float sx = railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            // -0.5 puts path position 0 at the tile's start edge. All z values in this class share
            // that origin.
            float sz = -0.5f + from + gap * (i + 0.5f) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float sa = 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            list.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0, sz, sa, 0, 0), railway.getSleeperWidth()));
        }

        return list;
    }

    /**
     * Append and return the given sleeper list adding circular sleepers from the given angle
     * @return  the given sleeper list
     */
    public static ArrayList<Pair<PieceProperty, Integer>> addSleepersFromAngle(ArrayList<Pair<PieceProperty, Integer>> list, EnumRailway railway, float s, int base, float angx, boolean mirrored, Random generator)
    {
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        float r = getCircularRadius(s + 0.5f, radian);
        float h = getCircularGap(s + 0.5f, radian);

        // arc after circular
        float length = (radian - angx) * r;
        int sleepers = Math.round(length * railway.getDensity() / 1000f);
        // The 0.99 factor shrinks the angular step so the last sleeper stays short of radian.
        float ang = 0.99f * (radian - angx) / sleepers;
        for (int i = 0; i < sleepers; i++)
        {
            float sx = (float) (r * (Math.cos((i + 0.5f) * ang + angx) - 1) * (mirrored ? -1 : 1))+ railway.getTolTransverse() * (generator.nextFloat() * 2f - 1f);
            float sz = -0.5f + h + (float) (r * Math.sin((i + 0.5f) * ang + angx)) + railway.getTolAxial() * (generator.nextFloat() * 2f - 1f);
            float sa = (float) Math.toDegrees((i + 0.5f) * ang + angx) * (mirrored ? -1 : 1) + 90f + railway.getTolAngular() * (generator.nextFloat() * 2f - 1f);
            list.add(Pair.of(PieceProperty.byPosAndAngles(sx, 0, sz, sa, 0, 0), railway.getSleeperWidth()));
        }

        return list;
    }

    /**
     * Append and return the given rail list adding a left arc rail from the given angle
     * @param list  the given rail list
     * @param railway   the corresponding railway
     * @param s     the block number
     * @param base the EnumDiagonal ordinal of the tangential angle
     */
    public static ArrayList<PieceProperty> addArcRailLeftFromAngle(ArrayList<PieceProperty> list, EnumRailway railway, float s, int base, float ang)
    {
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        float railLength = 0.5f;
        float radiusAxial = getCircularRadius(s + 0.5f, radian);
        float h = getCircularGap(s + 0.5f, radian);
        float G = railway.getGauge().getWidth() / 2f; // distance from the center to the rail
        float r = railway.getRailProfile().getHeadWidth() / 2f; // distance from the center to rail core
        // For the outer rail the radius reaches the far edge of the head. Placing pieces at radius
        // - r puts the rail core at G + r from the track axis, matching the straight rails.
        float radius = radiusAxial + G + r * 2; // radius for the rail circle
        // Only the arc from ang to radian is laid. ang == radian gives zero rails and an infinite
        // scale.
        float length = (radian - ang) * radius;
        int rails = Math.round(length / railLength); // each 0.5f
        float angle = (radian - ang) / rails;
        float scale = 1.001f * length / (rails * railLength);

        // left
        for (int i = 0; i <= rails; i++)
        {
            // The circle is centred at x = -radiusAxial, so at angle 0 this rail sits at x = G +
            // r.
            float transverse = -radiusAxial + (radius - r) * (float) Math.cos(ang + i * angle);
            float axial = -0.5f + h + (radius - r) * (float) Math.sin(ang + i * angle);
            float azimuth = (float) Math.toDegrees(ang + (i + 0.5f) * angle);
            list.add(new PieceProperty(transverse, 0, axial, 1, 1, scale, azimuth, 0, 0));
        }

        return list;
    }

    /**
     * Append and return the given rail list adding a right arc rail from the given angle
     * @param list  the given rail list
     * @param railway   the corresponding railway
     * @param s     the block number
     * @param base the EnumDiagonal ordinal of the tangential angle
     */
    public static ArrayList<PieceProperty> addArcRailRightFromAngle(ArrayList<PieceProperty> list, EnumRailway railway, float s, int base, float ang)
    {
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        float railLength = 0.5f;
        float radiusAxial = getCircularRadius(s + 0.5f, radian);
        float h = getCircularGap(s + 0.5f, radian);
        float G = railway.getGauge().getWidth() / 2f; // distance from the center to the rail
        float r = railway.getRailProfile().getHeadWidth() / 2f; // distance from the center to rail core
        // Same outer radius as the left rail, but the circle is centred at +radiusAxial, so the
        // rail sits at x = -(G + r) and the azimuth turns the other way.
        float radius = radiusAxial + G + r * 2; // radius for the rail circle
        float length = (radian - ang) * radius;
        int rails = Math.round(length / railLength); // each 0.5f
        float angle = (radian - ang) / rails;
        float scale = 1.001f * length / (rails * railLength);

        // right
        for (int i = 0; i <= rails; i++)
        {
            float transverse = radiusAxial - (radius - r) * (float) Math.cos(ang + i * angle);
            float axial = -0.5f + h + (radius - r) * (float) Math.sin(ang + i * angle);
            float azimuth = -(float) Math.toDegrees(ang + (i + 0.5f) * angle);
            list.add(new PieceProperty(transverse, 0, axial, 1, 1, scale, azimuth, 0, 0));
        }

        return list;
    }

    /**
     * Append and return the given rail list adding a right arc rail
     * @param list  the given rail list
     * @param railway   the corresponding railway
     * @param s     the block number
     * @param arc the arc
     * @param mirrored  the mirrored flag
     */
    public static ArrayList<PieceProperty> addArcRailRight(ArrayList<PieceProperty> list, EnumRailway railway, float s, float arc, boolean mirrored)
    {
        float railLength = 0.5f;
        float radiusAxial = getCircularRadius(s + 0.5f, arc);
        float h = getCircularGap(s + 0.5f, arc);
        float G = railway.getGauge().getWidth() / 2f; // distance from the center to the rail
        float r = railway.getRailProfile().getHeadWidth() / 2f; // distance from the center to rail core
        // Unmirrored this rail is the inner one (radiusAxial - G, core at radiusAxial - G - r).
        // Mirrored it becomes the outer one, and the other branch below is used.
        float radius = mirrored ? radiusAxial + G + r * 2 : radiusAxial - G; // radius for the rail circle
        float length = arc * radius;
        int rails = Math.round(length / railLength); // each 0.5f
        float angle = arc / rails;
        float scale = 1.01f * length / (rails * railLength);

        if (!mirrored)
        {
            // left
            for (int i = 0; i <= rails; i++)
            {
                float transverse = -radiusAxial + (radius - r) * (float) Math.cos(i * angle);
                float axial = -0.5f + h + (radius - r) * (float) Math.sin(i * angle);
                float azimuth = (float) Math.toDegrees((i + 0.5f) * angle);
                list.add(new PieceProperty(transverse, 0, axial, 1, 1, scale, azimuth, 0, 0));
            }
        }
        else
        {
            // right
            for (int i = 0; i <= rails; i++)
            {
                float transverse = radiusAxial - (radius - r) * (float) Math.cos(i * angle);
                float axial = -0.5f + h + (radius - r) * (float) Math.sin(i * angle);
                float azimuth = -(float) Math.toDegrees((i + 0.5f) * angle);
                list.add(new PieceProperty(transverse, 0, axial, 1, 1, scale, azimuth, 0, 0));
            }
        }

        return list;
    }

    /**
     * Append and return the given rail list adding a left arc rail
     * @param list  the given rail list
     * @param railway   the corresponding railway
     * @param s     the block number
     * @param arc the arc
     * @param mirrored  the mirrored flag
     */
    public static ArrayList<PieceProperty> addArcRailLeft(ArrayList<PieceProperty> list, EnumRailway railway, float s, float arc, boolean mirrored)
    {
        float railLength = 0.5f;
        float radiusAxial = getCircularRadius(s + 0.5f, arc);
        float h = getCircularGap(s + 0.5f, arc);
        float G = railway.getGauge().getWidth() / 2f; // distance from the center to the rail
        float r = railway.getRailProfile().getHeadWidth() / 2f; // distance from the center to rail core
        // Mirroring swaps inner and outer radius. The loop below negates x and the azimuth, reflecting
        // the rail across the track axis.
        float radius = mirrored ? radiusAxial - G : radiusAxial + G + r * 2; // radius for the rail circle
        float length = arc * radius;
        int rails = Math.round(length / railLength); // each 0.5f
        float angle = arc / rails;
        float scale = 1.001f * length / (rails * railLength);

        // left
        for (int i = 0; i <= rails; i++)
        {
            float transverse = -radiusAxial + (radius - r) * (float) Math.cos(i * angle);
            float axial = -0.5f + h + (radius - r) * (float) Math.sin(i * angle);
            float azimuth = (mirrored ? -1 : 1) * (float) Math.toDegrees((i + 0.5f) * angle);
            list.add(new PieceProperty((mirrored ? -1 : 1) * transverse, 0, axial, 1, 1, scale, azimuth, 0, 0));
        }

        return list;
    }

    /*
     * sleeper functions
     */

    /**
     * Returns the wye switch cross sleeper angle to the rail from the point the two rails (inner and outer) approximated to the circular sleeper
     */
    public static float getSwitchWyeCrossSleeperAngle2(EnumRailway railway, float s, float alpha)
    {
        float a = getSwitchWyeCrossSleeperAngle(railway, s, alpha);
        float r = getCircularRadius(s, alpha);
        // 0.0625 is subtracted from the height at which the sleeper-widened circle reaches angle
        // a; atan then turns that height into an angle about the centre.
        float h = (r + railway.getSleeperWidth() / 2f / 16f) * (float) Math.sin(a) - 0.0625f;

        return (float) Math.atan(h / r);
    }

    /**
     * Returns the wye switch cross sleeper angle
     */
    public static float getSwitchWyeCrossSleeperAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha);
        float r = a + railway.getSleeperWidth() / 2f / 16f ;

        // Angle about the centre whose cosine is R / (R + half sleeper width). R ≈ 5.1213 with
        // width 24 gives acos(0.8723) ≈ 0.51 rad.
        return (float) Math.acos(a / r);
    }

    /**
     * Returns the wye switch cross rail angle to the center
     */
    public static float getSwitchWyeCrossRailAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha);
        float r = a + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();

        return (float) Math.acos(a / r);
    }

    /**
     * Returns the wye switch cross rail height centered to the inner rail axis
     */
    public static float getSwitchWyeCrossRailHeight(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha);
        float b = a + railway.getGauge().getWidth() / 2f;

        // Half-chord where a circle of radius b crosses a line at distance a from its centre:
        // sqrt(b² - a²). The same pattern recurs in the helpers below.
        return (float) Math.sqrt(b * b - a * a);
    }

    /**
     * Returns the wye switch cross rail height centered to the outer rail core center
     */
    public static float getSwitchWyeCrossRailHeight2(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha);
        float b = a + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();

        return (float) Math.sqrt(b * b - a * a);
    }

    /*
     * rail stuff for the wye blades
     */

    /**
     * Returns the horizontal distance from the inner rear sleeper core to the outer inner rear sleeper core.
     */
    public static float getSwitchWyeFrogWidth(EnumRailway railway, float s, float alpha)
    {
        float h = getSwitchWyeCrossRailHeight2(railway, s, alpha);
        float r = getCircularRadius(s, alpha);
        float rs = r + railway.getGauge().getWidth() / 2f;
        float a = (float) Math.asin(h / rs);
        float b = rs * (float) Math.cos(a);
        // rs * cos(asin(h / rs)) is how far the widened circle has come back towards the centre at
        // height h. Twice the remaining gap to r gives the full width across both branches.
        return 2 * (r - b);
    }

    /**
     * Returns the height from the blade axial origin to the blade pivot point.
     */
    public static float getSwitchWyeBladePivot(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) - 0.03125f;
        float b = a + railway.getGauge().getWidth() / 2f - 0.0625f;
        return (float) Math.sqrt(b * b - a * a);
    }

    /**
     * Returns the inner counter rail angle.
     */
    public static float getSwitchWyeCounterInAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getSwitchWyeBladePivot(railway, s, alpha);
        float r = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f - 0.0625f;
        return (float) Math.asin(a / r);
    }

    /**
     * Returns the outer core rail angle.
     */
    public static float getSwitchWyeCounterAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f - 0.0625f;
        float h = getSwitchWyeBladePivot(railway, s, alpha) + 0.25f;
        return (float) Math.asin(h / a);
    }

    /**
     * Returns the horizontal wye goose plate width from the inner rear sleeper core to the outer rear inner core
     */
    public static float getSwitchWyePlateWidth(EnumRailway railway, float s, float alpha)
    {
        float ang = getSwitchWyeCounterInAngle(railway, s, alpha);
        // 1f * 10f / 12.5f is 0.8, so the pivot height is extended by 0.8 * cos(ang).
        float h = getSwitchWyeBladePivot(railway, s, alpha) + 1f * 10f / 12.5f * (float) Math.cos(ang);
        float r = getCircularRadius(s, alpha);
        float rs = r + railway.getGauge().getWidth() / 2f - 0.271875f;
        float a = (float) Math.asin(h / rs);
        float b = rs * (float) Math.cos(a);
        return 2 * (r - b);
    }

    /*
     * blades stuff
     */

    /**
     * Returns the blade twist angle in radians around the rail core (flange) at the tip connection point.
     */
    public static float getSwitchBladeAngleWye(EnumRailway railway, float s, float alpha)
    {
        float r = getCircularRadius(s, alpha);
        float a = r + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();
        float h = getSwitchWyeBladePivot(railway, s, alpha) - getSwitchBladeHeight(railway, s, alpha) - 17f / 16f * getSwitchBladeScaleWye(s, ANGLE45);
        float w = railway.getGauge().getWidth() / 2f - 0.015625f;
        float b = (float) Math.sqrt(h * h + w * w) / 2; // vertical + horizontal gaps
        // 2 * asin(b / a) is the angle about the centre subtended by a chord of length 2b on a
        // circle of radius a.
        return (float) Math.asin(b / a) * 2;
    }

    /**
     * Returns the blade twist initial angle to the rail.
     */
    public static float getSwitchBladeInitialAngleWye(EnumRailway railway, float s, float alpha)
    {
        float h = getSwitchWyeBladePivot(railway, s, alpha) - getSwitchBladeHeight(railway, s, alpha) - 17f / 16f * getSwitchBladeScaleWye(s, ANGLE45);
        float w = railway.getGauge().getWidth() / 2f - 0.015625f;
        float b = (float) Math.sqrt(h * h + w * w); // vertical + horizontal gaps
        // Angle between the blade's straight run and its hypotenuse across the vertical gap h and
        // the horizontal gap w.
        return (float) Math.asin(w / b);
    }

    /**
     * Returns the blade scale.
     */
    public static float getSwitchBladeScaleWye(float s, float alpha)
    {
        float r = getCircularRadius(s, alpha);
        // Linear in the radius: 0.7 at r = 15.363, 0.95 at twice that.
        return 0.7f + 0.25f * (r - 15.363f) / 15.363f;
    }

    /**
     * Returns the blade twist at the tip connection point.
     */
    public static float getSwitchBladeTwistWye(float s, float alpha)
    {
        float r = getCircularRadius(s, alpha);
        // Linear in the radius: 1.8 at r = 51.213, falling by 2.4 per further 51.213 and reaching
        // 0 near r = 89.6.
        return 1.8f - 2.4f * (r - 51.213f) / 51.213f; // TODO check for 3x3
    }

    /**
     * π/4 ≈ 0.7854; its cosine is the 0.707106 factor used by the diagonal helpers.
     */
    public static final float ANGLE45 = (float) Math.toRadians(45);

    /**
     * Radius of a circle tangent to level ground at the origin that passes through (length,
     * raise). raise = 0 divides by zero. abs keeps the result positive for negative raise.
     */
    public static float getSlopeRadius(float length, float raise)
    { return Math.abs((length * length + raise * raise) / (2 * raise)); }


    /*
     * auxiliary functions
     */

    public static EnumRailway getRailway(World world, BlockPos pos)
    {
        // Every state is expanded through blockTrackSWNE. If no extended state comes back,
        // RW750REGULAR is returned.
        IBlockState blockState = world.func_180495_p(pos);
        IBlockState tryState = RoWTracks.blockTrackSWNE.getExtendedState(blockState, world, pos);
        if (!(tryState instanceof IExtendedBlockState))
            return EnumRailway.RW750REGULAR;
        IExtendedBlockState exState = (IExtendedBlockState) tryState;
        return exState.getValue(BlockTrackBase.railway);
    }

    public static Random getGenerator(int seed)
    { return new Random(seed); }

    public static Random getGenerator(BlockPos pos)
    { return new Random(getSeed(pos)); }

    /**
     * Each coordinate is reduced mod 16, so the layout repeats every 16 blocks. Java's % keeps the
     * sign, so negative coordinates give -15..0. (17, 64, -3) gives 10000 + 0 - 3 = 9997.
     */
    public static int getSeed(BlockPos pos)
    { return (pos.func_177958_n() % 16) * 10000 + (pos.func_177956_o() % 16) * 100 + pos.func_177952_p() % 16; }

    /*
     * switch functions
     */

    /**
     * Returns the translation of the switch to reach the pivot point in height units
     */
    public static float getSwitchBladeStraightPivot(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f - 0.0625f;
        float b = getCircularRadius(s, alpha) - railway.getGauge().getWidth() / 2f;
        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the switch blade length in height units.
     */
    public static float getSwitchBladeLength(EnumRailway railway, float s, float alpha)
    {
        // alpha is not used here; all three terms are taken at ANGLE45.
        return getSwitchBladeStraightPivot(railway, s, ANGLE45) - getSwitchBladeHeight(railway, s, ANGLE45) - getSwitchBladeScale(s, ANGLE45) * 17f / 16f;
    }

    /**
     * Returns the switch blade scale in height units
     */
    public static float getSwitchBladeScale(float s, float alpha)
    {
        float r = getCircularRadius(s, alpha);
        // Equals 1 at r = 15.363 and grows by 0.4 for each further 15.363 of radius.
        return 1 + 0.4f * (r - 15.363f) / 15.363f;
    }

    /**
     * Returns the twist towards the switch pivot.
     */
    public static float getSwitchBladeCurvePivot(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();
        float b = getCircularRadius(s, alpha) - (railway.getGauge().getWidth() / 2f - 0.1875f);
        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the blade angle in radians around the rail core (flange) at the tip connection point.
     */
    public static float getSwitchBladeAngle(EnumRailway railway, float s, float alpha)
    {
        float r = getCircularRadius(s, alpha);
        float a = r + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();
        float h = getSwitchBladeCurvePivot(railway, s, alpha) - getSwitchBladeHeight(railway, s, alpha) - 1.436f * getSwitchBladeScale(s, ANGLE45);
        float w = railway.getGauge().getWidth() - 0.1875f - 0.057f;
        float b = (float) Math.sqrt(h * h + w * w) / 2; // vertical + horizontal gaps
        return (float) Math.asin(b / a) * 2;
    }

    /**
     * Returns the blade initial angle to the rail.
     */
    public static float getSwitchBladeInitialAngle(EnumRailway railway, float s, float alpha)
    {
        float h = getSwitchBladeCurvePivot(railway, s, alpha) - getSwitchBladeHeight(railway, s, alpha) - 1.436f * getSwitchBladeScale(s, ANGLE45);
        float w = railway.getGauge().getWidth() - 0.1875f - 0.057f;
        float b = (float) Math.sqrt(h * h + w * w);
        return (float) Math.asin(w / b);
    }

    /**
     * Returns the switch cross sleeper height in blocks in the loop cross
     * TODO review for 3x3
     */
    public static int getSwitchCircularHeight(EnumRailway railway, float s, float alpha)
    {
        float a = getSwitchCrossSleeperHeight(railway, s, alpha);
        // Rounded up to whole blocks after adding 0.25, so a cross height of 4.08 gives 5.
        return (int) Math.ceil(a + 0.25f);
    }

    /**
     * Returns the block index of the switch pointer
     */
    public static int getSwitchPointerBlock(EnumRailway railway, float s, float alpha)
    { return (int) getSwitchPointerHeight(railway, s, alpha); }

    public static float getSwitchPointerSleeper(EnumRailway railway, float s, float alpha)
    {
        float height = getSwitchPointerHeight(railway, s, alpha);
        // For non-negative heights, offset is the distance from the middle of the pointer's block.
        float offset = height - ((int) height + 0.5f);

        // Moves 0.25 towards the block middle: 2.8 becomes 2.55 and 2.1 becomes 2.35.
        return height + (offset > 0 ? -1 : 1) * 0.25f;
    }

    public static float getSwitchPointerHeight(EnumRailway railway, float s, float alpha)
    { return getCircularGap(s, alpha) + getSwitchBladeHeight(railway, s, alpha) + 0.0625f; }

    /**
     * Returns the height from the blade origin in the horizontal axial axis to the switch pivot point.
     */
    public static float getSwitchBladeHeight(EnumRailway railway, float s, float alpha)
    {
        float r = getCircularRadius(s, alpha) - railway.getGauge().getWidth() / 2f;
        float w = r - 0.028125f;
        // Half-chord along the tangent where the inner rail's circle has moved 0.028125 sideways
        // from it.
        return (float) Math.sqrt(r * r - w * w);
    }

    /**
     * Returns the switch cross sleeper height at the point where the sleeper overlaps the sleeper
     * TODO review for 3x3
     */
    public static float getSwitchCrossSleeperHeight(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getSleeperWidth() / 16f / 2f + 0.0625f;
        float b = getCircularRadius(s, alpha) - railway.getSleeperWidth() / 16f / 2f - 0.0625f;
        // sqrt(a² - b²) = sqrt(2R * (width + 0.125)). With R ≈ 5.1213 and a 24 sleeper, a - b =
        // 1.625 gives sqrt(16.64) ≈ 4.08.
        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the switch cross sleeper initial angle to the circular path from the sleeper core
     * TODO review for 3x3
     */
    public static float getSwitchCrossSleeperAngle2(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getSleeperWidth() / 16f / 2f;
        float h = getSwitchPointerSleeper(railway, s, alpha) - getCircularGap(s, alpha) + 0.25f;

        // asin yields NaN when h exceeds a, i.e. when the pointer sleeper lies beyond the circle's
        // reach.
        return (float) Math.asin(h / a);
    }

    /**
     * Returns the switch cross sleeper initial angle to the circular path from the rail center
     * TODO review for 3x3
     */
    public static float getSwitchCrossSleeperAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getSleeperWidth() / 16f / 2f;
        float h = getSwitchCrossSleeperHeight(railway, s, alpha) - getCircularGap(s, alpha);

        return (float) Math.asin(h / a);
    }

    /**
     * Returns the switch counter rail angle to the path angle center
     */
    public static float getSwitchCounterAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f - 0.0625f;
        float h = getSwitchBladeStraightPivot(railway, s, alpha);

        return (float) Math.asin(h / a);
    }

    /**
     * Returns the switch cross rail angle to the center line
     */
    public static float getSwitchCrossRailAngle(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f;
        float h = getSwitchCrossRailHeight(railway, s, alpha);

        return (float) Math.asin(h / a);
    }

    /**
     * Returns the switch cross rail height centered to the center rail axis
     */
    public static float getSwitchCrossRailHeight(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f;
        float b = getCircularRadius(s, alpha) - railway.getGauge().getWidth() / 2f - railway.getRailProfile().getHeadWidth();

        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the switch cross rail height centered to the rail core center (one half the width of the rail core)
     */
    public static float getSwitchCrossRailHeight2(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f;
        float b = getCircularRadius(s, alpha) - railway.getGauge().getWidth() / 2f;

        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the switch cross rail height center to the inner rail flange
     */
    public static float getSwitchCrossRailHeight3(EnumRailway railway, float s, float alpha)
    {
        float a = getCircularRadius(s, alpha) + railway.getGauge().getWidth() / 2f + railway.getRailProfile().getHeadWidth();
        float b = getCircularRadius(s, alpha) - railway.getGauge().getWidth() / 2f - railway.getRailProfile().getHeadWidth();

        return (float) Math.sqrt(a * a - b * b);
    }

    /**
     * Returns the switch cross sleeper height in blocks at the base of the loop tile
     * @param height    the tile height
     * @param alpha     the deflection angle
     */
    public static int getCircularHeight(float height, float alpha)
    {
        // alpha must be non-zero and below π; at 0 both sin and tan vanish and the result
        // overflows.
        float a = height / (float) Math.sin(alpha);
        float b = height / (float) Math.tan(alpha);
        return (int) Math.ceil(a + b);
    }

    /**
     * Returns a pair for circular radius and circular gap to render a block aligned sleeper of the given tile
     * @param height    the tile height
     * @param alpha     the deflection angle
     */
    public static Pair<Float, Float> getCircularParams(float height, float alpha)
    {
        float a = height / (float) Math.sin(alpha);
        float b = height / (float) Math.tan(alpha);
        // The tangent length a, divided by tan(alpha / 2), gives the radius of the circle that
        // turns through alpha.
        float R = a / (float) Math.tan(alpha / 2f);
        // Gap that rounds a + b up to whole blocks. Height 1.5 at 45° gives a ≈ 2.1213 and b =
        // 1.5, so a + b ≈ 3.6213, ceil 4 and h ≈ 0.3787, with R ≈ 5.1213.
        float h = (float) Math.ceil(a + b) - a - b;
        return Pair.of(R, h);
    }

    public static float getCircularArc(float height, float alpha)
    {
        float a = height / (float) Math.sin(alpha);
        float R = a / (float) Math.tan(alpha / 2f);
        // Arc length R * alpha, about 4.022 for height 1.5 at 45°.
        return R * alpha;
    }

    public static float getCircularRadius(float height, float alpha)
    {
        float a = height / (float) Math.sin(alpha);
        float R = a / (float) Math.tan(alpha / 2f);
        return R;
    }

    public static float getCircularGap(float height, float alpha)
    {
        float a = height / (float) Math.sin(alpha);
        float b = height / (float) Math.tan(alpha);
        // Same gap as in getCircularParams, always in [0, 1). The loop arc starts this far into
        // the tile.
        float h = (float) Math.ceil(a + b) - a - b;
        return h;
    }
}
