/*
 * Keeps the client-side track models in public static fields that other code reads directly, and
 * fills them in two separate passes. init wraps each .obj path in a ResourceLocation, hands it
 * with one of the texture strings below to UtilModels.loadModel, and stores the IModel it returns.
 * onBake passes plain path strings to the other loadModel overload and stores only what
 * UtilModels.bake makes of each result, so those fields are IBakedModel. Every field stays null
 * until the method that assigns it has run, and running either method again replaces the stored
 * models.
 */
package net.valnelix.row.track.client;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.valnelix.row.common.client.util.UtilModels;

/**
 * Has no instance state; everything is static, so all callers share one set of models.
 */
public class ModelsTrack {
	/* DYNAMIC MODELS */
	
	/* Track */
		// general
		public static IModel rail1vxLeft, rail1vxRight, rail2vxLeft, rail2vxRight;
		/**
		 * Rail shells come in left/right pairs with the suffixes 1, 2, 4, 8 and 16, each double
		 * the last; railButt has no left/right split.
		 */
		public static IModel rail4vxLeft, rail4vxRight, rail8vxLeft, rail8vxRight;
		public static IModel rail16vxLeft, rail16vxRight, railButt;
		// switch
		public static IModel rail750SwitchCounterLeft, rail750SwitchCounterRight, rail750SwitchCounterInLeft, rail750SwitchCounterInRight;
		/**
		 * Frog and plate pieces exist in left, right and wye forms (the wye pair is declared
		 * below), while counter and counter-in pieces have only left and right.
		 */
		public static IModel rail750SwitchFrogLeft, rail750SwitchFrogRight, rail750SwitchPlateLeft, rail750SwitchPlateRight;
		// wye switch
		public static IModel rail750SwitchFrogWye, rail750SwitchPlateWye;
		// animated
		public static IBakedModel rail750SwitchBlade_wr, rail750SwitchBlade_wl;
		/**
		 * These blade and filler fields are IBakedModel rather than IModel because onBake, not
		 * init, assigns them from UtilModels.bake; the two wye blades declared above are filled
		 * the same way.
		 */
		public static IBakedModel rail750SwitchBlade_sl, rail750SwitchBlade_sr, rail750SwitchBlade_cl, rail750SwitchBlade_cr;
		public static IBakedModel rail750SwitchFiller_l, rail750SwitchFiller_r;
		// sleeper
		public static IModel sleeper20vx, sleeper22vx, sleeper24vx, sleeper26vx, sleeper28vx;
		/**
		 * Sleeper widths run from 20 to 48 in steps of 2, plus a lone 64, giving sixteen fields
		 * that init fills one by one; any other width has no field.
		 */
		public static IModel sleeper30vx, sleeper32vx, sleeper34vx, sleeper36vx, sleeper38vx;
		public static IModel sleeper40vx, sleeper42vx, sleeper44vx, sleeper46vx, sleeper48vx;
		public static IModel sleeper64vx;
		// diamond
		public static IModel diamondStraight, diamondSharpRight, diamondSharpLeft, diamondDiagonal;
		// others
		public static IModel spikes, spike, markupBoard, trackGag, theodolite;
		public static IModel trackMarker;
		/**
		 * Pointer parts are baked in onBake; the base, lamp, lever, fork and link use TLPointer,
		 * while the link bar and both sleepers use TLTrack.
		 */
		public static IBakedModel pointerBase, pointerLamp, pointerLever, pointerFork, pointerLink;
		public static IBakedModel pointerLinkBar, pointerSleeperLong, pointerSleeperShort; 

	/**
	 * Turntable models are split across both passes: ttBase and ttRailsFixed are IModel fields set
	 * by init, while ttPlate, ttRails and ttLock are baked by onBake.
	 */
	public static IModel ttBase, ttRailsFixed;
	public static IBakedModel ttPlate;
	public static IBakedModel ttRails;
	public static IBakedModel ttLock;

	/* TEXTURE LOCATIONS */
	
