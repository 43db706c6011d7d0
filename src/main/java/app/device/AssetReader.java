/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole content as one string.
 */
package app.device;

import android.content.Context;

import app.init.Initializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class AssetReader {
    static {
        // Constructed once, when the class is first loaded and before any read runs.
        new Initializer();
    }
    public static String readAssetText(Context context,String filePath) throws IOException {
        StringBuilder config = new StringBuilder();
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        try {
            streamReader = new InputStreamReader(context.getAssets().open(filePath), StandardCharsets.UTF_8);
            reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended with no separator, so "a" and "b" on two lines come back as
                // "ab".
                config.append(line);
            }
            streamReader.close();

        } catch (IOException e) {
            if(streamReader!=null) streamReader.close();
            // A read failure reaches callers as an unchecked RuntimeException carrying the
            // original exception's text.
            throw new RuntimeException("readAssetConfigJson error:" + e);

        }

        return config.toString();
    }
}
