/*
 * Holds the mod's shared numbers in two scopes and mirrors them from server to client. World-scope
 * doubles live in a SavedData object per server level, while each Player gets a capability holding
 * four more doubles that persist through serializeNBT and deserializeNBT. Server code changes
 * fields, then calls syncData or syncPlayerVariables, which send an NBT copy. The client handlers
 * either replace the static clientSide copy or read the values into the local player's capability.
 * Both sync messages are registered during common setup, in a fixed order that fixes their channel
 * IDs.
 */
package net.mcreator.betterpets.network;

import java.util.function.Supplier;

import net.mcreator.betterpets.BetterpetsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BetterpetsModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// SavedDataSyncMessage registers first and so takes the lower ID. Swapping these two lines
		// changes both IDs, which both sides must agree on.
		BetterpetsMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		BetterpetsMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "betterpets_worldvars";
		/**
		 * All eight fields start at 0 in a fresh instance and travel together. The keys written by
		 * m_7176_ must match the keys read in read.
		 */
		public double cat = 0;
		public double gainlevelrandomizer = 0;
		public double losslevelrandomizer = 0;
		public double herth = 0;
		public double herthmath = 0;
		public double herthexp = 0;
		public double xcord = 0;
		public double zcord = 0;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			cat = nbt.m_128459_("cat");
			gainlevelrandomizer = nbt.m_128459_("gainlevelrandomizer");
			losslevelrandomizer = nbt.m_128459_("losslevelrandomizer");
			herth = nbt.m_128459_("herth");
			herthmath = nbt.m_128459_("herthmath");
			herthexp = nbt.m_128459_("herthexp");
			xcord = nbt.m_128459_("xcord");
			zcord = nbt.m_128459_("zcord");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("cat", cat);
			nbt.m_128347_("gainlevelrandomizer", gainlevelrandomizer);
			nbt.m_128347_("losslevelrandomizer", losslevelrandomizer);
			nbt.m_128347_("herth", herth);
			nbt.m_128347_("herthmath", herthmath);
			nbt.m_128347_("herthexp", herthexp);
			nbt.m_128347_("xcord", xcord);
			nbt.m_128347_("zcord", zcord);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// After m_77762_, the whole object is sent to the dimension given by m_46472_. This
			// happens only when world is a Level whose m_5776_ check returns false; otherwise
			// nothing is sent.
			if (world instanceof Level level && !level.m_5776_())
				BetterpetsMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(this));
		}

		/**
		 * This shared copy is what every non-server accessor gets from get. The sync handler swaps
		 * in a new object rather than editing this one.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// load rebuilds stored data, the no-argument constructor covers a level with
				// nothing stored yet, and DATA_NAME is the key both use.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		public WorldVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = WorldVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(WorldVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// Encodes by writing all eight fields into a new tag, which the buffer constructor
			// above reads back through load.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued rather than done on the network thread, and a copy arriving on
			// the server side is ignored.
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					WorldVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Every Player entity gets its own provider and so its own PlayerVariables; other
			// entities get nothing.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("betterpets", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is not consulted. Only this mod's capability gets the wrapped
			// instance, and anything else gets empty.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double grandhorse = 0;
		public double horsex = 0;
		public double horsey = 0;
		public double horsez = 0;

		public void syncPlayerVariables(Entity entity) {
			// Entities that are not a ServerPlayer are skipped. A ServerPlayer receives its own
			// four values, and no other player receives them.
			if (entity instanceof ServerPlayer serverPlayer)
				BetterpetsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("grandhorse", grandhorse);
			nbt.m_128347_("horsex", horsex);
			nbt.m_128347_("horsey", horsey);
			nbt.m_128347_("horsez", horsez);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			grandhorse = nbt.m_128459_("grandhorse");
			horsex = nbt.m_128459_("horsex");
			horsey = nbt.m_128459_("horsey");
			horsez = nbt.m_128459_("horsez");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Values are copied into the local player's existing capability through a writeNBT
				// then readNBT round trip, so held references stay valid. If the capability is
				// absent, nothing changes.
				if (!context.getDirection().getReceptionSide().isServer())
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			context.setPacketHandled(true);
		}
	}
}
