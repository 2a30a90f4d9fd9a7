package cloud;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.firestore.CollectionReference;

import records.ItemRecord;
import records.NoteRecord;

/** The copies of the user's data in the cloud (Firestore). */
public class CloudSync {

    /** Deletes a recording's document from the user's recordings collection. */
    public static void deleteRecording(String id, CollectionReference recordings, String userKey, Context context) {
        recordings.document(id).delete().addOnFailureListener(e -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /** A movies and series source was removed: its document (named by the source) leaves the user's sources collection. */
    public static void upload(ItemRecord item, CollectionReference sources, String userKey, Context context, boolean firestore, boolean merge) {
        sources.document(item.getName()).delete().addOnFailureListener(e -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /** A catch-up source was removed: its document (named by the source) leaves the user's sources collection. */
    public static void removeSource(NoteRecord source, CollectionReference sources, String userKey, Context context, boolean firestore, String device) {
        sources.document(source.getTitle()).delete().addOnFailureListener(e -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
