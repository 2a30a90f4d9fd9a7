package app.channels;

/** An entry of the coloured-buttons menu: its title and the colour of its remote button. */
public class ChannelItem {

    private final String title;
    private final int color;

    public ChannelItem(String title, int color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
