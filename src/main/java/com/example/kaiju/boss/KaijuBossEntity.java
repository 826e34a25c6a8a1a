/*
 * Runs KaijuBossEntity's combat: method_5958 updates the boss bar, drops or picks a player target,
 * then either advances the running attack or chooses the next one. The current attack id and its
 * elapsed count live in two tracked data entries, ATTACK and ATTACK_TICKS. setAttack writes both,
 * and each tick method reads the count t to time its windup, its hits and its return to NONE.
 * Specials are gated by specialCooldown, and NOVA also by novaCooldown and a low
 * method_6032()/method_6063() ratio, while MELEE needs reach, facing and meleeCooldown. A one-time
 * brood spawn is saved under "brood", and method_6108 plays a timed collapse before removal.
 */
package com.example.kaiju.boss;

import com.example.kaiju.AtomicBreath;
import com.example.kaiju.Blasts;
import com.example.kaiju.GiantTracker;
import com.example.kaiju.Kaiju;
import com.example.kaiju.KaijuEntities;
import com.example.kaiju.KaijuMod;
import com.example.kaiju.KaijuShape;
import com.example.kaiju.Shockwave;
import com.example.kaiju.TailSwing;
import com.example.kaiju.mob.PartHits;
import com.example.kaiju.mob.SpawnlingEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1259;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1333;
import net.minecraft.class_1347;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

public class KaijuBossEntity extends class_1588 {
   /**
    * Attack ids stored in ATTACK; method_5958 dispatches on them, and any other value is reset to
    * NONE by the switch default.
    */
   public static final int NONE = 0;
   public static final int BREATH = 1;
   public static final int STOMP = 2;
   public static final int SPIN = 3;
   public static final int NOVA = 4;
   public static final int MELEE = 5;
   /**
    * MELEE timing: the claw strikes once when t reaches MELEE_HIT (9), and the attack ends at
    * MELEE_TICKS (18).
    */
   public static final int MELEE_TICKS = 18;
   public static final int MELEE_HIT = 9;
   /**
    * BREATH runs for BREATH_WINDUP + BREATH_FIRE = 70 counts in all; the beam fires from count 31
    * to count 70.
    */
   public static final int BREATH_WINDUP = 30;
   public static final int BREATH_FIRE = 40;
   public static final int STOMP_CROUCH = 12;
   public static final int SPIN_TICKS = 20;
   /**
    * NOVA charges until count 60, releases at exactly 60, and ends at 60 + 16 = 76.
    */
   public static final int NOVA_CHARGE = 60;
   public static final int NOVA_RELEASE = 16;
   public static final double BREATH_RANGE = 96.0;
   public static final int DEATH_ROAR = 24;
   public static final int DEATH_KNEEL = 44;
   public static final int DEATH_FALL = 60;
   public static final int DEATH_TICKS = 120;
   /**
    * A target is kept until it is farther than TARGET_RANGE squared times 1.5 (13824, about 117.6
    * blocks), but is only acquired within 96, so a target at 100 blocks stays locked.
    */
   private static final double TARGET_RANGE = 96.0;
   private static final double CLAW_REACH = 8.0;
   /**
    * Both keys are registered in the static block and given 0 as their default in method_5693.
    */
   private static final class_2940<Integer> ATTACK;
   private static final class_2940<Integer> ATTACK_TICKS;
   /**
    * Its progress is set from method_6032()/method_6063() in method_5958, and players are added
    * and removed in method_5837 and method_5742.
    */
   private final class_3213 bossBar = (class_3213)new class_3213(this.method_5476(), class_1259.class_1260.field_5784, class_1259.class_1261.field_5791).method_5406(true);
   /**
    * Stepped with field_6283 in method_5773, only when method_73183() is not a class_3218.
    */
   public final TailSwing clientTail = new TailSwing();
   /**
    * Starts at 80, so the first special can come after 80 idle or melee counts; chooseSpecial
    * resets it to between 100 and 179.
    */
   private int specialCooldown = 80;
   private int meleeCooldown;
   private int novaCooldown;
   /**
    * Set at the stomp leap and cleared on landing; method_5652 does not save it, so it lives in
    * memory only.
    */
   private boolean airborne;
   /**
    * Compared with method_73183() on each method_5773 call, so GiantTracker.track runs again
    * whenever the value changes, including the first call while this field is still null.
    */
   private class_1937 trackedIn;
   /**
    * Keeps summonBrood to a single run; it is saved and loaded under "brood" so the spawn is not
    * repeated after a reload.
    */
   private boolean broodSummoned;

