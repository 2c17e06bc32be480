/*
 * Loads mod settings from the shared Forge Configuration held in RoW.config into static fields
 * that other code reads directly or through the two getters. readConfig loads the file, then reads
 * each option, passing the field's current value as the default and, for numbers, a range. The
 * file is written back only when reading changed it, for example by adding options missing from
 * the file. A failure is logged, and any field not yet read keeps the value it was given here.
 */
package net.valnelix.row.common;

import net.minecraftforge.common.config.Configuration;
import net.valnelix.row.RoW;

import org.apache.logging.log4j.Level;

public class Config {

	private static final String CATEGORY_GENERAL = "general";
	
	/**
	 * Not read by readConfig, so it keeps the value set here unless other code assigns it.
	 */
	public static boolean renderTrackBoxes = false;

	public static boolean generateSpikes = true;
	public static boolean skipWarningScreen = false;
	public static boolean spawnSmoke = true;
	public static boolean canPushStock = true;
	public static boolean skipStockUpdates = false;
	public static boolean allowCouplerOverstretch = true;

	public static int trackCutLength = 16;
	private static int trackRemovalRange = 16;
	private static float gravityFactor = 0.1f;
	
	/**
	 * RoW.config must be assigned before this runs, or cfg.load() fails on null.
	 */
	public static void readConfig() {
		Configuration cfg = RoW.config;
		try {
			cfg.load();
			initGeneralConfig(cfg);
		} catch (Exception e) {
			RoW.logger.log(Level.ERROR, "Problem loading config file!", e);
		} finally {
			// Runs on the failure path too, so options read before an exception can still be
			// saved.
			if (cfg.hasChanged()) {
				cfg.save();
			}
		}
	}

	private static void initGeneralConfig(Configuration cfg) {
		cfg.addCustomCategoryComment(CATEGORY_GENERAL, "General configuration");
		// Forge's getInt limits the stored value to the range 1 to 64.
		trackCutLength = cfg.getInt("trackCutLength", CATEGORY_GENERAL, trackCutLength, 1, 64, "Base track length when using placing straight pieces");
		trackRemovalRange = cfg.getInt("trackRemovalRange", CATEGORY_GENERAL, trackRemovalRange, 1, 256, "Track removal button action range");
		generateSpikes = cfg.getBoolean("generateSpikes", CATEGORY_GENERAL, generateSpikes, "Turn this off if your client lags when placing or updating tracks");
		skipWarningScreen = cfg.getBoolean("skipWarningScreen", CATEGORY_GENERAL, skipWarningScreen, "Set this to True to skip the warning screen when joining a world");
		spawnSmoke = cfg.getBoolean("spawnSmoke", CATEGORY_GENERAL, spawnSmoke,"Disable this if smoke causes too much lag");
		canPushStock = cfg.getBoolean("canPushStock", CATEGORY_GENERAL, canPushStock, "Set this to false if pushing trains is too arcade for you");
		skipStockUpdates = cfg.getBoolean("skipStockUpdates", CATEGORY_GENERAL, skipStockUpdates, "Enable this if you need to debug your world and updating stock crashes it");
		allowCouplerOverstretch = cfg.getBoolean("allowCouplerOverstretch", CATEGORY_GENERAL, allowCouplerOverstretch, "Allow couplers to stretch without breaking");
		// The float is kept between 0.0 and 10.0; 0.0 is allowed.
		gravityFactor = cfg.getFloat("gravityFactor", CATEGORY_GENERAL, gravityFactor, 0.0f, 10.0f, "For all ya Newtonian needs");
	}
	
	public static float getGravityFactor() { return gravityFactor; }
	
	public static int getTrackRemovalRange() { return trackRemovalRange; }
}
