package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.MainActivity;

import c.c.b.b.k.f;

public class MainIntentStarterB implements f
{
    public final MainActivity activity;

    public MainIntentStarterB(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(Object o)
    {
        // Request code 9004 is shared with the other starters; the argument must be an Intent.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
