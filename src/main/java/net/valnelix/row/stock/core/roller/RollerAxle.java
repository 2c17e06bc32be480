package net.valnelix.row.stock.core.roller;

import javax.vecmath.Vector3f;

import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.IRotaAngles;
import net.valnelix.row.common.math.rota.IRotaOrigin;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.block.BlockTrackGag;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailContact;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.tileentity.TileTurntable;
import net.valnelix.row.track.util.UtilTrackGeometry;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

/***********************************************************************************************************************
 * An axle containing single or double wheels attached to a rolling stock, moving along the track, rotating along the 
 * movement. An axle is not necessarily in the same position as its owner.
 **********************************************************************************************************************/
public class RollerAxle implements IRotaOrigin, IRotaAngles
{
    /*******************************************************************************************************************
     * basic
     ******************************************************************************************************************/
    /** The world this axle is in. */
    public World world;
    
    /** Position of the axle. */
    public float posX, posY, posZ;
    /** azimuth and zenith of the axle (rotation). */
    public float azimuth, zenith;
    
    /** Previous position of the axle. */
    public float posXPrev, posYPrev, posZPrev;
    /** Previous azimuth and zenith of the axle (rotation). */
    public float azimuthPrev, zenithPrev;
    
    /** The radius of the wheel of the axle. */
    public final float radius;
    /** The radius of the flange of the wheel of the axle. */
    public final float flangeRadius;
    
    /*******************************************************************************************************************
     * post track
     ******************************************************************************************************************/
    /** The block position currently this axle on. */
    private BlockPos pos, posPrev;
    
    /** The track shape that this axle is on. */
    private EnumTrackShape shape = EnumTrackShape.STRAIGHT;
    /** The railway that this axle is on. */
    private EnumRailway railway = EnumRailway.RW750STAGGERED;
    
    /** The scalarA of the track that this axle is on. */
    private int scalarA = 8;
    /** The scalarB of the track that this axle is on. */
    private int scalarB = 0;
    
    /** The mirror of the track that this axle is on. */
    private boolean mirrored = false;
    
    /** The direction of the track that this axle is on. */
    private EnumDirectionSWNE direction = EnumDirectionSWNE.SOUTH;
    
    /** If true, the axle is on the mainline. */
    private boolean isOnMainline = false;
    
    /** A marker of whether the axle was over the blade. */
    private boolean wasOverBlades = false;
    
    /** If <code>true</code> the axle is on a track. */
    private boolean isOnTrack = false;
    
    /** If <code>true</code> the axle is directly in the track block, otherwise the track was found below it. */
    private boolean directlyOnTrack = false;
    
    /*******************************************************************************************************************
     * constructor
     ******************************************************************************************************************/
    /** Constructs an axle. */
    public RollerAxle (World world, float posX, float posY, float posZ, float radius, float flangeRadius, float azimuth, float zenith)
    {
        this.world = world;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.azimuth = azimuth;
        this.zenith = zenith;
        // Previous values start equal to the current ones, so interpolation shows no movement
        // before the first update.
        this.posXPrev = posX;
        this.posYPrev = posY;
        this.posZPrev = posZ;
        this.azimuthPrev = azimuth;
        this.zenithPrev = zenith;
        this.zenith = zenith;
        this.radius = radius;
        this.flangeRadius = flangeRadius;
    }
    
    /** Constructs an axle. */
    public RollerAxle (World world, RotaVec pos, float radius, float flangeRadius, float azimuth, float zenith)
    {
        this(world, pos.getX(), pos.getY(), pos.getZ(), radius, flangeRadius, azimuth, zenith);
    }
    
