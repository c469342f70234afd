// Stand-in for Minecraft 1.19.2 / Forge 43: chooses the players a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(
			dimension -> ServerLifecycleHooks.getCurrentServer().m_129880_(dimension).m_6907_().stream().map(ServerPlayer.class::cast).toList());
	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		// The players are fixed here; Forge reads the supplier when the packet is sent.
		return new PacketTarget(targets.apply(input.get()));
	}

	public record PacketTarget(List<ServerPlayer> players) {
	}
}
