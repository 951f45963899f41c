// Stand-in for the AndroidX FileProvider: getPathStrategy(0, context, authority) reads the provider's paths file
// (meta-data android.support.FILE_PROVIDER_PATHS: its cache-path entries),
// and the provider serves the files behind the content URIs built from those roots. Its nested
// SimplePathStrategy stands in for the AndroidX path strategy.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class FileProvider extends ContentProvider {
    public static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";
    public String mAuthority;

    /**
     * The path strategy of the provider with this authority; pathsId 0 takes its meta-data. Read afresh on
     * each call, not kept: the roots follow the app's current folders (a test host gives each test new ones).
     */
    public static SimplePathStrategy getPathStrategy(int pathsId, Context context, String authority) {
        try {
            return parsePathStrategy(pathsId, context, authority);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        }
    }

    private static SimplePathStrategy parsePathStrategy(int pathsId, Context context, String authority) throws IOException, XmlPullParserException {
        if (pathsId == 0) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) {
                throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            }
            pathsId = info.metaData == null ? 0 : info.metaData.getInt(META_DATA_FILE_PROVIDER_PATHS);
        }
        if (pathsId == 0) {
            throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
        }
        SimplePathStrategy strategy = new SimplePathStrategy(authority);
        XmlResourceParser in = context.getResources().getXml(pathsId);
        for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
            // Only cache-path entries give roots in this stub. AndroidX also maps files-path,
            // external-path and its other path tags to their folders.
            if (type != XmlPullParser.START_TAG || !"cache-path".equals(in.getName())) {
                continue;
            }
            File base = context.getCacheDir();
            String path = in.getAttributeValue(null, "path");
            strategy.mRoots.put(in.getAttributeValue(null, "name"),
                    (path == null ? base : new File(base, path)).getCanonicalFile());
        }
        in.close();
        return strategy;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        mAuthority = info.authority.split(";")[0];
    }

    private File file(Uri uri) {
        return getPathStrategy(0, getContext(), mAuthority).getFileForUri(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This stub ignores the projection and always returns both columns, whereas AndroidX
        // returns only the columns asked for.
        File file = file(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = file(uri).getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // AndroidX deletes the file behind the URI and returns 1 or 0; this stub refuses every
        // delete.
        throw new UnsupportedOperationException("No external deletes");
    }

    /** The AndroidX FileProvider path strategy: the provider's authority mAuthority and its roots mRoots
     * (root name -> canonical folder). */
    public static final class SimplePathStrategy {
        public final String mAuthority;
        public final HashMap<String, File> mRoots = new HashMap<>();

        public SimplePathStrategy(String authority) {
            this.mAuthority = authority;
        }

        /** Whether the file path is the root path or lies under it. */
        public static boolean belongsToRoot(String filePath, String rootPath) {
            filePath = removeTrailingSlash(filePath);
            rootPath = removeTrailingSlash(rootPath);
            return filePath.equals(rootPath) || filePath.startsWith(rootPath + '/');
        }

        private static String removeTrailingSlash(String path) {
            return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        }

        /** The file behind a content URI built from these roots (root name, then the relative path). */
        public final File getFileForUri(Uri uri) {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            File root = split < 0 ? null : mRoots.get(Uri.decode(path.substring(1, split)));
            if (root == null) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            File file;
            try {
                file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + uri);
            }
            // AndroidX throws a SecurityException when the canonical file lies outside its root.
            // This stub returns the file without that check.
            return file;
        }
    }
}
