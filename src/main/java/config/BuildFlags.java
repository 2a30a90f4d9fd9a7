package config;

/** Flags of this build: a managed build offers its own Xtream or Stalker portals instead of the free add forms. */
public class BuildFlags {

    public static final boolean xtreamManaged = false;
    public static final boolean stalkerManaged = false;
}
