// Stand-in for Minecraft 1.19.2 / Forge 43: the host facade, doing what the game and Forge do around the mod.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	private static String modId;
	public final MinecraftServer server;
	private final Map<String, ServerPlayer> savedPlayers = new HashMap<>();
	/** Each player's file: its data as the last server stopped saved it. */
	private final Map<String, CompoundTag> playerFiles;
	private String clientPlayer;

	/** Starts a new game; the mod is loaded the first time, as the game loads it once. */
	public Host() {
		this(new HashMap<>());
	}

	private Host(Map<String, CompoundTag> playerFiles) {
		load();
		server = new MinecraftServer();
		this.playerFiles = playerFiles;
	}

	/** Stops the server, which saves every player's data to its file, and starts the game again on those files (the stand-in saves only players). */
	public Host restart() {
		savedPlayers.forEach((name, player) -> playerFiles.put(name, player.m_20240_(new CompoundTag())));
		return new Host(playerFiles);
	}

	public ServerLevel overworld() {
		return server.m_129880_(Level.f_46428_);
	}

	public ServerLevel level(ResourceKey<Level> dimension) {
		return server.m_129880_(dimension);
	}

	/** Creates an entity of the type and adds it to the level, as /summon does. */
	public <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		return spawn(type, overworld(), x, y, z);
	}

	/**
	 * Logs a player in at the world spawn (0, GROUND_Y, 0) of the overworld, or where it left; a player who played before comes back
	 * with its data (after a restart, at the spawn with the data of its file). The first player to log in is the one of the client in this process.
	 */
	public ServerPlayer login(String name) {
		ServerPlayer player = savedPlayers.get(name);
		if (player == null) {
			player = new ServerPlayer(server, overworld(), new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
			player.m_6034_(0, Level.GROUND_Y, 0);
			if (playerFiles.containsKey(name))
				player.m_20258_(playerFiles.get(name));
			savedPlayers.put(name, player);
		}
		((ServerLevel) player.f_19853_).m_7967_(player);
		if (clientPlayer == null || clientPlayer.equals(name)) {
			clientPlayer = name;
			Minecraft.m_91087_().connect(player);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** Logs the player out: it leaves its level, and its data waits for its next login. */
	public void logout(ServerPlayer player) {
		((ServerLevel) player.f_19853_).removeEntity(player);
	}

	/** The attacker hits the target for the amount, as a mob's or a player's melee attack does. */
	public boolean attack(LivingEntity attacker, Entity target, float amount) {
		return target.m_6469_(attacker instanceof Player player ? DamageSource.m_19344_(player) : DamageSource.m_19370_(attacker), amount);
	}

	public static String modId() {
		return modId;
	}

	/** Loads the mod named by META-INF/mods.toml on the client, where the integrated server runs too. */
	static synchronized void load() {
		if (modId != null)
			return;
		try {
			URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("META-INF/mods.toml is missing");
			String id;
			try (InputStream in = toml.openStream()) {
				Matcher matcher = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				if (!matcher.find())
					throw new IllegalStateException("mods.toml names no modId");
				id = matcher.group(1);
			}
			List<Class<?>> classes = scan(Paths.get(toml.toURI()).getParent().getParent());
			Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst()
					.orElseThrow(() -> new IllegalStateException("no @Mod(\"" + id + "\") class"));
			IEventBus modBus = new EventBus();
			new FMLJavaModLoadingContext(modBus);
			main.getConstructor().newInstance();
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// Subscribers are picked here by package; Forge picks them by the annotation's
				// modid within the mod's file.
				if (subscriber != null && type.getName().startsWith(main.getPackageName()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			for (ForgeRegistry<?> registry : ForgeRegistry.ALL)
				modBus.post(new RegisterEvent(registry));
			modBus.post(new EntityAttributeCreationEvent());
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new FMLClientSetupEvent());
			Minecraft client = Minecraft.m_91087_();
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(client.m_167973_()));
			modBus.post(new EntityRenderersEvent.RegisterRenderers(client.m_91290_()));
			client.m_91290_().reload(client.m_167973_());
			modId = id;
		} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
			throw new IllegalStateException("loading the mod failed", e);
		}
	}

	private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files) {
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
			classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
		}
		return classes;
	}

	/** The player right-clicks the block at pos with the hand, as Forge reports it. */
	public boolean rightClickBlock(ServerPlayer player, InteractionHand hand, BlockPos pos) {
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
	}

	/** The mob picks the target (a mob's AI does it when it sees the target); Forge reports it before the mob takes it. */
	public void target(Mob mob, LivingEntity target) {
		mob.m_6710_(target);
	}

	/** The player right-clicks the entity with the hand, as Forge reports it. */
	public boolean interact(ServerPlayer player, InteractionHand hand, Entity target) {
		// Only the event is posted; the game would then, unless the event is canceled, let the
		// entity and the held item handle the click.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
	}

	/** One server tick: every entity of every level ticks, players with their PlayerTickEvents around it. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : server.m_129785_())
			for (Entity entity : level.entities()) {
				if (entity.m_213877_() || entity.f_19853_ != level)
					continue;
				if (entity instanceof Player player)
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				entity.m_8119_();
				if (entity instanceof Player player)
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** The client draws a frame of its open screen; returns the texts it drew, in order (none without a screen). */
	public List<String> drawScreen() {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91062_.drawn.clear();
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
		return List.copyOf(minecraft.f_91062_.drawn);
	}

	/** The client's player clicks the button of the open screen that shows the label. */
	public void clickButton(String label) {
		Minecraft.m_91087_().f_91080_.m_6702_().stream().filter(button -> button.m_6035_().getString().equals(label)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no button " + label)).m_5691_();
	}

	/** The client's player presses the key (GLFW code, 256 = Escape) on the open screen. */
	public void pressKey(int key) {
		Minecraft.m_91087_().f_91080_.m_7933_(key, 0, 0);
	}
}
