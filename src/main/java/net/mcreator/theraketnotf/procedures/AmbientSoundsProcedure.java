/*
 * On each player's end-of-tick, runs two independent random effects for an entity in the
 * overworld. First, on the server only, and only when the block at the entity's position is not
 * one particular vanilla block and has open sky above, it may place a random corpse block on the
 * ground 15 to 40 blocks away. Then, anywhere in the overworld, four separate rolls can play a
 * near, presence or scream sound, or a timed footstep run ending in a sniff, at the entity's
 * position.
 */
package net.mcreator.theraketnotf.procedures;

import javax.annotation.Nullable;

import net.mcreator.theraketnotf.TheRakeTnotfMod;
import net.mcreator.theraketnotf.init.TheRakeTnotfModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class AmbientSoundsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires at both the start and end of a tick and on both logical sides;
		// keeping only END runs this once per tick per side.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The corpse step needs all three outer checks, but the sound rolls further down repeat
		// only the overworld check.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() != Blocks.f_50627_) {
   if (world.m_46861_(BlockPos.m_274561_(x, y, z))) {
    if (entity.m_9236_().m_46472_() == Level.f_46428_) {
     // The label lets the rate checks leave just the corpse step with break corpse, so the sound
     // rolls still run that tick; the non-player return instead ends the whole method.
     corpse: if (!world.m_5776_()) {
      Level level = (Level) world;
      if(!(entity instanceof Player))
      	return;
     	Player entityplayer = (Player)entity;
      // A tick-counter multiple of 100 plus a 6% roll gives about one placement per 100 / 0.06 ≈
      // 1667 ticks while the conditions hold.
      if (entityplayer.f_19797_ % 100 != 0)
      	break corpse;
      if (Math.random() > 0.06)
      	break corpse;
      // Example: angle π/2 and distance 20 put the column 20 blocks along +Z with X unchanged,
      // since cos is 0 there.
      double angle = Math.random() * Math.PI * 2;
      double distance = 15 + Math.random() * 25; // 15 to 40 blocks

      double spawnX = entityplayer.m_20185_() + Math.cos(angle) * distance;
      double spawnZ = entityplayer.m_20189_() + Math.sin(angle) * distance;
      BlockPos initialPos = new BlockPos((int)spawnX, (int)entityplayer.m_20186_(), (int)spawnZ);
      BlockPos finalPos = null;
      // Scans top-down from 10 above to 10 below for air over a non-air block with no fluid in
      // either, so the highest match in the 21-block window wins; with no match finalPos stays
      // null and nothing is placed.
      for (int yOffset = 10; yOffset >= -10; yOffset--) {
       BlockPos checkPos = initialPos.m_7918_(0, yOffset, 0);
			 if (!level.m_46859_(checkPos.m_7495_()) && level.m_46859_(checkPos) 
		    && level.m_6425_(checkPos).m_76178_() && level.m_6425_(checkPos.m_7495_()).m_76178_()) {
			  finalPos = checkPos;
			  break;
			 }
     	}
			if (finalPos != null) {
   			// sink down until resting on a sturdy, fluid-free block
   			while (finalPos.m_123342_() > level.m_141937_() + 1) {
    			BlockState belowState = level.m_8055_(finalPos.m_7495_());
    			boolean isSolid = belowState.m_60783_(level, finalPos.m_7495_(), Direction.UP);
    			boolean inLiquid = !level.m_6425_(finalPos.m_7495_()).m_76178_();
				  if (isSolid && !inLiquid) 
    			 break;
   				finalPos = finalPos.m_7495_();
  			 }

  			 Block[] possibleBlocks = {
   	 		 TheRakeTnotfModBlocks.COW_CORPSE.get(),
		     TheRakeTnotfModBlocks.PIG_CORPSE.get(),
		     TheRakeTnotfModBlocks.SHEEP_CORPSE.get()
		   };
		   // Math.random() is below 1, so the index is 0, 1 or 2 with equal chance.
		   Block selectedBlock = possibleBlocks[(int)(Math.random() * possibleBlocks.length)];
		   // Flag 3 updates neighbours and sends the change to clients.
		   level.m_7731_(finalPos, selectedBlock.m_49966_(), 3);
			}
		 }
		}
	}
	}
	// Each roll is independent and several can fire together. A roll needs Math.random() under its
	// threshold and a draw in [1, 960) that rounds to 1, i.e. below 1.5, a 0.5 / 959 chance: at
	// 0.04 about 1 in 48,000 per tick, at 0.03 about 1 in 64,000.
	if (entity.m_9236_().m_46472_() == Level.f_46428_) {
   if (Math.random() < 0.04
    && Math.round(Mth.m_216263_(RandomSource.m_216327_(), 1, 960)) == 1) {

			// The server plays the sound to nearby players with no one excluded; the client plays
			// it only locally; volume 5, pitch 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_near")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_near")), SoundSource.AMBIENT, 5, 1, false);
				}
			}
   }
   if (Math.random() < 0.03
    && Math.round(Mth.m_216263_(RandomSource.m_216327_(), 1, 960)) == 1) {

    if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_presence")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_presence")), SoundSource.AMBIENT, 5, 1, false);
				}
			}
   	// The message goes to the action bar on the server only; the follow-up, queued with delay 100,
   	// repeats those checks when it runs.
   	if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("This place is weird; I sense the presence of something..."), true);


			TheRakeTnotfMod.queueServerWork(100, () -> {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Something is very wrong here; I think something is getting closer and closer..."), true);
			});

   }
   if (Math.random() < 0.03
    && Math.round(Mth.m_216263_(RandomSource.m_216327_(), 1, 960)) == 1) {
    if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_scream")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:rake_scream")), SoundSource.AMBIENT, 5, 1, false);
				}
			}
   }
   // a run of footsteps ending in a sniff
   if (Math.random() < 0.04
    && Math.round(Mth.m_216263_(RandomSource.m_216327_(), 1, 960)) == 1) {
    if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// An id with no namespace resolves in the minecraft namespace, so this is the
					// vanilla zombie step sound.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}
			// The lambdas capture this tick's x, y and z, so later steps play where the run began
			// even if the player moves; six footsteps go out at delays 0 through 30 in steps of 6,
			// and the sniff follows at 36.
			TheRakeTnotfMod.queueServerWork(6, () -> {

       if (world instanceof Level _level) {
				 if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
			TheRakeTnotfMod.queueServerWork(12, () -> {

       if (world instanceof Level _level) {
				 if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
			TheRakeTnotfMod.queueServerWork(18, () -> {

       if (world instanceof Level _level) {
				 if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
			TheRakeTnotfMod.queueServerWork(24, () -> {

       if (world instanceof Level _level) {
				 if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
			TheRakeTnotfMod.queueServerWork(30, () -> {

       if (world instanceof Level _level) {
				 if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.step")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
			TheRakeTnotfMod.queueServerWork(36, () -> {

       if (world instanceof Level _level) {
			  if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:sniff")), SoundSource.AMBIENT, 5, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_rake_tnotf:sniff")), SoundSource.AMBIENT, 5, 1, false);
				}
			}

			});
   } 
  } 
	}
}
