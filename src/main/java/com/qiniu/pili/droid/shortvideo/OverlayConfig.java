package com.qiniu.pili.droid.shortvideo;

/**
 * The editor's files: the source video and the file the edit is saved to.
 */
public class OverlayConfig {
    private final String sourcePath;
    private final String destPath;

    public OverlayConfig(String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    public String getSourcePath() { return sourcePath; }

    public String getDestPath() { return destPath; }
}
