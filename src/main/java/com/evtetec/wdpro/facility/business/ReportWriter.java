/*
 * Writes a plain text report into a file in the app's external cache directory, with the file
 * named after the given prefix. The constructor runs initFile, which replaces any earlier file of
 * that name, creates an empty one and writes a three-line header. After that, each writeLine call
 * appends one line followed by the system line separator.
 */
package com.evtetec.wdpro.facility.business;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * 
 * Utility class to write a report into a file in the external cache directory.
 * 
 */
public final class ReportWriter {

  private static final String LINE_SEP = System.getProperty("line.separator");

  /**
   * True only when initFile created a writable file and wrote its header.
   */
  private boolean reportFileReady = false;

  private File reportFile;

  private String prefixName = "";

  private Context context;

  public ReportWriter(Context context, String prefixName) {
    this.context = context;
    this.prefixName = prefixName;
    reportFileReady = initFile();
  }

  /**
   * Write a text line into the opened report file.
   * 
   */
  public final void writeLine(String line) {
    // Lines are not written when the file is null, missing or read-only, for example after
    // initFile failed to create it.
    if (reportFile != null && reportFile.exists() && reportFile.canWrite()) {
      // The lock keeps appends made through this writer from separate threads from interleaving.
      synchronized (this) {
        try {
          Files.append(line + LINE_SEP, reportFile, Charset.defaultCharset());
        } catch (IOException ex) {

        }
      }
    }
  }

  /**
   * Init report file.
   */
  private boolean initFile() {

    boolean ready = false;
    // With the prefix orders, the file name is sync_report_orders.txt.
    reportFile = new File(context.getExternalCacheDir(), "sync_report_" + prefixName + ".txt");

    // Deleting first means every writer starts with an empty report instead of appending to the
    // previous one.
    if (reportFile.exists()) { // remove old one.
      reportFile.delete();
    }

    try {
      reportFile.createNewFile();
    } catch (IOException e) {
      reportFile = null;
    }

    if (reportFile != null && reportFile.canWrite()) {
      Date date = new Date();
      writeLine(prefixName + " REPORT START " + DateFormat.getMediumDateFormat(context).format(date) + " "
          + DateFormat.getTimeFormat(context).format(date));
      writeLine("------------------------------------------------------------------- ");
      writeLine(" ");
      ready = true;

      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("SyncReportWriter reportFile:");
      stringBuilder.append(reportFile.getAbsolutePath());
    }

    return ready;
  }
}
