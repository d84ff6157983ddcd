/*
 * Copies the content behind an Android content Uri into a file under the app's external files
 * directory and returns that file's path. getFilePathFromURI takes the last path segment as the
 * file name, copyFile opens the Uri through the ContentResolver, and copyStream moves the bytes in
 * 2048-byte chunks.
 */
package com.obberex.app.baselib.tool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static void copyFile(Context c, Uri in, File outFile) {
        try {
            InputStream input = c.getContentResolver().openInputStream(in);
            // A null stream returns before the target file is created.
            if (input == null) {
                return;
            }
            OutputStream output = new FileOutputStream(outFile);

            copyStream(input, output);

            input.close();
            output.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Removes a partly written target so no truncated copy is left behind.
            outFile.delete();
        }
    }

    public static int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        byte[] buffer = new byte[2048];
        BufferedInputStream in = new BufferedInputStream(input, 2048);
        BufferedOutputStream out = new BufferedOutputStream(output, 2048);
        int count = 0, n = 0;
        try {
            // For a 5000-byte source this reads 2048, 2048 and 904 bytes, and copyStream returns
            // 5000.
            while ((n = in.read(buffer, 0, 2048)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            // Closing the buffered wrappers also closes the streams they wrap, so the caller's
            // streams are closed here too.
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        // For a path such as /a/b/c.jpg, cut is 4 and the name is c.jpg; a path with no slash
        // gives null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    public static String getFilePathFromURI(Context c, Uri contentUri) {
        File rootDataDir = c.getExternalFilesDir(null);
        String fileName = getFileName(contentUri);
        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(rootDataDir + File.separator + fileName);
            copyFile(c, contentUri, copyFile);
            // The path is returned whether or not copyFile succeeded.
            return copyFile.getAbsolutePath();
        }
        return null;
    }
}
