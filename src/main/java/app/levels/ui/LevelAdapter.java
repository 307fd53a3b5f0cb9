/*
 * RecyclerView adapter that draws one card per LevelData in its list, showing the level number, a
 * background and text colour picked from completion and lock state, and a star rating. Each bind
 * rereads the sound setting from SharedPreferences into soundOn, which the attached click
 * listeners read when a card is tapped. Cards whose locked value is 0 get
 * LockedLevelClickListener; all others get LevelClickListener, which opens the level's game
 * screen.
 */
package app.levels.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    public String volumeSetting;
    public Context context;
    /**
     * Read by the click listeners at tap time. It is refreshed on every bind, so it holds the
     * value read by the most recent bind.
     */
    public boolean soundOn = true;
    /**
     * The caller's list is held, not copied; changes to it appear only after the adapter is
     * notified.
     */
    public List<LevelData> levels;
    public SharedPreferences volumePrefs;

    public LevelAdapter(Context context, List<LevelData> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LevelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_design_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LevelViewHolder levelViewHolder, int i) {
        int levelNumber;
        int levelId;
        int levelStatus;
        int levelStars;
        int levelLocked;
        String levelName;
        this.volumePrefs = this.context.getSharedPreferences("Volume", 0);
        this.volumePrefs.edit();
        // A missing preference defaults to the string "true", so sound stays on until a setting is
        // stored; any value other than "true", ignoring case, parses to false.
        this.volumeSetting = this.volumePrefs.getString("volumeSettings", String.valueOf(true));
        this.soundOn = Boolean.parseBoolean(this.volumeSetting);
        LevelData levelData = this.levels.get(i);
        levelId = levelData.id;
        levelNumber = levelData.levelName;
        levelStatus = levelData.completed;
        levelStars = levelData.stars;
        levelLocked = levelData.locked;
        levelName = levelData.activity;
        // The number is set first, so the locked branch below can blank it.
        levelViewHolder.levelText.setText(String.valueOf(levelNumber));
        // A value of 0 marks a level that is still locked
        if (levelStatus == 1) {
            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_blue);
            levelViewHolder.levelText.setTextColor(Color.parseColor("#ffffff"));
        } else if (levelLocked == 0) {
            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_locked);
            // Locked cards show only the faded background, because the number text is cleared.
            levelViewHolder.levelText.setTextColor(Color.parseColor("#66ffffff"));
            levelViewHolder.levelText.setText("");
        } else {
            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_green);
            levelViewHolder.levelText.setTextColor(Color.parseColor("#ffffff"));
        }
        levelViewHolder.ratingBar.setRating((float) levelStars);
        // The listener depends only on locked, so a card drawn blue as completed but with locked 0
        // still gets the locked response.
        if (levelLocked == 0) {
            // A new listener is set on every bind because view holders are recycled and would
            // otherwise keep the previous level's listener.
            levelViewHolder.levelCard.setOnClickListener(new LockedLevelClickListener(this, levelViewHolder));
        } else {
            levelViewHolder.levelCard.setOnClickListener(new LevelClickListener(this, levelName, levelData));
        }

    }

    @Override
    public int getItemCount() {
        return this.levels.size();
    }

    /**
     * Holds the four views found once per inflated card, so binding does not repeat findViewById.
     */
    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public RatingBar ratingBar;
        public CardView levelCard;
        public LinearLayout levelLayout;
        public TextView levelText;

        public LevelViewHolder(View itemView) {
            super(itemView);
            this.levelText = itemView.findViewById(R.id.textViewSoru);
            this.levelCard = itemView.findViewById(R.id.levels_card);
            this.levelLayout = itemView.findViewById(R.id.level_layout);
            this.ratingBar = itemView.findViewById(R.id.ratingBarLevel);
        }
    }
}
