// Stand-in for Minecraft 1.19.2 / Forge 43: the matrix stack of a render; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
