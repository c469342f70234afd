// Stand-in for Minecraft 1.19.2 / Forge 43: a block's properties and every state they allow, one object per state.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties = new LinkedHashMap<>();
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

	@SuppressWarnings("unchecked")
	public StateDefinition(Block block, Property<?>... properties) {
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> property : properties) {
			// A second property with the same name replaces the first without complaint, whereas
			// Minecraft's state builder throws on a duplicate property name.
			this.properties.put(property.m_61708_(), property);
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations)
				for (Comparable<?> value : property.m_6908_()) {
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
					extended.put(property, value);
					next.add(extended);
				}
			combinations = next;
		}
		for (Map<Property<?>, Comparable<?>> combination : combinations)
			states.put(combination, new BlockState(block, combination, this));
	}

	/** The state with each property at its first value. */
	public BlockState m_61090_() {
		Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
		properties.values().forEach(property -> first.put(property, property.m_6908_().iterator().next()));
		return states.get(first);
	}

	@Nullable
	public Property<?> m_61081_(String name) {
		return properties.get(name);
	}

	BlockState find(Map<Property<?>, Comparable<?>> values) {
		return states.get(values);
	}
}
