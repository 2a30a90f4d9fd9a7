package api;

import items.SourceInfo;
import records.ItemRecord;

/** What the movies and series settings' source lists call back: a found server checked or added, a source refreshed or removed. */
public interface SourceMenuListener {

    void addItem(SourceInfo item);

    void openItem(ItemRecord item);

    void removeItem(int position);

    void registerItem(SourceInfo item);
}
