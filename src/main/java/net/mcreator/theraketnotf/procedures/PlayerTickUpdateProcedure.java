/*
 * Ties a bed-rake mob to each sleeping player on the server. While the player sleeps and their
 * THE_RAKE_BED flag is false, it looks for free space near a spot three blocks from the sleeping
 * position against the bed's facing. There it spawns the mob tagged with bedRake and the player's
 * UUID, and sets the flag. Once the player wakes, nearby mobs with that tag and UUID are discarded
 * and the flag cleared. The flag, kept in the player's persistent data, is the only state the
 * branches share and limits each sleep to one spawn.
 */
package net.mcreator.theraketnotf.procedures;

import javax.annotation.Nullable;

import net.mcreator.theraketnotf.init.TheRakeTnotfModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickUpdateProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Both branches need the event to be a PlayerTickEvent, so a call through execute(Entity),
	 * which passes null, does nothing.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;

		// awake: remove this player's bed rake
		if (!((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_5803_())) && (event instanceof TickEvent.PlayerTickEvent playerEvent)) {
			Player entityplayer = playerEvent.player;
			Level world = entityplayer.m_9236_();
			if (!world.m_5776_()) {
				if (entityplayer.getPersistentData().m_128471_("THE_RAKE_BED")) {
					// The box is the player's block cell grown by 20 on every side, 41 blocks
					// across; a bed rake outside it stays in the world while the flag is still
					// cleared.
					world.m_6443_(Mob.class, new AABB(entityplayer.m_20183_()).m_82400_(20), e -> e.getPersistentData().m_128471_("bedRake") && e.getPersistentData().m_128403_("ownerUUID") && e.getPersistentData().m_128342_("ownerUUID").equals(entityplayer.m_20148_())).forEach(e -> e.m_146870_());
					entityplayer.getPersistentData().m_128379_("THE_RAKE_BED", (false));
				}

			}

		}

		// sleeping: spawn a bed rake at the foot of the bed
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_5803_()) && (event instanceof TickEvent.PlayerTickEvent playerEvent)) {
			Player entityplayer = playerEvent.player;
			Level world = entityplayer.m_9236_();
			if (!world.m_5776_()) {
				if (!entityplayer.getPersistentData().m_128471_("THE_RAKE_BED")) {
					// Without a sleeping position or a facing property the flag stays false, and
					// the check repeats next tick.
					BlockPos bedPos = entityplayer.m_21257_().orElse(null);
					if (bedPos != null) {
						BlockState bedState = world.m_8055_(bedPos);
						if (bedState.m_61138_(HorizontalDirectionalBlock.f_54117_)) {
							Direction bedDirection = bedState.m_61143_(HorizontalDirectionalBlock.f_54117_);
							Direction spawnDirection = bedDirection.m_122424_();
							// Example: a bed facing north gives spawnDirection south, so spawnPos
							// is three blocks south of the sleeping position.
							BlockPos spawnPos = bedPos.m_5484_(spawnDirection, 3);

							BlockPos checkPos = null;
							// At each offset the lower candidate is tried before the upper, and
							// offset 0 is tested twice; a spot needs a non-air block beneath and
							// two air blocks at and above it.
							for (int verticalOffset = 0; verticalOffset <= 5; verticalOffset++) {
								BlockPos tempPos = spawnPos.m_6625_(verticalOffset);
								if (!world.m_46859_(tempPos.m_7495_()) && world.m_46859_(tempPos) && world.m_46859_(tempPos.m_7494_())) {
									checkPos = tempPos;
									break;
								}
								tempPos = spawnPos.m_6630_(verticalOffset);
								if (!world.m_46859_(tempPos.m_7495_()) && world.m_46859_(tempPos) && world.m_46859_(tempPos.m_7494_())) {
									checkPos = tempPos;
									break;
								}
							}
							// With no spot within 5 blocks up or down, the flag stays false and
							// the search reruns next sleeping tick.
							if (checkPos == null) {
								return;
							}

							EntityType<?> customEntityType = TheRakeTnotfModEntities.THE_RAKE_BED.get();
							Mob customEntity = (Mob) customEntityType.m_20615_(world);

							if (customEntity != null) {
								customEntity.m_7678_(checkPos.m_123341_() + 0.5, checkPos.m_123342_(), checkPos.m_123343_() + 0.5, 0, 0);
								// The awake branch matches on exactly these two tags.
								customEntity.getPersistentData().m_128379_("bedRake", true);
								customEntity.getPersistentData().m_128362_("ownerUUID", entityplayer.m_20148_());
								world.m_7967_(customEntity);
								// The flag is set only when creation succeeded, so a null entity
								// leaves it false for a retry.
								entityplayer.getPersistentData().m_128379_("THE_RAKE_BED", (true));
							}
						}
					}
				}
			}
		}
	}
}
