// Stand-in for the AndroidX FileProvider path strategy: the provider's authority a and its roots
// b (root name -> canonical folder).
package z;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class h_2 {
    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    public h_2(String authority) {
        this.a = authority;
    }

    /** Whether the file path is the root path or lies under it. */
    public static boolean a(String filePath, String rootPath) {
        filePath = trim(filePath);
        rootPath = trim(rootPath);
        return filePath.equals(rootPath) || filePath.startsWith(rootPath + '/');
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** The file behind a content URI built from these roots (root name, then the relative path). */
    public final File file(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        File root = split < 0 ? null : b.get(Uri.decode(path.substring(1, split)));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file;
        try {
            file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + uri);
        }
        return file;
    }
}