    /*******************************************************************************************************************
     * functional
     ******************************************************************************************************************/
    /**
     * Casts the vector representing the position of this axle onto the track block. At the mean time this updates
     * the rotation of the axle in accordance with the new position.
     */
    public void onUpdate ()
    {
        // the block at the position of the axle, or the nearest track block below it
        BlockPos b = new BlockPos(posX, posY, posZ);
        
        // if the block at the position is air or liquid
        directlyOnTrack = true;
        // Air or liquid at the axle means it is above its track, so the search goes down to and
        // including y 0. Any other block there is used as is.
        if (world.func_180495_p(b).func_177230_c() instanceof BlockAir || world.func_180495_p(b).func_177230_c() instanceof BlockLiquid)
        {
            // the axle is not directly above the supporting track
            directlyOnTrack = false;
            // check the blocks below until y = 0 is reached
            while (b.func_177956_o() > 0)
            {
                // decrement y coordinate, reducing the position by one block
                b = new BlockPos(b.func_177958_n(), b.func_177956_o() - 1, b.func_177952_p());
                // if it is a track below
                if (world.func_180495_p(b).func_177230_c() instanceof BlockTrackBase || world.func_180495_p(b).func_177230_c() instanceof BlockTrackGag)
                {
                    // and quit the loop
                    break;
                }
            }
        }
        
        // if no track was found below the position
        if (!(world.func_180495_p(b).func_177230_c() instanceof BlockTrackBase) && !(world.func_180495_p(b).func_177230_c() instanceof BlockTrackGag))
        {
            // fall back to the block at the position itself
            b = new BlockPos(posX, posY, posZ);
        }
        
        // If neither search found a track block, the axle is marked off track and its position and
        // angles are left as they are.
        if (world.func_180495_p(b).func_177230_c() instanceof BlockTrackBase || world.func_180495_p(b).func_177230_c() instanceof BlockTrackGag)
        {
            // pass best found position (either the block y bellow or the same y level with the position) to the block 
            // position pos of this axle, archive the original one to posPrev
            this.posPrev = this.pos;
            this.pos = b;
            
            // test if the axle has not moved
            boolean isStale = posX == posXPrev && posY == posYPrev && posZ == posZPrev;
            
            // now it is on track, unless the cast meets a turntable still turning
            this.isOnTrack = true;
            
            // triple has three elements, first element stores return position, the second store the angles, the third saves 
            // if the axle now runs on the main line
            Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castToTrack(new Vector3f(posX, posY, posZ), this.azimuth, this.zenith, this.pos, this.posPrev, this.isOnMainline, isStale);
            setPosition(triple.getLeft());
            float angle = triple.getMiddle().getLeft();
            float deltaAngle = MathHelper.func_76142_g(angle - this.azimuth);
            // The track gives a line, not a heading, so the angle is flipped by 180 degrees
            // whenever it differs from the current azimuth by more than 90. An axle at 170 meeting
            // a straight of angle 0 gets -180 and keeps facing the same way instead of turning
            // round.
            this.azimuth = Math.abs(deltaAngle) > 90.0f ? MathHelper.func_76142_g(angle - 180.0f) : angle;
            this.zenith = triple.getMiddle().getRight();
            this.isOnMainline = triple.getRight();
        } else this.isOnTrack = false;
    }
    
