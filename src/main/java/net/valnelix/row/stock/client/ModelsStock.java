/*
 * Holds baked client-side models for rolling stock as public static fields, one per part, together
 * with the texture locations used to build them. onBake fills the fields by loading each OBJ
 * resource with a texture name through loadModel and passing the result to bake, and renderers
 * read the fields directly. A field assigned in onBake stays null until onBake has run, so it must
 * be called before any renderer uses that field, and a repeated call replaces each reference with
 * a newly baked model. Several meshes are baked more than once with different textures, giving
 * visual variants from the same geometry.
 */
package net.valnelix.row.stock.client;

import static net.valnelix.row.common.client.util.UtilModels.bake;
import static net.valnelix.row.common.client.util.UtilModels.loadModel;

import net.minecraft.client.renderer.block.model.IBakedModel;

public class ModelsStock
{
	/**
	 * Shared wheelset meshes named by wheel size rather than by vehicle. onBake takes wheelset12
	 * from the kof folder and wheelset10 from the spinecar folder, each with its own texture
	 * constant.
	 */
	public static IBakedModel wheelset12;
	public static IBakedModel wheelset10;

    /**
     * Whole-coupler meshes in the free and active poses, baked with txCoupler.
     */
    public static IBakedModel couplerFree;
    public static IBakedModel couplerActive;

    /**
     * Same two coupler meshes as above, baked with the row:block/pixel_opaque texture instead of
     * txCoupler, so the geometry is identical and only the texture differs.
     */
    public static IBakedModel couplerFreePlain;
    public static IBakedModel couplerActivePlain;

    /**
     * Separate coupler parts, each baked from its own OBJ in the coupler folder with txCoupler.
     * couplerLink comes from link_middle.obj and couplerLinkSide from link_side.obj.
     */
    public static IBakedModel couplerBase;
    public static IBakedModel couplerBuffer;
    public static IBakedModel couplerBeam;
    public static IBakedModel couplerHook;
    public static IBakedModel couplerEye;
    public static IBakedModel couplerLink;
    public static IBakedModel couplerLinkSide;

    /**
     * Loaded from the coupler folder like the parts above, but it is the only coupler part
     * textured with txCouplerLNP rather than txCoupler.
     */
    public static IBakedModel couplerLNPLink;

    /**
     * Kof body and cab controls, each kept as a model separate from the body and all textured with
     * txKof except the lit lights.
     */
    public static IBakedModel KofBody;
    public static IBakedModel KofReverse;
    public static IBakedModel KofRegulator;
    public static IBakedModel KofBrake;
    public static IBakedModel KofHorn;
    /**
     * Two bakes of one lights.obj mesh: the off state uses txKof and the on state uses txLights.
     * Switching the lamps means choosing which field to render, not changing geometry.
     */
    public static IBakedModel KofLightsOff;
    public static IBakedModel KofLightsOn;

    /**
     * Shay parts: body, trucks and wheelsets, crank and piston train, drive shaft pieces split
     * front and rear, reverse gear linkage and cab controls. Each comes from its own OBJ and
     * onBake textures every one of them with txShay.
     */
    public static IBakedModel shayBody;
    public static IBakedModel shayTruck;
    public static IBakedModel shayWheelset;
    public static IBakedModel shayCrankshaft;
    public static IBakedModel shayConrod;
    public static IBakedModel shayPiston;
    public static IBakedModel shayJoint;
    public static IBakedModel shayShaftRear;
    public static IBakedModel shayShaftFront;
    public static IBakedModel shaySleeveRear;
    public static IBakedModel shaySleeveFront;
    public static IBakedModel shaySquareRear;
    public static IBakedModel shaySquareFront;
    public static IBakedModel shayRevEccentric1;
    public static IBakedModel shayRevEccentric2;
    public static IBakedModel shayRevEccentric3;
    public static IBakedModel shayRevExpo;
    public static IBakedModel shayRevRod1;
    public static IBakedModel shayRevRod2;
    public static IBakedModel shayRevShaft;
    public static IBakedModel shayRevSlider1;
    public static IBakedModel shayRevSlider2;
    public static IBakedModel shayArrows;
    public static IBakedModel shayRegA;
    public static IBakedModel shayRegB;
    public static IBakedModel shayRegC;
    public static IBakedModel shayRevLever;
    public static IBakedModel shayRevStand;
    public static IBakedModel shayRevLink;
    public static IBakedModel shayBrakeLoco;
    public static IBakedModel shayBrakeTrain;

