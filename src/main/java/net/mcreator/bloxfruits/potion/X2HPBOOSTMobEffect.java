/*
 * Declares an instant, beneficial mob effect with a fixed colour int and no behaviour of its own.
 */
package net.mcreator.bloxfruits.potion;

import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class X2HPBOOSTMobEffect extends InstantenousMobEffect {
	public X2HPBOOSTMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6750106);
	}
}
