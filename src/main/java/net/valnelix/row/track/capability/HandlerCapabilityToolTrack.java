/*
 * Lets a player lay railway track pieces with two right-clicks of a track-tool item, and previews
 * each piece before the second click. The state between clicks lives in a capability attached to
 * every player entity under RLCapToolTrack: whether the first click is done, the origin block,
 * scalarB and invert. Client handlers send PacketCapabilityTrackTool when the key state read from
 * field_151444_V changes, when the wheel is scrolled after a first click, and when a tool
 * right-click is not treated as a block click. The RightClickBlock handler records the origin on
 * the first click; on the second it builds TrackDescriptor objects, places them and resets the
 * capability. The render path reads the same capability, repeats the placement's shape choice
 * against the block under the crosshair, and draws coloured posts and lines plus a status text.
 * getDirection, getWidth and getLength split every click-to-click vector into a main axis and a
 * cross axis for both paths.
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
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.Config;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;
import net.valnelix.row.track.item.ItemTrackTool;
import net.valnelix.row.track.packets.PacketCapabilityTrackTool;
import net.valnelix.row.track.util.TrackDescriptor;
import net.valnelix.row.track.util.UtilTrackGeometry;

import org.lwjgl.opengl.GL11;

/**
 * Has only static members. Forge registers the annotated static methods as event listeners, and
 * prevInvert is the only field that changes, shared by every call on the client.
 */
@Mod.EventBusSubscriber
public class HandlerCapabilityToolTrack {

    /**
     * Key under which ToolTrackProvider is attached to players; every handler below then reaches
     * the capability through ToolTrackProvider.CAP_TOOL_TRACK rather than through this key.
     */
    private static final ResourceLocation RLCapToolTrack = new ResourceLocation("row", "capToolTrack");

    @SubscribeEvent
    public static void on(AttachCapabilitiesEvent<Entity> e) {
        // Only players get the provider, so for any other entity the hasCapability checks below
        // fail and the handlers do nothing.
        if (e.getObject() instanceof EntityPlayer) {
            e.addCapability(RLCapToolTrack, new ToolTrackProvider());
        }
    }

    /**
     * Last key state from field_151444_V that the tick handler saw. It is static, so there is one
     * value per game instance rather than one per player. It starts false, so a key already held
     * at the first tick causes one packet.
     */
    private static boolean prevInvert = false;

