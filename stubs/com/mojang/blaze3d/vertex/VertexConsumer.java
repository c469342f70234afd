// Stand-in for Minecraft 1.19.2 / Forge 43: where vertices go; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
