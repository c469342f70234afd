// Stand-in for Minecraft 1.19.2 / Forge 43: a map of named tags. Numbers read back as any numeric type (booleans are bytes), strings as "", missing keys as 0 / "" / false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void m_128350_(String key, float value) {
		tags.put(key, value);
	}

	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void m_128365_(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Number number ? number.doubleValue() : 0;
	}

	public float m_128457_(String key) {
		return tags.get(key) instanceof Number number ? number.floatValue() : 0;
	}

	public int m_128451_(String key) {
		return tags.get(key) instanceof Number number ? number.intValue() : 0;
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Number number && number.byteValue() != 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String string ? string : "";
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundTag compound ? compound.m_6426_() : value));
		return copy;
	}

	/**
	 * Gives the raw Java value, not a Tag object as Minecraft's get does.
	 */
	public Object get(String key) {
		return tags.get(key);
	}

	public void put(String key, Object value) {
		tags.put(key, value);
	}

	@Override
	public String toString() {
		// Prints the map's Java form, e.g. {Age=3}, unlike Minecraft, which prints SNBT such as
		// {Age:3}.
		return tags.toString();
	}
}