    public static IBakedModel pakisbaruBody;
    public static IBakedModel pakisbaruTruck;
    public static IBakedModel pakisbaruPipeBody;
    public static IBakedModel pakisbaruPipeTruck;
    public static IBakedModel pakisbaruWheelset;
    
    /**
     * Fowler parts, each from its own OBJ textured with txFowler. Left and right lift links and
     * valves are separate OBJ files rather than one mesh.
     */
    public static IBakedModel fowlerBody;
    public static IBakedModel fowlerWheelset;
    public static IBakedModel fowlerWheelsetDriving;
    public static IBakedModel fowlerPiston;
    public static IBakedModel fowlerConrod;
    public static IBakedModel fowlerSiderod;
    public static IBakedModel fowlerLinkEcc;
    public static IBakedModel fowlerLinkLiftRight;
    public static IBakedModel fowlerLinkLiftLeft;
    public static IBakedModel fowlerLinkExpansion;
    public static IBakedModel fowlerValveRight;
    public static IBakedModel fowlerValveLeft;
    public static IBakedModel fowlerRevLever;
    public static IBakedModel fowlerRevLink;
    public static IBakedModel fowlerRevHandle;
    public static IBakedModel fowlerRegHandle;
    public static IBakedModel fowlerRegLink;
    public static IBakedModel fowlerWhistle;

    /**
     * Upnor body, wheelset and three cab controls, all textured with txUpnor.
     */
    public static IBakedModel upnorBody;
    public static IBakedModel upnorWheelset;
    public static IBakedModel upnorRegulator;
    public static IBakedModel upnorReverse;
    public static IBakedModel upnorHandbrake;

    public static IBakedModel ovBody;
    public static IBakedModel ovWheelset124;
    public static IBakedModel ovWheelset3;
    public static IBakedModel ovCylinders;
    public static IBakedModel ovPistonLeft;
    public static IBakedModel ovPistonRight;
    public static IBakedModel ovConrodLeft;
    public static IBakedModel ovConrodRight;
    public static IBakedModel ovSiderodLeft;
    public static IBakedModel ovSiderodRight;
    public static IBakedModel ovLinkExpansion;
    public static IBakedModel ovLinkEccentric;
    public static IBakedModel ovRevLever;
    public static IBakedModel ovLinkLiftLeft;
    public static IBakedModel ovLinkLiftRight;
    public static IBakedModel ovLinkRadius;
    public static IBakedModel ovLinkCombo;
    public static IBakedModel ovLinkUnion;
    
    /**
     * Minelok body, wheelset and cab controls; the wheelset is the one part that does not use
     * txMinelok.
     */
    public static IBakedModel minelokBody;
    public static IBakedModel minelokWheelset;
    public static IBakedModel minelokReverse;
    public static IBakedModel minelokRegulator;
    public static IBakedModel minelokBrake;

    /**
     * Flatbed body plus two door meshes for the closed and opened states, all baked with
     * txFlatbed.
     */
    public static IBakedModel flatbedBody;
    public static IBakedModel flatbedDoorsClosed;
    public static IBakedModel flatbedDoorsOpened;

    public static IBakedModel III2L8Body;

