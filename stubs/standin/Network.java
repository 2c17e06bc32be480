// Stand-in for the Minecraft/Forge host, written for this project: carries the mod's packets between the two sides.
package standin;

import java.util.ArrayDeque;
import java.util.Deque;

import io.netty.buffer.ByteBuf;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class Network {
	private static final Deque<Packet> queue = new ArrayDeque<>();

	/** Queues an encoded message for the receiving side (SimpleNetworkWrapper calls this). */
	public static void queue(SimpleNetworkWrapper channel, Class<?> type, ByteBuf buf, Side side) {
		queue.add(new Packet(channel, type, buf, side));
	}

	/** Delivers every queued packet to its receiving side, until none is left. */
	public static void flush() {
		for (Packet p = queue.poll(); p != null; p = queue.poll()) {
			p.channel.deliver(p.type, p.buf, p.side);
		}
	}

	/** Drops what is queued (a new game). */
	public static void clear() {
		queue.clear();
	}

	private static final class Packet {
		final SimpleNetworkWrapper channel;
		final Class<?> type;
		final ByteBuf buf;
		final Side side;

		Packet(SimpleNetworkWrapper channel, Class<?> type, ByteBuf buf, Side side) {
			this.channel = channel;
			this.type = type;
			this.buf = buf;
			this.side = side;
		}
	}
}