	/** Main texture for tracks. */
	public static final String TLTrack = "row:block/blockTrack750mm";
	/**
	 * Used only by the turntable base, plate and lock; both turntable rail models take TLTrack
	 * instead.
	 */
	public static final String TLTurntable = "row:block/turntable_mini";
	
	public static final String TLTrackDamageSprite = "row:block/blocktrackdamagesprite";
	public static final String TLPointer = "row:block/pointer";
	
	/** Texture with white pixel for opaque things. */
	public static final String TLPixelOpacity100 = "row:block/pixel_opaque";
	/** Texture with white pixel for translucent things. */
	public static final String TLPixelOpacity50 = "row:block/pixel_transparent";

	/** The dummy texture. */
	public static final String TLDummy = "row:dummy16";

	/**
	 * Each assignment stands alone, so if a load call throws partway through, every field after it
	 * keeps its previous value, which is null on a first run.
	 */
	public static void init() {
		/* Track */
			// Models
			trackMarker = UtilModels.loadModel(new ResourceLocation("row:block/track/750-marker.obj"), TLTrack);
			// Regular 1vx
			rail1vxLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-1vx-left.obj"), TLTrack);
			rail1vxRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-1vx-right.obj"), TLTrack);
			// Regular 2vx
			rail2vxLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-2vx-left.obj"), TLTrack);
			rail2vxRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-2vx-right.obj"), TLTrack);
			// Regular 4vx
			rail4vxLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-4vx-left.obj"), TLTrack);
			rail4vxRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-4vx-right.obj"), TLTrack);
			// Regular 8vx
			rail8vxLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-8vx-left.obj"), TLTrack);
			rail8vxRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-8vx-right.obj"), TLTrack);
			// Regular 16vx
			rail16vxLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-16vx-left.obj"), TLTrack);
			rail16vxRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-shell-16vx-right.obj"), TLTrack);
			// Others
			railButt = UtilModels.loadModel(new ResourceLocation("row:block/track/750-rail-regular-butt.obj"), TLTrack);

			// Models
			rail750SwitchCounterLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/counter-l.obj"), TLTrack);
			rail750SwitchCounterRight = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/counter-r.obj"), TLTrack);
			rail750SwitchCounterInLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/counter-in-l.obj"), TLTrack);
			rail750SwitchCounterInRight = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/counter-in-r.obj"), TLTrack);
			rail750SwitchFrogLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/frog-l.obj"), TLTrack);
			rail750SwitchFrogRight = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/frog-r.obj"), TLTrack);
			rail750SwitchPlateLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/plate-l.obj"), TLTrack);
			rail750SwitchPlateRight = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/plate-r.obj"), TLTrack);
			rail750SwitchFrogWye = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/frog-w.obj"), TLTrack);
			rail750SwitchPlateWye = UtilModels.loadModel(new ResourceLocation("row:block/track/switch/plate-w.obj"), TLTrack);
			
			// Models
			sleeper20vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-20vx.obj"), TLTrack);
			sleeper22vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-22vx.obj"), TLTrack);
			sleeper24vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-24vx.obj"), TLTrack);
			sleeper26vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-26vx.obj"), TLTrack);
			sleeper28vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-28vx.obj"), TLTrack);
			sleeper30vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-30vx.obj"), TLTrack);
			sleeper32vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-32vx.obj"), TLTrack);
			sleeper34vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-34vx.obj"), TLTrack);
			sleeper36vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-36vx.obj"), TLTrack);
			sleeper38vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-38vx.obj"), TLTrack);
			sleeper40vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-40vx.obj"), TLTrack);
			sleeper42vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-42vx.obj"), TLTrack);
			sleeper44vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-44vx.obj"), TLTrack);
			sleeper46vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-46vx.obj"), TLTrack);
			sleeper48vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-48vx.obj"), TLTrack);
			sleeper64vx = UtilModels.loadModel(new ResourceLocation("row:block/track/750-sleeper-64vx.obj"), TLTrack);
			
			// Models
			diamondStraight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-diamond-straight.obj"), TLTrack);
			diamondDiagonal = UtilModels.loadModel(new ResourceLocation("row:block/track/750-diamond-diagonal.obj"), TLTrack);
			diamondSharpRight = UtilModels.loadModel(new ResourceLocation("row:block/track/750-diamond-sharp-right.obj"), TLTrack);
			diamondSharpLeft = UtilModels.loadModel(new ResourceLocation("row:block/track/750-diamond-sharp-left.obj"), TLTrack);
			
			// models
			spikes = UtilModels.loadModel(new ResourceLocation("row:block/track/750-spikes.obj"), TLTrack);
			spike = UtilModels.loadModel(new ResourceLocation("row:block/track/750-spike.obj"), TLTrack);
			markupBoard = UtilModels.loadModel(new ResourceLocation("row:block/markup_board.obj"), TLTrack);
			// trackGag and theodolite are the only models in init not textured with TLTrack or
			// TLTurntable: the gag takes the translucent pixel texture, the theodolite the opaque
			// one.
			trackGag = UtilModels.loadModel(new ResourceLocation("row:block/track_gag.obj"), TLPixelOpacity50);
			theodolite = UtilModels.loadModel(new ResourceLocation("row:block/theodolite.obj"), TLPixelOpacity100);
		
		ttBase = UtilModels.loadModel(new ResourceLocation("row:block/track/turntable/mini/base.obj"), TLTurntable);
		// The fixed turntable rails are kept unbaked here, while onBake separately bakes a second
		// model from rails.obj into ttRails.
		ttRailsFixed = UtilModels.loadModel(new ResourceLocation("row:block/track/turntable/mini/rails_fixed.obj"), TLTrack);
	}
	
