// Stand-in for Minecraft 1.19.2 / Forge 43: an effect on an entity; it counts down each tick and merges as in vanilla, keeping a weaker but longer effect hidden beneath a stronger one.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private MobEffectInstance hiddenEffect;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier);
	}

	private MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier);
		this.hiddenEffect = other.hiddenEffect;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	/** Merges a new instance of the same effect into this one. */
	public boolean m_19558_(MobEffectInstance other) {
		if (other.amplifier > amplifier) {
			if (other.duration < duration) {
				MobEffectInstance previous = hiddenEffect;
				hiddenEffect = new MobEffectInstance(this);
				hiddenEffect.hiddenEffect = previous;
			}
			amplifier = other.amplifier;
			duration = other.duration;
			return true;
		} else if (other.duration > duration) {
			if (other.amplifier == amplifier) {
				duration = other.duration;
				return true;
			} else if (hiddenEffect == null) {
				hiddenEffect = new MobEffectInstance(other);
			} else {
				hiddenEffect.m_19558_(other);
			}
		}
		return false;
	}

	/** Counts one tick down; returns false once the effect has run out. */
	public boolean tick() {
		if (duration > 0) {
			tickDownDuration();
			if (duration == 0 && hiddenEffect != null) {
				duration = hiddenEffect.duration;
				amplifier = hiddenEffect.amplifier;
				hiddenEffect = hiddenEffect.hiddenEffect;
			}
		}
		return duration > 0;
	}

	private void tickDownDuration() {
		if (hiddenEffect != null)
			hiddenEffect.tickDownDuration();
		duration--;
	}
}
