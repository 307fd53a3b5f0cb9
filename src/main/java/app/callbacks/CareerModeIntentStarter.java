package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.CareerModeActivity;

import c.c.b.b.k.f;

public class CareerModeIntentStarter implements f
{
    public final CareerModeActivity activity;

    public CareerModeIntentStarter(CareerModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(Object o)
    {
        // The argument must be an Intent or the cast throws; the result returns with request code
        // 9004.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
