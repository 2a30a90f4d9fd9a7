package jb;

import java.util.List;

import model.Episode;

/** Told which season of a series was chosen, with its episodes. */
public interface GroupSelector {

    void onSeasonSelected(List<Episode> episodes, int position);
}
