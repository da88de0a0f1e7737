/*
 * Runs a two-seat flying carpet whose look, integrity and flight pose live in synced tracker
 * entries, registered with defaults in method_5693 and read or written through getter/setter
 * pairs. Each tick, method_5773 first copies the pose values into the prev fields and then takes
 * one of three paths: a reweave countdown, flight steered by the inputs stored through setInputs,
 * or riderless settling with integrity regeneration. damageIntegrity lowers integrity after fast
 * wall hits and, once it reaches zero, starts the reweave that method_5688 checks before letting
 * anyone board. method_5688 also handles sneak-click customization and pickup, method_5865 places
 * the two seats, and method_5749/method_5652 keep customization and integrity under fixed NBT
 * keys.
 */
package com.example.flycarpet;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class FlyingCarpetEntity extends class_1297 {
    // Carpet Customization Data Trackers
    private static final class_2940<Integer> COLOR = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13327);
    /**
     * TRIM and PATTERN store enum ids as plain ints, as COLOR does; the getters turn them back
     * through each enum's byId.
     */
    private static final class_2940<Integer> TRIM = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> PATTERN = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13327);
    /**
     * SWIFT scales both the speed cap and the per-tick thrust by 1.25 in flight; method_5688 only
     * ever sets it to true, so only an NBT load can clear it.
     */
    private static final class_2940<Boolean> LUMINOUS = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SWIFT = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13323);

    // Structural & Physical Data Trackers
    private static final class_2940<Float> INTEGRITY = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13320);
    /**
     * While IS_REWEAVING is true, each tick lowers REWEAVE_TICKS by one. When the count reaches
     * zero, INTEGRITY is restored to config.maxIntegrity.
     */
    private static final class_2940<Boolean> IS_REWEAVING = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> REWEAVE_TICKS = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13327);
    /**
     * Roll and pitch are in degrees. Flight clamps the roll target to ±28 and the pitch target to
     * ±20, and both values are blended toward their targets each tick.
     */
    private static final class_2940<Float> BANKING_ROLL = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13320);
    private static final class_2940<Float> PITCH_ANGLE = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13320);
    /**
     * Holds the length of the horizontal velocity measured before the speed cap and the 0.92
     * damping, so it can exceed the configured maximum speed.
     */
    private static final class_2940<Float> FORWARD_SPEED = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13320);
    /**
     * Grows without bound: by 0.05 per idle tick or by 0.22 + speed*0.65 per flying tick.
     * method_5865 feeds it through a sine to bob the passengers.
     */
    private static final class_2940<Float> WAVE_PHASE = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13320);
    /**
     * True only while sprint input is held and the measured speed is above 0.45.
     */
    private static final class_2940<Boolean> IS_BOOSTING = class_2945.method_12791(FlyingCarpetEntity.class, class_2943.field_13323);

    // Input Cache
    private float inputForward = 0.0f;
    /**
     * Only setInputs writes these input values, and method_5773 never resets them, so the last
     * inputs stay in effect until the next setInputs call.
     */
    private float inputSideways = 0.0f;
    private boolean inputJump = false;
    private boolean inputSneak = false;
    private boolean inputSprint = false;

    // Render interpolation cache fields
    public float prevBankingRoll = 0.0f;
    /**
     * Copied at the very start of every tick, before anything changes, so each prev/current pair
     * spans exactly one tick.
     */
    public float prevPitchAngle = 0.0f;
    public float prevWavePhase = 0.0f;
    public float prevForwardSpeed = 0.0f;
    /**
     * Stays within 0..1. It drops by 0.08 per tick while ridden (about 13 ticks from 1 to 0),
     * rises by 0.05 per tick when riderless (20 ticks) and by 0.1 during a reweave (10 ticks).
     */
    public float groundedProgress = 1.0f; // 1.0 = resting on the ground, 0.0 = flying
    public float prevGroundedProgress = 1.0f;

    // Distance travelled while continuously boosting
    private double boostContinuousDistance = 0.0;

    public FlyingCarpetEntity(class_1299<? extends FlyingCarpetEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_23807 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Integrity starts at a fixed 100, while a finished reweave restores config.maxIntegrity.
        // setIntegrity clamps both, so any configured maximum above 100 is stored as 100.
        builder.method_56912(COLOR, CarpetColor.RED.getId());
        builder.method_56912(TRIM, CarpetTrim.GOLD.getId());
        builder.method_56912(PATTERN, CarpetPattern.ROYAL.getId());
        builder.method_56912(LUMINOUS, false);
        builder.method_56912(SWIFT, false);
        builder.method_56912(INTEGRITY, 100.0f);
        builder.method_56912(IS_REWEAVING, false);
        builder.method_56912(REWEAVE_TICKS, 0);
        builder.method_56912(BANKING_ROLL, 0.0f);
        builder.method_56912(PITCH_ANGLE, 0.0f);
        builder.method_56912(FORWARD_SPEED, 0.0f);
        builder.method_56912(WAVE_PHASE, 0.0f);
        builder.method_56912(IS_BOOSTING, false);
    }

    // Getters/Setters
    public CarpetColor getCarpetColor() {
        return CarpetColor.byId(this.field_6011.method_12789(COLOR));
    }

    public void setCarpetColor(CarpetColor color) {
        this.field_6011.method_12778(COLOR, color.getId());
    }

    public CarpetTrim getCarpetTrim() {
        return CarpetTrim.byId(this.field_6011.method_12789(TRIM));
    }

    public void setCarpetTrim(CarpetTrim trim) {
        this.field_6011.method_12778(TRIM, trim.getId());
    }

    public CarpetPattern getCarpetPattern() {
        return CarpetPattern.byId(this.field_6011.method_12789(PATTERN));
    }

    public void setCarpetPattern(CarpetPattern pattern) {
        this.field_6011.method_12778(PATTERN, pattern.getId());
    }

    public boolean isLuminous() {
        return this.field_6011.method_12789(LUMINOUS);
    }

    public void setLuminous(boolean luminous) {
        this.field_6011.method_12778(LUMINOUS, luminous);
    }

    public boolean isSwift() {
        return this.field_6011.method_12789(SWIFT);
    }

    public void setSwift(boolean swift) {
        this.field_6011.method_12778(SWIFT, swift);
    }

    public float getIntegrity() {
        return this.field_6011.method_12789(INTEGRITY);
    }

    public void setIntegrity(float integrity) {
        // Clamps to 0..100: a value of 120 is stored as 100, and -5 is stored as 0. Every
        // integrity write in this class, including the NBT load, goes through this method.
        this.field_6011.method_12778(INTEGRITY, class_3532.method_15363(integrity, 0.0f, 100.0f));
    }

    public boolean isReweaving() {
        return this.field_6011.method_12789(IS_REWEAVING);
    }

    public void setReweaving(boolean reweaving) {
        this.field_6011.method_12778(IS_REWEAVING, reweaving);
    }

    public int getReweaveTicks() {
        return this.field_6011.method_12789(REWEAVE_TICKS);
    }

    public void setReweaveTicks(int ticks) {
        this.field_6011.method_12778(REWEAVE_TICKS, ticks);
    }

    public float getBankingRoll() {
        return this.field_6011.method_12789(BANKING_ROLL);
    }

    public void setBankingRoll(float roll) {
        this.field_6011.method_12778(BANKING_ROLL, roll);
    }

    public float getPitchAngle() {
        return this.field_6011.method_12789(PITCH_ANGLE);
    }

    public void setPitchAngle(float pitch) {
        this.field_6011.method_12778(PITCH_ANGLE, pitch);
    }

    public float getForwardSpeed() {
        return this.field_6011.method_12789(FORWARD_SPEED);
    }

    public void setForwardSpeed(float speed) {
        this.field_6011.method_12778(FORWARD_SPEED, speed);
    }

    public float getWavePhase() {
        return this.field_6011.method_12789(WAVE_PHASE);
    }

    public void setWavePhase(float phase) {
        this.field_6011.method_12778(WAVE_PHASE, phase);
    }

    public boolean isBoosting() {
        return this.field_6011.method_12789(IS_BOOSTING);
    }

    public void setBoosting(boolean boosting) {
        this.field_6011.method_12778(IS_BOOSTING, boosting);
    }

    /**
     * The signs of forward and sideways set the thrust direction. When jump and sneak are both
     * held, jump wins in method_5773.
     */
    public void setInputs(float forward, float sideways, boolean jump, boolean sneak, boolean sprint) {
        this.inputForward = forward;
        this.inputSideways = sideways;
        this.inputJump = jump;
        this.inputSneak = sneak;
        this.inputSprint = sprint;
    }

    @Override
    public boolean method_5863() {
        return !this.method_31481();
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return true;
    }

    @Override
    public void method_5773() {
        // Cache previous values for render interpolation
        this.prevBankingRoll = this.getBankingRoll();
        this.prevPitchAngle = this.getPitchAngle();
        this.prevWavePhase = this.getWavePhase();
        this.prevForwardSpeed = this.getForwardSpeed();
        this.prevGroundedProgress = this.groundedProgress;

        super.method_5773();
        FlyCarpetConfig config = FlyCarpetConfig.get();

        // The reweave path returns early, so no steering, regeneration or pose update runs until
        // the countdown ends.
        if (this.isReweaving()) {
            // With REWEAVE_TICKS at 1, ticks becomes 0 and the reweave ends this tick. A loaded
            // value of 0 or below also ends it on the first tick.
            int ticks = this.getReweaveTicks() - 1;
            if (ticks <= 0) {
                this.setReweaving(false);
                this.setReweaveTicks(0);
                this.setIntegrity(config.maxIntegrity);
                // The sound plays only when method_8608 returns false, the same check that
                // damageIntegrity and the pickup and boarding branches make.
                if (!this.method_37908().method_8608()) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), FlyCarpetSoundEvents.REWEAVE, class_3419.field_15248, 1.0f, 1.8f);
                }
            } else {
                this.setReweaveTicks(ticks);
            }

            // Falls to the ground and lies grounded
            this.method_18800(this.method_18798().field_1352 * 0.5, Math.max(this.method_18798().field_1351 - 0.05, -0.2), this.method_18798().field_1350 * 0.5);
            this.method_5784(class_1313.field_6308, this.method_18798());

            // Grounded rest state interpolation
            this.groundedProgress = Math.min(1.0f, this.groundedProgress + 0.1f);
            return;
        }

        // method_5642 yields the first passenger only if it is a class_1309; a carpet carrying
        // only some other entity type takes the riderless path.
        class_1309 rider = this.method_5642();
        boolean hasRider = rider != null;

        if (hasRider) {
            // Level OUT the grounded flat state
            this.groundedProgress = Math.max(0.0f, this.groundedProgress - 0.08f);

            float riderYaw = rider.method_36454();
            // The carpet turns by a quarter of the remaining yaw gap each tick, so a 40 degree gap
            // shrinks to 30, then 22.5, and so on.
            float yawDelta = class_3532.method_15393(riderYaw - this.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36456(this.method_36454() + yawDelta * 0.25f);

            // If the downward ray finds nothing within 64 blocks, groundY is set 64 below the
            // carpet. distFromGround is then 64, which keeps the hover spring off for any
            // hoverHeight below 63.5.
            double groundY = findGroundY(64.0);
            double distFromGround = this.method_23318() - groundY;
            double hoverTargetY = groundY + config.hoverHeight;

            double vy = this.method_18798().field_1351;
            boolean twoPassengers = this.method_5685().size() >= 2;

            // Precedence is jump, then sneak, then the hover spring, then free flight. Jump and
            // sneak change vy by 0.08 per tick, up to ±config.verticalSpeed.
            if (inputJump) {
                vy = Math.min(vy + 0.08, config.verticalSpeed);
            } else if (inputSneak) {
                vy = Math.max(vy - 0.08, -config.verticalSpeed);
            } else if (distFromGround < config.hoverHeight + 0.5) {
                // Hover spring physics
                double deltaY = hoverTargetY - this.method_23318();
                double springForce = deltaY * 0.18;
                vy = vy * 0.7 + springForce;
            } else {
                // In free flight vy decays to 85% per tick. Forward input then adds lift from the
                // rider's pitch: riderPitch -30 with full forward gives -sin(-30°)*0.15 = +0.075,
                // and the result is clamped to ±verticalSpeed.
                vy *= 0.85;
                if (Math.abs(inputForward) > 0.1) {
                    float riderPitch = rider.method_36455();
                    double pitchLift = -class_3532.method_15374((float) Math.toRadians(riderPitch)) * 0.15 * Math.abs(inputForward);
                    vy = class_3532.method_15350(vy + pitchLift, -config.verticalSpeed, config.verticalSpeed);
                }
            }

            // The multipliers stack. With maxSpeed 0.5 and boostMultiplier 1.5, sprinting with two
            // riders on a swift carpet gives 0.5*1.5*1.15*1.25 = 1.078125.
            double twoRiderMult = twoPassengers ? 1.15 : 1.0;
            double swiftMult = this.isSwift() ? 1.25 : 1.0;
            double maxSpd = inputSprint ? config.maxSpeed * config.boostMultiplier : config.maxSpeed;
            maxSpd = maxSpd * twoRiderMult * swiftMult;

            float yawRad = (float) Math.toRadians(this.method_36454());
            // At yaw 0, forwardVec is (0,0,1) and strafeVec is (1,0,0); the two are perpendicular
            // for any yaw.
            class_243 forwardVec = new class_243(-class_3532.method_15374(yawRad), 0, class_3532.method_15362(yawRad));
            class_243 strafeVec = new class_243(class_3532.method_15362(yawRad), 0, class_3532.method_15374(yawRad));

            double speedAdd = 0.08 * swiftMult;
            double strafeAdd = 0.05 * swiftMult;
            class_243 thrust = forwardVec.method_1021(inputForward * speedAdd).method_1019(strafeVec.method_1021(inputSideways * strafeAdd));

            // Only the horizontal part is built here; vy was worked out separately above.
            // currentSpeed is taken before the cap, so a length of 1.2 against a cap of 1.0 keeps
            // currentSpeed at 1.2 while the stored velocity becomes 1.0*0.92 = 0.92.
            class_243 horizontalVel = new class_243(this.method_18798().field_1352 + thrust.field_1352, 0, this.method_18798().field_1350 + thrust.field_1350);
            double currentSpeed = horizontalVel.method_1033();
            if (currentSpeed > maxSpd) {
                horizontalVel = horizontalVel.method_1029().method_1021(maxSpd);
            }

            // The damping is applied after the cap, so each velocity written here is at most 92%
            // of maxSpd.
            horizontalVel = horizontalVel.method_1021(0.92);
            this.method_18800(horizontalVel.field_1352, vy, horizontalVel.field_1350);
            this.method_5784(class_1313.field_6308, this.method_18798());

            // Cinematic banking (max tilt of 28 degrees)
            float targetRoll = class_3532.method_15363(-inputSideways * 22.0f - yawDelta * 2.2f, -28.0f, 28.0f);
            this.setBankingRoll(class_3532.method_16439(0.18f, this.getBankingRoll(), targetRoll));

            // Pitch follows the vertical velocity
            float targetPitch = (float) class_3532.method_15350(-this.method_18798().field_1351 * 32.0, -20.0, 20.0);
            this.setPitchAngle(class_3532.method_16439(0.18f, this.getPitchAngle(), targetPitch));

            // Wave animation speed (scales with flight speed)
            float waveStep = (float) (0.22 + currentSpeed * 0.65);
            this.setWavePhase(this.getWavePhase() + waveStep);

            this.setForwardSpeed((float) currentSpeed);

            boolean boosting = inputSprint && currentSpeed > 0.45;
            this.setBoosting(boosting);

            // Structural damage on high speed wall collision
            if (this.field_5976 && currentSpeed > 0.28) {
                float damage = (float) (currentSpeed * 35.0);
                this.damageIntegrity(damage);
            }

            // Track continuous boosting distance
            if (boosting) {
                // Adds the per-tick speed for each tick of an unbroken boost; the first tick
                // without a boost sets it back to zero.
                this.boostContinuousDistance += currentSpeed;
            } else {
                this.boostContinuousDistance = 0.0;
            }

        } else {
            // Settle back gracefully on the ground
            this.groundedProgress = Math.min(1.0f, this.groundedProgress + 0.05f);
            this.method_18800(this.method_18798().field_1352 * 0.80, Math.max(this.method_18798().field_1351 - 0.04, -0.25), this.method_18798().field_1350 * 0.80);
            this.method_5784(class_1313.field_6308, this.method_18798());

            // Regenerates integrityRegenRate/20 per tick, so a rate of 2 adds 0.1 each tick until
            // maxIntegrity is reached. setIntegrity still caps the result at 100.
            if (this.getIntegrity() < config.maxIntegrity) {
                this.setIntegrity(this.getIntegrity() + (config.integrityRegenRate / 20.0f));
            }

            // Level out pitch and roll
            this.setBankingRoll(class_3532.method_16439(0.1f, this.getBankingRoll(), 0.0f));
            this.setPitchAngle(class_3532.method_16439(0.1f, this.getPitchAngle(), 0.0f));
            this.setForwardSpeed(0.0f);
            this.setBoosting(false);
            this.setWavePhase(this.getWavePhase() + 0.05f); // slow idle wave phase
        }
    }

    /**
     * Casts a ray straight down from the carpet's position. If the result type is field_1332, it
     * returns the y of the hit point; otherwise it returns the fallback depth, so the caller
     * always gets a finite value.
     */
    private double findGroundY(double maxDistance) {
        class_243 start = this.method_19538();
        class_243 end = start.method_1031(0, -maxDistance, 0);
        class_3965 hitResult = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1347, this
        ));
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return hitResult.method_17784().method_10214();
        }
        return this.method_23318() - maxDistance;
    }

    /**
     * Does nothing when method_8608 returns true. Integrity never drops below 0, and the fray
     * pitch rises as integrity falls: 1.2 at 100 and 1.7 at 0.
     */
    public void damageIntegrity(float amount) {
        if (this.method_37908().method_8608()) return;
        
        float current = this.getIntegrity();
        float next = Math.max(0.0f, current - amount);
        this.setIntegrity(next);

        // Fray worn thread sound
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), FlyCarpetSoundEvents.FRAY, class_3419.field_15248, 0.8f, 1.2f + (100.0f - next) * 0.005f);

        // The isReweaving check means further hits at zero integrity do not restart the countdown.
        if (next <= 0.0f && !this.isReweaving()) {
            this.setReweaving(true);
            this.setReweaveTicks(FlyCarpetConfig.get().reweaveDurationTicks);
            
            // Warn the rider and dismount them
            class_1309 rider = this.method_5642();
            // Only a class_1657 rider receives the message; other riders are left in place.
            if (rider instanceof class_1657 player) {
                player.method_7353(class_2561.method_43471("text.flycarpet.reweaving"), true);
                player.method_5848();
            }
        }
    }

    /**
     * Allows a new passenger only while fewer than two are aboard; the passenger argument itself
     * is not checked. method_5688 applies the same limit before boarding.
     */
    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Multiple seating positions (max 2 passengers)
        return this.method_5685().size() < 2;
    }

    @Override
    public class_1309 method_5642() {
        class_1297 first = this.method_31483();
        return first instanceof class_1309 living ? living : null;
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Index 0 sits 0.7 ahead along the same forward direction used for thrust, and any other
        // index sits 0.7 behind.
        if (!this.method_5626(passenger)) return;
        int index = this.method_5685().indexOf(passenger);
        
        // Dynamic layout based on seat capacity: front (driver) and back (passenger)
        double offsetForward = index == 0 ? 0.7 : -0.7;
        float yawRad = (float) Math.toRadians(this.method_36454());
        double offsetX = -class_3532.method_15374(yawRad) * offsetForward;
        double offsetZ = class_3532.method_15362(yawRad) * offsetForward;

        // Bob passengers with the wave pattern
        float phase = this.getWavePhase();
        // The rear seat runs 3 radians behind in phase, so the two seats bob out of step, each by
        // up to 0.045 above or below the seat height of y + 0.2.
        double seatPhaseOffset = index == 0 ? 0.0 : 3.0;
        double waveBounce = Math.sin(phase - seatPhaseOffset) * 0.045;

        double passengerY = this.method_23318() + 0.2 + waveBounce;
        positionUpdater.accept(passenger, this.method_23317() + offsetX, passengerY, this.method_23321() + offsetZ);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        
        // Customize features: if player shift+clicks with customization items
        if (player.method_5715() && !held.method_7960()) {
            CarpetColor newColor = CarpetColor.fromItem(held.method_7909());
            if (newColor != null) {
                this.setCarpetColor(newColor);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), FlyCarpetSoundEvents.FLAP, class_3419.field_15248, 0.9f, 1.3f);
                // One item is used up unless player.method_31549().field_7477 is true.
                // Customization runs without a method_8608 check, so both sides apply it.
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }

            CarpetTrim newTrim = CarpetTrim.fromItem(held.method_7909());
            if (newTrim != null) {
                this.setCarpetTrim(newTrim);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.2f);
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }

            CarpetPattern newPattern = CarpetPattern.fromItem(held.method_7909());
            if (newPattern != null) {
                this.setCarpetPattern(newPattern);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_17481, class_3419.field_15248, 1.0f, 1.1f);
                // A pattern applied with field_8868 does not use up the stack.
                if (!player.method_31549().field_7477 && held.method_7909() != class_1802.field_8868) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }

            if (held.method_31574(class_1802.field_28410)) {
                // Each use toggles the glow. Swift below can only be switched on.
                this.setLuminous(!this.isLuminous());
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_28392, class_3419.field_15248, 1.0f, 1.2f);
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }

            if (held.method_31574(class_1802.field_8153) || held.method_31574(class_1802.field_49098)) {
                this.setSwift(true);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14966.comp_349(), class_3419.field_15248, 1.0f, 1.3f);
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }
        }

        // Pick up the carpet into inventory if sneaking empty-handed
        if (player.method_5715() && held.method_7960()) {
            // The pickup builds the stack from all five customization values, so the dropped item
            // carries them. Both sides return field_5812, but the cast to class_3218, the drop and
            // the removal happen only where method_8608 is false.
            if (!this.method_37908().method_8608()) {
                class_1799 carpetStack = FlyingCarpetItem.createCustom(this.getCarpetColor(), this.getCarpetTrim(), this.getCarpetPattern(), this.isLuminous(), this.isSwift());
                this.method_5775((class_3218) this.method_37908(), carpetStack);
                this.method_31472();
            }
            return class_1269.field_5812;
        }

        // Boarding the carpet
        if (!this.isReweaving() && this.method_5685().size() < 2) {
            if (!this.method_37908().method_8608()) {
                player.method_5804(this);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), FlyCarpetSoundEvents.MOUNT, class_3419.field_15248, 0.9f, 1.3f);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // The source and amount are ignored. The first accepted hit drops the item and removes the
        // entity, and later calls on an already removed carpet return true without dropping again.
        if (this.method_5655()) return false;
        
        // Drop the customized carpet item and remove the entity
        if (!this.method_31481()) {
            class_1799 carpetStack = FlyingCarpetItem.createCustom(this.getCarpetColor(), this.getCarpetTrim(), this.getCarpetPattern(), this.isLuminous(), this.isSwift());
            this.method_5775(world, carpetStack);
            this.method_31472();
            return true;
        }

        return true;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Flying wool carpet takes no fall damage
        return false;
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // No fall handling
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("CarpetColor")) {
            this.setCarpetColor(CarpetColor.byId(nbt.method_10550("CarpetColor")));
        }
        if (nbt.method_10545("CarpetTrim")) {
            this.setCarpetTrim(CarpetTrim.byId(nbt.method_10550("CarpetTrim")));
        }
        if (nbt.method_10545("CarpetPattern")) {
            this.setCarpetPattern(CarpetPattern.byId(nbt.method_10550("CarpetPattern")));
        }
        // Older saves stored the luminous flag as "IsGlowing"
        if (nbt.method_10545("IsLuminous")) {
            this.setLuminous(nbt.method_10577("IsLuminous"));
        } else if (nbt.method_10545("IsGlowing")) {
            this.setLuminous(nbt.method_10577("IsGlowing"));
        }
        if (nbt.method_10545("IsSwift")) {
            this.setSwift(nbt.method_10577("IsSwift"));
        }
        if (nbt.method_10545("Integrity")) {
            this.setIntegrity(nbt.method_10583("Integrity"));
        }
        if (nbt.method_10545("IsReweaving")) {
            this.setReweaving(nbt.method_10577("IsReweaving"));
        }
        if (nbt.method_10545("ReweaveTicks")) {
            this.setReweaveTicks(nbt.method_10550("ReweaveTicks"));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Only IsLuminous is written, never IsGlowing. Roll, pitch, speed, wave phase and boosting
        // are not saved, so they restart from the tracker defaults on load.
        nbt.method_10569("CarpetColor", this.getCarpetColor().getId());
        nbt.method_10569("CarpetTrim", this.getCarpetTrim().getId());
        nbt.method_10569("CarpetPattern", this.getCarpetPattern().getId());
        nbt.method_10556("IsLuminous", this.isLuminous());
        nbt.method_10556("IsSwift", this.isSwift());
        nbt.method_10548("Integrity", this.getIntegrity());
        nbt.method_10556("IsReweaving", this.isReweaving());
        nbt.method_10569("ReweaveTicks", this.getReweaveTicks());
    }
}
