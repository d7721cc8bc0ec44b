/*
 * Robolectric tests of StartupHelper against a real file in the app's database directory. One
 * starts with no file, then checks the copy, its version of 1 and three queries. The other plants
 * an empty version-0 file and checks that it is replaced. fileVersion opens the file read-only,
 * apart from the helper.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.storage.StartupHelper;
import model.CategoryItem;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Content database (StartupHelper): the first-run copy from the assets, the restore of a version-0 file, and the queries. */
@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File file = context.getDatabasePath("phsychology.db");

    @Test
    public void firstRunCopiesDatabaseAndQueriesAnswer() {
        // Asserts the no-file starting point, so the test exercises the copy rather than an
        // existing file.
        assertFalse(file.exists());
        StartupHelper helper = new StartupHelper(context, true);
        assertTrue(file.exists());
        assertEquals(1, fileVersion());
        List<CategoryItem> shorts = helper.getShorts();
        assertEquals(3, shorts.size());
        assertEquals("मनोविज्ञान क्या है?", shorts.get(0).title);
        assertEquals("मानव व्यवहार के आधार", shorts.get(1).title);
        assertEquals("संवेदी प्रक्रियाएँ", shorts.get(2).title);
        List<CategoryItem> questions = helper.getQuestions("अधिगम");
        assertEquals(1, questions.size());
        // Only the start of answer is checked: it begins with quoted option letters. This query
        // leaves detail null.
        assertTrue(questions.get(0).answer.startsWith("\"a\", \"c\", \"b\""));
        assertNull(questions.get(0).detail);
        List<CategoryItem> oneLiners = helper.getOneLiners("बुद्धि");
        assertEquals(1, oneLiners.size());
        assertTrue(oneLiners.get(0).answer.startsWith("विलियम स्टर्न\", \""));
        assertNull(oneLiners.get(0).detail);
    }

    @Test
    public void versionZeroFileIsRestored() {
        file.getParentFile().mkdirs();
        // openOrCreateDatabase on a missing path makes an empty database whose user_version is 0.
        SQLiteDatabase.openOrCreateDatabase(file, null).close();
        assertEquals(0, fileVersion());
        StartupHelper helper = new StartupHelper(context, true);
        assertEquals(3, helper.getShorts().size());
        assertEquals(1, fileVersion());
    }

    private int fileVersion() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The handle is closed in finally, so a failing read does not leave the file open for the
        // next check.
        try {
            return db.getVersion();
        } finally {
            db.close();
        }
    }
}
