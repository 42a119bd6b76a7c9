/*
 * Declares the four Rake entity types, runs their per-class setup during common setup and supplies
 * their attribute sets, all through the mod event bus. The builder chains are assembled when the
 * class loads, but build runs only inside the deferred register's supplier. The renderer, item and
 * attribute code reads these RegistryObjects, so those reads need the entity registry event to
 * have fired first.
 */
package net.mcreator.theraketnotf.init;

import net.mcreator.theraketnotf.entity.TheRakeBedEntity;
import net.mcreator.theraketnotf.entity.TheRakeEntity;
import net.mcreator.theraketnotf.entity.TheRakeStalkingEntity;
import net.mcreator.theraketnotf.entity.TheRakeStaringEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheRakeTnotfModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_rake_tnotf");
	/**
	 * The four types share the monster category, tracking range 64, update interval 3, velocity
	 * updates and the 0.7f, 1.9f arguments. The custom client factory is what the client uses to
	 * construct the entity from its spawn message.
	 */
	public static final RegistryObject<EntityType<TheRakeEntity>> THE_RAKE = register("the_rake",
			EntityType.Builder.<TheRakeEntity>m_20704_(TheRakeEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheRakeEntity::new).m_20699_(0.7f, 1.9f));
	/**
	 * Unlike THE_RAKE, this type and the two below also call m_20719_ before the size arguments.
	 */
	public static final RegistryObject<EntityType<TheRakeStalkingEntity>> THE_RAKE_STALKING = register("the_rake_stalking", EntityType.Builder
			.<TheRakeStalkingEntity>m_20704_(TheRakeStalkingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(TheRakeStalkingEntity::new).m_20719_().m_20699_(0.7f, 1.9f));
	public static final RegistryObject<EntityType<TheRakeBedEntity>> THE_RAKE_BED = register("the_rake_bed", EntityType.Builder.<TheRakeBedEntity>m_20704_(TheRakeBedEntity::new,
			MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheRakeBedEntity::new).m_20719_()
			.m_20699_(0.7f, 1.9f));
	public static final RegistryObject<EntityType<TheRakeStaringEntity>> THE_RAKE_STARING = register("the_rake_staring", EntityType.Builder
			.<TheRakeStaringEntity>m_20704_(TheRakeStaringEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(TheRakeStaringEntity::new).m_20719_().m_20699_(0.7f, 1.9f));

	/**
	 * The builder is captured and built only inside the supplier, with registryname as its id
	 * string. Calling get() on the result before the entity registry event fires would fail.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves these init calls to the main thread after the parallel setup phase, so
		// they never run alongside other mods' setup.
		event.enqueueWork(() -> {
			TheRakeEntity.init();
			TheRakeStalkingEntity.init();
			TheRakeBedEntity.init();
			TheRakeStaringEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type builds its attributes from its own createAttributes().
		event.put(THE_RAKE.get(), TheRakeEntity.createAttributes().m_22265_());
		event.put(THE_RAKE_STALKING.get(), TheRakeStalkingEntity.createAttributes().m_22265_());
		event.put(THE_RAKE_BED.get(), TheRakeBedEntity.createAttributes().m_22265_());
		event.put(THE_RAKE_STARING.get(), TheRakeStaringEntity.createAttributes().m_22265_());
	}
}
