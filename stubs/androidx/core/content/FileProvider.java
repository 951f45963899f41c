// Stand-in for the AndroidX FileProvider: c(0, context, authority) reads the provider's paths file
// (meta-data android.support.FILE_PROVIDER_PATHS: its cache-path entries),
// and the provider serves the files behind the content URIs built from those roots.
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

import z.h_2;

public class FileProvider extends ContentProvider {
    public static final String META_DATA = "android.support.FILE_PROVIDER_PATHS";
    public String authority;

    /**
     * The path strategy of the provider with this authority; pathsId 0 takes its meta-data. Read afresh on
     * each call, not kept: the roots follow the app's current folders (a test host gives each test new ones).
     */
    public static h_2 c(int pathsId, Context context, String authority) {
        try {
            return parse(pathsId, context, authority);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA + " meta-data", e);
        }
    }

    private static h_2 parse(int pathsId, Context context, String authority) throws IOException, XmlPullParserException {
        if (pathsId == 0) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) {
                throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            }
            pathsId = info.metaData == null ? 0 : info.metaData.getInt(META_DATA);
        }
        if (pathsId == 0) {
            throw new IllegalArgumentException("Missing " + META_DATA + " meta-data");
        }
        h_2 strategy = new h_2(authority);
        XmlResourceParser in = context.getResources().getXml(pathsId);
        for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
            if (type != XmlPullParser.START_TAG || !"cache-path".equals(in.getName())) {
                continue;
            }
            File base = context.getCacheDir();
            String path = in.getAttributeValue(null, "path");
            strategy.b.put(in.getAttributeValue(null, "name"),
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
        authority = info.authority.split(";")[0];
    }

    private File file(Uri uri) {
        return c(0, getContext(), authority).file(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
        throw new UnsupportedOperationException("No external deletes");
    }
}
