package net.valnelix.row.common.util;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Helpers for chat text.
 */
public class UtilText {
	
	/**
	 * @return the chat text of str in the given formatting
	 */
	public static TextComponentString format(TextFormatting formatting, String str) {
		return new TextComponentString(formatting + str);
	}
}
