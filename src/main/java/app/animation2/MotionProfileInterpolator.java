/*
 * Turns elapsed time into a position along a velocity profile of up to three linear phases, for
 * use as a MotionLayout interpolator. configureProfile must run first: from a start velocity, a
 * distance, an acceleration rate, a velocity cap and a time limit, it picks profileType and fills
 * the durations, velocities and boundary positions. getInterpolation integrates that profile,
 * offsets the result from startValue with a sign set by reversed, and saves the time in lastInput,
 * which getVelocity passes to positionAt.
 */
package app.animation2;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

public final class MotionProfileInterpolator extends MotionInterpolator {
    public float phase1Distance;
    public float phase2Duration;
    public float phase3Duration;
    /**
     * Active phase count: 1 stops after the first phase, 2 after the second, and any other value
     * runs all three.
     */
    public int profileType;
    public float maxVelocity;
    public float startVelocity;
    public float accelDuration;
    public float endVelocity;
    /**
     * Position at the start of the third phase in type 3, and the final position in type 2.
     */
    public float totalDistance;
    public float endPosition;
    public float startValue;
    public boolean reversed = false;
    public float lastInput;

    // Velocity of the profile at the given time
    public final float positionAt(float input) {
        // Velocity changes linearly in each phase: from startVelocity to maxVelocity, then to
        // endVelocity, then to zero; it is zero once the active type's last phase has passed.
        if (input <= accelDuration) {
            return startVelocity + (maxVelocity - startVelocity) * input / accelDuration;
        }
        if (profileType == 1) return 0;

        input -= accelDuration;
        if (input < phase2Duration) {
            return maxVelocity + (endVelocity - maxVelocity) * input / phase2Duration;
        }
        if (profileType == 2) return 0;

        input -= phase2Duration;
        if (input < phase3Duration) return endVelocity - input * endVelocity / phase3Duration;

        return 0;
    }

    @Override
    public final float getVelocity() {
        // Uses the time saved by the latest getInterpolation call, so before any such call it
        // evaluates time 0; the sign follows reversed.
        return this.reversed ?  -positionAt(lastInput) : positionAt(lastInput);
    }