    /**
     * Guterwagen variants: a regular body, a brems body and a bremserhaus body, plus a brake
     * handle and hook for each braked variant and a link strap loaded from a brems- file. All are
     * baked with txGuterwagen.
     */
    public static IBakedModel guterwagenRegularBody;
    public static IBakedModel guterwagenBremsBody;
    public static IBakedModel guterwagenBremserhausBody;
    public static IBakedModel guterwagenBrakeHandleBrems;
    public static IBakedModel guterwagenBrakeHookBrems;
    public static IBakedModel guterwagenBrakeLinkStrap;
    public static IBakedModel guterwagenBrakeHandleBremserhaus;
    public static IBakedModel guterwagenBrakeHookBremserhaus;

    /**
     * Separate III2L8 parts baked from the iii2l8 folder with txIII2L8, the same texture as
     * III2L8Body.
     */
    public static IBakedModel III2L8Door;
    public static IBakedModel III2L8FenceLeft;
    public static IBakedModel III2L8FenceRight;
    public static IBakedModel III2L8BrakeHook;

    /**
     * Spinecar models. Body and brake handle use txSpinecar, the logs use txSpinecarLogs and the
     * truck uses txBogie.
     */
    public static IBakedModel spinecarBody;
    public static IBakedModel spinecarLogs;
    public static IBakedModel spinecarTruck;
    public static IBakedModel spinecarBrakeHandle;

    /**
     * Minecart frame and body share txMinecart; the wheelset uses txMinecartWheelset, the same
     * texture as minelokWheelset.
     */
    public static IBakedModel minecartFrame;
    public static IBakedModel minecartBody;
    public static IBakedModel minecartWheelset;

    /**
     * Single-body wagons, each with one model and one texture constant of the same name.
     */
    public static IBakedModel personenwagenBody;

    public static IBakedModel feldbahnwagenBody;

    public static IBakedModel platformwagenBody;

    /**
     * Unterwagen frame and wheelset, both baked with txUnterwagen.
     */
    public static IBakedModel unterwagenFrame;
    public static IBakedModel unterwagenWheelset;

    /**
     * Brigadetender body, truck and wheelset, all sharing txBrigadetender.
     */
    public static IBakedModel brigadetenderBody;
    public static IBakedModel brigadetenderTruck;
    public static IBakedModel brigadetenderWheelset;

    /**
     * Brigadelok body and four wheelsets, each wheelset from its own numbered OBJ file.
     */
    public static IBakedModel brigadelokBody;
    public static IBakedModel brigadelokWheelset1;
    public static IBakedModel brigadelokWheelset2;
    public static IBakedModel brigadelokWheelset3;
    public static IBakedModel brigadelokWheelset4;

    /**
     * Two boxcar body variants, each paired with its own texture constant.
     */
    public static IBakedModel boxcarBody1;
    public static IBakedModel boxcarBody2;

    /**
     * Mesh from row:stock/axes.obj, baked with the row:block/pixel_opaque texture like the plain
     * coupler variants.
     */
    public static IBakedModel axes;

