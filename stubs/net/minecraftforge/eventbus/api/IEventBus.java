// Stand-in for Minecraft 1.19.2 / Forge 43: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, any other object its instance methods. */
	void register(Object target);

	/** Returns true when the event was canceled. */
	boolean post(Event event);
}
