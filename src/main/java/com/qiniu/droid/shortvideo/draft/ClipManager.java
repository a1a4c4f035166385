/*
 * Keeps recording drafts as JSON files in a drafts folder under the app's files directory, one
 * file per tag, through a single process-wide instance. Saving writes Draft.toJson; reading parses
 * each file back with Draft.fromJson. A file that cannot be read or parsed is skipped rather than
 * failing the whole list. While disabled, saves return false and lookups find nothing.
 */
package com.qiniu.droid.shortvideo.draft;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.Segment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The draft box: each draft is one JSON file named after its tag in the app's files dir.
 */
public final class ClipManager {
    private static ClipManager instance;
    private final Context context;
    private final File dir;
    private boolean enabled = true;

    private ClipManager(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        dir = new File(this.context.getFilesDir(), "drafts");
    }

    public static synchronized ClipManager getInstance(Context context) {
        if (instance == null) instance = new ClipManager(context);
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean saveDraft(Draft draft) {
        JSONObject json = draft.toJson();
        // Nothing is written while disabled, or when the draft produces no JSON.
        if (!enabled || json == null) return false;
        dir.mkdirs();
        try {
            // Saving a tag that already exists overwrites its file.
            Files.write(new File(dir, draft.getTag() + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public List<Draft> getDrafts() {
        List<Draft> drafts = new ArrayList<>();
        // listFiles returns null when the folder is missing, and disabled also gives null here;
        // both yield an empty list.
        File[] files = enabled ? dir.listFiles((d, name) -> name.endsWith(".json")) : null;
        if (files == null) return drafts;
        for (File file : files) {
            Draft draft = read(file);
            if (draft != null) drafts.add(draft);
        }
        return drafts;
    }

    public Draft getDraft(String tag) {
        File file = new File(dir, tag + ".json");
        return enabled && file.isFile() ? read(file) : null;
    }

    /** clear: also delete the recorded section files of the draft. */
    public boolean deleteDraft(String tag, boolean clear) {
        Draft draft = getDraft(tag);
        if (draft == null) return false;
        if (clear) {
            // The segment files are deleted first. The JSON file is deleted last, and the result
            // of that delete is what the method returns.
            for (Segment section : draft.getSections()) section.getFile().delete();
        }
        return new File(dir, tag + ".json").delete();
    }

    private Draft read(File file) {
        try {
            return Draft.fromJson(context, new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
