/*
 * Converts between fling velocity and travel distance with a logarithmic deceleration curve built
 * from the system scroll friction and screen density. The constructor must run before either
 * method, and it writes the static physicalCoeff that all instances share. flingDistance and
 * flingVelocity invert each other up to the int cast; zero velocity gives distance 0, and distance
 * 0 gives velocity 0.
 */
package app.elsator.utils;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingCalculator
{
    private static float friction = ViewConfiguration.getScrollFriction();
    private static float physicalCoeff;
    private static float inflection = (float) (Math.log(0.78) / Math.log(0.9));

    public FlingCalculator(Context context)
    {
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi
                * 386.0878f // g (m/s^2) * inch/meter
                * 0.84f;
    }

    private double splineDeceleration(int velocity)
    {
        return Math.log(0.35f * Math.abs(velocity) / (friction * physicalCoeff));
    }

    private double inverseSpline(double distance)
    {

        return (inflection - 1.0) * Math.log(distance / (friction * physicalCoeff)) / inflection;
    }

    public double flingDistance(int velocity)
    {
        double l = splineDeceleration(velocity);
        double decelMinusOne = inflection - 1.0;

        return Math.exp(l * (inflection / decelMinusOne)) * (friction * physicalCoeff);
    }

    public int flingVelocity(double distance)
    {
        return Math.abs((int) (Math.exp(inverseSpline(distance)) * friction * physicalCoeff / 0.35f));
    }

}