	/**
	 * Each model is loaded from a plain path string and baked at once; the intermediate IModel is
	 * not stored, so only the baked form can be reached afterwards.
	 */
	public static void onBake() {
		// animated models
		rail750SwitchBlade_sl = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-sl.obj", TLTrack));
		rail750SwitchBlade_sr = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-sr.obj", TLTrack));
		rail750SwitchBlade_cl = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-cl.obj", TLTrack));
		rail750SwitchBlade_cr = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-cr.obj", TLTrack));
		rail750SwitchFiller_l = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/filler-8-l.obj", TLTrack));
		rail750SwitchFiller_r = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/filler-8-r.obj", TLTrack));
		// The wye blades are assigned last among the switch parts, after the fillers, though their
		// fields are declared first.
		rail750SwitchBlade_wl = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-wl.obj", TLTrack));
		rail750SwitchBlade_wr = UtilModels.bake(UtilModels.loadModel("row:block/track/switch/blade-wr.obj", TLTrack));
		
		pointerBase = UtilModels.bake(UtilModels.loadModel("row:block/pointer_base.obj", TLPointer));
		pointerLamp = UtilModels.bake(UtilModels.loadModel("row:block/pointer_lamp.obj", TLPointer));
		pointerLever = UtilModels.bake(UtilModels.loadModel("row:block/pointer_lever.obj", TLPointer));
		pointerFork = UtilModels.bake(UtilModels.loadModel("row:block/pointer_fork.obj", TLPointer));
		pointerLink = UtilModels.bake(UtilModels.loadModel("row:block/pointer_link.obj", TLPointer));
		pointerLinkBar = UtilModels.bake(UtilModels.loadModel("row:block/pointer_link_bar.obj", TLTrack));
		pointerSleeperLong = UtilModels.bake(UtilModels.loadModel("row:block/pointer_sleeper_long.obj", TLTrack));
		pointerSleeperShort = UtilModels.bake(UtilModels.loadModel("row:block/pointer_sleeper_short.obj", TLTrack));

		// Plate and lock use TLTurntable, while the rails baked between them use TLTrack.
		ttPlate = UtilModels.bake(UtilModels.loadModel("row:block/track/turntable/mini/plate.obj", TLTurntable));
		ttRails = UtilModels.bake(UtilModels.loadModel("row:block/track/turntable/mini/rails.obj", TLTrack));
		ttLock = UtilModels.bake(UtilModels.loadModel("row:block/track/turntable/mini/lock.obj", TLTurntable));
	}
}
