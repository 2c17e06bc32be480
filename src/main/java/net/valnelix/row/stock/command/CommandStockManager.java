/*
 * Runs the stock command, which inspects and drives the rolling stock map that
 * RoW.getRespectiveStockMap returns for the sender's world. func_184881_a dispatches on the first
 * argument. count and reload need a second argument: server runs doCount or doReload right here,
 * while client sends a PacketCommandStockCount or PacketCommandStockReload to the calling player.
 * stop and sync take no second argument and act on each non-null map entry. The two static methods
 * report back to the sender, and func_184883_a offers the same subcommand words for tab
 * completion.
 */
package net.valnelix.row.stock.command;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.valnelix.row.RoW;
import net.valnelix.row.common.util.UtilText;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.packets.command.PacketCommandStockCount;
import net.valnelix.row.stock.packets.command.PacketCommandStockReload;

public class CommandStockManager implements ICommand {

	@Override
	public String func_71517_b() {
		return "stock";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "stock [[[count|reload][server|client]]|sync|stop]";
	}

	@Override
	public List<String> func_71514_a() {
		return Collections.emptyList();
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// One or two arguments pass this check, but each subcommand checks its own count below. A
		// bare "count", for example, falls through to the final usage error.
		if (args.length < 1 || args.length > 2) throw new WrongUsageException(func_71518_a(sender));

		World world = sender.func_130014_f_();
		// Nothing runs when field_72995_K is set, the same flag the reports below label as client.
		if (world.field_72995_K) return;

		if (args[0].equalsIgnoreCase("count") && args.length == 2) {

			if (args[1].equalsIgnoreCase("server")) {
				doCount(world, sender);

			} else if (args[1].equalsIgnoreCase("client")) {
				// Only a player sender can receive the packet, so any other sender gets a usage
				// error.
				if (sender instanceof EntityPlayerMP) {
					RoWStock.network.sendTo(new PacketCommandStockCount(), (EntityPlayerMP) sender);
				} else {
					throw new WrongUsageException("What are you expecting?");
				}

			} else {
				throw new WrongUsageException("stock count [server|client]");
			}

		} else if (args[0].equalsIgnoreCase("reload") && args.length == 2) {

			if (args[1].equalsIgnoreCase("server")) {
				doReload(world, sender);

			} else if (args[1].equalsIgnoreCase("client")) {
				if (sender instanceof EntityPlayerMP) {
					RoWStock.network.sendTo(new PacketCommandStockReload(), (EntityPlayerMP) sender);
				} else {
					throw new WrongUsageException("What are you expecting?");
				}

			} else {
				throw new WrongUsageException("stock reload [server|client]");
			}

		} else if (args[0].equalsIgnoreCase("stop") && args.length == 1) {
			// Every stock in this side's map has its controls zeroed, then pushes an update so
			// clients see the stop. Removed stock leaves a null entry, which is skipped.
			RoW.getRespectiveStockMap(world).values().stream().filter(s -> s != null).forEach(s -> {
				s.zeroControls();
				s.sendUpdateToClient();
			});
			sender.func_145747_a(UtilText.format(TextFormatting.RESET, "Stopped stock via the manager"));

		} else if (args[0].equalsIgnoreCase("sync") && args.length == 1) {
			// Unlike stop, sync leaves controls alone and only resends each non-null stock's
			// state.
			RoW.getRespectiveStockMap(world).values().stream().filter(s -> s != null).forEach(RollingStock::sendUpdateToClient);
			sender.func_145747_a(UtilText.format(TextFormatting.RESET, "Synced stock via the manager"));

		} else {
			throw new WrongUsageException(func_71518_a(sender));
		}
	}

	/**
	 * Rebuilds the map from scratch: it is cleared, then addToMap is called on every RollingStock
	 * found in world.field_72996_f, so entries for stock missing from that list drop out.
	 */
	public static void doReload(World world, ICommandSender sender) {
		Map<Integer, RollingStock> map = RoW.getRespectiveStockMap(world);
		// The size must be taken before clear, since clear empties the map and the pre count would
		// always read 0.
		long countPre = map.size();
		map.clear();
		world.field_72996_f.stream().filter(e -> e instanceof RollingStock).map(e -> (RollingStock) e).iterator().
				forEachRemaining(RollingStock::addToMap);
		String str = String.format("Reloaded stock manager at %s (pre/post): %d/%d",
				world.field_72995_K ? "client" : "server", countPre, map.size());
		sender.func_145747_a(UtilText.format(TextFormatting.RESET, str));
	}

	/**
	 * Reports the number of RollingStock in world.field_72996_f beside the map size without
	 * changing either. A result such as 3/5 means the map holds more entries than the list holds
	 * stock, and that map size includes any null entries.
	 */
	public static void doCount(World world, ICommandSender sender) {
		long countWorld = world.field_72996_f.stream().filter(e -> e instanceof RollingStock).count();
		long countManager = RoW.getRespectiveStockMap(world).size();
		String str = String.format("%s stock count (world/manager): %d/%d",
				world.field_72995_K ? "Client" : "Server", countWorld, countManager);
		sender.func_145747_a(UtilText.format(TextFormatting.RESET, str));
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(getRequiredPermissionLevel(), func_71517_b());
	}

	private int getRequiredPermissionLevel() {
		return 1;
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		// The first argument completes to the four subcommands. A second argument completes to
		// server or client only after count or reload, so "sync s" offers nothing.
		if (args.length == 1) return CommandBase.func_71530_a(args, "count", "reload", "sync", "stop");
		if (args.length == 2 && (args[0].equalsIgnoreCase("count") || args[0].equalsIgnoreCase("reload"))) return CommandBase.func_71530_a(args, "server", "client");
		return Collections.emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}

	@Override
	public int compareTo(ICommand o) {
		return 0;
	}

}
