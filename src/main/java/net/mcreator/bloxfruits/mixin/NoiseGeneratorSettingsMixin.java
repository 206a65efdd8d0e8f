/*
 * Wraps NoiseGeneratorSettings.surfaceRule so each settings instance can adapt its surface rule to
 * a dimension. The original rule is computed first, then passed through
 * BloxfruitsModBiomes.adaptSurfaceRule with a dimension type holder stored on the instance through
 * the interface setter. Until that setter has run, the field is null and the vanilla rule is
 * returned unchanged.
 */
package net.mcreator.bloxfruits.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.mcreator.bloxfruits.init.BloxfruitsModBiomes;
import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(NoiseGeneratorSettings.class)
public class NoiseGeneratorSettingsMixin implements BloxfruitsModBiomes.BloxfruitsModNoiseGeneratorSettings {
	// Wraps surfaceRule so dimension specific biome surface rules can be applied.
	@WrapMethod(method = "surfaceRule")
	public SurfaceRules.RuleSource surfaceRule(Operation<SurfaceRules.RuleSource> original) {
		SurfaceRules.RuleSource retval = original.call();
		if (bloxfruits_dimensionTypeReference != null) {
			retval = BloxfruitsModBiomes.adaptSurfaceRule(retval, bloxfruits_dimensionTypeReference);
		}
		return retval;
	}

	/**
	 * Per-instance state, null by default. It is written only by the setter below and read on
	 * every surfaceRule call.
	 */
	@Unique private Holder<DimensionType> bloxfruits_dimensionTypeReference;

	@Override public void setbloxfruitsDimensionTypeReference(Holder<DimensionType> value) {
		this.bloxfruits_dimensionTypeReference = value;
	}
}
