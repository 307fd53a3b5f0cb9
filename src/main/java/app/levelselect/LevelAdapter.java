/*
 * Fills a RecyclerView with one card per LevelData entry, showing its number and stars and
 * colouring it by progress. Each bind rereads the sound setting into the shared soundEnabled
 * field, which the click listeners read at tap time, so a changed setting takes effect once a card
 * is bound again. Locked cards get a listener that plays an error sound and animates the card; the
 * others get one that opens the level's game screen.
 */
package app.levelselect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    public Context context;
    public List<LevelData> levels;
    public SharedPreferences volumePrefs;
    public String volumeSettings;
    /**
     * Starts on and is overwritten on every bind; both click listeners read it.
     */
    public boolean soundEnabled = true;


    public LevelAdapter(Context c, List<LevelData> l) {
        context = c;
        levels = l;
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_design_list, parent, false);

        return new LevelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelViewHolder holder, int position) {
        volumePrefs = context.getSharedPreferences("Volume", Context.MODE_PRIVATE);
        volumePrefs.edit();
        // A missing setting reads as "true", so sound is on until turned off; any stored text
        // other than "true" in any case parses to false.
        volumeSettings = volumePrefs.getString("volumeSettings", String.valueOf(true));
        soundEnabled = Boolean.parseBoolean(volumeSettings);

        final LevelData levelInfo = levels.get(position);

        // The locals do not match the fields: the card number comes from levelName, blue depends
        // on completed, locked == 0 means locked, and activity names the screen to open.
        int levelOrder = levelInfo.id;
        int gameMode = levelInfo.levelName;
        int currentLevel = levelInfo.completed;
        int durum = levelInfo.stars;
        int levelStatus = levelInfo.locked;
        String levelName = levelInfo.activity;

        holder.questionText.setText(String.valueOf(gameMode));


        // completed == 1 is checked first and wins over the lock for the colour only; the listener
        // below still goes by locked alone.
        if (currentLevel == 1) {
            holder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_blue);
            holder.questionText.setTextColor(Color.parseColor("#ffffff"));
        } else if (levelStatus == 0) {
            holder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_locked);
            // Locked cards hide their number and use white at about 40% opacity.
            holder.questionText.setTextColor(Color.parseColor("#66ffffff"));
            holder.questionText.setText("");
        } else {
            holder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_green);
            holder.questionText.setTextColor(Color.parseColor("#ffffff"));
        }


        holder.ratingBar.setRating(durum);

        // locked levels only shake, unlocked ones open their game
        if (levelStatus == 0) {
            holder.levelsCard.setOnClickListener(new LockedLevelClickListener(this, holder));
        } else {
            holder.levelsCard.setOnClickListener(new LevelClickListener(this, levelName, levelInfo));
        }
    }

    @Override
    public int getItemCount() {
        // levels must be non-null; the list is kept as passed, so later changes to it need a
        // notify call before they show.
        return levels.size();
    }


    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public CardView levelsCard;
        public LinearLayout levelLayout;
        public RatingBar ratingBar;

        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.textViewSoru);
            levelsCard = itemView.findViewById(R.id.levels_card);
            levelLayout = itemView.findViewById(R.id.level_layout);
            ratingBar = itemView.findViewById(R.id.ratingBarLevel);
        }
    }
}