   public KaijuBossEntity(class_1299<? extends KaijuBossEntity> type, class_1937 world) {
      super(type, world);
      this.field_6194 = 500;
      this.method_5971();
      // The anonymous class_1333 overrides method_20433 to return false.
      this.field_6206 = new class_1333(this) {
         protected boolean method_20433() {
            return false;
         }
      };
      this.method_18382();
   }

   public static class_5132.class_5133 createAttributes() {
      // Attribute values for the boss, chained from class_1588.method_26918(); field_23716 gets
      // 600.0 and field_23717 gets 128.0.
      return class_1588.method_26918().method_26868(class_5134.field_47760, 10.0).method_26868(class_5134.field_23716, 600.0).method_26868(class_5134.field_23721, 36.0).method_26868(class_5134.field_23722, 3.0).method_26868(class_5134.field_23724, 8.0).method_26868(class_5134.field_23725, 2.0).method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23719, 0.32).method_26868(class_5134.field_23717, 128.0).method_26868(class_5134.field_47761, 6.0).method_26868(class_5134.field_49079, 200.0);
   }

   protected void method_5693(class_2945.class_9222 builder) {
      super.method_5693(builder);
      builder.method_56912(ATTACK, 0);
      builder.method_56912(ATTACK_TICKS, 0);
   }

   protected void method_5959() {
      this.field_6201.method_6277(0, new class_1347(this));
      this.field_6201.method_6277(7, new class_1394(this, 0.8));
      this.field_6201.method_6277(8, new class_1376(this));
      this.field_6185.method_6277(1, new class_1399(this));
   }

   public int getAttack() {
      return this.field_6011.method_12789(ATTACK);
   }

   public int getAttackTicks() {
      return this.field_6011.method_12789(ATTACK_TICKS);
   }

   private void setAttack(int attack) {
      this.field_6011.method_12778(ATTACK, attack);
      this.field_6011.method_12778(ATTACK_TICKS, 0);
   }

   public void method_5773() {
      super.method_5773();
      if (this.trackedIn != this.method_73183()) {
         this.trackedIn = this.method_73183();
         GiantTracker.track(this.trackedIn, this);
      }

      if (this.method_73183() instanceof class_3218 server) {
         this.catchProjectiles(server);
      } else {
         this.clientTail.step(this.field_6283);
      }

   }

   protected void method_5958(class_3218 world) {
      super.method_5958(world);
      // Ratio of method_6032() to method_6063(); at 300 of 600 the bar shows 0.5.
      this.bossBar.method_5408(this.method_6032() / this.method_6063());
      // The brood comes at or below half the ratio, before the 0.4 threshold that unlocks NOVA, so
      // both can happen in one fight.
      if (!this.broodSummoned && this.method_6032() <= this.method_6063() * 0.5F) {
         this.summonBrood(world);
      }

      if (this.meleeCooldown > 0) {
         --this.meleeCooldown;
      }

      if (this.novaCooldown > 0) {
         --this.novaCooldown;
      }

      // When method_38970() is false, pitch decays by 15% per call, so 20 degrees becomes 17
      // degrees, then 14.45 degrees.
      if (!this.method_5988().method_38970()) {
         this.method_36457(this.method_36455() * 0.85F);
      }

      KaijuShape.tickTail(this);
      if (world.method_64395().method_76185(class_1928.field_19388)) {
         KaijuShape.crush(this, world);
      }

      class_1309 target = this.method_5968();
      // The target is dropped if it fails method_5805(), if it is a player for whom method_68878()
      // or method_7325() is true, or if it goes past the range limit described above.
      if (target != null && (!target.method_5805() || target instanceof class_1657 player && (player.method_68878() || player.method_7325()) || this.method_5858(target) > TARGET_RANGE * TARGET_RANGE * 1.5)) {
         this.method_5980(null);
         target = null;
      }

      // New targets are only searched for when field_6012 is a multiple of 20, and acquiring one
      // plays a roar.
      if (target == null && this.field_6012 % 20 == 0) {
         class_1657 nearest = world.method_8604(this.method_23317(), this.method_23318(), this.method_23321(), TARGET_RANGE, (candidate) -> {
            return candidate instanceof class_1657 player && !player.method_68878() && !player.method_7325() && player.method_5805();
         });
         if (nearest != null) {
            this.method_5980(nearest);
            target = nearest;
            this.roar(world, class_3417.field_14733, 6.0F, 0.45F);
         }
      }

      int attack = this.getAttack();
      // specialCooldown only counts down while idle or in MELEE, so a long special cannot leave
      // the next one ready as soon as it ends.
      if ((attack == NONE || attack == MELEE) && this.specialCooldown > 0) {
         --this.specialCooldown;
      }

      if (attack != NONE) {
         // The count goes up before dispatch, so the first call after setAttack sees t = 1, and
         // all the thresholds in the tick methods are 1-based.
         int t = this.getAttackTicks() + 1;
         this.field_6011.method_12778(ATTACK_TICKS, t);
         // method_6340 runs on every attack call, so the boss does not follow a path while an
         // attack plays.
         this.method_5942().method_6340();
         switch (attack) {
            case BREATH:
               this.tickBreath(world, target, t);
               break;
            case STOMP:
               this.tickStomp(world, target, t);
               break;
            case SPIN:
               this.tickSpin(world, t);
               break;
            case NOVA:
               this.tickNova(world, t);
               break;
            case MELEE:
               this.tickMelee(world, target, t);
               break;
            default:
               this.setAttack(NONE);
         }

      } else if (target != null) {
         this.method_5942().method_6340();
         this.method_5988().method_6226(target, 30.0F, 20.0F);
         // Below 0.4 with novaCooldown finished, NOVA takes priority over melee and movement,
         // whatever the distance.
         if (this.method_6032() < this.method_6063() * 0.4F && this.novaCooldown <= 0) {
            this.chooseSpecial(world, target, this.horizontalDistance(target));
         } else {
            double distance = this.horizontalDistance(target);
            // The boss moves toward the target only beyond CLAW_REACH; closer in, it stays put and
            // turns.
            if (distance > CLAW_REACH) {
               this.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
            }

            // Reach grows with the target's width: a 0.6-wide target can be clawed at up to 8 +
            // 0.3 + 1 = 9.3 blocks, and only when facing() is under 50 degrees.
            if (distance <= CLAW_REACH + target.method_17681() / 2.0F + 1.0 && this.meleeCooldown <= 0 && this.facing(target) < 50.0F) {
               this.setAttack(MELEE);
               this.roar(world, class_3417.field_14733, 3.0F, 0.8F);
            } else if (this.specialCooldown <= 0) {
               this.chooseSpecial(world, target, distance);
            }

         }
      }
   }

   // Absolute angle in degrees between the body yaw and the direction to the entity.
   private float facing(class_1297 entity) {
      // atan2(-dx, dz) gives 0 degrees for a target straight along +z and 90 degrees for one along
      // -x, so it is on the same scale as field_6283.
      float toward = (float)Math.toDegrees(Math.atan2(-(entity.method_23317() - this.method_23317()), entity.method_23321() - this.method_23321()));
      // The difference is wrapped by class_3532.method_15393 before abs; with field_6283 at 30 and
      // the target at 0 degrees, the result is 30.
      return Math.abs(class_3532.method_15393(toward - this.field_6283));
   }

   private void tickMelee(class_3218 world, class_1309 target, int t) {
      if (target != null) {
         this.method_5988().method_6226(target, 12.0F, 20.0F);
      }

      if (t == MELEE_HIT) {
         // Claw point from KaijuShape.modelToWorld with model offsets (0, 14, -10); the hit box
         // around it grows to 11 by 18 by 11 blocks.
         class_243 claw = KaijuShape.modelToWorld(this, false, 0.0F, 14.0F, -10.0F);
         class_238 area = (new class_238(claw, claw)).method_1009(5.5, 9.0, 5.5);

         for (class_1309 e : world.method_8390(class_1309.class, area, (other) -> {
            return other != this && other.method_5805();
         })) {
            // Knockback is applied only when method_6121 returns true; the push is the horizontal
            // direction away from the boss scaled by 1.3, with 0.5 upward.
            if (this.method_6121(world, e)) {
               class_243 push = e.method_73189().method_1020(this.method_73189()).method_18805(1.0, 0.0, 1.0).method_1029();
               e.method_5762(push.field_1352 * 1.3, 0.5, push.field_1350 * 1.3);
               e.field_6037 = true;
            }
         }

         world.method_14199(class_2398.field_11227, true, true, claw.field_1352, claw.field_1351, claw.field_1350, 3, 2.0, 1.0, 2.0, 0.0);
         this.roar(world, class_3417.field_14706, 5.0F, 0.4F);
         this.roar(world, class_3417.field_15240, 4.0F, 0.5F);
      }

      if (t >= MELEE_TICKS) {
         // After the swing ends there is a 20-count gap before another melee can start.
         this.meleeCooldown = 20;
         this.setAttack(NONE);
      }

   }

   private double horizontalDistance(class_1297 entity) {
      double dx = entity.method_23317() - this.method_23317();
      double dz = entity.method_23321() - this.method_23321();
      return Math.sqrt(dx * dx + dz * dz);
   }

   private void chooseSpecial(class_3218 world, class_1309 target, double distance) {
      // Repeats the NOVA test because method_5958 also calls this from its ordinary special path,
      // where the low-ratio state may have been reached.
      if (this.method_6032() < this.method_6063() * 0.4F && this.novaCooldown <= 0) {
         this.setAttack(NOVA);
         // NOVA is then locked for 600 counts by novaCooldown, on top of the shared
         // specialCooldown.
         this.novaCooldown = 600;
         this.roar(world, class_3417.field_38831, 6.0F, 0.5F);
      } else if (distance <= 18.0 && this.field_5974.method_43057() >= 0.35F) {
         if (this.field_5974.method_43056()) {
            this.setAttack(STOMP);
         } else {
            this.setAttack(SPIN);
            this.roar(world, class_3417.field_14733, 5.0F, 0.5F);
         }
      } else {
         this.setAttack(BREATH);
         this.roar(world, class_3417.field_38831, 5.0F, 0.7F);
      }

      // Every special sets 100 plus method_43048(80), so the gap is 100 to 179 counts.
      this.specialCooldown = 100 + this.field_5974.method_43048(80);
   }

   private void tickBreath(class_3218 world, class_1309 target, int t) {
      if (target != null) {
         // Fast turning (30 and 20) during the windup aims the head; during firing it drops to 3.5
         // and 2.5, so the beam sweeps slowly after a moving target.
         float speed = t <= BREATH_WINDUP ? 30.0F : 3.5F;
         this.method_5988().method_6230(target.method_23317(), target.method_23323(0.5), target.method_23321(), speed, t <= BREATH_WINDUP ? 20.0F : 2.5F);
      }

      if (t <= BREATH_WINDUP) {
         if (t % 2 == 0) {
            // Glow strength rises with t/30, from 0.067 at t = 2 up to 1.0 at t = 30.
            AtomicBreath.dorsalGlow(this, (float)t / BREATH_WINDUP);
         }

      } else {
         class_243 mouth = KaijuShape.headPoint(this, AtomicBreath.MOUTH[0], AtomicBreath.MOUTH[1], AtomicBreath.MOUTH[2]);
         // The beam runs from the mouth point on the head to the raycast point from beamEnd, so
         // its length changes as terrain blocks it.
         class_243 end = this.beamEnd(1.0F);
         class_243 dir = end.method_1020(mouth);
         double length = dir.method_1033();
         dir = dir.method_1029();

         // Particles are spaced 2.5 blocks apart along the beam, so a 40-block beam gets 16.
         for(double d = 0.0; d < length; d += 2.5) {
            class_243 p = mouth.method_1019(dir.method_1021(d));
            world.method_14199(class_2398.field_22246, true, true, p.field_1352, p.field_1351, p.field_1350, 1, 0.5, 0.5, 0.5, 0.02);
         }

         // Damage is checked on counts 35, 40 and so on up to 70, which is eight checks per
         // breath, each dealing 22.0.
         if (t % 5 == 0) {
            class_238 area = (new class_238(mouth, end)).method_1014(2.5);

            for (class_1309 e : world.method_8390(class_1309.class, area, (other) -> {
               return other != this && other.method_5805();
            })) {
               // Distance from the entity's center to the closest point on the beam segment.
               class_243 c = e.method_5829().method_1005();
               // Projects the entity center onto the beam and clamps the result to [0, length];
               // for a 40-long beam, a center that projects to 45 is measured from the end point.
               double along = class_3532.method_15350(c.method_1020(mouth).method_1026(dir), 0.0, length);
               // Hit radius is 2.5 plus half the entity width, which matches the 2.5 growth of the
               // search box.
               if (mouth.method_1019(dir.method_1021(along)).method_1022(c) < 2.5 + e.method_17681() / 2.0F) {
                  e.method_64397(world, world.method_48963().method_48812(this), 22.0F);
                  e.method_5639(6.0F);
                  e.method_5762(dir.field_1352 * 0.35, 0.15, dir.field_1350 * 0.35);
                  e.field_6037 = true;
               }
            }
         }

         // On counts 40, 50, 60 and 70, Blasts.schedule is aimed at the beam end.
         if (t % 10 == 0) {
            Blasts.schedule(world, this, end, 3.5F, 0);
            this.roar(world, class_3417.field_14703, 5.0F, 0.5F);
         }

         if (t >= BREATH_WINDUP + BREATH_FIRE) {
            this.setAttack(NONE);
         }

      }
   }

   public class_243 beamEnd(float tickProgress) {
      // Yaw is interpolated between field_6259 and field_6241, and pitch between field_6004 and
      // method_36455(); the server passes 1.0F, which uses the current values.
      float yaw = class_3532.method_17821(tickProgress, this.field_6259, this.field_6241);
      float pitch = class_3532.method_16439(tickProgress, this.field_6004, this.method_36455());
      class_243 eye = this.method_5836(tickProgress);
      // Casts up to BREATH_RANGE (96) blocks from the eye along the look vector, passing this so
      // the boss is left out of the raycast.
      class_243 end = eye.method_1019(this.method_5631(pitch, yaw).method_1021(BREATH_RANGE));
      class_239 hit = this.method_73183().method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
      return hit.method_17784();
   }

   private void tickStomp(class_3218 world, class_1309 target, int t) {
      if (t < STOMP_CROUCH) {
         if (target != null) {
            this.method_5988().method_6226(target, 30.0F, 20.0F);
         }

      } else if (t == STOMP_CROUCH) {
         // With no target, or with the target directly above, the leap has no horizontal push.
         class_243 toward = target != null ? target.method_73189().method_1020(this.method_73189()).method_18805(1.0, 0.0, 1.0) : class_243.field_1353;
         double d = toward.method_1033();
         // Horizontal speed is min(d, 30)/14: a target 20 away gives about 1.43, and one 60 away
         // is capped at 30/14, about 2.14.
         class_243 push = d > 0.1 ? toward.method_1021(Math.min(d, 30.0) / d / 14.0) : class_243.field_1353;
         this.method_18800(push.field_1352, 2.0, push.field_1350);
         this.airborne = true;
         Blasts.scatter(world, this, this.method_73189(), 5.0F, 1.0F, 0, 0.0F);
         this.roar(world, class_3417.field_14733, 6.0F, 0.4F);
      } else {
         // t > 16 keeps the leap call from counting as a landing while method_24828() may still be
         // true, and t > 132 forces a landing if the ground is never reported.
         if (this.airborne && t > 16 && (this.method_24828() || t > 132)) {
            this.airborne = false;
            class_243 pos = this.method_73189();
            Blasts.scatter(world, this, pos, 9.0F, 1.5F, 4, 0.0F);
            // Radius is 22 times a factor from 0.8 to 1.2, which gives 17.6 to 26.4 blocks.
            float radius = 22.0F * (0.8F + this.field_5974.method_43057() * 0.4F);
            Kaiju.addShockwave(new Shockwave(world, this, pos, radius, 0.8F, true));
            // The last argument grows with radius: method_15386(radius / 1.5F) + 6.
            Blasts.ignite(world, pos, radius, 0.3F, class_3532.method_15386(radius / 1.5F) + 6);
            world.method_14199(class_2398.field_11221, true, true, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 6, 4.0, 1.0, 4.0, 0.0);
            this.roar(world, class_3417.field_15152.comp_349(), 8.0F, 0.4F);
            this.setAttack(NONE);
         }

      }
   }

   private void tickSpin(class_3218 world, int t) {
      // 18 degrees per call over SPIN_TICKS (20) calls is 360 degrees, one full turn; yaw, body
      // yaw and head yaw all move together.
      float step = 18.0F;
      this.method_36456(this.method_36454() + step);
      this.method_5636(this.field_6283 + step);
      this.method_5847(this.field_6241 + step);
      // Sound plays on counts 5, 10, 15 and 20.
      if (t % 5 == 0) {
         this.roar(world, class_3417.field_14706, 5.0F, 0.4F);
      }

      if (t >= SPIN_TICKS) {
         this.setAttack(NONE);
      }

   }

   private void tickNova(class_3218 world, int t) {
      if (t < NOVA_CHARGE) {
         if (t % 2 == 0) {
            AtomicBreath.dorsalGlow(this, (float)t / NOVA_CHARGE);
         }

      } else {
         if (t == NOVA_CHARGE) {
            // The blast center is raised by 15% of method_17682() and sparks rise a further 40%,
            // while the shockwave and ignite use the feet position.
            class_243 center = this.method_73189().method_1031(0.0, this.method_17682() * 0.15, 0.0);
            Blasts.scatter(world, this, center, 14.0F, 2.5F, 14, this.method_17682() * 1.6F);
            // Radius is 34 times a factor from 0.8 to 1.2, which gives 27.2 to 40.8 blocks, with 8
            // added to the ignite count.
            float radius = 34.0F * (0.8F + this.field_5974.method_43057() * 0.4F);
            Kaiju.addShockwave(new Shockwave(world, this, this.method_73189(), radius, 1.0F, true));
            Blasts.ignite(world, this.method_73189(), radius, 0.35F, class_3532.method_15386(radius / 1.5F) + 8);
            world.method_14199(class_2398.field_11221, true, true, center.field_1352, center.field_1351, center.field_1350, 12, 8.0, 2.0, 8.0, 0.0);
            world.method_14199(class_2398.field_11207, true, true, center.field_1352, center.field_1351 + this.method_17682() * 0.4, center.field_1350, 300, 1.0, 1.0, 1.0, 1.8);
            this.roar(world, class_3417.field_38830, 8.0F, 0.5F);
            this.roar(world, class_3417.field_14865, 8.0F, 0.6F);
         }

         // The 16 counts after the release only hold the boss in place before it returns to NONE.
         if (t >= NOVA_CHARGE + NOVA_RELEASE) {
            this.setAttack(NONE);
         }

      }
   }

   /**
    * Passed into PartHits.catchProjectiles on each call; its contents are handled there.
    */
   private final Set<Integer> caughtProjectiles = new HashSet<>();

   // Projectiles near the boss are tested against the body shape instead of the bounding box.
   private void catchProjectiles(class_3218 world) {
      // Projectiles are looked for within the entity box grown by 26, 8 and 26, and tested against
      // KaijuShape.raycastBody.
      PartHits.catchProjectiles(world, this, this.caughtProjectiles, this.method_5829().method_1009(26.0, 8.0, 26.0), (from, to) -> {
         return KaijuShape.raycastBody(this, from, to);
      });
   }

   private void summonBrood(class_3218 world) {
      // Set before anything else, so the brood spawns once even if no spawnling gets created.
      this.broodSummoned = true;
      this.roar(world, class_3417.field_14733, 8.0F, 0.35F);
      this.roar(world, class_3417.field_38067, 6.0F, 0.6F);
      // 4 plus method_5461() of method_8407(), so the count depends on that setting.
      int count = 4 + world.method_8407().method_5461();

      for(int i = 0; i < count; ++i) {
         double a = this.field_5974.method_43058() * Math.PI * 2.0;
         // Each spawnling goes at a random angle 8 to 18 blocks from the boss, with y from the
         // field_13203 heightmap at that column.
         double d = 8.0 + this.field_5974.method_43058() * 10.0;
         int x = class_3532.method_15357(this.method_23317() + Math.cos(a) * d);
         int z = class_3532.method_15357(this.method_23321() + Math.sin(a) * d);
         int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
         SpawnlingEntity spawnling = KaijuEntities.SPAWNLING.method_5883(world, class_3730.field_16471);
         if (spawnling != null) {
            spawnling.method_5808(x + 0.5, y, z + 0.5, this.field_5974.method_43057() * 360.0F, 0.0F);
            spawnling.method_5943(world, world.method_8404(spawnling.method_24515()), class_3730.field_16471, null);
            // Spawnlings inherit the boss's current target, if there is one.
            if (this.method_5968() != null) {
               spawnling.method_5980(this.method_5968());
            }

            world.method_8649(spawnling);
            class_2680 ground = world.method_8320(new class_2338(x, y - 1, z));
            // Dust uses the block below the spawn column and is skipped when method_26215() is
            // true for it.
            if (!ground.method_26215()) {
               world.method_65096(new class_2388(class_2398.field_11217, ground), x + 0.5, y + 0.2, z + 0.5, 25, 0.5, 0.3, 0.5, 0.2);
            }
         }
      }

   }

   public int method_5978() {
      return 85;
   }

   private void roar(class_3218 world, class_3414 sound, float volume, float pitch) {
      // Sounds play at the boss position in category field_15251, with a null first argument.
      world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, class_3419.field_15251, volume, pitch);
   }

   protected class_3414 method_5994() {
      return class_3417.field_14733;
   }

   protected class_3414 method_6011(class_1282 source) {
      return class_3417.field_15007;
   }

   protected class_3414 method_6002() {
      return class_3417.field_14773;
   }

   protected float method_6107() {
      return 5.0F;
   }

   public float method_6017() {
      return 0.5F;
   }

   public boolean method_64397(class_3218 world, class_1282 source, float amount) {
      // Damage tagged field_42340, field_42344 or field_42353 is refused and returns false; all
      // other damage goes to the parent class.
      if (!source.method_49708(class_8111.field_42340) && !source.method_49708(class_8111.field_42344) && !source.method_49708(class_8111.field_42353)) {
         return super.method_64397(world, source, amount);
      } else {
         return false;
      }
   }

   protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
      super.method_6099(world, source, causedByPlayer);
      // The TRANSFORMER item drops at 30% of method_17682(); method_35190 and method_5834(true)
      // are applied only if the drop was created.
      class_1542 transformer = this.method_5699(world, new class_1799(KaijuMod.TRANSFORMER), this.method_17682() * 0.3F);
      if (transformer != null) {
         transformer.method_35190();
         transformer.method_5834(true);
      }

   }

   // Death sequence: roar, collapse sideways with dust and a ground tremor, then removal.
   protected void method_6108() {
      // field_6213 goes up on every call, including ones where method_73183() is not a class_3218,
      // but every effect below runs only when it is.
      ++this.field_6213;
      if (!(this.method_73183() instanceof class_3218 world)) {
         return;
      }

      if (this.field_6213 == 2) {
         this.roar(world, class_3417.field_14671, 8.0F, 0.4F);
         // At count 2, the first roar plays with the glow at full strength; a lower roar follows
         // at count 28.
         AtomicBreath.dorsalGlow(this, 1.0F);
      }

      if (this.field_6213 == 28) {
         this.roar(world, class_3417.field_15007, 6.0F, 0.4F);
      }

      if (this.field_6213 == DEATH_FALL) {
         float rad = this.field_6283 * 0.017453292F;
         // Unit vector to the body's side: body yaw is turned to radians with pi/180, and (-cos,
         // 0, -sin) is taken of it.
         class_243 side = new class_243(-class_3532.method_15362(rad), 0.0, -class_3532.method_15374(rad));

         // Seven points from i = 0 to 6, spaced method_17682()/7 apart, lay dust along the line
         // where the body falls, covering 6/7 of that height.
         for(int i = 0; i <= 6; ++i) {
            class_243 p = this.method_73189().method_1019(side.method_1021(i * this.method_17682() / 7.0F));
            class_2680 ground = world.method_8320(class_2338.method_49638(p).method_10074());
            if (!ground.method_26215()) {
               world.method_65096(new class_2388(class_2398.field_11217, ground), p.field_1352, p.field_1351 + 0.5, p.field_1350, 60, 3.0, 0.5, 3.0, 0.4);
            }

            world.method_65096(class_2398.field_11204, p.field_1352, p.field_1351 + 1.0, p.field_1350, 25, 3.0, 1.0, 3.0, 0.08);
            world.method_65096(class_2398.field_11221, p.field_1352, p.field_1351 + 1.0, p.field_1350, 1, 1.0, 0.0, 1.0, 0.0);
         }

         this.roar(world, class_3417.field_15152.comp_349(), 8.0F, 0.4F);
         this.roar(world, class_3417.field_14865, 6.0F, 0.5F);

         // Only entities inside the box grown by 24, 4 and 24 for which method_24828() is true get
         // the 0.6 upward push.
         for (class_1309 e : world.method_8390(class_1309.class, this.method_5829().method_1009(24.0, 4.0, 24.0), (other) -> {
            return other != this && other.method_5805() && other.method_24828();
         })) {
            e.method_5762(0.0, 0.6, 0.0);
            e.field_64356 = true;
         }
      }

      // Removal happens at DEATH_TICKS (120), and the method_31481() check keeps it from running
      // again on later calls.
      if (this.field_6213 >= DEATH_TICKS && !this.method_31481()) {
         world.method_8421(this, (byte)60);
         this.method_5650(class_1297.class_5529.field_26998);
      }

   }

   public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) {
      return false;
   }

   public boolean method_37222(class_1293 effect, class_1297 source) {
      return false;
   }

   public void method_5982() {
      // When method_8407() equals class_1267.field_5801 the entity calls method_31472(); otherwise
      // field_6278 is reset to 0 on each call.
      if (this.method_73183().method_8407() == class_1267.field_5801) {
         this.method_31472();
      } else {
         this.field_6278 = 0;
      }

   }

   public void method_5837(class_3222 player) {
      super.method_5837(player);
      this.bossBar.method_14088(player);
   }

   public void method_5742(class_3222 player) {
      super.method_5742(player);
      this.bossBar.method_14089(player);
   }

   public void method_5650(class_1297.class_5529 reason) {
      super.method_5650(reason);
      // Runs after the parent removal so KaijuShape drops its data for this entity.
      KaijuShape.forget(this);
   }

   protected void method_5652(class_11372 view) {
      super.method_5652(view);
      // Only the brood flag is added to the saved data; attack state and cooldowns are not saved.
      view.method_71472("brood", this.broodSummoned);
   }

   protected void method_5749(class_11368 view) {
      super.method_5749(view);
      // Defaults to false when the "brood" key is absent.
      this.broodSummoned = view.method_71433("brood", false);
   }

   public boolean method_5822(boolean allowVehicles) {
      return false;
   }

   public boolean method_5810() {
      return false;
   }

   static {
      // Both entries use the same serializer, class_2943.field_13327, and are registered against
      // KaijuBossEntity.class.
      ATTACK = class_2945.method_12791(KaijuBossEntity.class, class_2943.field_13327);
      ATTACK_TICKS = class_2945.method_12791(KaijuBossEntity.class, class_2943.field_13327);
   }
}
