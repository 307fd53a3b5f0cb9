package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ClassicModeActivity;

import c.c.b.b.k.f;

public class ClassicModeIntentStarter implements f
{
    public final ClassicModeActivity activity;

    public ClassicModeIntentStarter(ClassicModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(Object o)
    {
        // Only an Intent is accepted, or the cast throws; onActivityResult then sees request code
        // 9004.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
