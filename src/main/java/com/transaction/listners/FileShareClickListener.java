/*
 * Callback reporting a file's path, name, type and a download-or-not flag.
 */
package com.transaction.listners;

public interface FileShareClickListener {

    void fileDownload(String filePath, String fileName, boolean download, String fileType);

}