    public final void configureProfile(float inputVelocity, float delta, float acceleration, float maxVel, float maxTime) {
        // A zero start velocity becomes a tiny positive one, which keeps the later divisions by
        // inputVelocity finite and takes the forward branches.
        if (inputVelocity == 0f) inputVelocity = 0.0001f;
        startVelocity = inputVelocity;

        // accT and accD are the time and distance needed to brake from inputVelocity to rest at
        // the given acceleration.
        float accT = inputVelocity / acceleration;
        float accD = accT * inputVelocity / 2f;

        if (inputVelocity < 0f) {
            // Peak is sqrt(acceleration*delta + v*v/2); for example v = -1, acceleration 1, delta
            // 0.5 gives peak 1, a 2-unit first phase with net displacement 0, then 1 unit of
            // braking covering 0.5.
            float peakAfterInversion = (float) Math.sqrt((delta - -inputVelocity / acceleration * inputVelocity / 2f) * acceleration);
            if (peakAfterInversion < maxVel) {
                this.profileType = 2;
                this.startVelocity = inputVelocity;
                this.maxVelocity = peakAfterInversion;
                this.endVelocity = 0f;
                this.accelDuration = (peakAfterInversion - inputVelocity) / acceleration;
                this.phase2Duration = peakAfterInversion / acceleration;
                this.phase1Distance = (inputVelocity + peakAfterInversion) * this.accelDuration / 2f;
                this.totalDistance = delta;
                this.endPosition = delta;
                return;
            }
            this.profileType = 3;
            this.startVelocity = inputVelocity;
            this.maxVelocity = maxVel;
            this.endVelocity = maxVel;
            this.accelDuration = (maxVel - inputVelocity) / acceleration;
            this.phase3Duration = maxVel / acceleration;

            float phase1Dist = (inputVelocity + maxVel) * this.accelDuration / 2f;
            float phase3Dist = phase3Duration * maxVel / 2f;

            this.phase2Duration = (delta - phase1Dist - phase3Dist) / maxVel;
            this.phase1Distance = phase1Dist;
            this.totalDistance = delta - phase3Dist;
            this.endPosition = delta;
            return;
        }
        // Braking at the given rate would reach or pass delta, so one phase brakes to rest exactly
        // at delta at a steeper rate; v = 2, delta 0.25 gives accelDuration 2*0.25/2 = 0.25.
        if (accD >= delta) {
            this.profileType = 1;
            this.startVelocity = inputVelocity;
            this.maxVelocity = 0f;
            this.phase1Distance = delta;
            this.accelDuration = 2f * delta / inputVelocity;
            return;
        }
        float constantDistance = delta - accD;
        float constantTime = constantDistance / inputVelocity;
        // If cruising at v and then braking fits in maxTime, the first phase holds v constant; v =
        // 1, acceleration 4, delta 0.25 gives 0.125 of cruise then 0.25 of braking, ending at
        // 0.125 + 0.125 = 0.25.
        if (constantTime + accT < maxTime) {
            this.profileType = 2;
            this.startVelocity = inputVelocity;
            this.maxVelocity = inputVelocity;
            this.endVelocity = 0f;
            this.phase1Distance = constantDistance;
            this.totalDistance = delta;
            this.accelDuration = constantTime;
            this.phase2Duration = accT;
            return;
        }
        // Accelerating to p and braking to rest covers (p*p - v*v)/(2a) + p*p/(2a); setting that
        // to delta gives this p.
        float peakVelocity = (float) Math.sqrt(inputVelocity * inputVelocity / 2f + acceleration * delta);
        float peakAccelTime = (peakVelocity - inputVelocity) / acceleration;
        this.accelDuration = peakAccelTime;
        float decelTime = this.phase2Duration = peakVelocity / acceleration;
        if (peakVelocity < maxVel) {
            this.profileType = 2;
            this.startVelocity = inputVelocity;
            this.maxVelocity = peakVelocity;
            this.endVelocity = 0f;
            this.accelDuration = peakAccelTime;
            this.phase2Duration = decelTime;
            this.phase1Distance = (inputVelocity + peakVelocity) * peakAccelTime / 2f;
            this.totalDistance = delta;
            return;
        }
        this.profileType = 3;
        this.startVelocity = inputVelocity;
        this.maxVelocity = maxVel;
        this.endVelocity = maxVel;
        this.accelDuration = (maxVel - inputVelocity) / acceleration;
        this.phase3Duration = maxVel / acceleration;

        float phase1Dist = (inputVelocity + maxVel) * this.accelDuration / 2f;
        float phase3Dist = phase3Duration * maxVel / 2f;

        this.phase2Duration = (delta - phase1Dist - phase3Dist) / maxVel;
        this.phase1Distance = phase1Dist;
        this.totalDistance = delta - phase3Dist;
        this.endPosition = delta;
    }

    @Override
    public final float getInterpolation(float input) {
        float result;
        if (input <= accelDuration) {
            result = (maxVelocity - startVelocity) * input * input / (accelDuration * 2f) + startVelocity * input;
        } else if (profileType == 1) {
            result = phase1Distance;
        } else {
            float phaseTime = input - accelDuration;
            if (phaseTime < phase2Duration) {
                result = (endVelocity - maxVelocity) * phaseTime * phaseTime / (phase2Duration * 2f) + (maxVelocity * phaseTime + phase1Distance);
            } else if (profileType == 2) {
                result = totalDistance;
            } else {
                phaseTime -= phase2Duration;
                if (phaseTime < phase3Duration) {
                    float covered = endVelocity * phaseTime;
                    result = totalDistance + covered - covered * phaseTime / (phase3Duration * 2f);
                } else {
                    result = endPosition;
                }
            }
        }
        this.lastInput = input;
        return this.reversed ? startValue - result : startValue + result;
    }

}
