package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.DynamicModeActivity;

import c.c.b.b.k.f;

public class DynamicModeIntentStarter implements f
{
    public final DynamicModeActivity activity;

    public DynamicModeIntentStarter(DynamicModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(Object o)
    {
        // Casting fails for anything but an Intent; this launch reports back under request code
        // 9004.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