    /**
     * Cast the position and rotation of the entity on the center of the two rails, and cast the rotation on the angle
     * of the rails.
     * @param pos       the position of the entity.
     * @param az        the azimuth of the entity.
     * @param zn        the zenith of the entity.
     * @param trackPos  the position of the track the entity is on.
     * @param prevPos   the prev position of the track the entity is on.
     * @param mainline  if the recorded arrangement is mainline of the switch.
     * @param stale     a marker to show if this axle has not moved.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith, and
     *        the last element if the current arrangement is mainline.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castToTrack (Vector3f pos, float az, float zn, BlockPos trackPos, BlockPos prevPos, boolean mainline, boolean stale)
    {
        // if there is no track
        if (trackPos == null) { return Triple.of(pos, Pair.of(az, zn), mainline); }
        
        // a mark to test if this axle is newly tracked
        boolean forceInit = prevPos == null;
        
        // if track block is a track gag, obtain the master block of this track gag
        if (world.func_180495_p(trackPos).func_177230_c() instanceof BlockTrackGag)
        {
            // do nothing if the track gag is an independant gag
            if (RoWTracks.getTrackManager(world).getPieceID(trackPos) == -1) { return Triple.of(pos, Pair.of(az, zn), mainline); }
            
            // A gag is replaced by its piece origin. An independent gag (piece ID -1), or an
            // origin that is not a track base, ends the cast with the input unchanged.
            BlockPos origin = RoWTracks.getTrackManager(world).getPieceOrigin(trackPos);
            if (world.func_180495_p(origin).func_177230_c() instanceof BlockTrackBase) { trackPos = origin; }
            else { return Triple.of(pos, Pair.of(az, zn), mainline); }
        }
        // do not forget to do this step to prev position block whose gag might change too
        if ((prevPos != null) && (world.func_180495_p(prevPos).func_177230_c() instanceof BlockTrackGag))
        {
            // prevPos is reduced to its piece origin the same way, so the equality tests below
            // treat every block of one multi-block piece as the same track.
            if (RoWTracks.getTrackManager(world).getPieceID(prevPos) == -1) { return Triple.of(pos, Pair.of(az, zn), mainline); }
            
            BlockPos origin = RoWTracks.getTrackManager(world).getPieceOrigin(prevPos);
            if (world.func_180495_p(origin).func_177230_c() instanceof BlockTrackBase) { prevPos = origin; }
            else { return Triple.of(pos, Pair.of(az, zn), mainline); }
        }
        
        // if it is a tile of track
        TileTrackSWNE track = (TileTrackSWNE) world.func_175625_s(trackPos);
        if (track != null)
        {
            // load attributes of the track to the axle
            if (track.shape != null) { this.shape = track.shape; }
            if (track.railway != null) { this.railway = track.railway; }
            // The track's settings are copied onto the axle and read by the cast helpers. A null
            // shape or railway keeps the value from the last track.
            this.scalarA = track.scalarA;
            this.scalarB = track.scalarB;
            this.mirrored = track.mirrored;
            this.direction = track.direction;
            
            // return the result of cast by each type of tracks
            if (this.shape == EnumTrackShape.STRAIGHT)
            {
                // The mainline flag of each result is written back to isOnMainline and passed in
                // again on the next update.
                return castPointStraight(pos, trackPos, false);
            }
            else if (this.shape == EnumTrackShape.DIAGONAL)
            {
                return castPointDiagonal(pos, trackPos, false);
            }
            else if (this.shape == EnumTrackShape.CIRCULAR)
            {
                return castPointCircular(pos, trackPos, scalarB, this.mirrored);
            }
            else if (this.shape == EnumTrackShape.SLOPE_STRAIGHT)
            {
                return castPointSlopeStraight(pos, trackPos);
            }
            /* SWITCH_CIRCULAR */ else if (this.shape == EnumTrackShape.SWITCH_CIRCULAR)
            {
                // obtain the height of the switch pointer of the current track
                EnumRailway railway = UtilTrackGeometry.getRailway(world, trackPos);
                float radian = EnumDiagonal.byOrdinal(4).getRadian();
                // The result is compared with the forward distance below, with a sixteenth of a
                // block added. Beyond it the axle is over the blades, where the route depends on
                // the points.
                float bladeHeight = UtilTrackGeometry.getSwitchPointerHeight(railway, this.scalarA + 0.5f, radian) + 0.0625f;
                float[] d = { pos.x - (trackPos.func_177958_n() + 0.5f), pos.z - (trackPos.func_177952_p() + 0.5f) };
                d = RotationHelper.rotateByDir(d[0], d[1], this.direction);
                // height is the forward distance across the block in the track's local frame,
                // running from 0 to 1 for a point inside the block. East and west use the negated
                // axis.
                float height = d[1] + 0.5f;
                if (this.direction == EnumDirectionSWNE.EAST || this.direction == EnumDirectionSWNE.WEST)
                {
                    height = -d[1] + 0.5f;
                }
                
                boolean overBlade = height > bladeHeight;
                
                // trackPos and prevPos are both piece origins here, so this holds while the axle
                // stays anywhere on the same switch.
                if (trackPos.equals(prevPos))
                {
                    // if it goes from one half to the other, flip the arrangement of the shape
                    if (this.wasOverBlades != overBlade && overBlade)
                    {
                        mainline = track.activated ^ track.mirrored;
                    }
                    else if (this.wasOverBlades != overBlade && !overBlade)
                    {
                        // !mainline ^ !track.mirrored equals mainline ^ track.mirrored, the
                        // inverse of the read made when crossing onto the blades, so an axle
                        // leaving over the points sets them to the line it came along. For
                        // example, mainline true and mirrored false give activated true, and
                        // reading that back gives mainline true again.
                        track.activated = !mainline ^ !track.mirrored;
                        track.fast = true; // make sure it is fast switched
                    }
                    
                    // wasOverBlades belongs to the axle, not to a switch, so it carries the last
                    // blade state onward. The branch for a newly entered switch resets or sets it.
                    this.wasOverBlades = overBlade;
                    
                    // return the calculated result towards the switch point
                    if (mainline) return castPointStraight(pos, trackPos, false);
                    else {
                        return castPointCircular(pos, trackPos, scalarB, this.mirrored);
                    }
                    
                } else {
                    // set to the default unactivated arrangement
                    if (!overBlade) { this.wasOverBlades = false; return castPointStraight(pos, trackPos, false); }
                    
                    // determine if it is in the mainline or branchline
                    else {
                        // set mainline arrangements
                        this.wasOverBlades = overBlade;
                        
                        // calculate new position in switch
                        float ds = Math.abs(pos.z - (trackPos.func_177952_p() + 0.5f));
                        // ds is the sideways offset from the straight centre line, measured across
                        // the track axis, and dc is the distance to the projection on the curve.
                        // Entering from the blade end, the axle takes whichever line it is nearer
                        // to. The straight result reports mainline true.
                        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ds = Math.abs(pos.x - (trackPos.func_177958_n() + 0.5f));
                        Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointCircular(pos, trackPos, scalarB, this.mirrored);
                        Vector3f v = triple.getLeft();
                        float dc = (float) Math.sqrt((v.getX() - pos.x) * (v.getX() - pos.x) + (v.getZ() - pos.z) * (v.getZ() - pos.z));
                        
                        // return to the circular branch if ds > dc
                        if (ds <= dc) return castPointStraight(pos, trackPos, false);
                        else return Triple.of(triple.getLeft(), triple.getMiddle(), false);
                    }
                }
            }
            /* SWITCH_WYE */ else if (this.shape == EnumTrackShape.SWITCH_WYE)
            {
                // obtain the height of the switch pointer of the current track
                EnumRailway railway = UtilTrackGeometry.getRailway(world, trackPos);
                float bladeHeight = UtilTrackGeometry.getSwitchPointerHeight(railway, this.scalarA + 0.5f, UtilTrackGeometry.ANGLE45) + 0.0625f;
                float[] d = { pos.x - (trackPos.func_177958_n() + 0.5f), pos.z - (trackPos.func_177952_p() + 0.5f) };
                d = RotationHelper.rotateByDir(d[0], d[1], this.direction);
                float height = d[1] + 0.5f;
                float width = d[0] + 0.5f;
                if (this.direction == EnumDirectionSWNE.EAST || this.direction == EnumDirectionSWNE.WEST)
                {
                    height = -d[1] + 0.5f;
                    width = -d[0] + 0.5f;
                }
                
                boolean overBlade = height > bladeHeight;
                
                if (trackPos.equals(prevPos))
                {
                    // if it goes from one half to the other, flip the arrangement of the shape
                    if (this.wasOverBlades != overBlade && overBlade)
                    {
                        // Unlike the curved switch, the wye reads activated directly with no
                        // mirror term, and a trailing move writes mainline back unchanged.
                        mainline = track.activated;
                    }
                    else if (this.wasOverBlades != overBlade && !overBlade)
                    {
                        track.activated = mainline;
                        track.fast = true; // make sure it is fast switched
                    }
                    
                    this.wasOverBlades = overBlade;
                    
                    // return the calculated result
                    if (overBlade) {
                        // return to the position in the track
                        Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointCircular(pos, trackPos, 4, mainline);
                        // mainline is passed as the mirror flag, so the two legs of the wye curve
                        // to opposite sides.
                        return Triple.of(triple.getLeft(), triple.getMiddle(), mainline);
                    }
                    else return castPointStraight(pos, trackPos, false);
                    
                } else {
                    // set to the default unactivated arrangement
                    if (!overBlade) { this.wasOverBlades = false; return castPointStraight(pos, trackPos, false); }
                    
                    // determine if it is in the mainline or branchline
                    mainline = width > 0;
                    
                    // set mainline arrangements
                    this.wasOverBlades = true;
                    
                    // return the calculated result
                    Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointCircular(pos, trackPos, 4, mainline);
                    return Triple.of(triple.getLeft(), triple.getMiddle(), mainline);
                }
            }
            else if (this.shape == EnumTrackShape.DIAMOND_STRAIGHT)
            {
                // Without a previous block, the line is picked from the heading. Otherwise it is
                // kept on the same piece and chosen from the entry point on a new one. !mainline
                // as trans turns the direction clockwise for the crossing line.
                if (prevPos == null)
                {
                    // mainline if the axle runs along the direction of the track
                    EnumDirectionSWNE axleDir = EnumDirectionSWNE.fromAngle(az);
                    mainline = axleDir == this.direction || axleDir == this.direction.getOpposite();
                    return castPointStraight(pos, trackPos, !mainline);
                }
                else {
                    // keep the arrangement while staying on the same track block
                    if (trackPos.equals(prevPos))
                    {
                        return castPointStraight(pos, trackPos, !mainline);
                    }
                    else {
                        float dz = Math.abs(pos.z - (trackPos.func_177952_p() + 0.5f));
                        float dx = Math.abs(pos.x - (trackPos.func_177958_n() + 0.5f));
                        
                        // choose the line by the side the axle enters from
                        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH)
                        {
                            // On a south or north piece, a smaller x offset than z offset means
                            // the axle enters through an edge on the piece's own axis, so it takes
                            // the mainline; east and west test the reverse. For example, dx 0.1
                            // and dz 0.45 give mainline on a south piece.
                            mainline = dx < dz;
                        }
                        else {
                            mainline = dx > dz;
                        }
                        return castPointStraight(pos, trackPos, !mainline);
                    }
                }
            }
            else if (this.shape == EnumTrackShape.DIAMOND_DIAGONAL)
            {
                // basically same with diamond_straight
                if (prevPos == null)
                {
                    // mainline if the axle runs along the direction of the track
                    EnumDirectionSWNE axleDir = EnumDirectionSWNE.fromAngle(az - 45.0f);
                    mainline = axleDir == this.direction || axleDir == this.direction.getOpposite();
                    return castPointDiagonal(pos, trackPos, !mainline);
                }
                else {
                    // keep the arrangement while staying on the same track block
                    if (trackPos.equals(prevPos))
                    {
                        return castPointDiagonal(pos, trackPos, !mainline);
                    }
                    else {
                        float dx = pos.x - (trackPos.func_177958_n() + 0.5f);
                        float dz = pos.z - (trackPos.func_177952_p() + 0.5f);
                        
                        // choose the line by the quarter the axle enters from
                        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH)
                        {
                            // The sign of dx * dz tells which pair of opposite corners the axle
                            // entered between. For south or north pieces the mainline lies on z =
                            // -x through the centre, where the product is negative, e.g. dx 0.4
                            // and dz -0.4.
                            mainline = dx * dz < 0.0f;
                        }
                        else {
                            mainline = dx * dz > 0.0f;
                        }
                        return castPointDiagonal(pos, trackPos, !mainline);
                    }
                }
            }
            else if (this.shape == EnumTrackShape.DIAMOND_SHARP)
            {
                if (prevPos == null)
                {
                    // mainline if the axle runs along the direction of the track
                    EnumDirectionSWNE axleDir = EnumDirectionSWNE.fromAngle(az);
                    mainline = axleDir == this.direction || axleDir == this.direction.getOpposite();
                    if (mainline) return castPointStraight(pos, trackPos, false);
                    else {
                        // The diagonal of this piece uses the piece's mirror flag as the turn, and
                        // its result is always reported as not mainline.
                        Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointDiagonal(pos, trackPos, this.mirrored);
                        return Triple.of(triple.getLeft(), triple.getMiddle(), false);
                    }
                }
                else {
                    if (trackPos.equals(prevPos))
                    {
                        // if it is same track, not changing arrangement
                        if (mainline) return castPointStraight(pos, trackPos, false);
                        else {
                            Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointDiagonal(pos, trackPos, this.mirrored);
                            return Triple.of(triple.getLeft(), triple.getMiddle(), false);
                        }
                    }
                    else {
                        // choose the line by the angle of the entry point
                        float dx = pos.x - (trackPos.func_177958_n() + 0.5f);
                        float dz = pos.z - (trackPos.func_177952_p() + 0.5f);
                        // The offset ratio measures the entry angle: below 0.5 or above 1.5 is
                        // near an axis and takes the straight line, and between is near 45 degrees
                        // and takes the diagonal. A dz of zero gives an infinite ratio and counts
                        // as straight; both offsets zero give NaN and fall to the diagonal.
                        float ratio = Math.abs(dx / dz);
                        mainline = ratio < 0.5f || ratio > 1.5f;
                        
                        // calculate new location
                        if (mainline) return castPointStraight(pos, trackPos, false);
                        else {
                            Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointDiagonal(pos, trackPos, this.mirrored);
                            return Triple.of(triple.getLeft(), triple.getMiddle(), false);
                        }
                    }
                }
            }
            else if (this.shape == EnumTrackShape.TURNTABLE)
            {
                TileTurntable turntable = (TileTurntable) world.func_175625_s(trackPos);

                if (turntable != null)
                {
                    if (!trackPos.equals(prevPos))
                    {
                        // cooldown
                        if (turntable.cooldown > 0) { this.isOnTrack = false; return Triple.of(pos, Pair.of(az, zn), mainline); }
                        
                        // mainline if the axle runs along the turntable
                        float da = MathHelper.func_76142_g(turntable.azimuth - az);
                        // The table line is treated as two-way: a difference under 45 or over 135
                        // degrees means the axle heads along it in either sense. The choice is
                        // made only on entering the block and kept while the axle stays on it.
                        if ((Math.abs(da) < 45.0f) || (Math.abs(da) > 135.0f)) mainline = true;
                        else mainline = false;
                    }
                    
                    return castPointTurntable(pos, trackPos, turntable.azimuth, mainline, turntable.cooldown == 0);
                }
            }
        }
        
        // return defaults
        return Triple.of(pos, Pair.of(az, zn), mainline);
    }
    
    /**
     * Obtains the cast point from the position to the slope straightly. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointSlopeStraight (Vector3f pos, BlockPos trackPos)
    {
        // get origin radius
        float radius = UtilTrackGeometry.getSlopeRadius(this.scalarA / 2.0f, this.scalarB / 2.0f);
        
        // calculate if the axle is in the upper part
        float[] d = { pos.x - (trackPos.func_177958_n() + 0.5f), pos.z - (trackPos.func_177952_p() + 0.5f) };
        d = RotationHelper.rotateByDir(d[0], d[1], this.direction);
        float forward = d[1] + 0.5f;
        if (this.direction == EnumDirectionSWNE.EAST || this.direction == EnumDirectionSWNE.WEST) forward = -d[1] + 0.5f;
        
        // The slope is two arcs meeting halfway along its length of scalarA blocks. The first half
        // is cast onto the lower arc and the second onto the upper one.
        boolean upward = forward <= this.scalarA / 2.0f;
        
        // if it is in the upper part
        if (upward)
        {
            // return the calculated position in the upward straight slope
            Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointSlopeStraightUpward(new Vector3f(pos), trackPos);
            
            // if the y level exceeds the origin level plus radius, go downward
            if (triple.getLeft().getY() > trackPos.func_177956_o() + this.railway.getTopOfRail() + radius)
            {
                return castPointSlopeStraightDownward(pos, trackPos);
            }
            else return triple;
        }
        // if it is in the lower part
        else {
            // return the calculated position in the downward straight slope
            Triple<Vector3f, Pair<Float, Float>, Boolean> triple = castPointSlopeStraightDownward(new Vector3f(pos), trackPos);
            
            // if the y level is below the origin level minus radius plus depth, go upward
            if (triple.getLeft().getY() < trackPos.func_177956_o() + this.railway.getTopOfRail() + this.scalarB - radius)
            {
                return castPointSlopeStraightUpward(pos, trackPos);
            }
            else return triple;
        }
    }
    
    /**
     * Obtains the cast point from the position to the upper part of the slope. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointSlopeStraightUpward (Vector3f pos, BlockPos trackPos)
    {
        // get origin radius
        float radius = UtilTrackGeometry.getSlopeRadius(this.scalarA / 2.0f, this.scalarB / 2.0f);
        
        // The lower arc's centre sits one radius above the rail top at the entry edge, so the
        // wheel centre is placed radius minus working radius from it, on the inside of the curve.
        Vector3f centre = new Vector3f(0.0f, this.railway.getTopOfRail() + radius, -0.5f);
        centre = RotationHelper.rotateByDir(centre, this.direction);
        centre.add(new Vector3f(trackPos.func_177958_n() + 0.5f, trackPos.func_177956_o(), trackPos.func_177952_p() + 0.5f));
        
        // The cross-track coordinate is snapped to the block centre before projecting, so only the
        // forward and vertical offsets decide the point on the arc.
        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH)
        {
            pos.setX(trackPos.func_177958_n() + 0.5f);
        }
        else {
            pos.setZ(trackPos.func_177952_p() + 0.5f);
        }
        
        pos.sub(centre);
        
        float dist = pos.length();
        
        // project the position onto the arc
        pos.scale(Math.abs(radius - getWorkingRadius()) / dist);
        
        pos.add(centre);
        
        float yaw = (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ? 0.0f : 90.0f;
        
        // return to the position in the track
        return Triple.of(pos, Pair.of(yaw, 0.0f), true);
    }
    
    /**
     * Obtains the cast point from the position to the lower part of the slope. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointSlopeStraightDownward (Vector3f pos, BlockPos trackPos)
    {
        // get origin radius
        float radius = UtilTrackGeometry.getSlopeRadius(this.scalarA / 2.0f, this.scalarB / 2.0f);
        
        // The upper arc's centre is one radius below the final height scalarB at the far end of
        // the slope, so the wheel centre goes radius plus working radius out from it, outside the
        // curve.
        Vector3f centre = new Vector3f(0.0f, this.scalarB + this.railway.getTopOfRail() - radius, this.scalarA - 0.5f);
        centre = RotationHelper.rotateByDir(centre, this.direction);
        centre.add(new Vector3f(trackPos.func_177958_n() + 0.5f, trackPos.func_177956_o(), trackPos.func_177952_p() + 0.5f));
        
        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH)
        {
            pos.setX(trackPos.func_177958_n() + 0.5f);
        }
        else {
            pos.setZ(trackPos.func_177952_p() + 0.5f);
        }
        
        pos.sub(centre);
        
        float dist = pos.length();
        
        // project the position onto the arc
        pos.scale(Math.abs(radius + getWorkingRadius()) / dist);
        
        pos.add(centre);
        
        float yaw = (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ? 0.0f : 90.0f;
        
        // return to the position in the track
        return Triple.of(pos, Pair.of(yaw, 0.0f), true);
    }
    
    /**
     * Obtains the cast point from the position to the circular track. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointCircular (Vector3f pos, BlockPos trackPos, int base, boolean mirrored)
    {
        float radian = EnumDiagonal.byOrdinal(base).getRadian();
        // A negative radius puts the circle's centre on the other side of the track, which is how
        // mirrored curves are built. The projection below uses its absolute value.
        float radius = UtilTrackGeometry.getCircularRadius(this.scalarA + 0.5f, radian) * (mirrored ? -1.0f : 1.0f);
        float gap = UtilTrackGeometry.getCircularGap(this.scalarA + 0.5f, radian);
        
        // if the position is still within the straight gap, return straight
        float[] d = { pos.x - (trackPos.func_177958_n() + 0.5f), pos.z - (trackPos.func_177952_p() + 0.5f) };
        d = RotationHelper.rotateByDir(d[0], d[1], this.direction);
        float height = d[1] + 0.5f;
        if (this.direction == EnumDirectionSWNE.EAST || this.direction == EnumDirectionSWNE.WEST)
        {
            height = -d[1] + 0.5f;
        }
        // The first part of the block up to the gap, measured forward as height, is still straight
        // track before the curve begins.
        if (height <= gap)
        {
            // return straight line
            return castPointStraight(pos, trackPos, false);
        } else {
            // The centre sits one radius sideways from the block centre, level with the end of the
            // straight gap, rotated into the track's direction.
            float[] rot = RotationHelper.rotateByDir(-radius, -0.5f + gap, this.direction);
            
            // obtain the centre of the circular track
            Vector3f centre = new Vector3f(trackPos.func_177958_n() + 0.5f + rot[0], trackPos.func_177956_o(),
            trackPos.func_177952_p() + 0.5f + rot[1]);
            Vector3f loc = new Vector3f(pos.x, pos.y, pos.z);
            loc.sub(centre);
            // yaw is the angle of the radius from the centre to the axle, in degrees from +x
            // toward +z.
            float yaw = (float) Math.toDegrees(Math.atan2(loc.getZ(), loc.getX()));
            
            // project the position onto the arc
            float dist = (float) Math.sqrt(loc.getX() * loc.getX() + loc.getZ() * loc.getZ());
            loc.scale(Math.abs(radius) / dist);
            
            loc.add(centre);
            
            // Curves are level: y comes from the rail top and is not projected.
            loc.setY(trackPos.func_177956_o() + this.railway.getTopOfRail() + getWorkingRadius());
            
            // return to the position in the track
            return Triple.of(loc, Pair.of(yaw, 0.0f), false);
        }
    }

    /**
     * Obtains the cast point from the position to the diagonal track. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointDiagonal (Vector3f pos, BlockPos trackPos, boolean trans)
    {
        // diagonal point
        // 1) S/N: k1 = -1; 2) E/W: k1 = 1
        // move forwards or backwards to the track
        if (trans) this.direction = this.direction.getCW();
        // trans may have turned this.direction clockwise just above. As with straight casts, it is
        // reloaded from the tile on the next cast.
        float k1 = (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ? -1.0f : 1.0f;
        float k2 = (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ? 1.0f : -1.0f;
        float yaw = (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH) ? 45.0f : -45.0f;
        // The track line runs through the block centre with slope k1, and the axle is dropped onto
        // it along the perpendicular k2 through pos. Example: for the block at x 0, z 0 facing
        // south, b1 = 0.5 + 0.5 = 1; from pos (1, 1), b2 = 0, so x = 1 / 2 = 0.5 and z = 0.5, the
        // block centre.
        float b1 = trackPos.func_177952_p() + 0.5f - (trackPos.func_177958_n() + 0.5f) * k1; // used as background correction for y = k1 * x + b1
        float b2 = pos.z - pos.x * k2; // used as background correction for y = k2 * x + b2
        // k2 - k1 is always 2 or -2 here, so this never divides by zero.
        float x = (b1 - b2) / (k2 - k1);
        
        // return to the position in the track
        return Triple.of(new Vector3f(x, trackPos.func_177956_o() + this.railway.getTopOfRail() + getWorkingRadius(), k2 * x + b2), Pair.of(yaw, 0.0f), !trans);
    }
    
    /**
     * Obtains the cast point from the position to the straight track. 
     * @param pos     the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointStraight (Vector3f pos, BlockPos trackPos, boolean trans)
    {
        pos.setY(trackPos.func_177956_o() + this.railway.getTopOfRail() + getWorkingRadius());
        
        // The clockwise turn is written to this.direction, but castToTrack reloads direction from
        // the tile before every dispatch, so it only lasts for the rest of the current cast. The
        // returned flag is !trans, so the crossing line reports false.
        if (trans) this.direction = this.direction.getCW();
        
        if (this.direction == EnumDirectionSWNE.SOUTH || this.direction == EnumDirectionSWNE.NORTH)
        {
            pos.setX(trackPos.func_177958_n() + 0.5f);
            return Triple.of(pos, Pair.of(0.0f, 0.0f), !trans);
        } else {
            pos.setZ(trackPos.func_177952_p() + 0.5f);
            return Triple.of(pos, Pair.of(90.0f, 0.0f), !trans);
        }
    }

    /**
     * Obtains the cast point from the position to the turntable. 
     * @param pos       the position to be cast.
     * @param trackPos  the position of the track block to cast.
     * @param azimuth   the azimuth of the turntable.
     * @param mainline  marked if the axle is on the mainline before this cast.
     * @param stable    whether the turntable is currently stable.
     * @return a triple with the vector of the new position as the first, and the pair contains azimuth and zenith.
     */
    private Triple<Vector3f, Pair<Float, Float>, Boolean> castPointTurntable (Vector3f pos, BlockPos trackPos, float azimuth, boolean mainline, boolean stable)
    {
        pos.setY(trackPos.func_177956_o() + this.railway.getTopOfRail() + getWorkingRadius());
        
        // distance from the centre of the turntable
        float dx = pos.x - (trackPos.func_177958_n() + 0.5f);
        float dz = pos.z - (trackPos.func_177952_p() + 0.5f);
        // This is the horizontal distance from the table centre. Up to 1.25 blocks the axle
        // follows the table's angle, turned 90 degrees for the crossing line, so it holds slightly
        // past the block edge.
        float radius = UtilMath.sqrt(dx * dx + dz * dz);
        
        // allow the tolerance of the displacement
        if (radius <= 1.25f)
        {
            // if it is cast on the rails (tolerance of the displacement), determine if it stays on or across the rails
            azimuth = MathHelper.func_76142_g(azimuth + (mainline ? 0.0f : 90.0f));
            float a = Math.abs(azimuth);
            // Near 0, 90 and 180 degrees the tangent form below would need an unbounded slope, so
            // these cases snap one coordinate to the centre line instead. Azimuth 0 snaps x and
            // runs along z, matching straight track facing south or north.
            if (a <= 0.001f || a >= 179.999f) // 0 or 180
            {
                pos.setX(trackPos.func_177958_n() + 0.5f);
                return Triple.of(pos, Pair.of(0.0f, 0.0f), mainline);
            }
            else if (a >= 89.999f && a <= 90.001f)
            {
                // e.g. vertical
                pos.setZ(trackPos.func_177952_p() + 0.5f);
                return Triple.of(pos, Pair.of(90.0f, 0.0f), mainline);
            }
            // do not apply to both 0 and 180 degrees
            else {
                // The track line passes through the block centre with slope k1, and the axle is
                // projected onto it along the perpendicular slope k2. At azimuth 45 this gives k1
                // = -1 and k2 = 1, the same lines as a south-facing diagonal.
                float k1 = UtilMath.tand(azimuth + 90.0f); // used as the slope correction for y = k1 * x + b1
                float k2 = UtilMath.tand(azimuth); // used as the slope correction for y = k2 * x + b2
                float b1 = trackPos.func_177952_p() + 0.5f - (trackPos.func_177958_n() + 0.5f) * k1; // used as background correction for y = k1 * x + b1
                float b2 = pos.z - pos.x * k2; // used as background correction for y = k2 * x + b2
                float x = (b1 - b2) / (k2 - k1);
                
                // return to the position in the track
                return Triple.of(new Vector3f(x, trackPos.func_177956_o() + this.railway.getTopOfRail() + getWorkingRadius(), k2 * x + b2), Pair.of(azimuth, 0.0f), mainline);
            }
        }
        else {
            // outside the turntable, cast onto the nearer axis
            if (Math.abs(dz) > Math.abs(dx))
            {
                // Beyond the tolerance, the table angle is ignored and the axle snaps to the world
                // axis along which it is further out.
                pos.setX(trackPos.func_177958_n() + 0.5f);
                return Triple.of(pos, Pair.of(0.0f, 0.0f), mainline);
            }
            else {
                pos.setZ(trackPos.func_177952_p() + 0.5f);
                return Triple.of(pos, Pair.of(90.0f, 0.0f), mainline);
            }
        }
    }

    /**
     * Returns the space between the position of an axle and the block supporting it.
     * @return the space between the position of an axle and the block supporting it.
     */
    private float getWorkingRadius ()
    {
        // Extended rail contact carries the axle on its wheel radius, otherwise on its flange
        // radius. This sets the height above the rail top in every cast.
        return this.railway.getRailProfile().getContact() == EnumRailContact.RC_EXTENDED ? radius : flangeRadius;
    }
    
    /**
     * Methods to change the position and rotation of this axle.
     */
    public void setPosition (float x, float y, float z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }
    
    public void setPosition (Vector3f pos)
    {
        this.posX = pos.x;
        this.posY = pos.y;
        this.posZ = pos.z;
    }
    
    public void setPosition (RotaVec pos)
    {
        this.posX = pos.getX();
        this.posY = pos.getY();
        this.posZ = pos.getZ();
    }
    
    public void setPosition (float x, float y, float z, float az, float zn)
    {
        setPosition(x, y, z);
        this.azimuth = az;
        this.zenith = zn;
    }
    
    public void setPosition (Vector3f pos, float az, float zn)
    {
        setPosition(pos);
        this.azimuth = az;
        this.zenith = zn;
    }
    
    public void setPosition (RotaVec pos, float az, float zn)
    {
        setPosition(pos);
        this.azimuth = az;
        this.zenith = zn;
    }
    
    public void forceRotations (float azimuth, float zenith)
    {
        // Setting previous and current together stops an interpolated swing from the old angles.
        this.azimuthPrev = azimuth;
        this.azimuth = azimuth;
        this.zenithPrev = zenith;
        this.zenith = zenith;
    }
    
    public void forceRotations (Entity entity)
    {
        forceRotations(entity.field_70177_z, entity.field_70125_A);
    }
    
    /*******************************************************************************************************************
     * encapsulating methods
     ******************************************************************************************************************/
    @Override
    public float getX ()
    {
        return this.posX;
    }
    
    @Override
    public float getY ()
    {
        return this.posY;
    }
    
    @Override
    public float getZ ()
    {
        return this.posZ;
    }
    
    @Override
    public float getRotaAzimuth ()
    {
        return this.azimuth;
    }
    
    @Override
    public float getRotaZenith ()
    {
        return this.zenith;
    }
    
    public float getXInp (float partial)
    {
        return UtilMath.inp(this.posX, this.posXPrev, partial);
    }
    
    public float getYInp (float partial)
    {
        return UtilMath.inp(this.posY, this.posYPrev, partial);
    }
    
    public float getZInp (float partial)
    {
        return UtilMath.inp(this.posZ, this.posZPrev, partial);
    }

    boolean isOnSlope ()
    {
        return this.shape == EnumTrackShape.SLOPE_STRAIGHT;
    }
    
    boolean isOnTrack ()
    {
        return this.isOnTrack;
    }
}
