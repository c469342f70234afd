// Stand-in for Minecraft 1.19.2 / Forge 43: the client's keyboard handler; open screens ask it to pass held keys' repeats on.
package net.minecraft.client;

public class KeyboardHandler {
	/** Whether held keys repeat into the open screen. */
	public boolean sendRepeatsToGui;

	public void m_90926_(boolean sendRepeatsToGui) {
		this.sendRepeatsToGui = sendRepeatsToGui;
	}
}
