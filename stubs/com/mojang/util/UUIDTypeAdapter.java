// Stand-in for Minecraft 1.19.2 / Forge 43: parses player UUIDs, dashed or not; bad input throws.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
	public static UUID fromString(String input) {
		if (input.matches("[0-9a-fA-F]{32}"))
			input = input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");
		return UUID.fromString(input);
	}
}
