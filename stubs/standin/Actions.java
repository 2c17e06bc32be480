// Stand-in for the Minecraft/Forge host, written for this project: what the player does, as the game does it.
package standin;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * The player's actions. Each runs on the client, then (after the packets the client sent) on the
 * server, as the game does; afterwards the server's changes reach the client. A canceled interact
 * event stops the action on its side.
 */
public final class Actions {
	private static final EnumHand HAND = EnumHand.MAIN_HAND;

	private static Game game() {
		return Game.current;
	}

	/** Holds the item of a registry name ("row:prybar", or "prybar" for the mod's) in the main hand; "none" empties it. */
	public static void hold(String name) {
		if (name.equals("none")) {
			hold((Item) null);
			return;
		}
		Item item = Loader.items.get(Game.registryName(name).toString());
		if (item == null) throw new IllegalArgumentException("No item \"" + name + "\"");
		hold(item);
	}

	/** Holds the item (null: nothing) in the main hand, on both sides. */
	public static void hold(Item item) {
		game().clientPlayer.setHeld(new ItemStack(item));
		game().serverPlayer.setHeld(new ItemStack(item));
	}

	/** Creative mode on or off, on both sides. */
	public static void creative(boolean on) {
		game().clientPlayer.field_71075_bZ.field_75098_d = on;
		game().serverPlayer.field_71075_bZ.field_75098_d = on;
	}

	/** Moves the player to the point, on both sides. */
	public static void move(double x, double y, double z) {
		for (EntityPlayer p : players()) p.func_70080_a(x, y, z, p.field_70177_z, p.field_70125_A);
	}

	/** Turns the player: yaw in degrees (0 looks to +z, 90 to -x), pitch (90 looks down). */
	public static void look(float yaw, float pitch) {
		for (EntityPlayer p : players()) {
			p.field_70177_z = yaw;
			p.field_70125_A = pitch;
			p.field_70126_B = yaw;
			p.field_70127_C = pitch;
			p.func_70034_d(yaw);
		}
	}

	/** Sneaking on or off, on both sides (the sneak key itself is Input's). */
	public static void sneak(boolean on) {
		for (EntityPlayer p : players()) p.setSneaking(on);
	}

	/** Sprinting on or off: the sprint key goes down or up, and the client posts its key event. */
	public static void sprint(boolean on) {
		Minecraft.func_71410_x().field_71474_y.field_151444_V.setPressed(on);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}

	/**
	 * Right-click on a face of a block, at a hit point in world coordinates: the RightClickBlock
	 * event, then the block's func_180639_a, and when that does not handle it the held item's
	 * func_180614_a. When the client's click was not handled (not true, not SUCCESS), the held item
	 * is then used as on the air. The player looks at the block it clicks.
	 */
	public static void rightClickBlock(BlockPos pos, EnumFacing face, Vec3d hit) {
		Input.lookAt(pos, face);
		boolean handled = useOnBlock(game().clientWorld, game().clientPlayer, pos, face, hit);
		Network.flush();
		useOnBlock(game().serverWorld, game().serverPlayer, pos, face, hit);
		game().sync();
		if (!handled) useItem();
	}

	private static boolean useOnBlock(World world, EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hit) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, HAND, pos, face))) return false;
		float x = (float) (hit.field_72450_a - pos.func_177958_n());
		float y = (float) (hit.field_72448_b - pos.func_177956_o());
		float z = (float) (hit.field_72449_c - pos.func_177952_p());
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c().func_180639_a(world, pos, state, player, HAND, face, x, y, z)) return true;
		ItemStack stack = player.func_184586_b(HAND);
		if (stack.func_190926_b()) return false;
		return stack.func_77973_b().func_180614_a(player, world, pos, HAND, face, x, y, z) == EnumActionResult.SUCCESS;
	}

	/** Right-click on the air (the player looks at nothing in reach): the held item is used. */
	public static void rightClickAir() {
		Input.lookAway();
		useItem();
	}

	/** The held item is used: the RightClickItem event, then the item's func_77659_a. */
	private static void useItem() {
		useItem(game().clientWorld, game().clientPlayer);
		Network.flush();
		useItem(game().serverWorld, game().serverPlayer);
		game().sync();
	}

	private static void useItem(World world, EntityPlayer player) {
		ItemStack stack = player.func_184586_b(HAND);
		if (stack.func_190926_b()) return;
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, HAND))) return;
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, HAND);
		if (result.getResult() != null) player.setHeld(result.getResult());
	}

	/**
	 * Right-click on an entity (by id) at a point relative to its position: the
	 * EntityInteractSpecific event, then the entity's func_184199_a; when the client's result is
	 * not SUCCESS, then the entity's func_184230_a.
	 */
	public static void rightClickEntity(int id, Vec3d local) {
		EnumActionResult result = interactAt(game().clientWorld, game().clientPlayer, id, local);
		Network.flush();
		interactAt(game().serverWorld, game().serverPlayer, id, local);
		game().sync();
		if (result == EnumActionResult.SUCCESS) return;
		interact(game().clientWorld, game().clientPlayer, id);
		Network.flush();
		interact(game().serverWorld, game().serverPlayer, id);
		game().sync();
	}

	private static EnumActionResult interactAt(World world, EntityPlayer player, int id, Vec3d local) {
		Entity target = world.func_73045_a(id);
		if (target == null) return EnumActionResult.PASS;
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, HAND, target, local))) return EnumActionResult.PASS;
		return target.func_184199_a(player, local, HAND);
	}

	private static void interact(World world, EntityPlayer player, int id) {
		Entity target = world.func_73045_a(id);
		if (target != null) target.func_184230_a(player, HAND);
	}

	/**
	 * Hits an entity (by id): the held item's onLeftClickEntity, and unless that stops the hit,
	 * the entity's func_70097_a with a damage source of the player.
	 */
	public static void hitEntity(int id) {
		hit(game().clientWorld, game().clientPlayer, id);
		Network.flush();
		hit(game().serverWorld, game().serverPlayer, id);
		game().sync();
	}

	private static void hit(World world, EntityPlayer player, int id) {
		Entity target = world.func_73045_a(id);
		if (target == null) return;
		ItemStack stack = player.func_184586_b(HAND);
		if (!stack.func_190926_b() && stack.func_77973_b().onLeftClickEntity(stack, player, target)) return;
		if (target.func_70075_an()) target.func_70097_a(new DamageSource(player), 1.0f);
	}

	/**
	 * Breaks a block: its func_180649_a (left-click), then Forge's removedByPlayer, which clears
	 * it. A creative player's held item may forbid it (canDestroyBlockInCreative).
	 */
	public static void breakBlock(BlockPos pos) {
		breakOn(game().clientWorld, game().clientPlayer, pos);
		Network.flush();
		breakOn(game().serverWorld, game().serverPlayer, pos);
		game().sync();
	}

	private static void breakOn(World world, EntityPlayer player, BlockPos pos) {
		if (world.func_175623_d(pos)) return;
		boolean creative = player.field_71075_bZ.field_75098_d;
		ItemStack stack = player.func_184586_b(HAND);
		if (creative && !stack.func_190926_b() && !stack.func_77973_b().canDestroyBlockInCreative(world, pos, stack, player)) return;
		IBlockState state = world.func_180495_p(pos);
		state.func_177230_c().func_180649_a(world, pos, player);
		state.func_177230_c().removedByPlayer(state, world, pos, player, !creative);
	}

	private static EntityPlayer[] players() {
		return new EntityPlayer[] {game().clientPlayer, game().serverPlayer};
	}
}