    /**
     * Sends the invert flag to the server only when it changes, not on every tick. The event's own
     * player and phase are ignored and the client player is used instead, so the body can run
     * several times in one tick; once the first run has updated prevInvert, later runs see no
     * change and send nothing.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void on(TickEvent.PlayerTickEvent e) {
        EntityPlayer player = FMLClientHandler.instance().getClientPlayerEntity();
        if (player != null) {
            if (player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
                // The packet carries the unchanged scalarB, so toggling the key never alters the
                // piece selector chosen with the wheel.
                CapabilityToolTrack.IToolTrackCapability cap = player
                        .getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
                final boolean current = FMLClientHandler.instance().getClient().field_71474_y.field_151444_V
                        .func_151470_d();
                // For example, pressing the key sends true once, holding it sends nothing more,
                // and releasing it sends false once.
                if (prevInvert != current) {
                    RoWTracks.network.sendToServer(
                            new PacketCapabilityTrackTool(player.func_145782_y(),
                                    current, cap.scalarB()));
                }
                prevInvert = current;
            }
        }
    }

    /**
     * Client handler that turns wheel scrolls into scalarB changes while a piece is in progress.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void on(MouseEvent e) {
        // Only scroll events matter; mouse events with a zero wheel delta fall through untouched.
        if (e.getDwheel() != 0) {
            EntityPlayer player = FMLClientHandler.instance().getClientPlayerEntity();
            // Acts only while the item from func_184614_ca() is toolTrack or
            // toolTrackSwitchCircular; with the other tools the wheel keeps its normal use.
            if (player != null && player.func_184614_ca() != null) {
                if (player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)
                        && (player.func_184614_ca().func_77973_b() == RoWTracks.toolTrack
                                || player.func_184614_ca().func_77973_b() == RoWTracks.toolTrackSwitchCircular)) {
                    CapabilityToolTrack.IToolTrackCapability cap = player
                            .getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
                    // Before the first click the scroll is not consumed, so scalarB can only be
                    // changed for a piece that has already been started.
                    if (cap.doneFirst()) {
                        // signum turns any wheel delta into a step of exactly one, whatever its
                        // size, and the floor of 1 keeps the value positive; there is no upper
                        // bound here. For example, scalarB 4 with delta 120 gives 5, and scalarB 1
                        // with delta -120 stays 1.
                        final int scalarB = Math.max(cap.scalarB() + (int) Math.signum(e.getDwheel()),
                                1);
                        // The local capability is not changed here; the new value and the current
                        // invert flag go only into the packet.
                        RoWTracks.network.sendToServer(
                                new PacketCapabilityTrackTool(player.func_145782_y(),
                                        cap.invert(), scalarB));
                        // Cancelling keeps this scroll from also reaching the game's own wheel
                        // handling.
                        e.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Client-side sender for right-clicks with a tool that are not treated as block clicks. The
     * block case is left to the RightClickBlock handler, so the same click is not acted on twice.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void on(PlayerInteractEvent.RightClickItem e) {
        /** Network sender */
        if (e.getHand() == EnumHand.OFF_HAND) {
            // The event fires once per hand, so handling only the main hand gives one packet per
            // click.
            return;
        }
        if (e.getItemStack() != null) {
            if (e.getItemStack().func_77973_b() instanceof ItemTrackTool) {
                EntityPlayer player = e.getEntityPlayer();
                Minecraft m = FMLClientHandler.instance().getClient();
                if (player != null) {
                    if (player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
                        // When the ray-trace result is something other than MISS and has a
                        // func_178782_a() value, the RightClickBlock handler owns the click, so
                        // this handler returns without sending.
                        if (m.field_71476_x != null && m.field_71476_x.field_72313_a != RayTraceResult.Type.MISS) {
                            if (m.field_71476_x.func_178782_a() != null) {
                                return;
                            }
                        }
                        // The one-argument packet carries only the id from func_145782_y(); its
                        // effect on the capability is decided wherever the packet is handled.
                        RoWTracks.network.sendToServer(new PacketCapabilityTrackTool(player.func_145782_y()));
                        // Cancelling stops the item's normal use for this click.
                        e.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * This handler has no SideOnly, so it runs wherever the event fires. Each side changes its own
     * player's capability.
     */
    @SubscribeEvent
    public static void on(PlayerInteractEvent.RightClickBlock e) {
        /** Action handler */
        if (e.getHand() == EnumHand.OFF_HAND) {
            // Same main-hand filter as the sender above, so one click changes the capability once
            // per side.
            return;
        }
        if (e.getItemStack() != null) {
            // Any ItemTrackTool enters this path, but only the four tool items compared below
            // produce a piece on the second click. Other tools still record the origin and reset
            // the state.
            if (e.getItemStack().func_77973_b() instanceof ItemTrackTool) {
                EntityPlayer player = e.getEntityPlayer();
                World world = player.field_70170_p;
                // The branches below compare this stack, taken from func_184614_ca(), not
                // e.getItemStack().
                ItemStack stack = player.func_184614_ca();
                if (player != null) {
                    if (player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, e.getFace())) {
                        // Cancelled as soon as the capability exists, so a tool click never also
                        // performs the clicked block's own interaction.
                        e.setCanceled(true);
                        CapabilityToolTrack.IToolTrackCapability cap = player
                                .getCapability(ToolTrackProvider.CAP_TOOL_TRACK, e.getFace());
                        // For toolTrack, scalarB selects the piece: 1 to 7 is a curve ordinal,
                        // exactly 8 is a flat diagonal or straight, and above 8 is a slope whose
                        // raise is scalarB - 8.
                        int scalarB = cap.scalarB();
                        // The stored value is 0 after a reset, so the two curve-capable tools
                        // treat it as at least 1.
                        if (stack.func_77973_b() == RoWTracks.toolTrack
                                || stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {
                            scalarB = Math.max(scalarB, 1);
                        }
                        // First click: record the origin and start the selector at 4, which the
                        // wheel then moves. The diamond tool keeps whatever value is stored.
                        if (!cap.doneFirst()) {
                            cap.setDone(true);
                            // When func_176200_f is true for the clicked block, the origin is that
                            // block itself; otherwise it is the block above (func_177984_a). The
                            // second click and the preview choose their end by the same rule.
                            if (world.func_180495_p(e.getPos()).func_177230_c().func_176200_f(world, e.getPos())) {
                                cap.setPos(e.getPos());
                            } else {
                                cap.setPos(e.getPos().func_177984_a());
                            }
                            if (stack.func_77973_b() != RoWTracks.toolTrackDiamond) {
                                cap.setScalarB(4);
                            }
                        } else if (cap.doneFirst()) {
                            // Second click: p1 is the stored origin and p2 is the clicked block,
                            // lifted by one under the same func_176200_f rule as the first click.
                            BlockPos p1 = cap.getOrigin();
                            BlockPos p2 = e.getPos();
                            if (!world.func_180495_p(p2).func_177230_c().func_176200_f(world, p2)) {
                                p2 = p2.func_177984_a();
                            }
                            if (stack.func_77973_b() == RoWTracks.toolTrack) {
                                // Exactly 8 chooses between a diagonal and a straight by the angle
                                // of the click vector, above 8 gives a slope, and 1 to 7 gives a
                                // curve. For example, scalarB 10 builds a slope with raise 2.
                                if (scalarB == 8) {
                                    /** Diagonal track pieces */
                                    BlockPos vector = p2.func_177973_b(p1);
                                    // atan2(-dx, dz) in degrees: a vector pointing to positive z
                                    // gives 0, and one pointing to positive x gives -90.
                                    float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(),
                                            vector.func_177952_p()));
                                    // getLength is the larger of |dx| and |dz|, so this holds only
                                    // when both clicks hit the same column. field_70177_z then
                                    // supplies the angle instead.
                                    if (getLength(vector) + 1 == 1) {
                                        yaw = player.field_70177_z;
                                    }
                                    // Java's % keeps the sign, so abs folds every angle into the
                                    // range 0 to under 90, measuring how far the vector turns from
                                    // an axis.
                                    yaw = Math.abs(yaw % 90);
                                    // Folded angles from 22.5 to 67.5 inclusive count as diagonal.
                                    // For example, (5, 0, 5) gives -45, folded to 45, so a
                                    // diagonal; (1, 0, 6) gives about -9.5, folded to 9.5, so a
                                    // straight.
                                    if (!(yaw < 22.5F) && !(yaw > 67.5F)) {
                                        doTrackDiagonal(world, player, p1, p2);
                                    } else if (!cap.invert()) {
                                        doTrackStraight(world, player, p1, p2);
                                    } else {
                                        doTrackStraight(world, player, p2, p1);
                                    }
                                } else if (scalarB > 8) {
                                    /** Slope straight track pieces */
                                    doTrackSlopeStraight(world, player, p1, p2, scalarB - 8);
                                } else {
                                    /** Circular track */
                                    BlockPos vector = p2.func_177973_b(p1);
                                    // p3 keeps p2's height and p2's coordinate across the main
                                    // axis. Along the main axis it sits length blocks from p1 toward
                                    // p2. For example, with EAST, p1 at 0 on that axis and length = 7,
                                    // p3 sits at 7 and keeps p2's cross coordinate.
                                    EnumDirectionSWNE direction = getDirection(vector);
                                    float x = p2.func_177958_n();
                                    final float y = p2.func_177956_o();
                                    float z = p2.func_177952_p();
                                    int w = getWidth(vector);
                                    // The curve ordinal picks its angle through EnumDiagonal; the
                                    // same ordinal is passed on to the placed piece.
                                    float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
                                    // length is getCircularHeight for a span of w + 0.5 at the
                                    // curve's angle, minus 1, where w is the cross-axis distance
                                    // between the two clicks.
                                    int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, radian) - 1;
                                    if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                        x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                    } else {
                                        z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                    }
                                    BlockPos p3 = new BlockPos(x, y, z);
                                    // p3 is used only with invert: the piece then starts at the
                                    // projected point p3 and is shaped toward p1. Without invert
                                    // it starts at p1 and is shaped by the second click itself.
                                    if (!cap.invert()) {
                                        doTrackCircular(world, player, p1, p2, scalarB, false);
                                    } else {
                                        doTrackCircular(world, player, p3, p1, scalarB, false);
                                    }
                                }
                            } else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {
                                // The circular switch ignores the wheel and always uses curve
                                // ordinal 4. The steps below repeat the curve branch with that
                                // ordinal and with points set.
                                scalarB = 4;
                                /** Circular switch */
                                BlockPos vector = p2.func_177973_b(p1);
                                EnumDirectionSWNE direction = getDirection(vector);
                                float x = p2.func_177958_n();
                                final float y = p2.func_177956_o();
                                float z = p2.func_177952_p();
                                int w = getWidth(vector);
                                float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
                                int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, radian) - 1;
                                if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                    x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                } else {
                                    z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                }
                                BlockPos p3 = new BlockPos(x, y, z);
                                if (!cap.invert()) {
                                    doTrackCircular(world, player, p1, p2, scalarB, true);
                                } else {
                                    doTrackCircular(world, player, p3, p1, scalarB, true);
                                }
                            } else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchWye) {
                                /** Wye (Y-shaped) switch */
                                BlockPos vector = p2.func_177973_b(p1);
                                EnumDirectionSWNE direction = getDirection(vector);
                                float x = p2.func_177958_n();
                                final float y = p2.func_177956_o();
                                float z = p2.func_177952_p();
                                int w = getWidth(vector);
                                // The wye computes its projected end with the fixed ANGLE45 rather
                                // than with an ordinal from scalarB.
                                int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, UtilTrackGeometry.ANGLE45) - 1;
                                if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                    x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                } else {
                                    z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                }
                                BlockPos p3 = new BlockPos(x, y, z);
                                if (!cap.invert()) {
                                    doTrackWye(world, player, p1, p2);
                                } else {
                                    doTrackWye(world, player, p3, p1);
                                }
                            } else if (stack.func_77973_b() == RoWTracks.toolTrackDiamond) {
                                /** Diamond crossing */
                                doTrackDiamond(world, player, p1, p2);
                            }
                            // Resetting doneFirst, scalarB and invert makes the next click start a
                            // new piece.
                            cap.setDone(false);
                            cap.setScalarB(0);
                            cap.setInvert(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses one of three crossing shapes from the click vector and places it at p1; scalarB and
     * invert play no part. Width 0 gives a straight crossing along the main axis, equal width and
     * length give the 45-degree shape, and any other vector gives the sharp shape.
     */
    private static void doTrackDiamond(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        // Width 0 includes both clicks in one column, where getDirection yields NORTH.
        if (getWidth(vector) == 0) {
            /** straight diamond */
            TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_STRAIGHT,
                    0, 0, false, EnumTrackState.WORKING, direction);
            track.place(world);
        } else if (getWidth(vector) == getLength(vector)) {
            /** 45-degree diamond */
            direction = EnumDirectionSWNE.fromAngle(Math.toDegrees(Math.atan2(-vector.func_177958_n(),
                    vector.func_177952_p())) - 45);
            // The facing of this shape comes from the vector angle minus 45, the same offset
            // doTrackDiagonal uses, instead of from getDirection.
            TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_DIAGONAL,
                    0, 0, false, EnumTrackState.WORKING, direction);
            track.place(world);
        } else if (getLength(vector) > 0 && getWidth(vector) > 0) {
            /** Sharp-angle diamond */
            TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED, EnumTrackShape.DIAMOND_SHARP, 0,
                    0,
                    vector.func_177958_n() * vector.func_177952_p()
                            * (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST ? -1 : 1) > 1,
                    EnumTrackState.WORKING, direction);
            // The flag passed to the sharp shape above is the sign of dx·dz, flipped for EAST and
            // WEST. In this branch length exceeds width and width is at least 1, so |dx·dz| is at
            // least 2 and the > 1 test acts as a plain sign test. For example, (3, 0, 1) is EAST
            // and gives -3, so false; (-3, 0, 1) is WEST and gives 3, so true.
            track.place(world);
        }
    }

    /**
     * Places one curve at p1, or a circular switch when points is set. Its span is width, the
     * cross-axis distance from p1 to p2, and it must be 1 to 15; otherwise nothing is placed and
     * the span is reported through func_146105_b. For example, p1 (0, 64, 0) and p2 (10, 64, 3)
     * give EAST with span 3.
     */
    private static void doTrackCircular(World world, EntityPlayer player, BlockPos p1, BlockPos p2, int ordinal,
            boolean points) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        int width = getWidth(vector);
        if (width > 0 && width < 16) {
            TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED,
                    points ? EnumTrackShape.SWITCH_CIRCULAR : EnumTrackShape.CIRCULAR, width, ordinal,
                    getCircularMirrored(direction, vector), EnumTrackState.WORKING, direction);
            track.place(world);
        } else {
            player.func_146105_b(
                    new TextComponentString("Piece span: " + width + " out of 1-15 range!"),
                    true);
        }
    }

    /**
     * Same span rule and mirroring as doTrackCircular, but for SWITCH_WYE with ordinal 0 passed.
     */
    private static void doTrackWye(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        int width = getWidth(vector);
        if (width > 0 && width < 16) {
            TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED,
                    EnumTrackShape.SWITCH_WYE, width, 0, getCircularMirrored(direction, vector), EnumTrackState.WORKING,
                    direction);
            track.place(world);
        } else {
            player.func_146105_b(
                    new TextComponentString("Piece span: " + width + " out of 1-15 range!"),
                    true);
        }
    }

    /**
     * Decides which side of the main direction the curve bends to, from the sign of the cross-axis
     * component. It is mirrored for EAST when dz < 0, for WEST when dz > 0, for NORTH when dx < 0,
     * and for any other direction, which includes SOUTH, when dx > 0. A zero cross component is
     * never mirrored.
     */
    private static boolean getCircularMirrored(EnumDirectionSWNE direction, BlockPos vector) {
        switch (direction) {
            case WEST:
                return vector.func_177952_p() > 0;
            case NORTH:
                return vector.func_177958_n() < 0;
            case EAST:
                return vector.func_177952_p() < 0;
            default:
                return vector.func_177958_n() > 0;
        }
    }

    /**
     * Lays a 45-degree track from p1, split into pieces of at most 16. dir is what fromAngle gives
     * for the vector angle minus 45. Piece n starts n·16 blocks along dir and the same distance
     * along dir.getCW(), so consecutive pieces step diagonally.
     */
    private static void doTrackDiagonal(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));
        EnumDirectionSWNE dir = EnumDirectionSWNE.fromAngle(yaw - 45);
        float h = (float) Math.sqrt(vector.func_177958_n() * vector.func_177958_n()
                + vector.func_177952_p() * vector.func_177952_p());
        // a is the vector angle less dir's azimuth and 45. h·cos(a) projects the click distance
        // onto that angle, and the fixed factor and + 1 turn it into the length handed to the
        // pieces.
        float a = yaw - dir.getAzimuth() - 45;
        int length = (int) Math.round(h * Math.cos(Math.toRadians(a)) * 0.7071059942245483 + 1);
        // A length of 1 means the projection rounded to nothing, so field_70177_z replaces the
        // vector angle for choosing dir.
        if (length == 1) {
            dir = EnumDirectionSWNE.fromAngle(player.field_70177_z - 45);
        }
        // The cut here is fixed at 16, while doTrackStraight uses Config.trackCutLength. For
        // example, length 37 gives two pieces of 16 at offsets 0 and 16 plus a filler of 5 at
        // offset 32; length 32 gives two pieces and no filler.
        int cutLength = 16;
        int pieces = Math.floorDiv(length, cutLength);
        int filler = Math.floorMod(length, cutLength);
        for (int n = 0; n < pieces; n++) {
            TrackDescriptor track = new TrackDescriptor(
                    p1.func_177971_a(dir.ort(n * cutLength))
                            .func_177971_a(dir.getCW().ort(n * cutLength)),
                    EnumRailway.RW750STAGGERED,
                    EnumTrackShape.DIAGONAL, cutLength, 0, false,
                    EnumTrackState.WORKING, dir);
            track.place(world);
        }
        if (filler > 0) {
            TrackDescriptor track = new TrackDescriptor(
                    p1.func_177971_a(dir.ort(pieces * cutLength))
                            .func_177971_a(dir.getCW().ort(pieces * cutLength)),
                    EnumRailway.RW750STAGGERED,
                    EnumTrackShape.DIAGONAL, filler, 0, false,
                    EnumTrackState.WORKING, dir);
            track.place(world);
        }
    }

    /**
     * Places one slope at p1 without cutting it. length counts blocks along the main axis
     * including both ends, and the cross-axis offset is ignored. Pieces shorter than 8 or steeper
     * than 1 in 4 are refused with a message. From the toolTrack path, raise is scalarB - 8 and so
     * at least 1.
     */
    private static void doTrackSlopeStraight(World world, EntityPlayer player, BlockPos p1, BlockPos p2, int raise) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        int length = getLength(vector) + 1;
        if (length < 8) {
            player.func_146105_b(
                    new TextComponentString("Piece length: " + length + " is smaller than 8!"),
                    true);
            return;
        }
        // For example, length 8 with raise 2 gives 4 and passes, while length 10 with raise 3
        // gives about 3.3 and is refused.
        if (length * 1.0F / raise < 4) {
            player.func_146105_b(
                    new TextComponentString("Piece grade: " + raise + "/" + length + " is steeper than 1/4!"),
                    true);
            return;
        }
        TrackDescriptor track = new TrackDescriptor(p1, EnumRailway.RW750STAGGERED,
                EnumTrackShape.SLOPE_STRAIGHT, length, raise, false,
                EnumTrackState.WORKING, direction);
        track.place(world);
    }

    /**
     * Lays a straight along the main axis from p1, cut into Config.trackCutLength pieces plus a
     * shorter filler; length counts both end blocks. For example, with a cut length of 16 and
     * length 20, one piece of 16 goes at p1 and a filler of 4 goes 16 blocks along direction.
     */
    private static void doTrackStraight(World world, EntityPlayer player, BlockPos p1, BlockPos p2) {
        BlockPos vector = p2.func_177973_b(p1);
        int length = getLength(vector) + 1;
        EnumDirectionSWNE direction = getDirection(vector);
        // A single block gives the vector no direction, so field_70177_z decides it.
        if (length == 1) {
            direction = EnumDirectionSWNE.fromAngle(player.field_70177_z);
        }
        int cutLength = Config.trackCutLength;
        int pieces = Math.floorDiv(length, cutLength);
        int filler = Math.floorMod(length, cutLength);
        for (int n = 0; n < pieces; n++) {
            TrackDescriptor track = new TrackDescriptor(
                    p1.func_177971_a(direction.ort(n * cutLength)),
                    EnumRailway.RW750STAGGERED,
                    EnumTrackShape.STRAIGHT, cutLength, 0, false,
                    EnumTrackState.WORKING, direction);
            track.place(world);
        }
        if (filler > 0) {
            TrackDescriptor track = new TrackDescriptor(
                    p1.func_177971_a(direction.ort(pieces * cutLength)),
                    EnumRailway.RW750STAGGERED,
                    EnumTrackShape.STRAIGHT, filler, 0, false,
                    EnumTrackState.WORKING, direction);
            track.place(world);
        }
    }

    /**
     * Draws the preview only when field_74320_O is 0; the RenderPlayerEvent.Pre handler below is
     * the other route into render.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void on(RenderWorldLastEvent e) {
        /** Renderer handler */
        if (FMLClientHandler.instance().getClient().field_71474_y.field_74320_O == 0) {
            render(FMLClientHandler.instance().getClientPlayerEntity(), e.getPartialTicks());
        }
    }

    /**
     * Also previews from player rendering; render itself returns for any player other than the one
     * in field_71439_g.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void on(RenderPlayerEvent.Pre e) {
        /** Renderer handler */
        render(e.getEntityPlayer(), e.getPartialRenderTick());
    }

    /**
     * Repeats the RightClickBlock branching against the block under the crosshair in place of a
     * second click, and draws red and blue posts and green lines instead of placing anything. Here
     * the invert choice comes straight from the field_151444_V key state, while placement reads
     * cap.invert().
     */
    @SideOnly(Side.CLIENT)
    private static void render(EntityPlayer player, float tick) {
        World world = player.field_70170_p;
        Minecraft m = Minecraft.func_71410_x();
        ItemStack stack = player.func_184614_ca();
        // Returns unless the player is m.field_71439_g, so other players' capabilities are never
        // previewed.
        if (m.field_71439_g != player) {
            return;
        }

        // Nothing is drawn while func_184187_bx() is non-null.
        if (player.func_184187_bx() == null) {
            if (stack != null && stack.func_77973_b() instanceof ItemTrackTool) {
                if (player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
                    CapabilityToolTrack.IToolTrackCapability cap = player
                            .getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
                    // There is no preview before the first click, since no origin exists yet.
                    if (cap.doneFirst()) {
                        BlockPos p1 = cap.getOrigin();
                        int scalarB = cap.scalarB();
                        if (stack.func_77973_b() == RoWTracks.toolTrack
                                || stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {
                            scalarB = Math.max(scalarB, 1);
                        }
                        // Only a BLOCK hit supplies the would-be second endpoint; without one,
                        // nothing is drawn this frame.
                        if (m.field_71476_x != null && m.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
                            if (m.field_71476_x.func_178782_a() != null) {
                                BlockPos p2 = m.field_71476_x.func_178782_a();
                                // Same lift-by-one rule as placement, so the preview ends where a
                                // click on this block would.
                                if (!world.func_180495_p(p2).func_177230_c().func_176200_f(world, p2)) {
                                    p2 = p2.func_177984_a();
                                }
                                if (stack.func_77973_b() == RoWTracks.toolTrack) {
                                    if (scalarB == 8) {
                                        /** Diagonal track pieces */
                                        BlockPos vector = p2.func_177973_b(p1);
                                        float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(),
                                                vector.func_177952_p()));
                                        if (getLength(vector) + 1 == 1) {
                                            yaw = player.field_70177_z;
                                        }
                                        yaw = Math.abs(yaw % 90);
                                        // Same diagonal window of 22.5 to 67.5 as placement.
                                        if (!(yaw < 22.5F) && !(yaw > 67.5F)) {
                                            renderTrackDiagonal(player, p1, p2, scalarB, tick);
                                        } else if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V
                                                .func_151470_d()) {
                                            renderTrackStraight(player, p1, p2, tick);
                                        } else {
                                            renderTrackStraight(player, p2, p1, tick);
                                        }
                                    } else if (scalarB > 8) {
                                        /** Slope straight track pieces */
                                        renderTrackSlopeStraight(player, p1, p2, scalarB - 8, tick);
                                    } else {
                                        /** Circular track */
                                        BlockPos vector = p2.func_177973_b(p1);
                                        EnumDirectionSWNE direction = getDirection(vector);
                                        float x = p2.func_177958_n();
                                        final float y = p2.func_177956_o();
                                        float z = p2.func_177952_p();
                                        int w = getWidth(vector);
                                        float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
                                        int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, radian) - 1;
                                        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                            x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                        } else {
                                            z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                        }
                                        BlockPos p3 = new BlockPos(x, y, z);
                                        if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V
                                                .func_151470_d()) {
                                            // The arguments differ from placement: p3, the
                                            // projected end, shapes the curve, and p2 goes in only
                                            // as pm, the block marked with the blue post.
                                            renderTrackCircular(player, p1, p3, p2, scalarB, tick, false);
                                        } else {
                                            renderTrackCircular(player, p3, p1, p2, scalarB, tick, false);
                                        }
                                    }
                                } else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchCircular) {
                                    // Fixed ordinal 4, as in placement.
                                    scalarB = 4;
                                    /** Circular switch */
                                    BlockPos vector = p2.func_177973_b(p1);
                                    EnumDirectionSWNE direction = getDirection(vector);
                                    float x = p2.func_177958_n();
                                    final float y = p2.func_177956_o();
                                    float z = p2.func_177952_p();
                                    int w = getWidth(vector);
                                    float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
                                    int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, radian) - 1;
                                    if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                        x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                    } else {
                                        z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                    }
                                    BlockPos p3 = new BlockPos(x, y, z);
                                    if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V
                                            .func_151470_d()) {
                                        renderTrackCircular(player, p1, p3, p2, scalarB, tick, true);
                                    } else {
                                        renderTrackCircular(player, p3, p1, p2, scalarB, tick, true);
                                    }
                                } else if (stack.func_77973_b() == RoWTracks.toolTrackSwitchWye) {
                                    /** Wye (Y-shaped) switch */
                                    BlockPos vector = p2.func_177973_b(p1);
                                    EnumDirectionSWNE direction = getDirection(vector);
                                    float x = p2.func_177958_n();
                                    final float y = p2.func_177956_o();
                                    float z = p2.func_177952_p();
                                    int w = getWidth(vector);
                                    float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
                                    int length = UtilTrackGeometry.getCircularHeight(w + 0.5F, radian) - 1;
                                    if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                                        x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
                                    } else {
                                        z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
                                    }
                                    BlockPos p3 = new BlockPos(x, y, z);
                                    if (!FMLClientHandler.instance().getClient().field_71474_y.field_151444_V
                                            .func_151470_d()) {
                                        renderTrackWye(player, p1, p3, p2, tick);
                                    } else {
                                        renderTrackWye(player, p3, p1, p2, tick);
                                    }
                                } else if (stack.func_77973_b() == RoWTracks.toolTrackDiamond) {
                                    // The diamond preview ignores scalarB and the key state, like
                                    // placement.
                                    renderTrackDiamond(player, p1, p2, tick);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a blue post at p2 and, around p1, red posts where the crossing ends and green bars
     * along its two tracks. It picks among the same three cases as doTrackDiamond, then shows the
     * case name. Posts are 3 high and bars sit 1.5 up.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackDiamond(EntityPlayer player,
            BlockPos p1, BlockPos p2, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        /** Diamond axis */
        renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o(), p2.func_177952_p() + 0.5F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o() + 3.0F, p2.func_177952_p() + 0.5F);
        // The straight case marks both axes whatever the direction: posts 1.5 blocks either side
        // of the centre of p1, at offsets -1 and +2 from its corner.
        if (getWidth(vector) == 0) {
            /** straight diamond */
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 2.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 2.0F);
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() - 1.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() - 1.0F);
            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F);
            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o() + 1.5F, p1.func_177952_p() - 1.0F,
                    p1.func_177958_n() + 0.5F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 2.0F);
            player.func_146105_b(new TextComponentString("Diamond shape: straight"), true);
        } else if (getWidth(vector) == getLength(vector)) {
            /** 45-degree diamond */
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o(), p1.func_177952_p() + 2.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 2.0F);
            // The 45-degree case puts its four posts on the diagonal corners 1.5 blocks from the
            // centre of p1, starting with the post just above, and its green bars join opposite
            // corners.
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o(), p1.func_177952_p() - 1.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() - 1.0F);
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o(), p1.func_177952_p() - 1.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() - 1.0F);
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o(), p1.func_177952_p() + 2.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 2.0F);
            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() - 1.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 2.0F);
            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    p1.func_177958_n() - 1.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 2.0F,
                    p1.func_177958_n() + 2.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() - 1.0F);
            player.func_146105_b(new TextComponentString("Diamond shape: diagonal"), true);
        } else if (getLength(vector) > 0 && getWidth(vector) > 0) {
            /** Sharp-angle diamond */
            EnumDirectionSWNE direction = getDirection(vector);
            // f shifts the slanted track's ends 1.5 blocks toward the side the click vector leans
            // to, and is positive when dx and dz share a sign. For example, (3, 0, 1) gives f =
            // 1.5 and, being EAST, a slanted bar from (x+2, z+2) to (x-1, z-1) relative to p1's
            // corner.
            final float f = 1.5F * Math.signum(vector.func_177958_n()) * Math.signum(vector.func_177952_p());
            // For NORTH and SOUTH the straight track runs along z with posts 2.5 blocks out, and
            // the slanted one shifts in z. EAST and WEST mirror this along x.
            if (direction != EnumDirectionSWNE.EAST && direction != EnumDirectionSWNE.WEST) {
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 3.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 3.0F);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() - 2.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() - 2);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() - 1.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F - f,
                        p1.func_177958_n() - 1.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F - f);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 2.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F + f,
                        p1.func_177958_n() + 2.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F + f);
                renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o() + 1.5F, p1.func_177952_p() - 2.0F,
                        p1.func_177958_n() + 0.5F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 3.0F);
                renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                        p1.func_177958_n() - 1.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F - f,
                        p1.func_177958_n() + 2.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F + f);
            } else {
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 3.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                        p1.func_177958_n() + 3.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() - 2.0F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                        p1.func_177958_n() - 2.0F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 0.5F + f, p1.func_177956_o(), p1.func_177952_p() + 2.0F,
                        p1.func_177958_n() + 0.5F + f, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 2.0F);
                renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                        p1.func_177958_n() + 0.5F - f, p1.func_177956_o(), p1.func_177952_p() - 1.0F,
                        p1.func_177958_n() + 0.5F - f, p1.func_177956_o() + 3.0F, p1.func_177952_p() - 1.0F);
                renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                        p1.func_177958_n() - 2.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F,
                        p1.func_177958_n() + 3.0F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F);
                renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                        p1.func_177958_n() + 0.5F + f, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 2.0F,
                        p1.func_177958_n() + 0.5F - f, p1.func_177956_o() + 1.5F, p1.func_177952_p() - 1.0F);
            }
            player.func_146105_b(new TextComponentString("Diamond shape: sharp"), true);
        }
    }

    /**
     * Draws a curve preview: a red post at start, a green straight run to fill, the arc from
     * renderArc, and a blue post at pm. p2 only decides direction, span and mirroring. With points
     * set it adds a red post and a green line to the point getSwitchCircularHeight - 1 blocks
     * along the main axis. The status text shows the span and the outlet incline from
     * EnumDiagonal's base.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackCircular(EntityPlayer player,
            BlockPos p1, BlockPos p2, BlockPos pm, int ordinal, float tick, boolean points) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        final float h = 1.5F;
        int w = getWidth(vector);
        float radian = EnumDiagonal.byOrdinal(ordinal).getRadian();
        float gap = UtilTrackGeometry.getCircularGap(w + 0.5F, radian);
        boolean mirrored = getCircularMirrored(direction, vector);
        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F);
        Vector3f start = new Vector3f(mid);
        // start is offset from the centre of p1 by direction.ort(-0.5F), and fill by a further gap
        // along direction; renderArc builds the same two points, so the arc joins this run.
        start.add(direction.ort(-0.5F));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));
        /** First straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                start.x, start.y, start.z,
                start.x, start.y + 3.0F, start.z);
        renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                start.x, start.y + h, start.z,
                fill.x, fill.y + h, fill.z);
        /** Curves */
        renderArc(player, p1, direction, w, ordinal, mirrored, tick);
        /** Second straight */
        renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                pm.func_177958_n() + 0.5F, pm.func_177956_o(), pm.func_177952_p() + 0.5F,
                pm.func_177958_n() + 0.5F, pm.func_177956_o() + 3.0F, pm.func_177952_p() + 0.5F);
        if (points) {
            int length = UtilTrackGeometry.getSwitchCircularHeight(EnumRailway.RW750STAGGERED, w + 0.5F, radian) - 1;
            float x = p1.func_177958_n();
            float y = p1.func_177956_o();
            float z = p1.func_177952_p();
            if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
                x = p1.func_177958_n() + Math.signum(vector.func_177958_n()) * length;
            } else {
                z = p1.func_177952_p() + Math.signum(vector.func_177952_p()) * length;
            }
            renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                    x + 0.5F, y, z + 0.5F,
                    x + 0.5F, y + 3.f, z + 0.5F);
            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    start.x, start.y + h, start.z,
                    x + 0.5F, y + h, z + 0.5F);
        }
        int base = EnumDiagonal.byOrdinal(ordinal).getBase();
        // Formats base as a ratio: positive 4 gives "1/4", -2 gives "2/1", and 0 gives "0/1".
        final String inc = base > 0 ? "1/" + base : Math.abs(base) + "/1";
        player.func_146105_b(
                new TextComponentString("Piece span: " + w + ", outlet incline: " + inc),
                true);
    }

    /**
     * Uses the same start post, straight run and blue pm post as renderTrackCircular, with the gap
     * taken from ANGLE45. It draws two arcs of ordinal 4, one unmirrored and one mirrored, one for
     * each branch of the wye.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackWye(EntityPlayer player, BlockPos p1, BlockPos p2, BlockPos pm, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        final float h = 1.5F;
        int w = getWidth(vector);
        float gap = UtilTrackGeometry.getCircularGap(w + 0.5F, UtilTrackGeometry.ANGLE45);
        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F);
        Vector3f start = new Vector3f(mid);
        start.add(direction.ort(-0.5F));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));
        /** First straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                start.x, start.y, start.z,
                start.x, start.y + 3.0F, start.z);
        renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                start.x, start.y + h, start.z,
                fill.x, fill.y + h, fill.z);
        /** Curves */
        renderArc(player, p1, direction, w, 4, false, tick);
        renderArc(player, p1, direction, w, 4, true, tick);
        /** Second straight */
        renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                pm.func_177958_n() + 0.5F, pm.func_177956_o(), pm.func_177952_p() + 0.5F,
                pm.func_177958_n() + 0.5F, pm.func_177956_o() + 3.0F, pm.func_177952_p() + 0.5F);
        player.func_146105_b(
                new TextComponentString("Piece span: " + w),
                true);
    }

    /**
     * Draws one arc as a chain of green segments about half a block long, with a dot at each
     * joint, then a red post at its end. The centre lies radius from fill along direction.getCW(),
     * on the opposite side when mirrored. Each point is (±radius·cos, 0, radius·sin) of i steps,
     * rotated by RotationHelper.rotateByDir for direction and added to the centre.
     */
    @SideOnly(Side.CLIENT)
    private static void renderArc(EntityPlayer player,
            BlockPos p1, EnumDirectionSWNE direction, int w, int ordinal, boolean mirrored, float tick) {
        final float h = 1.5F;
        float radian = EnumDiagonal.byOrdinal(ordinal).getRadian();
        float radius = UtilTrackGeometry.getCircularRadius(w + 0.5F, radian);
        float gap = UtilTrackGeometry.getCircularGap(w + 0.5F, radian);
        float length = radian * radius;
        float pieceLength = 0.5F;
        // The arc length radian·radius is split into pieces of about pieceLength. For example, a
        // radius of 4 and an angle of 1 radian give a length of 4, 8 pieces and a step of 0.125
        // radians.
        int pieces = Math.round(length / pieceLength);
        float angle = radian / pieces;
        Vector3f mid = new Vector3f(p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F);
        Vector3f start = new Vector3f(mid);
        start.add(direction.ort(-0.5F));
        Vector3f fill = new Vector3f(start);
        fill.add(direction.ort(gap));
        Vector3f centre = new Vector3f(fill);
        centre.add(direction.getCW().ort(radius * (mirrored ? -1 : 1)));
        // current begins at start, so the first segment joins the straight run's start to the
        // first arc point, and later segments join consecutive arc points. The loop runs pieces +
        // 1 times.
        Vector3f current = new Vector3f(start);
        for (int i = 0; i <= pieces; ++i) {
            Vector3f prev = current;
            final float transverse = (mirrored ? -1 : 1) * radius * (float) Math.cos(i * angle);
            final float axial = radius * (float) Math.sin(i * angle);

            current = RotationHelper.rotateByDir(new Vector3f(transverse, 0, axial), direction);
            current.add(centre);

            renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                    prev.x, prev.y + h, prev.z,
                    current.x, current.y + h, current.z);
            if (i <= pieces) {
                renderPoint(player, tick, 0.0F, 1.0F, 0.0F,
                        current.x, current.y + h, current.z);
            }
        }
        /** End marker of the arc */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                current.x, current.y, current.z,
                current.x, current.y + 3.0F, current.z);
    }

    /**
     * Draws red posts at p1 and at dia, a blue post at p2, and a green bridge from p1 to dia. Here
     * length has no + 1 added as in doTrackDiagonal, and the text adds 1 back when shown.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackDiagonal(EntityPlayer player, BlockPos p1, BlockPos p2, int scalarB, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        float yaw = (float) Math.toDegrees(Math.atan2(-vector.func_177958_n(), vector.func_177952_p()));
        float degree = 45;
        EnumDirectionSWNE dir = EnumDirectionSWNE.fromAngle(yaw - degree);
        float h = (float) Math.sqrt(vector.func_177958_n() * vector.func_177958_n()
                + vector.func_177952_p() * vector.func_177952_p());
        float a = yaw - dir.getAzimuth() - degree;
        int length = (int) Math.round(h * Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(degree)));
        // dia is p1's corner moved length along dir and length along dir.getCW(), the same kind of
        // offset doTrackDiagonal gives each piece's start.
        Vector3f dia = new Vector3f(p1.func_177958_n(), p1.func_177956_o(), p1.func_177952_p());
        dia.add(dir.ort(length * 1.0F));
        dia.add(dir.getCW().ort(length * 1.0F));
        /** first straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
        /** second straight */
        renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o(), p2.func_177952_p() + 0.5F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o() + 3.0F, p2.func_177952_p() + 0.5F);
        /** transversal */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                dia.x + 0.5F, dia.y, dia.z + 0.5F,
                dia.x + 0.5F, dia.y + 3.0F, dia.z + 0.5F);
        /** bridge */
        renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + 1.5F, p1.func_177952_p() + 0.5F,
                dia.x + 0.5F, dia.y + 1.5F, dia.z + 0.5F);
        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1)), true);
    }

    /**
     * The end point is projected onto the main axis as in renderTrackStraight and drawn raise
     * blocks higher. The blue post at p2 is skipped when p2 shares the end's x and z. For example,
     * p1 (0, 64, 0), p2 (10, 64, 2) and raise 2 give EAST, length 10 and end (10, 64, 0) drawn
     * from height 66; p2 differs in z, so its blue post shows. The length and grade limits of
     * doTrackSlopeStraight are not checked here.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackSlopeStraight(EntityPlayer player, BlockPos p1, BlockPos p2, int raise, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        int length = getLength(vector);
        int x = p1.func_177958_n();
        final int y = p1.func_177956_o();
        int z = p1.func_177952_p();
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            x += (int) Math.signum(vector.func_177958_n()) * length;
        } else {
            z += (int) Math.signum(vector.func_177952_p()) * length;
        }
        final float h = 1.5F;
        /** first straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
        /** second straight */
        if (x != p2.func_177958_n() || z != p2.func_177952_p()) {
            renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                    p2.func_177958_n() + 0.5F, p2.func_177956_o(), p2.func_177952_p() + 0.5F,
                    p2.func_177958_n() + 0.5F, p2.func_177956_o() + 3.0F, p2.func_177952_p() + 0.5F);
        }
        /** slope straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                x + 0.5F, y + raise, z + 0.5F,
                x + 0.5F, y + 3.0F + raise, z + 0.5F);
        /** bridge */
        renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + h, p1.func_177952_p() + 0.5F,
                x + 0.5F, y + h + raise, z + 0.5F);
        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1) + ", height: " + raise), true);
    }

    /**
     * Draws red posts at p1 and at the projected end, a blue post at p2, and a green bridge 1.5 up
     * between p1 and the end. The text shows length + 1, the block count doTrackStraight would
     * use; the cutting into Config.trackCutLength pieces is not drawn.
     */
    @SideOnly(Side.CLIENT)
    private static void renderTrackStraight(EntityPlayer player, BlockPos p1, BlockPos p2, float tick) {
        BlockPos vector = p2.func_177973_b(p1);
        EnumDirectionSWNE direction = getDirection(vector);
        int length = getLength(vector);
        int x = p1.func_177958_n();
        final int y = p1.func_177956_o();
        int z = p1.func_177952_p();
        if (direction == EnumDirectionSWNE.EAST || direction == EnumDirectionSWNE.WEST) {
            // The projected end keeps p1's height and cross coordinate and moves length along the
            // main axis. This is where the placed straight would end.
            x += (int) Math.signum(vector.func_177958_n()) * length;
        } else {
            z += (int) Math.signum(vector.func_177952_p()) * length;
        }
        final float h = 1.5F;
        /** first straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o(), p1.func_177952_p() + 0.5F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + 3.0F, p1.func_177952_p() + 0.5F);
        /** second straight */
        renderVector(player, tick, 0.0F, 0.0F, 1.0F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o(), p2.func_177952_p() + 0.5F,
                p2.func_177958_n() + 0.5F, p2.func_177956_o() + 3.0F, p2.func_177952_p() + 0.5F);
        /** straight */
        renderVector(player, tick, 1.0F, 0.0F, 0.0F,
                x + 0.5F, y, z + 0.5F,
                x + 0.5F, y + 3.0F, z + 0.5F);
        /** bridge */
        renderVector(player, tick, 0.0F, 1.0F, 0.0F,
                p1.func_177958_n() + 0.5F, p1.func_177956_o() + h, p1.func_177952_p() + 0.5F,
                x + 0.5F, y + h, z + 0.5F);
        player.func_146105_b(new TextComponentString("Piece length: " + (length + 1)), true);
    }

    /**
     * Cross-axis distance: |dx| when the main axis is z and |dz| when it is x. For example, (10,
     * 0, -3) gives 3.
     */
    private static int getWidth(BlockPos vector) {
        EnumDirectionSWNE direction = getDirection(vector);
        if (direction != EnumDirectionSWNE.EAST && direction != EnumDirectionSWNE.WEST) {
            return Math.abs(vector.func_177958_n());
        } else {
            return Math.abs(vector.func_177952_p());
        }
    }

    /**
     * Main-axis distance, which always equals the larger of |dx| and |dz|. For example, (10, 0,
     * -3) gives 10, and the zero vector gives 0.
     */
    private static int getLength(BlockPos vector) {
        EnumDirectionSWNE direction = getDirection(vector);
        if (direction != EnumDirectionSWNE.EAST && direction != EnumDirectionSWNE.WEST) {
            return Math.abs(vector.func_177952_p());
        } else {
            return Math.abs(vector.func_177958_n());
        }
    }

    /**
     * The main axis is x only when |dx| is strictly larger, so ties go to z: (3, 0, 3) is SOUTH
     * and (3, 0, -3) is NORTH. A zero component on the chosen axis counts as negative, so the zero
     * vector gives NORTH.
     */
    private static EnumDirectionSWNE getDirection(BlockPos vector) {
        if (Math.abs(vector.func_177958_n()) > Math.abs(vector.func_177952_p())) {
            return (vector.func_177958_n() > 0 ? EnumDirectionSWNE.EAST : EnumDirectionSWNE.WEST);
        } else {
            return (vector.func_177952_p() > 0 ? EnumDirectionSWNE.SOUTH : EnumDirectionSWNE.NORTH);
        }
    }

    /**
     * Draws one dot of size 6 in colour r, g, b at a world point. The vertex is given relative to
     * the player position interpolated by tick between field_70169_q and field_70165_t, and
     * between their y and z counterparts.
     */
    @SideOnly(Side.CLIENT)
    private static void renderPoint(EntityPlayer player, float tick,
            float r, float g, float b, float x1, float y1, float z1) {
        /** Interpolated player position */
        double px = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * tick;
        double py = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * tick;
        double pz = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * tick;
        /** Draw setup */
        GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder builder = tessellator.func_178180_c();
        // glPushAttrib saves all attribute state, so the disables and point smoothing below are
        // undone by glPopAttrib; the pops run in reverse order of the pushes.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GlStateManager.func_179118_c();
        /** Draw content */
        GL11.glPointSize(6.0F);
        // The single vertex carries the colour with alpha 1.
        builder.func_181668_a(GL11.GL_POINTS, DefaultVertexFormats.field_181706_f);
        builder.func_181662_b(-px + x1, -py + y1, -pz + z1).func_181666_a(r, g, b, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        /** Draw cleanup */
        GlStateManager.func_179141_d();
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    @SideOnly(Side.CLIENT)
    private static void renderVector(EntityPlayer player, float tick,
            float r, float g, float b, float x1, float y1, float z1, float x2, float y2, float z2) {
        /** Interpolated player position */
        double px = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * tick;
        double py = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * tick;
        double pz = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * tick;
        /** Draw setup */
        GL11.glPushMatrix();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder builder = tessellator.func_178180_c();
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GlStateManager.func_179118_c();
        /** Draw content */
        GL11.glLineWidth(10.0F);
        builder.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        builder.func_181662_b(-px + x1, -py + y1, -pz + z1).func_181666_a(r, g, b, 1.0F).func_181675_d();
        builder.func_181662_b(-px + x2, -py + y2, -pz + z2).func_181666_a(r, g, b, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        /** Draw cleanup */
        GlStateManager.func_179141_d();
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
}
