// Stand-in for AgentWeb's downloader DownloadImpl (com.download.library is not served): it keeps
// the URLs being downloaded; nothing is fetched.
package com.download.library;

import java.util.HashSet;
import java.util.Set;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    final Set<String> downloads = new HashSet<>();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    // stops and forgets that URL's download
    public synchronized void cancel(String url) {
        // Only removes the URL; the library also halts downloading.
        downloads.remove(url);
    }
}
