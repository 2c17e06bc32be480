/*
 * Drives a two-click track-laying tool for players. A provider attached to every player entity
 * holds the tool state: whether the first point is set, the origin, a scalar used as the raise,
 * and an invert flag. Client handlers turn input into PacketCapabilityTrackTool messages for the
 * server. The RightClickBlock handler stores the origin on the first click and, on the second,
 * turns the offset between the two points into TrackDescriptor pieces chosen by the held item.
 * render and its helpers draw a line preview of the same geometry for the client's own player
 * between the two clicks. getDirection, getLength and getWidth split each offset into a dominant
 * axis and a transverse part for both the placement and preview paths.
 */
package net.valnelix.row.track.capability;

import javax.vecmath.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;
import net.valnelix.row.track.item.ItemTrackTool;
import net.valnelix.row.track.packets.PacketCapabilityTrackTool;
import net.valnelix.row.track.util.TrackDescriptor;
import net.valnelix.row.track.util.UtilTrackGeometry;

import org.lwjgl.opengl.GL11;

/**
 * Instance handlers keep their own state only in prevInvert; the placement, geometry and drawing
 * helpers are static and take everything as parameters.
 */
public class CapabilityListener {

    /**
     * Key passed to addCapability for the track tool provider; each player receives one provider
     * under it.
     */
    private static final ResourceLocation RLToolTrack = new ResourceLocation("row", "capToolTrack");

