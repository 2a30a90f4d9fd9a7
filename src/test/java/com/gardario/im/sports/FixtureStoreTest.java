package com.gardario.im.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The document store as the Sports screen queries it (SportsFragment.queryFixtures), seeded from a JSON file. */
@RunWith(RobolectricTestRunner.class)
public class FixtureStoreTest {

    private static final String SEED = "{"
            + "\"sports/l1\": {\"teams\": [\"Reds\"]},"
            + "\"sports/l1/Reds/2026-01-10/fixtures/f1\": {\"time\": \"20:00\"},"
            + "\"sports/l1/Reds/2026-01-10/fixtures/f2\": {\"time\": \"18:00\"},"
            + "\"sports/l1/Reds/2026-01-10/fixtures/f3\": {\"home\": \"Reds\"},"
            + "\"sports/l1/Reds/m1\": {\"date\": {\"__timestamp__\": 1000}},"
            + "\"sports/l1/Reds/m2\": {\"date\": {\"__timestamp__\": 7000}},"
            + "\"sports/l1/Reds/m3\": {\"date\": {\"__timestamp__\": 3000}},"
            + "\"sports/l1/Reds/m4\": {\"date\": {\"__timestamp__\": 6000}},"
            + "\"sports/l1/Reds/m5\": {\"date\": {\"__timestamp__\": 2000}},"
            + "\"sports/l1/Reds/m6\": {\"date\": {\"__timestamp__\": 5000}},"
            + "\"sports/l1/Reds/m7\": {\"home\": \"Reds\"}"
            + "}";

    private File file;

    @After
    public void forgetFile() {
        System.clearProperty("firebase.firestore.file");
    }

    @Test
    public void fixturesOfADayAreOrderedAndTheLatestFiveComeNewestFirst() throws Exception {
        FirebaseFirestore firestore = seed();
        Query day = firestore.collection("sports").document("l1").collection("Reds").document("2026-01-10")
                .collection("fixtures").orderBy("time");
        assertEquals(List.of("f2", "f1"), ids(day.get()));

        Query latest = firestore.collection("sports").document("l1").collection("Reds")
                .orderBy("date", Query.Direction.DESCENDING).limit(5L);
        assertEquals(List.of("m2", "m4", "m6", "m3", "m5"), ids(latest.get()));
    }

    @Test
    public void writesReachTheFileAndAChangedFileIsReadAgain() throws Exception {
        FirebaseFirestore firestore = seed();
        firestore.collection("sports").document("l2").set(Map.of("teams", List.of("Blues")));
        ShadowLooper.idleMainLooper();
        assertTrue(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).has("sports/l2"));

        Files.write(file.toPath(), "{\"sports/l3\": {\"teams\": []}}".getBytes(StandardCharsets.UTF_8));
        file.setLastModified(file.lastModified() + 2000);
        Task<DocumentSnapshot> l2 = FirebaseFirestore.getInstance().collection("sports").document("l2").get();
        Task<DocumentSnapshot> l3 = FirebaseFirestore.getInstance().collection("sports").document("l3").get();
        ShadowLooper.idleMainLooper();
        assertEquals(false, l2.getResult().exists());
        assertEquals(true, l3.getResult().exists());
    }

    private FirebaseFirestore seed() throws Exception {
        file = File.createTempFile("firestore", ".json");
        Files.write(file.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.firestore.file", file.getPath());
        return FirebaseFirestore.getInstance();
    }

    private static List<String> ids(Task<QuerySnapshot> task) {
        ShadowLooper.idleMainLooper();
        List<String> ids = new ArrayList<>();
        for (DocumentSnapshot document : task.getResult().getDocuments()) {
            ids.add(document.getId());
        }
        return ids;
    }
}
