// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import standin.Network;

/**
 * A packet channel. A message sent is encoded at once and queued; standin.Network.flush delivers it
 * to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
	private final String name;
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

	public SimpleNetworkWrapper(String name) {
		this.name = name;
		handlers.put(Side.CLIENT, new HashMap<>());
		handlers.put(Side.SERVER, new HashMap<>());
	}

	/** (handler class, message class, discriminator, receiving side) */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			handlers.get(side).put(message, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Client to server. */
	public void sendToServer(IMessage message) { send(message, Side.SERVER); }

	/** Server to every client. */
	public void sendToAll(IMessage message) { send(message, Side.CLIENT); }

	/** Server to the player's client (the one client here). */
	public void sendTo(IMessage message, EntityPlayerMP player) { send(message, Side.CLIENT); }

	/** Encodes the message and queues it for the side. */
	public void send(IMessage message, Side side) {
		if (!handlers.get(side).containsKey(message.getClass())) {
			throw new IllegalStateException(message.getClass().getName() + " has no handler on the " + side + " side of channel " + name);
		}
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		Network.queue(this, message.getClass(), buf, side);
	}

	/** Decodes a fresh message from the bytes and hands it to the side's handler. */
	public void deliver(Class<?> type, ByteBuf buf, Side side) {
		IMessage message;
		try {
			Constructor<?> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			message = (IMessage) c.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		message.fromBytes(buf);
		IMessage reply = handlers.get(side).get(type).onMessage(message, new MessageContext(side));
		if (reply != null) {
			send(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER);
		}
	}

	@Override
	public String toString() { return name; }
}