	/**
	 * Texture locations passed as the second argument of loadModel. They carry no file extension,
	 * while the model paths in onBake end in .obj.
	 */
	public static final String txWheelset12 = "row:stock/kof/wheelset_12";
	public static final String txWheelset10 = "row:stock/spinecar/wheelset_10";
	/**
	 * Used only for spinecarTruck in onBake, even though the spinecar folder has its own body
	 * texture.
	 */
	public static final String txBogie = "row:stock/spinecar/bogie";
	public static final String txCoupler = "row:stock/coupler";
    public static final String txCouplerLNP = "row:stock/coupler_lnp";
    /**
     * Texture for the lit state of the Kof lights mesh; KofLightsOff uses txKof instead.
     */
    public static final String txLights = "row:stock/kof/lights";
    public static final String txKof = "row:stock/kof/body";
    public static final String txFowler = "row:stock/fowler/body";
    public static final String txUpnor = "row:stock/upnor/body";
    public static final String txShay = "row:stock/shay/body";
    public static final String txOv = "row:stock/ov/loco_ov_frame";
    public static final String txOvWheelset = "row:stock/ov/loco_ov_wheelset";
    public static final String txMinelok = "row:stock/minelok/body";
    public static final String txFlatbed = "row:stock/flatbed/body";
    public static final String txGuterwagen = "row:stock/guterwagen/body";
    public static final String txIII2L8 = "row:stock/iii2l8/body";
    public static final String txSpinecar = "row:stock/spinecar/body";
    public static final String txSpinecarLogs = "row:stock/spinecar/logs";
    public static final String txMinecart = "row:stock/minecart/body";
    /**
     * Used for both minecartWheelset and minelokWheelset, so changing it alters the wheels of
     * both.
     */
    public static final String txMinecartWheelset = "row:stock/minecart/wheelset";
    public static final String txPersonenwagen = "row:stock/personenwagen/body";
    public static final String txFeldbahnwagen = "row:stock/feldbahnwagen/body";
    public static final String txPlatformwagen = "row:stock/platformwagen/body";
    public static final String txBrigadetender = "row:stock/brigadetender/body";
    public static final String txBrigadelok = "row:stock/brigadelok/body";
    /**
     * Named after the frame file, but onBake uses it for the unterwagen frame and wheelset alike.
     */
    public static final String txUnterwagen = "row:stock/unterwagen/frame";
    public static final String txBoxcar1 = "row:stock/boxcar/body_1";
    public static final String txBoxcar2 = "row:stock/boxcar/body_2";