    @SubscribeEvent
    public void on(AttachCapabilitiesEvent<Entity> event) {
        // Only player entities get the provider, which is why every handler below checks
        // hasCapability before using it.
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(RLToolTrack, new ToolTrackProvider());
        }
    }

    /**
     * Last value read by the tick handler; comparing against it sends a packet only when the value
     * changes, not on every tick. It belongs to this listener instance, not to a player.
     */
    private boolean prevInvert = false;

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void on(TickEvent.PlayerTickEvent event) {
        // The event's own player is ignored; the handler always works on the client player and
        // does nothing while there is none.
        EntityPlayer player = FMLClientHandler.instance().getClientPlayerEntity();
        if (player != null && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
            CapabilityToolTrack.IToolTrackCapability cap = player.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
            // The boolean read here becomes the invert flag of the packet below; the preview in
            // render reads the same expression directly.
            boolean current = FMLClientHandler.instance().getClient().field_71474_y.field_151444_V.func_151470_d();
            if (prevInvert != current) {
                // On a change the new flag is sent together with the current scalarB, so the raise
                // is kept, e.g. going from false to true with scalarB 3 sends (id, true, 3).
                RoWTracks.network.sendToServer(new PacketCapabilityTrackTool(player.func_145782_y(), current, cap.scalarB()));
            }
            // Stored after the comparison so the next tick compares against this value.
            prevInvert = current;
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void on(MouseEvent event) {
        // getDwheel is zero when the event carries only button or movement data, so those events
        // pass through untouched.
        if (event.getDwheel() != 0) {
            EntityPlayer player = FMLClientHandler.instance().getClientPlayerEntity();
            // Only the straight tool reacts to the wheel, and func_184614_ca() is checked for null
            // before its item is compared.
            if (player != null && player.func_184614_ca() != null && player.func_184614_ca().func_77973_b() == RoWTracks.toolTrackStraight && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
                CapabilityToolTrack.IToolTrackCapability cap = player.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
                // Before the first point is set the event is not cancelled, so scrolling keeps its
                // normal effect.
                if (cap.doneFirst()) {
                    // Alter "b", send packet
                    int newScalar = Math.max(cap.scalarB() + (int) Math.signum(event.getDwheel()), 0);
                    // Each wheel event moves scalarB by exactly one whatever the size of the
                    // delta, and the floor is zero: scalarB 2 with a negative delta gives 2 + (-1)
                    // = 1, scalarB 0 with a negative delta gives max(-1, 0) = 0. The local
                    // capability is left unchanged; only the packet carries the new value,
                    // together with the current invert flag.
                    RoWTracks.network.sendToServer(new PacketCapabilityTrackTool(player.func_145782_y(), cap.invert(), newScalar));
                    // Cancelling keeps the wheel from also being handled by the game.
                    event.setCanceled(true);
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void on(PlayerInteractEvent.RightClickItem event) {
        // Off-hand clicks and other items are ignored, so a tool held in the off hand never sends
        // the restart packet.
        if (event.getHand() != EnumHand.OFF_HAND && event.getItemStack() != null && event.getItemStack().func_77973_b() == RoWTracks.toolTrackStraight) {
            EntityPlayer player = event.getEntityPlayer();
            Minecraft mc = FMLClientHandler.instance().getClient();
            if (player != null && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
                // Any ray trace result other than a miss that has a block position returns early
                // without cancelling, leaving the click to the RightClickBlock handler.
                if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a != RayTraceResult.Type.MISS && mc.field_71476_x.func_178782_a() != null) {
                    return;
                }
                // Only restart the track tool if the player aims nothing
                RoWTracks.network.sendToServer(new PacketCapabilityTrackTool(player.func_145782_y()));
                // The restart packet carries only the entity id; cancelling stops the item's
                // normal use for this click.
                event.setCanceled(true);
            }
        }
    }

    /**
     * Unlike the handlers above, this one carries no client-only marker, so it is present on both
     * sides and edits the capability wherever the event is posted.
     */
    @SubscribeEvent
    public void on(PlayerInteractEvent.RightClickBlock event) {
        // Accepts any ItemTrackTool; the specific item decides later which shape is built, and a
        // tool item matching none of the branches still completes the two-click cycle and resets.
        if (event.getHand() != EnumHand.OFF_HAND && event.getItemStack() != null && event.getItemStack().func_77973_b() instanceof ItemTrackTool) {

            EntityPlayer player = event.getEntityPlayer();
            World world = player.field_70170_p;
            ItemStack stack = player.func_184614_ca();

            // Unlike the client handlers, the clicked face is passed as the facing argument to
            // hasCapability and getCapability.
            if (player != null && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, event.getFace())) {

                // Cancel the event, so no block or items are affected.
                event.setCanceled(true);

                CapabilityToolTrack.IToolTrackCapability cap = player.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, event.getFace());
                // raise is read here, before the reset at the end of the second click sets scalarB
                // back to 0.
                int raise = cap.scalarB();

                // doneFirst splits the handler into two states: false records the origin and
                // places nothing, true reads that origin, builds a piece and resets.
                if (!cap.doneFirst()) {
                    // First block
                    cap.setDone(true);
                    // Move one block up unless the aimed block is replaceable.
                    if (world.func_180495_p(event.getPos()).func_177230_c().func_176200_f(world, event.getPos())) {
                        cap.setPos(event.getPos());
                    } else {
                        cap.setPos(event.getPos().func_177984_a());
                    }
                } else if (cap.doneFirst()) {
                    // Second block
                    BlockPos p1 = cap.getOrigin();
                    BlockPos p2 = event.getPos();

                    // Move one block up unless the aimed block is replaceable.
                    if (!world.func_180495_p(p2).func_177230_c().func_176200_f(world, p2)) {
                        p2 = p2.func_177984_a();
                    }

                    // A height difference is allowed only with a nonzero raise. Returning here
                    // skips the reset, so the origin stays set and the player can click another
                    // block; e.g. p1.y 64 and p2.y 65 with scalarB 0 places nothing.
                    if (p2.func_177956_o() != p1.func_177956_o() && cap.scalarB() == 0) {
                        return;
                    }

                    // For the straight tool, raise alone picks the slope path: any nonzero raise
                    // builds a straight slope whatever the angle between the points.
                    if (stack.func_77973_b() == RoWTracks.toolTrackStraight) {
                        if (raise == 0) {
                            // Even slope can be diagonal or straight
                            BlockPos vector = p2.func_177973_b(p1);
                            // yaw is the heading of the offset in degrees from atan2(-x, z):
                            // (0,0,5) gives 0, (-3,0,3) gives 45 and (5,0,0) gives -90.
                            float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));
                            // getLength(vector) + 1 == 1 holds only when both x and z of the
                            // offset are 0, because the dominant component is never smaller than
                            // the other; atan2 then gives no heading, so player.field_70177_z is
                            // used instead.
                            if (getLength(vector) + 1 == 1)
                                yaw = player.field_70177_z;
                            // Java's % keeps the sign, so abs folds every heading into 0 to 90:
                            // -90 becomes 0 and -135 becomes 45. Headings within 22.5 of an axis
                            // go straight, e.g. offset (-1,0,4) gives about 14 and is straight,
                            // while (-3,0,2) gives about 56 and is diagonal.
                            yaw = Math.abs(yaw % 90);
                            if (yaw < 22.5f || yaw > 67.5f) {
                                if (!cap.invert()) {
                                    // The invert flag swaps the ends, so the run is laid from p2
                                    // toward p1 instead of from p1.
                                    doTrackStraight(world, player, p1, p2);
                                } else {
                                    doTrackStraight(world, player, p2, p1);
                                }
                            } else {
                                // Diagonal runs ignore the invert flag and always start at p1.
                                doTrackDiagonal(world, player, p1, p2);
                            }
                        } else {
                            doTrackSlopeStraight(world, player, p1, p2, raise);
                        }
                    }

                    // Circulars
                    else if (stack.func_77973_b() == RoWTracks.toolTrackCircular || stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {

                        // The circular and wye branches build an alternative start p3 used only
                        // when invert is set.
                        BlockPos vector = p2.func_177973_b(p1);
                        EnumDirectionSWNE direction = getDirection(vector);

                        // Left side or main?
                        float ix = p2.func_177958_n();
                        float iy = p2.func_177956_o();
                        float iz = p2.func_177952_p();
                        int width = getWidth(vector);
                        // offset is UtilTrackGeometry.getCircularHeight(width + 0.5, ANGLE45)
                        // minus one, applied along the dominant axis below.
                        int offset = UtilTrackGeometry.getCircularHeight(width + 0.5f, UtilTrackGeometry.ANGLE45) - 1;

                        // Select x or z offset
                        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                            // p3 keeps p2's transverse coordinate and height and moves only along
                            // the dominant axis, offset blocks from p1 in the sign of the offset.
                            // E.g. p1 (0,64,0) and p2 (10,64,3) give EAST and width 3, so p3 is
                            // (offset, 64, 3).
                            ix = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * offset;
                        } else {
                            iz = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * offset;
                        }

                        // The float coordinates hold whole numbers, so the BlockPos constructor
                        // lands on exactly those blocks.
                        BlockPos p3 = new BlockPos(ix, iy, iz);

                        if (!cap.invert()) {
                            doTrackCircular(world, player, p1, p2, stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular);
                        } else {
                            // Inverted, the curve runs from p3 back to p1; the transverse part of
                            // p1 - p3 has the same size as that of p2 - p1 but the opposite sign.
                            doTrackCircular(world, player, p3, p1, stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular);
                        }

                    } else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchWye) {
                        BlockPos vector = p2.func_177973_b(p1);
                        EnumDirectionSWNE direction = getDirection(vector);

                        // Left side or main?
                        float ix = p2.func_177958_n();
                        float iy = p2.func_177956_o();
                        float iz = p2.func_177952_p();
                        int width = getWidth(vector);
                        int offset = UtilTrackGeometry.getCircularHeight(width + 0.5f, UtilTrackGeometry.ANGLE45) - 1;

                        // Select x or z offset
                        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                            ix = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * offset;
                        } else {
                            iz = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * offset;
                        }

                        BlockPos p3 = new BlockPos(ix, iy, iz);

                        if (!cap.invert()) {
                            doTrackWye(world, player, p1, p2);
                        } else {
                            doTrackWye(world, player, p3, p1);
                        }
                    }

                    // Diamonds
                    else if (stack.func_77973_b() == RoWTracks.toolTrackDiamond) {
                        // Diamonds use p1 and p2 as clicked and ignore the invert flag.
                        doTrackDiamond(world, player, p1, p2);
                    }

                    // The reset runs after every second click that gets past the height check,
                    // even when the chosen do* method rejected the piece with a message. A
                    // rejected piece therefore needs a new first click.
                    // Reset the tool for the next piece
                    cap.setDone(false);
                    // scalarB and invert are cleared together with doneFirst, so the next piece
                    // starts flat and uninverted.
                    cap.setScalarB(0);
                    cap.setInvert(false);
                }
            }
        }
    }

    /**
     * Chooses one of three diamond shapes from the offset and places a single piece at p1, always
     * as RW750STAGGERED in WORKING state.
     */
    public static void doTrackDiamond(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        // Diamonds
        BlockPos vector = p2.func_177973_b(p1);
        // getLength returns the dominant component, so it is never below getWidth and the three
        // tests cover every offset: width 0 (a zero offset included) is straight, equal components
        // are diagonal, and anything else has length > width > 0 and is sharp.
        EnumDirectionSWNE direction = getDirection(vector);
        // The sharp shape's boolean is x * z, negated for EAST and WEST, tested against > 1. With
        // length at least 2 and width at least 1 the product's size is at least 2, so this is a
        // sign test: (3,0,1) heading EAST gives -3 and false, (3,0,-1) gives 3 and true.
        if (getWidth(vector) == 0) {
            // straight diamond
            new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_STRAIGHT, 0, 0, false, EnumTrackState.WORKING, direction).place(world);
        } else if (getWidth(vector) == getLength(vector)) {
            // Diagonal diamond
            direction = EnumDirectionSWNE.fromAngle(Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p())) - 45d);
            // The diagonal shape takes its direction from the heading minus 45 rather than from
            // getDirection, e.g. offset (-2,0,2) has heading 45 and passes 0 to fromAngle.
            new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_DIAGONAL, 0, 0, false, EnumTrackState.WORKING, direction).place(world);
        } else if (getLength(vector) > 0 && getWidth(vector) > 0) {
            // Sharp diamond
            new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_SHARP, 0, 0, (vector.func_177958_n() * vector.func_177952_p() * (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST ? -1 : 1)) > 1, EnumTrackState.WORKING, direction).place(world);
        }
    }

    /**
     * Places one curve starting at p1 along the offset's dominant axis, as SWITCH_CIRCULAR when
     * points is true and CIRCULAR otherwise.
     */
    public static void doTrackCircular(World world, EntityPlayer player, BlockPos p1, BlockPos p2, boolean points) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);

        // Span of the piece
        int width = getWidth(vector);

        // The span is the transverse distance between the ends and must be 1 to 15; a zero span,
        // with both ends on one axis, only sends a message and places nothing, and the caller
        // still resets the tool afterwards.
        if (width > 0 && width < 16) {
            // Place the track descriptor in the world
            new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, points ? EnumTrackShape.SWITCH_CIRCULAR : EnumTrackShape.CIRCULAR, width, 0, getCircularMirrored(direction, vector), EnumTrackState.WORKING, direction).place(world);
        } else {
            player.func_146105_b(new TextComponentString("Piece span: " + width + " out of 1-15 range!"), true);
        }
    }

    /**
     * Same as doTrackCircular but always places SWITCH_WYE, under the same 1 to 15 span rule.
     */
    public static void doTrackWye(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);

        // Span of the piece
        int width = getWidth(vector);

        if (width > 0 && width < 16) {
            // Place the track descriptor in the world
            new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.SWITCH_WYE, width, 0, getCircularMirrored(direction, vector), EnumTrackState.WORKING, direction).place(world);
        } else {
            player.func_146105_b(new TextComponentString("Piece span: " + width + " out of 1-15 range!"), true);
        }
    }

    /**
     * True when the transverse part points to one side for each heading: NORTH with x < 0, SOUTH
     * (the default branch) with x > 0, EAST with z < 0 and WEST with z > 0. E.g. SOUTH offset
     * (2,0,8) gives true, NORTH offset (2,0,-8) gives false, and a transverse part of 0 is never
     * mirrored.
     */
    private static boolean getCircularMirrored(EnumDirectionSWNE direction, BlockPos vector) {
        switch (direction) {
        case NORTH:
            return vector.func_177958_n() < 0;
        case EAST:
            return vector.func_177952_p() < 0;
        case WEST:
            return vector.func_177952_p() > 0;
        default:
            return vector.func_177958_n() > 0;
        }

    }

    /**
     * Lays a run along a 45-degree heading from p1, split into DIAGONAL pieces of at most 16.
     */
    public static void doTrackDiagonal(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {

        BlockPos vector = p2.func_177973_b(p1);
        float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));
        // dir is the heading turned back by 45, and each step of the run below moves one unit
        // along dir and one along dir.getCW().
        EnumDirectionSWNE dir = EnumDirectionSWNE.fromAngle(yaw - 45);

        // Diagonal length telemetry
        float hyp = (float) Math.sqrt(vector.func_177958_n() * vector.func_177958_n() + vector.func_177952_p() * vector.func_177952_p());
        // angle is the heading minus dir.getAzimuth() minus 45; the cosine below projects hyp by
        // it, so an offset that strays from the diagonal counts only partly.
        float angle = yaw - dir.getAzimuth() - 45f;
        // Worked: offset (-4,0,4) has hyp 5.657; when angle is 0 this gives 5.657 × 1 × 0.7071… ≈
        // 4, plus 1 makes 5 blocks, counting both ends.
        int length = (int) Math.round(hyp * Math.cos(Math.toRadians(angle)) * 0.7071059942245483d + 1);

        // A single block gives no direction, so the player's facing is used.
        if (length == 1)
            dir = EnumDirectionSWNE.fromAngle(player.field_70177_z - 45f);

        // Worked: a length of 37 gives pieces = 2 full pieces of 16 and filler = 5; a length of 16
        // gives one full piece and no filler.
        int cutLength = 16;
        int pieces = Math.floorDiv(length, cutLength);
        int filler = Math.floorMod(length, cutLength);

        for (int n = 0; n < pieces; n++) {
            // Piece n starts n × 16 steps along both dir and dir.getCW(), the point the diagonal
            // reaches after n full pieces.
            new TrackDescriptor(p1.func_177971_a(dir.ort(n * cutLength)).func_177971_a(dir.getCW().ort(n * cutLength)), EnumRailway.RW750STAGGERED, EnumTrackShape.DIAGONAL, cutLength, 0, false, EnumTrackState.WORKING, dir).place(world);
        }
        if (filler > 0) {
            // The remainder piece starts right after the last full piece and has length filler.
            new TrackDescriptor(p1.func_177971_a(dir.ort(pieces * cutLength)).func_177971_a(dir.getCW().ort(pieces * cutLength)), EnumRailway.RW750STAGGERED, EnumTrackShape.DIAGONAL, filler, 0, false, EnumTrackState.WORKING, dir).place(world);
        }
    }

    /**
     * Places one straight slope from p1 along the dominant axis; the rise comes from raise, not
     * from p2's height, and p2's transverse part is ignored.
     */
    public static void doTrackSlopeStraight(World world, EntityPlayer player, BlockPos p1, BlockPos p2, int raise) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);

        // Non-diagonal length telemetry
        int length = getLength(vector) + 1;

        // Minimum slope length is 8
        if (length < 8) {
            // length counts both end blocks, so the clicks must be at least 7 blocks apart along
            // the dominant axis.
            player.func_146105_b(new TextComponentString("Piece length: " + length + " is smaller than 8!"), true);
            return;
        }

        // Prohibit grades steeper than 1:4
        if (length * 1.0f / raise < 4.0f) {
            // Worked: length 12 with raise 3 gives 4.0 and passes, raise 4 gives 3.0 and is
            // rejected. The only caller reaches this with a nonzero raise.
            player.func_146105_b(new TextComponentString("Piece grade: " + raise + "/" + length + " is steeper than 1/4!"), true);
            return;
        }

        // Unlike straight and diagonal runs, a slope is one piece with no 16-block split.
        new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.SLOPE_STRAIGHT, length, raise, false, EnumTrackState.WORKING, direction).place(world);
    }

    /**
     * Lays a flat straight run from p1 along the dominant axis, dropping p2's transverse part,
     * e.g. p2 - p1 = (5,0,2) gives a 6-block run heading EAST.
     */
    public static void doTrackStraight(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        // Non-diagonal length telemetry
        int length = getLength(vector) + 1;
        // For a zero offset getDirection returns NORTH, which the single-block case below replaces
        // with the player's heading.
        EnumDirectionSWNE direction = getDirection(vector);
        // A single block gives no direction, so the player's facing is used.
        if (length == 1)
            direction = EnumDirectionSWNE.fromAngle(player.field_70177_z);

        // Split into pieces of at most 16 blocks
        int cutLength = 16;
        // Same 16-block split as the diagonal run, but pieces advance along direction only.
        int pieces = Math.floorDiv(length, cutLength);
        int filler = Math.floorMod(length, cutLength);

        for (int n = 0; n < pieces; n++) {
            new TrackDescriptor(p1.func_177971_a(direction.ort(n * cutLength)), EnumRailway.RW750STAGGERED, EnumTrackShape.STRAIGHT, cutLength, 0, false, EnumTrackState.WORKING, direction).place(world);
        }
        if (filler > 0) {
            new TrackDescriptor(p1.func_177971_a(direction.ort(pieces * cutLength)), EnumRailway.RW750STAGGERED, EnumTrackShape.STRAIGHT, filler, 0, false, EnumTrackState.WORKING, direction).place(world);
        }
    }

    // Placement preview rendering
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void on(RenderWorldLastEvent event) {
        // Draws the preview from this event only while field_74320_O is 0; RenderPlayerEvent.Pre
        // is the other route into render.
        if (FMLClientHandler.instance().getClient().field_71474_y.field_74320_O == 0) {
            render(FMLClientHandler.instance().getClientPlayerEntity(), event.getPartialTicks());
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void on(RenderPlayerEvent.Pre event) {
        // Fires for each player being drawn; render itself drops any player that is not the
        // client's own.
        CapabilityListener.render(event.getEntityPlayer(), event.getPartialRenderTick());
    }

    @SideOnly(Side.CLIENT)
    private static void render(EntityPlayer player, float tick) {
        // The preview never touches the capability; it repeats the placement handler's choices so
        // the lines follow what a second click would build.
        World world = player.field_70170_p;
        Minecraft mc = Minecraft.func_71410_x();
        ItemStack stack = player.func_184614_ca();

        // Only the client's own player, mc.field_71439_g, gets a preview.
        if (mc.field_71439_g != player) {
            return;
        }

        // No preview while func_184187_bx() returns non-null, without a track tool in hand, or
        // without the capability.
        if (player.func_184187_bx() == null && stack != null && stack.func_77973_b() instanceof ItemTrackTool && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
            CapabilityToolTrack.IToolTrackCapability cap = player.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
            // Check for first block

            if (!cap.doneFirst()) {
                // Before the first point there is nothing to preview.
                return;
            } else {
                BlockPos p1 = cap.getOrigin();
                int raise = cap.scalarB();

                // Second block is hit
                if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK && mc.field_71476_x.func_178782_a() != null) {

                    // The preview follows whichever block the client ray trace hits; misses and
                    // entity hits draw nothing.
                    BlockPos p2 = mc.field_71476_x.func_178782_a();

                    // Move one block up unless the aimed block is replaceable.
                    if (!world.func_180495_p(p2).func_177230_c().func_176200_f(world, p2)) {
                        p2 = p2.func_177984_a();
                    }

                    // Same height rule as the second click, so no preview appears where a click
                    // would be refused.
                    if (p2.func_177956_o() != p1.func_177956_o() && cap.scalarB() == 0) {
                        return;
                    }

                    if (stack.func_77973_b() == RoWTracks.toolTrackStraight) {
                        if (raise == 0) {
                            BlockPos vector = p2.func_177973_b(p1);
                            // Even slope can be diagonal or straight
                            float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));

                            if (getLength(vector) + 1 == 1)
                                // A single aimed block gives no vector, so the player's yaw is used
                                yaw = player.field_70177_z;
                            yaw = Math.abs(yaw % 90);
                            if (yaw < 22.5f || yaw > 67.5f) {
                                // The preview reads the setting directly instead of cap.invert(),
                                // so it follows the current value before any packet round trip.
                                if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V.func_151470_d()) {
                                    renderTrackStraight(player, p1, p2, tick);
                                } else {
                                    renderTrackStraight(player, p2, p1, tick);
                                }
                            } else {
                                // Like its placement, the diagonal preview ignores invert.
                                renderTrackDiagonal(player, p1, p2, tick);
                            }
                        } else {
                            // The slope preview is drawn for any nonzero raise without the length
                            // and grade checks of doTrackSlopeStraight, so a drawn slope can still
                            // be refused on click.
                            renderTrackSlopeStraight(player, p1, p2, raise, tick);
                        }
                    }

                    // Circulars
                    else if (stack.func_77973_b() == RoWTracks.toolTrackCircular || stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {
                        BlockPos vector = p2.func_177973_b(p1);
                        EnumDirectionSWNE direction = getDirection(vector);

                        // Left side or main?
                        float ix = p2.func_177958_n();
                        float iy = p2.func_177956_o();
                        float iz = p2.func_177952_p();
                        int width = getWidth(vector);
                        int offset = UtilTrackGeometry.getCircularHeight(width + 0.5f, UtilTrackGeometry.ANGLE45) - 1;

                        // Select x or z offset
                        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                            ix = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * offset;
                        } else {
                            iz = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * offset;
                        }

                        // p3 is built exactly as in the placement handler.
                        BlockPos p3 = new BlockPos(ix, iy, iz);

                        if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V.func_151470_d()) {
                            // The preview passes (p1, p3) as ends and p2 as pm, while the
                            // uninverted placement uses (p1, p2); p3 shares p2's transverse
                            // coordinate and pm marks the aimed block with a blue post.
                            renderTrackCircular(player, p1, p3, p2, tick, stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular);
                        } else {
                            // Inverted, the ends are (p3, p1), as in the placement handler.
                            renderTrackCircular(player, p3, p1, p2, tick, stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular);
                        }
                    }

                    // Wyes
                    else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchWye) {
                        BlockPos vector = p2.func_177973_b(p1);
                        EnumDirectionSWNE direction = getDirection(vector);

                        // Left side or main?
                        float ix = p2.func_177958_n();
                        float iy = p2.func_177956_o();
                        float iz = p2.func_177952_p();
                        int width = getWidth(vector);
                        int offset = UtilTrackGeometry.getCircularHeight(width + 0.5f, UtilTrackGeometry.ANGLE45) - 1;

                        // Select x or z offset
                        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                            ix = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * offset;
                        } else {
                            iz = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * offset;
                        }

                        BlockPos p3 = new BlockPos(ix, iy, iz);

                        if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V.func_151470_d()) {
                            // The wye preview uses the same end order as the curve preview, with
                            // p2 again as the marked block.
                            renderTrackWye(player, p1, p3, p2, tick);
                        } else {
                            renderTrackWye(player, p3, p1, p2, tick);
                        }
                    }

                    // Diamonds
                    else if (stack.func_77973_b() == RoWTracks.toolTrackDiamond) {
                        // Diamonds have no inverted preview.
                        renderTrackDiamond(player, p1, p2, tick);
                    }
                }
            }
        }
    }

    /**
     * Draws a blue post at p2, red posts at the four connection points of the chosen diamond and
     * green lines at height 1.5 for the two crossing tracks, then names the shape to the player;
     * the shape tests match doTrackDiamond.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackDiamond(EntityPlayer player, BlockPos p1, BlockPos p2, float tick) {
        BlockPos vector = p2.func_177973_b(p1);

        CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, p2.func_177958_n() + 0.5f, p2.func_177956_o(), p2.func_177952_p() + 0.5f, p2.func_177958_n() + 0.5f, p2.func_177956_o() + 3, p2.func_177952_p() + 0.5f);

        // Straight diamond: connection posts stand 1.5 either side of p1's block centre on both
        // axes, i.e. +2 and -1 from the block corner.
        if (getWidth(vector) == 0) {

            // Connection lines
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 2, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() + 2, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() - 1, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() - 1, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 2f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() + 2f);
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() - 1f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() - 1f);

            // Track outline
            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() - 1, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f, p1.func_177958_n() + 2f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f);
            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 1.5f, p1.func_177952_p() - 1f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 2f);

            player.func_146105_b(new TextComponentString("Diamond shape: straight"), true);
        } else if (getWidth(vector) == getLength(vector)) {
            // Connection lines
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 2, p1.func_177956_o(), p1.func_177952_p() + 2, p1.func_177958_n() + 2, p1.func_177956_o() + 3, p1.func_177952_p() + 2);
            // Diagonal diamond: posts stand at the four corners, 1.5 from the centre on both axes,
            // and the outline is the two diagonals between them.
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() - 1, p1.func_177956_o(), p1.func_177952_p() - 1, p1.func_177958_n() - 1, p1.func_177956_o() + 3, p1.func_177952_p() - 1);
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 2, p1.func_177956_o(), p1.func_177952_p() - 1, p1.func_177958_n() + 2, p1.func_177956_o() + 3, p1.func_177952_p() - 1);
            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() - 1, p1.func_177956_o(), p1.func_177952_p() + 2, p1.func_177958_n() - 1, p1.func_177956_o() + 3, p1.func_177952_p() + 2);

            // Track outline
            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() - 1, p1.func_177956_o() + 1.5f, p1.func_177952_p() - 1, p1.func_177958_n() + 2f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 2);
            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() - 1, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 2f, p1.func_177958_n() + 2f, p1.func_177956_o() + 1.5f, p1.func_177952_p() - 1);

            player.func_146105_b(new TextComponentString("Diamond shape: diagonal"), true);
        } else if (getLength(vector) > 0 && getWidth(vector) > 0) {
            EnumDirectionSWNE direction = getDirection(vector);

            // shift tilts the crossing track of a sharp diamond: +1.5 when x and z share a sign,
            // -1.5 otherwise, e.g. (4,0,1) gives 1.5 and (4,0,-1) gives -1.5.
            float shift = 1.5f * Math.signum(vector.func_177958_n()) * Math.signum(vector.func_177952_p());

            // East-west: the main track spans 2.5 either side of the centre along x, and the
            // crossing track runs across z with its ends pushed by plus and minus shift along x.
            if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                // Connection lines
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 3, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() + 3, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() - 2, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() - 2, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f + shift, p1.func_177956_o(), p1.func_177952_p() + 2, p1.func_177958_n() + 0.5f + shift, p1.func_177956_o() + 3, p1.func_177952_p() + 2);
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f - shift, p1.func_177956_o(), p1.func_177952_p() - 1, p1.func_177958_n() + 0.5f - shift, p1.func_177956_o() + 3, p1.func_177952_p() - 1);

                // Track outline
                CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() - 2f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f, p1.func_177958_n() + 3, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f);
                CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f + shift, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 2f, p1.func_177958_n() + 0.5f - shift, p1.func_177956_o() + 1.5f, p1.func_177952_p() - 1);
            } else {

                // Connection lines: north/south orientation
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 3, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() + 3);
                // North-south uses the same layout with the axes swapped.
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() - 2, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() - 2);
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() - 1, p1.func_177956_o(), p1.func_177952_p() + 0.5f - shift, p1.func_177958_n() - 1, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f - shift);
                CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 2, p1.func_177956_o(), p1.func_177952_p() + 0.5f + shift, p1.func_177958_n() + 2, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f + shift);

                // Track outline: north/south orientation
                CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 1.5f, p1.func_177952_p() - 2f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 3);
                CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() - 1f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f - shift, p1.func_177958_n() + 2, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f + shift);
            }

            player.func_146105_b(new TextComponentString("Diamond shape: sharp"), true);

        }
    }

    /**
     * Draws the straight lead and arc of a curve from p1 heading along p2 - p1, a blue post at pm
     * and, for a switch, the straight route too, then reports the span.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackCircular(EntityPlayer player, BlockPos p1, BlockPos p2, BlockPos pm, float tick, boolean points) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        float h = 1.5f;

        int width = getWidth(vector);
        // gap sets the length of the green lead from start to fill, taken from UtilTrackGeometry
        // for width + 0.5 at ANGLE45.
        float gap = UtilTrackGeometry.getCircularGap(width + 0.5f, UtilTrackGeometry.ANGLE45);

        boolean mirrored = getCircularMirrored(direction, vector);

        // Preview points sit at block centres in x and z and at p1's floor height; track lines are
        // raised by h.
        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f);
        Vector3f start = new Vector3f(mid);
        start.add(direction.ort(-0.5f));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));

        // A red post marks start, and the green lead runs at height h from start to fill.
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, start.x, start.y, start.z, start.x, start.y + 3, start.z);
        CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, start.x, start.y + h, start.z, fill.x, fill.y + h, fill.z);

        // The arc uses the same mirrored flag from getCircularMirrored that doTrackCircular places
        // with.
        CapabilityListener.renderArc(player, p1, direction, width, mirrored, tick);

        CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, pm.func_177958_n() + 0.5f, pm.func_177956_o(), pm.func_177952_p() + 0.5f, pm.func_177958_n() + 0.5f, pm.func_177956_o() + 3, pm.func_177952_p() + 0.5f);

        if (points) {
            // Straight end of the switch
            int offset = UtilTrackGeometry.getSwitchCircularHeight(EnumRailway.RW750STAGGERED, width + 0.5f, UtilTrackGeometry.ANGLE45) - 1;

            // This offset comes from getSwitchCircularHeight for RW750STAGGERED, not from
            // getCircularHeight as for p3, and sets where the red post for the straight route
            // stands along the dominant axis.
            float ix = p1.func_177958_n();
            float iy = p1.func_177956_o();
            float iz = p1.func_177952_p();

            // Select x or z offset
            if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                ix = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * offset;
            } else {
                iz = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * offset;
            }

            CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, ix + 0.5f, iy, iz + 0.5f, ix + 0.5f, iy + 3, iz + 0.5f);
            // The green line from start to that post shows the switch's straight route beside the
            // arc.
            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, start.x, start.y + h, start.z, ix + 0.5f, iy + h, iz + 0.5f);
        }

        // Only width is reported; the 1 to 15 limit is checked on placement alone.
        player.func_146105_b(new TextComponentString("Piece span: " + width), true);
    }

    /**
     * Same lead line as the curve preview, but both arcs, unmirrored and mirrored, are drawn to
     * show the two branches.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackWye(EntityPlayer player, BlockPos p1, BlockPos p2, BlockPos pm, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        float h = 1.5f;

        int width = getWidth(vector);
        float gap = UtilTrackGeometry.getCircularGap(width + 0.5f, UtilTrackGeometry.ANGLE45);

        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f);
        Vector3f start = new Vector3f(mid);
        start.add(direction.ort(-0.5f));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));

        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, start.x, start.y, start.z, start.x, start.y + 3, start.z);
        CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, start.x, start.y + h, start.z, fill.x, fill.y + h, fill.z);

        CapabilityListener.renderArc(player, p1, direction, width, false, tick);
        CapabilityListener.renderArc(player, p1, direction, width, true, tick);

        CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, pm.func_177958_n() + 0.5f, pm.func_177956_o(), pm.func_177952_p() + 0.5f, pm.func_177958_n() + 0.5f, pm.func_177956_o() + 3, pm.func_177952_p() + 0.5f);

        player.func_146105_b(new TextComponentString("Piece span: " + width), true);
    }

    /**
     * Approximates the arc with short green chords, dots each joint and ends with a red post at
     * the arc's far end.
     */
    @SideOnly(Side.CLIENT)
    private static void renderArc(EntityPlayer player, BlockPos p1, EnumDirectionSWNE direction, int width, boolean mirrored, float tick) {
        float h = 1.5f;

        float radius = UtilTrackGeometry.getCircularRadius(width + 0.5f, UtilTrackGeometry.ANGLE45);
        float gap = UtilTrackGeometry.getCircularGap(width + 0.5f, UtilTrackGeometry.ANGLE45);

        // length is the arc length for angle ANGLE45 in radians, since Math.cos and Math.sin below
        // take radians; pieces counts half-block steps, e.g. a length of 7.8 gives round(15.6) =
        // 16, and angle is the turn per piece.
        float length = UtilTrackGeometry.ANGLE45 * radius;
        float pieceLength = 0.5f;
        int pieces = Math.round(length / pieceLength);
        float angle = UtilTrackGeometry.ANGLE45 / pieces;

        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f);
        Vector3f start = new Vector3f(mid);
        start.add(direction.ort(-0.5f));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));

        Vector3f centre = new Vector3f(fill);
        // centre lies radius away from fill on the dir.getCW() side, or on the opposite side when
        // mirrored.
        centre.add(direction.getCW().ort(radius * (mirrored ? -1 : 1)));

        Vector3f current = new Vector3f(start);

        // The loop runs pieces + 1 times: the first pass draws a segment from start to the arc
        // point at i = 0, and each later pass adds one chord.
        for (int i = 0; i <= pieces; i++) {
            Vector3f prev = current;
            float transverse = (mirrored ? -1 : 1) * radius * (float) Math.cos(i * angle);
            float axial = radius * (float) Math.sin(i * angle);

            // transverse goes in x and axial in z, then RotationHelper.rotateByDir turns the point
            // to direction and centre moves it into place.
            current = RotationHelper.rotateByDir(new Vector3f(transverse, 0, axial), direction);
            current.add(centre);

            CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, prev.x, prev.y + h, prev.z, current.x, current.y + h, current.z);

            // Each arc point also gets a green dot.
            if (i <= pieces)
                CapabilityListener.renderPoint(player, tick, 0f, 1f, 0f, current.x, current.y + h, current.z);
        }

        // After the loop current holds the last arc point, where the red end post stands.
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, current.x, current.y, current.z, current.x, current.y + 3, current.z);
    }

    /**
     * Uses the same dir and projected length as doTrackDiagonal but without the +1, so length here
     * is the step count and dia is the far end block.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackDiagonal(EntityPlayer player, BlockPos p1, BlockPos p2, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));
        EnumDirectionSWNE dir = EnumDirectionSWNE.fromAngle(yaw - 45);

        // Diagonal length telemetry
        float hyp = (float) Math.sqrt(vector.func_177958_n() * vector.func_177958_n() + vector.func_177952_p() * vector.func_177952_p());
        float angle = yaw - dir.getAzimuth() - 45f;
        int length = (int) Math.round(hyp * Math.cos(Math.toRadians(angle)) * 0.7071059942245483d);

        Vector3f dia = new Vector3f(p1.func_177958_n(), p1.func_177956_o(), p1.func_177952_p());
        dia.add(dir.ort(length * 1f));
        dia.add(dir.getCW().ort(length * 1f));

        // Connection lines
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
        // The blue post marks the aimed block; when the aim strays from the diagonal it stands
        // apart from the red end post at dia.
        CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, p2.func_177958_n() + 0.5f, p2.func_177956_o(), p2.func_177952_p() + 0.5f, p2.func_177958_n() + 0.5f, p2.func_177956_o() + 3, p2.func_177952_p() + 0.5f);

        // Translated vectors
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, dia.x + 0.5f, dia.y, dia.z + 0.5f, dia.x + 0.5f, dia.y + 3, dia.z + 0.5f);
        CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 1.5f, p1.func_177952_p() + 0.5f, dia.x + 0.5f, dia.y + 1.5f, dia.z + 0.5f);

        // The reported length adds 1 to match the block count doTrackDiagonal places; unlike
        // placement, a zero offset does not fall back to the player's heading.
        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1)), true);
    }

    /**
     * Draws the slope from p1 to the end projected onto the dominant axis, raised by raise, with a
     * blue post at p2 only when p2 lies off that axis.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackSlopeStraight(EntityPlayer player, BlockPos p1, BlockPos p2, int raise, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);

        // Non-diagonal length telemetry
        int length = getLength(vector);
        int x = p1.func_177958_n();
        int y = p1.func_177956_o();
        int z = p1.func_177952_p();

        // Select x or z offset
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            // x or z moves from p1 by length in the offset's sign, giving the run's end on the
            // dominant axis.
            x += (int) Math.signum(vector.func_177958_n()) * length;
        } else {
            z += (int) Math.signum(vector.func_177952_p()) * length;
        }

        float h = 1.5f;
        // Connection lines
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
        // Skips the blue post when it would share x and z with the end post.
        if (x != p2.func_177958_n() || z != p2.func_177952_p())
            CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, p2.func_177958_n() + 0.5f, p2.func_177956_o(), p2.func_177952_p() + 0.5f, p2.func_177958_n() + 0.5f, p2.func_177956_o() + 3, p2.func_177952_p() + 0.5f);

        // Translated vectors
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, x + 0.5f, y + raise, z + 0.5f, x + 0.5f, y + 3 + raise, z + 0.5f);
        // The green line climbs from h above p1 to h + raise above the end, showing the grade.
        CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + h, p1.func_177952_p() + 0.5f, x + 0.5f, y + h + raise, z + 0.5f);

        // length + 1 is the same block count that doTrackSlopeStraight checks.
        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1) + ", height: " + raise), true);
    }

    /**
     * Worked: p1 (0,64,0) and p2 (5,64,2) give EAST and length 5, so the red end post stands at
     * (5.5, 64, 0.5), the blue post marks p2 at (5.5, 64, 2.5) and the message reads 6.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackStraight(EntityPlayer player, BlockPos p1, BlockPos p2, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);

        // Non-diagonal length telemetry
        int length = getLength(vector);
        int x = p1.func_177958_n();
        int y = p1.func_177956_o();
        int z = p1.func_177952_p();

        // Select x or z offset
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            x += (int) Math.signum(vector.func_177958_n()) * length;
        } else {
            z += (int) Math.signum(vector.func_177952_p()) * length;
        }

        float h = 1.5f;
        // Connection lines
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o(), p1.func_177952_p() + 0.5f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + 3, p1.func_177952_p() + 0.5f);
        CapabilityListener.renderVector(player, tick, 0f, 0f, 1f, p2.func_177958_n() + 0.5f, p2.func_177956_o(), p2.func_177952_p() + 0.5f, p2.func_177958_n() + 0.5f, p2.func_177956_o() + 3, p2.func_177952_p() + 0.5f);

        // Translated vectors
        CapabilityListener.renderVector(player, tick, 1f, 0f, 0f, x + 0.5f, y, z + 0.5f, x + 0.5f, y + 3, z + 0.5f);
        CapabilityListener.renderVector(player, tick, 0f, 1f, 0f, p1.func_177958_n() + 0.5f, p1.func_177956_o() + h, p1.func_177952_p() + 0.5f, x + 0.5f, y + h, z + 0.5f);

        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1)), true);
    }

    /**
     * Transverse size of the offset, the component across the dominant axis: (5,0,-2) is EAST with
     * width 2, and (3,0,3) ties to the north-south axis with width 3.
     */
    public static int getWidth(BlockPos vector) {
        EnumDirectionSWNE direction = getDirection(vector);
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            // Horizontal W/E direction
            return Math.abs(vector.func_177952_p());
        }
        // Horizontal S/N direction
        return Math.abs(vector.func_177958_n());
    }

    /**
     * Size along the dominant axis, never smaller than getWidth: (5,0,-2) gives 5 and a zero
     * offset gives 0.
     */
    public static int getLength(BlockPos vector) {
        EnumDirectionSWNE direction = getDirection(vector);
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            // Horizontal W/E direction
            return Math.abs(vector.func_177958_n());
        }
        // Horizontal S/N direction
        return Math.abs(vector.func_177952_p());
    }

    /**
     * Picks the axis with the larger horizontal component, ignoring y; ties go to north-south. A
     * positive x gives EAST, a negative one WEST; on the north-south axis a positive z gives SOUTH
     * and zero or negative gives NORTH, so (0,0,0) is NORTH.
     */
    public static EnumDirectionSWNE getDirection(BlockPos vector) {
        EnumDirectionSWNE direction;
        // ABS value looks for the greatest EW or SN factor
        if (Math.abs(vector.func_177958_n()) > Math.abs(vector.func_177952_p())) {
            // Horizontal W/E direction
            direction = vector.func_177958_n() > 0 ? EnumDirectionSWNE.EAST : EnumDirectionSWNE.WEST;
        } else {
            // Horizontal S/N direction
            direction = vector.func_177952_p() > 0 ? EnumDirectionSWNE.SOUTH : EnumDirectionSWNE.NORTH;
        }
        return direction;
    }

    /**
     * Draws one coloured dot of size 6 at (x1, y1, z1), in the same player-relative space as
     * renderVector.
     */
    @SideOnly(Side.CLIENT)
    private static void renderPoint(EntityPlayer player, float tick, float r, float g, float b, float x1, float y1, float z1) {
        // Interpolated player position
        double px = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * tick;
        double py = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * tick;
        double pz = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * tick;

        // Matrix and attribute stacks are pushed here and popped in reverse order at the end, so
        // the GL changes made in between are undone before returning.
        GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder builder = tessellator.func_178180_c();

        GL11.glPushAttrib(1048575);
        GL11.glDisable(2884);
        GL11.glDisable(2896);
        GL11.glDisable(3553);
        GL11.glEnable(2832);
        GlStateManager.func_179118_c();
        GL11.glPointSize(6.0f);

        // Mode 0 with a single vertex, placed at the world point minus the interpolated player
        // position.
        builder.func_181668_a(0, DefaultVertexFormats.field_181706_f);
        builder.func_181662_b((double) (-px + x1), (double) (-py + y1), (double) (-pz + z1)).func_181666_a(r, g, b, 1f).func_181675_d();
        tessellator.func_78381_a();

        // Paired with the GlStateManager.func_179118_c call above.
        GlStateManager.func_179141_d();
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    /**
     * Draws one line of width 10 from (x1, y1, z1) to (x2, y2, z2) in a single colour; each call
     * runs its own tessellator draw, so a preview issues one draw per line.
     */
    @SideOnly(Side.CLIENT)
    private static void renderVector(EntityPlayer player, float tick, float r, float g, float b, float x1, float y1, float z1, float x2, float y2, float z2) {
        // Interpolated player position
        double px = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * tick;
        // tick blends the previous and current position fields, e.g. a tick of 0.25 takes a
        // quarter of the way from the previous value to the current one.
        double py = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * tick;
        double pz = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * tick;

        GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder builder = tessellator.func_178180_c();

        GL11.glPushAttrib(1048575);
        GL11.glDisable(2884);
        GL11.glDisable(2896);
        GL11.glDisable(3553);
        GlStateManager.func_179118_c();
        GL11.glLineWidth(10.0f);

        // Both vertices are shifted by minus that position, so world coordinates are drawn
        // relative to the player.
        builder.func_181668_a(1, DefaultVertexFormats.field_181706_f);
        builder.func_181662_b((double) (-px + x1), (double) (-py + y1), (double) (-pz + z1)).func_181666_a(r, g, b, 1f).func_181675_d();
        builder.func_181662_b((double) (-px + x2), (double) (-py + y2), (double) (-pz + z2)).func_181666_a(r, g, b, 1f).func_181675_d();
        tessellator.func_78381_a();

        GlStateManager.func_179141_d();
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
}
