/*
 * Declares thirteen sound events in a deferred register under the "the_rake_tnotf" namespace. In
 * every entry, the registry name equals the path of the ResourceLocation given to
 * SoundEvent.m_262824_, so RAKE_HURT is the_rake_tnotf:rake_hurt on both sides. Each SoundEvent is
 * built only when the sound registry event fires, and calling get() on these RegistryObjects
 * before then would fail.
 */
package net.mcreator.theraketnotf.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheRakeTnotfModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_rake_tnotf");
	/**
	 * The two strings must be edited together; changing only one would make the registry id and
	 * the event's own location disagree.
	 */
	public static final RegistryObject<SoundEvent> RAKE_HURT = REGISTRY.register("rake_hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_hurt")));
	public static final RegistryObject<SoundEvent> RAKE_DEATH = REGISTRY.register("rake_death",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_death")));
	public static final RegistryObject<SoundEvent> RAKE_SCREAM = REGISTRY.register("rake_scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_scream")));
	public static final RegistryObject<SoundEvent> RAKE_CHASE_STARTS = REGISTRY.register("rake_chase_starts",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_chase_starts")));
	public static final RegistryObject<SoundEvent> RAKE_STALKING_DISAPPEAR = REGISTRY.register("rake_stalking_disappear",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_stalking_disappear")));
	public static final RegistryObject<SoundEvent> RAKE_IDLE = REGISTRY.register("rake_idle",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_idle")));
	public static final RegistryObject<SoundEvent> RAKE_SPOTTED = REGISTRY.register("rake_spotted",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_spotted")));
	public static final RegistryObject<SoundEvent> RAKE_ATTACK = REGISTRY.register("rake_attack",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_attack")));
	public static final RegistryObject<SoundEvent> RAKE_KILL = REGISTRY.register("rake_kill",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_kill")));
	/**
	 * SNIFF is the only entry without the rake_ prefix, but its name still matches in both places.
	 */
	public static final RegistryObject<SoundEvent> SNIFF = REGISTRY.register("sniff", () -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "sniff")));
	public static final RegistryObject<SoundEvent> RAKE_NEAR = REGISTRY.register("rake_near", () -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_near")));
	public static final RegistryObject<SoundEvent> RAKE_STARING = REGISTRY.register("rake_staring",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_staring")));
	public static final RegistryObject<SoundEvent> RAKE_PRESENCE = REGISTRY.register("rake_presence",
			() -> SoundEvent.m_262824_(new ResourceLocation("the_rake_tnotf", "rake_presence")));
}