	/**
	 * Loads and bakes each model field it names, one statement per part, grouped by vehicle. The
	 * statements do not depend on one another, but if a call throws, the statements after it do
	 * not run and their fields keep their earlier values, which is null on the first call.
	 */
	public static void onBake()
	{
		wheelset12 = bake(loadModel("row:stock/kof/wheelset_12.obj", txWheelset12));
		wheelset10 = bake(loadModel("row:stock/spinecar/wheelset_10.obj", txWheelset10));
        
        // coupler_free.obj and coupler_active.obj are each loaded twice: here with txCoupler and
        // again just below with the plain texture.
        couplerFree = bake(loadModel("row:stock/coupler/coupler_free.obj", txCoupler));
        couplerActive = bake(loadModel("row:stock/coupler/coupler_active.obj", txCoupler));

        couplerFreePlain = bake(loadModel("row:stock/coupler/coupler_free.obj", "row:block/pixel_opaque"));
        couplerActivePlain = bake(loadModel("row:stock/coupler/coupler_active.obj", "row:block/pixel_opaque"));

        couplerBase = bake(loadModel("row:stock/coupler/base.obj", txCoupler));
        couplerBuffer = bake(loadModel("row:stock/coupler/buffer.obj", txCoupler));
        couplerBeam = bake(loadModel("row:stock/coupler/beam.obj", txCoupler));
        couplerHook = bake(loadModel("row:stock/coupler/hook.obj", txCoupler));
        couplerEye = bake(loadModel("row:stock/coupler/eye.obj", txCoupler));
        couplerLink = bake(loadModel("row:stock/coupler/link_middle.obj", txCoupler));
        couplerLinkSide = bake(loadModel("row:stock/coupler/link_side.obj", txCoupler));

        couplerLNPLink = bake(loadModel("row:stock/coupler/lnp_link.obj", txCouplerLNP));

        // Baked in the coupler group rather than with a vehicle, using the plain texture.
        axes = bake(loadModel("row:stock/axes.obj", "row:block/pixel_opaque"));

        KofBody = bake(loadModel("row:stock/kof/body.obj", txKof));
        KofReverse = bake(loadModel("row:stock/kof/reverse.obj", txKof));
        KofRegulator = bake(loadModel("row:stock/kof/regulator.obj", txKof));
        KofBrake = bake(loadModel("row:stock/kof/brake.obj", txKof));
        KofHorn = bake(loadModel("row:stock/kof/horn.obj", txKof));
        KofLightsOff = bake(loadModel("row:stock/kof/lights.obj", txKof));
        // lights.obj is loaded a second time here rather than reusing the off model, so the two
        // fields hold independent baked models that differ only in texture.
        KofLightsOn = bake(loadModel("row:stock/kof/lights.obj", txLights));

        shayBody = bake(loadModel("row:stock/shay/body.obj", txShay)); 
        shayTruck = bake(loadModel("row:stock/shay/truck.obj", txShay));
        shayWheelset = bake(loadModel("row:stock/shay/wheelset.obj", txShay));
        shayCrankshaft = bake(loadModel("row:stock/shay/crankshaft.obj", txShay));
        shayConrod = bake(loadModel("row:stock/shay/conrod.obj", txShay));
        shayPiston = bake(loadModel("row:stock/shay/piston.obj", txShay));
        shayJoint = bake(loadModel("row:stock/shay/joint.obj", txShay));
        shayShaftRear = bake(loadModel("row:stock/shay/shaft-rear.obj", txShay));
        shayShaftFront = bake(loadModel("row:stock/shay/shaft-front.obj", txShay));
        shaySleeveRear = bake(loadModel("row:stock/shay/sleeve-rear.obj", txShay));
        shaySleeveFront = bake(loadModel("row:stock/shay/sleeve-front.obj", txShay));
        shaySquareRear = bake(loadModel("row:stock/shay/square-rear.obj", txShay));
        shaySquareFront = bake(loadModel("row:stock/shay/square-front.obj", txShay));
        shayRevEccentric1 = bake(loadModel("row:stock/shay/rev-eccentric-1.obj", txShay));
        shayRevEccentric2 = bake(loadModel("row:stock/shay/rev-eccentric-2.obj", txShay));
        shayRevEccentric3 = bake(loadModel("row:stock/shay/rev-eccentric-3.obj", txShay));
        shayRevExpo = bake(loadModel("row:stock/shay/rev-expo.obj", txShay));
        shayRevRod1 = bake(loadModel("row:stock/shay/rev-rod-1.obj", txShay));
        shayRevRod2 = bake(loadModel("row:stock/shay/rev-rod-2.obj", txShay));
        shayRevShaft = bake(loadModel("row:stock/shay/rev-shaft.obj", txShay));
        shayRevSlider1 = bake(loadModel("row:stock/shay/rev-slider-1.obj", txShay));
        shayRevSlider2 = bake(loadModel("row:stock/shay/rev-slider-2.obj", txShay));
        shayArrows = bake(loadModel("row:stock/shay/cab-arrows.obj", txShay));
        shayRegA = bake(loadModel("row:stock/shay/cab-reg-a.obj", txShay));
        shayRegB = bake(loadModel("row:stock/shay/cab-reg-b.obj", txShay));
        shayRegC = bake(loadModel("row:stock/shay/cab-reg-c.obj", txShay));
        shayRevLever = bake(loadModel("row:stock/shay/cab-rev-lever.obj", txShay));
        shayRevStand = bake(loadModel("row:stock/shay/cab-rev-stand.obj", txShay));
        shayRevLink = bake(loadModel("row:stock/shay/cab-rev-link.obj", txShay));
        shayBrakeLoco = bake(loadModel("row:stock/shay/cab-brake-loco.obj", txShay));
        shayBrakeTrain = bake(loadModel("row:stock/shay/cab-brake-train.obj", txShay));

        // Fowler carrying and driving wheelsets come from different OBJ files, wheelset.obj and
        // wheelset-driving.obj.
        fowlerBody = bake(loadModel("row:stock/fowler/body.obj", txFowler));
        fowlerWheelset = bake(loadModel("row:stock/fowler/wheelset.obj", txFowler));
        fowlerWheelsetDriving = bake(loadModel("row:stock/fowler/wheelset-driving.obj", txFowler));
        fowlerPiston = bake(loadModel("row:stock/fowler/piston.obj", txFowler));
        fowlerConrod = bake(loadModel("row:stock/fowler/conrod.obj", txFowler));
        fowlerSiderod = bake(loadModel("row:stock/fowler/siderod.obj", txFowler));
        fowlerLinkEcc = bake(loadModel("row:stock/fowler/link-eccentric.obj", txFowler));
        fowlerLinkLiftRight = bake(loadModel("row:stock/fowler/link-lift-right.obj", txFowler));
        fowlerLinkLiftLeft = bake(loadModel("row:stock/fowler/link-lift-left.obj", txFowler));
        fowlerLinkExpansion = bake(loadModel("row:stock/fowler/link-expansion.obj", txFowler));
        fowlerValveRight = bake(loadModel("row:stock/fowler/valve-right.obj", txFowler));
        fowlerValveLeft = bake(loadModel("row:stock/fowler/valve-left.obj", txFowler));
        fowlerRevLever = bake(loadModel("row:stock/fowler/reverse-lever.obj", txFowler));
        fowlerRevLink = bake(loadModel("row:stock/fowler/reverse-link.obj", txFowler));
        fowlerRevHandle = bake(loadModel("row:stock/fowler/reverse-handle.obj", txFowler));
        fowlerRegHandle = bake(loadModel("row:stock/fowler/regulator-handle.obj", txFowler));
        fowlerRegLink = bake(loadModel("row:stock/fowler/regulator-link.obj", txFowler));
        // fowlerWhistle is baked from whistle-link.obj.
        fowlerWhistle = bake(loadModel("row:stock/fowler/whistle-link.obj", txFowler));

        upnorBody = bake(loadModel("row:stock/upnor/body.obj", txUpnor));
        upnorWheelset = bake(loadModel("row:stock/upnor/wheelset.obj", txUpnor));
        upnorRegulator = bake(loadModel("row:stock/upnor/regulator.obj", txUpnor));
        upnorReverse = bake(loadModel("row:stock/upnor/reverse.obj", txUpnor));
        upnorHandbrake = bake(loadModel("row:stock/upnor/handbrake.obj", txUpnor));

        minelokBody = bake(loadModel("row:stock/minelok/body.obj", txMinelok));
        minelokReverse = bake(loadModel("row:stock/minelok/reverse.obj", txMinelok));
        minelokRegulator = bake(loadModel("row:stock/minelok/regulator.obj", txMinelok));
        minelokBrake = bake(loadModel("row:stock/minelok/brake.obj", txMinelok));
        // Unlike the other minelok parts, the wheelset is textured with txMinecartWheelset rather
        // than txMinelok.
        minelokWheelset = bake(loadModel("row:stock/minelok/wheelset.obj", txMinecartWheelset));

        flatbedBody = bake(loadModel("row:stock/flatbed/body.obj", txFlatbed));
        flatbedDoorsClosed = bake(loadModel("row:stock/flatbed/doors_closed.obj", txFlatbed));
        flatbedDoorsOpened = bake(loadModel("row:stock/flatbed/doors_opened.obj", txFlatbed));

        guterwagenRegularBody = bake(loadModel("row:stock/guterwagen/body.obj", txGuterwagen));
        guterwagenBremsBody = bake(loadModel("row:stock/guterwagen/brems-body.obj", txGuterwagen));
        guterwagenBremserhausBody = bake(loadModel("row:stock/guterwagen/bremserhaus-body.obj", txGuterwagen));
        guterwagenBrakeHandleBrems = bake(loadModel("row:stock/guterwagen/brems-brake-handle.obj", txGuterwagen));
        guterwagenBrakeHookBrems = bake(loadModel("row:stock/guterwagen/brems-brake-hook.obj", txGuterwagen));
        guterwagenBrakeLinkStrap = bake(loadModel("row:stock/guterwagen/brems-brake-link-strap.obj", txGuterwagen));
        guterwagenBrakeHandleBremserhaus = bake(loadModel("row:stock/guterwagen/bremserhaus-brake-handle.obj", txGuterwagen));
        guterwagenBrakeHookBremserhaus = bake(loadModel("row:stock/guterwagen/bremserhaus-brake-hook.obj", txGuterwagen));

        III2L8Body = bake(loadModel("row:stock/iii2l8/body.obj", txIII2L8));
        III2L8Door = bake(loadModel("row:stock/iii2l8/door.obj", txIII2L8));
        III2L8FenceLeft = bake(loadModel("row:stock/iii2l8/fence_left.obj", txIII2L8));
        III2L8FenceRight = bake(loadModel("row:stock/iii2l8/fence_right.obj", txIII2L8));
        III2L8BrakeHook = bake(loadModel("row:stock/iii2l8/brake_hook.obj", txIII2L8));

        spinecarBody = bake(loadModel("row:stock/spinecar/body.obj", txSpinecar));
        // Logs are a separate mesh with their own texture, so they can be drawn or left out apart
        // from the body.
        spinecarLogs = bake(loadModel("row:stock/spinecar/logs.obj", txSpinecarLogs));
        // The only spinecar part baked with txBogie.
        spinecarTruck = bake(loadModel("row:stock/spinecar/truck.obj", txBogie));
        spinecarBrakeHandle = bake(loadModel("row:stock/spinecar/brake-handle.obj", txSpinecar));

        minecartFrame = bake(loadModel("row:stock/minecart/frame.obj", txMinecart));
        minecartBody = bake(loadModel("row:stock/minecart/body.obj", txMinecart));
        // Same texture as minelokWheelset above, though loaded from the minecart folder.
        minecartWheelset = bake(loadModel("row:stock/minecart/wheelset.obj", txMinecartWheelset));

        personenwagenBody = bake(loadModel("row:stock/personenwagen/body.obj", txPersonenwagen));

        feldbahnwagenBody = bake(loadModel("row:stock/feldbahnwagen/body.obj", txFeldbahnwagen));

        platformwagenBody = bake(loadModel("row:stock/platformwagen/body.obj", txPlatformwagen));

        brigadetenderBody = bake(loadModel("row:stock/brigadetender/body.obj", txBrigadetender));
        brigadetenderTruck = bake(loadModel("row:stock/brigadetender/truck.obj", txBrigadetender));
        brigadetenderWheelset = bake(loadModel("row:stock/brigadetender/wheelset.obj", txBrigadetender));

        brigadelokBody = bake(loadModel("row:stock/brigadelok/body.obj", txBrigadelok));
        // Each brigadelok axle has its own OBJ file, loaded in order 1 to 4, all with
        // txBrigadelok.
        brigadelokWheelset1 = bake(loadModel("row:stock/brigadelok/wheelset_1.obj", txBrigadelok));
        brigadelokWheelset2 = bake(loadModel("row:stock/brigadelok/wheelset_2.obj", txBrigadelok));
        brigadelokWheelset3 = bake(loadModel("row:stock/brigadelok/wheelset_3.obj", txBrigadelok));
        brigadelokWheelset4 = bake(loadModel("row:stock/brigadelok/wheelset_4.obj", txBrigadelok));

        unterwagenFrame = bake(loadModel("row:stock/unterwagen/frame.obj", txUnterwagen));
        unterwagenWheelset = bake(loadModel("row:stock/unterwagen/wheelset.obj", txUnterwagen));

        // Each boxcar body pairs its own OBJ with its own texture, so body_1 and body_2 share no
        // resources.
        boxcarBody1 = bake(loadModel("row:stock/boxcar/body_1.obj", txBoxcar1));
        boxcarBody2 = bake(loadModel("row:stock/boxcar/body_2.obj", txBoxcar2));
	}
}
