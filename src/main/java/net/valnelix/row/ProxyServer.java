package net.valnelix.row;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Base proxy used where no client is present; the empty methods are hooks that ProxyClient
 * overrides.
 */
public class ProxyServer {
	public void preInit(FMLPreInitializationEvent e) {

	}

	public void init(FMLInitializationEvent event) {

	}

	public void postInit(FMLPostInitializationEvent event) {

	}
	
	/**
	 * Resolves the world of the player who sent the packet, so this only suits packets received on
	 * the server side.
	 */
	public World getWorldFromPacketCtx(MessageContext ctx) {
		return ctx.getServerHandler().field_147369_b.func_71121_q();
	}

	public void playSound(MovingSound sound) {
		//Server does nothing
		//Overridden in ProxyClient for sound playing
	}

	public void stopSound(MovingSound sound) {
		//Server does nothing
		//Overridden in ProxyClient for sound playing
	}

	public void doWarn() {
		//Server does nothing
	}
}
