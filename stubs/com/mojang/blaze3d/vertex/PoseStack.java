// Stand-in for Minecraft 1.19.2 / Forge 43: the transform stack handed to drawing calls; nothing is rendered, so it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
