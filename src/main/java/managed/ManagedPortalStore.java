package managed;

import java.util.ArrayList;
import java.util.List;

import adapters.ManagedPortal;

/** The portals a managed build offers; this build manages none (see config.BuildFlags). */
public class ManagedPortalStore {

    private static ManagedPortalStore instance;

    public final List<ManagedPortal> xtreamPortals = new ArrayList<>();
    public final List<ManagedPortal> stalkerPortals = new ArrayList<>();

    public static ManagedPortalStore getInstance() {
        if (instance == null) {
            instance = new ManagedPortalStore();
        }
        return instance;
    }
}
