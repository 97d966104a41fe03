// Stand-in for AgentWeb's downloader Runtime (com.download.library is not served): the debug switch
// that lets the downloader log.
package com.download.library;

public class Runtime {
    private static final Runtime INSTANCE = new Runtime();
    private boolean debug = true;

    public static Runtime getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }
}
