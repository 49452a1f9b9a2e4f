package sdk.report.log.store.io;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the China Telecom account SDK log store (sdk.report.log.store.io): appends report
 * lines to a file in the app's private files.
 */
public class LogWriter {

    public static void write(Context context, String line) {
        writeAll(context, Collections.singletonList(line));
    }

    public static synchronized void writeAll(Context context, List<String> lines) {
        if (context == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getFilesDir(), "ct_account_report.log"), true);
            for (String line : lines) {
                out.write((line + "\n").getBytes("UTF-8"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
